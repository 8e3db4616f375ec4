/*
 * Mutable holder of one login state: a type string and login flag set at construction, plus a key
 * value and a style meant to hold UP or KEY.
 */
package cn.dradavo.mapzone.login.bean;

public class LoginUserState {
  public static final int UP = 0;
  public static final int KEY = 1;
  private String type;
  /**
   * Starts empty, not null, until setKeyValue is called.
   */
  private String keyValue = "";
  private int style = UP;
  private boolean isLogin;

  public LoginUserState(String type, boolean isLogin) {
    this.type = type;
    this.isLogin = isLogin;
  }

  public String getKeyValue() {
    return keyValue;
  }

  public int getStyle() {
    return style;
  }

  public String getType() {
    return type;
  }

  public boolean isLogin() {
    return isLogin;
  }

  public void setKeyValue(String keyValue) {
    this.keyValue = keyValue;
  }

  public void setLogin(boolean login) {
    isLogin = login;
  }

  public void setStyle(int style) {
    this.style = style;
  }

  public void setType(String type) {
    this.type = type;
  }



}
