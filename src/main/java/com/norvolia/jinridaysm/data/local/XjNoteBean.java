/*
 * Stores one note: a title, a shown date and time, classifyName, picResourceNum, sameStr,
 * bgSourceNum, dealDayNum, a target date, and an optional link to another XjNoteBean. Every field
 * has a getter and a setter, and most fields are package-private, so code in the same package can
 * also read or write them directly. clone() copies an instance through the full constructor.
 */
package com.norvolia.jinridaysm.data.local;

import java.io.Closeable;
import java.io.IOException;
import java.io.Serializable;

public class XjNoteBean implements Serializable, Closeable
{
    private String title;
    /**
     * Starts true, so an instance made with the no-argument constructor reports isShowGongli() as
     * true until setShowGongli(false) is called.
     */
    boolean isShowGongli = true;
    int showYear;
    int showMonth;
    int showDay;
    int showHour;
    int showMinete;
    String classifyName;
    int picResourceNum;

    String sameStr;
    int bgSourceNum;
    int dealDayNum;
    int targetYear;
    int targetMonth;
    int targetDay;
    /**
     * Null unless passed to the full constructor or to setOrignalZsNoteBean. It is the only field
     * holding a mutable object, so clone() shares it rather than copying it.
     */
    private XjNoteBean orignalXjNoteBean;

    /**
     * Leaves every field at its default: null strings and link, zero numbers, and isShowGongli
     * true from its initializer.
     */
    public XjNoteBean() {
        super();
    }

    /**
     * Arguments follow this order, not the field order: classifyName comes right after showDay and
     * before showHour and showMinete, so positional calls must put it there. The last argument is
     * stored in orignalXjNoteBean.
     */
    public XjNoteBean(String title, boolean isShowGongli, int showYear, int showMonth, int showDay, String classifyName, int showHour, int showMinete, int picResourceNum, String sameStr, int bgSourceNum, int dealDayNum, int targetYear, int targetMonth, int targetDay, XjNoteBean orignalZsNoteBean) {
        this.title = title;
        this.isShowGongli = isShowGongli;
        this.showYear = showYear;
        this.showMonth = showMonth;
        this.showDay = showDay;
        this.classifyName = classifyName;
        this.showHour = showHour;
        this.showMinete = showMinete;
        this.picResourceNum = picResourceNum;
        this.sameStr = sameStr;
        this.bgSourceNum = bgSourceNum;
        this.dealDayNum = dealDayNum;
        this.targetYear = targetYear;
        this.targetMonth = targetMonth;
        this.targetDay = targetDay;
        this.orignalXjNoteBean = orignalZsNoteBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowGongli() {
        return isShowGongli;
    }

    public void setShowGongli(boolean showGongli) {
        isShowGongli = showGongli;
    }

    public int getShowYear() {
        return showYear;
    }

    public void setShowYear(int showYear) {
        this.showYear = showYear;
    }

    public int getShowMonth() {
        return showMonth;
    }

    public void setShowMonth(int showMonth) {
        this.showMonth = showMonth;
    }

    public int getShowDay() {
        return showDay;
    }

    public void setShowDay(int showDay) {
        this.showDay = showDay;
    }

    public int getShowHour() {
        return showHour;
    }

    public void setShowHour(int showHour) {
        this.showHour = showHour;
    }

    public int getShowMinete() {
        return showMinete;
    }

    public void setShowMinete(int showMinete) {
        this.showMinete = showMinete;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public int getPicResourceNum() {
        return picResourceNum;
    }

    public void setPicResourceNum(int picResourceNum) {
        this.picResourceNum = picResourceNum;
    }

    public String getSameStr() {
        return sameStr;
    }

    public void setSameStr(String sameStr) {
        this.sameStr = sameStr;
    }

    public int getBgSourceNum() {
        return bgSourceNum;
    }

    public void setBgSourceNum(int bgSourceNum) {
        this.bgSourceNum = bgSourceNum;
    }

    public int getDealDayNum() {
        return dealDayNum;
    }

    public void setDealDayNum(int dealDayNum) {
        this.dealDayNum = dealDayNum;
    }

    public int getTargetYear() {
        return targetYear;
    }

    public void setTargetYear(int targetYear) {
        this.targetYear = targetYear;
    }

    public int getTargetMonth() {
        return targetMonth;
    }

    public void setTargetMonth(int targetMonth) {
        this.targetMonth = targetMonth;
    }

    public int getTargetDay() {
        return targetDay;
    }

    public void setTargetDay(int targetDay) {
        this.targetDay = targetDay;
    }

    /**
     * Returns the orignalXjNoteBean field, even though the accessor name says Zs.
     */
    public XjNoteBean getOrignalZsNoteBean() {
        return orignalXjNoteBean;
    }

    public void setOrignalZsNoteBean(XjNoteBean orignalXjNoteBean) {
        this.orignalXjNoteBean = orignalXjNoteBean;
    }

    /**
     * Builds a new instance by passing all sixteen fields to the full constructor instead of
     * calling Object.clone, so the class needs no Cloneable and callers need no cast. The copy is
     * shallow: the strings are immutable, but both copies point to the same orignalXjNoteBean, so
     * a setter called on that linked bean is seen through either copy.
     */
    @Override
    public XjNoteBean clone()
    {
        return new XjNoteBean(title, isShowGongli, showYear, showMonth, showDay, classifyName, showHour, showMinete, picResourceNum, sameStr, bgSourceNum, dealDayNum, targetYear, targetMonth, targetDay, orignalXjNoteBean);
    }

    @Override
    public void close() throws IOException
    {

    }
}
