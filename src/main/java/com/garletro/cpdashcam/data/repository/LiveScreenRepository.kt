/*
 * Wraps dash-cam HTTP calls in cold Kotlin flows that report each call's outcome as an EventTask.
 * Two injected service clients are used. CP cameras are addressed with action strings such as
 * "set" and "get". F12/F32 cameras are addressed with a leading 1 and a numeric command code.
 * Methods with inline bodies send nothing until a collector starts the flow, and each collection
 * sends the request again. Each such flow emits once: either the Response with a Task tag, or an
 * error string with Status.ERROR and the same tag, so one observer can route results from many
 * calls.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.managers.DeviceManager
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

/**
 * The injector keeps one instance, so every caller shares both service clients; the class holds no
 * mutable state of its own.
 */
@Singleton
class LiveScreenRepository @Inject constructor(internal val cpDashCamServices: CPDashCamServices,internal val f12F32DashCamServices: F12F32DashCamServices) {

    /**
     * Sends action "set" with "Video" and "capture". The Response is passed on unread, so callers
     * must check its status and body. Any Exception becomes an Error whose text is e.toString(),
     * which begins with the exception class name.
     */
    fun getScreenCapture(): Flow<EventTask<Response<*>>> = flow {
        try {
            val response = cpDashCamServices.getScreenCapture(
                "set", "Video", "capture"
            )
            emit(EventTask.Success(response, Task.SCREEN_SHOT))
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.SCREEN_SHOT))
        }
    }

    /**
     * Sets the camera's mic property (ON when isMicMute is true, OFF otherwise) through
     * emitAudioMuteUnMute.
     */
    fun setAudioMuteUnMute(
        isMicMute: Boolean, deviceManager: DeviceManager
    ): Flow<EventTask<Response<*>>> = flow {
        // The helper is called inside the flow builder, so the mic request is made only when this
        // flow is collected.
        emitAudioMuteUnMute(isMicMute, this@LiveScreenRepository, deviceManager)
    }


    /**
     * A true argument sends PLAY and false sends PAUSED (setVideoPlayPausedFlow).
     */
    fun setVideoPlayPaused(
        isVideoPLauPaused: Boolean, deviceManager: DeviceManager
    ): Flow<EventTask<Response<*>>> =
        setVideoPlayPausedFlow(isVideoPLauPaused, this, deviceManager)


    /**
     * Reads the one property the caller names, using action "get". The result is tagged AUDIO_MUTE
     * whatever property is asked for, so the tag does not identify the property.
     */
    fun getAudioRecordProperty(property: String): Flow<EventTask<Response<*>>> = flow {
        try {
            val response = cpDashCamServices.getProperty(
                "get", property
            )
            emit(EventTask.Success(response, Task.AUDIO_MUTE))
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.AUDIO_MUTE))
        }
    }

    /**
     * Sends the prefix "Camera.Menu." to getAllProperty. getProperty below sends "Camera.Menu.*"
     * to a different service call, yet both tag results GET_ALL_PROPERTY, so a collector watching
     * that tag may receive either one.
     */
    fun getAllProperty(): Flow<EventTask<Response<*>>> = flow {
        try {
            val response = cpDashCamServices.getAllProperty(
                "get", "Camera.Menu."
            )
            emit(EventTask.Success(response, Task.GET_ALL_PROPERTY))
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.GET_ALL_PROPERTY))
        }
    }

    fun getProperty(): Flow<EventTask<Response<*>>> = flow {
        try {
            val response = cpDashCamServices.getProperty(
                "get", "Camera.Menu.*")
            emit(EventTask.Success(response, Task.GET_ALL_PROPERTY))
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.GET_ALL_PROPERTY))
        }
    }

    /**
     * Lists events or trips for the given property with the fixed extra arguments "all", "10",
     * "dir", "1" and "0". Unlike most CP calls here, the Response body is typed as String.
     */
    fun getEventsTrips(property: String): Flow<EventTask<Response<String>>> = flow {
        try {
            val response = cpDashCamServices.getEventsTrips(property, "all", "10", "dir", "1", "0")
            emit(EventTask.Success(response, Task.EVENTS_TRIPS))
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.EVENTS_TRIPS))
        }
    }

    /**
     * Passes the caller's property and value straight through with action "set"; whether recording
     * starts or stops depends only on the value supplied.
     */
    fun startStopOnDemandRecording(
        property: String, value: String
    ): Flow<EventTask<Response<*>>> = flow {
        try {
            val response = cpDashCamServices.startStopOnDemandRecording(
                "set", property, value
            )
            emit(EventTask.Success(response, Task.DEMAND_VIDEO_RECORDING))
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.DEMAND_VIDEO_RECORDING))
        }
    }

    /**
     * Same request shape as on-demand recording, but tagged TIME_LAPSE so a shared observer can
     * tell the two apart.
     */
    fun timeLapseRecording(property: String, value: String): Flow<EventTask<Response<*>>> = flow {
        try {
            val response = cpDashCamServices.timeLapseRecording(
                "set", property, value
            )
            emit(EventTask.Success(response, Task.TIME_LAPSE))
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.TIME_LAPSE))
        }
    }

    /**
     * Sends a fixed pair of strings as a connection check. Each collection sends exactly one
     * request, so a caller that polls must collect the flow repeatedly.
     */
    fun getHeartBeat(): Flow<EventTask<Response<String>>> = flow {
        try {
            val response = cpDashCamServices.getHeartBeat("BY2","ApkAppConnheartbeat")
            emit(EventTask.Success(response, Task.HEART_BEAT_SERVICE))
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.HEART_BEAT_SERVICE))
        }
    }

    //F12-F32 Dash Cam APIs Implementation
    fun getF12F32SystemInfo(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                // In every F12/F32 call here the first argument is 1 and the second is the command
                // number. Errors use e.message.toString(), which gives the text "null" when the
                // exception has no message.
                val response = f12F32DashCamServices.getSystemInfo(1, 3050)
                emit(EventTask.Success(response, Task.GET_SYS_INFO))
            } catch (e: Exception) {
                emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.GET_SYS_INFO))
            }
        }.catch {
            it.printStackTrace()
        }
    }

    fun getF12F32AllMenu(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                // Requests every menu setting at once, using command 3031 with the selector "all".
                val response = f12F32DashCamServices.getAllMenu(1, 3031, "all")
                emit(EventTask.Success(response, Task.GET_ALL_F12F32_MENU))
            } catch (e: Exception) {
                emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.GET_ALL_F12F32_MENU))
            }
        }.catch {
            it.printStackTrace()
        }
    }

    fun getF12F32PIPStyle(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                // Reads the PIP style with command 3054; f12F32setPIPStyle writes it with command
                // 3028 instead.
                val response = f12F32DashCamServices.getPIPStyle(1, 3054)
                emit(EventTask.Success(response, Task.GET_PIP_STYLE))
            } catch (e: Exception) {
                emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.GET_PIP_STYLE))
            }
        }.catch {
            it.printStackTrace()
        }
    }

    /**
     * Sends the mic setting (cmd 2007, true as 1 and false as 0) through emitMicStatus; both
     * outcomes are tagged SET_FF12F32_MIC_STATUS.
     */
    fun setMicStatus(params: Boolean): Flow<EventTask<Response<String>>> {
        return flow {
            emitMicStatus(params, this@LiveScreenRepository)
        }.catch {
            it.printStackTrace()
        }
    }

    fun getF12F32ScreenCapture(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                // Error text here is e.toString() rather than e.message, so it starts with the
                // exception class name.
                val response = f12F32DashCamServices.screenCapture(1, 2017)
                emit(EventTask.Success(response, Task.F12F32_CAPTURE_IMAGE))
            } catch (e: Exception) {
                emit(EventTask.Error(e.toString(), Status.ERROR, Task.F12F32_CAPTURE_IMAGE))
            }
        }.catch {
            it.printStackTrace()
        }
    }

    fun getF12F32SDStatus(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                // Queries SD status with command 3024; the String body is returned unparsed.
                val response = f12F32DashCamServices.getSDStatus(1, 3024)
                emit(EventTask.Success(response, Task.F12F32_SD_STATUS))
            } catch (e: Exception) {
                emit(EventTask.Error(e.toString(), Status.ERROR, Task.F12F32_SD_STATUS))
            }
        }.catch {
            it.printStackTrace()
        }
    }

    fun f12F32StartRecording(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                // Start and stop use the same command, 2001, and differ only in the last argument:
                // 1 here, 0 in f12F32topRecording. Errors report e.cause.toString(), which is the
                // text "null" when the exception has no cause.
                val response = f12F32DashCamServices.startRecording(1, 2001, 1)
                emit(EventTask.Success(response, Task.F12F32_START_RECORDING))
            } catch (e: Exception) {
                emit(EventTask.Error(e.cause.toString(), Status.ERROR, Task.F12F32_START_RECORDING))
            }
        }.catch {
            it.printStackTrace()
        }
    }

    fun f12F32topRecording(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                // Same command as starting, with 0 as the value; the error text again comes from
                // e.cause.
                val response = f12F32DashCamServices.stopRecording(1, 2001, 0)
                emit(EventTask.Success(response, Task.F12F32_STOP_RECORDING))
            } catch (e: Exception) {
                emit(EventTask.Error(e.cause.toString(), Status.ERROR, Task.F12F32_STOP_RECORDING))
            }
        }.catch {
            it.printStackTrace()
        }
    }

    fun f12F32setPIPStyle(selectedCamera: Int): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                // Unlike the other F12/F32 calls, the command code and the camera index go as
                // strings; for example, selectedCamera 2 is sent as "2".
                val response = f12F32DashCamServices.setPIPCameraStyle(1, "3028",selectedCamera.toString())
                emit(EventTask.Success(response, Task.F12F32_PIP_CAMERA_RESPONSE))
            } catch (e: Exception) {
                emit(EventTask.Error(e.cause.toString(), Status.ERROR, Task.F12F32_PIP_CAMERA_RESPONSE))
            }
        }.catch {
            it.printStackTrace()
        }
    }

    fun exitF12F32Playback(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                // The exit is requested through the enterPlayback endpoint with command 3001 and
                // value "1", and the result is tagged EXIT_F12F32_PLAYBACK.
                val response =    f12F32DashCamServices.enterPlayback(1, 3001, "1")
                emit(EventTask.Success(response, Task.EXIT_F12F32_PLAYBACK))
            } catch (e: Exception) {
                emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.EXIT_F12F32_PLAYBACK))
            }
        }.catch {
            it.printStackTrace()
        }
    }

    fun getF12F32RecentEventsList(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                // Fetches the recent events list with command 3052; parsing the String body is
                // left to the collector.
                val response = f12F32DashCamServices.getRecentEventsList(1, 3052)
                emit(EventTask.Success(response, Task.GET_F12F32_RECENT_EVENTS_LIST))
            } catch (e: Exception) {
                emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.GET_F12F32_RECENT_EVENTS_LIST))
            }
        }.catch {
            it.printStackTrace()
        }
    }

    fun getF12F32RearCamConnectStatus(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                // Asks with command 3132 whether the rear camera is connected; the tag
                // REAR_CAM_CONNECT_STATUS has no F12F32 prefix, unlike most tags in this group.
                val response = f12F32DashCamServices.getRearCamConnectStatus(1, 3132)
                emit(EventTask.Success(response, Task.REAR_CAM_CONNECT_STATUS))
            } catch (e: Exception) {
                emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.REAR_CAM_CONNECT_STATUS))
            }
        }.catch {
            it.printStackTrace()
        }
    }

    fun getF12F32CurrentModeStatus(): Flow<EventTask<Response<String>>> {
        return flow {
            try {
                // Reads the camera's current mode with command 3037, tagged
                // F12F32_CURRENT_MODE_STATUS.
                val response = f12F32DashCamServices.getCurrentModeStatus(1, 3037)
                emit(EventTask.Success(response, Task.F12F32_CURRENT_MODE_STATUS))
            } catch (e: Exception) {
                emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_CURRENT_MODE_STATUS))
            }
        }.catch {
            it.printStackTrace()
        }
    }

}
