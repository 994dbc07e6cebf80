/*
 * Runs getAllFilesJob for each node concurrently on the IO dispatcher, then suspends until every
 * launched job finishes.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.models.playback.FileNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

// File: LoadAllFiles.kt
suspend fun CoroutineScope.loadAllFiles(filteredNodeList: List<FileNode>, f: X21PlaybackFragment) {
    // An empty list launches nothing, and joinAll returns at once.
    val jobs = filteredNodeList.map { fileNode ->
        launch(Dispatchers.IO) {
            getAllFilesJob(f, fileNode)
        }
    }
    jobs.joinAll()
}
