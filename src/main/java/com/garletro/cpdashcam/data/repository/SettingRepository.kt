/*
 * Wraps dash-cam settings commands and cloud device calls in cold flows that emit an EventTask
 * tagged with a Task constant. Most methods pass the action "set", a property name and a caller
 * value to CPDashCamServices. A few build the full device URL themselves from
 * NetworkModule.dvrBaseUrl, and removeMappedDevice goes through CPDashCamAuthService instead. The
 * network call runs only when the returned flow is collected. An exception in the call becomes an
 * EventTask.Error built from ex.toString() instead of reaching the collector. Apart from the two
 * injected services and the base URL read at collection time, the methods share no state.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.di.NetworkModule
import com.garletro.cpdashcam.data.mapped_device.MappedDeviceResponse
import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService
import com.garletro.cpdashcam.data.network_services.CPDashCamServices
import com.garletro.cpdashcam.data.remove_device.RemoveDeviceRequest
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Scoped as a singleton in the injection graph, so every consumer shares one instance and
 * therefore the same two service objects.
 */
@Singleton
class SettingRepository
/**
 * Both services come from constructor injection; cpDashCamServices is left public while the auth
 * service stays private.
 */
@Inject constructor(
    val cpDashCamServices: CPDashCamServices,
    private val cpDashCamAuthService: CPDashCamAuthService
) {

    /**
     * *** setting events ***
     *
     * */

    suspend fun factoryResetSDCard(): Flow<EventTask<Response<String>>> {
        // The flow builder is cold, so the request is sent again on every collection; collecting
        // this flow twice issues the factory reset twice.
        return flow {
            try {
                val properties = "FactoryReset"
                val value = "Restore"
                // The device call takes the action "set", the property "FactoryReset" and the
                // value "Restore" in that order, matching the service parameter order.
                val response = cpDashCamServices.factoryResetSDCard(
                    "set",
                    properties,
                    value
                )
                // Success wraps the Retrofit Response whatever its HTTP code, because a Response
                // return type does not throw on non-2xx codes; collectors must read the code and
                // body from the Response themselves.
                emit(
                    EventTask.Success(
                        response,
                        Task.FACTORY_RESET
                    )
                )
            } catch (ex: Exception) {
                // The message is ex.toString(), so it carries the exception class name followed by
                // its message, for example a timeout yields the SocketTimeoutException class name
                // plus its text.
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.FACTORY_RESET
                    )
                )
            }
        }
    }

    // statusValue is forwarded unchanged as the value of the GPSEN property; no check of allowed
    // values happens here.
    suspend fun changeGpsStatus(statusValue: String): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                val properties = "GPSEN"
                val response = cpDashCamServices.enableDisableGps(
                    "set",
                    properties, statusValue
                )
                emit(
                    EventTask.Success(
                        response,
                        Task.GPS_ENABLE
                    )
                )
            } catch (ex: Exception) {
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.GPS_ENABLE
                    )
                )
            }
        }
    }

    // The volume travels as a string, so any number formatting is the caller's job before it
    // reaches the ApkSetVol property.
    suspend fun changeVolume(volumeValue: String): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                val properties = "ApkSetVol"
                val response =
                    cpDashCamServices.changeVolume(
                        "set",
                        properties,
                        volumeValue
                    )
                emit(
                    EventTask.Success(
                        response,
                        Task.DEVICE_VOLUME
                    )
                )
            } catch (ex: Exception) {
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.DEVICE_VOLUME
                    )
                )
            }
        }
    }

    // Sends the fixed pair Playback and exit, so this takes no arguments and always issues the
    // same command.
    suspend fun exitPlayBack(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                val properties = "Playback"
                val value = "exit"
                val response =
                    cpDashCamServices.exitPlayBack(
                        "set",
                        properties,
                        value
                    )
                emit(
                    EventTask.Success(
                        response,
                        Task.EXIT_PLAY_BACK
                    )
                )
            } catch (ex: Exception) {
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.EXIT_PLAY_BACK
                    )
                )
            }
        }
    }

    // currentDateAndTime is sent as-is under TimeSettings, so the caller must format it the way
    // the device expects.
    suspend fun syncTime(currentDateAndTime: String): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                val properties = "TimeSettings"
                val response =
                    cpDashCamServices.syncTime(
                        "set",
                        properties,
                        currentDateAndTime
                    )
                emit(
                    EventTask.Success(
                        response,
                        Task.SYNC_TIME_ZONE
                    )
                )
            } catch (ex: Exception) {
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.SYNC_TIME_ZONE
                    )
                )
            }
        }
    }

    suspend fun getLatestVersion(
        currentFirmwareVersion: String,
        proj: String
    ): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                val response = cpDashCamServices.getLatestVersion()
                emit(
                    EventTask.Success(
                        response,
                        Task.GET_LATEST_VERSION
                    )
                )
            } catch (ex: Exception) {
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.GET_LATEST_VERSION
                    )
                )
            }
        }
    }

    // Takes no arguments, so whatever the upgrade request contains comes from the service
    // definition alone.
    suspend fun softwareUpgrade(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                val response = cpDashCamServices.softwareUpgrade()
                emit(
                    EventTask.Success(
                        response,
                        Task.SOFTWARE_UPGRADE
                    )
                )
            } catch (ex: Exception) {
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.SOFTWARE_UPGRADE
                    )
                )
            }
        }
    }

    //Remove mapped device API
    suspend fun removeMappedDevice(removeDeviceRequest: RemoveDeviceRequest): Flow<EventTask<*>> {
        // The builder is typed with MappedDeviceResponse, and because Flow is covariant it can be
        // returned as Flow<EventTask<*>> with no cast.
        return flow<EventTask<MappedDeviceResponse>> {
            try {
                val response =
                    cpDashCamAuthService.removeMappedDevice(removeDeviceRequest)
                // On a 2xx code body() is forced non-null; an empty body throws a
                // NullPointerException that the catch below turns into an Error.
                if (response.isSuccessful) emit(
                    EventTask.Success(
                        response.body()!!,
                        Task.REMOVE_MAPPED_DEVICE
                    )
                ) else {
                    // Only the HTTP code is printed to standard output; the message sent to the
                    // collector comes from the error body.
                    println("Error Code:${response.code()}")
                    // The error body is read once with string(), which consumes it. It is parsed
                    // as JSON and its errorMessage field is extracted. optString yields an empty
                    // string when the key is absent, and a non-JSON body makes JSONObject throw,
                    // landing in the catch below.
                    val serviceError = JSONObject(response.errorBody()!!.string()).optString(
                        "errorMessage"
                    )
                    emit(
                        EventTask.Error(
                            serviceError,
                            Status.ERROR,
                            Task.REMOVE_MAPPED_DEVICE
                        )
                    )
                }
            } catch (e: Exception) {
                emit(
                    EventTask.Error(
                        e.toString(),
                        Status.ERROR,
                        Task.REMOVE_MAPPED_DEVICE
                    )
                )
            }
        }.catch {

            // The inner try already handles every Exception, so only other throwables such as
            // Error subclasses reach this catch. They are logged and the flow completes without
            // emitting. it.cause is null when the throwable has no cause, which prints as null.
            println("Exception at remove mapped device api ${it.cause}")

        }
    }

    // The caller passes the full url and it is handed on untouched, so no base URL is added here.
    suspend fun checkLatestVersion(url: String): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                val response =
                    cpDashCamServices.checkLatestVersion(url)
                emit(
                    EventTask.Success(
                        response,
                        Task.CHECK_LATEST_VERSION
                    )
                )
            } catch (ex: Exception) {
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.CHECK_LATEST_VERSION
                    )
                )
            }
        }
    }

    // The response body is kept as raw bytes, so the downloaded firmware arrives unchanged.
    suspend fun downloadLatestVersion(url: String): Flow<EventTask<Response<ResponseBody>>> {
        return flow {
            try {
                val response = cpDashCamServices.downloadLatestFirmwareVersion(url)
                // The Response carries an OkHttp ResponseBody, which the collector must read and
                // close once it is done with it.
                emit(
                    EventTask.Success(
                        response,
                        Task.DOWNLOAD_LATEST_FM_WARE
                    )
                )
            } catch (ex: Exception) {
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.DOWNLOAD_LATEST_FM_WARE
                    )
                )
            }
        }
    }

    // volumeValue here is the value sent for the SpeedLimitAlert property.
    suspend fun setSpeedAlert(volumeValue: String): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                val properties = "SpeedLimitAlert"
                val response =
                    cpDashCamServices.setSpeedAlert(
                        "set",
                        properties,
                        volumeValue
                    )
                emit(
                    EventTask.Success(
                        response,
                        Task.SPEED_ALERT
                    )
                )
            } catch (ex: Exception) {
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.SPEED_ALERT
                    )
                )
            }
        }
    }

    // The argument is sent as the LoopingVideo value; the parameter name volumeValue is shared
    // with the other setters.
    suspend fun changeLoopRecValue(volumeValue: String): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                val properties = "LoopingVideo"
                val response =
                    cpDashCamServices.changeLoopRecording(
                        "set",
                        properties,
                        volumeValue
                    )
                emit(
                    EventTask.Success(
                        response,
                        Task.LOOP_RECORDING
                    )
                )
            } catch (ex: Exception) {
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.LOOP_RECORDING
                    )
                )
            }
        }
    }

    // Sends the argument as the GSensor value through the same "set" action.
    suspend fun changGSensorValue(volumeValue: String): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                val properties = "GSensor"
                val response =
                    cpDashCamServices.changeGSensorValue(
                        "set",
                        properties,
                        volumeValue
                    )
                emit(
                    EventTask.Success(
                        response,
                        Task.GSENSOR
                    )
                )
            } catch (ex: Exception) {
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.GSENSOR
                    )
                )
            }
        }
    }

    suspend fun uploadFirmWare(multiPart: MutipartFile): Flow<EventTask<Response<String>>> {
        return flow {
            try {

                println("Original file anme${multiPart.originalFilename}")
                // The whole firmware ByteArray is wrapped in memory. The media type string is a
                // valid constant, so toMediaTypeOrNull returns a non-null type here.
                val requestBody: RequestBody = RequestBody.create(
                    "multipart/form-data".toMediaTypeOrNull(),
                    multiPart.file
                )
                // The form field is named "file". When originalFilename is null, OkHttp writes a
                // Content-Disposition with only the field name and no filename.
                val part =
                    MultipartBody.Part.createFormData(
                        "file",
                        multiPart.originalFilename,
                        requestBody
                    )
                val response = cpDashCamServices.updateFirmWare(part)
                emit(
                    EventTask.Success(
                        response,
                        Task.UPLOAD_FIRMWARE_STATUS
                    )
                )
            } catch (ex: Exception) {
                // The message is read and discarded; the Error below uses ex.toString() like every
                // other method.
                ex.message
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.UPLOAD_FIRMWARE_STATUS
                    )
                )
            }
        }
    }

    // Holds the raw bytes and optional name for uploadFirmWare. Because file is a ByteArray, the
    // generated equals and hashCode compare the array by reference. Two instances with identical
    // bytes are therefore not equal.
    data class MutipartFile(
        var file: ByteArray,
        var originalFilename: String? = null,
    )

    // NetworkModule.dvrBaseUrl is read inside the flow, so its value at collection time is used.
    // It must end with a slash, since "cgi-bin/..." is appended directly.
    suspend fun isApkOtaFwComplete(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                val response = cpDashCamServices.isApkOtaFwComplete(
                    "${NetworkModule.dvrBaseUrl}cgi-bin/Config.cgi?action=get&property=ApkOtaFwComplete"
                )
                emit(
                    EventTask.Success(
                        response,
                        Task.APK_OTA_FW_COMPLETE
                    )
                )
            } catch (ex: Exception) {
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.APK_OTA_FW_COMPLETE
                    )
                )
            }
        }
    }

    // property and value are put into the query string without URL encoding, so callers must pass
    // text already safe there, with no spaces or ampersands.
    suspend fun restartCamera(
        property: String,
        value: String,
    ): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                // With property P and value V this builds the base URL followed by
                // cgi-bin/Config.cgi?action=set&property=P&value=V.
                val url =
                    "${NetworkModule.dvrBaseUrl}cgi-bin/Config.cgi?action=set&property=$property&value=$value"

                val response =
                    cpDashCamServices.restartCamera(url)
                emit(
                    EventTask.Success(
                        response,
                        Task.RE_START_CAMERA
                    )
                )
            } catch (ex: Exception) {
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.RE_START_CAMERA
                    )
                )
            }
        }
    }

    suspend fun getHeartBeats(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                // Unlike the setters, no "set" action is sent, and getHeartBeat takes the value
                // before the property. The argument order follows the service signature, not the
                // action, property and value order used elsewhere.
                val property = "ApkAppConnheartbeat"
                val value = "BY2"
                val response =
                    cpDashCamServices.getHeartBeat(
                        value,
                        property
                    )
                emit(
                    EventTask.Success(
                        response,
                        Task.HEART_BEAT_SERVICE
                    )
                )
            } catch (ex: Exception) {
                // A failed heartbeat is reported as an Error tagged HEART_BEAT_SERVICE. Any retry
                // or disconnect handling is left to whoever collects this flow.
                emit(
                    EventTask.Error(
                        ex.toString(),
                        Status.ERROR,
                        Task.HEART_BEAT_SERVICE
                    )
                )
            }
        }
    }

}
