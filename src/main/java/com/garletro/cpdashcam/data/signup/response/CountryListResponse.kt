/*
 * Wraps a list of Country entries together with a success flag.
 */
package com.garletro.cpdashcam.data.signup.response

data class CountryListResponse(
    val countries: List<Country>,
    val success: Boolean
)
