/*
 * Reads NovaTek GPS replies into CamListCmdBean with simple-xml's Persister: one with a MenuList
 * of satellite options and one error reply without it.
 */
package com.ld.dashcam.library.bean.nova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.simpleframework.xml.core.Persister;

/** NovaTek cameras answer each command with XML that the SDK reads into its beans with simple-xml. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NovaReplyParsingTest {
    private final Persister persister = new Persister();

    @Test
    public void gpsReplyKeepsFixAndSatellites() throws Exception {
        String xml = "<Function><Cmd>3041</Cmd><Status>0</Status><Longitude>113.95</Longitude>"
                + "<Latitude>22.54</Latitude><Angle>90</Angle><Speed>42</Speed><MenuList>"
                + "<Option><StarId>7</StarId><Strength>31</Strength></Option>"
                + "<Option><StarId>9</StarId><Strength>18</Strength></Option></MenuList></Function>";

        // Passing false reads in non-strict mode, so any element the bean does not map is skipped
        // instead of failing the read.
        CamListCmdBean bean = persister.read(CamListCmdBean.class, xml, false);

        assertEquals("3041", bean.getCmd());
        // Cmd comes back as text and Status as an int.
        assertEquals(0, bean.getStatus());
        assertEquals(2, bean.getMenuList().getOption().size());
        // Options keep document order, so index 1 is the second Option, StarId 9.
        assertEquals("9", bean.getMenuList().getOption().get(1).getStarId());
        assertEquals("18", bean.getMenuList().getOption().get(1).getStrength());
    }

    @Test
    public void errorReplyWithoutMenuListLeavesItNull() throws Exception {
        CamListCmdBean bean = persister.read(CamListCmdBean.class,
                "<Function><Cmd>3041</Cmd><Status>-256</Status></Function>", false);

        assertEquals(-256, bean.getStatus());
        // A missing MenuList comes back null, so code reading options must check it first.
        assertNull(bean.getMenuList());
    }
}
