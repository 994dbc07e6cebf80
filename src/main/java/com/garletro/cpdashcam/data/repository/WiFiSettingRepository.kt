/*
 * Sends Wi-Fi settings to the dash cam by building full Config.cgi set URLs against the router
 * address in GlobalConstants and passing them to the service. Each call is wrapped in a cold flow
 * that emits Success with the raw Response or Error with the exception text. changeSSIDValue
 * percent-encodes the SSID and key through encodeQueryValue before inserting them, while resetWiFi
 * appends the caller's property and value as given.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService
import com.garletro.cpdashcam.data.network_services.CPDashCamServices
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.EventTask.Error
import com.garletro.cpdashcam.data.utils.constants.EventTask.Success
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

@Singleton
class WiFiSettingRepository @Inject constructor(
    private val cpDashCamServices: CPDashCamServices,
    private val cpDashCamAuthService: CPDashCamAuthService
) {


    suspend fun changeSSIDValue(
        ssidName: String,
        ssidPassword: String
    ): Flow<EventTask<Response<String>>> = flow {
        try {
            // Both settings go in one request by repeating property/value pairs; for SSID "my cam"
            // and key "a+b" the URL ends in
            // value=my%20cam&property=Net.WIFI_AP.CryptoKey&value=a%2Bb.
            val finalUrl =
                "http://${GlobalConstants.APICAL_ROUTER_IP}/cgi-bin/Config.cgi?action=set&property=Net.WIFI_AP.SSID&value=" + encodeQueryValue(ssidName) + "&property=Net.WIFI_AP.CryptoKey&value=" + encodeQueryValue(ssidPassword)
            val changeSSIDValueResponse = cpDashCamServices.changeSSID(finalUrl)
            emit(Success(changeSSIDValueResponse, Task.UPDATE_SSID))
        } catch (exception: Exception) {
            emit(Error(exception.toString(), Status.ERROR, Task.UPDATE_SSID))
        }
    }

    suspend fun resetWiFi(
        property: String,
        value: String
    ): Flow<EventTask<Response<String>>> = flow {
        try {
            // The caller chooses which property to write, so property and value must already be in
            // URL-safe form when passed in.
            val finalUrl =
                "http://${GlobalConstants.APICAL_ROUTER_IP}/cgi-bin/Config.cgi?action=set&property=" + property + "&value=" + value
            val resetWiFiResponse = cpDashCamServices.resetWiFi(finalUrl)
            emit(Success(resetWiFiResponse, Task.RESET_WIFI))
        } catch (exception: Exception) {
            emit(Error(exception.toString(), Status.ERROR, Task.RESET_WIFI))
        }
    }

    /**
     * URLEncoder uses form encoding, which turns spaces into "+", and the replace swaps those for
     * %20: "my cam" becomes "my+cam", then "my%20cam". A literal "+" was already encoded as %2B,
     * so the replace leaves it alone.
     */
    private fun encodeQueryValue(value: String): String =
        URLEncoder.encode(value, "UTF-8").replace("+", "%20")

}
