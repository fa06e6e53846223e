/*
 * Wraps an OaidConfig payload in the imported BaseResult, adding only a data field with accessors.
 */
package com.norvolia.jinridaysm.adUtil.entity;

import com.alipay.tscenter.biz.rpc.vkeydfp.result.BaseResult;

public class OaidConfigResult extends BaseResult {
    private OaidConfig data;

    public OaidConfig getData() {
        return data;
    }

    public void setData(OaidConfig data) {
        this.data = data;
    }
}
