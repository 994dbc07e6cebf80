/*
 * Maps an XML file listing with Simple XML annotations into a list of file entries plus an amount.
 */
package com.ld.dashcam.library.bean.mstar;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class MStarCamBean implements Serializable {

    /**
     * Inline with entry name file, so each file element sits directly under the root and becomes
     * one MStarCamItemBean.
     */
    @ElementList(inline = true, entry = "file")
    private List<MStarCamItemBean> data;
    /**
     * Required by default, so a listing without an amount element fails to deserialize.
     */
    @Element(name = "amount")
    private int amount_;

    public MStarCamBean() {
    }

    public List<MStarCamItemBean> getFile() {
        return data;
    }

    public void setFile(List<MStarCamItemBean> file) {
        this.data = file;
    }

    public int getAmount() {
        return amount_;
    }

    public void setAmount(int amount) {
        this.amount_ = amount;
    }

    @Override
    public String toString() {
        return "MStarCamBean{" +
                "file=" + data +
                ", amount=" + amount_ +
                '}';
    }

}
