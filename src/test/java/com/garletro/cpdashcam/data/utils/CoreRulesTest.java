/*
 * Checks helper rules under Robolectric: which camera family the Wi-Fi gateway points to, how
 * camera setting codes map to their shown labels, and which e-mail and password strings the
 * account screens accept. Camera detection reads the DhcpInfo that joinWifiWithGateway puts on the
 * shadow WifiManager, so each call replaces the gateway the previous one set.
 */
package com.garletro.cpdashcam.data.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import androidx.test.core.app.ApplicationProvider;
import com.garletro.cpdashcam.presentation.UITools;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules the account screens, the device list and the settings screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreRulesTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final Utility.Companion utility = Utility.Companion;

    private void joinWifiWithGateway(int a, int b, int c, int d) {
        DhcpInfo info = new DhcpInfo();
        // The first octet goes in the lowest byte; for example a=10, b=0, c=0, d=1 packs to
        // 0x0100000A.
        info.gateway = (d << 24) | (c << 16) | (b << 8) | a; // little-endian, as the platform keeps it
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(info);
    }

    @Test
    public void cameraIsDetectedByTheWifiGateway() {
        joinWifiWithGateway(192, 72, 1, 1);
        assertTrue(utility.getDVRConnectionStatus(context));
        assertFalse(utility.getX21ConnectionStatus(context));
        assertFalse(utility.getF12F32ConnectionStatus(context));

        joinWifiWithGateway(192, 168, 25, 1);
        assertTrue(utility.getX21ConnectionStatus(context));
        assertFalse(utility.getDVRConnectionStatus(context));

        joinWifiWithGateway(192, 168, 1, 250);
        assertTrue(utility.getF12F32ConnectionStatus(context));
        assertFalse(utility.getJeliConnectionStatus(context));
        assertFalse(utility.getNovaTekConnectionStatus(context));
    }

    @Test
    public void cameraValuesMapToTheirLabels() {
        assertEquals("Off", utility.getF12F32SpeedLimitAlert("0", context));
        assertEquals("60 km/h", utility.getF12F32SpeedLimitAlert("1", context));
        assertEquals("140 km/h", utility.getF12F32SpeedLimitAlert("5", context));
        // A code past the last listed one maps to an empty label rather than an error; X21 parking
        // value 4 below behaves the same.
        assertEquals("", utility.getF12F32SpeedLimitAlert("6", context));
        assertEquals("6 Hours", utility.getX21ParkingMonitoring(1, context));
        assertEquals("", utility.getX21ParkingMonitoring(4, context));
        assertEquals("3 Min", utility.getNTKLoopRecording("2", context));
    }

    @Test
    public void accountInputRules() {
        assertTrue(UITools.INSTANCE.isValidEmail("driver@example.com"));
        // The e-mail is not trimmed, so a leading space alone makes it fail.
        assertFalse(UITools.INSTANCE.isValidEmail(" driver@example.com"));
        assertFalse(UITools.INSTANCE.isValidEmail("9876543210"));
        assertFalse(UITools.INSTANCE.isValidEmail(""));

        // Passwords need both an uppercase and a lowercase letter; the two refused cases differ
        // from the accepted one only in letter case.
        assertTrue(utility.isValidPassword("Dashcam1"));
        assertFalse(utility.isValidPassword("dashcam1"));
        assertFalse(utility.isValidPassword("DASHCAM1"));
    }
}
