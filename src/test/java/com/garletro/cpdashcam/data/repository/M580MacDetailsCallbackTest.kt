/*
 * Drives M580MacDetailsCallback inside a callbackFlow and collects everything it sends. A
 * colon-separated MAC must become one Success event, tagged NOVA_TEK_MAC_DETAILS, with the MAC as
 * the response body. A MAC without separators, or a camera error, must each become one Error event
 * carrying the expected message.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.ld.dashcam.library.bean.nova.CamCmdBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

/**
 * The NovaTek MAC (command 6857) reaches the device list as one NOVA_TEK_MAC_DETAILS event, the
 * task the device list waits for; the flow ends after it.
 */
class M580MacDetailsCallbackTest {

    /**
     * toList returns only once the channel closes, and awaitClose keeps the producer open until
     * then, so each test relies on the callback closing the flow after its one event; otherwise
     * runBlocking would never return.
     */
    private fun events(deliver: (M580MacDetailsCallback) -> Unit): List<EventTask<Response<String>>> =
        runBlocking {
            callbackFlow {
                deliver(M580MacDetailsCallback(Ref.ObjectRef(), this))
                awaitClose { }
            }.toList()
        }

    private fun mac(value: String) = CamCmdBean().apply { string = value }

    @Test
    fun macWithSeparatorsIsOneSuccess() {
        val events = events { it.onResponseSuccess(mac("A1:B2:C3:D4:E5:F6")) }

        assertEquals(1, events.size)
        assertTrue(events[0] is EventTask.Success)
        assertEquals(Task.NOVA_TEK_MAC_DETAILS, events[0].task)
        assertEquals("A1:B2:C3:D4:E5:F6", events[0].data!!.body())
    }

    @Test
    fun malformedMacAndCameraErrorsAreErrors() {
        // single() also fails the test if the callback sends more than one event.
        val malformed = events { it.onResponseSuccess(mac("A1B2C3")) }.single()
        val timeout = events { it.onResponseError("Timeout after 10 seconds") }.single()

        assertTrue(malformed is EventTask.Error)
        assertEquals("Mac Address Format Incorrect.", malformed.message)
        assertEquals(Task.NOVA_TEK_MAC_DETAILS, timeout.task)
        assertEquals("Timeout after 10 seconds", timeout.message)
    }
}
