/*
 * Single-button confirmation dialog: the caller sets the message with setContent and an optional
 * ConfirmCallback with setCallback, then calls show, which adds the fragment in a transaction that
 * allows state loss. onCreateView inflates the layout, binds the text views and fills them, with
 * the app name as the title. onStart then sizes and centers the window and blocks Back and outside
 * taps, so the sure button is the only way to close it.
 */
package app.mine;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dradavo.lincebao.R;

//弹出确认对话框
public class ConfirmDialog extends DialogFragment {
    private TextView titleText;//弹窗标题
    private TextView contentText;//弹窗提示信息
    private TextView sureText;///弹窗确定按钮

    /**
     * Read only by initData during onCreateView, so setContent must be called before the view is
     * created; a later call does not change a dialog already shown.
     */
    private String content;//弹窗提示信息
    private ConfirmCallback callback; //弹窗确定后回调事件

    private View.OnClickListener sureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Dismisses first, then runs the callback; with no callback set, the tap only closes
            // the dialog.
            int id = v.getId();
            if (id == R.id.tv_sure) {
                dismiss();
                if (callback != null) {
                    callback.onSure();
                }
            }
        }
    };

    private void initData() {
        titleText.setText(getString(R.string.app_name));
        contentText.setText(this.content);
        sureText.setOnClickListener(sureClickListener);
    }


    private void initView(View contentView) {
        titleText = contentView.findViewById(R.id.tv_title);
        contentText = contentView.findViewById(R.id.tv_content1);
        sureText = contentView.findViewById(R.id.tv_sure);

    }


    private void initWindowParams() {
        // Called from onStart, when the dialog and its window exist; onStart runs again on every
        // restart, so these settings are reapplied each time.
        final Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0.2f);
        final WindowManager.LayoutParams lp = window.getAttributes();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Width is 360 dp, widened to half the screen when that is smaller; e.g. density 2.0 gives
        // 720 px, kept on a 1080 px screen (half is 540) but raised to 1000 on a 2000 px one.
        int width = (int) (360 * dm.density);
        //修正dialog的宽度
        if (width < dm.widthPixels / 2) {
            width = dm.widthPixels / 2;
        }
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getDialog().setCanceledOnTouchOutside(false);
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Consuming KEYCODE_BACK, together with setCanceledOnTouchOutside(false) above, keeps the
        // dialog open until the sure button is tapped; other keys pass through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_test_mode_dialog, container,false);
        initView(view);
        initData();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindowParams();
    }


    @Override
    public void show(FragmentManager manager, String tag) {

        // Overrides show so the add is committed with commitAllowingStateLoss, which does not
        // throw when called after the host's state has been saved.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 确认弹窗监听
     */
    public interface ConfirmCallback {
        void onSure();
    }
}
