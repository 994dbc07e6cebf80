/*
 * Three states, LOADING, SUCCESS and ERROR, for tracking an operation's outcome.
 */
package com.garletro.cpdashcam.data.utils.constants

enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
