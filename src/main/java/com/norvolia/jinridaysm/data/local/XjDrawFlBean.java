/*
 * Carries a name plus two integer counts, tp_num and use_num. All three are set by the single
 * constructor and each can be replaced through its setter. Being Serializable, every field is
 * written when an instance is serialized.
 */
package com.norvolia.jinridaysm.data.local;

import java.io.Serializable;

public class XjDrawFlBean implements Serializable {
    private String flName;
    private int tp_num;

    private int use_num;

    public XjDrawFlBean(String flName, int tp_num, int use_num) {
        this.flName = flName;
        this.tp_num = tp_num;
        this.use_num = use_num;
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

    public int getUse_num() {
        return use_num;
    }

    public void setUse_num(int use_num) {
        this.use_num = use_num;
    }
}
