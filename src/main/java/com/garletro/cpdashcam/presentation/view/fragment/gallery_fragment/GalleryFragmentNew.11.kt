package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.constant.Constant
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.json.JSONArray
import org.json.JSONObject

// Gallery screen: loads the videos of each file type from whichever dash cam is connected.
@AndroidEntryPoint
class GalleryFragmentNew : Hilt_GalleryFragmentNew() {

    private lateinit var manager: NovaManager
    lateinit var activity: Activity
    private lateinit var logStatus: Logger
    private lateinit var x21FileType: String
    /**
     * Stays null until a listing is stored. Null makes the F12/F32 branches show the failure
     * toast.
     */
    private var f12F32JsonObjcet: JSONObject? = null
    private var x21FileListJsonArray: JSONArray? = null

    fun getNormalVideo() {

        // Only the first connected camera type is served, checked in the order Novatek, Jeli, X21,
        // F12/F32. requireContext() throws IllegalStateException if the fragment is not attached,
        // so call this only while it is attached.
        if (Utility.getNovaTekConnectionStatus(
                requireContext()
            )
        ) {

            getNovatekVideo(Constant.FileType.Normal)

        } else if (Utility.getJeliConnectionStatus(
                requireContext()
            )
        ) {
            // Each gallery method passes its own code here: 1 normal, 2 event, 4 parking, 5
            // time-lapse.
            getJeliVideo(1)
        } else if (Utility.getX21ConnectionStatus(
                requireContext()
            )
        ) {

            x21FileType = "Normal"

            // Both the local and the shared type are set before processing, so they match when
            // processX21GalleryData runs.
            DataStoreConstants.getFileType = "Normal"

            // A null or empty list falls through to the failure toast. A non-empty one is
            // processed and the return skips the toast.
            x21FileListJsonArray?.let {
                if (it.length() > 0) {
                    processX21GalleryData(it, x21FileType, true)
                    return
                }
            }
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else if (Utility.getF12F32ConnectionStatus(
                requireContext()
            )
        ) {

            f12F32JsonObjcet?.let {

                // The shared file type is passed as currently stored. This branch does not assign
                // it.
                processF12F32GalleryData(it, DataStoreConstants.getFileType, true)
            } ?: UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else UITools.displayToast(
            requireContext(),
            requireActivity(),
            getString(R.string.dash_cam_not_connected),
            "warning"
        )
    }


    fun getEventsVideo() {

        if (Utility.getNovaTekConnectionStatus(
                requireContext()
            )
        ) {
            getNovatekVideo(Constant.FileType.Event)
        } else if (Utility.getJeliConnectionStatus(
                requireContext()
            )
        ) {
            getJeliVideo(2)
        } else if (Utility.getX21ConnectionStatus(
                requireContext()
            )
        ) {

            x21FileType = "Event"

            DataStoreConstants.getFileType = "Event"

            x21FileListJsonArray?.let {
                if (it.length() > 0) {
                    processX21GalleryData(it, x21FileType, true)
                    return
                }
            }
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else if (Utility.getF12F32ConnectionStatus(
                requireContext()
            )
        ) {

            // Set before the call so processF12F32GalleryData receives the events type rather than
            // whatever was stored last.
            DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeF12F32Events

            f12F32JsonObjcet?.let {

                processF12F32GalleryData(it, DataStoreConstants.getFileType, true)
            } ?: UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else {

            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.dash_cam_not_connected),
                "warning"
            )
        }

    }


    fun getParkingVideo() {

        // Here F12/F32 is checked before X21, unlike the other gallery methods. The order only
        // matters if both statuses report connected.
        if (Utility.getNovaTekConnectionStatus(
                requireContext()
            )
        ) {
            getNovatekVideo(Constant.FileType.Parking)
        } else if (Utility.getJeliConnectionStatus(
                requireContext()
            )
        ) {
            getJeliVideo(4)
        } else if (Utility.getF12F32ConnectionStatus(
                requireContext()
            )
        ) {
            f12F32JsonObjcet?.let {

                processF12F32GalleryData(it, DataStoreConstants.getFileType, true)
            } ?: UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else if (Utility.getX21ConnectionStatus(
                requireContext()
            )
        ) {

            x21FileType = DataStoreConstants.galleryFileTypeParking

            DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeParking

            x21FileListJsonArray?.let {
                if (it.length() > 0) {
                    processX21GalleryData(it, x21FileType, true)
                    return
                }
            }
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else UITools.displayToast(
            requireContext(),
            requireActivity(),
            getString(R.string.dash_cam_not_connected),
            "warning"
        )
    }

    fun getTimeLapseVideo() {
        if (Utility.getNovaTekConnectionStatus(
                requireContext()
            )
        ) {
            getNovatekVideo(Constant.FileType.Lapse)
        } else if (Utility.getJeliConnectionStatus(
                requireContext()
            )
        ) {
            getJeliVideo(5)
        } else if (Utility.getX21ConnectionStatus(
                requireContext()
            )
        ) {

            x21FileType = DataStoreConstants.galleryFileTypeTimeLapse

            DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeTimeLapse

            x21FileListJsonArray?.let {
                if (it.length() > 0) {
                    processX21GalleryData(it, x21FileType, true)
                    return
                }
            }
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else if (Utility.getF12F32ConnectionStatus(
                requireContext()
            )
        ) {

            f12F32JsonObjcet?.let {

                processF12F32GalleryData(it, DataStoreConstants.getFileType, true)
            } ?: UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )

        } else UITools.displayToast(
            requireContext(),
            requireActivity(),
            getString(R.string.dash_cam_not_connected),
            "warning"
        )

    }

    fun requestVideoFileType(fileType: Constant.FileType) {
        // A fresh list for each request, so entries from an earlier file type are not mixed in. It
        // is handed to GalleryFileListCallBack to fill.
        val azDomeVideoGalleryFileList = ArrayList<GalleryModelParent>()
        // Switch the camera mode first, then request the file list of the given type
        manager.setNovaMode(
            3001,
            2,
            TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(response: Any?) {
                    // The file list is requested only after the mode switch succeeds. If the
                    // switch fails, no listing is requested at all.
                    manager.getAllFileList(
                        fileType, TimeoutNetCallBack(GalleryFileListCallBack(
                            azDomeVideoGalleryFileList,
                            this@GalleryFragmentNew,
                            fileType
                        ))
                    )
                }

                override fun onResponseError(error: Any?) {
                    // Stops the progress indicator so it does not stay on screen when no listing
                    // will follow.
                    Progress.stop()
                    logStatus.error("Set nova mode onresponse error $error")
                    // Moves error handling onto the main thread whatever thread the callback
                    // arrives on. lifecycleScope cancels it if the fragment is destroyed first.
                    lifecycleScope.launch(Dispatchers.Main) {
                        handleSetNovaModeError(this@GalleryFragmentNew)
                    }

                }

            })
        )

    }


}
