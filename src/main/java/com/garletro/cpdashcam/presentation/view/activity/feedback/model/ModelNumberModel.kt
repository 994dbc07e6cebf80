/*
 * Pairs a model number string with its integer id, both mutable.
 */
package com.garletro.cpdashcam.presentation.view.activity.feedback.model

data class ModelNumberModel (
    var modelNumber: String,
    var modelId : Int
)
