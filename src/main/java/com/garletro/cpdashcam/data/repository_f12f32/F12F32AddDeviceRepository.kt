/*
 * Wraps two dash cam service calls as cold flows that each emit one result, tagged with the task
 * that produced it. A call runs only when its flow is collected. A returned Response becomes
 * EventTask.Success, and an exception becomes EventTask.Error with Status.ERROR, so collectors get
 * failures as values. The methods share no state and need no call order.
 */
package com.garletro.cpdashcam.data.repository_f12f32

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

/**
 * One instance is shared wherever it is injected.
 */
@Singleton
class F12F32AddDeviceRepository @Inject constructor(private val f12F32DashCamServices: F12F32DashCamServices) {
    suspend fun getF12F32SystemInfo():
            Flow<EventTask<Response<String>>> {
        return flow {
            try {
                val response =
                    f12F32DashCamServices.getSystemInfo(1, 3050)
                // The Response is emitted without checking its status code, so an HTTP error
                // response still arrives as Success.
                emit(EventTask.Success(response, Task.GET_SYS_INFO))
            } catch (e: java.lang.Exception) {
                emit(
                    EventTask.Error(
                        e.message.toString(),
                        Status.ERROR,
                        Task.GET_SYS_INFO
                    )
                )
            }
        }.catch {
            // Emits the same Error for anything that escapes the try block.
            emit(
                EventTask.Error(
                    it.message.toString(),
                    Status.ERROR,
                    Task.GET_SYS_INFO
                )
            )
        }
    }

    suspend fun getF12F32VersionModal(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                // Follows the same path as getF12F32SystemInfo, with a different fixed second
                // argument and GET_VERSION_MODAL as the task tag.
                val response = f12F32DashCamServices.getVersionModal(1, 3012)
                emit(EventTask.Success(response, Task.GET_VERSION_MODAL))
            } catch (e: Exception) {
                emit(
                    EventTask.Error(
                        e.message.toString(),
                        Status.ERROR,
                        Task.GET_VERSION_MODAL
                    )
                )
            }
        }.catch {
            emit(
                EventTask.Error(
                    it.message.toString(),
                    Status.ERROR,
                    Task.GET_VERSION_MODAL
                )
            )
        }
    }
}
