/*
 * Attachment kinds; each one pairs an int returned by getLabel with a text name returned by
 * getCode.
 */
package com.calvira.dradavo.base.adjunct;

public enum AdjunctType {
    PICTURE(1, "图片"),
    VIDEO(2,"视频"),
    AUDIO(3,"音频"),
    OTHER(100,"其他");

    AdjunctType(int label, String code){
        this.label = label;
        this.code = code;
    }

    private final int label;
    private final String code;
    public String getCode(){return code;}
    public int getLabel(){return label;}
}
