/*
 * Wraps one list of XjFlBean, which stays null until setFenleiBeanList stores it; the getter
 * returns that same reference.
 */
package com.norvolia.jinridaysm.data.local;

import java.io.Serializable;
import java.util.List;

public class XjFlListEntity implements Serializable {
    private List<XjFlBean> xjFlBeanList;

    public List<XjFlBean> getFenleiBeanList() {
        return xjFlBeanList;
    }

    public void setFenleiBeanList(List<XjFlBean> xjFlBeanList) {
        this.xjFlBeanList = xjFlBeanList;
    }
}
