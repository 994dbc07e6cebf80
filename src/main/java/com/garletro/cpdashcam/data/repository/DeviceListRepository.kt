/*
 * Wraps camera and account-server service calls as cold Flows of EventTask, so each collection
 * makes a new call and most methods emit a single Success or Error tagged with a Task value. Three
 * injected services split the work: cpDashCamServices sends get/set commands,
 * f12F32DashCamServices sends numbered commands to F12/F32 cameras, and cpDashCamAuthService
 * handles mapped devices and storage keys. Account-server methods unwrap the Retrofit Response and
 * read an errorMessage field from failed bodies, while camera methods pass the raw Response
 * through. No state is kept between calls, so they may be collected in any order.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.account_key_server_response.AccountkeyResponse
import com.garletro.cpdashcam.data.mapped_device.MappedDeviceResponse
import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService
import com.garletro.cpdashcam.data.network_services.CPDashCamServices
import com.garletro.cpdashcam.data.network_services.F12F32DashCamServices
import com.garletro.cpdashcam.data.remove_device.RemoveDeviceRequest
import com.garletro.cpdashcam.data.update_device.UpdateDeviceRequest
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import com.ld.dashcam.library.manager.nova.NovaManager

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.json.JSONObject

import retrofit2.Response

/**
 * Holds only the three injected services, so the single shared instance carries no mutable state.
 */
@Singleton
class DeviceListRepository @Inject constructor(
    private val cpDashCamServices: CPDashCamServices,
    private val cpDashCamAuthService: CPDashCamAuthService,
    private val f12F32DashCamServices: F12F32DashCamServices
) {

    /**
     * The raw Response is emitted even for non-2xx codes, so callers must check isSuccessful
     * themselves; only thrown exceptions, such as a network failure, become an Error carrying the
     * exception's toString.
     */
    fun getAllProperty() = flow<EventTask<Response<*>>> {
        try {
            val response = cpDashCamServices.getAllProperty("get", "Camera.Menu.")
            emit(EventTask.Success(response, Task.GET_ALL_PROPERTY))
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.GET_ALL_PROPERTY))
        }
    }

    fun getAllMappedDevice(userId: Int) = flow<EventTask<MappedDeviceResponse>> {
        try {
            // A null Response throws NullPointerException here, and the catch below reports it as
            // an Error; the trailing catch operator maps any exception that gets past this try to
            // the same Error event.
            val response = cpDashCamAuthService.getAllMappedDevice(userId)!!
            if (response.isSuccessful) {
                emit(EventTask.Success(response.body()!!, Task.MAPPED_DEVICE_LIST))
            } else {
                println("Error Code:" + response.code())
                // optString yields an empty string when errorMessage is absent, and a non-JSON
                // error body throws JSONException, which the surrounding catch reports instead;
                // for example, a 404 with {"errorMessage":"Not mapped"} emits Error("Not mapped").
                val jsonObject: JSONObject = JSONObject(response.errorBody()!!.string())
                val mess = jsonObject.optString("errorMessage")
                emit(EventTask.Error(mess, Status.ERROR, Task.MAPPED_DEVICE_LIST))
            }
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.MAPPED_DEVICE_LIST))
        }
    }.catch { e ->
        emit(EventTask.Error(e.toString(), Status.ERROR, Task.MAPPED_DEVICE_LIST))
    }


    /**
     * Same success and error handling as getAllMappedDevice, but the service result is used
     * without a null assertion.
     */
    fun removeMappedDevice(removeDeviceRequest: RemoveDeviceRequest) = flow<EventTask<MappedDeviceResponse>> {
        try {
            val response = cpDashCamAuthService.removeMappedDevice(removeDeviceRequest)
            if (response.isSuccessful) {
                // A successful response with no body throws NullPointerException at body()!!,
                // which ends up as an Error rather than a Success.
                emit(EventTask.Success(response.body()!!, Task.REMOVE_MAPPED_DEVICE))
            } else {
                println("Error Code:" + response.code())
                val jsonObject: JSONObject = JSONObject(response.errorBody()!!.string())
                val mess = jsonObject.optString("errorMessage")
                emit(EventTask.Error(mess, Status.ERROR, Task.REMOVE_MAPPED_DEVICE))
            }
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.REMOVE_MAPPED_DEVICE))
        }
    }.catch { e ->
        emit(EventTask.Error(e.toString(), Status.ERROR, Task.REMOVE_MAPPED_DEVICE))
    }

    /**
     * Mirrors removeMappedDevice, differing only in the request type, the service call and the
     * UPDATE_MAPPED_DEVICE tag.
     */
    fun updateMappedDevice(updateDeviceRequest: UpdateDeviceRequest) = flow<EventTask<MappedDeviceResponse>> {
        try {
            val response = cpDashCamAuthService.updateMappedDevice(updateDeviceRequest)
            if (response.isSuccessful) {
                emit(EventTask.Success(response.body()!!, Task.UPDATE_MAPPED_DEVICE))
            } else {
                println("Error Code:" + response.code())
                val jsonObject: JSONObject = JSONObject(response.errorBody()!!.string())
                val mess = jsonObject.optString("errorMessage")
                emit(EventTask.Error(mess, Status.ERROR, Task.UPDATE_MAPPED_DEVICE))
            }
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.UPDATE_MAPPED_DEVICE))
        }
    }.catch { e ->
        emit(EventTask.Error(e.toString(), Status.ERROR, Task.UPDATE_MAPPED_DEVICE))
    }

    /**
     * Like getAllProperty, it emits the raw Response and has no trailing catch operator;
     * currentDateAndTime is passed unchanged as the value for TimeSettings.
     */
    fun syncTime(currentDateAndTime: String) = flow<EventTask<Response<String>>> {
        try {
            val response = cpDashCamServices.syncTime("set", "TimeSettings", currentDateAndTime)
            emit(EventTask.Success(response, Task.SYNC_TIME_ZONE))
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.SYNC_TIME_ZONE))
        }
    }

    /**
     * Cold flow that asks the Nova camera for its MAC (command 6857) and relays the reply as a
     * NOVA_TEK_MAC_DETAILS event. The callback closes the flow after its one result.
     */
    fun getM580DeviceMacDetails(manager: NovaManager): Flow<EventTask<Response<String>>> {
        return callbackFlow {
            sendM580DeviceMacDetails(manager)
        }
    }



    /**
     * Each F12/F32 method below calls f12F32DashCamServices with fixed numeric arguments and emits
     * the raw Response; this one reports e.message.toString() on failure, which is the text "null"
     * when the exception has no message.
     */
    fun getF12F32SystemInfo() = flow<EventTask<Response<String>>> {
        try {
            val response = f12F32DashCamServices
                .getSystemInfo(1,3050)
            emit(EventTask.Success(response, Task.GET_SYS_INFO))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.GET_SYS_INFO))
        }
    }.catch { e ->
        emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.GET_SYS_INFO))
    }

    /**
     * Error text comes from e.cause.toString(), so an exception without a cause produces "null"
     * rather than its own message.
     */
    fun f12F32StartRecording() = flow<EventTask<Response<String>>> {
        try {
            val response = f12F32DashCamServices
                .startRecording(1,2001, 1)
            emit(EventTask.Success(response, Task.F12F32_START_RECORDING))
        } catch (e: Exception) {
            emit(EventTask.Error(e.cause.toString(), Status.ERROR, Task.F12F32_START_RECORDING))
        }
    }.catch { e ->
        emit(EventTask.Error(e.cause.toString(), Status.ERROR, Task.F12F32_START_RECORDING))
    }

    /**
     * Uses the same 2001 command as f12F32StartRecording, with 0 in place of 1 as the last
     * argument, and reports failures the same cause-based way.
     */
    fun f12F32topRecording() = flow<EventTask<Response<String>>> {
        try {
            val response = f12F32DashCamServices
                .stopRecording(1, 2001, 0)
            emit(EventTask.Success(response, Task.F12F32_STOP_RECORDING))
        } catch (e: Exception) {
            emit(EventTask.Error(e.cause.toString(), Status.ERROR, Task.F12F32_STOP_RECORDING))
        }
    }.catch { e ->
        emit(EventTask.Error(e.cause.toString(), Status.ERROR, Task.F12F32_STOP_RECORDING))
    }
    /**
     * Returns the storage key body on success and parses errorMessage like the mapped-device
     * calls, but has no trailing catch operator.
     */
    fun getKeyFromServer(userId: String) = flow<EventTask<AccountkeyResponse>> {
        try {
            val response = cpDashCamAuthService.getKeyFromServer(userId)
            if (response.isSuccessful) {
                emit(EventTask.Success(response.body()!!, Task.GET_STORAGE_KEY))
            } else {
                println("Error Code:" + response.code())
                val jsonObject: JSONObject = JSONObject(response.errorBody()!!.string())
                val mess = jsonObject.optString("errorMessage")
                emit(EventTask.Error(mess, Status.ERROR, Task.GET_STORAGE_KEY))
            }
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.GET_STORAGE_KEY))
        }
    }
    /**
     * Fetches the current mode status with command 3037; the returned body is not parsed here.
     */
    fun getF12F32CurrentModeStatus() = flow<EventTask<Response<String>>> {
        try {
            val response = f12F32DashCamServices
                .getCurrentModeStatus(1,3037)
            emit(EventTask.Success(response, Task.F12F32_CURRENT_MODE_STATUS))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_CURRENT_MODE_STATUS))
        }
    }.catch { e ->
        emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_CURRENT_MODE_STATUS))
    }

    /**
     * Entering and leaving playback both go through enterPlayback with the same command; only the
     * last argument differs, "2" here and "1" in exitF12F32Playback.
     */
    fun enterF12F32Playback() = flow<EventTask<Response<String>>> {
        try {
            val response = f12F32DashCamServices
                .enterPlayback(1,3001, "2")
            emit(EventTask.Success(response, Task.ENTER_F12F32_PLAYBACK))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.ENTER_F12F32_PLAYBACK))
        }
    }.catch { e ->
        emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.ENTER_F12F32_PLAYBACK))
    }

    /**
     * Calls enterPlayback rather than a separate exit method, so the "1" argument alone
     * distinguishes exit from enter.
     */
    fun exitF12F32Playback() = flow<EventTask<Response<String>>> {
        try {
            val response = f12F32DashCamServices
                .enterPlayback(1,3001, "1")
            emit(EventTask.Success(response, Task.EXIT_F12F32_PLAYBACK))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.EXIT_F12F32_PLAYBACK))
        }
    }.catch { e ->
        emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.EXIT_F12F32_PLAYBACK))
    }

    /**
     * timeSlot is passed as the fourth argument after an empty third argument, and the file list
     * comes back unparsed in the raw Response.
     */
    fun getF12F32PlaybackFiles(timeSlot: String) = flow<EventTask<Response<String>>> {
        try {
            val response = f12F32DashCamServices
                .getPlaybackFiles(1,3051,"", timeSlot)
            emit(EventTask.Success(response, Task.GET_F12F32_PLAYBACK_FILE))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.GET_F12F32_PLAYBACK_FILE))
        }
    }.catch { e ->
        emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.GET_F12F32_PLAYBACK_FILE))
    }

    /**
     * Date and time are set by separate commands, 3005 here and 3006 in syncF12F32Time, so a full
     * clock sync needs both flows collected.
     */
    fun syncF12F32Date(currentDate: String) = flow<EventTask<Response<String>>> {
        try {
            val response = f12F32DashCamServices
                .syncDate(1,3005,currentDate)
            emit(EventTask.Success(response, Task.F12F32_SYNC_DATE))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_SYNC_DATE))
        }
    }.catch { e ->
        emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_SYNC_DATE))
    }

    /**
     * currentTime is sent as given; its format is not checked here.
     */
    fun syncF12F32Time(currentTime: String) = flow<EventTask<Response<String>>> {
        try {
            val response = f12F32DashCamServices
                .syncTime(1,3006,currentTime)
            emit(EventTask.Success(response, Task.F12F32_SYNC_TIME))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_SYNC_TIME))
        }
    }.catch { e ->
        emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_SYNC_TIME))
    }
}
