/*
 * Wraps the auth service's country-list and sign-up calls in flows that report each outcome as an
 * EventTask tagged with its Task. A successful response becomes Success with its body. A failed
 * HTTP status becomes Error with the error body's errorMessage field. Any exception, including a
 * missing or unparsable body, becomes Error with the exception text.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService
import com.garletro.cpdashcam.data.signup.request.SignUpRequest
import com.garletro.cpdashcam.data.signup.response.CountryListResponse
import com.garletro.cpdashcam.data.signup.response.signup_response.SignUpResponse
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import retrofit2.Response

/**
 * The single shared instance holds only the injected service, so both flows use the same client.
 */
@Singleton
class SingUpRepository @Inject constructor(private val cpDashCamAuthService: CPDashCamAuthService) {

    suspend fun getCountryList(): Flow<EventTask<CountryListResponse?>> {
        // The request runs when the flow is collected, not when this function returns, so
        // collecting twice calls the service twice.
        return flow {
            try {
                val response: Response<CountryListResponse> = cpDashCamAuthService.getCountryList()
                if (response.isSuccessful) {
                    // A successful reply with no body throws here and is reported by the catch
                    // below.
                    val country = response.body()!!
                    emit(EventTask.Success(country,Task.COUNTRY_LIST))
                } else {
                    println("Error Code:" + response.code())
                    // A missing or non-JSON error body throws here, so the catch reports it
                    // instead of the server's message.
                    val errorResponse = JSONObject(response.errorBody()!!.string())
                    // optString gives an empty string when the key is absent, so the Error may
                    // carry no message.
                    val errorMessage = errorResponse.optString("errorMessage")
                    emit(EventTask.Error(errorMessage, Status.ERROR, Task.COUNTRY_LIST))
                }
            } catch (e: Exception) {
                // toString puts the exception class name before its message, unlike the Emit
                // helpers, which send the message alone.
                emit(EventTask.Error(e.toString(), Status.ERROR, Task.COUNTRY_LIST))
            }
        }
    }

    suspend fun userSignUp(signRequestBody: SignUpRequest?): Flow<EventTask<SignUpResponse?>> {
        // Errors follow the same path as getCountryList, tagged SIGN_UP. A null request throws
        // here and ends as that Error.
        return flow {
            try {
                val response: Response<SignUpResponse> =
                    cpDashCamAuthService.userSignUp(signRequestBody!!)
                if (response.isSuccessful) {
                    val signUpResponse = response.body()
                    // A missing body throws here and ends in the catch as a SIGN_UP Error.
                    emit(EventTask.Success(signUpResponse!!,Task.SIGN_UP))
                } else {
                    println("Error Code:" + response.code())
                    val errorResponse = JSONObject(response.errorBody()!!.string())
                    val errorMessage = errorResponse.optString("errorMessage")
                    emit(EventTask.Error(errorMessage, Status.ERROR,Task.SIGN_UP))
                }
            } catch (e: Exception) {
                emit(EventTask.Error(e.toString(), Status.ERROR,Task.SIGN_UP))
            }
        }
    }
}
