/*
 * Reply holder for calls where only the integer status code matters.
 */
package com.norvolia.jinridaysm.data.intn;

import java.io.Serializable;

/**
 * 基础返回：只看 code
 */
public class XjJichuEntity implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }
}
