/*
 * Bottom-anchored dialog that builds a share text in a background ProgressAsyncTask and sends it
 * to the target picked by a button. A click goes through the debounced listener to share(target).
 * There, doingOperate checks the network and, only when shareType is "1", fills url, title and
 * description and returns the text. resultOperate then opens a chooser or the QQ intent and
 * dismisses the dialog, or shows a failure toast when the result is null. setShareType must be
 * called before a click to change what gets built; any value other than "1" yields a null result
 * and the failure toast.
 */
package share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.dradavo.lincebao.R;
import com.dradavo.lincebao.databinding.FragmentSelectShareBinding;
import com.dradavo.mzsurvey.base.utils.UploadLogUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import app.callback2.DebouncedViewClickListener;

import app.util3.AppLogger;
import com.dradavo.mzsurvey.base.utils.NetworkUtils;
import app.util3.ToastUtils;

import image.BitmapUtils;

/**
 * Bottom dialog offering share targets; button ids map to shareTarget 0, 1 and 2 in share().
 */
public class ShareDialog extends DialogFragment {
    /**
     * Set in onCreateView; initView reads it to attach the click listener to the buttons.
     */
    private FragmentSelectShareBinding binding;

    /**
     * 类型，1是app
     */
    private String shareType = "1";
    /**
     * Each button id maps to a share target. The url button is also wired to this listener, but it
     * matches none of these branches, so clicking it starts nothing.
     */
    private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            int id = v.getId();
            if (id == R.id.btn_share_wx) {
                share(0);
            } else if (id == R.id.btn_share_qq) {
                share(1);
            } else if (id == R.id.btn_share_more) {
                share(2);
            }
        }
    };

    /**
     * shareTarget picks the target (0, 1 or 2), while the shareType field picks what content is
     * built.
     */
    private void share(int shareTarget) {

        // The progress text stays on screen while doingOperate runs; resultOperate then receives
        // its return value.
        ProgressAsyncTask task = new ProgressAsyncTask(getActivity(), "生成分享中...", new OperateCallback() {

            // These callback fields carry values from doingOperate to resultOperate. errorMessage
            // stays empty unless the network check fails or an exception is caught.
            String errorMessage = "";
            String url = "";
            String title = "";
            String description = "";

            @Override
            public void resultCancel(Context context) {

            }

            @Override
            public Object doingOperate() {
                try {
                    // With no network the method returns null early, so resultOperate shows
                    // "请检查网络" in its failure toast.
                    if (!NetworkUtils.isNetworkConnected(getActivity())) {
                        errorMessage = "请检查网络";
                        return null;
                    }
                    // Only type "1" builds content. If LoginSet.userInfo is null, getUserName
                    // throws, and the catch below turns that into an error message.
                    if (shareType.equals("1")) {
                        url = "https://sj.qq.com/appdetail/cn.dradavo.lincebao";
                        title = LoginSet.userInfo.getUserName() + "的分享";
                        description = "一款简单、易用的林业GIS软件，快来看看吧~";
                        // This string becomes result, and all three targets send it through
                        // result.toString() as EXTRA_TEXT.
                        return "【林测宝】\n" +
                                "一款简单、易用的林业GIS软件，快来看看吧~" + "\n" +
                                "https://sj.qq.com/appdetail/cn.dradavo.lincebao";
                    }

                } catch (Exception e) {
                    // If the exception has no message, string concatenation appends "null" to the
                    // text.
                    errorMessage = "生成分享内容失败：" + e.getMessage();
                    AppLogger.logExceptionWithMessage("生成分享内容", e);
                }
                return null;
            }

            @Override
            public boolean resultOperate(Context context, Object result) {
                if (result != null) {
                    // shareTarget is the value captured from share(), which is 0, 1 or 2 from the
                    // click listener.
                    switch (shareTarget) {
                        case 0:
                            //创建WXWebpageObject对象并设置url
                            WXWebpageObject webPage = new WXWebpageObject();
                            webPage.webpageUrl = url;

                            //创建WXMediaMessage对象并设置title、description、thumbData和mediaObject
                            WXMediaMessage msg = new WXMediaMessage(webPage);
                            msg.title = title;
                            msg.description = description;
                            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
                            msg.thumbData = BitmapUtils.toByteArray(thumb);

                            //创建SendMessageToWX.Req对象并设置transaction和message
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The transaction id is the current time in milliseconds, so requests
                            // made in different milliseconds get different ids.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;

                            // The intent actually started is a text/plain ACTION_SEND chooser with
                            // the result text, the same as target 2; only the behaviour-log label
                            // differs.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_TEXT, result.toString());
                            intent.setType("text/plain");
                            getActivity().startActivity(Intent.createChooser(intent, "标记分享"));
                            UploadLogUtil.MZBehaviorLog(getActivity(), "分享应用", "分享到微信");
                            dismiss();
                            break;
                        case 1:
                            Intent qqIntent = new Intent(Intent.ACTION_SEND);
                            // 设置分享内容所属应用的包名
                            qqIntent.setPackage("com.tencent.mobileqq");
                            qqIntent.setType("text/plain");
                            qqIntent.putExtra(Intent.EXTRA_TEXT, result.toString());
                            // resolveActivity returns null when no installed app handles the
                            // intent. Checking it first avoids the ActivityNotFoundException that
                            // startActivity would throw.
                            if (qqIntent.resolveActivity(context.getPackageManager()) != null) {
                                startActivity(qqIntent);
                            } else {
                                ToastUtils.showShortToast(requireActivity(), "未检测到QQ应用，请先安装QQ！");
                            }
                            // The behaviour log and dismiss run even when QQ is missing and only
                            // the toast was shown.
                            UploadLogUtil.MZBehaviorLog(getActivity(), "分享应用", "分享到qq");
                            dismiss();
                            break;
                        case 2:
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, result.toString());
                            shareIntent.setType("text/plain");
                            getActivity().startActivity(Intent.createChooser(shareIntent, "标记分享"));
                            UploadLogUtil.MZBehaviorLog(getActivity(), "分享应用", "分享到其他");
                            dismiss();
                            break;
                    }
                } else {
                    // errorMessage may be empty here, for example when shareType is not "1", so
                    // the toast reads just "生成分享失败! ".
                    String alertMessage = "生成分享失败! " + errorMessage;
                    AppLogger.logInfo(alertMessage);
                    Toast.makeText(getActivity(), alertMessage, Toast.LENGTH_LONG).show();
                }
                return false;
            }
        });
        task.execute();
    }

    /**
     * Only "1" produces content in doingOperate. Set this before a button is clicked.
     */
    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    private void initView() {
        binding.btnShareQq.setOnClickListener(clickListener);
        binding.btnShareWx.setOnClickListener(clickListener);
        binding.btnShareMore.setOnClickListener(clickListener);
        binding.btnShareUrl.setOnClickListener(clickListener);
    }

    /**
     * Called from onStart, where the DialogFragment's dialog and window already exist.
     */
    private void initWindowParams() {
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The transparent window background leaves the layout's own background visible. A dim of
        // 0.2 darkens the screen behind the dialog only lightly.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setDimAmount(0.2f);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Full width with wrapped height makes a strip anchored to the bottom edge.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated from the fragment's own inflater with no container. Listeners
        // are attached before the root is returned.
        binding = FragmentSelectShareBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindowParams();
    }

}
