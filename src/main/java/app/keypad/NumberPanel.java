/*
 * Hosts a numeric keypad panel that edits a decimal string shown in an EditText with the system
 * soft keyboard suppressed. Each key press goes through keyClickListener, which edits the current
 * value, runs it through normalizeNumber and stores it with setValue, which writes both the base
 * panel value and the visible text. The first typed key replaces the preloaded value, while sign
 * toggle and backspace work on it in place. Saving, moving to the next cell and validation go to
 * the base panel, and validate first strips a trailing decimal point.
 */
package app.keypad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.callback2.DebouncedViewClickListener;

import com.draderio.R;

import java.lang.reflect.Method;

public class NumberPanel extends BasePanelFragment {

    /**
     * Set in initView; setValue reads it, so setValue must not run before initView has looked it
     * up.
     */
    private EditText inputView;
    private int layoutMode = 2;// 1单模式，2多模式(默认)
    /**
     * Starts true so the first digit or point typed replaces the value loaded into the panel;
     * after any key it stays false.
     */
    private boolean resetOnNextInput = true;


    /**
     * Strips any sign, prefixes a leading point with a zero, drops leading zeros while keeping one
     * before a point, then adds the sign back, e.g. "-.5" gives "-0.5", "007" gives "7", "00"
     * gives "0" and "0.3" stays "0.3".
     */
    private String normalizeNumber(String input) {
        String number = input;
        boolean isNeg = number.startsWith("-");
        if (isNeg) {
            number = number.substring(1);
        }
        if (number.startsWith(".")) number = "0" + number;
        while (number.startsWith("0") && number.length() > 1 && !number.startsWith("0.")) {
            number = number.substring(1);
        }
        return isNeg ? "-" + number : number;

    }

    /**
     * Calls setShowSoftInputOnFocus(false) through reflection and prints and ignores any
     * exception, so the keyboard is still hidden below even if that call fails.
     */
    public static void disableSoftKeyboard(Context context, EditText edit) {
        // 关闭EditText的弹出软键盘功能
        try {
            final Method method = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{boolean.class});
            method.setAccessible(true);
            method.invoke(edit, false);
        } catch (final SecurityException e) {
            e.printStackTrace();
        } catch (final NoSuchMethodException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        }


        // 自动隐藏软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any keyboard already open for the window that holds the field.
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }


    @Override
    protected void clear() {
        setValue("");
    }

    @Override
    public boolean tryClose() {
        // Runs validate for its side effect of trimming a trailing point; the panel closes
        // whatever validate returns.
        validate();
        return super.close();
    }

    @Override
    public void goNext() {
        if (this.saved)
            super.goNext();
        else {
            // Set before validating. If validation fails the flag stays true, so a confirm
            // dialog shown by the listener can go on (isSaved), and the next goNext goes to
            // super.goNext, which validates again.
            this.saved = true;
            if (validate()) {
                this.saved = false;
                super.goNext();
            }
        }
    }

    @Override
    public boolean validate() {
        //去掉末尾多余的小数点
        String number = this.getValue();
        // Removes only one trailing point, e.g. "12." becomes "12" before the base validation sees
        // it.
        if (number.endsWith("."))
            setValue(number.substring(0, number.length() - 1));
        return super.validate();
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        inputView.setText(value);
        // Puts the cursor after the last character; value must not be null because its length is
        // read here.
        inputView.setSelection(value.length());
    }

    public void setupButtons() {

        int[] buttonIds = new int[]{
                R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4,
                R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9,
                R.id.double_zero, R.id.backspace, R.id.edit_sure,
                R.id.btn_number_next, R.id.posi_nega
        };
        // The point key is not in this list and is wired separately below.
        bindClicks(rootView, buttonIds, keyClickListener);
        // Disables the next key when the listener reports canAdvance true.
        updateNextButton();

        TextView point = (TextView) rootView.findViewById(R.id.point);
        // The point key gets a click listener only in single mode; in the default multi mode it
        // only gets a background.
        if (isSingleMode()) {
            point.setOnClickListener(keyClickListener);
        } else {
            point.setBackgroundResource(R.drawable.shape_panel_button_selector);
        }
        // Runs after initView made save visible, so the save key ends up hidden.
        setClearVisibility(View.VISIBLE);
        setSaveVisibility(View.GONE);
    }

    private void updateNextButton() {
        if (listener != null && listener.canAdvance()) {
            TextView btnNext = (TextView) rootView.findViewById(R.id.btn_number_next);
            btnNext.setFocusable(false);
            btnNext.setEnabled(false);
        }
    }

    /** The next key is on: the host has a next cell (as updateNextButton decides). */
    public boolean canGoNext() {
        return listener == null || !listener.canAdvance();
    }

    private boolean isSingleMode() {
        return layoutMode == 1;
    }

    private void toggleSign(String current) {
        String value = current;
        // Flips a leading minus, e.g. "5" gives "-5", "-5" gives "5" and "" gives "-"; the result
        // skips normalizeNumber.
        value = value.startsWith("-") ? value.substring(1) : "-" + value;
        setValue(value);
    }

    /**
     * Confirm, next, sign and backspace return before any digit handling; every other key appends
     * its button text, which can be more than one character for the double-zero key.
     */
    private DebouncedViewClickListener keyClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            vibrateFeedback();
            String text = getValue();
            int id = v.getId();
            if (id == R.id.edit_sure) {
                NumberPanel.this.save();
                return;
            }
            if (id == R.id.btn_number_next) {
                NumberPanel.this.goNext();
                return;
            }
            if (id == R.id.posi_nega) {
                NumberPanel.this.resetOnNextInput = false;
                toggleSign(text);
                return;
            }
            if (id == R.id.backspace) {
                NumberPanel.this.resetOnNextInput = false;
                // Backspace on an empty value does nothing; on "-5" it leaves "-".
                if (!text.isEmpty()) {
                    NumberPanel.this.setValue(text.substring(0, text.length() - 1));
                }
                return;
            }
            // The point check below looks at the value before any reset, so with a preloaded "1.5"
            // a first "." press is ignored and the reset flag stays set.
            String keyText = ((Button) v).getText().toString();
            // 过滤多余的小数点
            if (keyText.equals(".") && text.contains(keyText)) return;

            // The first key typed replaces the preloaded value instead of appending to it. Sign
            // toggle and backspace clear this flag before they return.
            if (NumberPanel.this.resetOnNextInput) {
                NumberPanel.this.resetOnNextInput = false;
                text = "";
            }

            text += keyText;
            // Normalizing after each append keeps leading zeros out, e.g. "0" then "7" stores "7".
            text = normalizeNumber(text);
            NumberPanel.this.setValue(text);
        }
    };

    @Override
    public void buildContent(ViewGroup panel) {
        this.inflateContent(R.layout.panel_layout_number_fragment);
        this.initView();
    }

    private void initView() {
        inputView = (EditText) rootView.findViewById(R.id.tv_input_view_number_panel);
        disableSoftKeyboard(getContext(), inputView);
        this.setSaveVisibility(View.VISIBLE);
        // Shows the value handed to the panel before buttons are bound, so the first key replaces
        // it.
        this.setValue(this.currentValue);
        this.setupButtons();
        inputView.requestFocus();
    }
}
