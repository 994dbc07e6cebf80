/*
 * Checks that parseDvrProperties turns the DVR's key=value reply into a Settings object. The first
 * test cuts the status lines before parsing and reads six keys back through six getters. The
 * second shows that a line with an empty value, or with more than one '=', leaves its field null
 * while a well-formed line beside it is still read.
 */
package com.garletro.cpdashcam.presentation.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garletro.cpdashcam.data.models.setting.Settings;
import org.junit.Test;

/**
 * The DVR answers Camera.Menu.* with "0\nOK\n" and one key=value line per property; the device list
 * and the add-device screen read the MAC, Wi-Fi and model from it.
 */
public class DvrPropertiesParserTest {

    @Test
    public void propertyLinesFillSettings() {
        String reply = "0\nOK\nCamera.Menu.MACAddr=AA:BB:CC:DD:EE:FF\nCamera.WiFi.SSID=CARDV-1\n"
                + "Camera.WiFi.PassWD=12345678\nCamera.Menu.sys.info.proj=LD02\n"
                + "Camera.Menu.GPSEN=ON\nCamera.Menu.FWversion=1.0.7\n";

        // The leading "0\nOK\n" status lines are removed first, so only key=value lines reach
        // parseDvrProperties.
        Settings settings = DvrPropertiesParserKt.parseDvrProperties(reply.replace("0\nOK\n", ""));

        assertEquals("AA:BB:CC:DD:EE:FF", settings.getMacAddress());
        assertEquals("CARDV-1", settings.getSSID());
        assertEquals("12345678", settings.getPassWD());
        assertEquals("LD02", settings.getProj());
        assertEquals("ON", settings.getGpsEnable());
        assertEquals("1.0.7", settings.getFWversion());
    }

    @Test
    public void linesWithoutExactlyOneValueAreSkipped() {
        // SSID= has an empty value and PassWD=a=b splits into three parts, so both fields stay
        // null. MACAddr=11:22 still fills its field, so one bad line does not stop the lines after
        // it.
        Settings settings = DvrPropertiesParserKt.parseDvrProperties(
                "Camera.WiFi.SSID=\nCamera.WiFi.PassWD=a=b\nCamera.Menu.MACAddr=11:22\n");

        assertNull(settings.getSSID());
        assertNull(settings.getPassWD());
        assertEquals("11:22", settings.getMacAddress());
    }
}
