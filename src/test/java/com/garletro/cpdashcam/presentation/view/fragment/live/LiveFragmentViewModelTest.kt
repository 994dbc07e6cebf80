/*
 * Builds LiveFragmentViewModel on proxy camera services that answer every call at once, then
 * checks which LiveData each call posts to and with which Task tag. Every proxied call is logged
 * as its method name and arguments in calls, so a test can also check the exact request sent. Both
 * repositories share the f12f32 proxy, so their calls land in the same log.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import android.app.Application
import com.garletro.cpdashcam.data.managers.DeviceManager
import com.garletro.cpdashcam.data.network_services.CPDashCamServices
import com.garletro.cpdashcam.data.network_services.DvrDeviceImpl
import com.garletro.cpdashcam.data.network_services.F12F32DashCamServices
import com.garletro.cpdashcam.data.network_services.UnknownDevice
import com.garletro.cpdashcam.data.repository.LiveScreenRepository
import com.garletro.cpdashcam.data.repository_f12f32.F12F32SettingsRepository
import com.garletro.cpdashcam.data.utils.constants.Task
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * The live screen handles the DVR heartbeat and the command results on `response`, and the F12/F32
 * camera-switch reads on `responseChannel`; a reply posted to the other LiveData is never seen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveFragmentViewModelTest {
    private val calls = mutableListOf<String>()

    // The camera services answer at once; the call and its arguments (without the continuation)
    // are recorded.
    private inline fun <reified T> camera(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name + (args ?: emptyArray()).dropLast(1).joinToString(",", "(", ")")
            Response.success("0\nOK\nsdCard=1\n")
        } as T

    private val f12f32 = camera<F12F32DashCamServices>()
    private val viewModel = LiveFragmentViewModel(
        LiveScreenRepository(camera<CPDashCamServices>(), f12f32),
        DeviceManager(DvrDeviceImpl(), UnknownDevice()),
        F12F32SettingsRepository(f12f32)
    )

    @Test
    fun heartbeatReachesResponseAndCameraSwitchReadsReachResponseChannel() {
        viewModel.getHeartBeat()
        assertEquals(Task.HEART_BEAT_SERVICE, viewModel.response.value?.task)
        // The heartbeat must leave responseChannel untouched.
        assertNull(viewModel.responseChannel.value)

        viewModel.getF12F32PIPStyle()
        assertEquals(Task.GET_PIP_STYLE, viewModel.responseChannel.value?.task)
        viewModel.getF12F32RearCamConnectStatus()
        assertEquals(Task.REAR_CAM_CONNECT_STATUS, viewModel.responseChannel.value?.task)
        // The two channel reads must not overwrite response, which still holds the heartbeat.
        assertEquals(Task.HEART_BEAT_SERVICE, viewModel.response.value?.task)
    }

    @Test
    fun micTogglesAreSentAndTaggedAsTheFragmentReadsThem() {
        viewModel.setF12F32MicStatus(false)
        assertEquals(Task.SET_FF12F32_MIC_STATUS, viewModel.response.value?.task)
        // The toggle value false is sent as the final argument 0.
        assertEquals("setMicStatus(1,2007,0)", calls.last())

        viewModel.setAudioMuteUnMute(true)
        assertEquals(Task.AUDIO_MUTE, viewModel.response.value?.task)
        assertEquals("setProperty(set,ApkSetMic,ON)", calls.last())
    }
}
