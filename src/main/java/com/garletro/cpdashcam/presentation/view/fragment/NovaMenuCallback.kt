/*
 * Reads the all-settings reply as a NovaCamBean and looks for items with cmd 3028. It takes the
 * number of options in the first menu entry as the channel count and asks the owner for the camera
 * channel list. Afterwards it either warns that no switching data exists or switches the icons to
 * their active images.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.bean.nova.NovaCamBean
import com.ld.dashcam.library.interf.NetCallBack

class NovaMenuCallback(private val owner: PlayBackFragment) : NetCallBack {

    override fun onResponseSuccess(response: Any?) {
        try {
            owner.channelListSize = 0
            // The loop does not stop at a match, so with several 3028 items the last one decides
            // the count. getCameraChanelList then runs once per non-empty item.
            for (position in (response as NovaCamBean).item) {
                if (position.cmd == 3028) {
                    // isNullOrEmpty covers both a missing first menu entry and a null option list,
                    // so the non-null assertion below only runs on a real list.
                    if (position.menu.getOrNull(0)?.option.isNullOrEmpty()) {
                        owner.channelListSize = 0
                    } else {
                        owner.channelListSize = position.menu.getOrNull(0)?.option?.size!!
                        owner.logStatus.info("Size of Channel List from GET_ALL_SETTINGS service : ${owner.channelListSize}")
                        owner.getCameraChanelList()
                    }
                }
            }
            // channelListSize is reset first, so with no 3028 item this branch reports no
            // channels.
            if (owner.channelListSize == 0) {
                UITools.displayToast(
                    owner.requireContext(),
                    owner.requireActivity(),
                    owner.getString(R.string.no_data_found_for_camera_switching),
                    "warning"
                )
            } else {
                // Only the camera switch icon gets an active image; the map and date icons are set
                // to their plain images.
                owner.fragmentPlayBackBinding.mapIcon.setImageResource(R.drawable.location_icon)
                owner.fragmentPlayBackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                owner.fragmentPlayBackBinding.cameraSwitchIcon.setImageResource(R.drawable.switch_camera_active)
            }
        } catch (e: Exception) {
            // A failed cast or an exception thrown by an owner call ends up here and is only
            // logged.
            owner.logStatus.error("Exception while getting Nova Menu in onResponseSuccess" + e.message)
        }
    }

    override fun onResponseError(p0: Any?) {
        try {
            owner.logStatus.error("Error while getting Nova Menu " + p0)
        } catch (e: Exception) {
            owner.logStatus.error("Exception while getting Nova Menu in onResponseError" + e.message)
        }
    }
}
