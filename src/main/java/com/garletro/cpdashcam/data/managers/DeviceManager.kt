/*
 * Holds the two injected device implementations and saves the dvrDevice name to SPUtils default
 * preferences under KEY_LAST_DEVICE. getDevice ignores any stored or assigned state and always
 * returns the injected unknownDevice.
 */
package com.garletro.cpdashcam.data.managers

import com.blankj.utilcode.util.SPUtils
import com.garletro.cpdashcam.data.network_services.DvrDevice
import com.garletro.cpdashcam.data.network_services.DvrDeviceImpl
import com.garletro.cpdashcam.data.network_services.UnknownDevice
import javax.inject.Inject

class DeviceManager @Inject constructor(
    private val dvrDevice: DvrDeviceImpl,
    private val unknownDevice: UnknownDevice
) {
    val KEY_LAST_DEVICE = "KEY_LAST_DEVICE"
    val KEY_DEVICES = "KEY_DEVICES"

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var currentSsid: String
    private var deviceManager: DeviceManager?=null
    private var device: DvrDevice?=null


    fun getDevice(): DvrDevice? {
        return unknownDevice
    }

    fun setDevice() {
        SPUtils.getInstance().put(KEY_LAST_DEVICE, dvrDevice.name)
    }

}
