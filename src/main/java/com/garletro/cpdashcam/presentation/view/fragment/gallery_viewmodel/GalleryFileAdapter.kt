/*
 * Shows a mutable list of DvrFile entries as grid rows and loads each image with Picasso. The
 * image URL is built from NetworkModule.dvrBaseUrl and the shared DataStoreConstants.getFileType.
 * Selection lives in each DvrFile's isSelected flag, which checkedAllItem writes and
 * getAllCheckedItem reads across the whole list. setEditAble shows or hides the checkboxes.
 * Checkbox changes and video taps go back to the host through CheckBoxClick, while picture taps
 * open DisplayPhotoActivity directly.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel

import com.garletro.cpdashcam.data.di.NetworkModule
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.view.activity.display_photo.DisplayPhotoActivity
import com.squareup.picasso.Picasso

class GalleryFileAdapter(
    private val itemList: MutableList<DvrFile>,
    private val checkBoxClick: CheckBoxClick
) :
    RecyclerView.Adapter<GalleryFileAdapter.ViewHolder>() {

    /**
     * Set again on every bind from the current file type; as a lateinit property it throws if read
     * before either branch has assigned it.
     */
    lateinit var imageBaseUrl:String

    var isEditMode:Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_gallery_file, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        val date = item.time
        // For a base ending in '/', Picture drops that slash so base and name join directly, while
        // Normal appends thumb after the slash to load the thumbnail path.
        if (DataStoreConstants.getFileType=="Picture"){
            imageBaseUrl = NetworkModule.dvrBaseUrl.trimEnd('/')
        }
        if (DataStoreConstants.getFileType=="Normal"){
            imageBaseUrl = NetworkModule.dvrBaseUrl + "thumb"
        }
        Picasso.get().load(imageBaseUrl+item.name).into(holder.imageView)

        // Detaches the recycled holder's previous listener, so setting isChecked below does not
        // fire a callback for another item or a stale position.
        holder.checkBox.setOnCheckedChangeListener(null)
        if (item.isSelected){
            holder.checkBox.isChecked=true
            holder.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#ed2d39"))
        }
        else{
            holder.checkBox.isChecked=false
            holder.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
        }
       // Outside edit mode the box is hidden and unchecked; the listener is still detached at this
       // point, so no deselection is reported.
       if (isEditMode){
           holder.checkBox.visibility = View.VISIBLE
       } else {
               holder.checkBox.visibility = View.GONE
               holder.checkBox.isChecked=false

       }



        // Normal files go to the host through getVideoPath; pictures pass their full URL in the
        // shared photoViewPath field instead of as an Intent extra.
        holder.imageView.setOnClickListener {
            if (DataStoreConstants.getFileType=="Normal"){
                checkBoxClick.getVideoPath(item.name)
            }
            else if (DataStoreConstants.getFileType=="Picture") {
                DataStoreConstants.photoViewPath = NetworkModule.dvrBaseUrl.trimEnd('/') + item.name
                holder.imageView.context.startActivity(
                    Intent(
                        holder.imageView.context,
                        DisplayPhotoActivity::class.java
                    )
                )
            }

        }

        // Only recolors the box and reports the change, passing the position and file name
        // captured at bind time.
        holder.checkBox.setOnCheckedChangeListener {
                view, isChecked ->
            if (isChecked){
                holder.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#ed2d39"))
                checkBoxClick.onCheckBoxCheckListener(position, item.name, true)

            } else {

                holder.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))

                checkBoxClick.onCheckBoxCheckListener(position, item.name, false)

            }
        }


    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.galleryImage)

        val checkBox: CheckBox = view.findViewById(R.id.checkBox)
    }

    /**
     * Rebinds every row so checkbox visibility follows the new mode.
     */
    fun setEditAble(isEdit:Boolean){
        isEditMode = isEdit
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, so passing the same list twice duplicates its entries;
     * afterwards every row is rebound.
     */
    fun updateListData(raDataArrayList: List<DvrFile>) {
        println("Size from adapter-->"+raDataArrayList.size)
        for (i in 0 until raDataArrayList.size) {
            itemList.add(raDataArrayList[i])

        }
        println("Size from adapter line 123-->"+raDataArrayList.size)

        notifyDataSetChanged()
    }

    interface CheckBoxClick {
        fun onCheckBoxCheckListener(itemPosition : Int, filename : String, isChecked:Boolean)
        fun getVideoPath(filename: String)
    }

    /**
     * Sets isSelected on every item; the following rebind shows it as the checked state and tint.
     */
    fun checkedAllItem(isChecked: Boolean){
        itemList.forEach {
            it.isSelected = isChecked
        }

        notifyDataSetChanged()
    }

    /**
     * Collects the names of selected items in list order and returns an empty list when none are
     * selected.
     */
    fun getAllCheckedItem() :  List<String>{
        val checkedItemFilenameList : MutableList<String> = ArrayList()

         itemList.forEach {
             if (it.isSelected){
                 checkedItemFilenameList.add(it.name)
             }
         }

        return checkedItemFilenameList
    }
}
