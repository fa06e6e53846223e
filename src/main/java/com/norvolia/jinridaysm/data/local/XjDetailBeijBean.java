/*
 * Pairs an integer beijNum with an isChoose flag. The only constructor requires both values, and
 * setChoose can flip the flag later without touching the number.
 */
package com.norvolia.jinridaysm.data.local;

import java.io.Serializable;

public class XjDetailBeijBean implements Serializable {
    private int beijNum;
    private boolean isChoose;

    public XjDetailBeijBean(int beijNum, boolean isChoose){
        this.beijNum = beijNum;
        this.isChoose = isChoose;
    }

    public int getBeijNum() {
        return beijNum;
    }

    public void setBeijNum(int beijNum) {
        this.beijNum = beijNum;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
