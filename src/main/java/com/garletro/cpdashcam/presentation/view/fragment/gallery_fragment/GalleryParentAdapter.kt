/*
 * Binds each GalleryParentModel to a row that shows its dateTime as a title above a nested
 * three-column grid of its child files. Each bind builds a fresh GalleryFileChildAdapter with the
 * current edit flag and a callback. That callback forwards a child's file name and checked state
 * to the GetCheckedItem given at construction. Calling setEditAble rebinds every row, so the child
 * adapters are rebuilt with the new flag.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.R

class GalleryParentAdapter(
    private val ctx: Context,
    private val mList: List<GalleryParentModel>,
    private val getData: GetCheckedItem
) : RecyclerView.Adapter<GalleryParentAdapter.ViewHolder>() {
    /**
     * Read only when a row is bound, so setting it directly leaves visible rows unchanged;
     * setEditAble refreshes them.
     */
    var isEditMode = false
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val tvParentTitle: TextView = itemView.findViewById(R.id.tvParentTitle)
        val rcvChield: RecyclerView = itemView.findViewById(R.id.rcvChield)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.galery_parent_row_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        holder.tvParentTitle.text = item.dateTime
        // A new grid manager and child adapter are made on each bind, so no child state survives
        // rebinding.
        val gridLayoutManager = GridLayoutManager(ctx, 3)
        holder.rcvChield.layoutManager = gridLayoutManager
        val chieldAdapter = GalleryFileChildAdapter(item.child, isEditMode,
            object : GalleryFileChildAdapter.FileCheckInterface {
                override fun checkBoxChangeListener(
                    itemPosition: Int,
                    filename: String,
                    isChecked: Boolean
                ) {
                    println("Gallery child click is check value -->$isChecked")
                    println("Gallery child click is check value item position -->$itemPosition")
                    println("Gallery child click is check value item file name -->$filename")
                    println("Gallery child click is check value item size-->" + mList[position].child.size)
                    // Only the file name and flag reach the listener; the item position is logged
                    // but not passed on.
                    getData.getCheckedItem(filename, isChecked)
                }
            })
        holder.rcvChield.adapter = chieldAdapter

    }

    override fun getItemCount(): Int {
        return mList.size
    }


    interface GetCheckedItem {
        fun getCheckedItem(filename: String, isChecked: Boolean)
    }

    fun setEditAble(isEdit: Boolean) {
        this.isEditMode = isEdit
        notifyDataSetChanged()
    }
}
