/*
 * Mutable holder for a file name, numeric id and a selection flag.
 */
package com.garletro.cpdashcam.presentation.view.fragment.galery_model

data class LocalFileModel(
    var fileName:String,
    var fileId:Int,
    var isSelected:Boolean
)
