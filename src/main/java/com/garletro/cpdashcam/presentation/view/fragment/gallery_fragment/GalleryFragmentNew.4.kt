package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.fragment.galery_adapter.LocalFileCategoryAdapter
import com.garletro.cpdashcam.presentation.view.fragment.galery_adapter.SDCardCategoryAdapter
import com.garletro.cpdashcam.presentation.view.fragment.galery_model.LocalFileCategoryModel
import com.garletro.cpdashcam.presentation.view.fragment.galery_model.SDCardCategoryModel
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class GalleryFragmentNew : Hilt_GalleryFragmentNew() {
  lateinit var activity: Activity
  lateinit var x21FileType: String

  private lateinit var sdCardCategoryName: Array<String>

  private lateinit var localCategoryName: Array<String>

  var x21FileListJsonArray: JSONArray? = null

  var f12F32JsonObjcet: JSONObject? = null

  private var isF12F32SdCardAvailable: Boolean = false
  private var isNovaTekSDCardAvailable: Boolean = false

  // Builds the horizontal SD card category list; each category loads its files from the connected camera.
  private fun bindSdCardCategoryData() {
    val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
    fragmentGalleryNewBinding.rcvSdCardDataCategory.setLayoutManager(layoutManager)

    val categoryArraylist = ArrayList<SDCardCategoryModel>()
    for (i in sdCardCategoryName.indices) {
      categoryArraylist.add(SDCardCategoryModel(sdCardCategoryName[i], i))
    }
    sdCardCategoryAdapter = SDCardCategoryAdapter(
      categoryArraylist,
      object : SDCardCategoryAdapter.CategoryClick {
        override fun getCategoryClick(categoryName: String, catId: Int) {
          when (catId) {
            0 -> {
              // The SD card check only applies to NovaTek and F12F32 connections. Returning here
              // leaves the current list and file type as they were.
              if (Utility.getNovaTekConnectionStatus(requireContext()) && !isNovaTekSDCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              if (Utility.getF12F32ConnectionStatus(requireContext()) && !isF12F32SdCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }

              // Clear the shared lists before loading so files from the previously selected
              // category don't mix into the new one.
              downFileNameArrayList.clear()
              showBottomNavigation()
              DataStoreConstants.galleryFileListList.clear()
              // This is the default picture type. The X21 and F12F32 branches below overwrite it
              // with their own value.
              DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypePicture

              // Only the first matching connection is used, so DVR takes priority over NovaTek,
              // Jeli, X21 and F12F32.
              if (Utility.getDVRConnectionStatus(requireContext())) {
                setFROM(0)
                setShowLoading(true)
                callSDCardFileAPI()
              } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                getPictureDataFromNovaTek()
              } else if (Utility.getJeliConnectionStatus(requireContext())) {
                getPictureDataFromJelie()
              } else if (Utility.getX21ConnectionStatus(requireContext())) {
                // X21 uses the literal "Pic" for both fields instead of galleryFileTypePicture.
                // Keep the two in step.
                x21FileType = "Pic"
                DataStoreConstants.getFileType = "Pic"
                // X21 pictures come from the cached x21FileListJsonArray and no new request is
                // made. A null or empty array shows a failure toast.
                if (x21FileListJsonArray != null && x21FileListJsonArray!!.length() > 0) {
                  processX21GalleryData(x21FileListJsonArray!!, x21FileType, false)
                } else {
                  UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.something_went_wrong),
                    "failure"
                  )
                }
              } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                // F12F32 pictures come from the cached f12F32JsonObjcet. If it was never filled, a
                // failure toast is shown.
                if (f12F32JsonObjcet != null) {
                  DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeF12F32Photo
                  processF12F32GalleryData(
                    f12F32JsonObjcet!!,
                    DataStoreConstants.getFileType, true
                  )
                } else {
                  UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.something_went_wrong),
                    "failure"
                  )
                }
              }
            }

            1 -> {
              // Same SD card guard as category 0. It has to run before any shared state is
              // cleared.
              if (Utility.getNovaTekConnectionStatus(requireContext()) && !isNovaTekSDCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              if (Utility.getF12F32ConnectionStatus(requireContext()) && !isF12F32SdCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              // Unlike category 0, the file type is set before the lists are cleared. Each loader
              // below reads getFileType.
              DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeNormal
              downFileNameArrayList.clear()
              showBottomNavigation()
              DataStoreConstants.galleryFileListList.clear()
              getNormalVideo()
            }

            // Category 2 is events, 3 is parking and 4 is time-lapse, in that order. Each is
            // guarded and reset the same way as category 1.
            2 -> {
              if (Utility.getNovaTekConnectionStatus(requireContext()) && !isNovaTekSDCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              if (Utility.getF12F32ConnectionStatus(requireContext()) && !isF12F32SdCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeEvents
              downFileNameArrayList.clear()
              showBottomNavigation()
              DataStoreConstants.galleryFileListList.clear()
              getEventsVideo()
            }

            3 -> {
              if (Utility.getNovaTekConnectionStatus(requireContext()) && !isNovaTekSDCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              if (Utility.getF12F32ConnectionStatus(requireContext()) && !isF12F32SdCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeParking
              downFileNameArrayList.clear()
              showBottomNavigation()
              DataStoreConstants.galleryFileListList.clear()
              getParkingVideo()
            }

            4 -> {
              if (Utility.getNovaTekConnectionStatus(requireContext()) && !isNovaTekSDCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              if (Utility.getF12F32ConnectionStatus(requireContext()) && !isF12F32SdCardAvailable) {
                UITools.displayToast(requireContext(), requireActivity(), "Please Insert SD Card.", "warning")
                return
              }
              DataStoreConstants.getFileType = DataStoreConstants.galleryFileTypeTimeLapse
              downFileNameArrayList.clear()
              showBottomNavigation()
              DataStoreConstants.galleryFileListList.clear()
              getTimeLapseVideo()
            }
          }
        }
      })
    fragmentGalleryNewBinding.rcvSdCardDataCategory.setAdapter(sdCardCategoryAdapter)
  }

  // Builds the horizontal local file category list; each category reads the files saved on the phone.
  private fun bindLocalCategoryData() {
    val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
    fragmentGalleryNewBinding.rcvLocalCategory.setLayoutManager(layoutManager)

    // Each model's id is its array index, and getLocalCategoryClick relies on that.
    val categoryArraylist = ArrayList<LocalFileCategoryModel>()
    for (i in localCategoryName.indices) {
      categoryArraylist.add(LocalFileCategoryModel(localCategoryName[i], i))
    }

    localFileCategoryAdapter = LocalFileCategoryAdapter(
      categoryArraylist,
      object : LocalFileCategoryAdapter.LocalFileCategoryClick {
        override fun getLocalCategoryClick(categoryName: String, localFileCatId: Int) {
          // localFileCatId is the position in localCategoryName. Ids outside 0..4 do nothing.
          // Local browsing has no SD card check and doesn't clear downFileNameArrayList.
          when (localFileCatId) {
            0 -> {
              // switchLocalSelectedValue is set before reading so it always names the type that
              // readGalleryDataLocally was given.
              switchLocalSelectedValue = DataStoreConstants.galleryFileTypePicture
              showBottomNavigation()
              readGalleryDataLocally(DataStoreConstants.galleryFileTypePicture)
            }

            1 -> {
              switchLocalSelectedValue = DataStoreConstants.galleryFileTypeNormal
              showBottomNavigation()
              readGalleryDataLocally(DataStoreConstants.galleryFileTypeNormal)
            }

            2 -> {
              switchLocalSelectedValue = DataStoreConstants.galleryFileTypeEvents
              showBottomNavigation()
              readGalleryDataLocally(DataStoreConstants.galleryFileTypeEvents)
            }

            3 -> {
              switchLocalSelectedValue = DataStoreConstants.galleryFileTypeParking
              showBottomNavigation()
              readGalleryDataLocally(DataStoreConstants.galleryFileTypeParking)
            }

            4 -> {
              switchLocalSelectedValue = DataStoreConstants.galleryFileTypeTimeLapse
              showBottomNavigation()
              readGalleryDataLocally(DataStoreConstants.galleryFileTypeTimeLapse)
            }
          }
        }
      })
    fragmentGalleryNewBinding.rcvLocalCategory.setAdapter(localFileCategoryAdapter)
  }

}
