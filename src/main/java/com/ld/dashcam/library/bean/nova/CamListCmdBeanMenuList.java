/*
 * Holds the MenuList element of a command reply as a list of Option entries read inline, each
 * parsed into a CamListCmdBeanMenuListOption.
 */
package com.ld.dashcam.library.bean.nova;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "MenuList", strict = false)
public class CamListCmdBeanMenuList {
    /**
     * Option
     */
    @ElementList(entry = "Option", required = false, inline = true)
    private List<CamListCmdBeanMenuListOption> Option;

    /**
     * Returns null, not an empty list, when MenuList contains no Option element.
     */
    public List<CamListCmdBeanMenuListOption> getOption() {
        return Option;
    }

    public void setOption(List<CamListCmdBeanMenuListOption> option) {
        Option = option;
    }

    @Override
    public String toString() {
        return "CamListCmdBeanMenuList{" +
                "option=" + Option +
                '}';
    }
}
