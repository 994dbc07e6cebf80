/*
 * Wraps one status string, which Gson fills from the JSON key "status".
 */
package com.garletro.cpdashcam.data.recording_response

import com.google.gson.annotations.SerializedName

data class RecordingStatusResponse(
    @SerializedName("status")
    val status: String
)
