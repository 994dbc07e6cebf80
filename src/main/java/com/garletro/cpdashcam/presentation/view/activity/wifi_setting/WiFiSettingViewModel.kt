/*
 * Forwards WiFi name and password changes and reset requests to the repository, and posts each
 * emitted response into one LiveData shared by both operations, so an observer sees results from
 * either call in the order they arrive.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garletro.cpdashcam.data.repository.WiFiSettingRepository
import com.garletro.cpdashcam.data.utils.constants.EventTask
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.Response

class WiFiSettingViewModel  @Inject constructor(
    private val wiFiSettingRepository: WiFiSettingRepository,
) : ViewModel(){

    val _response =  MutableLiveData<EventTask<Response<String>>>()

    fun updateWiFiSetting(ssidName : String , ssidPassword : String){
        viewModelScope.launch {
            // catch only prints the failure and ends the flow, so on error nothing is posted to
            // _response.
            wiFiSettingRepository.changeSSIDValue(ssidName,ssidPassword).catch {
                println("Error is : ${it.cause}")
            }.collect{
                _response.value = it
            }
        }
    }

    fun resetWiFi(property : String , value : String){
        viewModelScope.launch {
            wiFiSettingRepository.resetWiFi(property,value).catch {
                println("Error is : ${it.cause}")
            }.collect{
                _response.value = it
            }
        }
    }

}
