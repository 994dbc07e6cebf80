/*
 * Sends one asynchronous GET through the shared OkHttp client bound to the camera's network and
 * reports the body as a String through NetCallBack. The call returns at once, and the callback
 * runs later.
 */
package com.ld.dashcam.library.manager;

import androidx.annotation.NonNull;

import com.ld.dashcam.library.interf.NetCallBack;
import com.ld.dashcam.library.network.helper.RetrofitCreateHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain GET of a file on the camera (e.g. a JieLi file list). The callback gets the body text, or
 * the error message / HTTP code, on OkHttp's thread.
 */
public class HttpUtil {

    public static void requestGet(String url, final NetCallBack callBack) {
        Request request = new Request.Builder().url(url).get().build();
        RetrofitCreateHelper.buildOkhttp().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // String.valueOf turns a null exception message into the text "null", so the
                // callback always gets a non-null String.
                callBack.onResponseError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // try-with-resources closes the body on every path, including the early return and
                // the error branch; a null body is skipped by the close.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        String text;
                        try {
                            // Reads the whole body into memory; a read error goes to
                            // onResponseError instead of escaping as an exception.
                            text = body.string();
                        } catch (IOException e) {
                            callBack.onResponseError(String.valueOf(e.getMessage()));
                            return;
                        }
                        callBack.onResponseSuccess(text);
                    } else {
                        // Any non-2xx code gives a message such as "HTTP 404".
                        callBack.onResponseError("HTTP " + response.code());
                    }
                }
            }
        });
    }
}
