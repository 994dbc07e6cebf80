/*
 * Wraps two dash-camera service interfaces in cold Kotlin Flows, with one method per camera
 * command. The first group sends action/property/value requests through CPDashCamServices. The
 * second group sends numbered cmd requests through F12F32DashCamServices. A flow does nothing
 * until it is collected; it then makes one request and emits EventTask.Success with the raw
 * Response and a Task tag, or EventTask.Error with exception text, Status.ERROR and the same tag.
 * No state is kept between calls, so collecting a flow again repeats its request.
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

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * The class holds no mutable fields, only the two injected services, and it adds no locking or
 * caching around them.
 */
@Singleton
class PlayBackRepository @Inject constructor(
        private val cpDashCamServices: CPDashCamServices,
        private val f12F32DashCamServices: F12F32DashCamServices
) {

    /**
     * Collectors tell results apart by the Task tag, so each method pairs its request with its own
     * Task value in both the success and the error branch.
     */
    fun enterPlayBack(): Flow<EventTask<Response<String>>> =
            flow {
                try {
                    // A returned Retrofit Response does not throw on a non-2xx HTTP status. Such a
                    // reply still arrives as EventTask.Success, so the collector must check
                    // isSuccessful or the body.
                    val response = cpDashCamServices.setPropertyForPlayBack(
                            action = "set", property = "Playback", value = "enter"
                    )
                    emit(
                            EventTask.Success(response, Task.ENTER_PLAY_BACK)
                    )
                } catch (e: Exception) {
                    // toString puts the exception class name before the message, while the F12/F32
                    // methods below report only the message or the cause.
                    emit(EventTask.Error(e.toString(), status = Status.ERROR, task = Task.ENTER_PLAY_BACK))
                }
            }

    /**
     * from and count are forwarded unchanged, with no bounds check here. A zero or negative count
     * reaches the camera as given.
     */
    fun getAllFiles(from: Int, count: Int): Flow<EventTask<Response<String>>> =
            flow {
                try {
                    // format "all" and backward = 1 are fixed, so listing requests differ only in
                    // their from and count window.
                    val response = cpDashCamServices.getAllFile(
                            action = "dir",
                            property = "All",
                            format = "all",
                            backward = 1,
                            from = from,
                            count = count
                    )
                    emit(
                            EventTask.Success(response, Task.PLAY_BACK_FILE)
                    )
                } catch (e: Exception) {
                    emit(EventTask.Error(e.toString(), status = Status.ERROR, task = Task.PLAY_BACK_FILE))
                }
            }

    /**
     * fileName goes through as the property parameter with no checks here. An empty or unknown
     * name still yields whatever Response the camera returns, and that Response is emitted as
     * Success.
     */
    fun deleteVideoFile(fileName: String): Flow<EventTask<Response<String>>> =
            flow {
                try {
                    val response = cpDashCamServices.deleteFile(action = "del", property = fileName)
                    emit(
                            EventTask.Success(response, Task.DELETE_VIDEO_FILE)
                    )
                } catch (e: Exception) {
                    emit(EventTask.Error(e.toString(), status = Status.ERROR, task = Task.DELETE_VIDEO_FILE))
                }
            }

    /**
     * Uses the service's downloadImage call for the given url. The ResponseBody is neither read
     * nor closed here, so the collector owns it and must consume and close it to free the
     * connection.
     */
    fun downloadVideoFile(url: String): Flow<EventTask<Response<ResponseBody>>> =
            flow {
                try {
                    val response = cpDashCamServices.downloadImage(url)
                    emit(
                            EventTask.Success(response, Task.DOWNLOAD_VIDEO_FILE)
                    )
                } catch (e: Exception) {
                    emit(EventTask.Error(e.toString(), status = Status.ERROR, task = Task.DOWNLOAD_VIDEO_FILE))
                }
            }

    /**
     * The outer catch operator receives any Throwable the inner try lets through, such as an Error
     * that is not an Exception. It turns that into the same Error event, so collectors see an
     * event instead of a thrown failure.
     */
    fun downloadGPSData(): Flow<EventTask<Response<String>>> =
            flow {
                try {
                    val response = cpDashCamServices.downloadGpsNewData()
                    emit(
                            EventTask.Success(response, Task.DOWNLOAD_GPS_DATA)
                    )
                } catch (e: Exception) {
                    emit(EventTask.Error(e.toString(), status = Status.ERROR, task = Task.DOWNLOAD_GPS_DATA))
                }
            }.catch { e ->
                emit(EventTask.Error(e.toString(), status = Status.ERROR, task = Task.DOWNLOAD_GPS_DATA))
            }

    /**
     * Sends the same downloadGpsNewData request as downloadGPSData. Only the EARLIER_GPS_DATA tag
     * differs, which lets a collector route the reply to a different handler.
     */
    fun downloadEarlierGPSData(): Flow<EventTask<Response<String>>> =
            flow {
                try {
                    val response = cpDashCamServices.downloadGpsNewData()
                    emit(
                            EventTask.Success(response, Task.EARLIER_GPS_DATA)
                    )
                } catch (e: Exception) {
                    emit(EventTask.Error(e.toString(), status = Status.ERROR, task = Task.EARLIER_GPS_DATA))
                }
            }.catch { e ->
                emit(EventTask.Error(e.toString(), status = Status.ERROR, task = Task.EARLIER_GPS_DATA))
            }

    /**
     * The star-projected Response<*> leaves the body type open in this signature, so collectors
     * must cast the body before using it.
     */
    fun getAllProperty(): Flow<EventTask<Response<*>>> =
            flow {
                try {
                    val response = cpDashCamServices.getAllProperty(
                            action = "get", property = "Camera.Menu."
                    )
                    emit(
                            EventTask.Success(response, Task.GET_ALL_PROPERTY)
                    )
                } catch (e: Exception) {
                    emit(EventTask.Error(e.toString(), status = Status.ERROR, task = Task.GET_ALL_PROPERTY))
                }
            }

    /**
     * Mirrors enterPlayBack with value "exit", but goes through the separate exitPlayBack service
     * method rather than setPropertyForPlayBack.
     */
    fun exitPlayBack(): Flow<EventTask<Response<String>>> =
            flow {
                try {
                    val response = cpDashCamServices.exitPlayBack(
                            action = "set", property = "Playback", value = "exit"
                    )
                    emit(
                            EventTask.Success(response, Task.EXIT_PLAY_BACK)
                    )
                } catch (e: Exception) {
                    emit(EventTask.Error(e.toString(), status = Status.ERROR, task = Task.EXIT_PLAY_BACK))
                }
            }
    /**************************************** F12 F32 Dash Camera ****************************************/
    fun getF12F32SystemInfo(): Flow<EventTask<Response<String>>>  =
            flow {
                // The F12/F32 methods below report e.message.toString(). For an exception without
                // a message this gives the string "null", and the exception class name is never
                // included.
                try {
                    // Every F12/F32 request sends custom 1, and cmd picks the operation.
                    val response = f12F32DashCamServices.getSystemInfo(custom = 1, cmd = 3050)
                    emit(
                            EventTask.Success(response, Task.GET_SYS_INFO)
                    )
                } catch (e: Exception) {
                    emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.GET_SYS_INFO))
                }
            }.catch { e ->
                emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.GET_SYS_INFO))
            }

    /**
     * Shares cmd 2001 with f12F32StartRecording. par 0 here and par 1 there are the only
     * difference in the request.
     */
    fun f12F32topRecording(): Flow<EventTask<Response<String>>> =
            flow {
                try {
                    val response = f12F32DashCamServices.stopRecording(custom = 1, cmd = 2001, par = 0)
                    emit(
                            EventTask.Success(response, Task.F12F32_STOP_RECORDING)
                    )
                } catch (e: Exception) {
                    // Reports the cause rather than the message, so an exception with no cause
                    // gives the text "null" even when it has a message.
                    emit(EventTask.Error(e.cause.toString(), status = Status.ERROR, task = Task.F12F32_STOP_RECORDING))
                }
            }.catch { e ->
                emit(EventTask.Error(e.cause.toString(), status = Status.ERROR, task = Task.F12F32_STOP_RECORDING))
            }

    /**
     * par is sent as the string "2" here, while both recording commands pass an Int par.
     */
    fun enterF12F32Playback(): Flow<EventTask<Response<String>>>  =
            flow {
                try {
                    val response = f12F32DashCamServices.enterPlayback(custom = 1, cmd = 3001, par = "2")
                    emit(
                            EventTask.Success(response, Task.ENTER_F12F32_PLAYBACK)
                    )
                } catch (e: Exception) {
                    emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.ENTER_F12F32_PLAYBACK))
                }
            }.catch { e ->
                emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.ENTER_F12F32_PLAYBACK))
            }

    /**
     * Calls the same enterPlayback service method and cmd 3001 as enterF12F32Playback. Only par
     * "1" instead of "2" and the EXIT_F12F32_PLAYBACK tag make this the exit request.
     */
    fun exitF12F32Playback(): Flow<EventTask<Response<String>>> =
            flow {
                try {
                    val response = f12F32DashCamServices.enterPlayback(custom = 1, cmd = 3001, par = "1")
                    emit(
                            EventTask.Success(response, Task.EXIT_F12F32_PLAYBACK)
                    )
                } catch (e: Exception) {
                    emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.EXIT_F12F32_PLAYBACK))
                }
            }.catch { e ->
                emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.EXIT_F12F32_PLAYBACK))
            }

    /**
     * timeSlot is sent unchanged as str and type is fixed. The file listing comes back as one
     * String body that the collector must parse.
     */
    fun getF12F32PlaybackFiles(timeSlot: String): Flow<EventTask<Response<String>>> =
            flow {
                try {
                    val response = f12F32DashCamServices.getPlaybackFiles(
                            custom = 1, cmd = 3051, type = "", str = timeSlot
                    )
                    emit(
                            EventTask.Success(response, Task.GET_F12F32_PLAYBACK_FILE)
                    )
                } catch (e: Exception) {
                    emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.GET_F12F32_PLAYBACK_FILE))
                }
            }.catch { e ->
                emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.GET_F12F32_PLAYBACK_FILE))
            }

    /**
     * fileName goes in str with cmd 3053, and the GPS reply is a raw String left for the collector
     * to parse.
     */
    fun getF12F32GPSData(fileName: String): Flow<EventTask<Response<String>>> =
            flow {
                try {
                    val response = f12F32DashCamServices.getGPSData(
                            custom = 1, cmd = 3053, str = fileName
                    )
                    emit(
                            EventTask.Success(response, Task.F12F32_GPS_DATA)
                    )
                } catch (e: Exception) {
                    emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.F12F32_GPS_DATA))
                }
            }.catch { e ->
                emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.F12F32_GPS_DATA))
            }

    /**
     * Sends cmd 3031 with the fixed par "all". As with the other F12/F32 calls here, the String
     * body is passed through unparsed.
     */
    fun getF12F32AllMenu(): Flow<EventTask<Response<String>>> =
            flow {
                try {
                    val response = f12F32DashCamServices.getAllMenu(
                            custom = 1, cmd = 3031, par = "all"
                    )
                    emit(
                            EventTask.Success(response, Task.GET_ALL_F12F32_MENU)
                    )
                } catch (e: Exception) {
                    emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.GET_ALL_F12F32_MENU))
                }
            }.catch { e ->
                emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.GET_ALL_F12F32_MENU))
            }

    /**
     * Unlike most F12/F32 calls in this class, this one sends no par, only custom and cmd 3014.
     */
    fun getCurrentSettingsStatusData(): Flow<EventTask<Response<String>>> =
            flow {
                try {
                    val response = f12F32DashCamServices.getCurrentStatusSettingsData(
                            custom = 1, cmd = 3014
                    )
                    emit(
                            EventTask.Success(response, Task.GET_F12F32_SETTINGS)
                    )
                } catch (e: Exception) {
                    emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.GET_F12F32_SETTINGS))
                }
            }.catch { e ->
                emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.GET_F12F32_SETTINGS))
            }

    /**
     * Any normal reply is emitted as Success, so the rear camera's connection state must be read
     * from the body, not from whether an Error arrived.
     */
    fun getF12F32RearCamConnectStatus(): Flow<EventTask<Response<String>>> = flow {
        try {
            val response = f12F32DashCamServices.getRearCamConnectStatus(custom = 1, cmd = 3132)
            emit(
                    EventTask.Success(response, Task.REAR_CAM_CONNECT_STATUS)
            )
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.REAR_CAM_CONNECT_STATUS))
        }
    }.catch { e ->
        emit(EventTask.Error(e.message.toString(), status = Status.ERROR, task = Task.REAR_CAM_CONNECT_STATUS))
    }

    /**
     * par 1 is passed as an Int, matching f12F32topRecording's par 0 on the same cmd 2001.
     */
    fun f12F32StartRecording(): Flow<EventTask<Response<String>>> =
            flow {
                try {
                    val response = f12F32DashCamServices.startRecording(
                            custom = 1, cmd = 2001, par = 1
                    )
                    emit(
                            EventTask.Success(response, Task.F12F32_START_RECORDING)
                    )
                } catch (e: Exception) {
                    // Like f12F32topRecording, both this branch and the outer catch fallback take
                    // their text from cause instead of message.
                    emit(EventTask.Error(e.cause.toString(), status = Status.ERROR, task = Task.F12F32_START_RECORDING))
                }
            }.catch { e ->
                emit(EventTask.Error(e.cause.toString(), status = Status.ERROR, task = Task.F12F32_START_RECORDING))
            }
}
