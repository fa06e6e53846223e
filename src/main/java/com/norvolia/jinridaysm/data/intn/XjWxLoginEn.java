/*
 * Login reply that XjApplication restores from saved JSON at startup and keeps as the current
 * session.
 */
package com.norvolia.jinridaysm.data.intn;

import java.io.Serializable;

/**
 * 微信登录返回：用户 id、token、昵称、头像
 */
public class XjWxLoginEn implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * id is sent as userId in the ad-config request and token goes into the common header;
     * setToken lets XjApplication.setZsToken refresh the token in place.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String token;
        private String nickname;
        private String headImgUrl;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }
}
