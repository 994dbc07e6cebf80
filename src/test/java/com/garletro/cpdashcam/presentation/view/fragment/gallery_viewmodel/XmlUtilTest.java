/*
 * Feeds hand-written XML listings to XmlUtil.xml2DvrFile and checks the DvrFile list it returns.
 * Each file element becomes one object with every child's text copied into the matching field. For
 * malformed input, the files parsed before the error are kept.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The DVR camera lists its SD card as XML (after a "0\nOK\n" status line the gallery strips). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XmlUtilTest {
    private static final String FILE_1 = "<file><name>/SD/Photo/IMG0001.JPG</name><format>jpeg</format>"
            + "<size>2048</size><attr>RW</attr><time>2024-03-15 10:20:30</time><keyEvent>0</keyEvent></file>";
    /**
     * Differs from FILE_1 by an extra duration element and keyEvent 1, so the second object is
     * told apart by name and keyEvent.
     */
    private static final String FILE_2 = "<file><name>/SD/Photo/IMG0002.JPG</name><duration>12</duration>"
            + "<format>jpeg</format><size>4096</size><attr>RO</attr><time>2024-03-16 08:00:00</time>"
            + "<keyEvent>1</keyEvent></file>";

    @Test
    public void eachFileElementBecomesOneDvrFile() {
        List<DvrFile> files = XmlUtil.xml2DvrFile("<?xml version=\"1.0\"?>\n<DCIM>" + FILE_1 + FILE_2 + "</DCIM>");

        assertEquals(2, files.size());
        DvrFile first = files.get(0);
        assertEquals("/SD/Photo/IMG0001.JPG", first.getName());
        assertEquals("jpeg", first.getFormat());
        assertEquals("2048", first.getSize());
        assertEquals("RW", first.getAttr());
        assertEquals("2024-03-15 10:20:30", first.getTime());
        assertEquals("0", first.getKeyEvent());
        // A freshly parsed file starts unselected.
        assertFalse(first.isSelected());
        assertEquals("/SD/Photo/IMG0002.JPG", files.get(1).getName());
        assertEquals("1", files.get(1).getKeyEvent());
    }

    @Test
    public void brokenListingKeepsTheFilesReadBeforeTheError() {
        // The second file element closes name with a mismatched tag, so parsing stops there. Only
        // the complete first file is returned, not a half-filled second one.
        List<DvrFile> files = XmlUtil.xml2DvrFile("<DCIM>" + FILE_1 + "<file><name>/SD/Photo/IMG0002</nam></file></DCIM>");

        assertEquals(1, files.size());
        assertEquals("2024-03-15 10:20:30", files.get(0).getTime());
    }
}
