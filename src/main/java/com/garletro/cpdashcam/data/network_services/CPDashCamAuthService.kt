/*
 * Declares the Retrofit HTTP endpoints for customer login, signup, password recovery, account
 * deletion, device mapping, profile updates, feedback and static data. Each suspend function turns
 * one request body, query, path or header value into one call to a server path. Most return a
 * Response wrapper, so the caller reads the status and body itself.
 */
package com.garletro.cpdashcam.data.network_services

import com.garletro.cpdashcam.data.account_delete.DeleteAccountOTPRequest
import com.garletro.cpdashcam.data.account_delete.DeleteAccountOTPResponse
import com.garletro.cpdashcam.data.account_delete.DeleteAccountOTPVerifyRequest
import com.garletro.cpdashcam.data.account_key_server_response.AccountkeyResponse
import com.garletro.cpdashcam.data.add_device.AddDeviceRequest
import com.garletro.cpdashcam.data.forgot_password.ForgotPasswordRequest
import com.garletro.cpdashcam.data.forgot_password.ForgotPasswordResponse
import com.garletro.cpdashcam.data.login.LoginRequest
import com.garletro.cpdashcam.data.login.LoginResponse
import com.garletro.cpdashcam.data.login.login_with_password.LoginWithPasswordRequest
import com.garletro.cpdashcam.data.login.otp.LoginOTPRequest
import com.garletro.cpdashcam.data.login.otp.LoginOTPResponse
import com.garletro.cpdashcam.data.mapped_device.MappedDeviceResponse
import com.garletro.cpdashcam.data.new_password.NewPasswordRequest
import com.garletro.cpdashcam.data.new_password.NewPasswordResponse
import com.garletro.cpdashcam.data.remove_device.RemoveDeviceRequest
import com.garletro.cpdashcam.data.signup.otp.VerifySignUpOTPRequest
import com.garletro.cpdashcam.data.signup.otp.VerifySignUpOTPResponse
import com.garletro.cpdashcam.data.signup.request.SignUpRequest
import com.garletro.cpdashcam.data.signup.response.CountryListResponse
import com.garletro.cpdashcam.data.signup.response.signup_response.SignUpResponse
import com.garletro.cpdashcam.data.update_device.UpdateDeviceRequest
import com.garletro.cpdashcam.data.update_password.UpdatePasswordRequest
import com.garletro.cpdashcam.data.update_profile.UpdateEmailRequest
import com.garletro.cpdashcam.data.update_profile.UpdateNameRequest
import com.garletro.cpdashcam.data.update_profile.VerifyUpdateOTPRequest
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.model.AllDeviceListResponse
import com.garletro.cpdashcam.presentation.view.activity.feedback.request.FeedbackRequest
import com.garletro.cpdashcam.presentation.view.activity.feedback.response.FeedbackResponse
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.GetUserDetails
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.UpdateEmailPhoneResponse
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.UpdateNameResponse
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.VerifyUpdateOTPResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime. Paths starting with '/' resolve from the host
 * root of the base URL, which drops any path segment in the base URL. The two paths without a
 * leading '/' resolve relative to the base URL's own path.
 */
interface CPDashCamAuthService {

    @POST("/api/customer/auth/send-login-otp")
    suspend fun sendLoginOTP(@Body loginRequest: LoginRequest): Response<LoginResponse>

    /**
     * Uses the same path, body type and response type as sendLoginOTP, so both methods send
     * identical requests.
     */
    @POST("/api/customer/auth/send-login-otp")
    suspend fun sendLoginOTPNew(@Body loginRequest: LoginRequest): Response<LoginResponse>

    @POST("/api/customer/auth/verify-login-otp")
    suspend fun verifyLoginOTP(@Body loginOTPRequest: LoginOTPRequest): Response<LoginOTPResponse>

    /**
     * Returns the same LoginOTPResponse type as verifyLoginOTP, so both login routes can share one
     * way of handling the response.
     */
    @POST("/api/customer/auth/login-with-password")
    suspend fun loginWithPassword(@Body loginWithPasswordRequest: LoginWithPasswordRequest): Response<LoginOTPResponse>

    /**
     * This path has no leading '/', so it resolves against the base URL's path rather than the
     * host root.
     */
    @POST("api/customer/auth/send-signup-otp")
    suspend fun userSignUp(@Body signRequestBody: SignUpRequest): Response<SignUpResponse>

    /**
     * Posts to the register path but returns NewPasswordResponse, the same type updatePassword
     * returns.
     */
    @POST("/api/customer/auth/register")
    suspend fun setNewPassword(@Body newPasswordRequest: NewPasswordRequest): Response<NewPasswordResponse>

    /**
     * verifyForgotPassword reuses this method's request and response types against a different
     * path.
     */
    @POST("/api/customer/auth/verify-signup-otp")
    suspend fun verifySignUpOTP(@Body verifySignUpOTPRequest: VerifySignUpOTPRequest):Response<VerifySignUpOTPResponse>

    @POST("/api/customer/auth/send-forgot-password-otp")
    suspend fun forgotPassword(@Body forgotPasswordRequest: ForgotPasswordRequest): Response<ForgotPasswordResponse>

    /**
     * Identical to forgotPassword in path, body and response type; only the method name differs.
     */
    @POST("/api/customer/auth/send-forgot-password-otp")
    suspend fun forgotPasswordFromLogin(@Body forgotPasswordRequest: ForgotPasswordRequest): Response<ForgotPasswordResponse>

    @POST("/api/customer/auth/update-password")
    suspend fun updatePassword(@Body updatePasswordRequest: UpdatePasswordRequest): Response<NewPasswordResponse>

    @POST("/api/customer/auth/verify-forgot-password-otp")
    suspend fun verifyForgotPassword(@Body verifySignUpOTPRequest: VerifySignUpOTPRequest):Response<VerifySignUpOTPResponse>

    /**
     * Shares DeleteAccountOTPResponse with sendDeleteAccountOTP, so both the send step and the
     * verify step of deletion are read through one model.
     */
    @POST("/api/customer/auth/verify-delete-otp")
    suspend fun verifyDeleteAccountOTP(@Body deleteAccountOtpVerifyRequest: DeleteAccountOTPVerifyRequest):Response<DeleteAccountOTPResponse>

    @POST("/api/customer/auth/send-delete-otp")
    suspend fun sendDeleteAccountOTP(@Body deleteAccountRequest: DeleteAccountOTPRequest):Response<DeleteAccountOTPResponse>

    /**
     * Adding, removing and renaming a device, as well as fetching the device mapping, all return
     * MappedDeviceResponse.
     */
    @POST("/api/customer/features/add-device")
    suspend fun addMappedDevice(@Body addDeviceRequest: AddDeviceRequest):Response<MappedDeviceResponse>

    @POST("/api/customer/features/remove-device")
    suspend fun removeMappedDevice(@Body removeDeviceRequest: RemoveDeviceRequest):Response<MappedDeviceResponse>

    @POST("/api/customer/features/update-device-name")
    suspend fun updateMappedDevice(@Body updateDeviceRequest: UpdateDeviceRequest): Response<MappedDeviceResponse>

    /**
     * userId is sent as a query parameter, so 7 gives ?userId=7. The return type is nullable, so
     * callers must also handle a null Response.
     */
    @GET("/api/customer/features/get-user-device-mapping")
    suspend fun getAllMappedDevice(@Query("userId") userId: Int): Response<MappedDeviceResponse>?

    @GET("/api/customer/features/get-user-by-id/{id}")
    suspend fun getUserDetails(@Path("id") userId: Int): Response<GetUserDetails>?

    @POST("/api/customer/features/update-name-image")
    suspend fun updateName(@Body updateNameRequest:UpdateNameRequest): Response<UpdateNameResponse>?

    @POST("/api/customer/features/send-update-otp")
    suspend fun updateEmailMobile(@Body updateEmailPhoneRequest: UpdateEmailRequest): Response<UpdateEmailPhoneResponse>?

    @POST("/api/customer/features/verify-update-otp")
    suspend fun verifyUpdateOTP(@Body verifyUpdateOTPRequest: VerifyUpdateOTPRequest): Response<VerifyUpdateOTPResponse>

    /**
     * Returns the body directly rather than a Response. With Retrofit suspend functions, a non-2xx
     * status therefore throws HttpException instead of returning.
     */
    @GET("/api/static-data/get-all-devices-list")
    suspend fun getAllDevicesList(): AllDeviceListResponse

    /**
     * Calls the same endpoint as getAllDevicesList but wraps the result in a Response, so error
     * statuses are returned for the caller to check instead of being thrown.
     */
    @GET("/api/static-data/get-all-devices-list")
    suspend fun getAllDevicesListOnFeedback(): Response<AllDeviceListResponse>

    @POST("/api/customer/features/submit-feedback")
    suspend fun applyFeedback(@Body feedbackRequest: FeedbackRequest): Response<FeedbackResponse>

    /**
     * This path also lacks a leading '/', so it resolves against the base URL's path.
     */
    @GET("api/static-data/get-countries")
    suspend fun getCountryList(): Response<CountryListResponse>

    /**
     * The string passed as userId is sent unchanged as the Authorization header value. The body
     * type is nullable, so body() can be null even when the status is successful.
     */
    @GET("/api/static-data/config")
    suspend fun getKeyFromServer(@Header("Authorization") userId: String): Response<AccountkeyResponse?>
}
