/*
 * Fetches the latest firmware version and triggers a firmware upgrade through the repository,
 * publishing both results on one LiveData stream. Each method launches a coroutine in
 * viewModelScope, collects the repository flow and writes every emitted response into the same
 * backing field. Observers therefore see whichever call emitted last. A flow error is printed and
 * leaves the last value unchanged.
 */
package com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garletro.cpdashcam.data.repository.SettingRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import retrofit2.Response

class FirmwareUpdateViewModel @Inject constructor(private val settingRepository: SettingRepository) :
    ViewModel() {
    /**
     * Shared by both methods; each emission overwrites the previous one.
     */
    private val _softwareUpdateLiveData = MutableLiveData<EventTask<Response<String>>>()
    val softwareUpdateLiveData: LiveData<EventTask<Response<String>>> = _softwareUpdateLiveData

    /**
     * Repeated calls start independent coroutines; earlier ones are not cancelled.
     */
    fun getLatestVersion(currentFirmwareVersion: String, proj: String) {
        viewModelScope.launch {
            settingRepository.getLatestVersion(currentFirmwareVersion, proj)
                .catch { println("Error is : ${it.cause}") }
                .collect {
                    // Setting value directly is allowed here because viewModelScope collects on
                    // the main dispatcher.
                    _softwareUpdateLiveData.value = it
                }
        }
    }

    /**
     * Results land on the same stream as version checks.
     */
    fun softwareUpgrade() {
        viewModelScope.launch {
            settingRepository.softwareUpgrade()
                .catch { println("Error is : ${it.cause}") }
                .collect {
                    _softwareUpdateLiveData.value = it
                }
        }
    }
}
