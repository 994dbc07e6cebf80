/*
 * Gson reads the top-level LIST key into this package's LIST type.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.sysInfo

import com.google.gson.annotations.SerializedName

data class F12F32SysInfoResponse(
    @SerializedName("LIST")
    val lIST: LIST
)
