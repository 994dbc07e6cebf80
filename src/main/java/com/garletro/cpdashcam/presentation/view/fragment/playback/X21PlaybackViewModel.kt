/*
 * A ViewModel with no dependencies and no state; nothing is injected.
 */
package com.garletro.cpdashcam.presentation.view.fragment.playback

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class X21PlaybackViewModel @Inject constructor(
) : ViewModel() {

}
