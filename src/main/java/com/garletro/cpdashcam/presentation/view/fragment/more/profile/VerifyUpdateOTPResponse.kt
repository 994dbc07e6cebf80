/*
 * Carries a nullable success flag and a nullable message.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more.profile

data class VerifyUpdateOTPResponse(
    val success: Boolean?,
    val message: String?
)
