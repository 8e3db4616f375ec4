package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvetec_utils_camera.R;

/**
 * The photo browser's menu of groupings and sort orders; the chosen item's id goes to the listener.
 * The grouping by record is offered when several records are browsed (multi-select).
 */
public class SortMenu {

    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    private final OnItemSelectedListener listener;
    private boolean multiSelect;

    public SortMenu(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public AlertDialog show(Activity activity) {
        LinearLayout items = new LinearLayout(activity);
        items.setOrientation(LinearLayout.VERTICAL);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(items).create();
        addItem(items, dialog, R.id.ll_show_photo_group, "按时间分组显示");
        if (multiSelect) {
            addItem(items, dialog, R.id.ll_show_photo_group_custom, "自定义分组显示");
        }
        addItem(items, dialog, R.id.above_for_time, "按时间升序");
        addItem(items, dialog, R.id.behind_for_time, "按时间降序");
        addItem(items, dialog, R.id.above_for_name, "按名称升序");
        addItem(items, dialog, R.id.behind_for_name, "按名称降序");
        dialog.show();
        return dialog;
    }

    private void addItem(LinearLayout items, final AlertDialog dialog, final int id, String text) {
        TextView item = new TextView(items.getContext());
        item.setId(id);
        item.setText(text);
        int pad = Math.round(12 * items.getResources().getDisplayMetrics().density);
        item.setPadding(pad * 2, pad, pad * 2, pad);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onItemSelected(id);
            }
        });
        items.addView(item);
    }
}
