/*
 * Payment order reply: a status code plus the signed parameters the client needs to start a
 * payment.
 */
package com.norvolia.jinridaysm.data.intn;

import java.io.Serializable;

/**
 * 微信支付下单返回：调起微信支付的参数
 */
public class XjWXPayMoneyEntity implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Six strings named like the WeChat SDK payment request fields, so they can be copied across
     * one to one; timestamp is kept as text, not as a number.
     */
    public static class DataBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
