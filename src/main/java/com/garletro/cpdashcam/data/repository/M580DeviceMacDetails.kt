/*
 * Requests dashcam info from a Nova device through a timeout-wrapped callback that shares a
 * response holder with this producer, then keeps the channel open until it closes.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.nova.NovaManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import retrofit2.Response

internal suspend fun ProducerScope<EventTask<Response<String>>>.sendM580DeviceMacDetails(
    manager: NovaManager
) {
    try {
        // Shared with the callback, which fills it in when the device answers
        val holder = Ref.ObjectRef<Response<String>>()
        manager.getDashCamInfo(6857, TimeoutNetCallBack(M580MacDetailsCallback(holder, this)))
        // Suspending here lets the callback deliver its result later; without it the producer
        // would return and close the channel.
        awaitClose { }
    } catch (e: Exception) {
        // Uses trySend, which never suspends.
        trySend(EventTask.Error(e.toString(), Status.ERROR, Task.NOVA_TEK_MAC_DETAILS))
    }
}
