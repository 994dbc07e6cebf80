/*
 * Passes the fragment's current filteredFileNodes to its bindDataToAdapter.
 */
package com.garletro.cpdashcam.presentation.view.fragment

// File: BindFilteredNodes.kt
suspend fun bindFilteredNodes(f: X21PlaybackFragment) {
    f.bindDataToAdapter(f.filteredFileNodes)
}
