/*
 * Bridges a callback-style network request for a device MAC address into a producer channel. Each
 * callback sends one event tagged NOVA_TEK_MAC_DETAILS with trySend and then closes the channel.
 * On success, the shared reference also receives the wrapped response, so the code that created
 * the callback can read it.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import com.ld.dashcam.library.bean.nova.CamCmdBean
import com.ld.dashcam.library.interf.NetCallBack
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

class M580MacDetailsCallback internal constructor(
    private val responseRef: Ref.ObjectRef<Response<String>>,
    private val callbackFlow: ProducerScope<EventTask<Response<String>>>
) : NetCallBack {
    override fun onResponseSuccess(macAddressData: Any?) {
        // A null payload, or any payload that is not a CamCmdBean, makes this cast throw before
        // any event is sent.
        macAddressData as CamCmdBean
        // Any string containing a colon, such as "aa:bb", counts as an address. Anything else
        // sends the format error.
        if (macAddressData.string.contains(":")) {
            responseRef.element = Response.success(macAddressData.string)
            callbackFlow.trySend(
                EventTask.Success(
                    responseRef.element,
                    Task.NOVA_TEK_MAC_DETAILS
                )
            )
        } else {
            callbackFlow.trySend(
                EventTask.Error(
                    "Mac Address Format Incorrect.",
                    Status.ERROR,
                    Task.NOVA_TEK_MAC_DETAILS
                )
            )
        }
        // Closing after both branches ends the flow, so collectors finish after this single event.
        callbackFlow.close()
    }

    override fun onResponseError(error: Any?) {
        callbackFlow.trySend(
            EventTask.Error(
                error.toString(),
                Status.ERROR,
                Task.NOVA_TEK_MAC_DETAILS
            )
        )
        callbackFlow.close()
    }
}
