/*
 * Immutable payload of user id, feedback type code, contact, feedback text, product id.
 */
package com.garletro.cpdashcam.presentation.view.activity.feedback.request

data class FeedbackRequest(val userId : Int, val feedbackType: Int, val contact: String, val feedback: String,val productId : Int)
