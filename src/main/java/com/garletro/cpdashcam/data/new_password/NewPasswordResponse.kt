/*
 * Holds a reply with a success flag plus separate message and errorMessage texts.
 */
package com.garletro.cpdashcam.data.new_password

data class NewPasswordResponse(
     val message: String,
     val success: Boolean,
     val errorMessage:String
)
