/*
 * Binds a list of mapped devices to RecyclerView rows built from a data-binding layout. Each row
 * shows an online or offline badge from the device status, its friendly name or model number, and
 * an icon chosen by model number. Taps on the row and on its remove control are passed to the two
 * listeners, together with the row position and the device record. The context used for string
 * lookups is captured when a holder is created, and RecyclerView creates a holder before it binds
 * one.
 */
package com.garletro.cpdashcam.presentation.view.fragment.device

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.MappedDeviceItemClickListener
import com.garletro.cpdashcam.common.callback.RemoveDeviceListener
import com.garletro.cpdashcam.data.mapped_device.Response
import com.garletro.cpdashcam.databinding.MappedDeviceItemLayoutBinding
import java.util.ArrayList

class MappedDeviceAdapter(
    private var list : ArrayList<Response> ,
    private var listener : MappedDeviceItemClickListener ,
    private var removeDeviceListener : RemoveDeviceListener ,
) : RecyclerView.Adapter<MappedDeviceAdapter.MyViewHolder>( ) {

    inner class MyViewHolder( val binding : MappedDeviceItemLayoutBinding ) :
        RecyclerView.ViewHolder( binding.root )

    /**
     * This is set from the parent view in onCreateViewHolder. Because it is lateinit, reading it
     * before any holder has been created would throw.
     */
    private lateinit var context : Context

    override
    fun onCreateViewHolder(
        parent : ViewGroup , viewType : Int
    ) : MyViewHolder {

        context = parent.context
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding : MappedDeviceItemLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from( parent.context ) , R.layout.mapped_device_item_layout , parent , false
        )

        return MyViewHolder( binding )

    }

    override
    fun onBindViewHolder(
        holder : MyViewHolder,
        position : Int
    ) {

        val response : Response = list[ position ]

        // A true status shows the online label and background; false shows the offline pair.
        if ( response.status ) {

            holder.binding.run {

                liveLabel.text = context.getString( R.string.online_tag )
                liveLabel.setBackgroundResource( R.drawable.online_view_bg )

            }

        } else {

            holder.binding.run {

            liveLabel.text = context.getString( R.string.offline )
            liveLabel.setBackgroundResource( R.drawable.offline_view_bg )

        } }

        // Only an empty friendly name falls back to the model number; a name made only of spaces
        // is not empty, so the spaces are shown.
        if ( response.friendlyName.isNotEmpty() )
                holder.binding.deviceName.text = response.friendlyName
        else holder.binding.deviceName.text = response.modelNumber

        // Pick the camera icon for the device model; unknown models keep the layout default.
        when ( response.modelNumber ) {

            "CP-AD-H2B-PW" -> {

                // Both CP-AD-H2B models get the same generic icon plus extra padding; the other
                // cases set only the image.
                holder.binding.run {

                    camIcon.setImageResource( R.mipmap.new_camera_icon )
                    camIcon.setPadding( 16 , 10 , 16 , 10 )

                }

            }

            "CP-F83B(2CH)" -> {

                holder.binding.camIcon.run { setImageResource( R.mipmap.cp_f83b_2ch_cam_without_circle ) }

            }

            "CP-F83C(3CH)" -> {

                holder.binding.camIcon.run { setImageResource( R.mipmap.cp_f83c_3ch_cam_without_circle ) }

            }

            "CP-AD-H2B-W" -> {

                holder.binding.run {

                    camIcon.setImageResource( R.mipmap.new_camera_icon )
                    camIcon.setPadding( 16 , 10 , 16 , 10 )

                }

            }

            "CP-F85B" -> {

                holder.binding.camIcon.setImageResource( R.mipmap.cp_f85b_cam_without_circle )

            }

            "CP-F86C" -> {

                holder.binding.camIcon.setImageResource( R.mipmap.cp_f86c_cam_without_circle )

            }

            "CP-W22" -> {

                holder.binding.camIcon.setImageResource( R.mipmap.cp_w22_cam_without_circle )

            }
        }

        // The lambdas capture position and response at bind time, so the listeners get the values
        // from this holder's latest bind.
        holder.binding.goToConnectedDevice.setOnClickListener { 
            listener.onClick( it , position , response )
        }

        // The remove callback is passed the removeDeviceAlert view directly, which is the same
        // view as the lambda's argument.
        holder.binding.removeDeviceAlert.setOnClickListener {
            removeDeviceListener.removeDeviceClick(
                holder.binding.removeDeviceAlert , position , response
            )
        }

    }

    override
    fun getItemCount(
            ) : Int {

        // The size is read from the stored list on each call, so changes to that same list show
        // once the adapter is notified.
        return list.size

    }
}
