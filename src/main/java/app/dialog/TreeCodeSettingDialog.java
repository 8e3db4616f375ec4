/*
 * Dialog for editing a JcConfig: three numeric fields (start, end and step) and a grid of selected
 * tree codes. onCreate sizes the window and calls initViews, which fills the fields from
 * jjSettings, loads the saved comma-separated codes into a SelectedTreeAdapter and embeds a
 * TreeDictionaryView whose picks reach the adapter through treeListener. Save validates the fields
 * and joins the selected codes. If codes from the old level list were dropped, it asks for
 * confirmation before reporting onConfigSaved and onCodesChanged; otherwise it reports
 * onConfigSaved at once and closes. setCallback must be called first, since saveSettings does
 * nothing without a callback.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.draderio.R;
import com.draderio.mapzone.mzform.panel.TreeDictionaryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback2.DebouncedViewClickListener;
import app.dictionary.Dictionary2;
import app.dictionary.DictionaryStore;
import app.level.JcConfig;
import dialog.DialogUtils;
import app.util3.AppSettings;

public class TreeCodeSettingDialog extends Dialog {
    private Context context;
    private DictionaryStore treeSource;
    private JcConfig jjSettings;
    private SettingCallback callback;
    private GridView gridView;
    private TextView filterText;
    private SelectedTreeAdapter adapter;
    /**
     * bind adds the picked entry (the adapter ignores duplicates) and scrolls to the last row;
     * onTextChanged mirrors typed text into filterText. Both use fields assigned in initViews, so
     * they rely on it having run.
     */
    private AbstractInputHandler treeListener = new AbstractInputHandler() {
        @Override
        public void bind(Dictionary2 bean) {
            adapter.addItem(bean);
            adapter.notifyDataSetChanged();
            int position = adapter.getCount() - 1;
            gridView.smoothScrollToPositionFromTop(position, 0);
        }

        @Override
        public void onTextChanged(String text) {
            filterText.setText(text);
        }
    };

    public TreeCodeSettingDialog(Context context, DictionaryStore treeSource, JcConfig jjSettings) {
        super(context);
        // Done in the constructor so it precedes setContentView in onCreate, as Android requires
        // for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        this.treeSource = treeSource;
        this.jjSettings = jjSettings;
    }

    /**
     * Each removed code is resolved to its display name, quoted, and joined with commas; removed
     * codes ["01","02"] with names N1 and N2 yield "N1","N2" between the fixed text warning that
     * the related records will be cleared.
     */
    private String buildConfirmMessage(List removedCodes) {
        StringBuilder builder = new StringBuilder();
        builder.append("检尺树种发生变化，取消的树种（ ");
        for (int i = 0; i < removedCodes.size(); i++) {
            String name = treeSource.resolveName((String) removedCodes.get(i));
            builder.append(i != 0 ? ",\"" : "\"");
            builder.append(name);
            builder.append("\"");
        }
        builder.append("）每木检尺记录将会被清空，是否继续当前操作？");
        return builder.toString();
    }

    /**
     * Codes become keys with null values, giving a set for membership checks.
     */
    private HashMap splitToMap(String codes) {
        HashMap values = new HashMap();
        for (String code : codes.split(",")) {
            values.put(code, null);
        }
        return values;
    }

    /**
     * Returns the codes in oldCodes that are missing from newCodes, in old order; added codes are
     * ignored. For old "a,b,c" and new "c,a" the result is [b]. An empty old list returns nothing,
     * so the first save never asks for confirmation.
     */
    private List diffCodes(String oldCodes, String newCodes) {
        ArrayList changedCodes = new ArrayList();
        if (TextUtils.isEmpty(oldCodes)) {
            return changedCodes;
        }
        String[] previousCodes = oldCodes.split(",");
        HashMap currentCodes = splitToMap(newCodes);
        for (String code : previousCodes) {
            if (!currentCodes.containsKey(code)) {
                changedCodes.add(code);
            }
        }
        return changedCodes;
    }

    private ArrayList loadSelectedCodes(DictionaryStore treeSource) {
        ArrayList beans = new ArrayList();
        // Codes that the store does not resolve are skipped, so the grid shows only known entries,
        // in saved order.
        String[] treeCodes = jjSettings.getLevelList().split(",");
        if (treeCodes.length > 0) {
            for (Object code : treeCodes) {
                Dictionary2 bean = treeSource.getDictionary((String) code);
                if (bean != null) {
                    beans.add(bean);
                }
            }
        }
        return beans;
    }

    /**
     * Comma-joins the grid's codes in display order; with no selection the result is empty, which
     * the save handler rejects.
     */
    private String joinSelectedCodes() {
        List selectedBeans = adapter.getItems();
        StringBuilder builder = new StringBuilder();
        int i = 0;
        for (Dictionary2 bean : (List<Dictionary2>) selectedBeans) {
            if (i != 0) {
                builder.append(",");
            }
            builder.append(bean.code);
            i++;
        }
        return builder.toString();
    }

    private void initViews() {
        // Fields are filled only from valid settings; otherwise they keep the layout's contents.
        if (!jjSettings.isInvalid()) {
            TextView startValueText = (EditText) findViewById(R.id.et_min_jj_jc_setting_dialog);
            TextView endValueText = (EditText) findViewById(R.id.et_max_jj_jc_setting_dialog);
            TextView offsetValueText = (EditText) findViewById(R.id.et_offset_jj_jc_setting_dialog);
            startValueText.setText(Integer.toString(jjSettings.getStart()));
            endValueText.setText(Integer.toString(jjSettings.getEnd()));
            offsetValueText.setText(Integer.toString(jjSettings.getStep()));
        }
        findViewById(R.id.btn_cancel_jj_jc_setting_dialog).setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View view) {
                dismiss();
            }
        });
        findViewById(R.id.btn_save_jj_jc_setting_dialog).setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View view) {
                EditText startValueText = (EditText) findViewById(R.id.et_min_jj_jc_setting_dialog);
                EditText endValueText = (EditText) findViewById(R.id.et_max_jj_jc_setting_dialog);
                EditText offsetValueText = (EditText) findViewById(R.id.et_offset_jj_jc_setting_dialog);
                String startValue = startValueText.getText().toString();
                String endValue = endValueText.getText().toString();
                String offsetValue = offsetValueText.getText().toString();
                // Any blank field stops the save with a toast.
                if (TextUtils.isEmpty(startValue) || TextUtils.isEmpty(endValue) || TextUtils.isEmpty(offsetValue)) {
                    Toast.makeText(getContext(), "", Toast.LENGTH_LONG).show();
                    return;
                }
                // parseValue returns -1 for text that does not parse, so "abc" fails the positive
                // check below, as does "0".
                int start = parseValue(startValue);
                int end = parseValue(endValue);
                int offset = parseValue(offsetValue);
                if (end <= 0 || start <= 0 || offset <= 0) {
                    Toast.makeText(getContext(), "输入的值不正确", Toast.LENGTH_LONG).show();
                    return;
                }
                String selectedCodes = joinSelectedCodes();
                if (TextUtils.isEmpty(selectedCodes)) {
                    Toast.makeText(getContext(), "", Toast.LENGTH_LONG).show();
                    return;
                }
                saveSettings(start, end, offset, selectedCodes);
            }

            private int parseValue(String value) {
                int result = -1;
                try {
                    result = Integer.parseInt(value);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return result;
            }
        });
        // This FrameLayout hosts the tree view, which fills it.
        ViewGroup treeRoot = (FrameLayout) findViewById(R.id.tv_content_test_activity);
        gridView = (GridView) findViewById(R.id.gv_select_tree_codes_jc_setting_dialog);
        filterText = (TextView) findViewById(R.id.tv_filter_text_jianchi_dialog);
        ArrayList selectedBeans = loadSelectedCodes(treeSource);
        adapter = new SelectedTreeAdapter(context, selectedBeans);
        gridView.setAdapter(adapter);
        TreeDictionaryView treeView = new TreeDictionaryView(context, treeSource, treeListener, 1);
        treeView.setShowNextButton(false);
        treeRoot.addView(treeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void saveSettings(int start, int end, int offset, String selectedCodes) {
        if (callback != null) {
            JcConfig config = new JcConfig(start, end, offset, selectedCodes);
            // Compares against the previously saved list; dropping any code needs confirmation
            // because those records will be cleared.
            List removedCodes = diffCodes(jjSettings.getLevelList(), selectedCodes);
            if (removedCodes.size() > 0) {
                showConfirmDialog(removedCodes, config);
            } else {
                callback.onConfigSaved(config);
                dismiss();
            }
        }
    }

    private void showConfirmDialog(List list, final JcConfig config) {
        String message = buildConfirmMessage(list);
        // The confirm dialog is titled with the current project name.
        String title = AppSettings.getInstance().getProjectName();
        DialogUtils.DialogClickListener listener = new DialogUtils.DialogClickListener() {
            @Override
            public void onClickListener_try(View view, Dialog dialog) {
                // Only the confirm button saves and closes this dialog; either button closes the
                // confirm dialog, so after declining the user stays here to keep editing.
                if (view.getId() == R.id.dialog_sure) {
                    callback.onConfigSaved(config);
                    callback.onCodesChanged(list);
                    dismiss();
                }
                dialog.dismiss();
            }
        };
        DialogUtils.showConfirmDialog(this.getContext(), title, message, false, listener);
    }

    public void setCallback(SettingCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getWindow().setGravity(Gravity.CENTER);
            setContentView(R.layout.dialog_jianchi_setting_layout);
            // context must be an Activity for this cast; any exception in this block is printed,
            // and initViews is skipped if it occurs before that call.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            float dpScale = context.getResources().getDisplayMetrics().density;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Width is the larger of 460dp and 4/7 of the display width: density 2 on a 1600 px
            // display gives max(920, 914) = 920 px. Height is fixed at 475dp, 950 px at that
            // density.
            params.width = (int) Math.max(460.0f * dpScale, (float) (display.getWidth() * 4 / 7));
            params.height = (int) (475.0f * dpScale);
            getWindow().setAttributes(params);
            // Touches outside the window do not close the dialog.
            setCanceledOnTouchOutside(false);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onConfigSaved receives the new settings; onCodesChanged receives the removed codes and is
     * called only after the user confirms.
     */
    public interface SettingCallback {
        public void onConfigSaved(JcConfig callback);

        public void onCodesChanged(List list);
    }
}
