package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.XmlUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class GalleryFragmentNew : Fragment() {

    internal lateinit var logStatus: org.apache.log4j.Logger
    internal lateinit var activity: Activity

    private var totalRecords = 0
    var FROM = 0

    private var mIsLoading = false
    private var DIR = ""
    private var FORMAT = ""
    private var COUNT = ""
    private var BACKWORD = ""
    var isDataAvailable = false
    private var switchLocalSelectedValue = DataStoreConstants.galleryFileTypeNormal
    private var isEndReached = false
    var isShowLoading = false

    private var progressDialog: Dialog? = null
    private var _hasLoadedOnce = false
    private var _totalRecordsCount = 0

    object ApiClient {
        val apiService: ApiService by lazy { createApiService() }
    }

    /**
     * Resets the accumulated list and offset, then fetches from the first page. The request is
     * asynchronous, so clearing _hasLoadedOnce afterwards still happens before any response
     * arrives.
     */
    private fun getSDCardData() {
        galleryDatArrayList = ArrayList()
        FROM = 0
        getPaginationData(true)
        _hasLoadedOnce = false
    }

    private fun getPaginationData(isRetry: Boolean) {

        // The shared list is emptied before every fetch. Pages from callSDCardFileAPI are appended
        // to it until an empty page ends the chain.
        DataStoreConstants.galleryFileListList.clear()

        mIsLoading = true
        // A retry restarts at offset 0. Otherwise the offset advances by one step of 16, e.g. 0,
        // 16, 32.
        if (isRetry) {
            FROM = 0
            callSDCardFileAPI()
        } else {
            FROM += 16
            callSDCardFileAPI()
        }
    }

    /**
     * Each non-empty page triggers the next request from inside the callback. The chain stops on
     * an empty page, a failed response, or a body without the "0\nOK\n" prefix. The list is
     * inflated only when isDataAvailable is false at that point.
     */
    fun callSDCardFileAPI() {

        if (isShowLoading) {
            Progress.start(requireActivity())
        }

        // The request uses whatever DIR, FORMAT, COUNT, BACKWORD and FROM hold at call time, so
        // changing them mid-chain affects the following pages.
        val call = ApiClient.apiService.getGalleryData(
            DIR, DataStoreConstants.getFileType, FORMAT, COUNT, BACKWORD, FROM
        )

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                if (response.isSuccessful) {

                    // string() reads the whole body, which can be read only once.
                    val responseString = response.body()?.string()!!
                    // The device prefixes the XML file list with "0\nOK\n"
                    if (responseString.contains("0\nOK\n")) {
                        val result = XmlUtil.xml2DvrFile(responseString.replace("0\nOK\n", ""))
                        if (result.isNotEmpty()) {
                            // Keep requesting the next page of 16 until an empty page comes back
                            isDataAvailable = true
                            isShowLoading = false
                            FROM += 16
                            DataStoreConstants.galleryFileListList.addAll(result)
                            // addAll has already copied the elements into the shared list, so
                            // clearing result does not remove them.
                            result.clear()
                            callSDCardFileAPI()
                        } else {
                            isDataAvailable = false
                        }
                    }
                    if (!isDataAvailable) {
                        Progress.stop()
                        inflateDataToRcv(DataStoreConstants.galleryFileListList)
                    }
                } else {
                    Progress.stop()
                }
            }

            // On failure, the pages collected so far are still shown. If none arrived, the
            // progress indicator is stopped and nothing is inflated.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.stackTrace
                Progress.stop()
                if (DataStoreConstants.galleryFileListList.size > 0) {
                    inflateDataToRcv(DataStoreConstants.galleryFileListList)
                }
            }

        })
    }

    private fun inflateDataToRcvOld(sdCardDataList : List<DvrFile>) {
        isShowLoading = false
        if (sdCardDataList.isNotEmpty()) {
            fragmentGalleryNewBinding.rcvGalleryData.visibility = View.VISIBLE

            _totalRecordsCount = sdCardDataList.size

            // isEndReached becomes true when the list holds fewer than totalRecords items. For
            // example, with totalRecords 20, a size of 19 gives true and a size of 20 gives false.
            if (sdCardDataList.size > totalRecords - 1) {
                isEndReached = false
            } else {
                isEndReached = true
            }

            // Loading stays flagged for one more second after the data is bound.
            Handler().postDelayed({
                mIsLoading = false
            }, 1000)

        } else {
            // The "no record" message appears only for the first page, so an empty later page
            // leaves the existing list visible.
            if (FROM == 0) {
                UITools.displayToast(
                    requireActivity(),
                    requireActivity(),
                    getString(R.string.no_record_found_please_check_other_folder),
                    "failure"
                )
                fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE

            }
        }
    }

    private fun formattingDataByDate(list: List<DvrFile>){

        // Grouping runs on Dispatchers.Default. The result is assigned back on the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            val listSorted = ArrayList<DvrFile>()
            val respListMap = HashMap<String, List<DvrFile>>()
            val dateGroup = groupByDate(list)
            val collection =
                collectionData(
                    list,
                )
            val listOfDates = ArrayList<String>()
            var dvrFileByDateCount: Int

            val galleryList = ArrayList<GalleryParentModel>()

            for (date in dateGroup) {
                println("$date")
                // Every date returned by groupByDate must be a key in collectionData's result, or
                // this throws.
                val listOfTheDate = collection[date]!!
                dvrFileByDateCount = listOfTheDate.size
                println("Date $date----Date wise count -->$dvrFileByDateCount")
                galleryList.add(GalleryParentModel(date, listOfTheDate))
            }

            lifecycleScope.launch(Dispatchers.Main.immediate) {
                galleryDatArrayList = galleryList
            }
        }
    }

    internal fun inflateDataToRcv(dvrDataList : List<DvrFile>) {
        val fileType = Utility.getSelectedFileType(DataStoreConstants.getFileType)
        // The count label is updated even when the list is empty.
        fragmentGalleryNewBinding.tvFileCount.text = "${dvrDataList.size} $fileType"

        if (dvrDataList.isNotEmpty()) {

            try {
                val parentAdapterListData: MutableList<GalleryParentModel> = ArrayList()
                fragmentGalleryNewBinding.rcvGalleryData.visibility = View.VISIBLE
                collectionDataNew(
                    dvrDataList,
                ).forEach { (k, v) ->
                    logStatus.info("Gallery Data Date $k ---- Date wise count --> ${v.size}")
                    parentAdapterListData.add(GalleryParentModel(k, v))
                }

                parentAdapter =
                    GalleryParentAdapter(requireContext(), parentAdapterListData, object :
                        GalleryParentAdapter.GetCheckedItem {
                        override fun getCheckedItem(filename: String, isChecked: Boolean) {
                            if (isChecked) {
                                downFileNameArrayList.add(filename)
                            } else {
                                // Removes every occurrence of the filename, so duplicate entries
                                // are all cleared.
                                val iterator = downFileNameArrayList.iterator()
                                while (iterator.hasNext()) {
                                    if (iterator.next() == filename) {
                                        iterator.remove()
                                    }
                                }
                                // When the last selection is removed, the edit section is hidden,
                                // bottom navigation returns and the adapter leaves edit mode.
                                if (downFileNameArrayList.size == 0) {
                                    fragmentGalleryNewBinding.layoutEditSection.visibility =
                                        View.GONE

                                    showBottomNavigation()

                                    downFileNameArrayList.clear()
                                    parentAdapter.setEditAble(false)
                                }
                            }

                            if (downFileNameArrayList.size > 0) {
                                showEditSection()
                                hideBottomNavigation()
                            }

                        }

                    })

                logStatus.info("Generate adapter for recycler view on gallery success 1222")

                // progressDialog must be non-null on every path through this method.
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }

                fragmentGalleryNewBinding.rcvGalleryData.adapter = parentAdapter

            } catch (e: Exception) {
                val message = e.message;
                logStatus.error("Generate exception during binding data to recycler view on gallery :-$message")
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }

        } else {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            UITools.displayToast(
                requireActivity(),
                requireActivity(),
                getString(R.string.no_record_found_please_check_other_folder),
                "failure"
            )
            fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE

        }
    }

    /**
     * Deletes each listed path that still exists. An exception stops the remaining deletions, but
     * the success toast is shown either way.
     */
    fun callDeleteFileLocally(deleteItemCount: Int) {
        if (localImageArrayList.size > 0) {
            try {
                for (i in localImageArrayList.indices) {
                    val file = File(localImageArrayList[i])
                    if (file.exists()) {
                        file.delete()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logStatus.error("Unable to delete data locally exception found ${e.printStackTrace()}")
            }
            UITools.displayToast(
                requireActivity(), requireActivity(),
                getString(R.string.file_deleted_success_fully), "success"
            )

            // Reloads the folder matching the selected file type and turns off edit mode on the
            // matching adapter.
            if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypePicture) {
                try {
                    readImageLocally(File(DataStoreConstants.localPictureDir!!.toURI()))
                    localFileAdapter.setEditAble(false)
                    showBottomNavigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                    logStatus.error("Read image from gallery exception found ${e.printStackTrace()}")
                }
            } else if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypeNormal) {
                try {
                    readVideoLocally(File(DataStoreConstants.localVideoDir!!.toURI()))
                    localVideoAdapter.setEditAble(false)
                    showBottomNavigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                    logStatus.error("Read Video(Normal) from gallery exception found ${e.printStackTrace()}")
                }
            } else if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypeEvents) {
                try {
                    readVideoLocally(File(DataStoreConstants.localEventsDir!!.toURI()))
                    localVideoAdapter.setEditAble(false)
                    showBottomNavigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                    logStatus.error("Read Video(Events) from gallery exception found ${e.printStackTrace()}")
                }
            } else if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypeParking) {
                try {
                    readVideoLocally(File(DataStoreConstants.localParkingDir!!.toURI()))
                    localVideoAdapter.setEditAble(false)
                    showBottomNavigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                    logStatus.error("Read Video(Parking) from gallery exception found ${e.printStackTrace()}")
                }
            } else if (switchLocalSelectedValue == DataStoreConstants.galleryFileTypeTimeLapse) {
                try {
                    readVideoLocally(File(DataStoreConstants.localTimeLapseDir!!.toURI()))
                    localVideoAdapter.setEditAble(false)
                    showBottomNavigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                    logStatus.error("Read Video(Timelapse) from gallery exception found ${e.printStackTrace()}")
                }
            }

        }
    }

}
