/*
 * Describes one setting by ID and Name, with a mutable Default and its Values.
 */
package com.garletro.cpdashcam.x21.bean

data class SettingsBeanItem(
    var Default: Int,
    val ID: Int,
    val Name: String,
    val Values: List<Value>
)
