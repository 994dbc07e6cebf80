/*
 * Wraps a user details response: the customer payload, a success flag and two messages.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more.profile

data class GetUserDetails(
    val customer: Customer,
    val errorMessage: String,
    val message: String,
    val success: Boolean
)
