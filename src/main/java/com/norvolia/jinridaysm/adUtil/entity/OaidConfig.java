package com.norvolia.jinridaysm.adUtil.entity;

import java.io.Serializable;

/**
 * OAID 配置（OaidConfigResult 的 data），未读取任何字段
 */
public class OaidConfig implements Serializable {
}
