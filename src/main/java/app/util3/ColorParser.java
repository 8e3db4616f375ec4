/*
 * Parses colour strings into Android ARGB ints and also accepts a leading "0x" in place of "#".
 */
package app.util3;

import android.graphics.Color;
import android.text.TextUtils;

public abstract class ColorParser {


    /**
     * 将颜色代码解析为Android颜色值
     * 例如：0xFF123456 => #FF123456
     * @param htmlCode  html颜色代码
     * @return 解析失败返回0
     */
    public static int parseColor(String htmlCode){
        int color = 0;
        // Null, blank or unparseable input returns 0. That is also the value of "#00000000", so
        // callers cannot tell a failure from a fully transparent colour.
        htmlCode = htmlCode == null ? "" : htmlCode.trim();
        if (TextUtils.isEmpty(htmlCode)){
            return color;
        }
        try {
            // Only a lowercase "0x" is rewritten, so "0XFF123456" reaches Color.parseColor as it
            // is and fails.
            if(htmlCode.startsWith("0x")){
                htmlCode = "#" + htmlCode.substring(2);
            }
            color = Color.parseColor(htmlCode);
        } catch (Exception e){
            e.printStackTrace();
        }
        return color;
    }
}
