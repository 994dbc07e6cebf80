/*
 * Represents one file on the camera, or a time heading row in a file list, and can be passed
 * between Android components as a Parcelable. Constructors normalize input through private
 * setters: null or empty name, directory and URL become empty strings, negative sizes become 0,
 * and a null time is ignored. The first full constructor derives an HTTP URL from the camera path,
 * while the indexed constructor stores the path unchanged. Only name, directory, URL, size and
 * index travel through a Parcel; title, time and the selection and layout flags come back at their
 * defaults.
 */
package com.ld.dashcam.library.bean.nova;

import android.os.Parcel;
import android.os.Parcelable;

public class DashCamFile implements Parcelable {
    /**
     * Type codes returned by getFileType; any name not ending in jpg or mp4 gets TYPE_OTHER.
     */
    private static final int TYPE_PHOTO = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_OTHER = 4;
    /**
     * Rebuilds instances from a Parcel through the protected constructor, which must read fields
     * in the order writeToParcel writes them.
     */
    public static final Creator<DashCamFile> CREATOR = new Creator<DashCamFile>() {
        @Override
        public DashCamFile createFromParcel(Parcel in) {
            return new DashCamFile(in);
        }

        @Override
        public DashCamFile[] newArray(int size) {
            return new DashCamFile[size];
        }
    };
    private String mFileName;
    private String mRemoteDir;
    private String mRemoteRawUrl;
    private String mTitle;
    private String mTime;
    public boolean isSelect;//选中状态
    private long mFileSize;
    private int mFileSelectSize = -1;//选择文件夹的总大小
    private boolean isTime;//是否时间布局
    /**
     * Stays -1 unless the indexed constructor sets it or a Parcel restores it, so -1 marks an
     * entry with no index.
     */
    private int mFileIndex = -1;

    /**
     * Reads the five parcelled fields in the order writeToParcel writes them: name, directory,
     * URL, size, index; changing one side without the other shifts every later value.
     */
    protected DashCamFile(Parcel in) {
        mFileName = in.readString();
        mRemoteDir = in.readString();
        mRemoteRawUrl = in.readString();
        mFileSize = in.readLong();
        mFileIndex = in.readInt();
    }

    public DashCamFile(String fileName) {
        setFileName(fileName);
    }

    public DashCamFile(String fileName, String filePath, long fileSize, String fileTime, String title, boolean isTime) {
        setFileName(fileName);
        setRemoteDir(filePath);
        // Turns the path into an URL: backslashes become slashes and each A: is replaced with the
        // camera's HTTP base, so A:\DIR\x.mp4 becomes that base followed by /DIR/x.mp4. filePath
        // is dereferenced here before setRemoteDir's null check, so a null path throws
        // NullPointerException.
        String rUrl = filePath.replace("\\", "/").replace("A:", "http://192.168.1.254");
        setRemoteRawUrl(rUrl);
        setFileSize(fileSize);
        setFileTime(fileTime);
        mTitle = title;
        this.isTime = isTime;
    }

    public DashCamFile(String fileName, String filePath, long fileSize, String fileTime, String title, boolean isTime, int index) {
        setFileName(fileName);
        setRemoteDir(filePath);
        // Unlike the first full constructor, stores the path as the URL without rewriting it, so
        // the URL is whatever the caller passed as the path.
        setRemoteRawUrl(filePath);
        setFileSize(fileSize);
        setFileTime(fileTime);
        setmFileIndex(index);
        mTitle = title;
        this.isTime = isTime;
    }


    /**
     * Creates a time row: only the time and the flag are set, so name, directory and URL stay null
     * rather than empty and size stays 0; getFileType, which lower-cases the name, throws
     * NullPointerException for such an entry.
     */
    public DashCamFile(String time, boolean istime) {
        setFileTime(time);
        isTime = istime;

    }

    public int getmFileIndex() {
        return mFileIndex;
    }

    private void setmFileIndex(int mFileIndex) {
        this.mFileIndex = mFileIndex;
    }


    public boolean isTime() {
        return isTime;
    }

    /**
     * A null time keeps the previous value, which inside a constructor leaves mTime null.
     */
    private void setFileTime(String fileTime) {
        if (fileTime != null) {
            mTime = fileTime;
        }
    }

    public String getTime() {
        return mTime;
    }

    private void setFileName(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            mFileName = "";
        } else {
            mFileName = fileName;
        }
    }


    public String getFileName() {
        return mFileName;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * 缓存文件名
     */
    public String getCacheFileName() {
        // Returns the file name itself, so two files with the same name in different directories
        // share one cache name.
        return mFileName;
    }

    private void setRemoteDir(String dir) {
        if (dir == null || dir.isEmpty()) {
            mRemoteDir = "";
        } else {
            mRemoteDir = dir;
        }
    }

    public String getRemotePath() {
        return mRemoteDir;
    }

    private void setRemoteRawUrl(String url) {
        if (url == null || url.isEmpty()) {
            mRemoteRawUrl = "";
        } else {
            mRemoteRawUrl = url;
        }
    }

    public String getRemoteRawUrl() {
        return mRemoteRawUrl;
    }

    /**
     * Clamps negative sizes to 0, so a size of -1 is stored as 0.
     */
    private void setFileSize(long size) {
        if (size < 0L) {
            mFileSize = 0L;
        } else {
            mFileSize = size;
        }
    }

    public long getSize() {
        return mFileSize;
    }


    /**
     * Checks the lower-cased name's ending: photo.JPG gives TYPE_PHOTO, clip.MP4 gives TYPE_VIDEO,
     * clip.mov gives TYPE_OTHER. The check includes no dot, so a name that merely ends in the
     * letters jpg also counts as a photo.
     */
    public int getFileType() {
        if (getFileName().toLowerCase().endsWith("jpg")) {
            return TYPE_PHOTO;
        }

        if (getFileName()
                .toLowerCase()
                .endsWith("mp4")) {
            return TYPE_VIDEO;
        }
        return TYPE_OTHER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only name, directory, URL, size and index, in the order the Parcel constructor
        // reads them back.
        dest.writeString(mFileName);
        dest.writeString(mRemoteDir);
        dest.writeString(mRemoteRawUrl);
        dest.writeLong(mFileSize);
        dest.writeInt(mFileIndex);
    }

    public boolean getSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getFileSelectSize() {
        return mFileSelectSize;
    }

    /**
     * Sets the selection flag and the selected total size in one call; mFileSelectSize stays -1
     * until this is called.
     */
    public void setFileSelectSize(boolean isSelect, int fileSelectSize) {
        this.isSelect = isSelect;
        this.mFileSelectSize = fileSelectSize;
    }

    @Override
    public String toString() {
        return "DashCamFile{" +
                "mFileName='" + mFileName + '\'' +
                ", mRemoteDir='" + mRemoteDir + '\'' +
                ", mRemoteRawUrl='" + mRemoteRawUrl + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mTime='" + mTime + '\'' +
                ", isSelect=" + isSelect +
                ", mFileSize=" + mFileSize +
                ", mFileSelectSize=" + mFileSelectSize +
                ", isTime=" + isTime +
                ", mFileIndex=" + mFileIndex +
                '}';
    }
}
