// 替身：滚轮选择器库的时间选中监听（仅本项目调用到的成员）
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeSelectedListener {
    void onTimeSelected(int hour, int minute, int second);
}
