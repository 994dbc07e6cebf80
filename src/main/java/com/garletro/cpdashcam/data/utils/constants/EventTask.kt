/*
 * Wraps a Task's outcome as success with data, loading, or error carrying a message.
 */
package com.garletro.cpdashcam.data.utils.constants

sealed class EventTask<T>(
    val data: T? = null,
    val status: Status,
    val task: Task,
    val message: String? = null
) {
    class Success<T>(data: T, task: Task) : EventTask<T>(data, Status.SUCCESS, task = task)
    class Loading<T>(task: Task) : EventTask<T>(status = Status.LOADING, task = task)
    /**
     * Error takes its Status from the caller instead of fixing it, and its data stays null.
     */
    class Error<T>(msg: String, status: Status, task: Task) : EventTask<T>(
        status = status,
        task = task,
        message = msg
    )
}
