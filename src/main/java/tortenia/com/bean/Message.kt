/*
 * Immutable status snapshot: lock, microphone, recording and SD card fields, plus a MAC address.
 */
package tortenia.com.bean

data class Message(
    val acc: Int,
    val lockStatus: Boolean,
    val macAddress: String,
    val micStatus: Boolean,
    val recordStatus: Boolean,
    val recordTimeSec: Int,
    val sdCardCapacity: Int,
    val sdCardRemainingCapacity: Int,
    val sdCardStatus: String
)
