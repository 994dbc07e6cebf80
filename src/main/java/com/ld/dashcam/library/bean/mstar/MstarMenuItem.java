/*
 * Maps one menu item element of MStar cammenu.xml to its id attribute and text; strict=false lets
 * the reader skip anything else in the element.
 */
package com.ld.dashcam.library.bean.mstar;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/** One {@code <item id="...">text</item>} of an MStar camera menu (cammenu.xml). */
@Root(name = "item", strict = false)
public class MstarMenuItem implements Serializable {

    /**
     * With required=false, a missing attribute leaves id null rather than failing the read.
     */
    @Attribute(required = false)
    private String id;

    @Text(required = false)
    private String text;

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "MstarMenuItem{" + "id='" + id + '\'' + ", text='" + text + '\'' + '}';
    }
}
