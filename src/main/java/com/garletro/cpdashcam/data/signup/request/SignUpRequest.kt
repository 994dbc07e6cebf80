package com.garletro.cpdashcam.data.signup.request

import com.google.gson.annotations.SerializedName

/**
 * The entered e-mail or mobile number, sent under the key "username" like the other auth requests.
 */
data class SignUpRequest(@SerializedName("username") val emailOrMobile: String)
