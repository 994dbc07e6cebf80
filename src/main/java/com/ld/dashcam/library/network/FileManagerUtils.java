/*
 * Posts a file's bytes as application/octet-stream in one asynchronous OkHttp call and reports
 * only success or failure through UploadCallback, on OkHttp's thread.
 */
package com.ld.dashcam.library.network;

import androidx.annotation.NonNull;

import com.ld.dashcam.library.network.helper.RetrofitCreateHelper;
import com.ld.dashcam.library.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Sends a firmware file to the camera: HTTP POST of its bytes to url, over the camera's Wi-Fi. */
public class FileManagerUtils {

    public interface UploadCallback {
        void onSuccess();

        void onFailed();
    }

    public static void uploadFile(String url, File file, final UploadCallback callback) {
        RequestBody body = RequestBody.create(file, MediaType.parse("application/octet-stream"));
        Request request = new Request.Builder().url(url).post(body).build();
        // newBuilder keeps the shared client's settings, including the bound network's socket
        // factory and the 10 s connect and read timeouts. It raises only the write timeout, to 5
        // minutes, so sending a large file is not cut off.
        RetrofitCreateHelper.buildOkhttp().newBuilder()
                .writeTimeout(5, TimeUnit.MINUTES)
                .build()
                .newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        LogUtils.e("FileManagerUtils", "upload failed: " + e.getMessage());
                        // Network errors are only logged, and the callback gets no detail.
                        callback.onFailed();
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) {
                        // The body is not read, so the response is closed first; isSuccessful
                        // reads only the status code, which stays available after closing.
                        response.close();
                        if (response.isSuccessful()) {
                            callback.onSuccess();
                        } else {
                            callback.onFailed();
                        }
                    }
                });
    }
}
