/*
 * Reads GPS data out of dashcam video files through a native library that handles several vendor
 * formats. The caller first passes a path to videoInfo, which tries each format's initializer and
 * records the detected type and GPS group count. GpsInfoinvoke then sends the request to the
 * matching native reader and hands the returned GPSInfo to a listener. The single shared instance
 * keeps the latest GPSInfo and detected type between calls, so these calls depend on that order.
 */
package cn.com.privemex.gps;

public class LDGPSInvoke {
    public static final String TAG = "LDGPSInvoke";
    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * object.
     */
    private static volatile LDGPSInvoke instance;
    /**
     * Replaced by a fresh object on every FilePath call, so native reads receive whatever the most
     * recent initializer left here.
     */
    private GPSInfo gpsInfo;
    private IGPSListener gpsListener;
    /**
     * Assigned only in videoInfo, and GpsInfoinvoke reads its type, so it stays null until
     * videoInfo has run.
     */
    private LDVideoInfo videoInfo;

    static {
        // Runs when the class is first used; if the library cannot be found, class initialization
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("ldgps-invoke");
    }

    public interface IGPSListener {
        void onGPSInfo(GPSInfo gpsInfo);
    }

    public native GPSInfo HiGPSInfoJNI(GPSInfo gpsInfo, int i);

    public native int HiGPSInitialize(String str);

    public native GPSInfo JlGPSInfoJNI(GPSInfo gpsInfo, int i);

    public native int JlGPSInitialize(String str);

    public native GPSInfo LeLianGPSInfoJNI(GPSInfo gpsInfo, int i);

    public native int LeLianGPSInitialize(String str);

    public native void LeLianSetNeedCompatible(int i);

    public native GPSInfo LianTeGPSInfoJNI(GPSInfo gpsInfo, int i);

    public native int LianTeGPSInitialize(String str);

    public native GPSInfo MstarGPSInfoJNI(GPSInfo gpsInfo, int i);

    public native int MstarGPSInitialize(String str);

    public native GPSInfo NovaGPSInfoJNI(GPSInfo gpsInfo, int i);

    public native int NovaGPSInitialize(String str);

    public native void setDebug(boolean debug);

    private LDGPSInvoke() {
    }

    /**
     * The outer test skips locking once the instance exists, and the inner test stops two threads
     * that both saw null from each creating one.
     */
    public static LDGPSInvoke getInstance() {
        if (instance == null) {
            synchronized (LDGPSInvoke.class) {
                if (instance == null) {
                    instance = new LDGPSInvoke();
                }
            }
        }
        return instance;
    }

    // Probes each vendor format in turn; the first one reporting GPS groups decides the video type.
    public int videoInfo(String str) {
        this.videoInfo = new LDVideoInfo();
        if (HiFilePath(str) > 0) {
            this.videoInfo.setVideoType(LDVideoInfo.LDVideoType.LDVideoTypeHisi);
            // The stored count comes from a second call to the same probe, which also runs the
            // initializer again and resets gpsInfo. For example, if the Hisi probe returns 0 and
            // the Mstar probe returns 5, the type becomes Mstar and the count is whatever that
            // second Mstar call returns.
            this.videoInfo.setGpsGroupNumber(HiFilePath(str));
        } else if (MstarFilePath(str) > 0) {
            this.videoInfo.setVideoType(LDVideoInfo.LDVideoType.LDVideoTypeMstar);
            this.videoInfo.setGpsGroupNumber(MstarFilePath(str));
        } else if (NovaFilePath(str) > 0) {
            this.videoInfo.setVideoType(LDVideoInfo.LDVideoType.LDVideoTypeLY);
            this.videoInfo.setGpsGroupNumber(NovaFilePath(str));
        } else if (JlFilePath(str) > 0) {
            this.videoInfo.setVideoType(LDVideoInfo.LDVideoType.LDVideoTypeJL);
            this.videoInfo.setGpsGroupNumber(JlFilePath(str));
        } else if (JlFilePath(str) > 0) {
            this.videoInfo.setVideoType(LDVideoInfo.LDVideoType.LDVideoTypeJL);
            this.videoInfo.setGpsGroupNumber(JlFilePath(str));
        } else if (LianTeFilePath(str) > 0) {
            this.videoInfo.setVideoType(LDVideoInfo.LDVideoType.LDVideoTypeLianTe);
            this.videoInfo.setGpsGroupNumber(LianTeFilePath(str));
        } else if (LeLianFilePath(str) > 0) {
            this.videoInfo.setVideoType(LDVideoInfo.LDVideoType.LDVideoTypeLL);
            this.videoInfo.setGpsGroupNumber(LeLianFilePath(str));
        } else {
            // No probe returned a positive count, so the stored count is 0.
            this.videoInfo.setVideoType(LDVideoInfo.LDVideoType.LDVideoTypeOther);
            this.videoInfo.setGpsGroupNumber(0);
        }
        return this.videoInfo.getGpsGroupNumber();
    }

    public void GpsInfoinvoke(int i, IGPSListener listener) {
        setGPSListener(listener);
        // Throws NullPointerException if videoInfo has not been called, because the field is only
        // set there.
        switch (this.videoInfo.getVideoType()) {
            case LDVideoTypeHisi:
                listener.onGPSInfo(HiGPSInfoJNI(this.gpsInfo, i));
                return;
            case LDVideoTypeMstar:
                listener.onGPSInfo(MstarGPSInfoJNI(this.gpsInfo, i));
                return;
            case LDVideoTypeLY:
                listener.onGPSInfo(NovaGPSInfoJNI(this.gpsInfo, i));
                return;
            case LDVideoTypeJL:
                listener.onGPSInfo(JlGPSInfoJNI(this.gpsInfo, i));
                return;
            case LDVideoTypeLianTe:
                listener.onGPSInfo(LianTeGPSInfoJNI(this.gpsInfo, i));
                return;
            case LDVideoTypeLL:
                listener.onGPSInfo(LeLianGPSInfoJNI(this.gpsInfo, i));
                return;
            // LDVideoTypeOther lands here, so the listener is never called for an unrecognised
            // file.
            default:
                return;
        }
    }

    /**
     * Each initializer wrapper allocates the GPSInfo that the matching reader fills, so it has to
     * run before that format's GPSInfoinvoke.
     */
    public int HiFilePath(String str) {
        this.gpsInfo = new GPSInfo();
        return HiGPSInitialize(str);
    }

    /**
     * Skips format detection and always uses the Hisi reader, passing whichever GPSInfo the latest
     * initializer created.
     */
    public void HiGPSInfoinvoke(int i, IGPSListener listener) {
        setGPSListener(listener);
        listener.onGPSInfo(HiGPSInfoJNI(this.gpsInfo, i));
    }

    public int MstarFilePath(String str) {
        this.gpsInfo = new GPSInfo();
        return MstarGPSInitialize(str);
    }

    public void MstarGPSInfoinvoke(int i, IGPSListener listener) {
        setGPSListener(listener);
        listener.onGPSInfo(MstarGPSInfoJNI(this.gpsInfo, i));
    }

    public int NovaFilePath(String str) {
        this.gpsInfo = new GPSInfo();
        return NovaGPSInitialize(str);
    }

    public void NovaGPSInfoinvoke(int i, IGPSListener listener) {
        setGPSListener(listener);
        listener.onGPSInfo(NovaGPSInfoJNI(this.gpsInfo, i));
    }

    public int JlFilePath(String str) {
        this.gpsInfo = new GPSInfo();
        return JlGPSInitialize(str);
    }

    public void JlGPSInfoinvoke(int i, IGPSListener listener) {
        setGPSListener(listener);
        listener.onGPSInfo(JlGPSInfoJNI(this.gpsInfo, i));
    }

    public int LianTeFilePath(String str) {
        this.gpsInfo = new GPSInfo();
        return LianTeGPSInitialize(str);
    }

    public void LianTeGPSInfoinvoke(int i, IGPSListener listener) {
        setGPSListener(listener);
        listener.onGPSInfo(LianTeGPSInfoJNI(this.gpsInfo, i));
    }

    public int LeLianFilePath(String str) {
        this.gpsInfo = new GPSInfo();
        return LeLianGPSInitialize(str);
    }

    public void LeLianGPSInfoinvoke(int i, IGPSListener listener) {
        setGPSListener(listener);
        listener.onGPSInfo(LeLianGPSInfoJNI(this.gpsInfo, i));
    }

    private void setGPSListener(IGPSListener listener) {
        this.gpsListener = listener;
    }
}
