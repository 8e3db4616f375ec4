/*
 * Describes one keyboard panel entry by its title, with an optional image resource id and an
 * optional code.
 */
package com.dradavo.mzsurvey.base.bean;

public class KeyBordPanelBean {
    private String title;
    private int imgId;
    private String code;//编号

    public KeyBordPanelBean(String title, int imgId) {
        this.title = title;
        this.imgId = imgId;
    }

    public KeyBordPanelBean(String title) {
        this.title = title;
    }

    /**
     * This constructor takes the code first, unlike the others. imgId stays 0 and code stays null
     * wherever they are not passed.
     */
    public KeyBordPanelBean(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public KeyBordPanelBean(String title, int imgId, String code) {
        this.title = title;
        this.imgId = imgId;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public int getImgId() {
        return imgId;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
