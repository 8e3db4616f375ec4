/*
 * Shows the recorded input history for one field in a grid and returns the value that is tapped.
 * The records, record key and listener are set before show(). buildContent inflates the grid
 * layout, titles the panel and wires an adapter over the records. A tap sends the value through
 * the listener's onResult, turning hyphen-separated entries into keys when multiSelect is on. The
 * clear button asks for confirmation, removes the field's history from InputHistory, reloads the
 * grid and tells the optional callback.
 */
package app.keypad;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draderio.R;

import java.util.ArrayList;

import app.callback2.DebouncedItemClickListener;
import app.dialog.panel.InputHistory;
import app.util3.AppSettings;

public class HistoryPanelFragment extends BasePanelFragment {
    private String recordKey;
    /**
     * Holds the list passed to setRecords. The adapter is built over it in initView, so it must be
     * set before the view is created.
     */
    private ArrayList records;
    private HistoryAdapter adapter;
    private boolean multiSelect = false;
    private OnRecordsChangedListener callback;
    /**
     * The number of grid columns applied in initView.
     */
    private int columnCount = 3;

    /**
     * Only the positive button acts. It removes the history for recordKey, reloads it from
     * InputHistory into the adapter and tells the callback. Cancelling changes nothing.
     */
    private void confirmClear(Context context) {
        final String title = AppSettings.getInstance().getProjectName();
        new AlertDialog.Builder(context).setTitle(title).setMessage("确定清除当前编辑字段的所有记录？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        InputHistory.getInstance().removeHistory(recordKey);

                        ArrayList loaded = (ArrayList) InputHistory.getInstance().getHistory(recordKey);
                        adapter.setItems(loaded);
                        adapter.notifyDataSetChanged();

                        if(callback != null) {
                            callback.onChanged();
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Makes the clear button visible, because the base layout's clear button otherwise keeps its
     * default visibility.
     */
    private void initView() {
        // 设置历史面板界面
        View btnClear = rootView.findViewById(R.id.btn_clear_base_panel_fragment);
        btnClear.setVisibility(View.VISIBLE);

        GridView gridview = (GridView) rootView.findViewById(R.id.gv_history_records_fragment_history);
        gridview.setNumColumns(columnCount);

        adapter = new HistoryAdapter(getContext(), records);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);

        if(hintView != null) {
            hintView.setTextColor(Color.BLACK);
            hintView.setText(title);
        }
    }

    @Override
    protected void clear() {
        confirmClear(getActivity());
    }

    @Override
    public boolean close() {
        dismiss();
        return true;
    }

    @Override
    public void buildContent(ViewGroup rootView) {
        inflateContent(R.layout.popup_history_list_layout);
        setTitle("历史录入");
        initView();
    }

    /**
     * Shows each record as the text of one inflated item view, and reuses convertView when the
     * grid passes one in.
     */
    public class HistoryAdapter extends BaseAdapter {
        private Context context;
        private ArrayList items = new ArrayList();

        public HistoryAdapter(Context context, ArrayList values) {
            this.context = context;
            this.items = values;
        }

        public String getItem(int position) {
            return (String) items.get(position);
        }

        /**
         * Swaps the backing list. Callers must call notifyDataSetChanged afterwards for the grid
         * to redraw.
         */
        public void setItems(ArrayList items) {
            this.items = items;
        }

        public int getCount() {
            return items.size();
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_list_history_recoders, parent, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText((CharSequence) items.get(position));
            return convertView;
        }
    }

    public DebouncedItemClickListener itemClickListener = new DebouncedItemClickListener() {
        @Override
        public void onItemClick_try(final AdapterView<?> parent, View view, final int position, long id) {
            vibrateFeedback();
            String value = adapter.getItem(position);
            if (multiSelect) {
                String key;
                if (value.indexOf(",", 0) > 0) {
                    StringBuffer sb = new StringBuffer();
                    String[] vk = value.split(",");
                    int len = vk.length;
                    for (int i = 0; i < len; i++) {
                        sb.append(vk[i].split("-")[0]);
                        if (i != len - 1) {
                            sb.append(",");
                        }
                    }
                    key = sb.toString();
                } else {
                    key = value.split("-")[0];
                }

                listener.onResult(key, value);
            } else {
                listener.onResult(value, "");
            }
        }
    };

    /**
     * Told after the history has been cleared.
     */
    public interface OnRecordsChangedListener {
        public void onChanged();
    }

    public void setCallback(OnRecordsChangedListener callback) {
        this.callback = callback;
    }

    public void setRecordKey(String recordKey) {
        this.recordKey = recordKey;
    }

    public void setRecords(ArrayList records) {
        this.records = records;
    }
}
