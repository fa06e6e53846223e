/*
 * Pairs a year, month and day with a message string, all required by the only constructor and
 * replaceable through setters. The date parts are package-private ints stored exactly as given,
 * with no range check, so a month of 13 is kept as 13; how months are counted is left to the
 * callers.
 */
package com.norvolia.jinridaysm.data.local;

import java.io.Serializable;

public class XjProviderBean implements Serializable {
    int showYear;
    int showMonth;
    int showDay;
    String message;

    public XjProviderBean(int showYear, int showMonth, int showDay, String message) {
        this.showYear = showYear;
        this.showMonth = showMonth;
        this.showDay = showDay;
        this.message = message;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
