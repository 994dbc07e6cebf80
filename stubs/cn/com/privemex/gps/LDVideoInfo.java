// Stand-in for cn.com.privemex.gps.LDVideoInfo of the privemex GPS library, which no registry
// serves: which camera maker's format a video's GPS track is in, and how many points it has.
package cn.com.privemex.gps;

public class LDVideoInfo {
    public enum LDVideoType {
        LDVideoTypeHisi, LDVideoTypeMstar, LDVideoTypeLY, LDVideoTypeJL, LDVideoTypeLianTe, LDVideoTypeLL,
        LDVideoTypeOther
    }

    private LDVideoType videoType = LDVideoType.LDVideoTypeOther;
    private int gpsGroupNumber;

    public LDVideoType getVideoType() {
        return videoType;
    }

    public void setVideoType(LDVideoType videoType) {
        this.videoType = videoType;
    }

    public int getGpsGroupNumber() {
        return gpsGroupNumber;
    }

    public void setGpsGroupNumber(int gpsGroupNumber) {
        this.gpsGroupNumber = gpsGroupNumber;
    }
}
