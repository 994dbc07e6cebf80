/*
 * Groups a user id, a name and an image string as one immutable value.
 */
package com.garletro.cpdashcam.data.update_profile

data class UpdateNameRequest(
    val userId: Int,
    val name: String,
    val image: String
)
