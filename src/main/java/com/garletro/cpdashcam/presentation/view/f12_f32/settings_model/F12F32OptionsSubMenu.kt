/*
 * Model for one sub-menu choice with nullable fields. It can be created empty and filled through
 * its setters, or created with the command, index and id all at once.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.settings_model

class F12F32OptionsSubMenu {
    constructor() {}

    constructor(
        subMenuOptionCommand: String?,
        subMenuOptionIndex: String?,
        subMenuOptionId: String?
    ) {
        this.subMenuOptionCommand = subMenuOptionCommand
        this.subMenuOptionIndex = subMenuOptionIndex
        this.subMenuOptionId = subMenuOptionId
    }

    var subMenuOptionCommand: String? = null
    var subMenuOptionIndex: String? = null
    var subMenuOptionId: String? = null
}
