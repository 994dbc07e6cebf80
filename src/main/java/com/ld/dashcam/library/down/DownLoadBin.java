/*
 * Downloads a binary over HTTP on a new thread per call into the single path
 * DashcamApplication.getInstance().bin580Path, reporting progress, completion or errors to a
 * DownloadListener. Both variants use DashcamApplication.mobileNetwork when it is set and the
 * default route otherwise. The first sends a plain request, stores its connection so stopDownload
 * can cut it from another thread, and deletes the file on failure. The second POSTs a JSON body,
 * keeps its connection local and leaves the file in place on failure. Concurrent calls write to
 * the same path.
 */
package com.ld.dashcam.library.down;

import com.ld.dashcam.library.DashcamApplication;
import com.ld.dashcam.library.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadBin {

    /**
     * Only the first downloadFile variant assigns this, so stopDownload reaches only those
     * downloads.
     */
    private HttpURLConnection mHttpURLConnection;

    public void downloadFile(final String urlString, final DownloadListener listener) {
        // 可以新建线程下载，也可以放后台下载，视自己业务而定
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(urlString);
                    HttpURLConnection connection;
                    // A non-null mobileNetwork opens the connection through that object; otherwise
                    // the process default network is used.
                    if (DashcamApplication.mobileNetwork != null) {
                        LogUtils.e("下载固件使用的网络是移动网络");
                        connection = (HttpURLConnection) DashcamApplication.mobileNetwork.openConnection(url);
                    } else {
                        LogUtils.e("下载固件使用的网络是默认网络--WiFi");
                        connection = (HttpURLConnection) url.openConnection();
                    }
                    // Stored before connect so stopDownload, running on another thread, can
                    // disconnect while connecting or reading is still under way.
                    mHttpURLConnection = connection;
                    connection.connect();
                    int responseCode = connection.getResponseCode(); // 请求响应码
                    if (responseCode == HttpURLConnection.HTTP_OK) { // 响应成功
                        String filePath = DashcamApplication.getInstance().bin580Path; // 文件路径
                        try (BufferedInputStream bis = new BufferedInputStream(connection.getInputStream()); // 输入流
                             FileOutputStream fos = new FileOutputStream(filePath)) { // 文件输出流
                            byte[] bytes = new byte[1024]; // 创建字节数组存储输入流读取的数据
                            int length;
                            // getContentLength returns -1 when the length is unknown; the size > 0
                            // check below then leaves progress at 0.
                            int size = connection.getContentLength(); // 获取文件大小
                            float file_size = 0; // 当前下载文件大小
                            float progress = 0; // 当前下载百分比

                            // Stops at end of stream or when this thread's interrupt flag is set;
                            // Thread.interrupted also clears that flag.
                            while ((length = bis.read(bytes)) != -1 // 读取数据
                                    && !Thread.interrupted()) {
                                fos.write(bytes, 0, length); // 写入数据
                                file_size += length;
                                // Float division keeps fractions: with size 2048, one 1024-byte
                                // read gives progress 50.0, and a full read reaches 100.0.
                                if (size > 0)
                                    progress = (file_size / size) * 100; // 获取当前下载进度
                                if (listener != null)
                                    listener.onProgress(progress); // 用于动态显示进度
                            }
                        } finally {
                            // Try-with-resources has already closed both streams when this finally
                            // block runs, so the connection is dropped only after the file is
                            // released.
                            connection.disconnect();
                        }
                        // Reached only if the copy threw nothing; an IOException goes to the
                        // catch, which deletes the partial file.
                        if (listener != null)
                            listener.onComplete(DashcamApplication.getInstance().bin580Path); // 下载成功，返回文件
                    } else {
                        String errmsg = "下载错误：" + connection.getResponseCode() + "--" + connection.getResponseMessage();
                        LogUtils.e(errmsg);
                        if (listener != null)
                            listener.onError(errmsg); // 返回错误信息，可取相应 code 和 message 来提示用户
                        // 移除
                        File oldFile = new File(DashcamApplication.getInstance().bin580Path);
                        // Removes any file at the target path, so no earlier download remains
                        // there after a failed request.
                        if (oldFile.exists()) {
                            oldFile.delete();
                        }
                    }
                    mHttpURLConnection = connection;
                } catch (IOException e) {
                    // Covers a bad URL, connect failures and stream errors; each is reported with
                    // its message and the target file is removed.
                    String errmsg = "下载错误：" + e.getLocalizedMessage();
                    LogUtils.e(errmsg);
                    if (listener != null)
                        listener.onError(errmsg); // 返回异常信息
                    // 移除
                    File oldFile = new File(DashcamApplication.getInstance().bin580Path);
                    if (oldFile.exists()) {
                        oldFile.delete();
                    }
                }
            }
        }).start();
    }

    /**
     * 停止下载
     */
    public void stopDownload() {
        if (mHttpURLConnection != null) {
            mHttpURLConnection.disconnect();
        }
    }


    /**
     * 使用自定义json数据请求下载文件
     */
    public void downloadFile(final String urlString, final String rawBody, final DownloadListener listener) {
        // The listener must be non-null here, because this variant calls it without checking.
        new Thread(() -> {
            HttpURLConnection connection = null;
            BufferedInputStream input = null;
            BufferedOutputStream output = null;

            try {
                URL url = new URL(urlString);

                if (DashcamApplication.mobileNetwork != null) {
                    LogUtils.e("下载固件使用的网络是移动网络");
                    connection = (HttpURLConnection) DashcamApplication.mobileNetwork.openConnection(url);
                } else {
                    LogUtils.e("下载固件使用的网络是默认网络--WiFi");
                    connection = (HttpURLConnection) url.openConnection();
                }
                // 设置请求方法和请求头
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/octet-stream");

                // 发送请求体
                try (OutputStream os = connection.getOutputStream()) {
                    // The body must be fully written and its stream closed before getResponseCode,
                    // which sends the request; the JSON text is encoded as UTF-8.
                    byte[] input1 = rawBody.getBytes("UTF-8");
                    os.write(input1, 0, input1.length);
                    os.flush();
                }

                // 获取响应
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // 获取文件总大小
                    int fileLength = connection.getContentLength();

                    // 初始化输入流
                    input = new BufferedInputStream(connection.getInputStream());

                    // Opening the FileOutputStream creates or truncates the file, so an earlier
                    // download at bin580Path is overwritten from the first byte.
                    File file = new File(DashcamApplication.getInstance().bin580Path);
                    // 初始化输出流
                    output = new BufferedOutputStream(new FileOutputStream(file));

                    // 定义一个缓冲区
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    long total = 0;

                    while ((bytesRead = input.read(buffer)) != -1) {
                        total += bytesRead;

                        // 更新进度
                        if (fileLength > 0) {
                            // total is a long, so total * 100 cannot overflow for large files;
                            // with fileLength 2048 and total 512 this gives 25.
                            int progress = (int) (total * 100 / fileLength);
                            // 在这里使用 progress 更新 UI 或进行其他操作
                            listener.onProgress(progress);
                        }
                        // 写入到输出流
                        output.write(buffer, 0, bytesRead);
                    }
                    // 通知完成前把缓冲区数据写入文件
                    output.flush();
                    // 在这里获取文件路径或进行其他操作
                    listener.onComplete(file.getPath());
                } else {
                    // 处理响应错误
                    listener.onError("Server returned response code: " + responseCode);
                }
            } catch (Exception e) {
                // Catching Exception also takes runtime errors, including ones thrown by the
                // listener; the partially written file is left on disk.
                listener.onError(e.getMessage());
            } finally {
                // 关闭连接和流
                if (connection != null) {
                    // Runs on every path; a failure while closing the streams goes to onError,
                    // even after onComplete has been called.
                    connection.disconnect();
                }
                try {
                    if (input != null)
                        input.close();
                    if (output != null)
                        output.close();
                } catch (Exception e) {
                    listener.onError(e.getMessage());
                }
            }
        }).start();
    }

}
