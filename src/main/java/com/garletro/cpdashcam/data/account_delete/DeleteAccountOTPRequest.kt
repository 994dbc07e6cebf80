/*
 * Request body that carries a type string and a username for an account-deletion OTP.
 */
package com.garletro.cpdashcam.data.account_delete

data class DeleteAccountOTPRequest(
    val type: String,
    val username: String
)
