package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.Constants
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.UITools
import com.kdownloader.KDownloader
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

@AndroidEntryPoint
class GalleryFragmentNew : Fragment() {
    private var isShowLoading = false
    private var FROM = 0

    internal var downloadFileSuccessCount = 0

    private var downloadFileStartIndex = 0
    private lateinit var kotlinDownloader: KDownloader
    var downloadItemCount = 0
    lateinit var activity: Activity


    object ApiClient {
        /**
         * Built once, on first use. The base URL takes Constants.ipAddress at that moment, so
         * later changes to it do not reach this client.
         */
        val apiService: ApiService by lazy {
            Retrofit.Builder()
                .baseUrl("http://${Constants.ipAddress}")
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
    }
    /**
     * Each delete request is only queued here. The check below passes as soon as every request has
     * been queued, not when the card has answered, and the callbacks ignore both success and
     * failure.
     */
    fun deleteFileFromSDCard() {
        Progress.start(requireActivity())
        var pos = 0
        for (fileName in downLoadDeleteFileArrayList) {
            pos++

            ApiClient.apiService.deleteFile("del", fileName).enqueue(
                object : Callback<String?> {
                    override fun onResponse(
                        call: Call<String?>,
                        response: Response<String?>
                    ) {
                    }

                    override fun onFailure(call: Call<String?>, t: Throwable) {
                    }
                }
            )
        }

        // pos counts loop passes, so this always holds once the loop ends, including for an empty
        // list, where 0 == 0.
        if (downLoadDeleteFileArrayList.size == pos) {
            Progress.stop()
            UITools.displayToast(
                requireActivity(),
                requireActivity(),
                getString(R.string.file_deleted_success_fully),
                "success"
            )
            parentAdapter.setEditAble(false)
            downLoadDeleteFileArrayList.clear()

            // Handler() binds to the calling thread's Looper, so the reload runs on that thread
            // 2000 ms after the toast.
            Handler().postDelayed({
                // Clear the existing list before reloading it from the SD card
                DataStoreConstants.galleryFileListList.clear()
                // Reload from the first entry
                FROM = 0
                isShowLoading = true
                callSDCardFileAPI()
                showBottomNavigation()
            }, 2000)
        }
    }


    fun downLoadFileFromSDCard(){
        // The counter is 1-based so the dialog title starts at "1 / n".
        downloadFileSuccessCount = 1
        // Only the first connection check that passes runs, so the order of these checks decides
        // which branch a device gets.
        if (Utility.getDVRConnectionStatus(requireContext())) {
            val downLoadPathDir = DataStoreConstants.localPictureDir
            for (fileName in downFileNameArrayList) {
                // This is not reset here, so it keeps growing across calls.
                downloadItemCount++
                val fileNameToSave = fileName.substring(fileName.lastIndexOf("/") + 1)
                val pathOFFile = downLoadPathDir.toString()
                downloadFileFromSDCARD(fileName,pathOFFile,fileNameToSave,downFileNameArrayList.size)
            }
        } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
            // A new downloader is created on each call, so Cancel only stops downloads started by
            // this instance.
            kotlinDownloader =
                KDownloader.create(requireActivity())

            downloadFileSuccessCount = 1
            // The dialog can't be dismissed by back or an outside touch, so Cancel is the only way
            // out while files download.
            downloadDialog.setCancelable(false)
            downloadDialog.setCanceledOnTouchOutside(false)
            downloadDialog.setProgressStyle(1)
            downloadDialog.setTitle("File downloading " + downloadFileSuccessCount + " / " + downFileNameArrayList.size)
            downloadDialog.setMessage("Please wait...")

            downloadDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel)
            ) { dialog, which ->

                kotlinDownloader.cancelAll()

                dialog.cancel()
                downloadDialog.dismiss()
                // Emptying the list also leaves nothing for continueToDownload to pick up.
                downFileNameArrayList.clear()         // clear download doc Name array
                showBottomNavigation()
                parentAdapter.setEditAble(false)
                showCancelledToast()

            }

            downloadDialog.show()
            // Downloads start again from the first selected file.
            downloadFileStartIndex = 0
            continueToDownload()

        } else if (Utility.getJeliConnectionStatus(requireContext())) {
            kotlinDownloader =
                KDownloader.create(requireActivity())

            downloadFileSuccessCount = 1
            downloadDialog.setCancelable(false)
            downloadDialog.setCanceledOnTouchOutside(false)
            downloadDialog.setProgressStyle(1)
            downloadDialog.setTitle("File downloading " + downloadFileSuccessCount + " / " + downFileNameArrayList.size)
            downloadDialog.setMessage("Please wait...")

            downloadDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel)
            ) { dialog, which ->

                kotlinDownloader.cancelAll()

                dialog.cancel()
                downloadDialog.dismiss()
                downFileNameArrayList.clear()         // clear download doc Name array
                showBottomNavigation()
                parentAdapter.setEditAble(false)
                showCancelledToast()

            }
            downloadDialog.show()
            downloadFileStartIndex = 0
            continueToDownload()
        }
        else if (Utility.getX21ConnectionStatus(requireContext())) {
            kotlinDownloader =
                KDownloader.create(requireActivity())
            // This sets the title so it shows the first file before any download finishes.
            downloadFileSuccessCount = 1
            downloadDialog.setCancelable(false)
            downloadDialog.setCanceledOnTouchOutside(false)
            downloadDialog.setProgressStyle(1)
            downloadDialog.setTitle("File downloading " + downloadFileSuccessCount + " / " + downFileNameArrayList.size)
            downloadDialog.setMessage("Please wait...")

            downloadDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel)
            ) { dialog, which ->

                lifecycleScope.launch(Dispatchers.IO) {
                }

                dialog.cancel()
                downloadDialog.dismiss()
                downFileNameArrayList.clear()         // clear download doc Name array
                showBottomNavigation()
                parentAdapter.setEditAble(false)
                showCancelledToast()

            }

            downloadDialog.show()
            downloadFileStartIndex = 0
            continueToDownload()

        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
            kotlinDownloader =
                KDownloader.create(requireActivity())

            downloadFileSuccessCount = 1
            downloadDialog.setCancelable(false)
            downloadDialog.setCanceledOnTouchOutside(false)
            downloadDialog.setProgressStyle(1)
            downloadDialog.setTitle("File downloading " + downloadFileSuccessCount + " / " + downFileNameArrayList.size)
            downloadDialog.setMessage("Please wait...")

            downloadDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel)
            ) { dialog, which ->

                kotlinDownloader.cancelAll()

                dialog.cancel()
                downloadDialog.dismiss()
                downFileNameArrayList.clear()         // clear download doc Name array
                showBottomNavigation()
                parentAdapter.setEditAble(false)
                showCancelledToast()

            }
            downloadDialog.show()
            downloadFileStartIndex = 0
            continueToDownload()
        }
    }





}
