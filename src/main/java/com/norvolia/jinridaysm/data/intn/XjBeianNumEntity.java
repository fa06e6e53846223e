/*
 * App info reply, read through getData().getRegisterCode(); its fields are set only by
 * deserialization.
 */
package com.norvolia.jinridaysm.data.intn;

import java.io.Serializable;

/**
 * 应用信息返回：备案号
 */
public class XjBeianNumEntity implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Nested data object carrying just the registration code string.
     */
    public static class DataBean implements Serializable {
        private String registerCode;

        public String getRegisterCode() {
            return registerCode;
        }
    }
}
