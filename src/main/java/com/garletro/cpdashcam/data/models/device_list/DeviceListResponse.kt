/*
 * Wraps a list of Device entries together with the sucess boolean flag.
 */
package com.garletro.cpdashcam.data.models.device_list

data class DeviceListResponse (
    val devices : List<Device>,
    val sucess: Boolean
)
