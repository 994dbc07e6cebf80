package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.databinding.FragmentGalleryNewBinding
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.kdownloader.KDownloader
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.apache.log4j.Logger

@AndroidEntryPoint
class GalleryFragmentNew : Hilt_GalleryFragmentNew(){
    private lateinit var linearLayoutManagerManager :LinearLayoutManager
    private  var _fragmentGalleryNewBinding: FragmentGalleryNewBinding? =null

    private lateinit var kotlinDownloader: KDownloader
    lateinit var manager: NovaManager
    private lateinit var progressDialog: Dialog



    private lateinit var jlManager: JlManager

    private lateinit var todayDate: String
    private lateinit var sdCardCategoryName: Array<String>
    private lateinit var localCategoryName: Array<String>

    lateinit var logStatus: Logger

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without attaching to the container; the root is returned at the end so the
        // fragment manager attaches it.
        _fragmentGalleryNewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_gallery_new, container, false
        )
        linearLayoutManagerManager = LinearLayoutManager(requireActivity())
        getFragmentGalleryNewBinding().rcvGalleryData.layoutManager = linearLayoutManagerManager


        activity = requireActivity() as DashboardActivity
        kDownloader = KDownloader.create(requireActivity())
        kotlinDownloader = KDownloader.create(requireActivity())
        // Local date as yyyy-MM-dd, always ten characters with zero-padded month and day.
        todayDate = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        // F12/F32 cameras have no time-lapse category
        if (Utility.getF12F32ConnectionStatus(requireContext())) {
            sdCardCategoryName = arrayOf("Pictures", "Videos", "Events", "Parking")
            localCategoryName = arrayOf("Pictures", "Videos", "Events", "Parking")
        } else {
            sdCardCategoryName = arrayOf("Pictures", "Videos", "Events", "Parking", "Time-Lapse")
            localCategoryName = arrayOf("Pictures", "Videos", "Events", "Parking", "Time-Lapse")

        }

        // The user cannot dismiss this dialog with back or an outside touch. The transparent
        // window shows only the inflated layout.
        progressDialog = Dialog(requireContext())
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.progress_dialog, null, false)

        progressDialog.setContentView(view)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        observeResponse()

        // Shared lists are reset on every view creation so entries from an earlier view do not
        // carry over.
        DataStoreConstants.galleryFileListList.clear()
        setDownLoadDeleteFileArrayList(arrayListOf())
        setDownFileNameArrayList(arrayListOf())
        setLocalImageArrayList(arrayListOf())
        logStatus = logHelper.getLogger("Gallery Fragment")
        // The gallery always opens on the SD card tab.
        DataStoreConstants.galleryDataTabSelected = DataStoreConstants.gallerySwitchSDCard

        // F12/F32 is checked first, so it wins over X21 if both report connected.
        DataStoreConstants.getFileType = if (Utility.getF12F32ConnectionStatus(requireContext())) {
            DataStoreConstants.galleryFileTypeF12F32Photo
        } else if (Utility.getX21ConnectionStatus(requireContext())) {
            "Pic"
        } else {
            DataStoreConstants.galleryFileTypePicture
        }

        logStatus.info("First time file type : " + DataStoreConstants.getFileType)


        setDownloadDialog(ProgressDialog(requireContext()))
        NetworkUtil.bindProcess2Wifi()
        // A missing dash cam is only logged; setup continues.
        if (!Utility.getDVRConnectionStatus(requireContext())) {
            logStatus.info(getString(com.garletro.cpdashcam.R.string.dash_cam_not_connected))


        }

        bindSdCardCategoryData()
        bindLocalCategoryData()

        handelClickEvent()
        // Nova is checked before Jeli and at most one manager is created. If neither is connected,
        // both lateinit managers stay unset and reading either throws.
        if (Utility.getNovaTekConnectionStatus(requireContext())) {
            manager = DashCamManagerUtil.getInstance().createManager(
                "dashcam_type_nova"
            ) as NovaManager
            manager.startNovaServices(requireContext())
        } else if (Utility.getJeliConnectionStatus(requireContext())) {
            jlManager = DashCamManagerUtil.getInstance().createManager(
                "dashcam_type_jl"
            ) as JlManager
            jlManager.startJLServices(requireContext())
        }



        return getFragmentGalleryNewBinding().root
    }


    /**
     * Gallery data is reloaded on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        getGalleryData()
    }


}
