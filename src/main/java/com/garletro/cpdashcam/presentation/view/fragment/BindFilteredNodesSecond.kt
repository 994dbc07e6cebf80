package com.garletro.cpdashcam.presentation.view.fragment

// File: BindFilteredNodesSecond.kt
suspend fun bindFilteredNodesSecond(f: X21PlaybackFragment) {
    // Same as bindFilteredNodes; reads f.filteredFileNodes at call time.
    f.bindDataToAdapter(f.filteredFileNodes)
}
