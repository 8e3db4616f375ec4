/*
 * Shows a dialog asking the user to confirm cancelling their account. onCreateView inflates the
 * layout, wires both buttons to one debounced click listener and fills the text with a Chinese
 * notice that names the user from LoginSet.userInfo, its closing sentence in bold. onStart centers
 * the window, removes padding and background, and keeps outside touches from closing it.
 * Confirming calls CancelAccountListener.cancelAccount and then dismisses, both only once a
 * listener has been set.
 */
package cn.dradavo.mapzone.login.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.callback2.DebouncedViewClickListener;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzoneloginmodule.R;

public class CancelAccountFragment extends DialogFragment {

  /**
   * Null until setListener is called; while null, the confirm button does nothing.
   */
  private CancelAccountListener listener;
  private TextView cancelAccountText;

  public void setListener(CancelAccountListener listener) {
    this.listener = listener;
  }

  private DebouncedViewClickListener onClickListener = new DebouncedViewClickListener() {
    @Override
    public void onClick_try(View view) {
      int id = view.getId();
      if (id == R.id.btn_cancel) {
        dismiss();
      } else if (id == R.id.btn_sure) {
        if (listener != null) {
          listener.cancelAccount();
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
    View view = inflater.inflate(R.layout.cancel_account_fragment, container, false);
    // initView must run first, since initData writes into the TextView that initView looks up.
    initView(view);
    initData();
    return view;
  }

  private void initData() {
    // Read once when the view is built; a null name would appear as "null" through string
    // concatenation.
    String userName = LoginSet.userInfo.getUserName();
    String text = "尊敬的用户 " + userName + "，\n" +
        "您正在申请注销您的账号。注销账号将是一个不可逆的过程，这将导致以下后果：\n\n" +
        "    您将无法再使用该账号登录我们的应用。\n" +
        "    您账号中的所有信息和数据将被永久删除。\n" +
        "    您将无法恢复任何已购买的服务或商品。\n\n" +
        "请再次确认您希望注销账号。";

    String highlight = "请再次确认您希望注销账号。";

    // 创建一个 SpannableStringBuilder
    SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

    // 查找 "请再次确认您希望注销账号。" 的位置
    int start = text.indexOf(highlight);
    // The phrase closes the text, so end equals text.length(); if it were absent, indexOf gives -1
    // and the check below skips the span.
    int end = start + highlight.length();

    // 确保找到了子字符串的位置
    if (start >= 0 && end <= text.length()) {
      // 设置指定范围的模式为加粗
      spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    // 设置到 TextView
    cancelAccountText.setText(spannableString);


  }


  private void initView(View view) {
    cancelAccountText = view.findViewById(R.id.cancel_account_text);
    View btnCancel = view.findViewById(R.id.btn_cancel);
    View btnSure = view.findViewById(R.id.btn_sure);
    btnCancel.setOnClickListener(onClickListener);
    btnSure.setOnClickListener(onClickListener);
  }




  @Override
  public void onStart() {
    super.onStart();
    //获取Dialog的Window
    Window window = getDialog().getWindow();
    window.setGravity(Gravity.CENTER);
    //去掉Dialog默认的padding
    window.getDecorView().setPadding(0, 0, 0, 0);
    // With a transparent background only the inflated layout shows, and a dim of 0.2 lightly
    // darkens what is behind.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setDimAmount(0.2f);
    //设置Dialog的高
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    getDialog().setCanceledOnTouchOutside(false);
    window.setAttributes(layoutParams);
    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  /**
   * Implemented by the host to carry out the cancellation; it is called before the dialog
   * dismisses.
   */
  public interface CancelAccountListener {

     void cancelAccount();
  }




}
