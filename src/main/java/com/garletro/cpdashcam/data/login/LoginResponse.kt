/*
 * A login reply holding a message, a success flag and an error message.
 */
package com.garletro.cpdashcam.data.login

data class LoginResponse (val message: String,
                          val success:Boolean,
                          val errorMessage: String) {
}
