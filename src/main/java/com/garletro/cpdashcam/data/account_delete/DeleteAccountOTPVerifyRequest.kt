/*
 * Pairs a numeric OTP with a username for account-deletion verification.
 */
package com.garletro.cpdashcam.data.account_delete

data class DeleteAccountOTPVerifyRequest(
    val otp: Int,
    val username: String
)
