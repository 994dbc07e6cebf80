/*
 * Binds a list of DvrFile recordings into RecyclerView rows, deciding at bind time how to fill
 * each row by asking Utility which camera connection is active. The Context is captured when a
 * view holder is created and then reused for string lookups, connection checks and image loading.
 * Depending on the branch, thumbnails come from Glide, from a background thumbnail task or from
 * Picasso. Helper methods rewrite the camera's date strings into the "MMM dd yyyy, HH:mm:ss" form
 * shown on each row.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.EventsTripsClickListener
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.EventsTripsItenLayoutBinding
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.ld.dashcam.library.utils.HttpGetVideoThumbUtil
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Locale

class EventTripsAdapter(private var list: List<DvrFile>, option: String, var listener: EventsTripsClickListener) : RecyclerView.Adapter<EventTripsAdapter.MyViewHolder>() {
    /**
     * Stays null until onCreateViewHolder runs, and the click handler dereferences it with !!, so
     * binding must follow view holder creation.
     */
    private var context: Context? = null
    private var options: String = option

    inner class MyViewHolder(val binding: EventsTripsItenLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context
        val binding: EventsTripsItenLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.events_trips_iten_layout,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]

        // The connection checks run when the row is tapped, not when it is bound, so the value
        // sent matches the connection at the moment of the tap; if no check matches, the listener
        // is not called.
        holder.binding.itemLayout.setOnClickListener {
            // DVR cameras identify the item by its time, the others by its attribute
            if (Utility.getDVRConnectionStatus(context!!)) {
                listener.onEventTripsItemClick(item.time, position)
            } else if (Utility.getNovaTekConnectionStatus(context!!)) {
                listener.onEventTripsItemClick(item.attr, position)
            } else if (Utility.getJeliConnectionStatus(context!!)) {
                listener.onEventTripsItemClick(item.attr, position)
            } else if (Utility.getF12F32ConnectionStatus(context!!)) {
                listener.onEventTripsItemClick(item.attr, position)
            } else if (Utility.getX21ConnectionStatus(context!!)) {
                listener.onEventTripsItemClick(item.attr, position)
            }
        }

        // Every row gets the same title, whatever the connection type.
        holder.binding.title.text = context?.getString(R.string.ride)

        context?.let { it ->
            if (Utility.getDVRConnectionStatus(it)) {
                println("Lately Events item time : ${item.time}")

                holder.binding.recordingTime.text = item.time

                // DVR items carry only a file name, so the thumbnail URL is built by prefixing
                // IMAGE_BASE_URL; the NovaTek branch below loads item.name directly.
                val url = GlobalConstants.IMAGE_BASE_URL + item.name

                Glide.with(it)
                    .load(url)
                    .centerCrop()
                    .placeholder(R.mipmap.camera_view_img)
                    .into(holder.binding.eventTripsThumbnail)
            } else if (Utility.getNovaTekConnectionStatus(it)) {
                holder.binding.recordingTime.text = item.time

                Glide.with(it)
                    .load(item.name)
                    .centerCrop()
                    .placeholder(R.mipmap.camera_view_img)
                    .into(holder.binding.eventTripsThumbnail)
            } else if (Utility.getJeliConnectionStatus(it)) {
                // Jeli times arrive as fourteen digits (year, month, day, hour, minute, second)
                // and are reformatted; a parse failure leaves an empty label.
                holder.binding.recordingTime.text = formatDateTime(item.time)
                try
                {
                    // A new thumbnail task is created and started on every bind, and its result
                    // arrives through the listener callbacks.
                    val task = HttpGetVideoThumbUtil.ImageLoaderTask(
                        item.name,
                        item.name,
                        object : HttpGetVideoThumbUtil.OnImageLoaderListener {
                            override fun onStart() {}

                            override fun onComplete(loadedImage: Bitmap) {
                                // post queues the bitmap assignment on the view's UI message
                                // queue, so the ImageView is only changed from that thread.
                                holder.binding.eventTripsThumbnail.post {
                                    // By the time the task finishes, the holder may have been
                                    // recycled for another row; comparing its current position
                                    // with the bound position drops bitmaps that belong to a
                                    // different row.
                                    if (holder.adapterPosition == position) {
                                        holder.binding.eventTripsThumbnail.setImageBitmap(loadedImage)
                                    }
                                }
                            }

                            override fun onFailed() {}
                        })
                    task.start()
                }
                catch (e: Exception)
                {
                    System.out.println(e.message)
                }
            } else if (Utility.getF12F32ConnectionStatus(it)) {
                if (item!!.time.isNotEmpty()) {
                    // The label is derived from the file name, not from item.time; item.time only
                    // decides whether a label is set at all.
                    holder.binding.recordingTime.text = extractFormattedTime(item.name)
                }
                try {
                    // Loads the thumbnail from attr; if load throws immediately, the catch block
                    // shows the placeholder resource instead.
                    Picasso.get().load(item.attr)
                        .fit()
                        .placeholder(R.mipmap.camera_view_img)
                        .into(holder.binding.eventTripsThumbnail)
                } catch (e: Exception) {
                    holder.binding.eventTripsThumbnail.setImageResource(R.mipmap.camera_view_img)
                    println(e.message)
                }
            } else if (Utility.getX21ConnectionStatus(it)) {
                // X21 rows show only the time, and no thumbnail is loaded.
                holder.binding.recordingTime.text = item.time
            } else {
                println("No Dash Cam Connection Available")
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the formatted text, "Invalid date" when parse returns null, or an empty string when
     * parsing throws. Both formats use the device locale, so month names follow the device
     * language.
     */
    private fun formatDateTime(input: String): String {
        try {
            // Define the input date format
            val inputFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            // Define the desired output format
            val outputFormat = SimpleDateFormat("MMM dd yyyy, HH:mm:ss", Locale.getDefault())

            val date = inputFormat.parse(input)
            return if (date != null) {
                val formattedDate = outputFormat.format(date)
                println("Formatted date: $formattedDate")
                formattedDate
            } else {
                "Invalid date"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    private fun convertDateFormat(inputDate: String): String {
        // Define the input format
        val inputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
        // Define the output format
        val outputFormat = SimpleDateFormat("MMM dd yyyy, HH:mm:ss", Locale.getDefault())

        // Parse the input date string into a Date object
        val date = inputFormat.parse(inputDate)!!

        // Format the Date object into the desired output format

        return outputFormat.format(date)
    }

    /**
     * Splits on underscores and needs at least three parts. The second part loses its first two
     * characters and must then hold the yyyyMMdd date; the third part supplies HHmmss. Any other
     * outcome returns "Invalid filename format".
     */
    private fun extractFormattedTime(filename: String): String {
        val parts = filename.split("_")
        if (parts.size >= 3) try {
            // substring throws when the part is shorter than two characters; the catch block turns
            // that into the invalid-format result.
            val datePart = parts[1].substring(2) // Get date part
            val timePart = parts[2] // Get time part

            // Convert date and time to a readable format
            val inputFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
            // Locale.US keeps month abbreviations in English whatever the device language, unlike
            // formatDateTime.
            val outputFormat = SimpleDateFormat("MMM dd yyyy, HH:mm:ss", Locale.US)
            // parse reads from the start of the string and ignores trailing text, so a third part
            // such as the time followed by a file extension still parses.
            val date = inputFormat.parse("$datePart" + "_" + timePart)!!
            return outputFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "Invalid filename format"
    }
}
