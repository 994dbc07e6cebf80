/*
 * Wraps each authentication call of the injected auth service (sign-up, sending and verifying
 * login OTPs, forgot password and its OTP check) in a cold Flow that emits an EventTask. Every
 * method follows the same path. It calls the service and emits Success with the body on a 2xx
 * response. Otherwise it parses the error body as JSON and emits Error with its errorMessage
 * field, and any thrown exception becomes an Error carrying exception.toString(). Each result is
 * tagged with a Task value so a shared collector can tell which request it answers, and the class
 * keeps no state beyond the service.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.forgot_password.ForgotPasswordRequest
import com.garletro.cpdashcam.data.forgot_password.ForgotPasswordResponse
import com.garletro.cpdashcam.data.login.LoginRequest
import com.garletro.cpdashcam.data.login.LoginResponse
import com.garletro.cpdashcam.data.login.otp.LoginOTPRequest
import com.garletro.cpdashcam.data.login.otp.LoginOTPResponse
import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService
import com.garletro.cpdashcam.data.signup.otp.VerifySignUpOTPRequest
import com.garletro.cpdashcam.data.signup.otp.VerifySignUpOTPResponse
import com.garletro.cpdashcam.data.signup.request.SignUpRequest
import com.garletro.cpdashcam.data.signup.response.signup_response.SignUpResponse
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONObject

/**
 * Singleton scope means one instance, and so one service reference, is shared by every injection
 * site.
 */
@Singleton
class OTPRepository @Inject constructor(
    private val cpDashCamAuthService: CPDashCamAuthService
) {
    /**
     * Nothing is sent until the returned flow is collected, and each new collection repeats the
     * request; results are tagged VERIFY_SIGN_OTP.
     */
    fun verifySignUpOTP(verifySignUpOTPRequest: VerifySignUpOTPRequest): Flow<EventTask<VerifySignUpOTPResponse>> =
        flow {
            try {
                val response =
                    cpDashCamAuthService.verifySignUpOTP(verifySignUpOTPRequest = verifySignUpOTPRequest)
                // isSuccessful holds for codes 200 to 299, so a 201 goes to Success while a 401 or
                // 500 goes to the error branch.
                if (response.isSuccessful) {
                    // body()!! throws NullPointerException when a 2xx reply has no body, such as a
                    // 204; the catch below turns that into an Error with that exception's text.
                    emit(
                        EventTask.Success(
                            data = response.body()!!,
                            task = Task.VERIFY_SIGN_OTP
                        )
                    )
                } else {
                    // The status code is only printed to standard output; it is not part of the
                    // emitted Error.
                    println("Error Code:${response.code()}")
                    // string() consumes the error stream, so it can be read only once;
                    // errorBody()!! throws if there is no error body, which also lands in the
                    // catch.
                    val errorData = response.errorBody()!!.string()
                    // For an error body {"errorMessage":"Invalid OTP"} the emitted msg is Invalid
                    // OTP; a non-JSON body such as an HTML page makes this constructor throw
                    // JSONException, which the catch reports instead.
                    val jsonObject = JSONObject(errorData)
                    // optString does not throw when errorMessage is missing, so a JSON body
                    // without that key still yields an Error, just without server text.
                    emit(
                        EventTask.Error(
                            msg = jsonObject.optString("errorMessage"),
                            status = Status.ERROR,
                            task = Task.VERIFY_SIGN_OTP
                        )
                    )
                }
            } catch (exception: Exception) {
                // Reached for network failures, JSON parse errors and the null-body cases above;
                // the message is the exception's class name and text, e.g.
                // java.net.SocketTimeoutException: timeout.
                emit(
                    EventTask.Error(
                        msg = exception.toString(),
                        status = Status.ERROR,
                        task = Task.VERIFY_SIGN_OTP
                    )
                )
            }
        }

    /**
     * Same pattern as verifySignUpOTP against the login OTP endpoint, with results tagged
     * VERIFY_LOGIN_OTP.
     */
    fun verifyLoginOTP(loginOTPRequest: LoginOTPRequest): Flow<EventTask<LoginOTPResponse>> =
        flow {
            try {
                val response =
                    cpDashCamAuthService.verifyLoginOTP(loginOTPRequest = loginOTPRequest)

                if (response.isSuccessful) {
                    emit(
                        EventTask.Success(
                            data = response.body()!!,
                            task = Task.VERIFY_LOGIN_OTP
                        )
                    )
                } else {
                    println("Error Code:${response.code()}")
                    val errorData = response.errorBody()!!.string()
                    val jsonObject = JSONObject(errorData)
                    emit(
                        EventTask.Error(
                            msg = jsonObject.optString("errorMessage"),
                            status = Status.ERROR,
                            task = Task.VERIFY_LOGIN_OTP
                        )
                    )
                }
            } catch (exception: Exception) {
                // Transport or parsing failures for login verification still carry
                // VERIFY_LOGIN_OTP, so the collector can handle them alongside server-reported
                // errors.
                emit(
                    EventTask.Error(
                        msg = exception.toString(),
                        status = Status.ERROR,
                        task = Task.VERIFY_LOGIN_OTP
                    )
                )
            }
        }

    /**
     * Takes and returns the VerifySignUpOTP types but calls verifyForgotPassword and tags results
     * VERIFY_FORGOT_PASSWORD, so collectors must match on the task, not the type, to tell it from
     * sign-up verification.
     */
    fun verifyForgotPasswordOTP(verifySignUpOTPRequest: VerifySignUpOTPRequest): Flow<EventTask<VerifySignUpOTPResponse>> =
        flow {
            try {
                val response =
                    cpDashCamAuthService.verifyForgotPassword(verifySignUpOTPRequest = verifySignUpOTPRequest)

                if (response.isSuccessful) {
                    emit(
                        EventTask.Success(
                            data = response.body()!!,
                            task = Task.VERIFY_FORGOT_PASSWORD
                        )
                    )
                } else {
                    println("Error Code:${response.code()}")
                    val errorData = response.errorBody()!!.string()
                    val jsonObject = JSONObject(errorData)
                    emit(
                        EventTask.Error(
                            msg = jsonObject.optString("errorMessage"),
                            status = Status.ERROR,
                            task = Task.VERIFY_FORGOT_PASSWORD
                        )
                    )
                }
            } catch (exception: Exception) {
                emit(
                    EventTask.Error(
                        msg = exception.toString(),
                        status = Status.ERROR,
                        task = Task.VERIFY_FORGOT_PASSWORD
                    )
                )
            }
        }

    /**
     * Starts the forgot-password request; the success body type is ForgotPasswordResponse and
     * every outcome is tagged FORGOT_PASSWORD.
     */
    fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Flow<EventTask<ForgotPasswordResponse>> =
        flow {
            try {
                val response =
                    cpDashCamAuthService.forgotPassword(forgotPasswordRequest = forgotPasswordRequest)

                if (response.isSuccessful) {
                    emit(
                        EventTask.Success(
                            data = response.body()!!,
                            task = Task.FORGOT_PASSWORD
                        )
                    )
                } else {
                    println("Error Code:${response.code()}")
                    val errorData = response.errorBody()!!.string()
                    val jsonObject = JSONObject(errorData)
                    emit(
                        EventTask.Error(
                            msg = jsonObject.optString("errorMessage"),
                            status = Status.ERROR,
                            task = Task.FORGOT_PASSWORD
                        )
                    )
                }
            } catch (exception: Exception) {
                emit(
                    EventTask.Error(
                        msg = exception.toString(),
                        status = Status.ERROR,
                        task = Task.FORGOT_PASSWORD
                    )
                )
            }
        }

    /**
     * Submits the sign-up request body as given; a 2xx reply emits the parsed SignUpResponse
     * unchanged and results are tagged SIGN_UP.
     */
    fun userSignUp(signRequestBody: SignUpRequest): Flow<EventTask<SignUpResponse>> =
        flow {
            try {
                val response =
                    cpDashCamAuthService.userSignUp(signRequestBody = signRequestBody)

                if (response.isSuccessful) {
                    emit(
                        EventTask.Success(
                            data = response.body()!!,
                            task = Task.SIGN_UP
                        )
                    )
                } else {
                    println("Error Code:${response.code()}")
                    val errorData = response.errorBody()!!.string()
                    val jsonObject = JSONObject(errorData)
                    emit(
                        EventTask.Error(
                            msg = jsonObject.optString("errorMessage"),
                            status = Status.ERROR,
                            task = Task.SIGN_UP
                        )
                    )
                }
            } catch (exception: Exception) {
                emit(
                    EventTask.Error(
                        msg = exception.toString(),
                        status = Status.ERROR,
                        task = Task.SIGN_UP
                    )
                )
            }
        }

    /**
     * Sends the LoginRequest to sendLoginOTP and tags every outcome LOGIN rather than an OTP task;
     * the success body type is LoginResponse.
     */
    fun sendLoginOTP(loginRequest: LoginRequest): Flow<EventTask<LoginResponse>> =
        flow {
            try {
                val response =
                    cpDashCamAuthService.sendLoginOTP(loginRequest = loginRequest)

                if (response.isSuccessful) {
                    emit(
                        EventTask.Success(
                            data = response.body()!!,
                            task = Task.LOGIN
                        )
                    )
                } else {
                    println("Error Code:${response.code()}")
                    val errorData = response.errorBody()!!.string()
                    val jsonObject = JSONObject(errorData)
                    emit(
                        EventTask.Error(
                            msg = jsonObject.optString("errorMessage"),
                            status = Status.ERROR,
                            task = Task.LOGIN
                        )
                    )
                }
            } catch (exception: Exception) {
                // Closes the last of six methods sharing this handling, so a change to error
                // parsing or tagging must be repeated in each of them.
                emit(
                    EventTask.Error(
                        msg = exception.toString(),
                        status = Status.ERROR,
                        task = Task.LOGIN
                    )
                )
            }
        }
}
