/*
 * Immutable result carrying a message, a success flag and an error message.
 */
package com.garletro.cpdashcam.presentation.view.activity.feedback.response

data class FeedbackResponse(val message: String, val success : Boolean, val errorMessage : String)
