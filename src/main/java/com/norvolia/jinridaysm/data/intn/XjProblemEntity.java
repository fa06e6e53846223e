/*
 * Feedback reply exposing only its integer status code, filled by deserialization.
 */
package com.norvolia.jinridaysm.data.intn;

import java.io.Serializable;

/**
 * 意见反馈返回：code 为 0 即成功
 */
public class XjProblemEntity implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }
}
