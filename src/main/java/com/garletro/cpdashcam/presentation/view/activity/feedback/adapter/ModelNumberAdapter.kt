package com.garletro.cpdashcam.presentation.view.activity.feedback.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.model.AllDeviceListResponse

/**
 * Lists device model numbers and hands the tapped Device to clickItem. It shares the
 * row_feedbacktype layout.
 */
class ModelNumberAdapter(
    private val mList: List<AllDeviceListResponse.Device>, private val clickItem: OnClick
) : RecyclerView.Adapter<ModelNumberAdapter.ViewHolder>() {

    interface OnClick {
        fun onClickItem(dataItem: AllDeviceListResponse.Device)
    }

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the row_feedbacktype view
        // that is used to hold list item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_feedbacktype, parent, false)

        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = mList[position]

        // sets the text to the textview from our itemHolder class
        holder.tvModelNumber.text = model.modelNumber
        // The listener is set on every bind, so a recycled row reports its current Device.
        holder.mainLayout.setOnClickListener {
            clickItem.onClickItem(model)
        }
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the text and layout views of a row
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * The model number goes into the feedbackType view because the row layout is shared with
         * the feedback type list.
         */
        val tvModelNumber: TextView = itemView.findViewById(R.id.feedbackType)
        val mainLayout: LinearLayout = itemView.findViewById(R.id.mainLayout)
    }
}
