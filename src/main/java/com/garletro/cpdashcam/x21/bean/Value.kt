/*
 * An option whose Name X21SettingsAdapter displays and whose ID it compares against its default.
 */
package com.garletro.cpdashcam.x21.bean

data class Value(
    val ID: Int,
    val Name: String
)
