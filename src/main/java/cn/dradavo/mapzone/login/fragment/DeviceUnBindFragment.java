/*
 * Lists the account's bound devices so the user can pick one to release, then unbinds it, binds
 * the current device, and completes login on success. onCreateView runs initView first, which
 * creates an empty list and adapter, and then initData, whose background fetch of the bind list
 * and unbind counts fills that adapter. The confirm button reads the selection back from the
 * adapter and asks for confirmation. It then hands the chosen item to UnBindAndBind, which runs
 * both server calls off the UI thread and calls loginSuccessful when binding succeeds.
 */
package cn.dradavo.mapzone.login.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import dialog.DialogUtils;
import app.util3.AppSettings;

import cn.dradavo.mapzone.login.adapter.DeviceBindAdapter;
import cn.dradavo.mapzone.login.bean.DeviceBindInfo;
import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.module.LoginBusinessManager;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzoneloginmodule.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceUnBindFragment extends Fragment {
    private View contentView;
    private TextView shuoMingText;
    private RecyclerView recycleView;
    private Button btnSure;
    private ImageView btnBack;

    private DeviceBindAdapter deviceBindAdapter;
    /**
     * Replaced by the server list in initData's background step; the adapter only sees the new
     * list after resultOperate calls setList.
     */
    private List<DeviceBindInfo> list;

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_back) {
                getActivity().finish();
            } else if (id == R.id.btn_sure) {
                // Takes the first item flagged as selected in the adapter's list; any later
                // selected items are ignored.
                DeviceBindInfo selectBind = null;
                for (DeviceBindInfo item : deviceBindAdapter.getList()) {
                    if (item.isSelected()) {
                        selectBind = item;
                        break;
                    }
                }
                if (selectBind == null) {
                    DialogUtils.showTip(getActivity(), "请选择要解绑的设备");
                    return;
                }
                DialogUtils.dismissLoading();
                // Copied into a local that is never reassigned so the anonymous dialog listener
                // below can capture it.
                DeviceBindInfo finalSelectBind = selectBind;
                DialogUtils.showConfirmDialog(getActivity(), AppSettings.getInstance().getProjectName(), "是否解绑选择的设备并绑定当前设备?", false,
                        new DialogUtils.DialogClickListener() {
                            @Override
                            public void onClickListener_try(View clickView, Dialog dialog) {
                                dialog.dismiss();
                                // The cancel button only closes the dialog; any other button in it
                                // starts the unbind-and-bind task.
                                if (clickView.getId() == com.calvira.R.id.dialog_cancel) {
                                    return;
                                } else {
                                    UnBindAndBind(finalSelectBind);
                                }
                            }
                        });

            }
        }
    };

    /**
     * Unbinds the chosen device, then binds this device by its Settings.Secure ANDROID_ID, both
     * inside ProgressAsyncTask's background step; the bind result decides whether login completes
     * or an error is shown.
     */
    private void UnBindAndBind(DeviceBindInfo selectBind) {
        new ProgressAsyncTask(getActivity(), "请稍后……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                //先解绑,再绑定
                LoginModule.getInstance().unBindDevice(selectBind);
                String androiddeviceId = Settings.Secure.getString(getActivity().getContentResolver(), "android_id");
                return LoginModule.getInstance().bindDevice(androiddeviceId, getActivity());
            }

            @Override
            public void resultCancel(Context context) throws Exception {
            }

            @Override
            public boolean resultOperate(Context context, Object result) throws Exception {
                LoginResultInfo resultInfo = (LoginResultInfo) result;
                if (resultInfo.isSuccess()) {
                    loginSuccessful();
                } else {
                    // Only the text before the first newline is shown; a message without a newline
                    // is shown whole.
                    DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg().split("\n")[0]);
                }
                return false;
            }
        }).execute();
    }

    private void initData() {
        new ProgressAsyncTask(getActivity(), "加载中……", new OperateCallback() {
            // These fields carry the counts from the background step to resultOperate, since both
            // methods belong to the same callback object.
            private int maxCount;
            private int availableCount;

            @Override
            public Object doingOperate() throws Exception {
                LoginResultInfo listResult = LoginModule.getInstance().getBindList();
                if (listResult.isSuccess()) {
                    list = (List<DeviceBindInfo>) listResult.getDatas();
                    // listResult is reused: the counts request runs only after the list request
                    // succeeds, and whichever request ran last decides success. If the counts
                    // request fails, list already holds the new data but the adapter is not
                    // updated.
                    listResult = LoginModule.getInstance().getDeviceOperationCount();
                    if (listResult.isSuccess()) {
                        // The counts array is read as the monthly maximum at index 0 and the
                        // remaining count at index 1, matching the labels built in resultOperate.
                        int[] counts = (int[]) listResult.getDatas();
                        maxCount = counts[0];
                        availableCount = counts[1];
                    }
                }

                return listResult;
            }

            @Override
            public void resultCancel(Context context) throws Exception {
            }

            @Override
            public boolean resultOperate(Context context, Object result) throws Exception {
                LoginResultInfo resultInfo = (LoginResultInfo) result;
                if (resultInfo.isSuccess()) {
                    // setList is needed again because the background step replaced the list field
                    // rather than filling the list the adapter already held.
                    deviceBindAdapter.setList(list);
                    deviceBindAdapter.notifyDataSetChanged();
                    shuoMingText.setText("当前绑定设备数量达到上限，请选择要解绑的设备。解绑后的设备将停止使用。"
                            + "\n每月可解绑次数：" + maxCount + "\n剩余解绑次数：" + availableCount);
                } else {
                    DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg().split("\n")[0]);
                }
                return false;
            }
        }).execute();

    }

    private void initView(View proView) {
        shuoMingText = (TextView) proView.findViewById(R.id.shuoming_textview);
        recycleView = (RecyclerView) proView.findViewById(R.id.recycleView);
        btnSure = proView.findViewById(R.id.btn_sure);
        btnBack = (ImageView) proView.findViewById(R.id.btn_back);

        btnSure.setOnClickListener(onClickListener);
        btnBack.setOnClickListener(onClickListener);

        // The adapter starts with an empty list so the RecyclerView has something to draw before
        // initData's request returns.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        list = new ArrayList<>();
        deviceBindAdapter = new DeviceBindAdapter(getContext());
        deviceBindAdapter.setList(list);
        recycleView.setAdapter(deviceBindAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_unbind_device, container, false);
        // initView must run first, because initData's result step uses deviceBindAdapter and
        // shuoMingText, which initView assigns.
        initView(contentView);
        initData();
        return contentView;
    }

    /**
     * 登录成功
     */
    public void loginSuccessful() {
        Toast.makeText(getActivity(), "登录成功", Toast.LENGTH_LONG).show();
        // The login listener can keep the activity open by returning true from onLoginSuccessful;
        // when it returns false, or no listener is registered, the activity sets result code 4657
        // and finishes.
        if (LoginBusinessManager.getInstance().getLoginListen() != null) {
            if (!LoginBusinessManager.getInstance().getLoginListen().onLoginSuccessful(getActivity())) {
                Intent intent = new Intent();
                getActivity().setResult(4657, intent);
                getActivity().finish();
            }
        } else {
            Intent intent = new Intent();
            getActivity().setResult(4657, intent);
            getActivity().finish();
        }
    }
}
