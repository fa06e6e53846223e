package com.norvolia.jinridaysm.data.intn;

import java.io.Serializable;

/**
 * 支付宝下单返回：data 为订单串
 */
public class XjALiPayMoneyEntity implements Serializable {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
