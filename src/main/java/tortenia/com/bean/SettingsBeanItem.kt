/*
 * Setting with a list of selectable Values; only Default is var, so it can change after
 * construction.
 */
package tortenia.com.bean

data class SettingsBeanItem(
    var Default: Int,
    val ID: Int,
    val Name: String,
    val Values: List<Value>
)
