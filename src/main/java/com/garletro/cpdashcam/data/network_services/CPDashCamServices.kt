/*
 * Declares the Retrofit endpoints the app uses to talk to the camera over HTTP. Most are GET
 * requests to /cgi-bin/Config.cgi, where the action, property and value query parameters pick what
 * happens, so many methods share one request shape and differ only in name and return type.
 * Methods taking @Url skip the base path and hit whatever address the caller builds. One multipart
 * POST carries a firmware upload. Each suspend method returns a Response, so an HTTP error status
 * comes back for the caller to check through isSuccessful, while a transport failure is thrown.
 */
package com.garletro.cpdashcam.data.network_services

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Methods returning Response<String> need the Retrofit instance built from this interface to have
 * a converter that turns a body into String. Those returning ResponseBody hand over the raw bytes,
 * which the caller must close.
 */
interface CPDashCamServices {

    @GET("/cgi-bin/Config.cgi")
    suspend fun getSDCardCapacity(
        @Query("action") action: String,
        @Query("property") property: String
    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun getProperty(
        @Query("action") action: String,

        @Query("property") property: String
    ): Response<ResponseBody>

    /**
     * setProperty is the generic setter, and the named setters below send exactly the same three
     * parameters, so which setting changes depends only on the strings passed in. Retrofit
     * URL-encodes each value before sending.
     */
    @GET("/cgi-bin/Config.cgi")
    suspend fun setProperty(
        @Query("action") action: String,

        @Query("property") property: String,
        @Query("value") value: String
    ): Response<ResponseBody>

    @GET("/cgi-bin/Config.cgi")
    suspend fun changeVolume(
        @Query("action") action: String,

        @Query("property") property: String,
        @Query("value") value: String
    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun changeGSensorValue(
        @Query("action") action: String,

        @Query("property") property: String,
        @Query("value") value: String
    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun changeLoopRecording(
        @Query("action") action: String,
        @Query("property") property: String,
        @Query("value") value: String
    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun parkingRecording(
        @Query("action") action: String,
        @Query("property") property: String,
        @Query("value") value: String
    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun timeLapseRecording(
        @Query("action") action: String,
        @Query("property") property: String,
        @Query("value") value: String
    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun getAllProperty(
        @Query("action") action: String,
        @Query("property") property: String
    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun enableDisableGps(
        @Query("action") action: String,
        @Query("property") property: String,
        @Query("value") value: String

    ): Response<String>

    /**
     * This is a fixed path on the camera rather than Config.cgi, so the whole file comes back as
     * one String held in memory.
     */
    @GET("/mnt/mmc/GPSData000000.txt")
    suspend fun downloadGpsNewData(): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun changeTimeLapseSpeed(
        @Query("action") action: String,

        @Query("property") property: String,
        @Query("value") value: String

    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun setSpeedAlert(
        @Query("action") action: String,

        @Query("property") property: String,
        @Query("value") value: String

    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun syncTime(
        @Query("action") action: String,

        @Query("property") property: String,
        @Query("value") value: String
    ): Response<String>

    /**
     * With no parameters this request carries no query string, so the camera sees a bare call to
     * Config.cgi. softwareUpgrade below sends the identical request.
     */
    @GET("/cgi-bin/Config.cgi")
    suspend fun getLatestVersion(): Response<String>

    @GET
    suspend fun checkLatestVersion(@Url url: String): Response<String>

    @GET
    suspend fun downloadLatestFirmwareVersion(@Url url: String): Response<ResponseBody>

    /**
     * Sends the firmware as a single multipart part, whose name, file name and media type all come
     * from the MultipartBody.Part the caller builds.
     */
    @Multipart
    @POST("/FWupload.cgi")
    @Streaming
    suspend fun updateFirmWare(@Part file: MultipartBody.Part): Response<String>

    @GET
    suspend fun isApkOtaFwComplete(@Url url: String): Response<String>


    @GET("/cgi-bin/Config.cgi")
    suspend fun exitPlayBack(
        @Query("action") action: String,

        @Query("property") property: String,
        @Query("value") value: String

    ): Response<String>

    @GET
    suspend fun changeSSID(@Url url: String): Response<String>

    @GET
    suspend fun resetWiFi(@Url url: String): Response<String>

    @GET
    suspend fun restartCamera(@Url url: String): Response<String>

    @GET
    @Streaming
    suspend fun downloadImage(@Url url: String): Response<ResponseBody>


    /**
     * Retrofit writes query parameters in declaration order, so this request puts property first
     * and action fourth. All six values are strings here, while getAllFile below takes the paging
     * values as Int and sends them in decimal form.
     */
    @GET("/cgi-bin/Config.cgi")
    suspend fun getEventsTrips(

        @Query("property") property: String,
        @Query("format") format: String,
        @Query("count") count: String,
        @Query("action") action: String,
        @Query("backward") backward: String,
        @Query("from") from: String
    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun getScreenCapture(
        @Query("action") action: String,

        @Query("property") property: String,
        @Query("value") value: String
    ): Response<String>

    @GET("cgi-bin/Config.cgi")
    suspend fun getAllFile(
        @Query("action") action: String,
        @Query("property") property: String,
        @Query("format") format: String,
        @Query("backward") backward: Int,
        @Query("from") from: Int,
        @Query("count") count: Int
    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun startStopOnDemandRecording(
        @Query("action") action: String,

        @Query("property") property: String,
        @Query("value") value: String
    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun setPropertyForPlayBack(
        @Query("action") action: String,

        @Query("property") property: String,
        @Query("value") value: String
    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun deleteFile(
        @Query("action") action: String,

        @Query("property") property: String
    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun formatSDCard(
        @Query("action") action: String,

        @Query("property") property: String,
        @Query("value") value: String
    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun factoryResetSDCard(
        @Query("action") action: String,

        @Query("property") property: String,
        @Query("value") value: String
    ): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun softwareUpgrade(): Response<String>

    @GET("/cgi-bin/Config.cgi")
    suspend fun getHeartBeat(
        @Query("action") action: String,

        @Query("property") property: String
    ): Response<String>

    /**
     * This is the only method that is not suspend. It returns an unstarted Call, so nothing is
     * sent until the caller runs execute or enqueue, and a Call can be run only once.
     */
    @GET("/cgi-bin/Config.cgi")
    fun getGalleryData(
        @Query("action") action: String,
        @Query("property") property: String,
        @Query("format") format: String,
        @Query("count") count: String,
        @Query("backward") backward: String,
        @Query("from") from: String
    ): Call<ResponseBody>

}
