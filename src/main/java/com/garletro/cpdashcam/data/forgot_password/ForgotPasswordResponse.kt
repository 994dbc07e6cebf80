/*
 * Result of a forgot-password request: message, success flag and error text.
 */
package com.garletro.cpdashcam.data.forgot_password

data class ForgotPasswordResponse(val message: String, val success: Boolean, val errorMessage: String)
