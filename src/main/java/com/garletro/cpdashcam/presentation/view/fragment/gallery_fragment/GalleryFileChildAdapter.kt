/*
 * Binds a list of DvrFile entries into gallery grid rows. For each row it decides how to load the
 * thumbnail and what to open on tap, based on which camera connection status Utility reports and
 * on the global DataStoreConstants.getFileType. onCreateViewHolder inflates the row and captures
 * the Context that every later status check reads, so it runs before any bind. onBindViewHolder
 * loads the image with Picasso, Glide or HttpGetVideoThumbUtil. It also sets a tap handler that
 * writes a source path into DataStoreConstants before starting a viewer activity, and it wires the
 * checkbox, which mirrors selection into DvrFile.isSelected and reports each change through
 * FileCheckInterface.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.view.activity.PlaybackX21PlayerActivity
import com.garletro.cpdashcam.presentation.view.activity.display_photo.DisplayPhotoActivity
import com.garletro.cpdashcam.presentation.view.activity.video_player.VideoPlayerActivity
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.ld.dashcam.library.utils.HttpGetVideoThumbUtil
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.io.File

/**
 * itemList is only read by index and its size, never changed here. isEditMode is a val, so showing
 * or hiding the checkboxes for every row means building a new adapter with the other value.
 */
class GalleryFileChildAdapter(
    private val itemList: List<DvrFile>,
    private val isEditMode: Boolean,
    private val checkInterface: FileCheckInterface
) :
    RecyclerView.Adapter<GalleryFileChildAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder from the parent view. Reading it before any view holder has
     * been created throws UninitializedPropertyAccessException, and every status check below reads
     * it.
     */
    lateinit var context: Context
    /**
     * Shared by all rows. Only the DVR branch of onBindViewHolder reassigns it; the NovaTek, Jeli
     * and X21 branches use whatever value was last set, starting from the picture placeholder.
     */
    var placeHolderId = R.mipmap.placeholder_img
    /**
     * Prefix that the DVR branch concatenates directly with fileItem.name. It is rewritten on
     * every DVR bind, so its value depends on the file type of the most recent bind.
     */
    var imageBaseUrl: String = ""

    /**
     * Looks up the row's views once, when the holder is created. thumbTarget keeps the Glide
     * target of this holder's last F12F32 load so the next bind can clear it first.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val galleryImage: ImageView = itemView.findViewById(R.id.galleryImage)
        val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val onDemandIcon: ImageView = itemView.findViewById(R.id.onDemandIcon)
        var thumbTarget: CustomTarget<Bitmap>? = null
    }


    /**
     * Callback to the owner for checkbox changes. The filename it receives is attr or name
     * depending on connection and file type; for F12F32 with a non-picture file type it is the
     * part of attr before the first '?'.
     */
    interface FileCheckInterface {

        fun checkBoxChangeListener(itemPosition: Int, filename: String, isChecked: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_gallery_file, parent, false)
        // Kept for the connection-status checks in onBindViewHolder and in the tap handler, which
        // both pass it to Utility.
        context = parent.context
        return ViewHolder(view)
    }

    /**
     * Holders are recycled, so every bind replaces the image request, the tap handler and the
     * checkbox listener for the new position. The statuses are checked in order DVR, NovaTek,
     * Jeli, X21, F12F32, and the first true one wins. If none is true, no image load starts and
     * nothing here changes the progress bar. The listeners capture position as it is at bind time.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val fileItem = itemList[position]
        fileItem.attr

            if (Utility.getDVRConnectionStatus(context)) {

                if (DataStoreConstants.getFileType == "Picture") {
                    placeHolderId = R.mipmap.placeholder_img
                    imageBaseUrl = "http://192.72.1.1"


                } else {
                    imageBaseUrl = "http://192.72.1.1/thumb"
                    placeHolderId = R.mipmap.placeholder_video
                    // on demand image on gallery folder
                    if (DataStoreConstants.getFileType.equals("Normal", ignoreCase = true)) {
                        if (fileItem.keyEvent == "1"){
                            holder.onDemandIcon.visibility = View.VISIBLE
                        }else{
                            holder.onDemandIcon.visibility = View.INVISIBLE
                        }
                    }
                }


                // Picasso shows placeholderId until the request ends. Both success and error hide
                // the progress bar, so the spinner stops either way.
                Picasso.get().load(imageBaseUrl + fileItem.name)
                    .fit()
                    .placeholder(placeHolderId)
                    .into(holder.galleryImage,
                        object : Callback {
                            override fun onSuccess() {
                                holder.progressBar.visibility = View.GONE
                            }

                            override fun onError(e: Exception?) {
                                holder.progressBar.visibility = View.GONE
                            }
                        }
                    )


            }
        else if (Utility.getNovaTekConnectionStatus(context)) {
            // For NovaTek, fileItem.name is passed as the whole load source, so it must already be
            // a full URI that Picasso can load.
            Picasso.get().load(fileItem.name)
                .fit()
                .placeholder(placeHolderId)
                .into(holder.galleryImage, object : Callback {
                    override fun onSuccess() {

                        holder.progressBar.visibility = View.GONE
                    }

                    override fun onError(e: Exception?) {
                        holder.progressBar.visibility = View.GONE
                    }
                })

        } else if (Utility.getJeliConnectionStatus(context)) {
            // For Jeli, pictures go through Picasso like NovaTek. Other file types fetch a video
            // thumbnail with HttpGetVideoThumbUtil, passing fileItem.name as both of the task's
            // first two arguments.
            if (DataStoreConstants.getFileType == DataStoreConstants.galleryFileTypePicture) {
                Picasso.get().load(fileItem.name)
                    .fit()
                    .placeholder(placeHolderId)
                    .into(holder.galleryImage,
                        object : Callback {
                            override fun onSuccess() {
                                holder.progressBar.visibility = View.GONE
                            }

                            override fun onError(e: Exception?) {
                                holder.progressBar.visibility = View.GONE
                            }
                        }
                    )
            } else {

                try {
                    // onComplete applies the bitmap through galleryImage.post, which queues the
                    // work on the view's UI thread. onFailed only hides the progress bar and
                    // leaves the current image in place.
                    HttpGetVideoThumbUtil.ImageLoaderTask(
                        fileItem.name,
                        fileItem.name,
                        object : HttpGetVideoThumbUtil.OnImageLoaderListener {
                            override fun onStart() {
                            }

                            override fun onComplete(loadedImage: Bitmap) {
                                try {
                                    holder.galleryImage.post {
                                        holder.galleryImage.setImageBitmap(loadedImage)
                                        holder.progressBar.visibility = View.GONE

                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }

                            }

                            override fun onFailed() {
                                try {
                                    holder.progressBar.visibility = View.GONE
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }).start()

                } catch (e: Exception) {
                    // If the task cannot be built or started, the message is printed and the
                    // spinner hidden instead of letting the exception leave onBindViewHolder.
                    println(e.message)
                    holder.progressBar.visibility = View.GONE
                }


            }
        } else if (Utility.getX21ConnectionStatus(context)) {
            try {
                // For X21, fileItem.name is treated as a local file path and loaded from disk.
                Picasso.get().load(File(fileItem.name))
                    .fit()
                    .placeholder(placeHolderId)
                    .into(holder.galleryImage, object : Callback {
                        override fun onSuccess() {

                            holder.progressBar.visibility = View.GONE
                        }

                        override fun onError(e: Exception?) {
                            holder.progressBar.visibility = View.GONE
                        }
                    })
            } catch (e: Exception) {
                e.message
            }
        } else if (Utility.getF12F32ConnectionStatus(context)) {

            // Cancels this holder's previous Glide request before starting a new one, so an older
            // load cannot deliver its bitmap into the reused row. A fresh holder passes a null
            // target here, which Glide's clear accepts.
            Glide.with(holder.itemView.context).clear(holder.thumbTarget)

            // Set visible before the load; onResourceReady or onLoadCleared hides it again.
            holder.progressBar.visibility = View.VISIBLE

            try {
                // F12F32 thumbnails load from fileItem.attr, not name. The returned target is
                // stored so the next bind of this holder can clear it.
                holder.thumbTarget = Glide.with(holder.itemView.context)
                    .asBitmap()
                    .load(fileItem.attr)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            holder.galleryImage.setImageBitmap(resource)
                            holder.progressBar.visibility = View.GONE

                        }

                        // Glide calls this when the request is cleared and may reuse the bitmap, so
                        // it is taken off the view; hiding the bar keeps it from staying visible.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            holder.galleryImage.setImageDrawable(placeholder)
                            holder.progressBar.visibility = View.GONE
                        }
                    })
            } catch (e: Exception) {
                e.message
            }
        }

        // The handler checks connection status again at tap time, not bind time. Viewer activities
        // get their source from DataStoreConstants fields rather than intent extras; the X21 video
        // player is the one exception.
        holder.galleryImage.setOnClickListener {

            if (Utility.getDVRConnectionStatus(context)) {
                if (DataStoreConstants.getFileType == DataStoreConstants.galleryFileTypePicture) {
                    // DVR photos use the same host prefix as the thumbnail load, while DVR videos
                    // pass the bare name as the play path.
                    DataStoreConstants.photoViewPath = "http://192.72.1.1" + fileItem.name
                    println(DataStoreConstants.photoViewPath)
                    val intent =
                        Intent(holder.galleryImage.context, DisplayPhotoActivity::class.java)
                    holder.galleryImage.context.startActivity(intent)
                } else {
                    DataStoreConstants.videoPlayPath = fileItem.name
                    val intent =
                        Intent(holder.galleryImage.context, VideoPlayerActivity::class.java)
                    holder.galleryImage.context.startActivity(intent)
                }
            }
            else if (Utility.getNovaTekConnectionStatus(context)) {
                if (DataStoreConstants.getFileType == DataStoreConstants.galleryFileTypePicture) {

                    DataStoreConstants.photoViewPath = fileItem.name
                    val intent =
                        Intent(holder.galleryImage.context, DisplayPhotoActivity::class.java)
                    holder.galleryImage.context.startActivity(intent)
                } else {
                    // NovaTek and Jeli show photos from name but play videos from attr, so entries
                    // of both types need both fields filled in.
                    DataStoreConstants.videoPlayPath = fileItem.attr
                    val intent =
                        Intent(holder.galleryImage.context, VideoPlayerActivity::class.java)
                    holder.galleryImage.context.startActivity(intent)
                }
            } else if (Utility.getJeliConnectionStatus(context)) {
                if (DataStoreConstants.getFileType == DataStoreConstants.galleryFileTypePicture) {

                    DataStoreConstants.photoViewPath = fileItem.name
                    val intent =
                        Intent(holder.galleryImage.context, DisplayPhotoActivity::class.java)
                    holder.galleryImage.context.startActivity(intent)
                } else {
                    DataStoreConstants.videoPlayPath = fileItem.attr
                    val intent =
                        Intent(holder.galleryImage.context, VideoPlayerActivity::class.java)
                    holder.galleryImage.context.startActivity(intent)
                }
            } else if (Utility.getX21ConnectionStatus(context)) {

           // X21 also treats the literal file type "Pic" as a picture.
           if (DataStoreConstants.getFileType == DataStoreConstants.galleryFileTypePicture || DataStoreConstants.getFileType == "Pic") {
                    DataStoreConstants.photoViewPath = fileItem.name
                    val intent =
                        Intent(holder.galleryImage.context, DisplayPhotoActivity::class.java)
                    holder.galleryImage.context.startActivity(intent)
                } else {
                    // The X21 player gets the bind-time row index and attr as extras, and it is
                    // started through ActivityUtils rather than through the view's context.
                    val intent = Intent(context, PlaybackX21PlayerActivity::class.java)
                    intent.putExtra("fileIndex", position)
                    intent.putExtra("fileName", fileItem.attr)
                    ActivityUtils.startActivity(intent)
                }
            } else if (Utility.getF12F32ConnectionStatus(context)) {
                if (DataStoreConstants.getFileType == DataStoreConstants.galleryFileTypePicture || DataStoreConstants.getFileType == DataStoreConstants.galleryFileTypeF12F32Photo) {
                    // For F12F32 photos, attr is cut down to its Snapshots URL. If extractUrl
                    // returns null, calling toString on it stores the text "null" as the photo
                    // path.
                    DataStoreConstants.photoViewPath = extractUrl(fileItem.attr).toString()
                    val intent =
                        Intent(holder.galleryImage.context, DisplayPhotoActivity::class.java)
                    holder.galleryImage.context.startActivity(intent)
                } else {
                    DataStoreConstants.videoPlayPath = fileItem.attr
                    val intent =
                        Intent(holder.galleryImage.context, VideoPlayerActivity::class.java)
                    holder.galleryImage.context.startActivity(intent)
                }
            }
        }

        // The listener is detached before isChecked is set, so restoring the saved selection does
        // not fire the listener left over from a previous bind and report a change. The tint is
        // red when the item is selected and white otherwise.
        if (isEditMode) {
            holder.checkBox.visibility = View.VISIBLE
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = fileItem.isSelected
            holder.checkBox.buttonTintList =
                ColorStateList.valueOf(Color.parseColor(if (fileItem.isSelected) "#ed2d39" else "#FFFFFF"))
        } else {
            // Outside edit mode the box is hidden, unchecked and tinted white.
            holder.checkBox.visibility = View.GONE
            holder.checkBox.isChecked = false
            holder.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))

        }

        // Every path below updates the tint and isSelected the same way and differs only in the
        // filename it reports. For the picture type, X21 reports attr and everything else reports
        // name. For other types, F12F32 reports attr cut at the first '?' and the rest report attr
        // whole. The file type and connection status are read when the box changes, not when it
        // was bound.
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->


            if (DataStoreConstants.getFileType == DataStoreConstants.galleryFileTypePicture) {
                if (Utility.getX21ConnectionStatus(context)) {
                    if (isChecked) {
                        holder.checkBox.buttonTintList =
                            ColorStateList.valueOf(Color.parseColor("#ed2d39"))
                        fileItem.isSelected = true



                        checkInterface.checkBoxChangeListener(position, fileItem.attr, true)

                    } else {
                        holder.checkBox.buttonTintList =
                            ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                        fileItem.isSelected = false

                        checkInterface.checkBoxChangeListener(position, fileItem.attr, false)

                    }
                } else {
                    if (isChecked) {
                        holder.checkBox.buttonTintList =
                            ColorStateList.valueOf(Color.parseColor("#ed2d39"))
                        fileItem.isSelected = true

                        checkInterface.checkBoxChangeListener(position, fileItem.name, true)

                    } else {
                        holder.checkBox.buttonTintList =
                            ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                        fileItem.isSelected = false

                        checkInterface.checkBoxChangeListener(position, fileItem.name, false)

                    }
                }
            } else {
                if (Utility.getF12F32ConnectionStatus(context)) {
                    if (isChecked) {
                        //change colour
                        holder.checkBox.buttonTintList =
                            ColorStateList.valueOf(Color.parseColor("#ed2d39"))
                        fileItem.isSelected = true


                        // substringBefore returns the whole string when there is no '?'. For
                        // example, "/v/a.mp4?s=1" is reported as "/v/a.mp4".
                        checkInterface.checkBoxChangeListener(
                            position,
                            fileItem.attr.substringBefore("?"),
                            true
                        )

                    } else {
                        holder.checkBox.buttonTintList =
                            ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                        fileItem.isSelected = false

                        checkInterface.checkBoxChangeListener(
                            position,
                            fileItem.attr.substringBefore("?"),
                            false
                        )

                    }
                } else if (Utility.getX21ConnectionStatus(context)) {
                    if (isChecked) {
                        //change colour
                        holder.checkBox.buttonTintList =
                            ColorStateList.valueOf(Color.parseColor("#ed2d39"))
                        fileItem.isSelected = true

                        checkInterface.checkBoxChangeListener(position, fileItem.attr, true)

                    } else {
                        holder.checkBox.buttonTintList =
                            ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                        fileItem.isSelected = false

                        checkInterface.checkBoxChangeListener(position, fileItem.attr, false)

                    }
                } else {
                    if (isChecked) {
                        //change colour
                        holder.checkBox.buttonTintList =
                            ColorStateList.valueOf(Color.parseColor("#ed2d39"))
                        fileItem.isSelected = true

                        checkInterface.checkBoxChangeListener(position, fileItem.attr, true)

                    } else {
                        holder.checkBox.buttonTintList =
                            ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                        fileItem.isSelected = false

                        checkInterface.checkBoxChangeListener(position, fileItem.attr, false)

                    }
                }
            }
        }


    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    private fun extractUrl(input: String): String? {
        // Define a regular expression pattern to match the URL
        val pattern =
            "(http://\\d+\\.\\d+\\.\\d+\\.\\d+/Snapshots/[^?]+)".toRegex()
        val matchResult = pattern.find(input)

        // Return the extracted URL if a match is found, otherwise null
        return matchResult?.value
    }
}
