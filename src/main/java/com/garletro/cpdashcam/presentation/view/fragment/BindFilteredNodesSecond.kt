package com.garletro.cpdashcam.presentation.view.fragment

// File: BindFilteredNodesSecond.kt
suspend fun bindFilteredNodesSecond(f: X21PlaybackFragment) {
    // Same as bindFilteredNodesFirst; reads f.filteredFileNodes at call time.
    f.bindDataToAdapter(f.filteredFileNodes)
}
