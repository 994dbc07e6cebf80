/*
 * Shows a list of devices in a RecyclerView with one row per Device. Each row inflates a layout,
 * and its ViewHolder looks up four views once. Binding fills in the model number and name, picks a
 * camera picture from the model number, and wires a row tap to the ItemClick callback with that
 * Device.
 */
package com.garletro.cpdashcam.presentation.view.activity.add_new_device.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.model.AllDeviceListResponse.Device

/**
 * Rows are read straight from mList by position, so the item count always equals mList.size.
 */
class AllDeviceAdapter(
        private val mList:List<Device>,
        private val itemClick: ItemClick
) : RecyclerView.Adapter<AllDeviceAdapter.ViewHolder>() {

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllDeviceAdapter.ViewHolder {
        // inflates the row_all_device_list_item view
        // that is used to hold list item
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_all_device_list_item, parent, false)

        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: AllDeviceAdapter.ViewHolder, position: Int) {

        val dataItem = mList[position]

        //assigning values to views created in design xml file.
        holder.modelNumber.text = dataItem.modelNumber
        holder.modelName.text = dataItem.modelName
        // Each bind sets a new listener that replaces the old one, so a recycled row reports the
        // Device it shows now rather than an earlier one.
        holder.mainLayout.setOnClickListener {
            itemClick.getDevice(dataItem)
        }
        // The model number must match exactly, so a value with other casing or spacing picks no
        // branch; for example, "CP-W22" selects the W22 picture.
        when(dataItem.modelNumber){
            "CP-AD-H2B-W","CP-AD-H2B-PW" -> {
                holder.dashCamImage.setImageResource(R.mipmap.new_camera_icon)
                // setPadding takes pixels, not dp, so this puts 18 pixels left and right and 10
                // pixels above and below the picture.
                holder.dashCamImage.setPadding(18, 10, 18, 10)
            }
            "CP-W22" -> {
                holder.dashCamImage.setImageResource(R.mipmap.cp_w22_cam_without_circle)
            }
            "CP-F83B(2CH)" -> {
                holder.dashCamImage.setImageResource(R.mipmap.cp_f83b_2ch_cam_without_circle)
            }
            "CP-F83C(3CH)" -> {
                holder.dashCamImage.setImageResource(R.mipmap.cp_f83c_3ch_cam_without_circle)
            }
            GlobalConstants.SMOON_F12_MODEL -> {
                holder.dashCamImage.setImageResource(R.mipmap.cp_f86c_cam_without_circle)
            }
            GlobalConstants.SMOON_F32_MODEL -> {
                holder.dashCamImage.setImageResource(R.mipmap.cp_f85b_cam_without_circle)
            }
        }
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the views for adding it to image and text
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * The views are found once per holder here and reused on every bind of that holder.
         */
        val modelNumber: TextView = itemView.findViewById(R.id.modelNumber)
        val modelName: TextView = itemView.findViewById(R.id.modelName)
        val mainLayout: LinearLayout = itemView.findViewById(R.id.mainLayout)
        val dashCamImage: ImageView = itemView.findViewById(R.id.dashCamImage)
    }

    /**
     * Called with the Device of the tapped row.
     */
    interface ItemClick {
        fun getDevice(dataItem: Device)
    }
}
