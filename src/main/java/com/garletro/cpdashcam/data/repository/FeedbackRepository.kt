/*
 * Wraps three calls on the auth service in cold flows, and each flow emits exactly one EventTask
 * tagged with the Task that names the call. Nothing is sent until a collector starts the flow. A
 * successful response yields Success with its body. A non-success response yields Error with the
 * "errorMessage" field read from the JSON error body. Any exception thrown while calling or
 * parsing yields Error with the exception's toString().
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.account_key_server_response.AccountkeyResponse
import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.model.AllDeviceListResponse
import com.garletro.cpdashcam.presentation.view.activity.feedback.request.FeedbackRequest
import com.garletro.cpdashcam.presentation.view.activity.feedback.response.FeedbackResponse

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONObject

@Singleton
class FeedbackRepository @Inject constructor(
    private val cpDashCamAuthService: CPDashCamAuthService
) {

    /**
     * Sends the feedback request when collected. For example, an error body of
     * {"errorMessage":"Invalid user"} emits Error("Invalid user", Status.ERROR,
     * Task.APPLY_FEED_BACK).
     */
    fun applyFeedback(feedbackRequest: FeedbackRequest): Flow<EventTask<FeedbackResponse>> = flow<EventTask<FeedbackResponse>> {
        try {
            var response = cpDashCamAuthService.applyFeedback(feedbackRequest)
            if (response.isSuccessful) {

                emit(
                    EventTask.Success(response.body()!!, Task.APPLY_FEED_BACK)
                )

            } else {
                // If the error body is missing or is not JSON, the exception thrown here goes to
                // the catch block, so the message becomes the exception text instead.
                var jSon = JSONObject(response.errorBody()!!.string())
                // optString returns an empty string when the key is absent, so the Error can carry
                // an empty message.
                var str = jSon.optString("errorMessage")
                emit(EventTask.Error(str, Status.ERROR, Task.APPLY_FEED_BACK))
            }

        } catch (e: Exception) {
            // A null success body also ends up here, because the !! on it throws a
            // NullPointerException.
            emit(
                EventTask.Error(
                    e.toString(),
                    Status.ERROR,
                    Task.APPLY_FEED_BACK
                )
            )
        }
    }

    /**
     * Asks the server for the key belonging to userId and tags the result GET_STORAGE_KEY; its
     * success and error handling matches applyFeedback.
     */
    fun getKeyFromServer(userId: String): Flow<EventTask<AccountkeyResponse>> = flow<EventTask<AccountkeyResponse>> {
        try {
            var response = cpDashCamAuthService.getKeyFromServer(userId)
            if (response.isSuccessful) {
                emit(
                    EventTask.Success(response.body()!!, Task.GET_STORAGE_KEY)
                )

            } else {
                var jSon = JSONObject(response.errorBody()!!.string())
                var str = jSon.optString("errorMessage")
                emit(EventTask.Error(str, Status.ERROR, Task.GET_STORAGE_KEY))
            }

        } catch (e: Exception) {
            emit(
                EventTask.Error(
                    e.toString(),
                    Status.ERROR,
                    Task.GET_STORAGE_KEY
                )
            )
        }
    }

    /**
     * Takes no arguments and tags its single emission ALL_DEVICE_LIST.
     */
    fun getAllDeviceList(): Flow<EventTask<AllDeviceListResponse>> = flow<EventTask<AllDeviceListResponse>> {
        try {
            var response = cpDashCamAuthService.getAllDevicesListOnFeedback()
            if (response.isSuccessful) {
                emit(
                    EventTask.Success(response.body()!!, Task.ALL_DEVICE_LIST)
                )

            } else {
                var jSon = JSONObject(response.errorBody()!!.string())
                var str = jSon.optString("errorMessage")
                emit(EventTask.Error(str, Status.ERROR, Task.ALL_DEVICE_LIST))
            }

        } catch (e: Exception) {
            emit(
                EventTask.Error(
                    e.toString(),
                    Status.ERROR,
                    Task.ALL_DEVICE_LIST
                )
            )
        }
    }
}
