/*
 * Lists the account's bound devices and lets the user unbind one so that this device can be bound
 * instead. onCreateView reads deviceCode from the arguments, builds the list and starts initData,
 * which loads the bound devices and the monthly unbind counts. Confirming a selection runs
 * UnBindAndBind, which unbinds the chosen device and binds this one by its Android ID. On success,
 * initSdk configures MzSurveyInitManager from LoginSet.userInfo and hands it a LoginCallback2. Its
 * result comes back on the UI thread to saveAndInitData, which stores account data, opens the
 * database and jumps home.
 */
package app.login;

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

import cn.dradavo.mapzone.login.adapter.DeviceBindAdapter;
import cn.dradavo.mapzone.login.bean.DeviceBindInfo;
import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.bean.LoginUserInfo;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzoneloginmodule.R;

import app.account.AccountInfo;
import app.account.AccountManager;
import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;
import app.util3.AppSettings;
import dialog.DialogUtils;

import com.dradavo.lincebao.MainActivity;
import com.dradavo.lincebao.activity.InitAreaModelAndLocationActivity;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.interfaces.CalculateImpl;
import com.dradavo.mzsurvey.base.manager.CalculateManager;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class UnbindDeviceFragment extends Fragment {

    private RecyclerView recyclerView;
    private Button confirmButton;
    private DeviceBindAdapter adapter;
    /**
     * Raw list written by initData's background step and then handed to the adapter. Its items are
     * treated as DeviceBindInfo.
     */
    private List deviceList;
    private TextView tipText;
    private View rootView;
    /**
     * Read from the arguments in onCreateView and used later by loginSuccessful.
     */
    private String deviceCode;


    /**
     * For the system, which recreates the fragment with its arguments.
     */
    public UnbindDeviceFragment() {
    }

    /**
     * This code, not the Android ID used for binding, is what loginSuccessful passes on. It is
     * later stored as "mobile" and as the account username. It travels in the arguments, so a
     * recreated fragment still has it.
     */
    public UnbindDeviceFragment(String deviceCode) {
        Bundle args = new Bundle();
        args.putString("deviceCode", deviceCode);
        setArguments(args);
    }


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_back) {
                getActivity().finish();
            } else if (id == R.id.btn_sure) {
                DeviceBindInfo selectedDevice = null;
                // The loop stops at the first selected item, so if several are selected only the
                // earliest one in the list is unbound.
                for (DeviceBindInfo device : adapter.getList()) {
                    if (device.isSelected()) {
                        selectedDevice = device;
                        break;
                    }
                }
                if (selectedDevice == null) {
                    DialogUtils.showTip(getActivity(), "请选择要解绑的设备");
                    return;
                }

                DialogUtils.dismissCurrentDialog();
                // A final copy is needed because selectedDevice is reassigned above, and the
                // anonymous listener can only capture effectively final locals.
                final DeviceBindInfo chosenDevice = selectedDevice;
                DialogUtils.showConfirmDialog(getActivity(), AppSettings.getInstance().getTitle(), "是否解绑选择的设备并绑定当前设备?", false, new DialogUtils.DialogClickListener() {
                    @Override
                    public void onClickListener_try(View view, Dialog dialog) {
                        // The dialog is dismissed for either button. Only the cancel id stops
                        // here; any other button id goes on to the unbind.
                        dialog.dismiss();
                        if (view.getId() == com.calvira.R.id.dialog_cancel) {
                            return;
                        }
                        UnBindAndBind(chosenDevice);
                    }
                });
            }
        }
    };

    private void UnBindAndBind(DeviceBindInfo device) {
        ProgressAsyncTask asyncTask = new ProgressAsyncTask(getActivity(), "请稍后……", new OperateCallback() {
            @Override
            public Object doingOperate() {
                // Unbinding and binding run one after the other in the same operation, and only
                // the bind call's LoginResultInfo is returned for resultOperate to judge.
                LoginModule.getInstance().unBindDevice(device);
                // rebind using this device's Android ID
                String deviceCode = Settings.Secure.getString(getActivity().getContentResolver(), Settings.System.ANDROID_ID);
                return LoginModule.getInstance().bindDevice(deviceCode, getActivity());
            }

            @Override
            public boolean resultOperate(Context context, Object result) {
                LoginResultInfo loginRes = (LoginResultInfo) result;
                if (loginRes.isSuccess()) {
                    loginSuccessful();
                } else {
                    // Only the first line of the error message is shown, so "A\nB" displays "A".
                    // getErrorMsg must not be null here.
                    String msg = loginRes.getErrorMsg().split("\n")[0];
                    DialogUtils.showErrorDialog(getActivity(), msg);
                }
                return false;
            }

            @Override
            public void resultCancel(Context context) {
            }

        });

        asyncTask.execute();
    }

    private void initData() {
        ProgressAsyncTask asyncTask = new ProgressAsyncTask(getActivity(), "加载中……", new OperateCallback() {
            // These fields carry the counts from doingOperate to resultOperate on the same
            // callback object; they stay 0 if the count request fails.
            int monthlyLimit;
            int remainingCount;

            @Override
            public Object doingOperate() {
                LoginResultInfo loginRes = LoginModule.getInstance().getBindList();
                // The count request runs only after the list request succeeds. loginRes ends as
                // whichever call ran last, so a failure of either one shows its error and leaves
                // the adapter unchanged.
                if (loginRes.isSuccess()) {
                    deviceList = (List) loginRes.getDatas();
                    loginRes = LoginModule.getInstance().getDeviceOperationCount();
                    if (loginRes.isSuccess()) {
                        // datas must be an int[] of at least two entries: index 0 is the monthly
                        // limit and index 1 the remaining count. For example, {3, 1} shows 3 and
                        // 1.
                        int[] countArr = (int[]) loginRes.getDatas();
                        monthlyLimit = countArr[0];
                        remainingCount = countArr[1];

                    }
                }
                return loginRes;
            }

            @Override
            public boolean resultOperate(Context context, Object result) {
                LoginResultInfo loginRes = (LoginResultInfo) result;
                if (loginRes.isSuccess()) {
                    // The adapter receives the new list only here, after both requests succeeded;
                    // doingOperate just reassigned the field.
                    adapter.setList(deviceList);
                    adapter.notifyDataSetChanged();

                    tipText.setText("当前绑定设备数量达到上限，请选择要解绑的设备。解绑后的设备将停止使用。\n每月可解绑次数：" + monthlyLimit +
                            "\n剩余解绑次数：" + remainingCount);

                } else {
                    String msg = loginRes.getErrorMsg().split("\n")[0];
                    DialogUtils.showErrorDialog(getActivity(), msg);
                }
                return false;
            }

            @Override
            public void resultCancel(Context context) {
            }

        });

        asyncTask.execute();

    }


    private void initView(View rootView) {
        tipText = rootView.findViewById(R.id.shuoming_textview);
        recyclerView = rootView.findViewById(R.id.recycleView);
        confirmButton = rootView.findViewById(R.id.btn_sure);
        ImageView backButton = rootView.findViewById(R.id.btn_back);

        confirmButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list so the adapter has something to show before initData replaces
        // it.
        deviceList = new ArrayList();
        adapter = new DeviceBindAdapter(getContext());
        adapter.setList(deviceList);
        recyclerView.setAdapter(adapter);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment must have arguments, which the one-argument constructor sets; otherwise
        // requireArguments throws.
        deviceCode = requireArguments().getString("deviceCode");
        rootView = inflater.inflate(R.layout.fragment_unbind_device, container, false);
        initView(rootView);
        // Loading starts after initView because its result writes into adapter and tipText.
        initData();
        return rootView;
    }


    private AccountInfo getSessionInfo() {
        return AccountManager.getInstance().loadAccount();
    }

    private void jumpToHome() {
        // FIRST_INSTALL_APP counts as true when it has never been stored, so a fresh install goes
        // to InitAreaModelAndLocationActivity. In both cases the current activity is finished.
        if (AppSettings.getInstance().getBoolean("FIRST_INSTALL_APP", true)) {
            startActivity(new Intent(getContext(), InitAreaModelAndLocationActivity.class));
        } else {
            startActivity(new Intent(getContext(), MainActivity.class));

        }
        getActivity().finish();
    }


    public void saveAndInitData(String deviceCode, String errorMsg, boolean needInitDb) {
        // The return value of doingOperate chooses the outcome: a String is shown in a message
        // dialog and the user stays on this screen, while anything else leads to jumpToHome. For
        // example, a failed login with an existing local parameter database still opens it and
        // goes home.
        ProgressAsyncTask asyncTask = new ProgressAsyncTask(getActivity(), "数据初始中...", new OperateCallback() {
            @Override
            public Object doingOperate() {
                AppSettings instance = AppSettings.getInstance();
                instance.putString2("mobile", deviceCode);
                instance.putBoolean("consent", true);
                // loadAccount must return an account here, since its username is overwritten with
                // deviceCode and saved straight back.
                AccountInfo sessionInfo = getSessionInfo();
                sessionInfo.setUsername(deviceCode);
                AccountManager.getInstance().updateAccount(sessionInfo);
                if (needInitDb) {
                    // The database is keyed by LoginSet.userInfo's user ID, so that static field
                    // must already be set when this runs.
                    DBManager.getInstance().initDB(getActivity(), LoginSet.userInfo.getUserID());
                } else {
                    if (FileUtil.existLocalParamDB()) {
                        DBManager.getInstance().initDB(getActivity(), LoginSet.userInfo.getUserID());
                    } else {
                        return errorMsg;
                    }
                }
                // Boolean.FALSE only marks the "not a String" case; resultOperate never reads its
                // value.
                return Boolean.FALSE;
            }

            @Override
            public boolean resultOperate(Context context, Object result) {
                if (result instanceof String) {
                    String message = (String) result;
                    DialogUtils.showMessageDialog(getActivity(), message);
                    return false;
                }
                jumpToHome();
                return false;
            }

            @Override
            public void resultCancel(Context context) {

            }

        });

        asyncTask.execute();

    }


    /**
     * Uses the deviceCode given to the constructor, read back from the arguments.
     */
    public void loginSuccessful() {
        Toast.makeText(getActivity(), "登录成功", Toast.LENGTH_LONG).show();
        initSdk(deviceCode);
    }

    /**
     * Copies the logged-in user's fields from LoginSet.userInfo into the MzSurveyInitManager
     * singleton, so userInfo must be set first. The root path is per user ID and ends with a
     * slash.
     */
    public void initSdk(String deviceCode) {

        LoginUserInfo userInfo = LoginSet.userInfo;

        MzSurveyInitManager manager = MzSurveyInitManager.INSTANCE;

        manager.setUserId(userInfo.getUserID());
        manager.setUserPhone(userInfo.getPhone());
        manager.setUserName(userInfo.getUserName());
        manager.setUserToken(userInfo.getToken());
        manager.setNeedUploadData(true);
        manager.setRootPath(FileUtil.getAndroidFilePath(requireContext(), userInfo.getUserID()) + "/");

        // The callback keeps this fragment and deviceCode, and its result later reaches
        // saveAndInitData through LoginResultRunnable.
        manager.init(requireContext(), new LoginCallback2(this, deviceCode));
        // The calculation implementation is installed right after init is started, without waiting
        // for the init result.
        CalculateManager.getInstance().setCalcDataImpl(new CalculateImpl());
    }

}
