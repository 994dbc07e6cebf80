package com.garletro.cpdashcam.presentation.view.activity.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.view.activity.settings.model.SpeedLimitModel

/**
 * Lists the speed limit choices and puts a tick on the row whose data equals speedAlertValue.
 */
class SpeedLimitAlertAdapter(
    private val mList: List<SpeedLimitModel>,
    private val speedAlertValue: String,
    private val itemClickListener: ClickedItem) : RecyclerView.Adapter<SpeedLimitAlertAdapter.ViewHolder>() {

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the row_speed_limit_alert_item view
        // that is used to hold list item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_speed_limit_alert_item, parent, false)

        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mList[position]

        println("speedAlertValue from adapter- $speedAlertValue")
        // Rows whose data is "Off" show it as is; any other value gets a unit suffix,
        // so "60" shows as "60 km/h".
        if (model.data != "Off")
            holder.tvName.text = "${model.data} km/h"
        else
            holder.tvName.text = model.data

        // Tapping anywhere on the row hands the bound model to the listener.
        holder.btnOff.setOnClickListener {
            itemClickListener.getSelectedData(model)
        }

        // The match ignores case, so "off" selects the "Off" row. INVISIBLE rather than GONE keeps
        // the tick's space, so rows line up whether ticked or not.
        if (speedAlertValue.equals(model.data,true))
        {
            holder.imageViewSelected.visibility = View.VISIBLE
        }
        else
        {
            holder.imageViewSelected.visibility = View.INVISIBLE
        }
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    interface ClickedItem{
        fun getSelectedData(modelItem: SpeedLimitModel)
    }

    // Holds the views of a single row
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView)
    {
        val imageViewSelected : ImageView = itemView.findViewById(R.id.imageViewSelected)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val btnOff: RelativeLayout = itemView.findViewById(R.id.btnOff)
    }
}
