package app.form;

/**
 * The form template that the form registry hands out (none is set by default).
 */
public class FormTemplate {
}
