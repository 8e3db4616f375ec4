package app.form;

/**
 * A menu entry of the title bar.
 */
public class Menu2 {
}
