/*
 * Abstract Application base that, on creation, stores itself as a static singleton and builds an
 * app-specific external path for a firmware bin file. It also holds static slots for Wi-Fi and
 * mobile Network handles.
 */
package com.ld.dashcam.library;

import android.app.Application;
import android.net.Network;

import java.io.File;

/**
 * @ClassName DashcamApplication
 * @Description 行车记录仪封装库初始化Application
 */
public abstract class DashcamApplication extends Application {
    private static DashcamApplication app;
    public String bin580Path;//bin文件存放地址
    public static Network wifiNetwork = null;//WiFi网络
    public static Network mobileNetwork = null;//移动网络

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化数据及路径地址
        app = this;
        bin580Path = getExternalFilesDir("GARLETRO").getAbsolutePath() + "/bin";
        // The folder is created before the file name is appended, so bin580Path ends up naming the
        // file, not the directory.
        File bin_file = new File(bin580Path);
        if (!bin_file.exists()) {
            bin_file.mkdirs();
        }
        bin580Path += "/FW98529Z.bin";//存放bin的路径
    }

    /**
     * 获取Application实例
     */
    public static DashcamApplication getInstance() {
        // Returns null until onCreate has run.
        return app;
    }
}
