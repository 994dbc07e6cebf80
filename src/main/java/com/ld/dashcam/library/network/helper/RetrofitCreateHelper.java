package com.ld.dashcam.library.network.helper;

import android.net.Network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Builds the Retrofit services of the SDK. Camera requests go over the Wi-Fi network that
 * NetWorkBindUtils last bound (setTargetNet); cloud requests "by mobile data" over the cellular
 * one (setTargetNetMobile). Without a bound network the system default is used.
 */
public class RetrofitCreateHelper {
    private static final int TIMEOUT_SECONDS = 10;
    /** Firmware uploads to the camera take minutes. */
    private static final int UPLOAD_TIMEOUT_SECONDS = 300;

    private volatile Network targetNet;
    private volatile Network targetNetMobile;

    private RetrofitCreateHelper() {
    }

    private static class SingletonHolder {
        private static final RetrofitCreateHelper INSTANCE = new RetrofitCreateHelper();
    }

    public static RetrofitCreateHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setTargetNet(Network network) {
        targetNet = network;
    }

    public void setTargetNetMobile(Network network) {
        targetNetMobile = network;
    }

    private static OkHttpClient client(Network network, int timeoutSeconds) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        if (network != null) {
            builder.socketFactory(network.getSocketFactory());
        }
        return builder.build();
    }

    /** Client on the camera's Wi-Fi network. */
    public static OkHttpClient buildOkhttp() {
        return client(getInstance().targetNet, TIMEOUT_SECONDS);
    }

    private static Retrofit.Builder retrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /** XML replies (NovaTek and MStar commands) read into the beans; unknown elements are skipped. */
    public static <T> T createByXML(String baseUrl, Class<T> service) {
        return retrofit(baseUrl, buildOkhttp())
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict())
                .build().create(service);
    }

    /** Plain-text replies (HiSilicon and MStar CGI). */
    public static <T> T createByHiString(String baseUrl, Class<T> service) {
        return retrofit(baseUrl, buildOkhttp())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build().create(service);
    }

    /** Plain-text replies of the MStar connect command. */
    public static <T> T createByHiStringInMstar(String baseUrl, Class<T> service) {
        return retrofit(baseUrl, buildOkhttp())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build().create(service);
    }

    /** Plain-text reply of a firmware upload, with the long upload timeout. */
    public static <T> T createByHiStringUpdate(String baseUrl, Class<T> service) {
        return retrofit(baseUrl, client(getInstance().targetNet, UPLOAD_TIMEOUT_SECONDS))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build().create(service);
    }

    /** JSON replies over the camera's Wi-Fi network. */
    public static <T> T createByJson(String baseUrl, Class<T> service) {
        return retrofit(baseUrl, buildOkhttp())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(service);
    }

    /** JSON replies of the cloud, over the cellular network while the phone is on the camera's Wi-Fi. */
    public static <T> T createByJsonByMobileData(String baseUrl, Class<T> service) {
        return retrofit(baseUrl, client(getInstance().targetNetMobile, TIMEOUT_SECONDS))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(service);
    }
}
