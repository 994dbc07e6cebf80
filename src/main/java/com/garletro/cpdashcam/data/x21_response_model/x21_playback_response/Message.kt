/*
 * Describes one file entry with its timing, size, index, thumbnail and download fields, all held
 * as plain values.
 */
package com.garletro.cpdashcam.data.x21_response_model.x21_playback_response

data class Message(
    val date: String,
    val duration: Int,
    val fileDownloadUrl: String,
    val fileIndex: Int,
    val fileSize: Int,
    val name: String,
    val realIndex: Int,
    val startTime: String,
    val thumbnail: String,
    val type: String
)
