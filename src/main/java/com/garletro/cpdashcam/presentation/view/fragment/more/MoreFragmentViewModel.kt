/*
 * Runs feedback-repository requests (submitting feedback, fetching a user's key, listing devices)
 * in viewModelScope and publishes every emitted event through one shared LiveData. Because all
 * three calls write to the same stream, observers must tell results apart by their content.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garletro.cpdashcam.data.repository.FeedbackRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.presentation.view.activity.feedback.request.FeedbackRequest
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MoreFragmentViewModel @Inject constructor(private val feedbackRepository: FeedbackRepository) :
    ViewModel() {
    /**
     * Each launch overwrites this, so it references only the latest coroutine; earlier ones keep
     * running until they finish or viewModelScope is cancelled.
     */
    private var job: Job? = null

    private val _response = MutableLiveData<EventTask<*>>()

    val response: LiveData<EventTask<*>>
        get() = _response


    fun applyFeedback(feedbackRequest: FeedbackRequest) {
        job = viewModelScope.launch {
            feedbackRepository.applyFeedback(feedbackRequest).collect {
                // Collection runs on viewModelScope's main dispatcher, which setting
                // LiveData.value requires.
                _response.value = it
            }
        }
    }

    fun getKeyFromServer(userId: String) {
        job = viewModelScope.launch {
            feedbackRepository.getKeyFromServer(userId).collect {
                _response.value = it
            }
        }
    }

    fun getDeviceList() {
        job = viewModelScope.launch {
            feedbackRepository.getAllDeviceList().collect {
                _response.value = it
            }
        }
    }
}
