/*
 * RecyclerView adapter for the second-level choice list, using the same row layout as the
 * top-level adapter. A row shows a check mark only when the parent option was flagged as selected
 * and the row's optionIndex equals the default id. Each tap passes the row's data to
 * SubMenuItemClicked.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.settings_model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garletro.cpdashcam.R

class F12F32SubMenuAdapter(
    private val subMenuOptionsList: List<F12F32OptionsMenu>,
    private val defaultSelectedId: String,
    private val isMainMenuSelected: Boolean,
    private val itemClicked: SubMenuItemClicked
) :
    RecyclerView.Adapter<F12F32SubMenuAdapter.ViewHolder>() {


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = itemView.findViewById(R.id.checkBUtton)
        val textView: TextView = itemView.findViewById(R.id.tvCatName)
        val btnMain: RelativeLayout = itemView.findViewById(R.id.btnMain)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.x21_common_settings_row_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: F12F32OptionsMenu = subMenuOptionsList[position]
        holder.textView.text = data.optionId
        // If the parent option was not the selected one, every row stays unchecked. For example,
        // default "1" with this flag false checks no row, even a row whose index is "1".
        if (isMainMenuSelected) {
            if (defaultSelectedId == data.optionIndex) {
                holder.imageView.visibility = View.VISIBLE
            } else {
                holder.imageView.visibility = View.GONE
            }

        } else {
            // The GONE is set explicitly because RecyclerView reuses holders, and a reused holder
            // may still show a check mark from an earlier bind.
            holder.imageView.visibility = View.GONE
        }

        holder.btnMain.setOnClickListener {
            itemClicked.getSubMenuItem(data)

        }

    }

    interface SubMenuItemClicked {
        fun getSubMenuItem(data: F12F32OptionsMenu)
    }

    override fun getItemCount(): Int {
        return subMenuOptionsList.size
    }

}
