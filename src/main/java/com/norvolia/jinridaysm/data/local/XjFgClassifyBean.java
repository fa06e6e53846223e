/*
 * Holds a name and tp_num, both taken by the constructor, plus an eventNum that the constructor
 * does not set.
 */
package com.norvolia.jinridaysm.data.local;

import java.io.Serializable;

public class XjFgClassifyBean implements Serializable {
    private String flName;
    private int tp_num;
    /**
     * Not a constructor argument, so it is 0 on every new instance and changes only through
     * setEventNum.
     */
    private int eventNum;

    public XjFgClassifyBean(String flName, int tp_num) {
        this.flName = flName;
        this.tp_num = tp_num;
    }

    public String getFlName() {
        return flName;
    }

    public void setFlName(String flName) {
        this.flName = flName;
    }

    public int getTp_num() {
        return tp_num;
    }

    public void setTp_num(int tp_num) {
        this.tp_num = tp_num;
    }

    public int getEventNum() {
        return eventNum;
    }

    public void setEventNum(int eventNum) {
        this.eventNum = eventNum;
    }
}
