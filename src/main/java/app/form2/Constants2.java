package app.form2;

/**
 * The form style that the form registry hands out (none is set by default).
 */
public class Constants2 {
}
