/*
 * Declares the requests for a second camera protocol in which every call is a GET to the root
 * path. The custom and cmd query parameters choose the command, and any argument travels in par or
 * str. Each reply comes back as a String inside a Response, so the caller reads the text and
 * checks the status itself: an HTTP error status does not throw, but a connection failure does.
 * Most methods pass cmd as an Int, but the settings, PIP and SD-format calls take it as a String,
 * so there the caller supplies the command text directly.
 */
package com.garletro.cpdashcam.data.network_services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface F12F32DashCamServices {

    @GET("/")
    suspend fun getRecentEventsList(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int,
    ): Response<String>

    /**
     * The annotations here fix no query values, so what the camera does depends entirely on the
     * numbers and strings the caller passes; the same holds for the methods below.
     */
    @GET("/")
    suspend fun enterPlayback(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int,
        @Query("par") par: String,
    ): Response<String>

    /**
     * The Kotlin parameter is named par, but it is sent under the query key str.
     */
    @GET("/")
    suspend fun getAllMenu(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int,
        @Query("str") par: String
    ): Response<String>

    @GET("/")
    suspend fun getRearCamConnectStatus(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    @GET("/")
    suspend fun getCurrentModeStatus(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    @GET("/")
    suspend fun getCurrentStatusSettingsData(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    @GET("/")
    suspend fun getSystemInfo(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    @GET("/")
    suspend fun getFirmwareVersion(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    @GET("/")
    suspend fun getVersionModal(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    /**
     * cmd is a String here, so the caller's text goes into the query as given, after URL encoding,
     * rather than an Int turned into its decimal form.
     */
    @GET("/")
    suspend fun updateF12F32Settings(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: String,
        @Query("par") par: String
    ): Response<String>

    @GET("/")
    suspend fun getFWBuildDateTime(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    @GET("/")
    suspend fun getGPSData(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int,
        @Query("str") str: String,
    ): Response<String>

    /**
     * stopRecording and startRecording send an identical request shape of custom, cmd and an Int
     * par, so which action runs rests on the values passed.
     */
    @GET("/")
    suspend fun stopRecording(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int,
        @Query("par") par: Int
    ): Response<String>

    @GET("/")
    suspend fun startRecording(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int,
        @Query("par") par: Int
    ): Response<String>

    @GET("/")
    suspend fun setMicStatus(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int,
        @Query("par") par: Int
    ): Response<String>

    @GET("/")
    suspend fun syncTime(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int,
        @Query("str") str: String,
    ): Response<String>

    @GET("/")
    suspend fun syncDate(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int,
        @Query("str") str: String,
    ): Response<String>

    @GET("/")
    suspend fun getSSIDPassword(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    /**
     * The new SSID travels in str, which Retrofit URL-encodes, so spaces and symbols reach the
     * camera encoded. updatePassword does the same for the password.
     */
    @GET("/")
    suspend fun updateSSID(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int,
        @Query("str") str: String
    ): Response<String>

    @GET("/")
    suspend fun updatePassword(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int,
        @Query("str") str: String
    ): Response<String>

    @GET("/")
    suspend fun getSNNumber(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    @GET("/")
    suspend fun restartWiFi(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    @GET("/")
    suspend fun getSDCardInfo(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    @GET("/")
    suspend fun getSDStatus(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    @GET("/")
    suspend fun updateFWToDevice(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    @GET("/")
    suspend fun screenCapture(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    /**
     * getPlaybackFiles is overloaded: this version adds str, while the one below omits it and so
     * sends no str key at all.
     */
    @GET("/")
    suspend fun getPlaybackFiles(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int,
        @Query("type") type: String,
        @Query("str") str: String,
    ): Response<String>

    @GET("/")
    suspend fun getPlaybackFiles(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int,
        @Query("type") type: String
    ): Response<String>

    @GET("/")
    suspend fun setPIPCameraStyle(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: String,
        @Query("par") par: String
    ): Response<String>

    @GET("/")
    suspend fun getPIPStyle(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    @GET("/")
    suspend fun parkingMonitoringKitStatus(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int
    ): Response<String>

    @GET("/")
    suspend fun formatF12F32SdCard(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: String,
        @Query("par") par: String,
    ): Response<String>

    @GET("/")
    suspend fun factoryReset(
        @Query("custom") custom: Int,
        @Query("cmd") cmd: Int,
    ): Response<String>


}
