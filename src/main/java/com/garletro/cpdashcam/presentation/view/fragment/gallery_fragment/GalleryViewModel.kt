/*
 * A ViewModel that runs camera requests from the gallery screen and posts every result to one
 * shared LiveData. Each method launches a coroutine that collects a repository flow and writes
 * each emitted EventTask to that LiveData, so observers see the results of all calls on a single
 * stream.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garletro.cpdashcam.data.repository.GalleryRepository
import com.garletro.cpdashcam.data.repository.PlayBackRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask

import fr.arnaudguyon.xmltojsonlib.XmlToJson
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalleryViewModel @Inject constructor(
    private val galleryRepository: GalleryRepository,
    private val playBackRepository: PlayBackRepository
) : ViewModel() {
    /**
     * Shared by every request, so a later emission overwrites an earlier one; setting value needs
     * the main thread, which viewModelScope and Dispatchers.Main both give.
     */
    private val _response = MutableLiveData<EventTask<*>>()
    val response: LiveData<EventTask<*>> get() = _response


    fun getAllProperty() {
        viewModelScope.launch {
            galleryRepository.getAllProperty().collect {
                _response.value = it
            }
        }
    }

    fun enterF12F32Playback() {
        viewModelScope.launch {
            playBackRepository.enterF12F32Playback().collect {
                _response.value = it
            }
        }
    }

    /**
     * Runs on a scope that outlives the view: the gallery calls this while it is left, and the
     * camera goes back to recording once it confirms the exit with status "0".
     */
    fun exitF12F32Playback() {
        CoroutineScope(Dispatchers.Main).launch {
            playBackRepository.exitF12F32Playback().collect {
                _response.value = it
                // The exit result is posted before this check; a null data or body ends handling
                // of this emission.
                val body = it.data?.body() ?: return@collect
                // A missing Function object or Status field gives null or an empty string, so no
                // recording starts.
                if (XmlToJson.Builder(body).build().toJson()?.optJSONObject("Function")?.optString("Status") == "0") {
                    // Collecting inside the exit collector means the exit flow's next emission
                    // waits until this recording flow completes.
                    playBackRepository.f12F32StartRecording().collect { recording -> _response.value = recording }
                }
            }
        }
    }

    fun getF12F32PlaybackFiles() {
        viewModelScope.launch {
            galleryRepository.getF12F32PlaybackFiles().collect {
                _response.value = it
            }
        }
    }

    fun f12F32StartRecording() {
        viewModelScope.launch {
            playBackRepository.f12F32StartRecording().collect{
                _response.value = it
            }
        }
    }

    fun getF12F32SDStatus() {
        viewModelScope.launch {
            galleryRepository.getF12F32SDStatus().collect{
                _response.value = it
            }
        }
    }
}
