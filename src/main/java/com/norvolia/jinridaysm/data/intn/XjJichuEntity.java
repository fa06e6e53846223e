package com.norvolia.jinridaysm.data.intn;

import java.io.Serializable;

/**
 * 基础返回：只有 code、msg
 */
public class XjJichuEntity implements Serializable {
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
