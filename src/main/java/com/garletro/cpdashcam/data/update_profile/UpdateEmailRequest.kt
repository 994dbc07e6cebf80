/*
 * Pairs a user id with the newField string as one immutable value.
 */
package com.garletro.cpdashcam.data.update_profile

data class UpdateEmailRequest(
    val userId: Int,
    val newField: String
)
