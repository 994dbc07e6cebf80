/*
 * Holds one country's code, integer id and name, compared field by field.
 */
package com.garletro.cpdashcam.data.signup.response

data class Country(
    val countryCode: String,
    val id: Int,
    val name: String
)
