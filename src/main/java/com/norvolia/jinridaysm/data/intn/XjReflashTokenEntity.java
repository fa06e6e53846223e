/*
 * Token refresh reply: a status code plus a nested object holding the new token string.
 */
package com.norvolia.jinridaysm.data.intn;

import java.io.Serializable;

/**
 * 刷新token返回
 */
public class XjReflashTokenEntity implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String token;

        public String getToken() {
            return token;
        }

        /**
         * The token is the only writable field, so it can be replaced in place.
         */
        public void setToken(String token) {
            this.token = token;
        }
    }
}
