package app.login;

/**
 * Runs on the UI thread and maps the init outcome onto saveAndInitData's arguments.
 */
class LoginResultRunnable
        implements Runnable {

    final LoginCallback2 callback;
    final boolean success;
    final String message;

    LoginResultRunnable(LoginCallback2 callback, boolean success, String message) {
        this.callback = callback;
        this.success = success;
        this.message = message;
    }

    @Override
    public void run() {
        // on success the local database is always initialised; otherwise the message is shown if no local data exists
        if (this.success) {
            // The empty message is never shown, since needInitDb true never returns it.
            this.callback.fragment.saveAndInitData(this.callback.deviceCode, "", true);
        } else {
            this.callback.fragment.saveAndInitData(this.callback.deviceCode, this.message, false);
        }
    }

}
