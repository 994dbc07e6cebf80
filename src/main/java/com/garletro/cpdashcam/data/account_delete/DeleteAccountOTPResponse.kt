/*
 * Account-deletion OTP result, with an error message, message text and a success flag.
 */
package com.garletro.cpdashcam.data.account_delete

data class DeleteAccountOTPResponse(
    val errorMessage: String,
    val message: String,
    val success: Boolean
)
