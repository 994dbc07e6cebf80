// Stand-in for cn.com.privemex.gps.GPSInfo of the privemex GPS library (native ldgps-invoke), which
// no registry serves: one GPS point read from a video file; 0/0 means no fix.
package cn.com.privemex.gps;

public class GPSInfo {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
