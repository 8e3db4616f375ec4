// Stand-in for MPAndroidChart's ComponentBase (the code calls it under the shortened name o5.b_2).
package o5;

public abstract class b_2 {
    protected boolean enabled = true;
    protected int textColor = 0xFF000000;

    /** setEnabled */
    public void g(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    /** setTextColor */
    public void h(int color) { this.textColor = color; }

    public int getTextColor() { return textColor; }
}
