/*
 * Sends a firmware package to the device as a multipart form POST and asks whether the device
 * reports the update as complete. Both requests use NetworkManager's shared client and address.
 * Both calls block until the response arrives, so they must not run on Android's main thread.
 * upload returns the HTTP outcome, and isApkOtaFwComplete searches the response text for a marker.
 */
package com.garletro.cpdashcam.data.firmware_update;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadUtil {
    private OkHttpClient client;

    public UploadUtil() {
        OkHttpClient client = NetworkManager.getOkHttpClient();
        this.client = client;
    }

    public boolean upload(MutipartFile mutipartFile) {

        // The whole package is held in memory as one byte array and is sent with no content type.
        RequestBody fileBody = RequestBody.create(mutipartFile.getFile());

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", mutipartFile.getOriginalFilename(), fileBody)
                .build();

        Request request = new Request.Builder()
                .url(NetworkManager.BASE_URL + "FWupload.cgi")
                .post(requestBody)
                .build();

        try {
            // try-with-resources closes the response and frees its connection. A status outside
            // 2xx returns false without throwing.
            try (Response response = client.newCall(request).execute()) {
                System.out.println("Success of Upload package response :" + response);
                return response.isSuccessful();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Mutable holder that pairs the package bytes with the filename sent in the form part. Both
     * are expected to be set before upload is called.
     */
    public static class MutipartFile {
        private byte[] file;
        private String originalFilename;

        public byte[] getFile() {
            return file;
        }

        public void setFile(byte[] file) {
            this.file = file;
        }

        public String getOriginalFilename() {
            return originalFilename;
        }

        public void setOriginalFilename(String originalFilename) {
            this.originalFilename = originalFilename;
        }
    }

    /**
     * Returns true only when the response body contains the text Success. Any exception, including
     * one from a missing body, is caught and gives false.
     */
    public static boolean isApkOtaFwComplete() {
        Request request = new Request.Builder()
                .url(NetworkManager.BASE_URL + "cgi-bin/Config.cgi?action=get&property=ApkOtaFwComplete")
                .build();
        try {
            OkHttpClient client = NetworkManager.getOkHttpClient();
            Response response = client.newCall(request).execute();
            String responseData = response.body().string();
            System.out.println("Result of isApkOtaFwComplete :"+ responseData);
            // This is a plain substring test, so the status code is ignored and any body that
            // contains Success counts.
            return responseData.contains("Success");
        } catch (Exception e) {
            System.out.println("Exception in isApkOtaFwComplete : "+e.getMessage());
        }
        return false;
    }

}
