/*
 * Sends one file to a server as a multipart/form-data POST under the form field img, on a new
 * thread per call, and reports the result to an UploadListener. It uses
 * DashcamApplication.wifiNetwork when that is set and the default route otherwise. The connection
 * is kept in the conn field so stopUpload can disconnect it from another thread; each call
 * overwrites that field.
 */
package com.ld.dashcam.library.down;

import android.util.Log;

import com.ld.dashcam.library.DashcamApplication;
import com.ld.dashcam.library.utils.LogUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class UploadUtils {

    private static final String TAG = "uploadFile";
    /**
     * 100 * 1000000 is 100,000,000 milliseconds, used for both the connect and read timeouts.
     */
    private static final int TIME_OUT = 100 * 1000000;   //超时时间
    private static final String CHARSET = "utf-8"; //设置编码

    /**
     * Shared between upload threads and stopUpload; it refers to the most recently opened
     * connection.
     */
    private HttpURLConnection conn;

    public HttpURLConnection getHttpURLConnection() {
        return conn;
    }

    public void stopUpload() {
        if (getHttpURLConnection() != null) {
            getHttpURLConnection().disconnect();// 断开连接
        }
    }

    /**
     * Android上传文件到服务器
     *
     * @param RequestURL 请求的rul
     * @param file       需要上传的文件
     */
    public void uploadFile(final String RequestURL, final File file, final UploadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A fresh random UUID per request is the multipart delimiter, and it must not
                // appear inside the file's bytes.
                final String BOUNDARY = UUID.randomUUID().toString();  //边界标识   随机生成
                final String PREFIX = "--";
                final String LINE_END = "\r\n";
                final String CONTENT_TYPE = "multipart/form-data";   //内容类型

                try {
                    URL url = new URL(RequestURL);
                    if (DashcamApplication.wifiNetwork != null) {
                        conn = (HttpURLConnection) DashcamApplication.wifiNetwork.openConnection(url);
                        LogUtils.e("使用WiFi网络上传");
                    } else {
                        conn = (HttpURLConnection) url.openConnection();
                        LogUtils.e("使用默认网络上传");
                    }
                    conn.setReadTimeout(TIME_OUT);
                    conn.setConnectTimeout(TIME_OUT);
                    conn.setDoInput(true);  //允许输入流
                    conn.setDoOutput(true); //允许输出流
                    conn.setUseCaches(false);  //不允许使用缓存
                    conn.setRequestMethod("POST");  //请求方式
                    conn.setRequestProperty("Charset", CHARSET);  //设置编码
                    conn.setRequestProperty("connection", "keep-alive");
                    // The boundary given here must match the delimiters written into the body, or
                    // the server cannot split the parts.
                    conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);
                    /**
                     * 当文件不为空，把文件包装并且上传
                     */
                    if (file != null) {
                        OutputStream outputSteam = conn.getOutputStream();
                        DataOutputStream dos = new DataOutputStream(outputSteam);
                        StringBuffer sb = new StringBuffer();
                        // Part header: delimiter line, Content-Disposition naming field img and
                        // the file, Content-Type, then a blank line before the raw bytes.
                        sb.append(PREFIX);
                        sb.append(BOUNDARY);
                        sb.append(LINE_END);
                        /**
                         * 这里重点注意：
                         * name里面的值为服务器端需要key   只有这个key才可以得到对应的文件
                         * filename是文件的名字，包含后缀名的   比如:abc.png
                         */
                        sb.append("Content-Disposition: form-data; name=\"img\"; filename=\"" + file.getName() + "\"" + LINE_END);
                        sb.append("Content-Type: application/octet-stream; charset=" + CHARSET + LINE_END);
                        sb.append(LINE_END);
                        // getBytes() without a charset encodes this header, file name included, in
                        // the platform default encoding.
                        dos.write(sb.toString().getBytes());
                        InputStream is = new FileInputStream(file);
                        // Copies the file in 1024-byte chunks and closes the input stream even if
                        // a read or write fails.
                        try {
                            byte[] bytes = new byte[1024];
                            int len = 0;
                            while ((len = is.read(bytes)) != -1) {
                                dos.write(bytes, 0, len);
                            }
                        } finally {
                            is.close();
                        }
                        // A CRLF ends the data, then the closing delimiter --boundary-- ends the
                        // multipart body.
                        dos.write(LINE_END.getBytes());
                        byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();
                        dos.write(end_data);
                        dos.flush();
                        //得到响应码
                        int res = conn.getResponseCode();
                        Log.e(TAG, "response code:" + res);
                        if (res == 200) {
                            listener.onComplete();
                        } else {
                            listener.onError("response code:" + res);
                        }

                    }
                } catch (IOException e) {
                    // Connection, write and read failures arrive here and are passed to onError
                    // with their message.
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

}
