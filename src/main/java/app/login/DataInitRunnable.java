/*
 * Runs on the UI thread and forwards an initialization result to the fragment's initUserData:
 * success sends an empty message with data collection on, and failure sends the error message with
 * it off.
 */
package app.login;

class DataInitRunnable implements Runnable {
    final DataInitCallback callback;

    final boolean success;

    final String message;


    DataInitRunnable(DataInitCallback dataInitCallback, boolean success, String message) {
        this.callback = dataInitCallback;
        this.success = success;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.success) {
            callback.fragment.initUserData(this.callback.phone, "", true);
        } else {
            callback.fragment.initUserData(this.callback.phone, this.message, false);
        }
    }
}
