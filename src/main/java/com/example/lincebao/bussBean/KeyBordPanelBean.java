/*
 * A panel entry with a title, an optional code and an optional image id that stays 0 when not
 * given. Constructors take title first, except the two-String one, which takes code first. Only
 * code can be changed after construction.
 */
package com.example.lincebao.bussBean;

public class KeyBordPanelBean {

    private String title;
    private String code;

    public KeyBordPanelBean(String title) {
        this.title = title;
    }

    private int imgId;

    public KeyBordPanelBean(String title, int imgId) {
        this.title = title;
        this.imgId = imgId;
    }

    public KeyBordPanelBean(String title, int imgId, String code) {
        this.title = title;
        this.imgId = imgId;
        this.code = code;
    }

    /**
     * Code comes first here, unlike every other constructor, so new KeyBordPanelBean("a", "b")
     * makes "a" the code.
     */
    public KeyBordPanelBean(String code, String title) {
        this.code = code;
        this.title = title;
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
