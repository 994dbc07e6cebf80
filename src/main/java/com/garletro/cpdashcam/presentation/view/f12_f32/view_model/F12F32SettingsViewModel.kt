/*
 * Exposes the dashcam settings operations to the UI by forwarding each request to the injected
 * repository and relaying its results. Every public method launches its own coroutine in
 * viewModelScope, collects the Flow the repository returns, and writes each emitted EventTask into
 * one shared LiveData. Because all operations share that single stream, an observer receives
 * status, menu, SD card, Wi-Fi, clock and firmware results interleaved. It must tell them apart by
 * the EventTask content, not by which method was called. No call order is enforced; methods can be
 * invoked at any time and run concurrently.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garletro.cpdashcam.data.repository_f12f32.F12F32SettingsRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class F12F32SettingsViewModel @Inject constructor(private val f12f32SettingsRepository: F12F32SettingsRepository) :
    ViewModel() {

    /**
     * Single backing holder shared by every request method, so each emission replaces the previous
     * value. A result from one request can therefore overwrite another's before an observer reads
     * it. Setting value directly is valid here because viewModelScope collects on the main
     * dispatcher.
     */
    private val _response = MutableLiveData<EventTask<*>>()

    /**
     * Read-only view, so only this class can push results into the stream.
     */
    val response: LiveData<EventTask<*>> get() = _response

    private var job: Job? = null

    fun getCurrentStatusSettingsData() {
        // Each call starts a fresh coroutine, so calling twice runs two collections side by side
        // rather than replacing the first.
        viewModelScope.launch {
            f12f32SettingsRepository.getCurrentSettingsStatusData()
                .collect { _response.value = it }
        }
    }

    fun getF12F32SettingsMenu() {
        viewModelScope.launch {
            f12f32SettingsRepository.getF12F32AllMenu()
                .collect { _response.value = it }
        }
    }


    /**
     * Both strings are passed to the repository unchanged, with no validation in this class.
     */
    fun updateF12F32Settings(optionIndex: String, settingsCommand: String) {
        viewModelScope.launch {
            f12f32SettingsRepository.updateF12F32Settings(optionIndex, settingsCommand)
                .collect { _response.value = it }
        }
    }

    fun getSDCardInfo() {
        viewModelScope.launch {
            f12f32SettingsRepository.getSDCardInfo()
                .collect { _response.value = it }
        }
    }

    fun formatF12F32SdCard() {
        viewModelScope.launch {
            f12f32SettingsRepository.formatF12F32SdCard()
                .collect { _response.value = it }
        }
    }

    fun factoryReset() {
        viewModelScope.launch {
            f12f32SettingsRepository.factoryReset()
                .collect { _response.value = it }
        }
    }

    fun getSSIDPassword() {
        viewModelScope.launch {
            f12f32SettingsRepository.getSSIDPassword()
                .collect { _response.value = it }
        }
    }

    fun updateSSID(ssidName: String) {
        viewModelScope.launch {
            f12f32SettingsRepository.updateSSID(ssidName)
                .collect { _response.value = it }
        }
    }

    fun updateSSIDPassword(ssidPassword: String) {
        viewModelScope.launch {
            f12f32SettingsRepository.updatePassword(ssidPassword)
                .collect { _response.value = it }
        }
    }

    fun restartWiFi() {
        viewModelScope.launch {
            f12f32SettingsRepository.restartWiFi()
                .collect { _response.value = it }
        }
    }

    /**
     * The date string is forwarded exactly as given, so its format is whatever the caller and
     * repository agree on.
     */
    fun syncDate(currentDate: String) {
        viewModelScope.launch {
            f12f32SettingsRepository.syncDate(currentDate)
                .collect { _response.value = it }
        }
    }

    fun syncTime(currentTime: String) {
        viewModelScope.launch {
            f12f32SettingsRepository.syncTime(currentTime)
                .collect { _response.value = it }
        }
    }

    fun getMacSerialDevId() {
        viewModelScope.launch {
            f12f32SettingsRepository.getMacSerialDevId()
                .collect { _response.value = it }
        }
    }

    fun getFirmwareVersion() {
        viewModelScope.launch {
            f12f32SettingsRepository.getFirmwareVersion()
                .collect { _response.value = it }
        }
    }

    fun checkF12F32SDCardAvailability() {
        viewModelScope.launch {
            f12f32SettingsRepository.getF12F32SDStatus()
                .collect { _response.value = it }
        }
    }

    fun getFWBuildDateTime() {
        viewModelScope.launch {
            f12f32SettingsRepository.getFWBuildDateTime()
                .collect { _response.value = it }
        }
    }

    fun updateFWToDevice() {
        viewModelScope.launch {
            f12f32SettingsRepository.updateFWToDevice()
                .collect { _response.value = it }
        }
    }

    fun parkingMonitoringKitStatus() {
        viewModelScope.launch {
            f12f32SettingsRepository.parkingMonitoringKitStatus()
                .collect { _response.value = it }
        }
    }

    fun getSNNumber() {
        viewModelScope.launch {
            f12f32SettingsRepository.getSNNumber()
                .collect { _response.value = it }
        }
    }


    /**
     * The framework cancels viewModelScope when the ViewModel is cleared, which stops every
     * collection launched by the methods above.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
