/*
 * Declares the Retrofit calls to the device's Config.cgi endpoint. Each call is an HTTP GET whose
 * arguments become query parameters, and the raw response body comes back through an RxJava
 * Observable.
 */
package com.garletro.cpdashcam.data.firmware_update;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiServiceForFirmware {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path.
     */
    @GET("cgi-bin/Config.cgi")
    Observable<ResponseBody> setProperty(
            @Query("action") String action,
            @Query("property") String property,
            @Query("value") String value);

    @GET("cgi-bin/Config.cgi")
    Observable<ResponseBody> getProperty(
            @Query("action") String action,
            @Query("property") String property);

    @GET("cgi-bin/Config.cgi")
    Observable<ResponseBody> getSdCardCapacity(
            @Query("action") String action,
            @Query("property") String property);

    /**
     * The property parameter carries the file type here. The int arguments backward, from and
     * count are sent as decimal query values.
     */
    @GET("cgi-bin/Config.cgi")
    Observable<ResponseBody> getFile(
            @Query("action") String action,
            @Query("property") String fileType,
            @Query("format") String format,
            @Query("backward") int backward,
            @Query("from") int from,
            @Query("count") int count);

}
