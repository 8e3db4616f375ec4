/*
 * Base text source whose text for every column is an empty string unless getDefaultText is
 * overridden.
 */
package form.cell;

import android.content.Context;

import com.draderio.mapzone.mzlistview_new.ItemBinder;

abstract public class TextSourceAdapter extends ItemBinder {

	public TextSourceAdapter(Context context) {
		super(context);
	}

	public String getDefaultText(int resId) {
		return "";
	}

	@Override
	public String getText(int group, int column) {
		return getDefaultText(column);
	}

}
