package com.ld.dashcam.library.bean.jl;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.ld.dashcam.library.bean.FileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the JieLi camera's file list: parses the list file ({"file_list":[...]}) and single file
 * descriptions of VIDEO_FINISH notices into {@link FileInfo}s.
 */
public class JSonManager {
    private static final Gson GSON = new Gson();

    private List<FileInfo> infoList;

    public interface OnParseListener {
        void onResult(boolean success);
    }

    private static class FileList {
        @SerializedName("file_list")
        List<FileInfo> fileList;
    }

    private JSonManager() {
    }

    private static class SingletonHolder {
        private static final JSonManager INSTANCE = new JSonManager();
    }

    public static JSonManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public List<FileInfo> getInfoList() {
        return infoList;
    }

    /** Parses a file list; the listener hears whether it held one. */
    public void parseJSonData(String data, OnParseListener listener) {
        boolean success;
        try {
            FileList list = GSON.fromJson(data, FileList.class);
            success = list != null && list.fileList != null;
            infoList = success ? list.fileList : null;
        } catch (JsonParseException e) {
            success = false;
        }
        if (listener != null) {
            listener.onResult(success);
        }
    }

    /** One file description; null when it is not one. */
    public static FileInfo parseFileInfo(String json) {
        try {
            return GSON.fromJson(json, FileInfo.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Keeps list as the file list and returns it in the list file's JSON form. */
    public static String convertJson(List<FileInfo> list) {
        FileList fileList = new FileList();
        fileList.fileList = list == null ? new ArrayList<>() : list;
        getInstance().infoList = fileList.fileList;
        return GSON.toJson(fileList);
    }

    public void release() {
        infoList = null;
    }
}
