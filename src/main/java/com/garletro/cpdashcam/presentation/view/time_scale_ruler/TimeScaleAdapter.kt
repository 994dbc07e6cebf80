/*
 * Drives a RecyclerView time ruler from a list of TimeScaleModel rows: each bound row gets a bar,
 * an hour:minute label on every fifth index, and a background coloured by event type. The same
 * list also answers lookups that map file names to indexPosition and collect non-empty file names,
 * either all of them or within an indexPosition range. The list is replaced only through
 * updateData, which rebinds every row, and all lookups read the current list. scrollToPosition
 * forwards to the RecyclerView passed in at construction.
 */
package com.garletro.cpdashcam.presentation.view.time_scale_ruler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.R

class TimeScaleAdapter(
    private val ctx: Context,
    private var mList: List<TimeScaleModel>,
    private val mRecyclerView: RecyclerView
) : RecyclerView.Adapter<TimeScaleAdapter.ViewHolder>() {

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the row_time_scale_item view
        // that is used to hold list item
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_time_scale_item, parent, false)

        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val ItemsViewModel = mList[position]

        holder.tvTime.text = ItemsViewModel.time

        // Rows are recycled, so both branches set the bar height and label visibility; skipping
        // either would leave a previous row's state behind.
        if (ItemsViewModel.indexPosition % 5 == 0) {

            // indexPosition is treated as minutes and converted to seconds, e.g. 75 becomes 4500,
            // which hourMin renders as "1:15".
            holder.tvTime.text = hourMin(ItemsViewModel.indexPosition * 60)
            val barLayoutParams = holder.viewBar.layoutParams
            // Restores the height captured from the inflated layout before any bind changed it.
            barLayoutParams.height = holder.defaultBarHeight
            holder.viewBar.layoutParams = barLayoutParams
            holder.tvTime.visibility = View.VISIBLE
        } else {

            val layoutParams = holder.viewBar.layoutParams

            // Non-labelled rows use a fixed height of 52, in layout-param units (pixels).
            layoutParams.height = 52
            holder.viewBar.layoutParams = layoutParams

            holder.tvTime.visibility = View.GONE

        }

        //setting background event color type wise
        if (ItemsViewModel.eventTYpe.isNotEmpty()) {
            // Matching is exact and case-sensitive; any other non-empty type falls through to
            // black.
            if (ItemsViewModel.eventTYpe == "Normal") {
                holder.mainLayout.setBackgroundColor(holder.mainLayout.resources.getColor(R.color.type_normal_color))
            } else if (ItemsViewModel.eventTYpe == "Event") {
                holder.mainLayout.setBackgroundColor(holder.mainLayout.resources.getColor(R.color.type_event_color))
            } else if (ItemsViewModel.eventTYpe == "Lapse") {
                holder.mainLayout.setBackgroundColor(holder.mainLayout.resources.getColor(R.color.type_time_lapse_color))
            } else if (ItemsViewModel.eventTYpe == "Parking") {
                holder.mainLayout.setBackgroundColor(holder.mainLayout.resources.getColor(R.color.type_parking_color))
            } else {
                holder.mainLayout.setBackgroundColor(holder.mainLayout.resources.getColor(R.color.black))
            }
        } else {
            // A fresh drawable from the saved constant state resets rows that earlier showed an
            // event colour; if the layout had no background, this sets none.
            holder.mainLayout.background = holder.defaultBackground?.newDrawable()
        }
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    fun getPositionOfFile(fileName: String): Int {

        var position = 0
        // The loop keeps going after a match, so the last matching row wins, and 0 is returned
        // when nothing matches.
        mList.forEachIndexed { index, value ->  // it starts with 0 by default

            if (value.filename == fileName) {

                position = value.indexPosition

            }
        }
        return position
    }

    /**
     * Unlike getPositionOfFile, this returns the first match and -1 when no row matches.
     */
    fun getPositionByItsName(playingVideoName: String): Int {

        mList.forEachIndexed { index, value ->  // it starts with 0 by default

            if (value.filename.isNotEmpty()) {

                println("Iterating File name - " + value.filename + ", Position - " + index)

                if (value.filename == playingVideoName) {
                    //playing available file returning its item position
                    return value.indexPosition

                }
            }
        }
        return -1

    }

    // Holds the views of a ruler row
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        val viewBar: View = itemView.findViewById(R.id.viewBarNew)
        val mainLayout: LinearLayout = itemView.findViewById(R.id.mainLayout)
        /**
         * Read at holder creation, before onBindViewHolder alters the bar height.
         */
        val defaultBarHeight: Int = viewBar.layoutParams.height
        val defaultBackground = mainLayout.background?.constantState
    }


    fun getAlPlayBackVideoList(): List<String> {
        var listOfPlayBackVideos = ArrayList<String>()
        mList.forEachIndexed { index, value ->  // it starts with 0 by default

            if (value.filename.isNotEmpty()) {
                listOfPlayBackVideos.add(value.filename)
            }
        }
        return listOfPlayBackVideos

    }

    /**
     * The new list is used by reference, and notifyDataSetChanged rebinds all rows without item
     * animations.
     */
    fun updateData(newDatList: List<TimeScaleModel>) {

        mList = newDatList
        notifyDataSetChanged()

    }

    /**
     * Both bounds are inclusive and compare indexPosition, not list index, so range 10 to 12 takes
     * rows with indexPosition 10, 11 or 12.
     */
    fun getAllFileBetweenTimeRange(startTimeRange: Int, endTimeRange: Int): List<String> {

        var listOfVideosBetweenTimeRange = ArrayList<String>()
        mList.forEachIndexed { index, value ->  // it starts with 0 by default

            if (value.indexPosition >= startTimeRange && value.indexPosition <= endTimeRange) {

                val fileName = value.filename

                if (fileName.isNotEmpty()) {
                    listOfVideosBetweenTimeRange.add(fileName)

                }
            }
        }
        return listOfVideosBetweenTimeRange

    }

    /**
     * position is a list index and must be in range, or indexing throws.
     */
    fun getItem(position: Int): String {
        return mList[position].indexPosition.toString()

    }

    fun getFileName(position: Int): String {
        var fileName = ""
        if (mList[position].filename.isNotEmpty()) {
            fileName = mList[position].filename
        }
        return fileName
    }

    fun hourMin(time: Int): String {
        // Hours and minutes are integer divisions with no zero padding, so 300 seconds gives
        // "0:5".
        return "${time / 3600}:${time / 60 % 60}"
    }

    fun scrollToPosition(position: Int) {
        // Expects an adapter position; a value from the indexPosition lookups matches it only when
        // indexPosition equals the list index.
        mRecyclerView.scrollToPosition(position)
    }
}
