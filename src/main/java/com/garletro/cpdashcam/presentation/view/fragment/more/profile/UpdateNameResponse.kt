/*
 * A nullable success flag paired with a nullable message.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more.profile

data class UpdateNameResponse(
    val success: Boolean?,
    val message: String?
)
