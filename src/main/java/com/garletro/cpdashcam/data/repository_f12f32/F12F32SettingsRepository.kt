/*
 * Wraps each camera request from the injected service in a cold Kotlin Flow that emits at most one
 * EventTask each time it is collected. Every method calls one service function with fixed
 * arguments plus any caller-supplied string. It then emits Success holding the raw Retrofit
 * response, or Error holding the exception text, each tagged with a Task value. All methods return
 * the same Flow type, so collectors tell results apart by that Task tag. The class keeps no
 * mutable state, and nothing here sets an order between calls.
 */
package com.garletro.cpdashcam.data.repository_f12f32

import com.garletro.cpdashcam.data.network_services.F12F32DashCamServices
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One injected instance holds only the service reference, so flows from different methods share no
 * state inside this class.
 */
@Singleton
class F12F32SettingsRepository @Inject constructor(private val f12F32DashCamServices: F12F32DashCamServices) {

    /**
     * Nothing is sent until the flow is collected, and each new collection sends a fresh request;
     * every method below follows this pattern.
     */
    fun getCurrentSettingsStatusData(): Flow<EventTask<Response<String>>> = flow {
        // The trailing catch {} ends the flow without emitting if anything escapes this builder,
        // so a collector may then receive no event at all.
        try {
            // A Retrofit suspend call that returns Response does not throw on an HTTP error
            // status, so Success only means a reply arrived; collectors must still check the
            // status and parse the String body.
            val resp = f12F32DashCamServices.getCurrentStatusSettingsData(1, 3014)
            emit(EventTask.Success(resp, Task.GET_F12F32_SETTINGS))
        } catch (e: Exception) {
            // A thrown exception can have a null message, and calling toString() on it yields the
            // literal text "null" rather than a readable reason.
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.GET_F12F32_SETTINGS))
        }
    }.catch { }

    fun getF12F32AllMenu(): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.getAllMenu(1, 3031, "all")
            emit(EventTask.Success(resp, Task.GET_ALL_F12F32_MENU))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.GET_ALL_F12F32_MENU))
        }
    }.catch { }

    /**
     * The caller passes optionIndex first, but the service receives settingsCommand before
     * optionIndex. Every update, whatever setting it changes, is tagged F12F32_UPDATE_VOLUME, so
     * collectors cannot tell updates apart by Task.
     */
    fun updateF12F32Settings(optionIndex: String, settingsCommand: String): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.updateF12F32Settings(
                1,
                settingsCommand,
                optionIndex
            )
            emit(EventTask.Success(resp, Task.F12F32_UPDATE_VOLUME))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_UPDATE_VOLUME))
        }
    }.catch { }

    fun getSDCardInfo(): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.getSDCardInfo(1, 3017)
            emit(EventTask.Success(resp, Task.F12F32_SD_CARD_INFO))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_SD_CARD_INFO))
        }
    }.catch { }

    /**
     * The fixed arguments here are string literals rather than integers, so this service function
     * takes strings in those positions.
     */
    fun formatF12F32SdCard(): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.formatF12F32SdCard(
                1,
                "3010", "1"
            )
            emit(EventTask.Success(resp, Task.F12F32_SD_CARD_FORMAT))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_SD_CARD_FORMAT))
        }
    }.catch { }

    /**
     * Success is emitted as soon as a reply comes back; this flow does not wait for the reset to
     * finish on the device or check that it did.
     */
    fun factoryReset(): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.factoryReset(1, 3011)
            emit(EventTask.Success(resp, Task.F12F32_FACTORY_RESET))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_FACTORY_RESET))
        }
    }.catch { }

    /**
     * The reply body is returned unparsed, so pulling the SSID and password out of the String is
     * left to the collector.
     */
    fun getSSIDPassword(): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.getSSIDPassword(1, 3029)
            emit(EventTask.Success(resp, Task.F12F32_GET_SSID_PASSWORD))
        } catch (e: Exception) {
            emit(
                EventTask.Error(
                    e.message.toString(),
                    Status.ERROR,
                    Task.F12F32_GET_SSID_PASSWORD
                )
            )
        }
    }.catch { }

    /**
     * ssidName is forwarded unchanged as the third argument, with no length or character check
     * here, so any validation must happen before this call.
     */
    fun updateSSID(ssidName: String): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.updateSSID(1, 3003, ssidName)
            emit(EventTask.Success(resp, Task.F12F32_UPDATE_SSID))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_UPDATE_SSID))
        }
    }.catch { }

    /**
     * The new password string is sent as-is, and Success only confirms that the request returned.
     */
    fun updatePassword(ssidNamePassword: String): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.updatePassword(1, 3004, ssidNamePassword)
            emit(EventTask.Success(resp, Task.F12F32_UPDATE_PASSWORD))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_UPDATE_PASSWORD))
        }
    }.catch { }

    /**
     * Each collection sends the restart request again, so collecting this flow a second time
     * repeats the restart.
     */
    fun restartWiFi(): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.restartWiFi(1, 3018)
            emit(EventTask.Success(resp, Task.F12F32_RESTART_WIFI))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_RESTART_WIFI))
        }
    }.catch { }

    /**
     * currentDate is sent verbatim, so it must already be in the format the camera expects;
     * nothing here converts it.
     */
    fun syncDate(currentDate: String): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.syncDate(1, 3005, currentDate)
            emit(EventTask.Success(resp, Task.F12F32_SYNC_DATE))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_SYNC_DATE))
        }
    }.catch { }

    /**
     * Date and time go out in separate requests, so a caller that needs both must collect syncDate
     * and syncTime, and this class does not order them.
     */
    fun syncTime(currentTime: String): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.syncTime(1, 3006, currentTime)
            emit(EventTask.Success(resp, Task.F12F32_SYNC_TIME))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_SYNC_TIME))
        }
    }.catch { }

    /**
     * The service call here is getSystemInfo, and its result is tagged F12F32_MAC_SERIAL_DEV_ID,
     * the tag collectors match on.
     */
    fun getMacSerialDevId(): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.getSystemInfo(1, 3050)
            emit(EventTask.Success(resp, Task.F12F32_MAC_SERIAL_DEV_ID))
        } catch (e: Exception) {
            emit(
                EventTask.Error(
                    e.message.toString(),
                    Status.ERROR,
                    Task.F12F32_MAC_SERIAL_DEV_ID
                )
            )
        }
    }.catch { }

    fun getFirmwareVersion(): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.getFirmwareVersion(1, 3012)
            emit(EventTask.Success(resp, Task.F12F32_FIRMWARE_VERSION_NAME))
        } catch (e: Exception) {
            emit(
                EventTask.Error(
                    e.message.toString(),
                    Status.ERROR,
                    Task.F12F32_FIRMWARE_VERSION_NAME
                )
            )
        }
    }.catch { }

    fun getF12F32SDStatus(): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.getSDStatus(1, 3024)
            emit(EventTask.Success(resp, Task.F12F32_SD_STATUS))
        } catch (e: Exception) {
            // This branch reports e.toString(), which includes the exception class name, while the
            // other methods report only the message, so error text for this task has a different
            // form.
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.F12F32_SD_STATUS))
        }
    }.catch { }

    fun getFWBuildDateTime(): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.getFWBuildDateTime(1, 3026)
            emit(EventTask.Success(resp, Task.F12F32_FW_BUILD_DATE_TIME))
        } catch (e: Exception) {
            emit(
                EventTask.Error(
                    e.message.toString(),
                    Status.ERROR,
                    Task.F12F32_FW_BUILD_DATE_TIME
                )
            )
        }
    }.catch { }

    /**
     * As with formatting and reset, Success reflects only the immediate reply; completion of the
     * upgrade on the device is not tracked here.
     */
    fun updateFWToDevice(): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.updateFWToDevice(1, 3013)
            emit(EventTask.Success(resp, Task.F12F32_FW_UPGRADE))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_FW_UPGRADE))
        }
    }.catch { }

    /**
     * The body comes back raw under F12F32_PARKING_KIT_STATUS, and interpreting it is left to the
     * collector.
     */
    fun parkingMonitoringKitStatus(): Flow<EventTask<Response<String>>> = flow {
        try {
            val resp = f12F32DashCamServices.parkingMonitoringKitStatus(1, 3055)
            emit(EventTask.Success(resp, Task.F12F32_PARKING_KIT_STATUS))
        } catch (e: Exception) {
            emit(
                EventTask.Error(
                    e.message.toString(),
                    Status.ERROR,
                    Task.F12F32_PARKING_KIT_STATUS
                )
            )
        }
    }.catch { }

    //SN Number
    fun getSNNumber(): Flow<EventTask<Response<String>>> = flow {
        // Same one-shot request pattern; the unparsed reply is tagged F12F32_SERIAL_NUMBER.
        try {
            val resp = f12F32DashCamServices.getSNNumber(1, 8015)
            emit(EventTask.Success(resp, Task.F12F32_SERIAL_NUMBER))
        } catch (e: Exception) {
            emit(EventTask.Error(e.message.toString(), Status.ERROR, Task.F12F32_SERIAL_NUMBER))
        }
    }.catch { }

}
