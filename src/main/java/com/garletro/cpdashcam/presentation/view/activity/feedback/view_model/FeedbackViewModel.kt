/*
 * Runs feedback repository flows in viewModelScope and forwards every emitted EventTask to one
 * LiveData, so feedback submission, key fetching and device listing share a single observer
 * stream.
 */
package com.garletro.cpdashcam.presentation.view.activity.feedback.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garletro.cpdashcam.data.repository.FeedbackRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.presentation.view.activity.feedback.request.FeedbackRequest

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FeedbackViewModel @Inject constructor(private val feedbackRepository: FeedbackRepository) : ViewModel() {

    /**
     * Internal rather than private, so same-module code may post events too.
     */
    internal val _response = MutableLiveData<EventTask<*>>()
    val response: LiveData<EventTask<*>>
        get() = _response

    /**
     * Holds only the latest launch; earlier coroutines keep running until viewModelScope is
     * cancelled on clear.
     */
    private var job: Job? = null

    fun applyFeedback(feedbackRequest: FeedbackRequest) {
        this.job = viewModelScope.launch {
            feedbackRepository.applyFeedback(feedbackRequest).collect {
                // viewModelScope collects on the main thread, which assigning LiveData.value
                // requires.
                _response.value = it
            }
        }
    }

    fun getKeyFromServer(userId: String) {
        this.job = viewModelScope.launch {
            feedbackRepository.getKeyFromServer(userId).collect {
                _response.value = it
            }
        }
    }

    fun getDeviceList() {
        this.job = viewModelScope.launch {
            feedbackRepository.getAllDeviceList().collect {
                _response.value = it
            }
        }
    }
}
