/*
 * Carries the username and password for a password login as immutable values.
 */
package com.garletro.cpdashcam.data.login.login_with_password

data class LoginWithPasswordRequest(
    val password: String,
    val username: String
)
