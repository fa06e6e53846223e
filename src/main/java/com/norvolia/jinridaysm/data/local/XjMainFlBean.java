/*
 * Holds a name and tp_num from the constructor plus a check flag that the constructor omits. check
 * therefore starts false on every new instance and changes only through setCheck. Apart from that
 * flag it has the same two fields as XjFlBean.
 */
package com.norvolia.jinridaysm.data.local;

import java.io.Serializable;

public class XjMainFlBean implements Serializable {
    private String flName;
    private int tp_num;

    private boolean check;

    public XjMainFlBean(String flName, int tp_num) {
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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
