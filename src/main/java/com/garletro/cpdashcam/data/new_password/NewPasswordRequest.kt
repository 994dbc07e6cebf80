/*
 * Groups countryId, username and password; isuserconsont defaults to true when omitted.
 */
package com.garletro.cpdashcam.data.new_password

data class NewPasswordRequest(

     val countryId: Int,
      val password: String,
      val username: String,
      val isuserconsont: Boolean=true
)
