package com.garletro.cpdashcam.x21.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.x21.bean.Value

/**
 * Lists Value options and marks the row whose ID equals defaultSelectedId with the check icon.
 */
class X21SettingsAdapter(
    private val defaultSelectedId: Int,
    private val mList: List<Value>,
    private val itemClicked: ItemClicked
) :
    RecyclerView.Adapter<X21SettingsAdapter.ViewHolder>() {
    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.x21_common_settings_row_item, parent, false)

        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception while binding is printed and swallowed, so the row keeps whatever a
        // recycled holder last showed.
        try {
            val ItemsViewModel = mList[position]
            // set the text of each item of
            // recycler view with the list items
            holder.tvCatName.text = ItemsViewModel.Name
            // Both branches set visibility because a recycled holder may still show another row's
            // check. INVISIBLE keeps the icon's space so row text stays aligned.
            if (ItemsViewModel.ID.equals(defaultSelectedId))
                holder.checkBUtton.visibility = View.VISIBLE
            else
                holder.checkBUtton.visibility = View.INVISIBLE
            // The listener is reassigned on every bind, so a click reports this position's Value
            // rather than one from an earlier bind.
            holder.btnMain.setOnClickListener {
                itemClicked.onItemClicked(ItemsViewModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the views for adding it to image and text

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val checkBUtton: ImageView = itemView.findViewById(R.id.checkBUtton)
        val tvCatName: TextView = itemView.findViewById(R.id.tvCatName)
        val btnMain: RelativeLayout = itemView.findViewById(R.id.btnMain)
    }

    interface ItemClicked {
        fun onItemClicked(dataItems: Value)
    }
}
