/*
 * Holds a name string and an integer tp_num, both supplied by the only constructor and changeable
 * through setters. XjFlListEntity keeps a list of these.
 */
package com.norvolia.jinridaysm.data.local;

import java.io.Serializable;

public class XjFlBean implements Serializable {
    private String flName;
    private int tp_num;

    public XjFlBean(String flName, int tp_num) {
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
}
