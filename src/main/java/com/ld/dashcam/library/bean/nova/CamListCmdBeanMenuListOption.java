/*
 * Holds one Option entry of a MenuList: its StarId and Strength elements kept as raw strings and
 * null when absent, while the non-strict root lets any other child element pass unread.
 */
package com.ld.dashcam.library.bean.nova;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Option", strict = false)
public class CamListCmdBeanMenuListOption {
    @Element(name = "StarId", required = false)
    private String StarId;
    @Element(name = "Strength", required = false)
    private String Strength;

    public String getStarId() {
        return StarId;
    }

    public void setStarId(String starId) {
        StarId = starId;
    }

    /**
     * Strength is the element text as sent, so callers parse it themselves before comparing values
     * numerically.
     */
    public String getStrength() {
        return Strength;
    }

    public void setStrength(String strength) {
        Strength = strength;
    }

    @Override
    public String toString() {
        return "CamListCmdBeanMenuListOption{" +
                "starId='" + StarId + '\'' +
                ", strength=" + Strength +
                '}';
    }

}
