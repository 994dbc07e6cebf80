/*
 * Shows one photo full-screen, taking its location from the shared
 * DataStoreConstants.photoViewPath, which must be set before this activity starts. onCreate first
 * derives the title from the path's last segment, then picks how Picasso loads the image. The
 * image is loaded as a local File when the local gallery tab is selected or the X21 connection
 * status is true, and as a URI string otherwise. Each load callback hides the progress bar.
 */
package com.garletro.cpdashcam.presentation.view.activity.display_photo

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.databinding.DisplayPhotoActivityBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import org.apache.log4j.Logger

@AndroidEntryPoint
class DisplayPhotoActivity : Hilt_DisplayPhotoActivity() {
    private lateinit var displayPhotoActivityBinding: DisplayPhotoActivityBinding

    @Inject
    lateinit var logHelper: LogHelper
    /**
     * Nullable until onCreate assigns it from the injected logHelper.
     */
    private var logStatus: Logger? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        logStatus = logHelper.getLogger("Display Photo Activity")
        displayPhotoActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.display_photo_activity)

        displayPhotoActivityBinding.back.setOnClickListener {
            finish()
        }
        if (Utility.getF12F32ConnectionStatus(this)) {
            // For an F12/F32 connection the query part is removed: "/DCIM/a.jpg?size=1" becomes
            // "a.jpg?size=1", then "a.jpg". A path with no "/" is kept whole.
            var split = DataStoreConstants.photoViewPath.substringAfterLast("/")
            split = split.substringBefore("?")
            println(split)
            displayPhotoActivityBinding.titleName.text = split
        } else {
            // This branch keeps any query text. lastIndexOf returns -1 when there is no "/", so +1
            // gives 0 and the whole path becomes the title.
            var photoName =
                DataStoreConstants.photoViewPath.substring(DataStoreConstants.photoViewPath.lastIndexOf("/") + 1)
            displayPhotoActivityBinding.titleName.text = photoName
        }
        // The local gallery tab means photoViewPath is a file on the device, so it is wrapped in
        // File.
        if (DataStoreConstants.galleryDataTabSelected == DataStoreConstants.gallerySwitcLocal) {
            Picasso.get().load(File(DataStoreConstants.photoViewPath))
                .into(
                    displayPhotoActivityBinding.photoViwer,
                    object : Callback {
                        override fun onSuccess() {
                            displayPhotoActivityBinding.progressBar.visibility = View.GONE
                        }

                        // The progress bar is hidden on failure as well, so the spinner never
                        // stays after a load ends.
                        override fun onError(e: Exception) {
                            displayPhotoActivityBinding.progressBar.visibility = View.GONE
                        }
                    })
        } else {
            if (Utility.getX21ConnectionStatus(this)) {

                Picasso.get().load(java.io.File(DataStoreConstants.photoViewPath))
                    .into(displayPhotoActivityBinding.photoViwer, object : Callback {
                        override fun onSuccess() {
                            displayPhotoActivityBinding.progressBar.visibility = View.GONE
                        }

                        override fun onError(e: Exception) {
                            displayPhotoActivityBinding.progressBar.visibility = View.GONE
                        }
                    })

            } else {
                // The plain string is parsed by Picasso as a URI, which supports remote paths.
                Picasso.get().load(DataStoreConstants.photoViewPath)
                    .into(
                        displayPhotoActivityBinding.photoViwer,
                        object : Callback {
                            override fun onSuccess() {
                                displayPhotoActivityBinding.progressBar.visibility = View.GONE
                            }

                            override fun onError(e: Exception) {
                                displayPhotoActivityBinding.progressBar.visibility = View.GONE
                            }
                        })
            }

        }
    }
}
