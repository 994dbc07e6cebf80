/*
 * Holds a success flag and a message, both nullable.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more.profile

data class UpdateEmailPhoneResponse(
    val success: Boolean?,
    val message: String?
)
