/*
 * Lists local video files, each with a Glide thumbnail loaded from the model's path and a checkbox
 * shown only in edit mode. Selection is held in each LocalVideoModel's isSelected flag, which
 * selectAllItem writes, onBindViewHolder reads and getAllCheckedItem gathers. Checkbox toggles and
 * thumbnail taps both go to the LocalVideoCheckBoxListener, which decides what a tap opens.
 */
package com.garletro.cpdashcam.presentation.view.fragment.galery_adapter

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
import com.bumptech.glide.Glide
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.view.fragment.galery_model.LocalVideoModel
import java.io.File

class LocalVideoAdapter(
    private val dataItemList: List<LocalVideoModel>,
    private val checkBoxListener: LocalVideoCheckBoxListener
) : RecyclerView.Adapter<LocalVideoAdapter.ViewHolder>() {
    var isEditMode = false

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val localImageVideo: ImageView = itemView.findViewById(R.id.localImageVideo)
        val localVideoCheckBox: CheckBox = itemView.findViewById(R.id.localVideoCheckBox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_local_video_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = dataItemList[position]
        println("Item path of Local my project--->"+ File(data.fileName))
        val file = File(data.fileName)
        println(file)

        // Removed before isChecked is set, so changing the state of a recycled holder does not
        // call the callback for its old item.
        holder.localVideoCheckBox.setOnCheckedChangeListener(null)
        if (data.isSelected) {

                holder.localVideoCheckBox.buttonTintList =
                    ColorStateList.valueOf(Color.parseColor("#ed2d39"))
                holder.localVideoCheckBox.isChecked = true

        } else {

                holder.localVideoCheckBox.buttonTintList =
                    ColorStateList.valueOf(Color.parseColor("#ffffff"))
                holder.localVideoCheckBox.isChecked = false

        }

     Glide.with(holder.localImageVideo.context)
            .load(File(data.fileName))
            .dontAnimate()
            .into(holder.localImageVideo)

        // Unlike the photo adapter, this runs after the isSelected block, so when edit mode is off
        // the box is left unchecked whatever the model holds.
        if (isEditMode) {
            holder.localVideoCheckBox.visibility = View.VISIBLE
        } else {
            holder.localVideoCheckBox.visibility = View.GONE
            holder.localVideoCheckBox.isChecked = false
        }

        // Recolours the box and reports the new state together with the model; this lambda does
        // not write isSelected.
        holder.localVideoCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {

                holder.localVideoCheckBox.buttonTintList =
                    ColorStateList.valueOf(Color.parseColor("#ed2d39"))

                checkBoxListener.checkBoxCheckChange(data.fileName, true, data)
            } else {

                holder.localVideoCheckBox.buttonTintList =
                    ColorStateList.valueOf(Color.parseColor("#FFFFFF"))

                checkBoxListener.checkBoxCheckChange(data.fileName, false, data)
            }
        }

        holder.localImageVideo.setOnClickListener {
            // Only the file path is passed; what a tap opens is up to the listener.
            checkBoxListener.onItemClick(data.fileName)
        }

    }

    override fun getItemCount(): Int {
        return dataItemList.size
    }

    fun setEditAble(isEdit: Boolean) {
        isEditMode = isEdit
        // Posted to the main looper so the rebind runs on the UI thread after the current message,
        // even when called from another thread.
        Handler(Looper.getMainLooper()).post {
            notifyDataSetChanged()
        }
    }

    fun selectAllItem(isChecked: Boolean) {
        for (model in dataItemList) {
            model.isSelected = isChecked
        }
        // Synchronous notify, so callers must already be on the main thread.
        notifyDataSetChanged()
    }

    /**
     * Collects file names of selected models in list order; with nothing selected it returns an
     * empty list.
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

    interface LocalVideoCheckBoxListener {
        fun checkBoxCheckChange(filename: String, isChecked: Boolean, localVideoModel: LocalVideoModel)
        fun onItemClick(filename: String)
    }
}
