/*
 * Loads gallery files from GalleryScreenRepository and exposes each result as an EventTask in
 * LiveData for the fragment to observe.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garletro.cpdashcam.data.repository.GalleryScreenRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask

import javax.inject.Inject

import kotlinx.coroutines.launch

class GalleryFragmentViewModel@Inject constructor(private val galleryScreenRepository: GalleryScreenRepository) : ViewModel() {

    private val _response = MutableLiveData<EventTask<*>>()
    val response: LiveData<EventTask<*>>
        get() = _response


    /**
     * Each call starts its own collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared. Every flow emission replaces the LiveData value, and setValue works here because
     * viewModelScope runs on the main thread.
     */
    fun getGalleryFile(property: String){
        viewModelScope.launch {
            val response = galleryScreenRepository.getAllGalleryFile(property)
            response.collect{
                _response.value = it
            }

        }
    }
}
