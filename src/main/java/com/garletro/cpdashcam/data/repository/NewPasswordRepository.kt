/*
 * Wraps two password calls on the auth service as cold flows that run only when collected, and
 * each emits one EventTask. On a successful response it emits Success with the body. On an
 * unsuccessful HTTP status it emits Error with the JSON error body's "errorMessage". Any exception
 * thrown inside the try, such as a network failure, a non-JSON body or a null body, becomes an
 * Error carrying the exception text.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService
import com.garletro.cpdashcam.data.new_password.NewPasswordRequest
import com.garletro.cpdashcam.data.new_password.NewPasswordResponse
import com.garletro.cpdashcam.data.update_password.UpdatePasswordRequest
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

@Singleton
class NewPasswordRepository @Inject constructor(
    private val cpDashCamAuthService: CPDashCamAuthService
) {
    suspend fun setNewPassword(newPasswordRequest: NewPasswordRequest): Flow<EventTask<NewPasswordResponse>> = flow {
        try {
            val response = cpDashCamAuthService.setNewPassword(newPasswordRequest)
            if (response.isSuccessful.not()) {
                println("Error Code:" + response.code())
                // A null error body throws here and is reported through the catch as the exception
                // text.
                val error = response.errorBody()!!.string()
                // optString yields an empty string when the key is absent, so the Error message
                // may be blank.
                val jsonObject = JSONObject(error).optString("errorMessage")
                emit(EventTask.Error(jsonObject, Status.ERROR, Task.NEW_PASSWORD))
            } else {
                val data = response.body()!!
                emit(EventTask.Success(data, Task.NEW_PASSWORD))
            }
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.NEW_PASSWORD))
        }
    }
    /**
     * Same flow as setNewPassword, but results are tagged UPDATE_PASSWORD.
     */
    suspend fun updatePassword(updatePasswordRequest: UpdatePasswordRequest): Flow<EventTask<NewPasswordResponse>> = flow {
        try {
            val response = cpDashCamAuthService.updatePassword(updatePasswordRequest)
            if (response.isSuccessful.not()) {
                println("Error Code:" + response.code())
                val error = response.errorBody()!!.string()
                val jsonObject = JSONObject(error).optString("errorMessage")
                emit(EventTask.Error(jsonObject, Status.ERROR, Task.UPDATE_PASSWORD))
            } else {
                val data = response.body()!!
                emit(EventTask.Success(data, Task.UPDATE_PASSWORD))
            }
        } catch (e: Exception) {
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.UPDATE_PASSWORD))
        }
    }
}
