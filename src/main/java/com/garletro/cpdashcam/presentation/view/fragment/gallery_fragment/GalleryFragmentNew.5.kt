package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.UITools
import dagger.hilt.android.AndroidEntryPoint
import org.apache.log4j.Logger
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hilt injects dependencies through the generated Hilt_GalleryFragmentNew base class.
 */
@AndroidEntryPoint
class GalleryFragmentNew() : Hilt_GalleryFragmentNew() {

    private var FROM = 0
    private var x21FileType : String ?= null
    /**
     * This is the X21 listing reused on the SD card tab. If it is null or empty, the tab shows a
     * failure toast.
     */
    private var x21FileListJsonArray : JSONArray ?= null

    lateinit var activity: Activity

    lateinit var logStatus: Logger
    /**
     * The fragment starts on the SD card tab with the normal file type.
     */
    private var switchSelectedValue : String = DataStoreConstants.gallerySwitchSDCard
    private var switchLocalSelectedValue : String = DataStoreConstants.galleryFileTypeNormal

    /**
     * While this is false, the NovaTek SD card tab only shows an "insert SD card" warning.
     */
    private var isNovaTekSDCardAvailable = false
    /**
     * The same SD card gate as above, for F12F32 cameras.
     */
    private var isF12F32SdCardAvailable = false

    /**
     * This is the F12F32 listing reused on the SD card tab. If it is null, the tab shows a failure
     * toast.
     */
    private var f12F32JsonObjcet: JSONObject? = null
    private var isShowLoading = false

    //----------------------------------------------------------------------------------------------
    //--------------------------------- Click listener event ---------------------------------------
    //----------------------------------------------------------------------------------------------

    private fun handelClickEvent() {

        getFragmentGalleryNewBinding().switchLocal.setOnClickListener {

            // Pending selections are dropped on tab change, so names picked in one tab are not
            // acted on from the other.
            downFileNameArrayList.clear()
            showBottomNavigation()
            bindLocalCategoryData()

            // Opening the local tab always resets the sub-tab to pictures. The underline and label
            // colours below are set to match.
            switchSelectedValue             = DataStoreConstants.gallerySwitcLocal
            switchLocalSelectedValue        = DataStoreConstants.galleryFileTypePicture
            // The selected tab is also written to the shared DataStoreConstants field, not only to
            // the local switchSelectedValue.
            DataStoreConstants.galleryDataTabSelected     = DataStoreConstants.gallerySwitcLocal
            readGalleryDataLocally(switchLocalSelectedValue)

            getFragmentGalleryNewBinding().switchLocal.setBackgroundResource(R.drawable.gallery_switch_selected_bg)
            getFragmentGalleryNewBinding().switchSdCard.setBackgroundResource(R.drawable.local_sdcard_switch_bg)

            getFragmentGalleryNewBinding().switchLocal.setTextColor(Color.parseColor("#FF0000"))
            getFragmentGalleryNewBinding().switchSdCard.setTextColor(Color.parseColor("#000000"))

            getFragmentGalleryNewBinding().localDataCategory.visibility = View.VISIBLE
            getFragmentGalleryNewBinding().rcvSdCardDataCategory.visibility = View.GONE

            getFragmentGalleryNewBinding().videoBottomLine.visibility = View.INVISIBLE
            getFragmentGalleryNewBinding().pictureBottomLine.visibility = View.VISIBLE

            getFragmentGalleryNewBinding().lblLocalPicture.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.app_theme_red__color
                )
            )
            getFragmentGalleryNewBinding().lblLocalVideo.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black
                )
            )
        }

        getFragmentGalleryNewBinding().switchSdCard.setOnClickListener {

            // The SD card tab only opens when at least one of the five camera types reports a
            // connection. Otherwise the final else shows the "not connected" toast and no state
            // changes.
            if (Utility.getDVRConnectionStatus(requireContext()) || Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                    requireContext()
                )
                || Utility.getX21ConnectionStatus(requireContext()) || Utility.getF12F32ConnectionStatus(requireContext())
            ) {
                //----------------------- CarKam connected -----------------------------------------
                logStatus.info("CarKam connected on Gallery fragment on switch sd card click")
                bindSdCardCategoryData()
                downFileNameArrayList.clear()
                showBottomNavigation()
                switchSelectedValue                     = DataStoreConstants.gallerySwitchSDCard
                DataStoreConstants.galleryDataTabSelected     = DataStoreConstants.gallerySwitchSDCard

                getFragmentGalleryNewBinding().switchSdCard.setBackgroundResource(R.drawable.gallery_switch_selected_bg)
                getFragmentGalleryNewBinding().switchLocal.setBackgroundResource(R.drawable.local_sdcard_switch_bg)

                getFragmentGalleryNewBinding().switchLocal.setTextColor(Color.parseColor("#000000"))
                getFragmentGalleryNewBinding().switchSdCard.setTextColor(Color.parseColor("#FF0000"))

                getFragmentGalleryNewBinding().localDataCategory.visibility         = View.GONE
                getFragmentGalleryNewBinding().rcvSdCardDataCategory.visibility     = View.VISIBLE
                getFragmentGalleryNewBinding().rcvLocalData.visibility              = View.GONE
                getFragmentGalleryNewBinding().rcvGalleryData.visibility            = View.VISIBLE

                // The picture file type is set before the per-camera branches. F12F32 then
                // replaces it with its own photo type.
                DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypePicture

                if (Utility.getDVRConnectionStatus(requireContext())) {
                    // ---------------------------------- DVR gallery data ---------------------------------- //
                    bindSdCardCategoryData()

                    // For DVR, FROM goes back to 0 and the shared list is emptied before
                    // callSDCardFileAPI runs, so the request starts from 0 on an empty list.
                    FROM = 0
                    isShowLoading = true
                    DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypePicture
                    DataStoreConstants.galleryFileListList.clear()
                    callSDCardFileAPI()
                } else if (Utility.getNovaTekConnectionStatus(requireContext())) {

                    // This return happens after the SD card tab has already been highlighted and
                    // switchSelectedValue set, but before galleryFileListList is cleared. So the
                    // tab shows as selected while the previous list is left in place.
                    if (!isNovaTekSDCardAvailable) {
                        UITools.displayToast(requireContext(), requireActivity() as Activity, "Please insert SD Card." , "warning")
                        return@setOnClickListener
                    }

                    DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypePicture
                    DataStoreConstants.galleryFileListList.clear()
                    getPictureDataFromNovaTek()
                } else if (Utility.getJeliConnectionStatus(requireContext())) {

                    DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypePicture
                    DataStoreConstants.galleryFileListList.clear()
                    getPictureDataFromJelie()
                } else if (Utility.getX21ConnectionStatus(requireContext())) {
                    val fileType = DataStoreConstants.galleryFileTypePicture
                    DataStoreConstants.getFileType = fileType
                    x21FileType = "Pic"
                    DataStoreConstants.galleryFileListList.clear()

                    // X21 shows the listing cached in x21FileListJsonArray. It makes no new
                    // request here. Both a null array and an empty array fall through to the
                    // failure toast.
                    if (x21FileListJsonArray != null) {
                        if (x21FileListJsonArray!!.length() > 0) {
                            processX21GalleryData(x21FileListJsonArray!!,this.x21FileType,false)
                            return@setOnClickListener
                        }
                    }
                    UITools.displayToast(requireContext(), requireActivity() as Activity, getString(R.string.something_went_wrong) , "failure")

                } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                    if (!isF12F32SdCardAvailable) {
                        UITools.displayToast(requireContext(), requireActivity() as Activity, "Please insert SD Card." , "warning")
                        return@setOnClickListener
                    }

                    val fileType = DataStoreConstants.galleryFileTypeF12F32Photo
                    DataStoreConstants.getFileType = fileType
                    DataStoreConstants.galleryFileListList.clear()
                    // F12F32 also works from the cached f12F32JsonObjcet. Here getFileType is the
                    // F12F32 photo type, not the generic picture type set earlier.
                    if (f12F32JsonObjcet != null) {
                        processF12F32GalleryData(f12F32JsonObjcet!!,DataStoreConstants.getFileType,false)
                    } else {
                        UITools.displayToast(requireContext(), requireActivity() as Activity, getString(R.string.something_went_wrong) , "failure")
                    }
                } else {
                    UITools.displayToast(requireContext(), requireActivity() as Activity, getString(R.string.dash_cam_not_connected) , "warning")
                }
            } else {
                UITools.displayToast(requireContext(), requireActivity() as Activity, getString(R.string.dash_cam_not_connected) , "warning")
            }
        }

        getFragmentGalleryNewBinding().editIcon.setOnClickListener{

            // In SD card mode the camera must still be connected before edit mode can start.
            if (switchSelectedValue == DataStoreConstants.gallerySwitchSDCard) {

                if (Utility.getDVRConnectionStatus(requireContext()) || Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                        requireContext()
                    ) || Utility.getX21ConnectionStatus(
                        requireContext()
                    ) || Utility.getF12F32ConnectionStatus(requireContext())
                ) {

                } else {
                    UITools.displayToast(requireContext(), requireActivity() as Activity, getString(R.string.dash_cam_not_connected) , "failure")
                    return@setOnClickListener
                }

                try {
                    // Edit mode is only entered when there is at least one file. With an empty
                    // list the icons and adapter stay as they are.
                    if (DataStoreConstants.galleryFileListList.size > 0) {
                        getFragmentGalleryNewBinding().tvSelectAll.visibility = View.GONE
                        getFragmentGalleryNewBinding().tvClearFilter.visibility = View.VISIBLE
                        getFragmentGalleryNewBinding().editIcon.visibility = View.GONE
                        parentAdapter.setEditAble(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@setOnClickListener
            }

            // Any local sub-tab value other than pictures is treated as video.
            if (switchSelectedValue == DataStoreConstants.gallerySwitcLocal) {
                if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypePicture) {
                    println("Tab click  value $switchLocalSelectedValue")
                    try {
                        if (localFileAdapter.itemCount > 0) {
                            getFragmentGalleryNewBinding().tvSelectAll.visibility = View.GONE
                            getFragmentGalleryNewBinding().tvClearFilter.visibility = View.VISIBLE
                            getFragmentGalleryNewBinding().editIcon.visibility = View.GONE
                            localFileAdapter.setEditAble(true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    println("Tab click  value $switchLocalSelectedValue")
                    try {
                        if (localVideoAdapter.itemCount > 0) {
                            getFragmentGalleryNewBinding().tvSelectAll.visibility = View.GONE
                            getFragmentGalleryNewBinding().tvClearFilter.visibility = View.VISIBLE
                            getFragmentGalleryNewBinding().editIcon.visibility = View.GONE
                            localVideoAdapter.setEditAble(true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        logStatus.error("Local video tab icon click " + e.message)
                    }
                }
                return@setOnClickListener
            }
        }

        getFragmentGalleryNewBinding().tvClearFilter.setOnClickListener {

            try {
                if (switchSelectedValue == DataStoreConstants.gallerySwitcLocal) {
                    // Edit mode is turned off on the adapter that matches the current tab. Any tab
                    // value other than local goes to parentAdapter.
                    if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypePicture) localFileAdapter.setEditAble(
                        false
                    ) else localVideoAdapter.setEditAble(false)
                } else parentAdapter.setEditAble(false)

                downFileNameArrayList.clear()
                getFragmentGalleryNewBinding().tvClearFilter.visibility = View.GONE
                getFragmentGalleryNewBinding().tvSelectAll.visibility = View.GONE
                getFragmentGalleryNewBinding().editIcon.visibility = View.VISIBLE
                showBottomNavigation()
            } catch (e: Exception) {
                e.printStackTrace()
                logStatus.error("Clear icon click " + e.message)
                getFragmentGalleryNewBinding().tvClearFilter.visibility = View.GONE
                getFragmentGalleryNewBinding().tvSelectAll.visibility = View.GONE
                getFragmentGalleryNewBinding().editIcon.visibility = View.VISIBLE
                showBottomNavigation()
            }
        }

        getFragmentGalleryNewBinding().btnDownload.setOnClickListener {

            // Downloading only starts through the listener after the user confirms.
            UITools.displayAlert(requireContext(),getString(R.string.are_you_sure_download), GalleryFragmentNewDownloadListener(this))
        }

        getFragmentGalleryNewBinding().btnDelete.setOnClickListener {

            var selectedFileCount = 0

            // The SD card delete count comes from downLoadDeleteFileArrayList, not from the
            // adapters. selectedFileCount stays 0 on this path.
            if (switchSelectedValue == DataStoreConstants.gallerySwitchSDCard) {
                UITools.displayAlert(requireContext(),getString(R.string.are_you_sure_delete) + " (" + downLoadDeleteFileArrayList.size + ") " + getString(
                    R.string.file_), GalleryFragmentNewSdCardDeleteListener(this))
            } else if (switchSelectedValue == DataStoreConstants.gallerySwitcLocal) {

                if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypePicture) {

                    // localImageArrayList is rebuilt from the adapter's checked items on every
                    // press. This keeps an earlier selection from carrying over.
                    localImageArrayList.clear()

                    for (i in localFileAdapter.getAllCheckedItem()) {
                        println("Selected item ----> $i")
                        localImageArrayList.add(i)
                    }

                    // The count goes into the prompt text. For example, 3 checked items give "...
                    // (3) ...".
                    selectedFileCount = localImageArrayList.size

                } else {

                    // The same list holds video selections when the video sub-tab is active.
                    localImageArrayList.clear()
                    localImageArrayList = ArrayList<String>()

                    for (i in localVideoAdapter.getAllCheckedItem()) {
                        println("Selected item ---->$i")
                        localImageArrayList.add(i)
                    }

                    selectedFileCount = localImageArrayList.size
                }

                //-------------------------------------------------------------------------------
                //-----------------------------  Click Delete Button ----------------------------
                //-------------------------------------------------------------------------------

                UITools.displayAlert(requireContext(), getString(R.string.are_you_sure_delete)+" ("+selectedFileCount+") "+getString(R.string.file_),GalleryFragmentNewLocalDeleteListener(this,selectedFileCount))
            }
        }
    }


}
