/*
 * Reads the SSID and passphrase of the camera's access point from the XML reply; a missing element
 * leaves its field null instead of failing the read.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** The camera's access point (reply of cmd 3029): {@code <LIST><SSID/><PASSPHRASE/></LIST>}. */
@Root(name = "LIST", strict = false)
public class CamWiFiCmdBean implements Serializable {

    @Element(name = "SSID", required = false)
    private String ssid;

    @Element(name = "PASSPHRASE", required = false)
    private String pass;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    @Override
    public String toString() {
        // Prints only the SSID and leaves the passphrase out of the text.
        return "CamWiFiCmdBean{" + "ssid='" + ssid + '\'' + '}';
    }
}
