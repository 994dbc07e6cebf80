/*
 * Groups a user id, the newField string and an integer otp as one value.
 */
package com.garletro.cpdashcam.data.update_profile

data class VerifyUpdateOTPRequest(
    val userId: Int,
    val newField: String,
    val otp: Int
)
