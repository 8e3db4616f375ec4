/*
 * Shows a dialog for editing a name. The host calls setName and setListener before the view is
 * created; onCreateView then wires the close icon and both buttons to one debounced listener and
 * copies the stored name into the text field. Confirming passes the field's text to the listener
 * and dismisses, only when a listener is set; close and cancel just dismiss. onStart sizes and
 * centers the window.
 */
package cn.dradavo.mapzone.login.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.callback2.DebouncedViewClickListener;
import cn.dradavo.mapzoneloginmodule.R;

public class ModifyNameFragment extends DialogFragment {

  /**
   * Read only in initData, so a later setName does not change a field already shown.
   */
  private String name;
  private ModifyNameListener listener;
  private Button btnCancel;
  private Button btnSure;
  private ImageView ivClose;
  private EditText edtName;

  private DebouncedViewClickListener onClickListener = new DebouncedViewClickListener() {
    @Override
    public void onClick_try(View view) {
      int id = view.getId();
      if (id == R.id.iv_close || id == R.id.btn_cancel) {
        dismiss();
      } else if (id == R.id.btn_sure) {
        if (listener != null) {
          // Passes the text as typed, possibly empty, with no trimming.
          listener.setName(edtName.getText().toString());
          dismiss();
        }
      }
    }
  };

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_modify_name, container, false);
    initView(view);
    initData();
    return view;
  }

  private void initData() {
    // A null name leaves the field empty.
    edtName.setText(name);
  }

  public void setListener(ModifyNameListener listener) {
    this.listener = listener;
  }

  private void initView(View view) {
    ivClose = view.findViewById(R.id.iv_close);
    edtName = view.findViewById(R.id.edt_name);
    btnCancel = view.findViewById(R.id.btn_cancel);
    btnSure = view.findViewById(R.id.btn_sure);
    btnCancel.setOnClickListener(onClickListener);
    btnSure.setOnClickListener(onClickListener);
    ivClose.setOnClickListener(onClickListener);
  }

  @Override
  public void onStart() {
    super.onStart();
    //获取Dialog的Window
    Window window = getDialog().getWindow();
    //去掉Dialog默认的padding
    window.getDecorView().setPadding(0, 0, 0, 0);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setDimAmount(0.2f);
    //设置Dialog的宽高
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
    // Width is the larger of 320dp and half the screen: at density 2 on a 1080px-wide screen,
    // max(640, 540) gives 640px.
    layoutParams.width = Math.max((int) (320 * displaymetrics.density), displaymetrics.widthPixels / 2);
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    // Touches outside the dialog no longer dismiss it.
    getDialog().setCanceledOnTouchOutside(false);
    window.setAttributes(layoutParams);
    window.setGravity(Gravity.CENTER);
    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    // Asks for the soft keyboard when the window gains focus, so the name can be typed at once.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  /**
   * Implemented by the host to receive the confirmed name.
   */
  public interface ModifyNameListener {

    void setName(String name);
  }

  public void setName(String name) {
    this.name = name;
  }
}
