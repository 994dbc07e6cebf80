/*
 * Renders category labels and keeps one of them marked as selected by its position index, starting
 * with the first. A tap stores the tapped position and rebinds every row so the old mark is
 * cleared. It then hands the category name and id to LocalFileCategoryClick.
 */
package com.garletro.cpdashcam.presentation.view.fragment.galery_adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.view.fragment.galery_model.LocalFileCategoryModel

class LocalFileCategoryAdapter (
    private val mList: List<LocalFileCategoryModel>,
    private val localeFileCategoryClick: LocalFileCategoryClick
) :
    RecyclerView.Adapter<LocalFileCategoryAdapter.ViewHolder>() {
    /**
     * Position of the highlighted row; 0 marks the first category before any tap.
     */
    private var selectedItem = 0
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textViewCategory: TextView = itemView.findViewById(R.id.tvCategoryName)
        val categoryManLayout: LinearLayout = itemView.findViewById(R.id.categoryManLayout)
        val viewSelected: View = itemView.findViewById(R.id.viewSelected)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_sdcard_category_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mList[position]
        holder.textViewCategory.text = model.categoryName


        holder.categoryManLayout.setOnClickListener {
            val categoryName = model.categoryName
            val catID = model.catId
            selectedItem = position
            // Rebinding all rows is what moves the highlight: tapping position 2 after position 0
            // makes row 0's indicator INVISIBLE and row 2's VISIBLE with the theme colour.
            notifyDataSetChanged()
            localeFileCategoryClick.getLocalCategoryClick(categoryName, catID)
        }
        if (selectedItem == position) {
            holder.viewSelected.visibility = View.VISIBLE
            holder.textViewCategory.setTextColor(holder.textViewCategory.resources.getColor(R.color.app_theme_red__color))
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so rows keep the same size
            // whether selected or not.
            holder.viewSelected.visibility = View.INVISIBLE
            holder.textViewCategory.setTextColor(holder.textViewCategory.resources.getColor(R.color.black))
        }

    }


    override fun getItemCount(): Int {
        return mList.size
    }

    interface LocalFileCategoryClick {
        fun getLocalCategoryClick(categoryName: String, catId: Int)
    }


}
