// Stand-in for fr.arnaudguyon.xmltojsonlib.XmlToJson, which no registry here serves: converts XML
// text into an org.json object with XmlPullParser. An element becomes a key of its parent; its text
// becomes a string value; repeated sibling elements become an array; attributes become keys of the
// element, and an element with both attributes (or children) and text keeps the text as "content".
package fr.arnaudguyon.xmltojsonlib;

import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

public class XmlToJson {
    private static final String CONTENT = "content";

    private final JSONObject json;

    private XmlToJson(JSONObject json) {
        this.json = json;
    }

    public static class Builder {
        private final String xml;

        public Builder(String xml) {
            this.xml = xml;
        }

        /** The converted XML; its JSON is null when the text is not XML. */
        public XmlToJson build() {
            try {
                return new XmlToJson(convert(xml));
            } catch (XmlPullParserException | IOException | JSONException | RuntimeException e) {
                return new XmlToJson(null);
            }
        }
    }

    public JSONObject toJson() {
        return json;
    }

    @Override
    public String toString() {
        return json == null ? "" : json.toString();
    }

    private static JSONObject convert(String xml) throws XmlPullParserException, IOException, JSONException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        JSONObject root = new JSONObject();
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                add(root, parser.getName(), element(parser));
            }
            event = parser.next();
        }
        return root;
    }

    /** Reads the element the parser stands on, up to its end tag. */
    private static Object element(XmlPullParser parser) throws XmlPullParserException, IOException, JSONException {
        JSONObject object = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            object.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        int event = parser.next();
        while (event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                add(object, parser.getName(), element(parser));
            } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unclosed element");
            }
            event = parser.next();
        }
        String content = text.toString().trim();
        if (object.length() == 0) {
            return content;
        }
        if (!content.isEmpty()) {
            object.put(CONTENT, content);
        }
        return object;
    }

    /** Puts value under name; a second value under the same name turns it into an array. */
    private static void add(JSONObject parent, String name, Object value) throws JSONException {
        Object existing = parent.opt(name);
        if (existing == null) {
            parent.put(name, value);
        } else if (existing instanceof JSONArray) {
            ((JSONArray) existing).put(value);
        } else {
            parent.put(name, new JSONArray().put(existing).put(value));
        }
    }
}
