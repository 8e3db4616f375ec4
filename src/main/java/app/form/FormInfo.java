/*
 * Holds a form's date, name, title, level, kind and enabled flag, with plain getters and setters
 * and no checks on the values.
 */
package app.form;

import java.util.Date;

public class FormInfo {
    /**
     * Static but not final, so any code can reassign these values.
     */
    public static int TYPE_TEXT = 1;
    public static int TYPE_NUMBER = 2;

    public static int LEVEL_LOW = 1;
    public static int LEVEL_MEDIUM = 2;
    public static int LEVEL_HIGH = 3;
    public static int LEVEL_DEFAULT = 4;

    Date date;
    String name;
    String title;

    /**
     * level starts at 1, the value of LEVEL_LOW; kind starts at LEVEL_DEFAULT, which is 4, and is
     * also public so it can be written directly.
     */
    int level = 1;
    public int kind = LEVEL_DEFAULT;

    boolean enabled = false;

    public Date getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public int getKind() {
        return kind;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
