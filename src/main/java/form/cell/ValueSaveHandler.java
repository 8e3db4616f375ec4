/*
 * Keypad listener that saves entered values into the cell bound by bindCell, writing them to the
 * text source and refreshing the bound view. Results pass a warning check that can raise a
 * confirmation dialog before saving. resize and next forward keypad navigation to the change
 * listener, which scrolls to or moves to the cell the text source resolves. bindCell must run
 * before a result arrives, because saving reads the bound cell and view.
 */
package form.cell;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;


import app.cache.ObjectCache;
import app.action.CellValueResult;
import dialogs.AlertDialogBuilder;
import app.keypad.NumberPanel;
import app.keypad.Panel;
import app.keypad.PanelListener;
import app.keypad.PanelManager;
import cell.CellClickListener;
import cell.CountCallback;
import app.util3.AppSettings;

public class ValueSaveHandler implements PanelListener {

    private StatefulCell cell;
    private TextView view;
    private Context context;
    private boolean saving = false;
    private TextSourceAdapter textSource;
    private CountCallback changeListener;
    private CellClickListener actionResolver;

    public ValueSaveHandler(Context context, TextSourceAdapter textSource) {
        this.context = context;
        this.textSource = textSource;
    }

    @Override
    public void resize(int count, int all) {
        if (changeListener != null)
            changeListener.scrollToCurrentItem(count, all);
    }

    @Override
    public void next() {
        // Moves on to the cell the text source resolves from the current one; nothing happens when
        // it resolves none.
        StatefulCell position = findCell(cell);
        if (position != null)
            changeListener.onItemChanged(position);
    }

    @Override
    public boolean canAdvance() {
        StatefulCell cell = textSource.resolveItem(this.cell);
        // Reports true only when the text source resolves no cell from the bound one.
        return cell == null;
    }

    @Override
    public boolean onResult(String result, String content) {
        try {
            TextUtils.isEmpty(content);
            // An empty result throws here and the catch below absorbs it, so an empty value skips
            // the warning and is saved directly.
            result = requireValue(result);
            String hint = buildSaveMessage(result);
            // A non-empty warning defers the save to the dialog and returns true at once, with a
            // fixed question appended.
            if (!hint.isEmpty()) {
                confirmSave(hint + "\n \u662f\u5426\u9700\u8981\u5f3a\u5236\u4fdd\u5b58\u5f53\u524d\u503c\uff1f", result);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saveValue(result);
    }

    /** The warning a value earns before it is saved: a list cell's options carry no value rule, so none. */
    private String buildSaveMessage(String text) {
        return "";
    }

    private String requireValue(String value) {
        // throw null raises a NullPointerException, which onResult catches.
        if (value.isEmpty())
            throw null;
        return value;
    }

    private StatefulCell findCell(StatefulCell cell) {
        return textSource.resolveItem(cell);
    }

    @Override
    public boolean onValueChanged(Panel panel, String value, String content) {
        // The same check as onResult runs on every change, so any warning shows while the user
        // types.
        panel.showMessage(buildSaveMessage(content));
        return false;
    }

    @Override
    public boolean confirmClose(Panel panel, String content) {
        return false;
    }

    private void confirmSave(String owner, final String value) {
        String title = AppSettings.getInstance().getProjectName();
        AlertDialogBuilder builder = new AlertDialogBuilder(context, title, 0);
        // Cancel leaves the value unsaved; the dialog ignores back presses and outside touches.
        builder.setMessage(owner)
                .setNegativeButton("\u53d6\u6d88", null)
                .setPositiveButton("\u786e\u5b9a",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // After saving, the keypad moves to the next cell when it can,
                                // then the current panel is closed.
                                saveValue(value);
                                Panel panel = PanelManager.current();
                                if (panel instanceof NumberPanel) {
                                    NumberPanel npanel = (NumberPanel) panel;
                                    if (npanel.canGoNext())
                                        npanel.goNext();
                                }
                                PanelManager.closeCurrent();
                            }
                        })
                .setCancelable(false);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private boolean saveValue(String value) {
        // A resolver that returns true takes over the edit, so nothing is stored here and true is
        // returned.
        if (actionResolver == null || !actionResolver.onCellEdited(cell, value)) {
            new StringBuilder().append("data保存，[");
            // the text source keeps the value; the cell shows it, and the panel may close
            textSource.updateValue(cell, value);
            view.setText(textSource.formatText(cell));
            return false;
        }
        return true;
    }

    public void bindCell(TextView view, StatefulCell cell) {
        this.cell = cell;

        this.view = view;
        CellValueResult result = cell.getOptions();
        ObjectCache.getInstance();
    }

    public void setTextSource(TextSourceAdapter textSource) {
        this.textSource = textSource;
    }

    public void setChangeListener(CountCallback changeListener) {
        this.changeListener = changeListener;
    }
}
