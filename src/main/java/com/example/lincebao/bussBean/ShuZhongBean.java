/*
 * Holds a name, a code and an integer image id; every shorter constructor delegates to the
 * three-argument one, filling an empty code and an image id of 0 where omitted, and only the code
 * can change afterwards.
 */
package com.example.lincebao.bussBean;

public class ShuZhongBean {
    private String name;
    private String code;
    private int imgId;
    public ShuZhongBean(String code, String name, int imgId) {
        this.name = name;
        this.imgId = imgId;
        this.code = code;
    }
    public ShuZhongBean(String name) {
        this("",name,0);
    }

    public ShuZhongBean(String name, int imgId) {
        this("",name,imgId);
    }

    /**
     * Two String arguments mean code then name, while the single-String and String-int forms take
     * the name first.
     */
    public ShuZhongBean(String code,String name) {
        this(code,name,0);
    }

    public String getCode() {
        return code;
    }

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
