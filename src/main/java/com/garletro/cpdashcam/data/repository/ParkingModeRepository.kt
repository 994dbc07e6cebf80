/*
 * Wraps each dash-cam settings call from CPDashCamServices in a cold Flow that emits exactly one
 * EventTask: a Success carrying the Response, or an Error with the exception text. Each result is
 * tagged with a Task value, so a collector merging several of these flows can tell which request
 * it belongs to. The network call runs only when the flow is collected, and again on every new
 * collection.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.network_services.CPDashCamServices
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

@Singleton
class ParkingModeRepository @Inject constructor(
    private val cpDashCamServices: CPDashCamServices,
) {
    /**
     * Sends a "set" request with the caller's property and value, tagged PARKING_MONITORING; both
     * strings go to the service unchanged.
     */
    suspend fun parkingRecording(
        property: String,
        value: String,
    ): Flow<EventTask<Response<*>>> =
        flow {
            try {
                val response =
                    cpDashCamServices.parkingRecording(
                        "set",
                        property,
                        value,
                    )
                // Because the result is a Response, an HTTP error status can still arrive here as
                // a Success, so collectors must check the Response themselves.
                emit(
                    EventTask.Success(
                        response,
                        Task.PARKING_MONITORING,
                    ),
                )
            } catch (e: Exception) {
                // Only the exception's toString text is passed on; the stack trace is lost.
                emit(EventTask.Error(e.toString(), Status.ERROR, Task.PARKING_MONITORING))
            }
        }

    suspend fun timeLapseRecording(
        property: String,
        value: String,
    ): Flow<EventTask<Response<*>>> = flow {
        try {
            val response =
                cpDashCamServices.timeLapseRecording(
                    "set",
                    property,
                    value,
                )
            emit(
                EventTask.Success(
                    response,
                    Task.TIME_LAPSE,
                ),
            )
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.TIME_LAPSE))
        }
    }

    /**
     * Takes no arguments; it always issues "get" for the "Camera.Menu." key and tags the result
     * GET_ALL_PROPERTY.
     */
    suspend fun getAllProperty(): Flow<EventTask<Response<*>>> =
        flow {
            try {
                val response =
                    cpDashCamServices.getAllProperty(
                        "get",
                        "Camera.Menu.",
                    )
                emit(EventTask.Success(response, Task.GET_ALL_PROPERTY))
            } catch (e: Exception) {
                emit(EventTask.Error(e.toString(), Status.ERROR, Task.GET_ALL_PROPERTY))
            }
        }

    /**
     * Same "set" shape as timeLapseRecording, but it calls a separate service method and tags
     * results TIME_LAPSE_SPEED.
     */
    suspend fun changeTimeLapseSpeed(
        property: String,
        value: String,
    ): Flow<EventTask<Response<*>>> =
        flow {
            try {
                val response =
                    cpDashCamServices.changeTimeLapseSpeed(
                        "set",
                        property,
                        value,
                    )
                emit(EventTask.Success(response, Task.TIME_LAPSE_SPEED))
            } catch (e: Exception) {
                emit(EventTask.Error(e.toString(), Status.ERROR, Task.TIME_LAPSE_SPEED))
            }
        }
}
