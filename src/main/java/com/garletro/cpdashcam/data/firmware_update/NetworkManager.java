/*
 * Keeps the process-wide OkHttpClient and the Retrofit ApiServiceForFirmware. Each is built on its
 * first request and then cached in a static field for later callers.
 */
package com.garletro.cpdashcam.data.firmware_update;

import com.garletro.cpdashcam.data.di.NetworkModule;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class NetworkManager {

    /**
     * The DVR's address (NetworkModule's setting). The trailing slash is required: Retrofit rejects
     * a base URL without it and resolves cgi-bin paths against it.
     */
    public static final String BASE_URL = NetworkModule.INSTANCE.getDvrBaseUrl();

    /**
     * Shared by UploadUtil for both the firmware upload and the completion check.
     */
    private static OkHttpClient okHttpClient;
    private static ApiServiceForFirmware apiService;

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            Dispatcher dispatcher = new Dispatcher();
            // Limits concurrent requests to one host to 4 for calls started with enqueue. Further
            // calls wait in the dispatcher's queue. Calls run with execute are not counted against
            // this limit.
            dispatcher.setMaxRequestsPerHost(4);
            okHttpClient = new OkHttpClient.Builder()
                    .dispatcher(dispatcher)
                    .build();
        }
        return okHttpClient;
    }

    public static ApiServiceForFirmware getApiService() {
        if (apiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(ApiServiceForFirmware.class);
        }
        return apiService;
    }

}
