// Stand-in for MPAndroidChart's Description (shortened name o5.c_2).
package o5;

public class c_2 extends b_2 {
    private String text = "Description Label";

    public void setText(String text) { this.text = text; }

    public String getText() { return text; }
}
