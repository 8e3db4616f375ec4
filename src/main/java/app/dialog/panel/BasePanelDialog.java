/*
 * Base for panel dialogs with a title, a content frame and cancel and confirm buttons, anchored to
 * the bottom of the screen. The constructor installs the layout from getLayoutId, sizes the window
 * through applyWindowLayout and getPanelHeight, and then calls bindViews. Subclasses override
 * these hooks, and because the hooks run inside super(), subclass fields are not yet assigned when
 * they run. setContentView inflates into the content frame, and setOnDismissListener only stores
 * its listener; the internal dismiss listener calls it between onPanelDismissed and
 * onAfterDismiss. finishedNormally is cleared by show and set by finishNormally, so dismiss
 * handling can tell the two kinds of close apart.
 */
package app.dialog.panel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.callback2.DebouncedViewClickListener;

import com.lorvetec.common.R;
import com.calvira.dradavo.error.ErrorReporter;

/**
 * 几乎所有的面板都是这个样子吧...
 */
public abstract class BasePanelDialog extends Dialog {

    private TextView titleView;
    protected TextView cancelButton;
    protected TextView confirmButton;
    private FrameLayout contentLayout;

    /**
     * True only between a call to finishNormally and the next show, so onPanelDismissed can tell a
     * close through finishNormally from any other dismiss.
     */
    protected boolean finishedNormally;

    protected String name;
    /**
     * The caller's dismiss listener is kept here because setOnDismissListener is overridden to
     * store it instead of replacing the internal listener installed in applyWindowLayout.
     */
    protected DialogInterface.OnDismissListener dismissListener;

    protected ValidationTask validator;
    /**
     * One instance serves both buttons and routes each click by view id to onCancelClicked or
     * onConfirmClicked.
     */
    protected DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View button) {
            int id = button.getId();
            if (id == R.id.tv_cancel_button_base_panel) {
                onCancelClicked();
            } else if (id == R.id.tv_confirm_button_base_panel) {
                onConfirmClicked();
            }
        }
    };

    public BasePanelDialog(Context context) {
        super(context, R.style.PanelDialog);
        // 整体布局直接交给Dialog，不经过本类的setContentView
        super.setContentView(getLayoutId());
        // The context is cast to Activity, so the constructor needs an Activity context; the
        // display metrics read here are used only to size the window.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics);
        // Window sizing runs before bindViews, and both are overridable hooks called from this
        // constructor.
        applyWindowLayout(metrics);
        bindViews();
    }

    /**
     * 子类如果因内容高度不同想要调整面板的高度，可以在这里返回面板高度
     * @param metrics [DisplayMetrics]
     * @return 高度
     */
    protected int getPanelHeight(DisplayMetrics metrics) {
        // The metrics are ignored by default and the shared clamp in computePanelHeight is used;
        // an override that returns 0 or less gets a wrap-content height.
        return computePanelHeight(getContext());
    }

    /**
     * 计算面板高度
     * @param context [Context]
     * @return 高度
     */
    public static int computePanelHeight(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float minHeight = 260 * density; // 最小不小于...
        float maxHeight = 320 * density; // 最大不大于...
        // Half the screen height, kept between 260 and 320 dp. At density 2 with a 1600 px screen,
        // half is 800, the maximum is 640 and the minimum is 520, so the result is 640; with a 900
        // px screen, half is 450, which is raised to 520.
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
        return Math.max(Math.min(screenHeight, (int) maxHeight), (int) minHeight);
    }

    protected void bindTitle() {
        titleView = findViewById(R.id.tv_title_base_panel);
    }

    /**
     * 父层绑定inflate好的布局
     */
    protected void bindViews() {
        bindTitle();
        contentLayout = findViewById(R.id.fl_content_layout_base_panel);
        bindButtons();
    }

    /**
     * 布局面板
     *
     * @param metrics
     */
    protected void applyWindowLayout(DisplayMetrics metrics) {
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is the full screen width minus 16 dp; for example 1080 px at density 3 gives
        // 1032 px.
        layoutParams.width = metrics.widthPixels - (int) (metrics.density * 16);
        int height = getPanelHeight(metrics);
        // 高度不大于0时，则是WRAP布局
        if (height <= 0) {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = height;
        }

        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);

        // super is called directly because this class's setOnDismissListener only stores its
        // listener. The order is onPanelDismissed, then the stored listener, then onAfterDismiss.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onPanelDismissed();
                if (dismissListener != null) dismissListener.onDismiss(dialog);
                onAfterDismiss(BasePanelDialog.this);
            }
        });
    }

    /**
     * 面板消失的收到回调
     */
    protected void onPanelDismissed() {
    }

    @LayoutRes
    protected int getLayoutId() {
        return R.layout.panel_base_panel_layout;
    }

    protected void bindButtons() {

        cancelButton = findViewById(R.id.tv_cancel_button_base_panel);
        confirmButton = findViewById(R.id.tv_confirm_button_base_panel);
        cancelButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);

    }

    /**
     * The default cancel dismisses without finishNormally, so finishedNormally stays false for
     * onPanelDismissed.
     */
    protected void onCancelClicked() {

        dismiss();

    }

    public abstract void onConfirmClicked();

    protected void onAfterDismiss(BasePanelDialog dialog) {

    }

    public void finishNormally() {

        finishedNormally = true;
        dismiss();

    }

    public void setCancelText(String cancel) {

        cancelButton.setText(cancel);

    }

    public void setConfirmText(String confirm) {

        confirmButton.setText(confirm);

    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is attached inside contentLayout instead of replacing the dialog layout, so
        // this works only after bindViews has found the content frame.
        inflater.inflate(layoutResId, contentLayout, true);
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void show() {

        // Reset on every showing so that a reused panel does not carry over the previous close as
        // normal.
        finishedNormally = false;

        super.show();

    }

    public void setName(String name) {

        this.name = name;

    }

    public void setValidator(ValidationTask validator) {
        this.validator = validator;
    }

    /**
     * Holds caller-supplied checks. checkSafely and verifySafely wrap check and verify so that any
     * exception is printed, reported through ErrorReporter with this task's context, and turned
     * into false. The single ErrorInfo created in the constructor is reused for every report.
     */
    public abstract static class ValidationTask {

        private Context context;
        private ErrorReporter.ErrorInfo reporter;

        public ValidationTask(Context context) {
            this.context = context;
            this.reporter = new ErrorReporter.ErrorInfo();
        }

        public final boolean checkSafely(String name, String value) {
            boolean res;
            try {
                res = check(name, value);
            } catch (Exception e) {
                e.printStackTrace();
                reporter.setException(e);
                ErrorReporter.report(reporter, this.context);
                res = false;
            }
            return res;
        }

        public abstract boolean check(String boardName, String layerCode);

        public final boolean verifySafely(String name, String value) {
            boolean res;
            try {
                res = verify(name, value);
            } catch (Exception e) {
                e.printStackTrace();
                reporter.setException(e);
                ErrorReporter.report(reporter, this.context);
                res = false;
            }
            return res;
        }

        public abstract boolean verify(String boardName, String layerCode);

        /**
         * Changes only the context used for later error reports.
         */
        public void setContext(Context context) {
            this.context = context;
        }

    }

    public void setTitleText(String title) {

        this.titleView.setText(title);

    }

}
