/*
 * RecyclerView adapter for the top-level option list. Each row shows its optionId as text and a
 * check mark only when its optionIndex equals the default selected id. A tap on a row passes that
 * row's data to the ItemClicked callback, along with whether the row showed the check mark at the
 * moment of the tap.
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

class F12F32OptionsMenuAdapter(private val defaultSelectedId: String,
                               private val dataList: List<F12F32OptionsMenu>,
                               private val itemClicked: ItemClicked):
    RecyclerView.Adapter<F12F32OptionsMenuAdapter.ViewHolder>() {

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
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
        val data: F12F32OptionsMenu = dataList[position]
        holder.textView.text = data.optionId
        // Plain string equality: with default "2", only rows whose optionIndex is "2" are checked,
        // every such row if several share it, and none if no row matches.
        if (defaultSelectedId == data.optionIndex) {
            holder.imageView.visibility = View.VISIBLE
        } else {
            holder.imageView.visibility = View.GONE
        }
        // Set again on each tap from the check mark's current visibility, so the callback gets the
        // row's view state rather than a new id comparison.
        var isMainMenuSelected: Boolean = false
        holder.btnMain.setOnClickListener {
            if (holder.imageView.visibility == View.VISIBLE) {
                isMainMenuSelected = true
            } else {

                isMainMenuSelected = false
            }
            itemClicked.getClickedItemData(data, isMainMenuSelected)

        }

    }

    interface ItemClicked {
        fun getClickedItemData(data: F12F32OptionsMenu,isMainMenuSelected: Boolean)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
