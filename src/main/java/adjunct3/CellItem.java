/*
 * One selectable entry with a fixed code, optional text, and a hint that Cell.setItems fills with
 * the owning cell's data key.
 */
package adjunct3;

public class CellItem {

  private String code;

  private String hint;

  private String text;

  public CellItem(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  public String getText() {
    return text;
  }

  public void setHint(String hint) {
    this.hint = hint;
  }
}
