/*
 * Turns each profile or account-deletion call on the injected auth service into a cold Flow of
 * EventTask, so nothing is sent until a collector starts it and every new collection sends the
 * request again. Every method follows the same path: it calls the service, emits Success with the
 * parsed body when the HTTP status is successful, and otherwise emits Error with the server's
 * "errorMessage" field. Any exception on the way, such as a network failure, a null body or an
 * unparseable error body, is caught and emitted as Error carrying the exception's toString text.
 * Each result is tagged with its own Task value so one collector can tell the operations apart.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.account_delete.DeleteAccountOTPRequest
import com.garletro.cpdashcam.data.account_delete.DeleteAccountOTPResponse
import com.garletro.cpdashcam.data.account_delete.DeleteAccountOTPVerifyRequest
import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService
import com.garletro.cpdashcam.data.update_profile.UpdateEmailRequest
import com.garletro.cpdashcam.data.update_profile.UpdateNameRequest
import com.garletro.cpdashcam.data.update_profile.VerifyUpdateOTPRequest
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.GetUserDetails
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.UpdateEmailPhoneResponse
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.UpdateNameResponse
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.VerifyUpdateOTPResponse

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONObject

/**
 * Holds nothing but the injected service, so the one shared instance keeps no per-call state
 * between flows.
 */
@Singleton
class ProfileRepository @Inject constructor(private val cpDashCamAuthService: CPDashCamAuthService) {

    /**
     * Emits results tagged UPDATE_EMAIL.
     */
    fun updateEmail(updateEmailRequest: UpdateEmailRequest): Flow<EventTask<UpdateEmailPhoneResponse>> = flow {
        try {
            // A null service result fails the !! with a NullPointerException, which the catch
            // below turns into an Error rather than letting it reach the collector.
            val updateEmailResponse = cpDashCamAuthService.updateEmailMobile(updateEmailRequest)!!

            if (updateEmailResponse.isSuccessful) {
                val updateEmailApiResponse = updateEmailResponse.body()!!
                emit(EventTask.Success(updateEmailApiResponse, Task.UPDATE_EMAIL))
            } else {
                println("Error Code:" + updateEmailResponse.code())
                // optString yields an empty string when the JSON has no "errorMessage" key, so the
                // Error then carries "". If the error body is not JSON, the JSONObject constructor
                // throws and the catch reports the exception text instead. The body's string()
                // reads the stream, so it can be read only once.
                val errorMessage = JSONObject(updateEmailResponse.errorBody()!!.string()).optString("errorMessage")
                emit(EventTask.Error(errorMessage, Status.ERROR, Task.UPDATE_EMAIL))

            }
        } catch (exception: Exception) {
            // The message becomes the exception's class name plus its detail, for example a
            // java.net.UnknownHostException followed by the host it could not resolve.
            var exceptionText = exception.toString()
            emit(EventTask.Error(exceptionText, Status.ERROR, Task.UPDATE_EMAIL))

        }

    }

    /**
     * Calls the same updateEmailMobile endpoint with the same request type as updateEmail. The
     * only difference is the UPDATE_MOBILE tag, which lets collectors route the result to the
     * mobile flow.
     */
    fun updateMobile(updateEmailRequest: UpdateEmailRequest ): Flow<EventTask<UpdateEmailPhoneResponse>> = flow {
        try {
            val updateEmailResponse = cpDashCamAuthService.updateEmailMobile(updateEmailRequest)!!

            if (updateEmailResponse.isSuccessful) {
                val updateMobileApiResponse = updateEmailResponse.body()!!
                emit(EventTask.Success(updateMobileApiResponse, Task.UPDATE_MOBILE))
            } else {
                println("Error Code:" + updateEmailResponse.code())
                val errorMessage = JSONObject(updateEmailResponse.errorBody()!!.string()).optString("errorMessage")
                emit(EventTask.Error(errorMessage, Status.ERROR, Task.UPDATE_MOBILE))

            }
        } catch (exception: Exception) {
            var exceptionText = exception.toString()
            emit(EventTask.Error(exceptionText, Status.ERROR, Task.UPDATE_MOBILE))

        }
    }

    /**
     * Emits the service's verification response tagged VERIFY_UPDATE_OTP, and uses the same
     * success, error-body and exception handling as the update calls.
     */
    fun verifyUpdateOTP(verifyUpdateOTPRequest: VerifyUpdateOTPRequest): Flow<EventTask<VerifyUpdateOTPResponse>> = flow {
        try {
            val verifyUpdateOTPResponse = cpDashCamAuthService.verifyUpdateOTP(verifyUpdateOTPRequest)

            if (verifyUpdateOTPResponse.isSuccessful) {
                val verifyUpdateOTPApiResponse = verifyUpdateOTPResponse.body()!!
                emit(EventTask.Success(verifyUpdateOTPApiResponse, Task.VERIFY_UPDATE_OTP))
            } else {
                // The HTTP code is only printed to standard output. The emitted Error keeps just
                // the parsed message, so collectors cannot branch on the status code.
                println("Error Code:" + verifyUpdateOTPResponse.code())
                val errorMessage = JSONObject(verifyUpdateOTPResponse.errorBody()!!.string()).optString("errorMessage")
                emit(EventTask.Error(errorMessage, Status.ERROR, Task.VERIFY_UPDATE_OTP))
            }
        } catch (exception: Exception) {
            var exceptionText = exception.toString()
            emit(EventTask.Error(exceptionText, Status.ERROR, Task.VERIFY_UPDATE_OTP))

        }
    }

    /**
     * Sends the name change and tags the outcome UPDATE_NAME.
     */
    fun updateName(updateNameRequest: UpdateNameRequest): Flow<EventTask<UpdateNameResponse>> = flow {
        try {
            val updateNameResponse = cpDashCamAuthService.updateName(updateNameRequest)!!

            if (updateNameResponse.isSuccessful) {
                val updateNameApiResponse = updateNameResponse.body()!!
                emit(EventTask.Success(updateNameApiResponse, Task.UPDATE_NAME))
            } else {
                println("Error code-->" + updateNameResponse.code())
                val errorMessage = JSONObject(updateNameResponse.errorBody()!!.string()).optString("errorMessage")
                emit(EventTask.Error(errorMessage, Status.ERROR, Task.UPDATE_NAME))
            }
        } catch (exception: Exception) {
            var exceptionText=exception.toString()
            emit(EventTask.Error(exceptionText, Status.ERROR, Task.UPDATE_NAME))

        }

    }

    /**
     * Passes userId unchanged to the service and tags the result USER_DETAILS.
     */
    fun getUserDetails(userId: Int): Flow<EventTask<GetUserDetails>> = flow {
        try {
            val detailsResponse = cpDashCamAuthService.getUserDetails(userId)!!

            if (detailsResponse.isSuccessful) {
                // A successful status with an empty body, such as 204, makes body() null. The !!
                // then throws, and the catch reports it as an Error instead of a Success.
                val userDetails = detailsResponse.body()!!
                emit(EventTask.Success(userDetails, Task.USER_DETAILS))
            } else {
                println("Error code-->" + detailsResponse.code())
                val errorMessage = JSONObject(detailsResponse.errorBody()!!.string()).optString("errorMessage")
                emit(EventTask.Error(errorMessage, Status.ERROR, Task.USER_DETAILS))
            }
        } catch (exception: Exception) {
            var exceptionText=exception.toString()
            emit(EventTask.Error(exceptionText, Status.ERROR, Task.USER_DETAILS))

        }
    }

    /**
     * Asks the service to send the account-deletion OTP and tags the result DELETE_ACCOUNT. Unlike
     * the profile updates, this failure path prints nothing.
     */
    fun sendDeleteAccountRequest(deleteAccountRequest: DeleteAccountOTPRequest): Flow<EventTask<DeleteAccountOTPResponse>> = flow {
        try {
            val deleteAccountResponse = cpDashCamAuthService.sendDeleteAccountOTP(deleteAccountRequest)

            if (deleteAccountResponse.isSuccessful) {
                val deleteApiResponse = deleteAccountResponse.body()!!
                emit(EventTask.Success(deleteApiResponse, Task.DELETE_ACCOUNT))
            } else {
                // The server's message is extracted the same way as in the other methods, so a
                // missing key again gives an empty message.
                val errorMessage =
                    JSONObject(deleteAccountResponse.errorBody()!!.string()).optString("errorMessage")
                emit(EventTask.Error(errorMessage, Status.ERROR, Task.DELETE_ACCOUNT))
            }
        } catch (exception: Exception) {
            var exceptionText = exception.toString()
            emit(EventTask.Error(exceptionText, Status.ERROR, Task.DELETE_ACCOUNT))

        }
    }

    /**
     * Returns the same DeleteAccountOTPResponse type as the send step, so only the
     * VERIFY_DELETE_ACCOUNT tag distinguishes a verification result from an OTP request result.
     */
    fun sendVerifyDeleteAccountRequest(deleteAccountOtpVerifyRequest: DeleteAccountOTPVerifyRequest): Flow<EventTask<DeleteAccountOTPResponse>> =
        flow {
            try {
                val deleteAccountResponse =
                    cpDashCamAuthService.verifyDeleteAccountOTP(deleteAccountOtpVerifyRequest)

                if (deleteAccountResponse.isSuccessful) {
                    val verifyDeleteApiResponse = deleteAccountResponse.body()!!
                    emit(EventTask.Success(verifyDeleteApiResponse, Task.VERIFY_DELETE_ACCOUNT))
                } else {
                    val errorMessage =
                        JSONObject(deleteAccountResponse.errorBody()!!.string()).optString("errorMessage")
                    emit(EventTask.Error(errorMessage, Status.ERROR, Task.VERIFY_DELETE_ACCOUNT))
                }
            } catch (exception: Exception) {
                // Exceptions from the verify call or from parsing its error body end here, tagged
                // VERIFY_DELETE_ACCOUNT.
                var exceptionText = exception.toString()
                emit(EventTask.Error(exceptionText, Status.ERROR, Task.VERIFY_DELETE_ACCOUNT))

            }

        }
}
