package com.garletro.cpdashcam.presentation.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.garletro.cpdashcam.data.models.playback.FileNode;
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.XmlUtil;
import java.time.LocalDate;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The DVR playback timeline: the camera's XML file list becomes the FileNodes of the day ruler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackFileListTest {
    private static final String NORMAL = "<file><name>/SD/Normal/F/NO20240315-102030-000001F.MP4</name><type>Normal</type>"
            + "<duration>6099</duration><width>1920</width><height>1080</height><fps>30</fps><size>1024</size>"
            + "<thumb>/thumb/NO20240315-102030-000001F.JPG</thumb></file>";
    private static final String LAPSE = "<file><name>/SD/Lapse/F/TL20240316-000100-000002F.MP4</name><type>Lapse</type>"
            + "<duration>1500</duration><lapsecale>30</lapsecale></file>";

    @Test
    public void fileElementsBecomeTimelineNodes() {
        List<FileNode> nodes = XmlUtil.xml2FileNodes("<?xml version=\"1.0\"?><DCIM>" + NORMAL + LAPSE + "</DCIM>");

        assertEquals(2, nodes.size());
        FileNode normal = nodes.get(0);
        // the name carries the start: 2024-03-15 10:20:30 is second 37230 of that day
        assertEquals(LocalDate.of(2024, 3, 15), normal.getDate());
        assertEquals(37230, normal.getStartTime());
        // duration is sent in hundredths of a second
        assertEquals(60, normal.getDuration());
        assertEquals(60, normal.getTimeLineDuration());
        assertEquals("/thumb/NO20240315-102030-000001F.JPG", normal.getThumbnail());
        // a lapse clip covers its duration times its scale on the ruler
        FileNode lapse = nodes.get(1);
        assertEquals(60, lapse.getStartTime());
        assertEquals(15, lapse.getDuration());
        assertEquals(450, lapse.getTimeLineDuration());
    }

    @Test
    public void brokenListingGivesNoNodes() {
        assertTrue(XmlUtil.xml2FileNodes("<DCIM>" + NORMAL + "<file><name>x</nam></file></DCIM>").isEmpty());
    }
}
