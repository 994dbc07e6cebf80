package tortenia.com.bean.x21_info_model

/**
 * Not tortenia.com.bean.Message, and the two types are not interchangeable.
 */
data class Message(
    val deviceID: String,
    val fwVersion: String,
    val vendorModel: String
)
