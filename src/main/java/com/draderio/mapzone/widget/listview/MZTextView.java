/*
 * Wraps a TextView inside a LinearLayout and forwards text, color, size, gravity, padding,
 * background and width calls to it, so each style call lands on the inner text view and not on the
 * container. setLineHeight caps tall text: any count above lineHeightLimit becomes at most three
 * lines, and the text ends in an ellipsis.
 */
package com.draderio.mapzone.widget.listview;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MZTextView extends LinearLayout
{
  private int lineHeightLimit;
  private TextView textView;

  protected MZTextView()
  {
    super(null);
  }

  public String getText()
  {
    return this.textView.getText().toString();
  }

  /**
   * Overridden so the background goes on the inner TextView, not on the container.
   */
  public void setBackgroundResource(int resId)
  {
    this.textView.setBackgroundResource(resId);
  }

  public void setBold(boolean bold)
  {
    // Uses the paint's fake bold, which thickens the strokes of whatever typeface is set.
    this.textView.getPaint().setFakeBoldText(bold);
  }

  public void setLineHeight(int lines)
  {
    // With a limit of 2, asking for 5 lines gives at most 3 lines with a trailing ellipsis. Asking
    // for 2 fixes the height at exactly 2 lines.
    if (lines > this.lineHeightLimit)
    {
      this.textView.setMaxLines(3);
      this.textView.setEllipsize(TextUtils.TruncateAt.END);
      return;
    }
    this.textView.setLines(lines);
  }

  /**
   * The padding goes to the inner TextView. The container keeps its own padding.
   */
  public void setPadding(int left, int top, int right, int bottom)
  {
    this.textView.setPadding(left, top, right, bottom);
  }

  public void setSingleLine(boolean singleLine)
  {
    this.textView.setSingleLine(singleLine);
  }

  public void setText(String text)
  {
    this.textView.setText(text);
  }

  public void setTextAlign(int gravity)
  {
    this.textView.setGravity(gravity);
  }

  public void setTextBackground(int color)
  {
    this.textView.setBackgroundColor(color);
  }

  public void setTextColor(int color)
  {
    this.textView.setTextColor(color);
  }

  public void setTextSize(float size)
  {
    this.textView.setTextSize(size);
  }

  public void setWidth(int width)
  {
    this.textView.setWidth(width);
  }
}
