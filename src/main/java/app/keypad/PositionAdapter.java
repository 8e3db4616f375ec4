package app.keypad;

import android.widget.BaseAdapter;

/**
 * List adapter base whose subclasses are told a current position.
 */
public abstract class PositionAdapter extends BaseAdapter {
    public abstract void setPosition(int position);
}
