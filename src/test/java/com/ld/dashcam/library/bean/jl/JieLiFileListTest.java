/*
 * Checks how the SDK's JSON manager, held as a singleton, reads a camera's file list into FileInfo
 * beans, reports text that is no file list through a boolean callback, and writes a list back as
 * JSON it can read again; one more test checks the clock text. The manager keeps the last parsed
 * list between calls, so release runs after each test, and the write-back test also calls it
 * before reading its own output.
 */
package com.ld.dashcam.library.bean.jl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ld.dashcam.library.bean.FileInfo;
import com.ld.dashcam.library.manager.jl.TimeFormate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The JieLi camera's file lists and clock text, as the SDK reads and writes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JieLiFileListTest {
    /**
     * Two entries: only the second carries c, which is read back as the camera type, and fType
     * becomes the type.
     */
    private static final String LIST = "{\"file_list\":["
            + "{\"f\":\"storage/sd1/C/DCIM/1/20240105083015.MOV\",\"t\":\"20240105083015\",\"d\":\"60\",\"fType\":1},"
            + "{\"f\":\"storage/sd1/C/DCIM/2/20240105090000.MOV\",\"t\":\"20240105090000\",\"d\":\"30\",\"fType\":2,\"c\":\"1\"}]}";

    @After
    public void release() {
        JSonManager.getInstance().release();
    }

    @Test
    public void fileListIsReadIntoFileInfos() {
        List<Boolean> results = new ArrayList<>();
        // The callback gets one boolean per parse, true when a file list was read.
        JSonManager.getInstance().parseJSonData(LIST, results::add);

        assertEquals(List.of(true), results);
        List<FileInfo> files = JSonManager.getInstance().getInfoList();
        assertEquals(2, files.size());
        // Here the name is the path after its last slash.
        assertEquals("20240105083015.MOV", files.get(0).getName());
        assertEquals("storage/sd1/C/DCIM/1/20240105083015.MOV", files.get(0).getPath());
        assertEquals("20240105083015", files.get(0).getCreateTime());
        assertEquals(2, files.get(1).getType());
        assertEquals("1", files.get(1).getCameraType());
    }

    @Test
    public void textThatIsNoFileListIsReported() {
        List<Boolean> results = new ArrayList<>();
        JSonManager.getInstance().parseJSonData("<html>404</html>", results::add);
        // Both count as failures: {} is valid JSON but has no file_list.
        JSonManager.getInstance().parseJSonData("{}", results::add);

        assertEquals(List.of(false, false), results);
        // A failed parse leaves no list, and parseFileInfo gives null rather than throwing on text
        // that is not JSON.
        assertNull(JSonManager.getInstance().getInfoList());
        assertNull(JSonManager.parseFileInfo("not json"));
    }

    @Test
    public void finishedVideoListIsWrittenBackInListForm() {
        List<FileInfo> list = new ArrayList<>();
        list.add(JSonManager.parseFileInfo("{\"f\":\"a/1.MOV\",\"t\":\"20240105083015\",\"fType\":1}"));

        String json = JSonManager.convertJson(list);
        JSonManager.getInstance().release();
        // The assertion inside the callback fails the test if the written JSON does not parse back
        // as a list.
        JSonManager.getInstance().parseJSonData(json, ok -> assertTrue(ok));

        assertEquals("1.MOV", JSonManager.getInstance().getInfoList().get(0).getName());
    }

    @Test
    public void clockSyncTextIsYearToSecond() {
        Calendar c = Calendar.getInstance();
        // Months are zero-based in Calendar, so JANUARY prints as 01.
        c.set(2024, Calendar.JANUARY, 5, 8, 30, 15);

        assertEquals("2024-01-05 08:30:15", TimeFormate.formatYMD_HMS(c.getTime()));
    }
}
