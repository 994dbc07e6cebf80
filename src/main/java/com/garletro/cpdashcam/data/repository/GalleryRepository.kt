/*
 * Wraps dashcam requests in cold flows that emit an EventTask, which is either Success holding the
 * Retrofit Response or Error holding exception text, tagged with a Task so collectors can tell
 * results apart. No request is sent until the flow is collected, and each collection sends a new
 * one.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.network_services.CPDashCamServices
import com.garletro.cpdashcam.data.network_services.F12F32DashCamServices
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

@Singleton
class GalleryRepository @Inject constructor(
    private val cpDashCamServices: CPDashCamServices,
    private val f12F32DashCamServices: F12F32DashCamServices
){

    /**
     * Any exception from the request, including a network failure, turns into an Error event
     * rather than ending the flow with an exception.
     */
    fun getAllProperty(): Flow<EventTask<Response<*>>> = flow {
        try {
            val response = cpDashCamServices.getAllProperty("get", "Camera.Menu.")
            emit(EventTask.Success(response, Task.GET_ALL_PROPERTY))
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.GET_ALL_PROPERTY))
        }
    }

    fun getF12F32PlaybackFiles():Flow<EventTask<Response<String>>> = flow {
        try {
            val response = f12F32DashCamServices.getPlaybackFiles(1, 3051, "")
            emit(EventTask.Success(response, Task.GET_F12F32_PLAYBACK_FILE))
        } catch (e: Exception) {
            // e.message is nullable, so an exception that has no message is reported as the text
            // "null", unlike getAllProperty's toString.
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.GET_F12F32_PLAYBACK_FILE))
        }
    }.catch {
        emit(EventTask.Error(it.message.toString(), Status.ERROR, Task.GET_F12F32_PLAYBACK_FILE))
    }

    fun getF12F32SDStatus(): Flow<EventTask<Response<String>>> = flow {
        try {
            val response = f12F32DashCamServices.getSDStatus(1, 3024)
            emit(EventTask.Success(response, Task.F12F32_SD_STATUS))
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.F12F32_SD_STATUS))
        }
    }.catch {
        // Reports the throwable's cause, so a failure with no cause arrives as "null".
        emit(EventTask.Error(it.cause.toString(), Status.ERROR, Task.F12F32_SD_STATUS))
    }
}
