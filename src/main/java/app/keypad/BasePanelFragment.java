/*
 * Shows an input panel docked at the bottom of an activity and handles the part common to all
 * panels. show() hides the soft keyboard and sizes a FrameLayout container from the parent's width
 * and height. It adds that container to the parent, reports the size through the listener, and
 * then places this fragment in the container. When the view is created, the shared layout's hint
 * and its close, save and clear buttons are bound first, and then the subclass adds its content
 * through buildContent. Values move through setValue and validate, which report to the
 * PanelListener. Destroying the fragment unregisters it from PanelManager.
 */
package app.keypad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.draderio.R;
import com.calvira.dradavo.base.BaseFragment2;

import app.callback2.DebouncedViewClickListener;

public abstract class BasePanelFragment extends BaseFragment2 implements Panel {

    /**
     * Set through setListener. close() calls it without a null check, so a listener must be set
     * before any close.
     */
    protected PanelListener listener;
    private Vibrator vibrator;

    /**
     * Serves both as the id of the container FrameLayout and as the target of the fragment
     * transaction in show().
     */
    private int containerId = android.R.id.widget_frame;
    private FrameLayout parentLayout;
    private FrameLayout container;
    private LayoutParams containerParams;
    protected TextView hintView;
    protected ViewGroup rootView = null;
    private View btnSave;
    private View btnClear;
    /**
     * Starts empty. Change it through setValue so the listener hears of each change.
     */
    protected String currentValue = "";
    protected String title;
    protected boolean saved = false;

    /**
     * Removes any view that already has containerId, so showing the panel again replaces the
     * container instead of stacking a second one. Needs containerParams to be built first.
     */
    private void attachContainer(FragmentActivity activity, FrameLayout layout) {
        View existed = layout.findViewById(containerId);
        if (existed != null) {
            layout.removeViewInLayout(existed);
        }

        container = new FrameLayout(activity);
        container.setId(containerId);
        layout.addView(container, containerParams);
    }

    /**
     * For example, a display 2000 px tall gives (int)(0.38 * 2000) = 760.
     */
    public static int defaultHeight(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return (int) (0.38 * size.y);
    }

    /**
     * Takes 38% of the parent height, with a floor of 220 dp. For example, h = 500 at density 3
     * gives max(190, 660) = 660 px.
     */
    private int computeContainerHeight(Context c, int h) {
        return (int) Math.max(0.38 * h, 220 * c.getResources().getDisplayMetrics().density);
    }

    /**
     * Does nothing when the window has no decor view or no window token yet.
     */
    private void hideKeyboard(Activity act) {
        if (act == null) {
            return;
        }

        Window window = act.getWindow();
        View v = window.peekDecorView();
        if (v == null || v.getWindowToken() == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * With no parent layout set, it uses the activity's content view when that is a FrameLayout
     * and falls back to the decor view otherwise.
     */
    private void attachTo(FragmentActivity activity, FrameLayout layout) {
        FrameLayout parent = layout;
        if (parent == null) {
            View content = activity.findViewById(android.R.id.content);
            if (content != null && content instanceof FrameLayout) {
                parent = (FrameLayout) content;
            } else {
                parent = (FrameLayout) activity.getWindow().getDecorView();
            }
        }

        hideKeyboard(activity);

        // The parent size is read at this moment. A parent that has not been laid out yet reports
        // 0, which gives width 0 and the 220 dp minimum height.
        containerParams = buildLayoutParams(activity, parent.getWidth(), parent.getHeight());
        attachContainer(activity, parent);
    }

    /**
     * Gravity BOTTOM docks the container along the lower edge of the parent.
     */
    private LayoutParams buildLayoutParams(FragmentActivity activity, int width, int height) {
        LayoutParams lps = new LayoutParams(0, 0);
        lps.gravity = Gravity.BOTTOM;
        lps.width = width;
        lps.height = computeContainerHeight(activity.getBaseContext(), height);
        return lps;
    }

    /**
     * The close, save and clear buttons all share clickListener, which dispatches on the view id.
     */
    private void bindButtons(View rootView) {
        hintView = rootView.findViewById(R.id.tv_hint_base_panel_fragment);
        View closeBtn = rootView.findViewById(R.id.btn_close_base_panel_fragment);
        btnSave = rootView.findViewById(R.id.btn_save_base_panel_fragment);
        btnClear = rootView.findViewById(R.id.btn_clear_base_panel_fragment);

        closeBtn.setOnClickListener(clickListener);
        btnSave.setOnClickListener(clickListener);
        btnClear.setOnClickListener(clickListener);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Hands the key and result to the listener. Nothing happens without a listener.
     */
    public void submitValue(String key, String result) {
        if (listener != null) {
            listener.onResult(key, result);
        }
    }

    /**
     * Builds the container before the transaction, so the replace call has a view with containerId
     * to fill.
     */
    public void show(FragmentActivity activity) {
        attachTo(activity, parentLayout);
        if (listener != null) {
            listener.resize(containerParams.width, containerParams.height);
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        // commitAllowingStateLoss lets the panel appear even after the activity has saved its
        // state.
        fm.beginTransaction().replace(containerId, this).commitAllowingStateLoss();
    }

    /**
     * Vibrates for 40 ms. The vibrator is obtained in onCreate_try, so this needs the fragment to
     * have been created.
     */
    public void vibrateFeedback() {
        vibrator.vibrate(40);
    }

    @Override
    public void showMessage(String msg) {
            if (!TextUtils.isEmpty(msg)) {
                hintView.setTextColor(0xFFFF4081);
            }
        hintView.setText(msg);
    }

    @Override
    public boolean tryClose() {
        return close();
    }

    /**
     * Does nothing here. The clear button reaches it, and subclasses override it.
     */
    protected void clear() {
    }

    @Override
    public boolean close() {
        if (!listener.confirmClose(this, getValue())) {
            dismiss();
            return true;
        }

        return false;
    }

    /**
     * Only removes the fragment while it is attached to an activity.
     */
    public void dismiss() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Closes the panel only when validate passes.
     */
    public void save() {
        boolean isValid = validate();
        if(isValid) {
            dismiss();
        }
    }

    /**
     * Gives haptic feedback first and then acts. The close button calls dismiss directly, so
     * confirmClose is not asked.
     */
    private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            vibrateFeedback();
            int id = v.getId();
            if (id == R.id.btn_close_base_panel_fragment) {
                dismiss();
            } else if (id == R.id.btn_save_base_panel_fragment) {
                save();
            } else if (id == R.id.btn_clear_base_panel_fragment) {
                clear();
            }
        }
    };

    /**
     * Ids that are not found under root are skipped.
     */
    public void bindClicks(View root, int[] ids, DebouncedViewClickListener listener) {
        for (int id : ids) {
            View v = root.findViewById(id);
            if (v != null) {
                v.setOnClickListener(listener);
            }
        }
    }

    public String getValue() {
        return currentValue;
    }

    public boolean isSaved() {
        return saved;
    }

    @Override
    public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.panel_layout_base_fragment, container, false);
        bindButtons(rootView);
        buildContent(rootView);
        return rootView;
    }

    @Override
    public void onCreate_try(Bundle savedInstanceState) {
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onDestroy_try() {
        // Runs on every destroy, so PanelManager stops treating this panel as the current one.
        PanelManager.unregister(BasePanelFragment.this);
    }

    abstract void buildContent(ViewGroup rootView);

    /**
     * The listener's onResult answers with true when the value is refused, so the result is
     * negated. Without a listener the value always passes.
     */
    public boolean validate() {
        if(listener != null) {
            return !listener.onResult(getValue(), "");
        }
        return true;
    }

    public void setClearVisibility(int visibility) {
        btnClear.setVisibility(visibility);
    }

    public void setSaveVisibility(int visibility) {
        btnSave.setVisibility(visibility);
    }

    /**
     * Inflates with rootView as the parent for layout params but does not attach it.
     * addContentView then adds it with a weight.
     */
    protected View inflateContent(int layoutId) {
        View content = LayoutInflater.from(getContext()).inflate(layoutId, rootView, false);
        addContentView(content);
        return content;
    }

    /**
     * Runs validate, then close, then the listener's next() only when both succeed. A value that
     * fails validation shows a long toast saying the field value could not be saved, and the panel
     * does not advance.
     */
    public void goNext() {
        boolean isValid = validate();
        if(isValid) {
            boolean isClose = close();
            if(isClose) {
                if (listener != null) {
                    listener.next();
                }
            }
        }else {
            Toast.makeText(getContext(), "当前字段值保存失败，无法进行下一步！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A height of 0 with weight 1 makes the content take the vertical space that the header views
     * leave in the root.
     */
    protected void addContentView(View content) {
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lps.weight = 1;
        rootView.addView(content, lps);
    }

    /**
     * Passes the old value as the listener's second argument and the new value as its third.
     */
    public void setValue(String value) {
        String old = currentValue;
        currentValue = value;
        if (listener != null) {
            listener.onValueChanged(BasePanelFragment.this, old, value);
        }
    }

    public void setListener(PanelListener listener) {
        this.listener = listener;
    }

    public void setParentLayout(FrameLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    /**
     * Ignores ids that are zero or negative, so the default id stays in place.
     */
    public void setContainerId(int containerId) {
        if(containerId > 0) {
            this.containerId = containerId;
        }
    }
}
