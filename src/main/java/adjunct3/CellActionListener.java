/*
 * Callback given a view and the CellItem tied to it, returning a boolean outcome.
 */
package adjunct3;

import android.view.View;

public interface CellActionListener {
  boolean onAction(View view, CellItem itemData);
}
