/*
 * Immutable ID and Name pair; SettingsBeanItem holds a list of these.
 */
package tortenia.com.bean

data class Value(
    val ID: Int,
    val Name: String
)
