/*
 * Shows SD card categories as tappable labels with one highlighted row, tracked by position and
 * starting at the first. A tap records the position, rebinds all rows and passes the category name
 * and id to CategoryClick. While Utility reports a DVR connection, rows other than position 0 hide
 * their content layout.
 */
package com.garletro.cpdashcam.presentation.view.fragment.galery_adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.presentation.view.fragment.galery_model.SDCardCategoryModel

class SDCardCategoryAdapter(
    private val mList: List<SDCardCategoryModel>,
    private val categoryClick: CategoryClick
) :
    RecyclerView.Adapter<SDCardCategoryAdapter.ViewHolder>() {
    private var selectedItem = 0
    /**
     * Captured from the parent in onCreateViewHolder, which RecyclerView always calls before
     * binding any holder, so it is set by the time onBindViewHolder reads it.
     */
    lateinit var context: Context

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textViewCategory: TextView = itemView.findViewById(R.id.tvCategoryName)
        val categoryManLayout: LinearLayout = itemView.findViewById(R.id.categoryManLayout)
        val viewSelected: View = itemView.findViewById(R.id.viewSelected)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_sdcard_category_item, parent, false)
         context=parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mList[position]
        holder.textViewCategory.text = model.categoryName





        holder.categoryManLayout.setOnClickListener {
            val categoryName = model.categoryName
            val catID = model.catId
            selectedItem = position
            notifyDataSetChanged()
            categoryClick.getCategoryClick(categoryName, catID)
        }
        // Colouring is redone on every bind because holders are recycled; the click handler relies
        // on notifyDataSetChanged to bring every row back here.
        if (selectedItem == position) {
            holder.viewSelected.visibility = View.VISIBLE
            holder.textViewCategory.setTextColor(holder.textViewCategory.resources.getColor(R.color.app_theme_red__color))
        } else {
            holder.viewSelected.visibility = View.INVISIBLE
            holder.textViewCategory.setTextColor(holder.textViewCategory.resources.getColor(R.color.black))
        }

        // While connected to the DVR only the first category is shown
        if (Utility.getDVRConnectionStatus(context) && position != 0) {
            // Only the inner layout is hidden and the row view itself stays in the list; because
            // the check runs on each bind, hidden rows show again once the status changes and the
            // rows are rebound.
            holder.categoryManLayout.visibility = View.GONE
        } else {
            holder.categoryManLayout.visibility = View.VISIBLE
        }


    }


    override fun getItemCount(): Int {
        return mList.size
    }

    interface CategoryClick {
        fun getCategoryClick(categoryName: String, catId: Int)
    }


}
