package popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A list of menu entries that drops down from a view; a tap on an entry closes the menu and
 * reaches the listener with the entry's position. Icons, when given, are drawable ids shown at
 * the left of the entries.
 */
public class MenuPopup {

    private final ListPopupWindow popupWindow;

    public MenuPopup(Context context, View anchor, final List icons, List titles, boolean show, final AdapterView.OnItemClickListener listener) {
        popupWindow = new ListPopupWindow(context);
        popupWindow.setAnchorView(anchor);
        popupWindow.setModal(true);
        popupWindow.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (icons != null) {
                    view.setCompoundDrawablesWithIntrinsicBounds((Integer) icons.get(position), 0, 0, 0);
                }
                return view;
            }
        });
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        if (show) {
            popupWindow.show();
        }
    }
}
