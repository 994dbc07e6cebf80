/*
 * Gives each data-binding variable name a fixed integer id, numbered in alphabetical order, with
 * _all at 0 standing for every variable at once.
 */
package com.garletro.cpdashcam;

public class BR {
    public static final int _all = 0;
    /**
     * The remaining ids run from 1 to 21 with no gaps or repeats, so each value names exactly one
     * variable.
     */
    public static final int addDeviceView = 1;
    public static final int deviceAddedView = 2;
    public static final int eventTripsLayout = 3;
    public static final int filterLayout = 4;
    public static final int forgotPassword = 5;
    public static final int goForConnect = 6;
    public static final int goodMorningWidget = 7;
    public static final int isItemSelected = 8;
    public static final int isProgressBarEnable = 9;
    public static final int isWebView = 10;
    public static final int listLayout = 11;
    public static final int mapLoader = 12;
    public static final int mapView = 13;
    public static final int mpegView = 14;
    public static final int noDataFound = 15;
    public static final int noInternetView = 16;
    public static final int password = 17;
    public static final int passwordView = 18;
    public static final int progressBar = 19;
    public static final int relativeRecyclerViewLayout = 20;
    public static final int scaleLayout = 21;
}
