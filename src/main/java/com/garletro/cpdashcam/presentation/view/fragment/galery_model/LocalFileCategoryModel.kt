/*
 * Mutable value holder pairing a category name with a numeric id.
 */
package com.garletro.cpdashcam.presentation.view.fragment.galery_model

data class LocalFileCategoryModel(
    var categoryName:String,
    var catId:Int
)
