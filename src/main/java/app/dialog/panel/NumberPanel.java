/*
 * Dialog with a four-column numeric keypad that edits a number shown either in the panel's own
 * display view or in an EditText the caller passes in. Each key press goes through keyListener to
 * one editing helper. Every change then goes through setValue, which writes the text and refreshes
 * the error hint from the registered ChoiceItem rules. The done key checks the rules again in
 * confirmInput. A value that passes, or whose worst failed rule is level 0, is normalized by
 * commitValue and given to the validator before the panel closes. Levels 1 and 2 open a force-save
 * dialog or a reject dialog instead.
 */
package app.dialog.panel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import validation.ChoiceItem;
import validation.DecimalChoiceItem;
import validation.IntegerChoiceItem;
import app.adapters.NumberPanelAdapter;
import app.callback2.DebouncedViewClickListener;
import app.form.format.AppInfo;
import app.form.format.MessageDialogBuilder;

public class NumberPanel extends BasePanelDialog {
    private TextView displayView;
    private TextView errorHint;
    private NumberPanelAdapter keypadAdapter;
    private RecyclerView keypadView;

    /**
     * ChoiceItem rules checked on every change and again on confirm; filled by addChoice,
     * setIntegerLimit and setDecimalLimit.
     */
    private List choices;

    private final int TYPE_ZERO = 0;

    private final int TYPE_NEG_ONE = -1;

    private final int TYPE_NEG_TWO = -2;

    private final int TYPE_NEG_THREE = -3;

    /**
     * Index of the highlighted keypad mode. Only mode 3 accepts a decimal point, and the
     * constructor starts in mode 3.
     */
    private int inputMode;

    private String unit;

    private final DebouncedViewClickListener closeListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            dismiss();
        }
    };

    @Override
    public void setContentView(int layoutResID) {
    }

    public NumberPanel(Context context, String key, String initialText, EditText textView) {
        super(context);
        if (initialText == null) {
            initialText = "";
        }

        setTitleText(key);
        inputMode = 3;
        choices = new ArrayList();
        findViewById(R.id.im_close_number_panel).setOnClickListener(closeListener);
        bindInput(textView, initialText);
        setupKeypad(context);
        // The first key press replaces the initial text instead of appending to it. For example,
        // initial "12" followed by key 5 gives "5", not "125".
        replacePending = true;

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                keypadView.setAdapter(keypadAdapter);
            }
        });
    }

    /**
     * Shows the message of the highest-level failing rule and returns false, or clears the hint
     * and returns true when every rule passes.
     */
    private boolean updateErrorHint(String text) {
        ChoiceItem item = findChoice(text);
        if (item == null) {
            setErrorHint("");
            return true;
        }
        setErrorHint(item.getMessage());
        return false;
    }

    private void deleteLastChar(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String result = text.substring(0, text.length() - 1);
        setValue(result);
    }

    private final View.OnClickListener keyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each key view's tag holds its label from the items array in setupKeypad, so the
            // string cases below must match those labels exactly.
            String key = (String) v.getTag();
            String currentText = getInputText();

            // Done is handled before replacePending, so confirming straight away commits the
            // initial text unchanged.
            if (key.equals("完成")) {
                confirmInput(currentText);
                return;
            }

            if (replacePending) {
                clearInput();
                currentText = "";
            }

            switch (key) {
                case "0":
                    appendZero(currentText);
                    break;
                case ".":
                    appendDecimalPoint(currentText);
                    break;
                case "00":
                    appendDoubleZero(currentText);
                    break;
                case "清除":
                    clearInput();
                    break;
                case "回退":
                    deleteLastChar(currentText);
                    break;
                case "+/-":
                    toggleSign(currentText);
                    break;
                default:
                    appendDigit(currentText, key);
                    break;
            }
            // Any key other than done ends replace mode, including clear and backspace.
            replacePending = false;
        }
    };

    private void clearInput() {
        setValue("");
    }

    /**
     * Appends "00" except on an empty or zero value. Empty becomes "0", "0" and "-0" stay as they
     * are, and a lone "-" becomes "-0", so a value never starts with a double zero; "12" becomes
     * "1200".
     */
    private void appendDoubleZero(String currentText) {
        if (TextUtils.isEmpty(currentText)) {
            setValue("0");
        } else if (!currentText.equals("0") && !currentText.equals("-0")) {
            if (currentText.equals("-")) {
                setValue("-0");
            } else {
                String result = currentText + "00";
                setValue(result);
            }
        }
    }

    /**
     * Commits directly when no rule fails or the worst failure has level 0. Level 1 asks whether
     * to save anyway and level 2 refuses the value. Any other level does nothing and leaves the
     * panel open.
     */
    private void confirmInput(String text) {
        ChoiceItem item = findChoice(text);
        if (item == null) {
            commitValue(text);
            return;
        }
        int type = item.getLevel();
        if (type == TYPE_ZERO) {
            commitValue(text);
            return;
        }
        if (type == 1) {
            showOverwriteDialog(item.getMessage());
        } else if (type == 2) {
            showInvalidDialog(item.getMessage());
        }
    }

    private String getInputText() {
        return displayView.getText().toString();
    }

    /**
     * With no EditText, the panel uses its own display and error-hint views and shows initialText.
     * With an EditText, it edits that view directly, errorHint stays null and initialText is not
     * written.
     */
    private void bindInput(EditText editText, String initialText) {
        if (editText == null) {
            displayView = findViewById(R.id.tv_input_view_number_panel);

            errorHint = findViewById(R.id.txt_input_error_hint);

            displayView.setVisibility(View.VISIBLE);
            setValue(initialText);

        } else {
            this.displayView = editText;
        }
    }

    private boolean replacePending;

    /**
     * Keys fill the grid row by row, four columns wide: 1 to 3 with backspace, 4 to 6 with sign
     * toggle, 7 to 9 with clear, then point, 0, 00 and done.
     */
    private void setupKeypad(Context context) {
        keypadView = findViewById(R.id.rv_recycler_view_number_panel);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        keypadView.setLayoutManager(layoutManager);
        String[] items
                = "1,2,3,回退,4,5,6,+/-,7,8,9,清除,.,0,00,完成".split(",");
        keypadAdapter = new NumberPanelAdapter(context);
        keypadAdapter.setOnItemClickListener(keyListener);
        keypadAdapter.setItems(items);
        keypadAdapter.setSelectedIndex(inputMode);
    }

    /**
     * Replaces a lone zero instead of appending to it: "0" plus 7 gives "7", "-0" plus 7 gives
     * "-7", and "12" plus 7 gives "127".
     */
    private void appendDigit(String currentText, String key) {
        if (currentText.equals("0")) {
            setValue(key);
        } else if (currentText.equals("-0")) {
            setValue("-" + key);
        } else {
            String result = currentText + key;
            setValue(result);
        }
    }

    private boolean isDecimalAllowed() {
        return inputMode == 3;
    }

    private void setDisplayText(String text) {
        displayView.setText(text);
    }

    /**
     * Outside mode 3 the point is refused with a hint. Otherwise "" becomes "0.", "-" becomes
     * "-0.", a value that already has a point is left unchanged, and any other value gets "."
     * appended.
     */
    private void appendDecimalPoint(String currentText) {
        if (isDecimalAllowed()) {
            if (TextUtils.isEmpty(currentText)) {
                setValue("0.");
                return;
            }
            if (currentText.contains(".")) {
                return;
            }
            if (currentText.equals("-")) {
                setValue("-0.");
                return;
            }
            String result = currentText + ".";
            setValue(result);
        } else {
            setErrorHint("整数不能输入小数点。");
        }
    }

    /**
     * Normalizes partial input before validation. "-" becomes empty; "-0", "-0." and "0." become
     * "0"; and a trailing point is dropped, so "12." commits as "12".
     */
    private void commitValue(String text) {
        if (text.equals("-")) {
            text = "";
        }
        if (text.equals("-0")
                || text.equals("-0.")
                || text.equals("0.")) {
            text = "0";
        }

        if (text.endsWith(".")) {
            text = text.substring(0, text.length() - 1);
        }

        // A true result from checkSafely keeps the panel open and skips verifySafely; otherwise
        // verifySafely runs and the panel closes.
        if (validator != null) {
            if (validator.checkSafely(name, text)) {
                return;
            }
            validator.verifySafely(name, text);
        }

        dismiss();
    }

    /**
     * Single entry point for changing the value. It returns true only when isInputBlocked refuses
     * the text, in which case the display is left untouched.
     */
    private boolean setValue(String value) {
        if (isInputBlocked(value)) {
            return true;
        }

        setDisplayText(value);
        updateErrorHint(value);
        return false;
    }

    private void showOverwriteDialog(String message) {
        String content = message + "\n " + "是否需要强制保存当前值？";
        String theme = AppInfo.getTheme(getContext());
        MessageDialogBuilder builder = new MessageDialogBuilder(getContext(), theme, 0);
        builder.setMessage(content);

        // Confirming commits the current text without checking the ChoiceItem rules again; the
        // validator step in commitValue still runs.
        builder.setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                commitValue(getInputText());
            }
        }).setCancelable(false);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void setErrorHint(String message) {
        // the hint view only exists when the panel shows its own input view
        if (errorHint != null) {
            errorHint.setText(message);
        }
    }

    private void showInvalidDialog(String message) {
        String content = message + "\n " + "不可保存当前值，请重新输入！";
        String themeColor = AppInfo.getTheme(getContext());
        MessageDialogBuilder builder = new MessageDialogBuilder(getContext(), themeColor, 1);
        builder.setMessage(content).setSingleButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // returns the failed rule with the highest level, or null if all pass
    private ChoiceItem findChoice(String text) {
        // Starting below TYPE_ZERO lets a failing rule of level 0 be returned. When levels are
        // equal the earlier rule in the list wins, because only a strictly higher level replaces
        // it.
        int highestType = TYPE_ZERO - 1;
        ChoiceItem highestItem = null;
        for (ChoiceItem item : (List<ChoiceItem>) choices) {
            if (!item.check(null, text)) {
                if (item.getLevel() > highestType) {
                    highestType = item.getLevel();
                    highestItem = item;
                }
            }
        }
        return highestItem;
    }

    private boolean isInputBlocked(String text) {
        return false;
    }

    /**
     * Removes a leading minus or adds one: "5" becomes "-5", "-5" becomes "5", and an empty value
     * becomes "-".
     */
    private void toggleSign(String currentText) {
        String result = currentText.startsWith("-") ? currentText.substring(1) : "-" + currentText;

        setValue(result);
    }

    /**
     * Empty becomes "0". Zeros typed after "0" or "-0" are ignored so the value never starts with
     * "00"; otherwise a zero is appended.
     */
    private void appendZero(String currentText) {
        if (TextUtils.isEmpty(currentText)) {
            setValue("0");
        } else if (currentText.equals("0") || currentText.equals("-0")) {
            // 如果为0或-0，不处理
        } else {
            setValue(currentText + "0");
        }
    }

    public void addChoice(ChoiceItem item) {
        if (item != null) {
            choices.add(item);
        }
    }

    /**
     * Reuses the first IntegerChoiceItem already in choices and only updates its limit, so
     * repeated calls add at most one new integer rule.
     */
    public void setIntegerLimit(int limit) {
        IntegerChoiceItem item = null;
        Iterator iterator = choices.iterator();
        while (true) {
            if (iterator.hasNext()) {
                ChoiceItem nextItem = (ChoiceItem) iterator.next();
                if (nextItem instanceof IntegerChoiceItem) {
                    item = (IntegerChoiceItem) nextItem;
                    break;
                }
            } else {
                break;
            }
        }
        if (item == null) {
            item = new IntegerChoiceItem(limit);
            choices.add(item);
        }
        item.setLimit(limit);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Same find-or-add steps as setIntegerLimit, applied to the DecimalChoiceItem rule.
     */
    public void setDecimalLimit(int limit) {
        DecimalChoiceItem item = null;
        Iterator iterator = choices.iterator();
        while (true) {
            if (iterator.hasNext()) {
                ChoiceItem nextItem = (ChoiceItem) iterator.next();
                if (nextItem instanceof DecimalChoiceItem) {
                    item = (DecimalChoiceItem) nextItem;
                    break;
                }
            } else {
                break;
            }
        }
        if (item == null) {
            item = new DecimalChoiceItem(limit);
            choices.add(item);
        }
        item.setLimit(limit);
    }

    /**
     * Moves the keypad highlight to the new mode and redraws it. The mode also decides whether
     * appendDecimalPoint accepts a point.
     */
    public void setInputMode(int mode) {
        inputMode = mode;
        if (keypadAdapter != null) {
            keypadAdapter.setSelectedIndex(mode);
            keypadAdapter.refreshSpecialItem();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.panel_number_panel_layout;
    }

    @Override
    protected int getPanelHeight(DisplayMetrics metrics) {
        return WindowManager.LayoutParams.MATCH_PARENT; // 全屏高度
    }

    /**
     * Left empty; this panel confirms only through the done key on its keypad.
     */
    @Override
    public void onConfirmClicked() {
    }
}
