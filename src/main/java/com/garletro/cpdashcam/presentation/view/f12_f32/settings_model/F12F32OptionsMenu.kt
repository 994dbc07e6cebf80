/*
 * Holds one menu option's command, index and display id, plus its sub-menu entries.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.settings_model

class F12F32OptionsMenu(
    var optionCommand:String,
    var optionIndex:String,
    var optionId:String,
    val dataList: List<F12F32OptionsSubMenu>
)
