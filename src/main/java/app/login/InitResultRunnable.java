/*
 * Runs on the UI thread and calls initUserData. Success asks for database setup with no error
 * text; failure passes the message along with isInitDB false.
 */
package app.login;

class InitResultRunnable implements Runnable {

  final InitCallback owner;
  final boolean success;
  final String result;

  InitResultRunnable(InitCallback owner, boolean success, String result) {
    this.owner = owner;
    this.success = success;
    this.result = result;
  }

  public void run() {
    if (this.success) {
      this.owner.fragment.initUserData(this.owner.tel, "", true);
    } else {
      this.owner.fragment.initUserData(this.owner.tel, this.result, false);
    }
  }
}
