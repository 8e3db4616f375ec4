package app.form.format;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import adjunct3.Cell;

/**
 * Text input popup of a form cell: a title, an edit box (its length and kind from the cell) and
 * 确定, which hands the text to the result listener and closes the popup.
 */
public class InputPopup extends PopupWindow {

    public interface OnResultListener {
        void onResult(String result, String values);
    }

    private final EditText editText;
    private final TextView titleView;
    private OnResultListener listener;

    /**
     * @param style 1 for a single line, anything else for several lines
     */
    public InputPopup(Context context, int style, String text, String title) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setText(title);
        root.addView(titleView);
        editText = new EditText(context);
        editText.setSingleLine(style == 1);
        editText.setText(text);
        root.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String value = editText.getText().toString();
            if (listener != null) {
                listener.onResult(value, value);
            }
            dismiss();
        });
        root.addView(ok);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setInputMethodMode(INPUT_METHOD_NEEDED);
    }

    /** Takes the cell's limits (maximum length, numeric input) and the listener of 确定. */
    public void setup(Cell cell, OnResultListener listener) {
        this.listener = listener;
        if (cell.getMaxLen() > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cell.getMaxLen())});
        }
        if (cell.isNumeric()) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        if (cell.getTitle() != null && titleView.getText().length() == 0) {
            titleView.setText(cell.getTitle());
        }
    }

    /** Shows the popup at the anchor's window (gravity, offsets) with the text to edit. */
    public void showWithText(View anchor, int gravity, int x, int y, String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
        showAtLocation(anchor, gravity == 0 ? Gravity.BOTTOM : gravity, x, y);
        editText.requestFocus();
    }
}
