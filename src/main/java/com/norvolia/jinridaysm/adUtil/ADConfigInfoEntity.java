/*
 * Deserialized ad-config reply: a status code and a list of slot entries that XjApplication
 * applies one by one.
 */
package com.norvolia.jinridaysm.adUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 广告位配置：每项为广告位编号、是否开启、广告id、间隔秒数
 */
public class ADConfigInfoEntity implements Serializable {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * time is an int here; XjApplication widens it to long and applies it only for location 17,
     * and only when it is positive.
     */
    public static class DataBean implements Serializable {
        private int adLocation;
        private boolean isOpen;
        private String adId;
        private int time;

        public int getAdLocation() {
            return adLocation;
        }

        public boolean isIsOpen() {
            return isOpen;
        }

        public String getAdId() {
            return adId;
        }

        public int getTime() {
            return time;
        }
    }
}
