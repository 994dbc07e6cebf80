/*
 * Clears the command queue of the CamWrapper singleton by calling SMCamClearCommandQueue on it.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import tortenia.com.GPCamLib.CamWrapper

internal fun clearCamCommandQueue() {
    CamWrapper.getInstance().SMCamClearCommandQueue()
}
