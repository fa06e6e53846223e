// 替身：优量汇广告 SDK 的下载确认策略（仅本项目用到的取值）
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
