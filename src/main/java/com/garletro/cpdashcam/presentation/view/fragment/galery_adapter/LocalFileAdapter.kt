/*
 * Shows local image files as thumbnails loaded by Picasso from each LocalFileModel's path, each
 * with a checkbox that is visible only in edit mode. Selection lives in the models' isSelected
 * flags: binding reads them, selectAllItem writes them and getAllCheckedItem collects the selected
 * file names. Checkbox toggles go to the LocalFileCheckListener. A thumbnail tap stores its path
 * in DataStoreConstants.photoViewPath before starting DisplayPhotoActivity.
 */
package com.garletro.cpdashcam.presentation.view.fragment.galery_adapter

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.view.activity.display_photo.DisplayPhotoActivity
import com.garletro.cpdashcam.presentation.view.fragment.galery_model.LocalFileModel
import com.squareup.picasso.Picasso
import java.io.File

class LocalFileAdapter(
    private val dataItemList: List<LocalFileModel>,
    private val checkBoxListener: LocalFileCheckListener
) : RecyclerView.Adapter<LocalFileAdapter.ViewHolder>() {
    /**
     * Read during binding; change it through setEditAble so the visible rows are rebound to show
     * or hide their checkboxes.
     */
    var isEditMode = false

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = itemView.findViewById(R.id.localImage)
        val cbLocalImage: CheckBox = itemView.findViewById(R.id.cbLocalImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_local_file_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = dataItemList[position]
        println("data item path  -->"+data.fileName)
        Picasso.get()
            .load(File(data.fileName))
            .into(holder.imageView)


        // Detaches this recycled holder's previous listener first, so the isChecked writes below
        // do not report a change for the item it showed before.
        holder.cbLocalImage.setOnCheckedChangeListener(null)
        if (isEditMode) {
            holder.cbLocalImage.visibility = View.VISIBLE
        } else {
            holder.cbLocalImage.visibility = View.GONE
            holder.cbLocalImage.isChecked = false
        }
        holder.imageView.setOnClickListener {
            // Set before startActivity, since the path travels through this shared field and not
            // through the Intent.
            DataStoreConstants.photoViewPath = data.fileName
            println("Local photo path -->" + DataStoreConstants.photoViewPath )
            val intent = Intent(holder.imageView.context, DisplayPhotoActivity::class.java)
            holder.imageView.context.startActivity(intent)
        }
        // Runs after the edit-mode block, so a selected model still ends up checked when edit mode
        // is off; the box is simply gone from the layout.
        if (data.isSelected) {
            holder.cbLocalImage.buttonTintList =
                ColorStateList.valueOf(Color.parseColor("#ed2d39"))

                holder.cbLocalImage.isChecked = true
            } else {
                holder.cbLocalImage.buttonTintList =
                    ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                holder.cbLocalImage.isChecked = false
            }

            // Only recolours the box and reports the toggle; isSelected on the model is not
            // written here.
            holder.cbLocalImage.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    holder.cbLocalImage.buttonTintList =
                        ColorStateList.valueOf(
                            Color.parseColor("#ed2d39")
                        )
                    checkBoxListener.checkChangeListener(data.fileName, true, data)

                } else {
                    holder.cbLocalImage.buttonTintList =
                        ColorStateList.valueOf(Color.parseColor("#FFFFFF"))

                    checkBoxListener.checkChangeListener(data.fileName, false, data)
                    println("Uncheck file name from adapter " + data.fileName)


                }
            }
        }



    override fun getItemCount(): Int {
        return dataItemList.size
    }

    fun setEditAble(isEdit: Boolean) {
        isEditMode = isEdit
        // Posting to the main looper runs the rebind on the UI thread after the current message.
        Handler(Looper.getMainLooper()).post {
            notifyDataSetChanged()
        }
    }

    fun selectAllItem(isChecked: Boolean) {
        for (model in dataItemList) {
            model.isSelected = isChecked
        }
        // Synchronous notify, so call this on the main thread.
        notifyDataSetChanged()
    }

    /**
     * File names of selected models in list order, e.g. three models with only the last two
     * selected give those two names.
     */
    fun getAllCheckedItem(): List<String> {
        val arrayIds = ArrayList<String>()
        for (model in dataItemList) {
            if (model.isSelected) {
                arrayIds.add(model.fileName)
            }
        }
        return arrayIds
    }


    interface LocalFileCheckListener {
        fun checkChangeListener(
            filename: String,
            isChecked: Boolean,
            localImageFileModel: LocalFileModel
        )
    }
}
