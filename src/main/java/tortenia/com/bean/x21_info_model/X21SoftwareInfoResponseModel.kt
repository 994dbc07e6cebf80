/*
 * Pairs the x21_info_model Message (device ID, firmware version, vendor model) with an Int status.
 */
package tortenia.com.bean.x21_info_model

data class X21SoftwareInfoResponseModel(
    val message: Message,
    val status: Int
)
