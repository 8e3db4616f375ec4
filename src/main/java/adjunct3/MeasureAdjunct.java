/*
 * Adjunct of type 1 that also stores low and high bounds. parseMeasureKind maps a label to a kind
 * code.
 */
package adjunct3;

import android.text.TextUtils;

public class MeasureAdjunct extends AdjunctBase {

  private int low;

  private int high;

  public MeasureAdjunct(String name, int lowBound, int highBound) {
    super(name, 1);
    this.low = lowBound;
    this.high = highBound;
  }

  /**
   * Upper-cases with the default locale, unlike parseAdjunctType, which uses the root locale. "mu"
   * gives 1 and "ha" gives 2, while null, empty or other text gives -1.
   */
  public static int parseMeasureKind(String text) {
    if (TextUtils.isEmpty(text)) {
      return -1;
    }
    String normalized = text.toUpperCase();
    int result = -1;
    switch (normalized) {
      case "MU":
        result = 1;
        break;
      case "HA":
        result = 2;
        break;
      default:
        result = -1;
        break;
    }
    return result;
  }
}
