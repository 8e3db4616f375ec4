/*
 * Base for adjunct kinds, holding a name and a numeric type code. parseAdjunctType turns a text
 * label into that same code.
 */
package adjunct3;

import android.text.TextUtils;
import java.util.Locale;

public abstract class AdjunctBase {

  private String name;

  private int type;

  public AdjunctBase(String name, int type) {
    this.name = name;
    this.type = type;
  }

  /**
   * Matches without regard to case using the root locale. So "calcarea" gives 1 and "AutoRetrieve"
   * gives 2, while null, empty or any other text gives -1.
   */
  public static int parseAdjunctType(String text) {
    if (TextUtils.isEmpty(text)) {
      return -1;
    }
    String normalized = text.toUpperCase(Locale.ROOT);
    int result = -1;
    switch (normalized) {
      case "CALCAREA":
        result = 1;
        break;
      case "AUTORETRIEVE":
        result = 2;
        break;
      default:
        result = -1;
        break;
    }
    return result;
  }
}
