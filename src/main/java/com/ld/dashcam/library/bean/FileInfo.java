package com.ld.dashcam.library.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One file of a JieLi camera's file list, in the entry form of
 * {@link com.ld.dashcam.library.bean.jl.JlFilterFileBean}; "c" is "1" for a rear-camera file.
 */
public class FileInfo {
    @SerializedName("f")
    private String path;
    @SerializedName("t")
    private String createTime;
    @SerializedName("fType")
    private int type;
    @SerializedName("c")
    private String cameraType;

    public String getPath() {
        return path;
    }

    /** File name: the last segment of the path. */
    public String getName() {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public String getCameraType() {
        return cameraType;
    }
}
