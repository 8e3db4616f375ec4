/*
 * Plain holder for an account's username, written and read as JSON by the account manager.
 */
package app.account;

public class AccountInfo {

  private String username;

  public void setUsername(String username) {
    this.username = username;
  }
}
