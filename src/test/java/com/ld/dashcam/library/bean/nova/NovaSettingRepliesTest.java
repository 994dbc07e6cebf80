/*
 * Reads three NovaTek settings replies into beans with a non-strict Persister: the Wi-Fi name and
 * passphrase, a resolution list, and a menu list whose options pair an index with an id.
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

/** NovaTek settings replies (Wi-Fi 3029, resolutions 3030, menus 3031) read into the SDK's beans. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NovaSettingRepliesTest {
    private final Persister persister = new Persister();

    @Test
    public void wifiReplyGivesNameAndPassword() throws Exception {
        // MODE is present but not asserted; non-strict reading lets the bean skip anything it does
        // not map.
        CamWiFiCmdBean bean = persister.read(CamWiFiCmdBean.class,
                "<LIST><SSID>CARDV-1234</SSID><PASSPHRASE>12345678</PASSPHRASE><MODE>1</MODE></LIST>", false);

        assertEquals("CARDV-1234", bean.getSsid());
        assertEquals("12345678", bean.getPass());
    }

    @Test
    public void resolutionListKeepsIndexSizeAndRate() throws Exception {
        CamResolutionBean bean = persister.read(CamResolutionBean.class, "<LIST>"
                + "<Item><Name>1080P</Name><Index>0</Index><Size>1920*1080</Size><FrameRate>30</FrameRate></Item>"
                + "<Item><Name>720P</Name><Index>3</Index><Size>1280*720</Size><FrameRate>-1</FrameRate></Item>"
                + "</LIST>", false);

        assertEquals(2, bean.getItem().size());
        DashCamResolutionListBean second = bean.getItem().get(1);
        // Index, Size and FrameRate stay strings in this bean, so 3 is "3" and the -1 rate is kept
        // as text.
        assertEquals("3", second.getIndex());
        assertEquals("1280*720", second.getSize());
        assertEquals("-1", second.getFrameRate());
    }

    @Test
    public void menuOptionsMapIndexToValue() throws Exception {
        // The second Item has only a Cmd, to check a setting with no menu.
        NovaCamBean bean = persister.read(NovaCamBean.class, "<LIST><Item><Cmd>3028</Cmd><Name>PIP_STYLE</Name>"
                + "<MenuList><Option><Index>0</Index><Id>FRONT</Id></Option>"
                + "<Option><Index>1</Index><Id>REAR</Id></Option></MenuList></Item>"
                + "<Item><Cmd>2001</Cmd></Item></LIST>", false);

        NovaCamSettingBean pip = bean.getItem().get(0);
        // Unlike the resolution bean, Cmd and Index are ints here.
        assertEquals(3028, pip.getCmd());
        // getMenu is a list; its first entry holds both Options, and Option 1 is REAR.
        NovaCamSettingItemBean rear = pip.getMenu().get(0).getOption().get(1);
        assertEquals(1, rear.getIndex());
        assertEquals("REAR", rear.getId());
        // An Item without MenuList gives a null menu rather than an empty list.
        assertNull(bean.getItem().get(1).getMenu());
    }
}
