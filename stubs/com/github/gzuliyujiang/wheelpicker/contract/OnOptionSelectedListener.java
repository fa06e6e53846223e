// 替身：滚轮选择器库的选项选中监听（仅本项目调用到的成员）
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
