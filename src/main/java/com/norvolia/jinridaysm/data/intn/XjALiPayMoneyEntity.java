/*
 * Payment order reply: a status code plus an order string, filled by deserialization since no
 * setters exist.
 */
package com.norvolia.jinridaysm.data.intn;

import java.io.Serializable;

/**
 * 支付宝下单返回：data 为订单串
 */
public class XjALiPayMoneyEntity implements Serializable {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
