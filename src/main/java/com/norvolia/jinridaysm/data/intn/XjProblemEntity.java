package com.norvolia.jinridaysm.data.intn;

import java.io.Serializable;

/**
 * 意见反馈返回：code 为 0 即成功
 */
public class XjProblemEntity implements Serializable {
    private int code;
    private String msg;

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
}
