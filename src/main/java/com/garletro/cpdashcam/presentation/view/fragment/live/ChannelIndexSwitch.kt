/*
 * Logs the F12F32 channel index, then passes it as Int, with channelListSize and rear-camera
 * status, to invokeCameraSwitchingFunction.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

internal fun LiveFragment.logChannelIndexAndSwitch() {
    logStatus.info("F12F32 Channel Index  is : $f12F32ChannelIndex")

    invokeCameraSwitchingFunction(
        requireContext(),
        channelListSize,
        f12F32ChannelIndex.toInt(),
        f12F32RearCamStatus
    )
}
