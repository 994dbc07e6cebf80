/*
 * Pairs a feedback type string with its integer id, both mutable.
 */
package com.garletro.cpdashcam.presentation.view.activity.feedback.model

data class FeedbackTypeModel (
    var feedbacktype: String,
    var feedbackTypeId : Int
)
