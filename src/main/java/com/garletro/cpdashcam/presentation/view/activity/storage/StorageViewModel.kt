/*
 * Bridges the storage repository to the UI by turning each repository flow into LiveData updates.
 * Each public method launches a coroutine in viewModelScope, collects the flow and stores every
 * emitted EventTask-wrapped Response. Capacity and heartbeat results share one LiveData, so the
 * latest emission from either replaces the other. Failures are only printed, so observers receive
 * nothing.
 */
package com.garletro.cpdashcam.presentation.view.activity.storage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garletro.cpdashcam.data.repository.StorageRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import retrofit2.Response

class StorageViewModel @Inject constructor(private val storageRepository: StorageRepository) : ViewModel() {

    /**
     * Backing field for both getStorageCapacity and getHeartBeat.
     */
    private val _response = MutableLiveData<EventTask<Response<String>>>()
    val response: LiveData<EventTask<Response<String>>>
        get() = _response

    fun getStorageCapacity() {
        viewModelScope.launch {
            storageRepository.getSDCardCapacity()
                .catch {
                    // Only the throwable's cause is printed, so an error without a cause prints
                    // "Error is : null".
                    println("Error is : ${it.cause}")
                }.collect {
                    // Assigning value directly works because viewModelScope runs on the main
                    // dispatcher.
                    _response.value = it
                }
        }
    }

    private val _responseFormatSDCard = MutableLiveData<EventTask<Response<String>>>()
    val responseFormatSDCard: LiveData<EventTask<Response<String>>>
        get() = _responseFormatSDCard

    fun formatSDCard() {
        viewModelScope.launch {
            storageRepository.formatSDCard()
                .catch {
                    println("Error is : ${it.cause}")
                }.collect {
                    // Kept separate so format results never overwrite capacity or heartbeat
                    // results.
                    _responseFormatSDCard.value = it
                }
        }
    }

    fun getHeartBeat() {
        viewModelScope.launch {
            storageRepository.getHeartBeat()
                .catch {
                    println("Error @ Heart Beat : ${it.cause}")
                }.collect {
                    _response.value = it
                }
        }
    }
}
