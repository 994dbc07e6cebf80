/*
 * Wraps the auth service's OTP login, password login and forgot-password calls as flows that turn
 * each Retrofit response into an EventTask tagged with its Task. All three share one pattern. A
 * 2xx reply becomes Success with the body. Any other code becomes Error carrying the server's
 * errorMessage field. A thrown exception becomes Error with its text.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.forgot_password.ForgotPasswordRequest
import com.garletro.cpdashcam.data.forgot_password.ForgotPasswordResponse
import com.garletro.cpdashcam.data.login.LoginRequest
import com.garletro.cpdashcam.data.login.LoginResponse
import com.garletro.cpdashcam.data.login.login_with_password.LoginWithPasswordRequest
import com.garletro.cpdashcam.data.login.otp.LoginOTPResponse
import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * Holds no state besides the injected service, so the methods can be called in any order and
 * repeatedly.
 */
class LoginRepository @Inject constructor(
    private val cpDashCamAuthService: CPDashCamAuthService
) {

    suspend fun sendLoginOTP(loginRequest: LoginRequest): Flow<EventTask<LoginResponse>> {
        // The request is sent only when the returned flow is collected, and each new collection
        // sends it again.
        return flow {
            try {
                val response = cpDashCamAuthService.sendLoginOTPNew(loginRequest)
                if (response.isSuccessful) {
                    // If a 2xx reply has no body, body()!! throws, and the catch below reports
                    // that as an Error instead of a Success.
                    emit(EventTask.Success(response.body()!!, Task.LOGIN))
                } else {
                    System.out.println("Error Code:" + response.code())
                    // This assumes the error body is a JSON object. A missing body or non-JSON
                    // text throws and falls to the catch, so the Error then holds the exception
                    // text rather than the server message.
                    var result = JSONObject(response.errorBody()!!.string())
                    // optString does not throw when the field is absent, so a JSON error without
                    // errorMessage still yields an Error, only with a default message.
                    var errorMessage = result.optString("errorMessage")
                    emit(EventTask.Error(errorMessage, Status.ERROR, Task.LOGIN))
                }
            } catch (e: Exception) {
                // Catches network failures as well as the body and parsing failures above, all
                // tagged Task.LOGIN.
                emit(EventTask.Error(e.toString(), Status.ERROR, Task.LOGIN))
            }
        }
    }

    /**
     * Same mapping as sendLoginOTP but against the password endpoint and tagged
     * LOGIN_WITH_PASSWORD; its success body type is LoginOTPResponse.
     */
    suspend fun loginWithPassword(loginWithPasswordRequest: LoginWithPasswordRequest): Flow<EventTask<LoginOTPResponse>> {
        return flow {
            try {
                val response =
                    cpDashCamAuthService.loginWithPassword(loginWithPasswordRequest)
                if (response.isSuccessful) {
                    emit(
                        EventTask.Success(
                            response.body()!!,
                            Task.LOGIN_WITH_PASSWORD
                        )
                    )
                } else {
                    System.out.println("Error Code:" + response.code())
                    var result = JSONObject(response.errorBody()!!.string())
                    var errorMessage = result.optString("errorMessage")
                    emit(EventTask.Error(errorMessage, Status.ERROR, Task.LOGIN_WITH_PASSWORD))
                }
            } catch (e: Exception) {
                emit(EventTask.Error(e.toString(), Status.ERROR, Task.LOGIN_WITH_PASSWORD))
            }
        }
    }

    /**
     * Same mapping again for the forgot-password endpoint, with every result tagged
     * FORGOT_PASSWORD.
     */
    suspend fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Flow<EventTask<ForgotPasswordResponse>> {
        return flow {
            try {
                val response = cpDashCamAuthService.forgotPasswordFromLogin(forgotPasswordRequest)
                if (response.isSuccessful) {
                    emit(EventTask.Success(response.body()!!, Task.FORGOT_PASSWORD))
                } else {
                    System.out.println("Error Code:" + response.code())
                    var result = JSONObject(response.errorBody()!!.string())
                    var errorMessage = result.optString("errorMessage")
                    emit(EventTask.Error(errorMessage, Status.ERROR, Task.FORGOT_PASSWORD))
                }
            } catch (e: Exception) {
                emit(EventTask.Error(e.toString(), Status.ERROR, Task.FORGOT_PASSWORD))
            }
        }
    }

}
