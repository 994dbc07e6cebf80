/*
 * A camera state snapshot: lock, microphone and recording flags, recording seconds, MAC address
 * and SD card details.
 */
package tortenia.com.bean

data class CamStatus(
    val lockStatus: Boolean,
    val macAddress: String,
    val micStatus: Boolean,
    val recordStatus: Boolean,
    val recordTimeSec: Int,
    val sdCardCapacity: Int,
    val sdCardRemainingCapacity: Int,
    val sdCardStatus: String,
)
