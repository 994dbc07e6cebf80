/*
 * Builds WiFiSettingRepository on two reflection proxies. Each proxy records the first argument of
 * every service call as a URL and answers with the same successful text body. The test then checks
 * each repository call's task and the exact URLs sent, in order.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService
import com.garletro.cpdashcam.data.network_services.CPDashCamServices
import com.garletro.cpdashcam.data.utils.constants.Task
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/**
 * A DVR takes its new Wi-Fi name and key in one Config.cgi request to the camera (the gateway the
 * app detects it by), then a Net reset.
 */
class WiFiSettingRepositoryTest {
    private val urls = mutableListOf<String>()

    /**
     * Assumes every proxied method takes the full request URL as its first argument, since args[0]
     * is cast to String.
     */
    private fun <T> recorder(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, args ->
            urls.add(args[0] as String)
            Response.success("0\nOK\n")
        }
    )

    @Test
    fun nameAndKeyAreEncodedIntoOneRequestThenReset() = runBlocking {
        val repository = WiFiSettingRepository(
            recorder(CPDashCamServices::class.java), recorder(CPDashCamAuthService::class.java)
        )

        assertEquals(Task.UPDATE_SSID, repository.changeSSIDValue("my cam&1", "pass word=9").single().task)
        assertEquals(Task.RESET_WIFI, repository.resetWiFi("Net", "reset").single().task)

        // A space becomes %20, & becomes %26 and = becomes %3D, so the name and key cannot split
        // the query into extra parameters.
        assertEquals(
            listOf(
                "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Net.WIFI_AP.SSID&value=my%20cam%261" +
                    "&property=Net.WIFI_AP.CryptoKey&value=pass%20word%3D9",
                "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Net&value=reset"
            ),
            urls
        )
    }
}
