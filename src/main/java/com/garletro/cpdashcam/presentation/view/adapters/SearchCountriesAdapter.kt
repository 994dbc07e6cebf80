/*
 * Shows one row per Country: each row displays the country's name and, when tapped, marks itself
 * selected through its binding and reports the view, position and Country to the listener. Rows
 * are inflated from search_country_item_layout via data binding and held in MyViewHolder. The
 * listener can be swapped after construction.
 */
package com.garletro.cpdashcam.presentation.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.RecyclerViewClickListener
import com.garletro.cpdashcam.data.signup.response.Country
import com.garletro.cpdashcam.databinding.SearchCountryItemLayoutBinding

import java.util.ArrayList

open class SearchCountriesAdapter(private var list: ArrayList<Country>, listener: RecyclerViewClickListener) :
    RecyclerView.Adapter<SearchCountriesAdapter.MyViewHolder>() {
    inner class MyViewHolder(binding: SearchCountryItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val binding: SearchCountryItemLayoutBinding

        init {
            this.binding = binding
        }
    }

    private var listener: RecyclerViewClickListener = listener
    private var context: Context? = null
    fun getListener(): RecyclerViewClickListener {
        return this.listener
    }

    fun setListener(recyclerViewClickListener: RecyclerViewClickListener) {
        this.listener = recyclerViewClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.getContext()
        val searchCountryItemLayoutBinding = DataBindingUtil.inflate<SearchCountryItemLayoutBinding>(
            LayoutInflater.from(parent.getContext()),
            R.layout.search_country_item_layout,
            parent,
            false
        )
        // The !! throws NullPointerException if the inflated layout has no binding.
        return MyViewHolder(searchCountryItemLayoutBinding!!)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val country = this.list.get(position)
        holder.binding.countryName.setText(country.name)
        // A new click listener is set on every bind, replacing the one left from the row's
        // previous item.
        holder.binding.countryItemLayout.setOnClickListener(View.OnClickListener { view ->
            holder.binding.setIsItemSelected(true)
            // The listener field is read at click time, so a setListener call also applies to rows
            // already bound; position is the value captured when the row was bound.
            listener.onClick(view, position, country)
        })
    }

    override fun getItemCount(): Int {
        return this.list.size
    }

    /**
     * Delegates to ArrayList.get, so an out-of-range position throws IndexOutOfBoundsException.
     */
    open fun getItem(position: Int): Country {
        return this.list.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives each row a separate view type, so holders are not shared
     * between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
