/*
 * Converts full-width characters to their half-width forms and leaves all other characters
 * unchanged.
 */
package com.norvolia.jinridaysm.xjutil;

/**
 * @feature 文字处理
 */
public class TextFilterUtil {

    /**
     * 全角转半角：全角空格变空格，全角 ！到 ～ 变对应的半角字符
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] >= '\uFF01' && c[i] <= '\uFF5E') {
                // Full-width forms sit 0xFEE0 above ASCII, so U+FF21 becomes U+0041 'A'.
                c[i] = (char) (c[i] - 0xFEE0);
            }
        }
        return new String(c);
    }
}
