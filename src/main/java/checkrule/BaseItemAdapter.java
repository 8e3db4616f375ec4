/*
 * Abstract list adapter that requires subclasses to accept a replacement item list.
 */
package checkrule;

import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseItemAdapter extends BaseAdapter {
  public abstract void setItems(ArrayList items);
}
