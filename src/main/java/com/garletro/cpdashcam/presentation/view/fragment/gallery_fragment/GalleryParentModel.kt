/*
 * Groups the DvrFile entries shown under one dateTime heading in the gallery list.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile

data class GalleryParentModel(
    var dateTime:String,
    var child:List<DvrFile>
)
