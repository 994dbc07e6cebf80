/*
 * Wraps the owner's continue-to-download step so it can be called as a suspend function object.
 */
package com.garletro.cpdashcam.presentation.view.fragment

class ContinueDownloadAction(private val owner: PlayBackFragment) {

    suspend operator fun invoke() {
        owner.continueToDownloadNew()
    }
}
