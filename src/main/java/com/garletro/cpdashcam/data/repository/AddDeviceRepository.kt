/*
 * Wraps two injected network services in cold flows, so each service call runs only when a
 * collector starts the flow. Each function makes one service call and emits one EventTask tagged
 * with its Task constant: Success with the result, or Error with a message. Exceptions thrown by
 * the call do not reach the collector; they come back as Error events holding the exception text.
 * The class keeps no state of its own.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.add_device.AddDeviceRequest
import com.garletro.cpdashcam.data.mapped_device.MappedDeviceResponse
import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService
import com.garletro.cpdashcam.data.network_services.CPDashCamServices
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.model.AllDeviceListResponse

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.json.JSONObject

import retrofit2.Response

@Singleton
class AddDeviceRepository @Inject constructor(
    private val cpDashCamAuthService: CPDashCamAuthService,
    private val cpDashCamServices: CPDashCamServices
) {

    /**
     * An exception from the call becomes an Error carrying e.toString(), so the collector gets one
     * event whether or not the call succeeds.
     */
    suspend fun getAllDeviceList(): Flow<EventTask<AllDeviceListResponse>> = flow {
        try {
            val response = cpDashCamAuthService.getAllDevicesList()
            emit(EventTask.Success(response, Task.ALL_DEVICE_LIST))
        } catch (e : Exception){
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.ALL_DEVICE_LIST))
        }
    }

    suspend fun getAllProperty(): Flow<EventTask<Response<*>>> = flow {
        try {
            // The raw Response is emitted as Success without checking isSuccessful, so collectors
            // must check the HTTP status themselves.
            val response = cpDashCamServices.getAllProperty("get", "Camera.Menu.")
            emit(EventTask.Success(response, Task.GET_ALL_PROPERTY))
        } catch (e : Exception){
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.GET_ALL_PROPERTY))
        }
    }

    suspend fun addMappedDevice(addDeviceRequest: AddDeviceRequest): Flow<EventTask<MappedDeviceResponse>> = flow {
        try {
            val response = cpDashCamAuthService.addMappedDevice(addDeviceRequest)
            // For a non-2xx reply, the server's error body is parsed as JSON and its errorMessage
            // field becomes the Error text; optString does not throw when the field is absent.
            if(response.isSuccessful){
                emit(EventTask.Success(response.body()!!, Task.ADD_MAPPED_DEVICE))
            } else {
                println("Error Code:" + response.code())
                // A null error body or non-JSON text throws here and falls to the catch below,
                // which reports e.toString() instead of the server message.
                val error = response.errorBody()!!.string()
                val json = JSONObject(error)
                val errorMessage = json.optString("errorMessage")
                emit(EventTask.Error(errorMessage, Status.ERROR, Task.ADD_MAPPED_DEVICE))
            }
        } catch (e : Exception){
            println("Exception at add mapped device api "+e.message)
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.ADD_MAPPED_DEVICE))
        }
    }

    /**
     * Uses the same single-event pattern; the trailing catch only logs the cause of an exception
     * that escapes the inner try and emits nothing for it.
     */
    suspend fun getAllMappedDevice(userId : Int) = flow {
        try {
            // The !! turns a null result into an exception, which the catch below reports as an
            // Error.
            val response = cpDashCamAuthService.getAllMappedDevice(userId)!!
            if(response.isSuccessful){
                emit(EventTask.Success(response.body()!!, Task.MAPPED_DEVICE_LIST))
            } else {
                println("Error Code:" + response.code())
                val error = response.errorBody()!!.string()
                val json = JSONObject(error)
                val errorMessage = json.optString("errorMessage")
                emit(EventTask.Error(errorMessage, Status.ERROR, Task.MAPPED_DEVICE_LIST))
            }
        } catch (e : Exception){
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.MAPPED_DEVICE_LIST))
        }
    }.catch { e ->
        println("Exception at add mapped device api "+e.cause)
    }
}
