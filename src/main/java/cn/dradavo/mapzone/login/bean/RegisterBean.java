/*
 * Plain mutable holder of five registration strings, code, psw, tel, user and userName, each with
 * a getter and setter.
 */
package cn.dradavo.mapzone.login.bean;

public class RegisterBean {

  private String code;
  private String psw;
  private String tel;
  private String user;
  private String userName;

  /**
   * Arguments come in the order phone, code, psw, user, userName; phone is stored in tel, and each
   * value is kept as given, null included.
   */
  public RegisterBean(String phone, String code, String psw, String user, String userName) {
    this.tel = phone;
    this.code = code;
    this.psw = psw;
    this.user = user;
    this.userName = userName;

  }

  public String getCode() {
    return code;
  }

  public String getPsw() {
    return psw;
  }

  public String getTel() {
    return tel;
  }

  public String getUser() {
    return user;
  }

  public String getUserName() {
    return userName;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setPsw(String psw) {
    this.psw = psw;
  }

  public void setTel(String tel) {
    this.tel = tel;
  }

  public void setUser(String user) {
    this.user = user;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }
}
