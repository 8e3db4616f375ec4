package app.callback;

import app.form.FormEntry;

/**
 * Told which data category the dynamic form switched to.
 */
public interface Listener {

    void handle(FormEntry form);
}
