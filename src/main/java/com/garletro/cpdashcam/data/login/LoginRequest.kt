/*
 * A login request holding a type and a username, no other fields.
 */
package com.garletro.cpdashcam.data.login

data class LoginRequest(val type: String, val username: String) {
}
