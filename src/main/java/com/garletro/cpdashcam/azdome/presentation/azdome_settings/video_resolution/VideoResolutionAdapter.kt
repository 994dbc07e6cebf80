/*
 * Shows video resolution options as RecyclerView rows, one per list entry, and puts a check image
 * on the row whose index string equals the selected index given at construction. Each row shows
 * the option's name, and a tap passes that option's index string to the ItemClick callback. The
 * selected index is a private val, so the check mark cannot move within this adapter.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings.video_resolution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garletro.cpdashcam.R

class VideoResolutionAdapter(
    private val selectedIndex:String,
    private val itemList: List<VideoResolutionModel>,
    private val clickListener: ItemClick,
) :
    RecyclerView.Adapter<VideoResolutionAdapter.ItemViewHolder>() {

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        //Defining the views from the recycler view row layout file
        val liLayMain: LinearLayout = itemView.findViewById(R.id.liLayMain)
        val tvResolutionName: TextView = itemView.findViewById(R.id.tvResolutionName)
        val imgSelected: ImageView = itemView.findViewById(R.id.imgSelected)

    }

    interface ItemClick {
        fun onItemClick(index: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewHolder =
            ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.video_resolution_row_item, parent, false)
            )
        println("Selected index from activity $selectedIndex")
        return viewHolder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        //Binding the data to the individual elements
        val videoResolutionModel = itemList[position]

        holder.tvResolutionName.text = videoResolutionModel.name

        // Plain string equality: with selectedIndex "2", only a row whose index is exactly "2" is
        // marked. Both branches are needed because rows are recycled, so a holder left VISIBLE by
        // an earlier item must be reset to GONE.
        if(selectedIndex== videoResolutionModel.index){
            holder.imgSelected.visibility = View.VISIBLE
        }else{
            holder.imgSelected.visibility = View.GONE
        }

        // The listener is set again on every bind, so a recycled row reports the index of the item
        // it now shows, not its old one.
        holder.liLayMain.setOnClickListener {
            println("Selected name ${videoResolutionModel.size}")
            println("Selected name ${videoResolutionModel.index}")
            clickListener.onItemClick(videoResolutionModel.index)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

}
