/*
 * Describes one row of a file list. A row is either a file entry, built from a name and a URL
 * path, or a date header, built from a time string and a flag. The two constructors differ only in
 * the type of their second argument. Selection state is kept as a flag plus a size number, and
 * setFileSelectSize changes both together.
 */
package com.ld.dashcam.library.bean.jl;

public class JlCameraDevice {

    private String strFileName;
    private String strUrlPath;
    private String strNameTime;
    private String strCreateTime;
    private String strFileTime;
    private String strUrlImg;

    private String strPath;
    /**
     * Despite its prefix this is an int. It is only stored and returned.
     */
    private int strType;
    private boolean isTime;
    private boolean isSelect;
    /**
     * Starts at -1 in every constructor and stays there until setFileSelectSize or
     * setmFileSelectSize writes a value.
     */
    private int mFileSelectSize = -1;

    public JlCameraDevice() {
    }

    public JlCameraDevice(String strFileName, String strUrlPath) {
        this.strFileName = strFileName;
        this.strUrlPath = strUrlPath;
    }

    /**
     * The header time goes into strNameTime, not strFileTime. A null time leaves strNameTime null
     * because of the check in setFileTime.
     */
    public JlCameraDevice(String strTime, boolean istime) {
        setFileTime(strTime);
        isTime = istime;
    }

    private void setFileTime(String time) {

        if (null != time) {
            strNameTime = time;
        }
    }

    /**
     * Sets the flag and the size in one call. setSelect and setmFileSelectSize each change only
     * one of the two.
     */
    public void setFileSelectSize(boolean isSelect, int mFileSelectSize) {
        this.isSelect = isSelect;
        this.mFileSelectSize = mFileSelectSize;
    }


    public String getStrFileName() {
        return strFileName;
    }

    public void setStrFileName(String strFileName) {
        this.strFileName = strFileName;
    }

    public String getStrUrlPath() {
        return strUrlPath;
    }

    public void setStrUrlPath(String strUrlPath) {
        this.strUrlPath = strUrlPath;
    }

    public int getStrType() {
        return strType;
    }

    public void setStrType(int strType) {
        this.strType = strType;
    }

    public String getStrNameTime() {
        return strNameTime;
    }

    public void setStrNameTime(String strNameTime) {
        this.strNameTime = strNameTime;
    }

    public boolean isTime() {
        return isTime;
    }

    public void setTime(boolean time) {
        isTime = time;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getmFileSelectSize() {
        return mFileSelectSize;
    }

    public void setmFileSelectSize(int mFileSelectSize) {
        this.mFileSelectSize = mFileSelectSize;
    }

    public String getStrPath() {
        return strPath;
    }

    public void setStrPath(String strPath) {
        this.strPath = strPath;
    }

    public String getStrUrlImg() {
        return strUrlImg;
    }

    public void setStrUrlImg(String strUrlImg) {
        this.strUrlImg = strUrlImg;
    }

    public String getStrCreateTime() {
        return strCreateTime;
    }

    public void setStrCreateTime(String strCreateTime) {
        this.strCreateTime = strCreateTime;
    }

    public String getStrFileTime() {
        return strFileTime;
    }

    public void setStrFileTime(String strFileTime) {
        this.strFileTime = strFileTime;
    }
}
