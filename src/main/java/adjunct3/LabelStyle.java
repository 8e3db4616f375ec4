/*
 * Color and text for a cell's label. The color starts with a fixed default string until setColor
 * replaces it.
 */
package adjunct3;

public class LabelStyle {

  private String color = "#FF666666";

  private String text;

  public String getColor() {
    return color;
  }

  public String getText() {
    return text;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setText(String text) {
    this.text = text;
  }
}
