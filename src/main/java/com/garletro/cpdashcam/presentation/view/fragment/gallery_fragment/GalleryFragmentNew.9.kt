package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Activity
import android.app.ProgressDialog
import android.view.View
import androidx.fragment.app.Fragment
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.video_player.VideoPlayerActivity
import com.garletro.cpdashcam.presentation.view.fragment.galery_adapter.LocalFileAdapter
import com.garletro.cpdashcam.presentation.view.fragment.galery_adapter.LocalVideoAdapter
import com.garletro.cpdashcam.presentation.view.fragment.galery_model.LocalFileModel
import com.garletro.cpdashcam.presentation.view.fragment.galery_model.LocalVideoModel
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.kdownloader.KDownloader
import com.kdownloader.internal.DownloadRequest
import com.ld.dashcam.library.manager.nova.NovaManager
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import org.apache.log4j.Logger

@AndroidEntryPoint
class GalleryFragmentNew : Fragment() {
    internal lateinit var logStatus: Logger
    internal lateinit var manager: NovaManager
    internal lateinit var activity:Activity
        internal var downloadFileSuccessCount = 0
    private lateinit var kotlinDownloader: KDownloader

    private var switchLocalSelectedValue = DataStoreConstants.galleryFileTypeNormal



    private fun downloadNTKFile(downloadFilename: String , pathWhereToSave : String, fileName : String){
        val downloadRequest = kotlinDownloader
                .newRequestBuilder(downloadFilename, pathWhereToSave, fileName)
                        .tag("TAG").build()

        kotlinDownloader.enqueue(downloadRequest,object : DownloadRequest.Listener {
            override fun onStart() {
            }

            override fun onCompleted() {
                downloadFileSuccessCount++
                downloadDialog.setTitle("File downloading ${downloadFileSuccessCount} / ${downFileNameArrayList.size}")
                // This check runs before the index is advanced, so it compares the index of the
                // file that just finished. The success toast and dismissal therefore happen only
                // on that one completion.
                if (downloadFileStartIndex==downFileNameArrayList.size){
                    UITools.displayToast(requireActivity(), requireActivity(), getString(R.string.file_downloaded_success_fully), "success")
                    downloadDialog.dismiss()
                }
                // The index must be advanced before continueToDownload() so the next request picks
                // up the following name instead of repeating this one.
                downloadFileStartIndex=downloadFileStartIndex+1
                continueToDownload()
                // The saved file is handed to the phone gallery at the same path the request was
                // built with, which is where the downloader wrote it.
                if (DataStoreConstants.getFileType==DataStoreConstants.galleryFileTypePicture || DataStoreConstants.getFileType == DataStoreConstants.galleryFileTypeF12F32Photo){
                    saveImageToGallery(requireContext(),
                            "$pathWhereToSave/$fileName",
                            fileName)
                }else{
                    saveVideoToPhoneGallery(requireContext(),
                            "$pathWhereToSave/$fileName",
                            fileName)
                }
            }

            override fun onError(error: String) {
                // A failure is logged and toasted. The success counter and the start index stay
                // where they were.
                logStatus.error("Gallery Fragment ${getString(R.string.file_downloaded_failed)}")
                UITools.displayToast(requireActivity(), requireActivity(), getString(R.string.file_downloaded_failed), "failure")
            }

            override fun onProgress(value: Int) {
                // Progress values from the downloader go straight to the shared dialog, so the bar
                // reflects only the file currently in flight.
                downloadDialog.progress = value
            }

            override fun onPause() {
            }

        })

    }

    private fun downloadFileFromSDCARD(downloadFilename: String, pathWhereToSave : String, fileName: String , downLoadSuccess : Int) {
        // The dialog cannot be cancelled by the user. Only the completion callback below dismisses
        // it.
        val dialog = ProgressDialog(context)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        dialog.setTitle("File downloading ${downFileNameArrayList.size}")
        dialog.setMessage("Please wait")
        dialog.show()

        val downloadRequest = kDownloader
            .newRequestBuilder("http://203.0.113.1$downloadFilename", pathWhereToSave, fileName)
            .tag("TAG")
            .build()
        // Completion dismisses the dialog before saving, so the gallery insert runs with no
        // progress shown.
        kDownloader.enqueue(downloadRequest,
            onProgress = {
                dialog.progress = it
            },
            onCompleted = {
                dialog.dismiss()
                if (DataStoreConstants.getFileType == DataStoreConstants.galleryFileTypePicture || DataStoreConstants.getFileType == DataStoreConstants.galleryFileTypeF12F32Photo) {
                    saveImageToGallery(requireContext(), "$pathWhereToSave/$fileName", fileName)
                } else {
                    saveVideoToPhoneGallery(requireContext(), "$pathWhereToSave/$fileName", fileName)
                }
            })
    }

    /**
     * Only the branch whose type matches runs, and an unknown type changes nothing but the list
     * visibility. A null folder throws at "!!", and that, like any read failure, is caught and
     * only logged, so the list may stay empty.
     */
    private fun readGalleryDataLocally(_localDataFileType: String) {
        val localDataFileType = _localDataFileType
        fragmentGalleryNewBinding.rcvLocalData.visibility = View.VISIBLE
        fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE

        if (localDataFileType == DataStoreConstants.galleryFileTypePicture) {
            try {
                val folder =
                    DataStoreConstants.localPictureDir
                readImageLocally(File(folder.toURI()))
            } catch (e: Exception) {
                logStatus.error("Exception found getting Picture Data ${e.message}")
            }
        }

        if (localDataFileType == DataStoreConstants.galleryFileTypeNormal) {
            try {
                val folder = DataStoreConstants.localVideoDir
                    readVideoLocally(File(folder!!.toURI()))
            } catch (e: Exception) {
                logStatus.error("Exception found getting video normal ${e.message}")
            }
        }
        if (localDataFileType == DataStoreConstants.galleryFileTypeEvents) {
            try {
                val folder = DataStoreConstants.localEventsDir
                readVideoLocally(File(folder!!.toURI()))
            } catch (e: Exception) {
                logStatus.error("Exception found getting video events ${e.message}")
            }
        }
        if (localDataFileType == DataStoreConstants.galleryFileTypeParking) {
            try {
                val folder = DataStoreConstants.localParkingDir
                readVideoLocally(File(folder!!.toURI()))
            } catch (e: Exception) {
                logStatus.error("Exception found getting video onParking ${e.message}")
            }
        }
        if (localDataFileType == DataStoreConstants.galleryFileTypeTimeLapse) {
            try {
                val folder =
                    DataStoreConstants.localTimeLapseDir
                readVideoLocally(File(folder!!.toURI()))
            } catch (e: Exception) {
                logStatus.error("Exception found getting video onTimelapse ${e.message}")
            }
        }
    }

    private fun readImageLocally(root: File) {
        println("Local Tab selected $switchLocalSelectedValue")

        val allImageFile = ArrayList<LocalFileModel>()
        val allFile = ArrayList<File>()
        // listFiles() returns null when root is not a directory or cannot be read. Both null and
        // an empty folder take the "no record" branch.
        val allFiles = root.listFiles()
        if (allFiles != null && allFiles.size > 0) {
            for (f in allFiles) {
                // The suffix match is case-sensitive. ".jpg", ".JPG" and ".mp4" are listed, while
                // ".MP4" or ".jpeg" files are left out.
                if (f.name.endsWith(".jpg") || f.name.endsWith(".mp4") || f.name.endsWith(
                        ".JPG"
                    )
                )
                {
                    allImageFile.add(
                        LocalFileModel(
                            f.absolutePath,
                            0,
                            false
                        )
                    )
                    allFile.add(f.absoluteFile)
                }
            }
            // The count shown is the number of entries in the folder, including ones the filter
            // above skipped.
            fragmentGalleryNewBinding.tvFileCount.text=allFiles.size.toString()+Utility.getLocalSelectedFileType(switchLocalSelectedValue)
            localFileAdapter =
                LocalFileAdapter(allImageFile, object : LocalFileAdapter.LocalFileCheckListener {
                    override fun checkChangeListener(
                        filename: String,
                        isChecked: Boolean,
                        localImageFileModel: LocalFileModel
                    ) {
                        // Any remaining selection keeps the edit section shown and the bottom
                        // navigation hidden. Clearing the last one restores navigation and leaves
                        // edit mode on the adapter.
                        if (isChecked) {
                            localImageArrayList.add(filename)
                            localImageFileModel.isSelected = true
                        } else {
                            localImageFileModel.isSelected = false
                            val iterator = localImageArrayList.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next() == filename) {
                                    iterator.remove()
                                }
                            }
                            if (localImageArrayList.size == 0) {
                                localImageArrayList.clear()
                                showBottomNavigation()
                                localFileAdapter.setEditAble(false)
                            }
                        }

                        if (localImageArrayList.size > 0) {
                            showEditSection()
                            hideBottomNavigation()
                        }
                    }
                })
            fragmentGalleryNewBinding.rcvLocalData.layoutManager = GridLayoutManager(requireActivity(), 3)
            fragmentGalleryNewBinding.rcvLocalData.visibility = View.VISIBLE
            fragmentGalleryNewBinding.rcvLocalData.adapter = localFileAdapter
        } else {
            fragmentGalleryNewBinding.rcvLocalData.visibility = View.GONE
            UITools.displayToast(requireActivity(),requireActivity(),
                getString(R.string.no_record_found_please_check_other_folder),"failure")
            fragmentGalleryNewBinding.tvFileCount.text="0 "+Utility.getLocalSelectedFileType(switchLocalSelectedValue)
        }

    }

    private fun readVideoLocally(rootDirectory: File) {
        println("Local Tab selected $switchLocalSelectedValue")
        val imageList = ArrayList<LocalVideoModel>()
        val videoList = ArrayList<File>()
        val allVideoFile = rootDirectory.listFiles()
        if (allVideoFile != null && allVideoFile.size > 0) {
            for (f in allVideoFile) {

                // The substring match also accepts names that only contain an extension, such as
                // "a.mp4.tmp". Matching is case-sensitive, so ".mov" and ".AVI" are skipped.
                if (f.name.contains(".mp4") || f.name.contains(".MP4") || f.name.contains(
                        ".MOV"
                    ) || f.name.contains(".avi")
                ) {
                    imageList.add(
                        LocalVideoModel(
                            f.absolutePath,
                            0,
                            false
                        )
                    )
                    videoList.add(f.absoluteFile)
                }


            }

            fragmentGalleryNewBinding.tvFileCount.text=allVideoFile.size.toString()+Utility.getLocalSelectedFileType(switchLocalSelectedValue)

            localVideoAdapter = LocalVideoAdapter(
                imageList,
                object : LocalVideoAdapter.LocalVideoCheckBoxListener {
                    override fun checkBoxCheckChange(
                        filename: String,
                        isChecked: Boolean,
                        localVideoModel: LocalVideoModel
                    ) {
                        if (isChecked) {
                            localVideoModel.isSelected = true
                            localImageArrayList.add(filename)
                        } else {
                            localVideoModel.isSelected = false
                            val iterator = localImageArrayList.iterator()
                            while (iterator.hasNext()) {
                                // Removal here matches by substring, unlike the picture listener's
                                // exact match. Unchecking one name also drops any selected path
                                // that contains it.
                                if (iterator.next().contains(filename)) {
                                    iterator.remove()
                                }
                            }
                            if (localImageArrayList.size == 0) {
                                localImageArrayList.clear()
                                showBottomNavigation()
                                localVideoAdapter.setEditAble(false)
                            }
                        }

                        if (localImageArrayList.size > 0) {
                            showEditSection()
                            hideBottomNavigation()
                        }

                    }

                    override fun onItemClick(filename: String) {
                        // The player reads the path from this shared field, so it must be set
                        // before the activity is started.
                        DataStoreConstants.videoPlayPath = filename
                        UITools.switchActivity(
                            requireActivity(),
                            VideoPlayerActivity::class.java,
                            false
                        )
                    }
                })
            fragmentGalleryNewBinding.rcvLocalData.layoutManager = GridLayoutManager(requireActivity(), 3)
            fragmentGalleryNewBinding.rcvLocalData.visibility = View.VISIBLE
            fragmentGalleryNewBinding.rcvLocalData.adapter = localVideoAdapter
        } else {
            fragmentGalleryNewBinding.tvFileCount.text="0 "+Utility.getLocalSelectedFileType(switchLocalSelectedValue)
            UITools.displayToast(requireActivity(),requireActivity(),
                getString(R.string.no_record_found_please_check_other_folder),"failure")
            fragmentGalleryNewBinding.rcvLocalData.visibility = View.GONE
        }
    }

    /**
     * Returns the text before the first space of each time, with duplicates removed and first-seen
     * order kept. For times "a 1", "a 2" and "b 3" the result is ["a", "b"]. A time with no space
     * is kept whole.
     */
    private fun groupByDateNew(dateList: List<DvrFile>): List<String> {
        return dateList.map { e ->
            e.time.split(" ")[0]
        }.distinct()
    }



}
