package com.garletro.cpdashcam.presentation.view.activity.feedback.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.presentation.view.activity.feedback.model.FeedbackTypeModel

/**
 * Lists feedback types from mList and hands the tapped FeedbackTypeModel to clickItem.
 */
class FeedbackTypeAdapter(
    private val mList: List<FeedbackTypeModel>, private val clickItem: ItemClick
) : RecyclerView.Adapter<FeedbackTypeAdapter.ViewHolder>() {

    interface ItemClick {
        fun getSelectedData(dataItem: FeedbackTypeModel)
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

        val ItemsViewModel = mList[position]

        // sets the text to the textview from our itemHolder class
        holder.feedbackType.text = ItemsViewModel.feedbacktype
        // The listener is set on every bind, so a recycled row reports the item it currently
        // shows, not an earlier one.
        holder.mainLayout.setOnClickListener {
            clickItem.getSelectedData(ItemsViewModel)
        }
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the text and layout views of a row
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * Both ids must exist in row_feedbacktype. The non-null types make a missing view fail
         * here.
         */
        val feedbackType: TextView = itemView.findViewById(R.id.feedbackType)
        val mainLayout: LinearLayout = itemView.findViewById(R.id.mainLayout)
    }
}
