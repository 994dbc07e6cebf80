package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.databinding.FragmentGalleryNewBinding
import com.garletro.cpdashcam.presentation.view.fragment.galery_adapter.LocalFileAdapter
import com.garletro.cpdashcam.presentation.view.fragment.galery_adapter.LocalFileCategoryAdapter
import com.garletro.cpdashcam.presentation.view.fragment.galery_adapter.LocalVideoAdapter
import com.garletro.cpdashcam.presentation.view.fragment.galery_adapter.SDCardCategoryAdapter
import com.kdownloader.KDownloader
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.apache.log4j.Logger
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class GalleryFragmentNew : Hilt_GalleryFragmentNew() {



    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sdCardCategoryName: Array<String>
    private lateinit var localCategoryName: Array<String>
    private lateinit var jlManager: JlManager



    /**
     * Hilt fills this after construction. It must stay non-private because Dagger cannot inject
     * private fields.
     */
    @Inject
    lateinit var logHelper : LogHelper
    private var _hasLoadedOnce = false
    private var isNovaTekSDCardAvailable = false
    private var isF12F32SdCardAvailable = false
    lateinit var macAddresses: String
    private var isDataAvailable = false
    var FROM = 0
    var PAGE_SIZE = 0
    lateinit var manager: NovaManager
    var _totalRecordsCount = 0
    lateinit var galleryDatArrayList: List<GalleryParentModel>
    lateinit var parentAdapter: GalleryParentAdapter
    lateinit var localFileAdapter : LocalFileAdapter
    lateinit var localVideoAdapter : LocalVideoAdapter
    lateinit var sdCardCategoryAdapter : SDCardCategoryAdapter
    lateinit var localFileCategoryAdapter : LocalFileCategoryAdapter
    /**
     * Stays null until a layout manager is assigned, so callers must handle null.
     */
    var linearLayoutManagerManager : LinearLayoutManager? = null
    var isEndReached = false
    lateinit var localImageArrayList: MutableList<String>
    lateinit var logStatus : Logger
    var isDeviceAdded = false
    var mIsLoading  = false


    var page = 0

    // Progress Dialog
    var progressDialog: Dialog? = null

    lateinit var downFileNameArrayList: MutableList<String>
    lateinit var downLoadDeleteFileArrayList: MutableList<String>
    lateinit var downloadDialog: ProgressDialog
    var x21FileListJsonArray: JSONArray? = null
    var f12F32JsonObjcet: JSONObject? = null
    var totalRecords: Int = 0
    private var downloadItemCount: Int = 0
    var downloadFileStartIndex = 0
    var isF12F32FileListApiExecute = false
    var isX21FileListApiExecute = false




    private var _fragmentGalleryNewBinding: FragmentGalleryNewBinding? = null
    /**
     * Nullable backing field so the binding can be dropped. This getter uses !!, so any access
     * while it is null throws NullPointerException.
     */
    private val fragmentGalleryNewBinding get() = _fragmentGalleryNewBinding!!

    /**
     * The gallery starts on the SD card source with the normal file type selected.
     */
    var switchSelectedValue = DataStoreConstants.gallerySwitchSDCard
    var switchLocalSelectedValue = DataStoreConstants.galleryFileTypeNormal


    /**
     * The ViewModel is created lazily on first access and scoped to this fragment, so it survives
     * configuration changes.
     */
    private val galleryViewModel: GalleryViewModel by viewModels()



    private lateinit var kotlinDownloader: KDownloader



    var isShowLoading: Boolean = true


    lateinit var kDownloader: KDownloader
    lateinit var activity: Activity
    var DIR: String = "dir"
    var FORMAT: String = "all"
    var COUNT: String = "16"
    var BACKWORD: String = "1"
    var downloadFileSuccessCount: Int = 1
    var x21FileType: String = "Pic"
    var todayDate: String = ""


}
