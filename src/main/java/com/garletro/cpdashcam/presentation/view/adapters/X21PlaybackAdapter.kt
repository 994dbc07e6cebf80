/*
 * Shows recorded files as RecyclerView rows: each FileNode's name, date and formatted start time
 * fill text views, its thumbnail is loaded with Glide, and a tap hands the name, position and node
 * to X21PlaybackItemListener. The Context saved when a holder is created is the one Glide uses
 * during binding. Failures while binding are caught and printed instead of thrown.
 */
package com.garletro.cpdashcam.presentation.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.X21PlaybackItemListener
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.databinding.X21PlaybackItemLayoutBinding

class X21PlaybackAdapter(private var list: List<FileNode>, var listener: X21PlaybackItemListener) :
    RecyclerView.Adapter<X21PlaybackAdapter.MyViewHolder>() {
    inner class MyViewHolder(binding: X21PlaybackItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val binding: X21PlaybackItemLayoutBinding

        init {
            this.binding = binding
        }
    }

    /**
     * Set in onCreateViewHolder, which RecyclerView runs before binding any holder, so it is
     * non-null by the time onBindViewHolder reads it.
     */
    private var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.getContext()
        val x21PlaybackItemLayoutBinding = DataBindingUtil.inflate<X21PlaybackItemLayoutBinding>(
            LayoutInflater.from(parent.getContext()),
            R.layout.x21_playback_item_layout,
            parent,
            false
        )
        println("onCreateViewHolder Invoked of X21 Adapter")
        return MyViewHolder(x21PlaybackItemLayoutBinding!!)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val fileNode = this.list.get(position)
        try {
            // The click handler is attached first, so the row stays clickable even if a later step
            // throws.
            holder.binding.itemLayout.setOnClickListener(View.OnClickListener { view ->
                println("File name in Adapter : " + fileNode.name)
                this.listener.onItemClick(fileNode.name, position, fileNode)
            })
            holder.binding.fileName.setText(fileNode.name)
            holder.binding.recordingDate.setText(
                fileNode.date.toString()
            )
            // The time text is written from the callback rather than from a returned value.
            Utility.formattedTimeInX21Playback(
                fileNode.startTime
            ) {
                holder.binding.recordingTime.setText(it)
            }
            try {
                // The placeholder image shows until the thumbnail loads; a Glide failure is caught
                // here so the texts already set are kept.
                Glide.with(this.context!!)
                    .load(fileNode.thumbnail)
                    .placeholder(R.mipmap.camera_view_img)
                    .into(holder.binding.playbackThumbNail)
            } catch (e: Exception) {
                println("Exception in Glide for X21 Playback : " + e.message)
            }
        } catch (e: Exception) {
            println("Exception in X21 Adapter : " + e.message)
        }
    }

    override fun getItemCount(): Int {
        return this.list.size
    }
}
