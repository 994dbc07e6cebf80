/*
 * Feeds a RecyclerView one row per Country in the given list, inflating each row from
 * added_device_item_layout through data binding and keeping the binding in MyViewHolder. The click
 * listener lives in a field that callers can read or replace after construction. Item count, ids
 * and view types are all derived from list positions.
 */
package com.garletro.cpdashcam.presentation.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.RecyclerViewClickListener
import com.garletro.cpdashcam.data.signup.response.Country
import com.garletro.cpdashcam.databinding.AddedDeviceItemLayoutBinding

import java.util.ArrayList

open class AddedDeviceAdapter(private var list: ArrayList<Country>, listener: RecyclerViewClickListener) :
    RecyclerView.Adapter<AddedDeviceAdapter.MyViewHolder>() {
    inner class MyViewHolder(binding: AddedDeviceItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val binding: AddedDeviceItemLayoutBinding

        init {
            this.binding = binding
        }
    }

    private var context: Context? = null
    private var listener: RecyclerViewClickListener = listener
    fun getListener(): RecyclerViewClickListener {
        return this.listener
    }

    fun setListener(recyclerViewClickListener: RecyclerViewClickListener) {
        this.listener = recyclerViewClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        this.context = parent.getContext()
        val addedDeviceItemLayoutBinding = DataBindingUtil.inflate<AddedDeviceItemLayoutBinding>(
            LayoutInflater.from(parent.getContext()),
            R.layout.added_device_item_layout,
            parent,
            false
        )
        // The !! throws NullPointerException if inflation yields no binding.
        return MyViewHolder(addedDeviceItemLayoutBinding!!)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val country = this.list.get(position)
    }

    override fun getItemCount(): Int {
        return this.list.size
    }

    /**
     * Ids equal positions, so an item's id changes whenever it moves in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only recycled for that same position; for
     * example 20 rows make 20 types.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
