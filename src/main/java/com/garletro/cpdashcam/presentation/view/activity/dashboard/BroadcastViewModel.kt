/*
 * Publishes the latest device connection flag to observers. deviceConnectionStatus assigns the
 * value directly, so it must run on the main thread.
 */
package com.garletro.cpdashcam.presentation.view.activity.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

class BroadcastViewModel @Inject constructor() : ViewModel() {

    private val _broadcastData = MutableLiveData<Boolean>()
    val broadcastData : LiveData<Boolean>
        get() = _broadcastData

    fun deviceConnectionStatus(isConnected:Boolean ){
        _broadcastData.value = isConnected
    }

}
