/*
 * Wraps one list of XjNoteBean in a Serializable holder; the list is null until setZsNoteBeanList
 * stores it, and the getter returns that same reference.
 */
package com.norvolia.jinridaysm.data.local;

import java.io.Serializable;
import java.util.List;

public class XjNoteBeanListEntity implements Serializable
{
    private List<XjNoteBean> xjNoteBeanList;

    public List<XjNoteBean> getZsNoteBeanList()
    {
        return xjNoteBeanList;
    }

    public void setZsNoteBeanList(List<XjNoteBean> xjNoteBeanList)
    {
        this.xjNoteBeanList = xjNoteBeanList;
    }

}
