/*
 * Immutable holder for a server reply with five strings and two flags: whether it succeeded and
 * whether auth is required.
 */
package com.garletro.cpdashcam.data.account_key_server_response

data class AccountkeyResponse(
    val dUrl: String,
    val folder: String,
    val success: Boolean,
    val isAuthRequired: Boolean,
    val otaAuth: String,
    val message: String,
    val errorMessage: String,
)
