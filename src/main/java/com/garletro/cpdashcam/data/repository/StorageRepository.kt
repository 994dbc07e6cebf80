/*
 * Wraps three HTTP calls to the dash cam (storage capacity, SD card format, heartbeat) as cold
 * flows. Each flow calls the injected service when it is collected. It emits Success with the raw
 * Retrofit Response, tagged with a Task value, or, if anything throws, Error with the exception
 * text, Status.ERROR and the same Task. The calls share no state, so they can be collected in any
 * order.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.network_services.CPDashCamServices
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.EventTask.Error
import com.garletro.cpdashcam.data.utils.constants.EventTask.Success
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

@Singleton
class StorageRepository @Inject constructor(
    private val cpDashCamServices: CPDashCamServices
) {
    /**
     * Nothing runs until the flow is collected, and each collection sends a new request. The
     * result is a Response, so a non-2xx status still arrives as Success, and collectors must
     * check isSuccessful and the body.
     */
    suspend fun getSDCardCapacity(): Flow<EventTask<Response<String>>> = flow {
        try {
            val sdCardCapacityResponse = cpDashCamServices.getSDCardCapacity(
                "get", "DBFileSize"
            )
            emit(
                Success(
                    sdCardCapacityResponse, Task.SDCARD_CAPACITY,
                )
            )
        } catch (exception: Exception) {
            // Any exception, such as a lost connection to the camera, is turned into an Error
            // value instead of propagating, so collectors handle failures as emitted items, not
            // thrown errors.
            emit(
                Error(
                    exception.toString(),
                    Status.ERROR,
                    Task.SDCARD_CAPACITY
                )
            )
        }
    }

    /**
     * Success here only means the camera answered the format request; whether formatting worked
     * has to be read from the Response.
     */
    suspend fun formatSDCard(): Flow<EventTask<Response<String>>> = flow {
        try {
            val formatSDCardResponse = cpDashCamServices.formatSDCard(
                "set", "SD0",
                "format"
            )
            emit(
                Success(
                    formatSDCardResponse, Task.SDCARD_FORMAT
                )
            )
        } catch (exception: Exception) {
            emit(
                Error(
                    exception.toString(),
                    Status.ERROR,
                    Task.SDCARD_FORMAT
                )
            )
        }
    }

    /**
     * Tagging with HEART_BEAT_SERVICE lets a collector that shares one handler across tasks tell
     * heartbeat results apart from storage results.
     */
    suspend fun getHeartBeat(): Flow<EventTask<Response<String>>> = flow {
        try {
            val getSDCapacityResponse = cpDashCamServices.getHeartBeat(
                "BY2", "ApkAppConnheartbeat"
            )
            emit(
                Success(
                    getSDCapacityResponse, Task.HEART_BEAT_SERVICE
                )
            )
        } catch (exception: Exception) {
            emit(
                Error(
                    exception.toString(),
                    Status.ERROR,
                    Task.HEART_BEAT_SERVICE
                )
            )
        }
    }
}
