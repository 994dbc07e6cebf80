/*
 * Parses an XML listing of recorded files into model objects, as DvrFile items or as FileNode
 * items. Both methods walk the document with a pull parser, open one object at each file element,
 * copy the text of its child elements into setters until the matching closing file tag, and then
 * append the object. They share one lazily created parser factory. The two differ in failure
 * handling: xml2DvrFile may return null or a partial list, while xml2FileNodes returns an empty
 * list.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel;

import com.garletro.cpdashcam.data.models.playback.FileNode;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlUtil {

    private static final String TAG = "XmlUtil";

    /**
     * Created by whichever parse method runs first and reused by every later call; namespace
     * awareness is enabled once, at creation.
     */
    private static XmlPullParserFactory xppFactory;

    /**
     * Returns an empty list when the XML has no file elements. After a parser error it returns the
     * files collected so far, or null if the error came before the list was created.
     */
    public static List<DvrFile> xml2DvrFile(String xml) {
        XmlPullParser xmlPullParser;
        List<DvrFile> list = null;
        try {
            if (xppFactory == null) {
                xppFactory = XmlPullParserFactory.newInstance();
                xppFactory.setNamespaceAware(true);
            }
            xmlPullParser = xppFactory.newPullParser();
            // A null xml makes the StringReader throw NullPointerException, which the catch below
            // does not cover.
            xmlPullParser.setInput(new StringReader(xml));
            int eventType = xmlPullParser.getEventType();
            DvrFile dvrFile = null;
            list = new ArrayList<DvrFile>();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (xmlPullParser.getName().equals("file")) {
                        dvrFile = new DvrFile();
                        eventType = xmlPullParser.next();
                        // Stays inside one file element until its own closing tag; start tags
                        // outside file elements are skipped by the outer loop.
                        while (eventType != XmlPullParser.END_TAG || !xmlPullParser.getName().equals("file")) {
                            if (eventType == XmlPullParser.START_TAG) {
                                String tag = xmlPullParser.getName();
                                // Assumes each child holds text: for <size>1024</size> the next
                                // event is TEXT and data is "1024". An empty child such as <size/>
                                // gives END_TAG here, where getText yields null.
                                xmlPullParser.next();
                                String data = xmlPullParser.getText();
                                // Set only when the file has at least one child element.
                                dvrFile.setSelected(false);
                                switch (tag) {
                                    case "name":
                                        dvrFile.setName(data);
                                        break;
                                    case "duration":
                                        break;
                                    case "format":
                                        dvrFile.setFormat(data);
                                        break;
                                    case "size":
                                        dvrFile.setSize(data);
                                        break;
                                    case "attr":
                                        dvrFile.setAttr(data);
                                        break;
                                    case "time":
                                        dvrFile.setTime(data);
                                        break;
                                    case "keyEvent":
                                        dvrFile.setKeyEvent(data);
                                        break;
                                }
                            }
                            // Moves past the child's text, so the closing tag of the child is
                            // consumed here rather than matched as the file's end.
                            eventType = xmlPullParser.next();
                        }
                        // The object is added only after its closing file tag is reached.
                        list.add(dvrFile);
                    }
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Exceptions from the parser or reader yield a new empty list, discarding any nodes already
     * parsed; a NumberFormatException from the integer fields is not caught and propagates to the
     * caller.
     */
    public static ArrayList<FileNode> xml2FileNodes(String xml) {
        XmlPullParser xmlPullParser;
        try {
            if (xppFactory == null) {
                xppFactory = XmlPullParserFactory.newInstance();
                xppFactory.setNamespaceAware(true);
            }
            xmlPullParser = xppFactory.newPullParser();
            xmlPullParser.setInput(new StringReader(xml));
            int eventType = xmlPullParser.getEventType();
            FileNode fileNode = null;
            ArrayList<FileNode> list = new ArrayList<FileNode>();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (xmlPullParser.getName().equals("file")) {
                        fileNode = new FileNode();
                        eventType = xmlPullParser.next();
                        // Reset to 0 for each file, so a file without a lapsecale element keeps a
                        // scale of 0.
                        int lapseScale = 0;

                        while (eventType != XmlPullParser.END_TAG || !xmlPullParser.getName().equals("file")) {
                            if (eventType == XmlPullParser.START_TAG) {
                                String tag = xmlPullParser.getName();
                                xmlPullParser.next();
                                String data = xmlPullParser.getText();
                                switch (tag) {
                                    case "name":
                                        fileNode.setName(data);
                                        // Called right after the name is stored, once per name
                                        // element.
                                        fileNode.initDateTime();
                                        break;
                                    case "type":
                                        fileNode.setType(data);
                                        break;
                                    case "duration":
                                        // Integer division by 100 truncates: "12345" becomes 123,
                                        // and the timeline duration starts equal to it.
                                        fileNode.setDuration(Integer.parseInt(data) / 100);
                                        fileNode.setTimeLineDuration(fileNode.getDuration());
                                        break;
                                    // The tag name is matched exactly as spelled here.
                                    case "lapsecale":
                                        lapseScale = Integer.parseInt(data);
                                        fileNode.setLapseScale(lapseScale);
                                        break;
                                    // The value is discarded, but non-numeric text still throws
                                    // NumberFormatException; the same holds for height, fps and
                                    // size.
                                    case "width":
                                        int width = Integer.parseInt(data);
                                        break;
                                    case "height":
                                        int height = Integer.parseInt(data);
                                        break;
                                    case "videoencode":
                                        break;
                                    case "fps":
                                        int fps = Integer.parseInt(data);
                                        break;
                                    case "size":
                                        int size = Integer.parseInt(data);
                                        break;
                                    case "thumb":
                                        fileNode.setThumbnail(data);
                                        break;
                                }
                            }
                            eventType = xmlPullParser.next();
                        }
                        // Evaluated after the whole file element is read, so the lapsecale and
                        // duration elements may appear in any order.
                        if (fileNode.getType().equals("Lapse")) {
                            // For example, duration 123 with lapse scale 30 gives a timeline
                            // duration of 3690; a Lapse file with no lapsecale element gets 0.
                            fileNode.setTimeLineDuration(fileNode.getDuration() * lapseScale);
                        }
                        list.add(fileNode);
                    }
                }
                eventType = xmlPullParser.next();
            }
            return list;
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
