/*
 * Builds a file entry for a remote camera listing from a type, a full remote path, a size and a
 * date. From these it derives a remote URL, an image URL, a short name, a slash-free name and a
 * local thumbnail path under ToolUtil.local_thumbnail_path. A second constructor makes a date
 * header row instead. Entries cross Android components as a Parcelable, but only the seven file
 * strings are written. On the receiving side the header time and header flag are lost, selection
 * goes back to false and the size to -1.
 */
package com.ld.dashcam.library.bean.mstar;

import android.os.Parcel;
import android.os.Parcelable;

import com.ld.dashcam.library.utils.ToolUtil;

public class MstarCameraDevice implements Parcelable {

    private String strFileName;
    private String strUrlPath;
    private String strNamePath;
    private String strLocalPath;
    private String strFileSize;
    private String strFileTime;
    private String strUrlImg;

    private String strTitleTime;
    private boolean isTimeTitle;
    private boolean isSelect;
    private int mFileSelectSize = -1;

    /**
     * The type must be DCIM, Event or Photo. Any other value leaves every field null, except
     * mFileSelectSize at -1. A null type throws NullPointerException, because a switch on a null
     * String does.
     */
    public MstarCameraDevice(String type, String strFileName, String filaSize, String dateTaken) {
        switch (type) {
            case "DCIM": {
                // Swaps every slash for a dollar sign. For example, /SD/Normal/FILE1.MP4 becomes
                // $SD$Normal$FILE1.MP4.
                strNamePath = strFileName.replace("/", "$");
                strUrlPath = "http://192.72.1.1" + strFileName;
                strFileSize = filaSize;
                strFileTime = dateTaken;
                // substring(4) drops the first four characters, so /SD/Normal/FILE1.MP4 yields
                // Normal/FILE1.MP4 after thumb/. A path shorter than four characters throws
                // StringIndexOutOfBoundsException.
                strUrlImg = "http://192.72.1.1/thumb/" + strFileName.substring(4);
                // The short name is cut from the first FILE onward only when the path contains
                // FILE. Otherwise strFileName stays null.
                if(strFileName.contains("FILE")){
                    this.strFileName = strFileName.substring(strFileName.indexOf("FILE"));
                }
                strLocalPath = ToolUtil.local_thumbnail_path + "/Video/" + this.strFileName;
                break;
            }
            case "Event": {
                strNamePath = strFileName.replace("/", "$");
                strUrlPath = "http://192.72.1.1" + strFileName;
                strFileSize = filaSize;
                strFileTime = dateTaken;
                strUrlImg = "http://192.72.1.1/thumb/" + strFileName.substring(4);
                // There is no guard here. A path without EMER makes indexOf return -1, and
                // substring(-1) throws StringIndexOutOfBoundsException.
                this.strFileName = strFileName.substring(strFileName.indexOf("EMER"));

                strLocalPath = ToolUtil.local_thumbnail_path + "/Event/" + this.strFileName;
                break;
            }
            case "Photo": {
                strNamePath = strFileName.replace("/", "$");
                strUrlPath = "http://192.72.1.1" + strFileName;
                strFileSize = filaSize;
                strFileTime = dateTaken;
                // Photos use the full file URL as their image instead of a thumb path.
                strUrlImg = "http://192.72.1.1" + strFileName;
                // The same rule as Event, but with IMG: a photo path without IMG throws
                // StringIndexOutOfBoundsException.
                this.strFileName = strFileName.substring(strFileName.indexOf("IMG"));
                strLocalPath = ToolUtil.local_thumbnail_path + "/Photo/" + this.strFileName;

                break;
            }
        }
    }

    /**
     * Header row: only strTitleTime and the flag are set. A null time leaves strTitleTime null.
     */
    public MstarCameraDevice(String titleTime, boolean isTimeTitle) {
        setFileTime(titleTime);
        this.isTimeTitle = isTimeTitle;
    }

    private void setFileTime(String time) {
        if (time != null) {
            strTitleTime = time;
        }
    }

    public String getStrTitleTime() {
        return strTitleTime;
    }

    public boolean isTimeTitle() {
        return isTimeTitle;
    }

    public boolean getSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setFileSelectSize(boolean isSelect, int mFileSelectSize) {
        this.isSelect = isSelect;
        this.mFileSelectSize = mFileSelectSize;
    }


    /**
     * Reads the strings in exactly the order writeToParcel writes them. Changing one order without
     * the other puts values into the wrong fields.
     */
    protected MstarCameraDevice(Parcel in) {
        strFileName = in.readString();
        strUrlPath = in.readString();
        strUrlImg = in.readString();
        strNamePath = in.readString();
        strFileSize = in.readString();
        strFileTime = in.readString();
        strLocalPath = in.readString();
    }

    public static final Creator<MstarCameraDevice> CREATOR = new Creator<MstarCameraDevice>() {
        @Override
        public MstarCameraDevice createFromParcel(Parcel in) {
            return new MstarCameraDevice(in);
        }

        @Override
        public MstarCameraDevice[] newArray(int size) {
            return new MstarCameraDevice[size];
        }
    };

    public String getStrLocalPath() {
        return strLocalPath;
    }

    public String getStrFileName() {
        return strFileName;
    }

    public String getStrUrlPath() {
        return strUrlPath;
    }

    public String getStrNamePath() {
        return strNamePath;
    }

    public String getStrFileTime() {
        return strFileTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(strFileName);
        dest.writeString(strUrlPath);
        dest.writeString(strUrlImg);
        dest.writeString(strNamePath);
        dest.writeString(strFileSize);
        dest.writeString(strFileTime);
        dest.writeString(strLocalPath);
    }

    public String getStrUrlImg() {
        return strUrlImg;
    }
}
