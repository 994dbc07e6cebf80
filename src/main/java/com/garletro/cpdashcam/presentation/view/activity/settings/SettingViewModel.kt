/*
 * Exposes dashcam setting commands to the UI. Each public method launches a coroutine in
 * viewModelScope, collects a Flow from SettingRepository, and writes every emitted EventTask into
 * one of three LiveData holders. Factory-reset results go to one holder, mapped-device removal to
 * another, and all remaining commands share a single holder. Where a catch is attached, a thrown
 * exception is printed and the holder keeps its previous value. The coroutines are cancelled when
 * the ViewModel is cleared.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garletro.cpdashcam.data.remove_device.RemoveDeviceRequest
import com.garletro.cpdashcam.data.repository.SettingRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import retrofit2.Response

/**
 * The repository is supplied through constructor injection, so this class never builds its own
 * data source.
 */
class SettingViewModel @Inject constructor(private val settingRepository: SettingRepository) : ViewModel() {
    /**
     * Holds only the latest factory-reset result. Collection runs on viewModelScope's main
     * dispatcher, which is why the setter on value can be used instead of postValue.
     */
    internal val _responseFactoryReset = MutableLiveData<EventTask<Response<String>>>()
    /**
     * Shared by thirteen commands. LiveData keeps only the newest value, so a result that is not
     * yet observed is overwritten by the next command's emission.
     */
    val _response = MutableLiveData<EventTask<*>>()
    internal val _responseRemoveDevice = MutableLiveData<EventTask<*>>()
    /**
     * Each emission of the repository flow replaces the value, so an observer sees every step only
     * while it is active.
     */
    fun startFactoryReset() {
        viewModelScope.launch {
            settingRepository.factoryResetSDCard()
                .catch { e -> e.printStackTrace() }
                .collect { _responseFactoryReset.value = it }
        }
    }


    fun setGpsStatus(statusValue: String) {
        viewModelScope.launch {
            settingRepository.changeGpsStatus(statusValue)
                .catch { e -> e.printStackTrace() }
                .collect { _response.value = it }
        }
    }

    fun setVolume(volumeValue: String) {
        viewModelScope.launch {
            settingRepository.changeVolume(volumeValue)
                .catch { e -> e.printStackTrace() }
                .collect { _response.value = it }
        }
    }

    fun exitPlayBack() {
        viewModelScope.launch {
            settingRepository.exitPlayBack()
                .catch { e -> e.printStackTrace() }
                .collect { _response.value = it }
        }
    }

    fun syncTime(currentDateAndTime: String) {
        viewModelScope.launch {
            settingRepository.syncTime(currentDateAndTime)
                .catch { e -> e.printStackTrace() }
                .collect { _response.value = it }
        }
    }


    /**
     * Unlike the other methods, this flow has no catch operator, so any exception is not
     * intercepted here.
     */
    fun removeMappedDevice(removeDeviceRequest: RemoveDeviceRequest) {
        viewModelScope.launch {
            settingRepository.removeMappedDevice(removeDeviceRequest)
                .collect { _responseRemoveDevice.value = it }
        }
    }


    fun checkLatestVersion(url: String) {
        viewModelScope.launch {
            settingRepository.checkLatestVersion(url)
                .catch { e -> e.printStackTrace() }
                .collect { _response.value = it }
        }
    }

    fun downloadFirmwareLatestVersion(url: String) {
        viewModelScope.launch {
            settingRepository.downloadLatestVersion(url)
                .catch { e -> e.printStackTrace() }
                .collect { _response.value = it }
        }
    }

    fun setSpeedAlert(speedValue: String) {
        viewModelScope.launch {
            settingRepository.setSpeedAlert(speedValue)
                .catch { e -> e.printStackTrace() }
                .collect { _response.value = it }
        }
    }

    fun setLoopRecValue(speedValue: String) {
        viewModelScope.launch {
            settingRepository.changeLoopRecValue(speedValue)
                .catch { e -> e.printStackTrace() }
                .collect { _response.value = it }
        }
    }

    fun setGSensorValue(speedValue: String) {
        viewModelScope.launch {
            settingRepository.changGSensorValue(speedValue)
                .catch { e -> e.printStackTrace() }
                .collect { _response.value = it }
        }
    }

    /**
     * The filename is printed synchronously, before the upload coroutine starts.
     */
    fun uploadNewFirmWare(multiPart: SettingRepository.MutipartFile) {
        println("multiPart.originalFilename "+multiPart.originalFilename)
        viewModelScope.launch {
            settingRepository.uploadFirmWare(multiPart)
                .catch { e -> e.printStackTrace() }
                .collect { _response.value = it }
        }
    }

    fun isApkOtaFwComplete() {
        viewModelScope.launch {
            settingRepository.isApkOtaFwComplete()
                .catch { e -> e.printStackTrace() }
                .collect { _response.value = it }
        }
    }

    /**
     * Both arguments are forwarded unchanged. The result lands in the shared holder alongside the
     * other command results.
     */
    fun reStartCamera(property: String, value: String) {
        viewModelScope.launch {
            settingRepository.restartCamera(property, value)
                .catch { e -> e.printStackTrace() }
                .collect { _response.value = it }
        }
    }

    /**
     * A heartbeat result also overwrites whatever command result the shared holder held before.
     */
    fun getHeartBeat() {
        viewModelScope.launch {
            settingRepository.getHeartBeats()
                .catch { e -> e.printStackTrace() }
                .collect { _response.value = it }
        }
    }

    /**
     * Read-only view of the factory-reset holder. The getter upcasts it, so code that uses this
     * property cannot set values through it.
     */
    val responseFormatSDCard: LiveData<EventTask<Response<String>>>
        get() = _responseFactoryReset

    /**
     * Observers must tell the different command results apart by their content, because all of
     * them arrive through this one stream.
     */
    val response: LiveData<EventTask<*>>
        get() = _response

    val responseRemoveDevice: LiveData<EventTask<*>>
        get() = _responseRemoveDevice
}
