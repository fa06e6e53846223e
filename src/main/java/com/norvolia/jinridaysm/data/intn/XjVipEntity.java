/*
 * Membership status reply: a status code plus a nested object with the member flag and the expiry.
 */
package com.norvolia.jinridaysm.data.intn;

import java.io.Serializable;

/**
 * 会员信息返回：是否会员、到期时间
 */
public class XjVipEntity implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * time stays a raw string; nothing here parses it into a date.
     */
    public static class DataBean implements Serializable {
        private boolean isMember;
        private String time;

        public boolean isIsMember() {
            return isMember;
        }

        public String getTime() {
            return time;
        }
    }
}
