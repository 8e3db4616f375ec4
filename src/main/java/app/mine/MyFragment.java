/*
 * Profile page for the signed-in user: shows name or phone, a round avatar, membership rights and
 * a list of member products, and leads to orders, settings, help, feedback, sharing, logout and
 * app exit. onCreateView_try inflates and wires the views, registers with AppApplication and sets
 * the login listener. onResume_try redraws from the cached LoginSet.userInfo through initData,
 * which ends in loadUserInfo to refresh the login result and product list from the network. It
 * also queues one unread-message check 10 s later through mHandler. Logout and exit both pass
 * through showConfirmDialog, whose type selects the action.
 */
package app.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradavo.mapzone.login.activity.EditInforActivity;
import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.listener.ILoginListen;
import cn.dradavo.mapzone.login.module.LoginBusinessManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dradavo.lincebao.MainActivity;
import com.dradavo.lincebao.R;
import com.dradavo.lincebao.activity.AboutActivity;
import com.dradavo.lincebao.activity.ActivityUserFeedBack;
import com.dradavo.lincebao.activity.FeedBackActivity;
import com.dradavo.lincebao.activity.HelpActivity;
import com.dradavo.lincebao.activity.MyOrderListActivity;
import com.dradavo.lincebao.application.AppApplication;
import com.dradavo.lincebao.bussBean.MemberProduct;
import com.dradavo.lincebao.login.LoginActivity;
import com.dradavo.lincebao.vip.LCBUserInfo;
import com.dradavo.lincebao.vip.LCBUserRights;
import com.dradavo.mzsurvey.base.activity.AccumulateSettingActivity;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.manager.UpdateManager;
import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.dradavo.mzsurvey.base.network.JsonResult;
import com.dradavo.mzsurvey.base.utils.NetworkUtils;
import com.dradavo.mzsurvey.base.utils.OkHttpRequestUtil;
import com.dradavo.mzsurvey.base.utils.UploadLogUtil;
import com.calvira.dradavo.base.BaseFragment2;

import app.account.AccountManager;
import app.callback2.DebouncedViewClickListener;
import dialog.DialogUtils;
import account.LoginStateManager;
import app.member.MemberProductAdapter;
import app.picker.GridSpacingDecoration;
import app.product.BitmapUtils;
import navigator.ProductNavigator;
import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;
import share.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心
 */
public class MyFragment extends BaseFragment2 {

    private View mRootView;
    private RecyclerView mMemberRecyclerView;
    private TextView mTvAuthorizationState; //授权状态
    private TextView mTvAuthorizationDay; //授权过期天数及时间
    private TextView mTvAccount; //账户
    private LinearLayout mLlMyOrders; //我的订单
    private LinearLayout mLlAbout; //关于
    private LinearLayout mLlUsingSetting; //使用设置
    private LinearLayout mLlUsingBoot;
    private TextView mBtnState; //权限状态查看按钮
    private LinearLayout mLlFeedBack;
    private LinearLayout mLlShareApp; //分享软件
    private TextView mBtnExitAccount; //退出登录
    private TextView mTvUserRight;  //用户权益
    private TextView mTvUserRightTime;  //用户权益有效期
    private ImageView ivMenu; //菜单
    private ImageView mHeadAddrImage;// 头像
    private View mRedPointMsg;


    private MemberProductAdapter mMemberAdapter;
    /**
     * Shared handler for most rows of the page, dispatching on the clicked view id. Orders, online
     * service and feedback first check the network and stop with a notice if there is none; logout
     * asks for confirmation with type 1.
     */
    private DebouncedViewClickListener mOnClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View view) {
            int id = view.getId();
            if (id == R.id.iv_menu) {
                // 菜单
                showPopupMenu(ivMenu);
            } else if (id == R.id.ll_using_setting) {
                // 参数设置
                Intent intent = new Intent(getContext(), AccumulateSettingActivity.class);
                intent.putExtra("plotRecordPlotId", "");
                startActivity(intent);
            } else if (id == R.id.ll_my_orders) {
                //我的订单
                if (!NetworkUtils.isNetworkConnected(getActivity())) {
                    DialogUtils.showTip(getActivity(), "无网络，请检查网络是否连接！");
                    return;
                }
                Intent intent = new Intent(getContext(), MyOrderListActivity.class);
                startActivity(intent);
            } else if (id == R.id.ll_about) {
                // 关于 进入关于页面
                Intent intent = new Intent(getContext(), AboutActivity.class);
                startActivity(intent);

            } else if (id == R.id.ll_help) {
                // 帮助 进入帮助页面
                Intent intent = new Intent(getContext(), HelpActivity.class);
                startActivity(intent);

            } else if (id == R.id.ll_feed_back) {
                // 在线客服
                if (!NetworkUtils.isNetworkConnected(getActivity())) {
                    DialogUtils.showNotice(getActivity(), "无网络，请检查网络是否连接！");
                    return;
                }
                Intent intent = new Intent(getContext(), ActivityUserFeedBack.class);
                startActivity(intent);
            } else if (id == R.id.ll_using_boot) {
                // 意见反馈
                if (!NetworkUtils.isNetworkConnected(getActivity())) {
                    DialogUtils.showNotice(getActivity(), "无网络，请检查网络是否连接！");
                    return;
                }
                Intent intent = new Intent(getContext(), FeedBackActivity.class);
                startActivity(intent);
            } else if (id == R.id.btn_edit_userinfo) {
                // 修改个人信息
                Intent intent = new Intent(getContext(), EditInforActivity.class);
                startActivity(intent);
                UploadLogUtil.MZBehaviorLog(getActivity(), "用户", "进入编辑资料页面");
            } else if (id == R.id.btn_exit_account) {
                // 退出登录
                showConfirmDialog(1, "确定要退出当前登录的账号吗？");
            }
        }
    };

    //消息提示
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            checkUnreadMessages();
        }
    };

    /**
     * An empty arguments bundle is attached; no method here reads arguments.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView_try(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_my, container, false);
        initView(mRootView);
        // Paired with unregister in onDestroy_try; the login listener is set again on every view
        // creation.
        AppApplication.getInstance().register(this);
        registerLoginListener();
        return mRootView;
    }

    @Override
    public void onDestroy_try() throws Exception {
        super.onDestroy_try();
        mHandler.removeMessages(1);
        AppApplication.getInstance().unregister(this);
    }

    @Override
    public void onResume_try() throws Exception {
        super.onResume_try();
        initData();
        // Only one delayed check per resume; handleMessage does not post again, so the red dot is
        // refreshed once, 10 s after each resume.
        mHandler.sendEmptyMessageDelayed(1, 10000);
    }

    private void initView(View rootView) {
        mMemberRecyclerView = rootView.findViewById(R.id.member_group_recycler_view);
        mTvAuthorizationState = rootView.findViewById(R.id.tv_authorization_state);
        mTvAuthorizationDay = rootView.findViewById(R.id.tv_authorization_day);
        mTvAccount = rootView.findViewById(R.id.tv_account);
        mLlMyOrders = rootView.findViewById(R.id.ll_my_orders);
        mTvUserRight = rootView.findViewById(R.id.tv_userright);
        mTvUserRightTime = rootView.findViewById(R.id.tv_userright_time);
        mLlAbout = rootView.findViewById(R.id.ll_about);
        mLlUsingBoot = rootView.findViewById(R.id.ll_using_boot);
        mLlUsingSetting = rootView.findViewById(R.id.ll_using_setting);
        mBtnState = rootView.findViewById(R.id.btn_state);
        mLlFeedBack = rootView.findViewById(R.id.ll_feed_back);
        mLlShareApp = rootView.findViewById(R.id.ll_share_app);
        mBtnExitAccount = rootView.findViewById(R.id.btn_exit_account);
        ivMenu = rootView.findViewById(R.id.iv_menu);
        mHeadAddrImage = rootView.findViewById(R.id.imageview_headaddr);
        mLlMyOrders.setOnClickListener(mOnClickListener);
        mLlAbout.setOnClickListener(mOnClickListener);
        mLlUsingBoot.setOnClickListener(mOnClickListener);
        mLlUsingSetting.setOnClickListener(mOnClickListener);
        mBtnExitAccount.setOnClickListener(mOnClickListener);
        ivMenu.setOnClickListener(mOnClickListener);
        mBtnState.setOnClickListener(mOnClickListener);
        mLlFeedBack.setOnClickListener(mOnClickListener);
        rootView.findViewById(R.id.ll_help).setOnClickListener(mOnClickListener);
        mRedPointMsg = rootView.findViewById(R.id.ll_feed_back_red);
        rootView.findViewById(R.id.btn_edit_userinfo).setOnClickListener(mOnClickListener);
        // Sharing uses its own listener; the cast to MainActivity requires the fragment to be
        // hosted by MainActivity, or a ClassCastException is thrown.
        mLlShareApp.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) {
                ShareDialog selectShareFragment = new ShareDialog();
                selectShareFragment.setShareType("1");
                selectShareFragment.show(((MainActivity) getActivity()).getSupportFragmentManager(),
                        "SelectShareFragment");
            }
        });
    }

    /**
     * 退出客户端
     */
    private void exitApp() {
        // Logs the exit, closes the database, finishes the host activity, then shuts the
        // application down; reached after the upload task and when the login screen is left.
        UploadLogUtil.MZBehaviorLog(getActivity(), "退出程序", "退出程序");
        DBManager.getInstance().closeDataBase();
        getActivity().finish();
        AppApplication.getInstance().shutdown();
    }

    private void logoutAccount() {// 退出登录
        // Clears the stored login and closes the database, then opens LoginActivity and finishes
        // the host activity.
        AccountManager.getInstance().clearLoginInfo();
        DBManager.getInstance().closeDataBase();
        Toast.makeText(getContext(), "退出登录成功", Toast.LENGTH_LONG).show();
        startActivity(new Intent(getContext(), LoginActivity.class));
        getActivity().finish();
    }

    private void uploadDataAndExit() {// 上传本地数据后退出
        // The upload runs in doingOperate behind a progress dialog; the app exits only in
        // resultOperate, after the upload call has returned, and resultCancel is empty.
        new ProgressAsyncTask(getActivity(), "数据上传中……", new OperateCallback() {

            @Override
            public Object doingOperate() {
                // The flags here are (false, false), unlike the (true, false) used when the user
                // cancels login.
                UpdateManager.getInstance().start(false, false);
                return null;
            }

            @Override
            public boolean resultOperate(Context context, Object result) {
                exitApp();
                return false;
            }

            @Override
            public void resultCancel(Context context) {

            }
        }).execute();
    }

    //创建宫格分割线
    private static GridSpacingDecoration createSpacingDecoration(int spanCount) {
        // Spacing of 20 between cells for the given column count.
        return new GridSpacingDecoration(spanCount, 20, false);
    }

    private void initData() {
        // Reads the cached user record, so the page shows stored data at once; loadUserInfo at the
        // end then refreshes from the network. When lcbUserInfo is null, the phone number, the
        // default avatar and the no-membership text are shown.
        LCBUserInfo lcbUserInfo = (LCBUserInfo) LoginSet.userInfo.getCustomize();
        //显示用户名或手机号
        if (lcbUserInfo != null && !TextUtils.isEmpty(lcbUserInfo.getRealname())) {
            mTvAccount.setText(lcbUserInfo.getRealname());
        } else {
            mTvAccount.setText(LoginSet.userInfo.getPhone());
        }
        //显示头像
        if (lcbUserInfo != null && !TextUtils.isEmpty(lcbUserInfo.getHeadAddr())) {
            try {
                // headAddr holds a comma-separated value whose second part is base64 image data,
                // as in a data URI. Without a comma, index 1 throws and the catch shows the
                // default avatar, as it does for any exception while decoding or scaling.
                byte[] base64Bytes = Base64.decode(lcbUserInfo.getHeadAddr().split(",")[1], Base64.DEFAULT);
                Bitmap sourceBitmap = BitmapFactory.decodeByteArray(base64Bytes, 0, base64Bytes.length);
                Bitmap bitmap = BitmapUtils.scaleBitmap(sourceBitmap, 120);
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                roundedBitmapDrawable.setAntiAlias(true);
                // A corner radius of half the width turns a square bitmap into a circle; e.g. a
                // 120 px wide bitmap gets radius 60.
                roundedBitmapDrawable.setCornerRadius(bitmap.getWidth() / 2);
                mHeadAddrImage.setImageDrawable(roundedBitmapDrawable);

                // 回收解码出的原始图片
                if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    sourceBitmap.recycle();
                }
            } catch (Exception e) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_touxiang);
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                roundedBitmapDrawable.setAntiAlias(true);
                roundedBitmapDrawable.setCornerRadius(bitmap.getWidth() / 2);
                mHeadAddrImage.setImageDrawable(roundedBitmapDrawable);
            }
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_touxiang);
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            roundedBitmapDrawable.setAntiAlias(true);
            roundedBitmapDrawable.setCornerRadius(bitmap.getWidth() / 2);
            mHeadAddrImage.setImageDrawable(roundedBitmapDrawable);
        }


        //获取本地存储的授权结果数据加载至界面
        if (lcbUserInfo != null && lcbUserInfo.getLcbUserRights() != null) {
            LCBUserRights lcbUserRights = lcbUserInfo.getLcbUserRights();

            if (!TextUtils.isEmpty(lcbUserRights.getRightsName())) {

                // Only the day part, before the first space of the expiration string, is shown.
                // When that part is the literal text "null", the expiry line is cleared and only
                // the rights name shows. With an empty rights name, both texts keep their previous
                // values.
                if (lcbUserRights.getExpirationDate().split(" ")[0] == null ||
                        lcbUserRights.getExpirationDate()
                                .split(" ")[0]
                                .equals("null")) {//当到期时间为null时只显示用户权益

                    mTvUserRight.setText(lcbUserRights.getRightsName());
                    mTvUserRightTime.setText("");
                } else {

                    mTvUserRight.setText(lcbUserRights.getRightsName() + ":");
                    mTvUserRightTime.setText(lcbUserRights.getExpirationDate().split(" ")[0] + "到期");
                }
            }
        } else {
            mTvUserRight.setText("还没有开通会员");
            mTvUserRightTime.setText("");
        }

        // Runs on every initData call, including the one from the login listener after a user
        // update, so each call starts a new network load when online.
        loadUserInfo();
    }

    /**
     * 获取登录返回的用户信息
     *
     * @return
     */
    private LoginResultInfo getLoginResult() {
        return LoginStateManager.getInstance().fetchLoginResult();
    }

    /**
     * 获取会员产品列表
     */
    private Object fetchMemberProducts() {
        // Returns one of three types, which resultOperate in loadUserInfo tells apart: the String
        // code "1042", a List of MemberProduct for code "1000", or the server message as a String
        // for any other code.
        List<MemberProduct> memberProducts = new ArrayList<MemberProduct>();
        String token = LoginSet.userInfo.getToken();
        Map<String, String> params = new HashMap<>();
        params.put("productId", "2");
        String url = HttpConstant.getGetProductRightsInfo();
        JsonResult jsonResult = OkHttpRequestUtil.getInstance()
                .postExecuteParams(url, params, token);

        if (jsonResult.getCode().equalsIgnoreCase("1042")) {
            return jsonResult.getCode();
        } else if (jsonResult.getCode().equalsIgnoreCase("1000")) {
            JSONObject jsonObject = JSON.parseObject(jsonResult.getData());
            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("productRightsList"));
            // View type 1 marks a single item and 2 several; e.g. three entries each get type 2,
            // and one entry gets type 1. An empty or missing list yields one placeholder product
            // named VIP会员 with type 1, so a successful result is never an empty list.
            int itemType = 1;
            if (jsonArray != null && jsonArray.size() > 0) {
                if (jsonArray.size() != 1) {
                    itemType = 2;
                }
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jo = (JSONObject) jsonArray.get(i);
                    // Each entry is serialized again and parsed as MemberProduct, so fastjson maps
                    // its fields by name.
                    MemberProduct memberProduct = JSON
                            .parseObject(JSON.toJSONString(jo), MemberProduct.class);
                    memberProduct.setViewType(itemType);
                    memberProducts.add(memberProduct);
                }
            } else {
                itemType = 1;
                MemberProduct memberProduct = new MemberProduct();
                memberProduct.setViewType(itemType);
                memberProduct.setRightsName("VIP会员");
                memberProducts.add(memberProduct);
            }
            return memberProducts;
        } else {
            return jsonResult.getMsg();
        }
    }

    /**
     * 注册登录流程监听
     */
    private void registerLoginListener() {
        // Login flow callbacks: leaving the login screen finishes it and exits the whole app,
        // cancelling starts UpdateManager with (true, false), and a user-info update redraws this
        // page.
        LoginBusinessManager.getInstance().setLoginListen(new ILoginListen() {

            @Override
            public void queryUserInfoSuccessful() {

            }

            @Override
            public boolean onLoginSuccessful(Activity loginActivity) {
                return false;
            }

            @Override
            public boolean onLoginActivityExit(Activity loginActivity) {
                loginActivity.finish();
                exitApp();
                return true;
            }

            @Override
            public boolean onBeforeUserCancel(Activity loginActivity) {
                UpdateManager.getInstance().start(true, false);
                return false;
            }

            @Override
            public void updataUserInfoSuccessful() {
                // initData touches views, so it is posted to the UI thread. Nothing is done
                // when the activity is no longer attached.
                final Activity activity = getActivity();
                // getLoginResult calls fetchLoginResult again; the page is redrawn only when that
                // result reports success.
                if (activity != null && getLoginResult().isSuccess()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                        }
                    });
                }
            }
        });
    }

    private void setupMemberList(List<MemberProduct> memberProducts) {
        // Layout depends on the product count. One product gives a single-column grid without
        // spacing. Two to four products give a grid with one column each, e.g. 3 products in 3
        // columns. More than four give a horizontal scrolling list. Spacing is added only while
        // the view has no decoration, so repeated loads do not stack it. loadUserInfo calls this
        // only with a non-empty list.
        int size = memberProducts.size();
        if (size == 1) {  //判断数据源长度是否为1，如果是则设置布局为1行1列网格
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), size);
            mMemberRecyclerView.setLayoutManager(gridLayoutManager);
        } else if (size <= 4) {  //判断数据源长度是否<=4，如果是则按数量设置网格列数
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), size);
            mMemberRecyclerView.setLayoutManager(gridLayoutManager);
            if (mMemberRecyclerView.getItemDecorationCount() == 0) {
                GridSpacingDecoration gridSpacingDecoration = createSpacingDecoration(size);
                mMemberRecyclerView.addItemDecoration(gridSpacingDecoration);
            }
        } else {  //不满足以上2种条件则设置横向滚动展示
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mMemberRecyclerView.setLayoutManager(linearLayoutManager);
        }
        //初始化Adapter
        mMemberAdapter = new MemberProductAdapter(getContext());
        //设置adapter
        mMemberRecyclerView.setAdapter(mMemberAdapter);
        //设置数据源
        mMemberAdapter.setData(memberProducts);
        //产品点击事件
        mMemberAdapter.setOnProductClickListener(new MemberProductAdapter.OnProductClickListener() {
            @Override
            public boolean onProductClick(MemberProduct memberProduct, int position) {
                // Checks the network before opening the order flow for the clicked position.
                if (!NetworkUtils.isNetworkConnected(getActivity())) {
                    DialogUtils.showTip(getActivity(), "无网络，请检查网络是否连接！");
                    return false;
                }
                //选好规格后提交订单
                ProductNavigator.openOrder(getActivity(), position);
                return false;
            }
        });

    }


    /**
     * 请求最新用户信息及会员产品列表
     */
    private void loadUserInfo() {
        // Stops with a notice when offline, and shows a login prompt when no user is logged in.
        // Otherwise it fetches the login result and, only if that succeeds, the member products,
        // behind a progress dialog.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            DialogUtils.showNotice(getContext(), "无网络，请检查网络是否连接！");
            return;
        }
        if (LoginSet.userInfo != null && LoginSet.userInfo.isLogin()) {
            new ProgressAsyncTask(getContext(), "正在加载数据...", new OperateCallback() {

                @Override
                public Object doingOperate() {
                    //请求最新用户信息
                    LoginResultInfo loginResult = LoginStateManager.getInstance().fetchLoginResult();
                    if (loginResult.isSuccess()) {
                        return fetchMemberProducts();
                    }
                    return loginResult;
                }

                @Override
                public boolean resultOperate(Context context, Object result) {
                    // Dispatches on the result type from doingOperate. A failed LoginResultInfo,
                    // or a String code of "1042", asks the user to log in again; confirming clears
                    // the login, closes the database, finishes the host and opens LoginActivity.
                    // Other failures show their message, and a non-empty List fills the member
                    // grid.
                    if (result instanceof LoginResultInfo) {
                        //请求到的信息有问题，在此处理
                        LoginResultInfo loginResultInfo = (LoginResultInfo) result;
                        if ("1042".equalsIgnoreCase(loginResultInfo.getBodyCode())) {
                            DialogUtils.showConfirm(getContext(), "", getString(R.string.logout_warn), true, new DialogUtils.DialogClickListener() {
                                @Override
                                public void onClickListener_try(View v, Dialog dialog) {
                                    dialog.dismiss();
                                    AccountManager.getInstance().clearLoginInfo();
                                    DBManager.getInstance().closeDataBase();
                                    getActivity().finish();
                                    startActivity(new Intent(getContext(), LoginActivity.class));
                                }
                            });
                        } else {
                            DialogUtils.showError(getContext(), loginResultInfo.getErrorMsg());
                        }
                    } else if (result instanceof String) {
                        String code = (String) result;
                        if ("1042".equalsIgnoreCase(code)) {
                            DialogUtils.showConfirm(getContext(), "", getString(R.string.logout_warn), true, new DialogUtils.DialogClickListener() {
                                @Override
                                public void onClickListener_try(View v, Dialog dialog) {
                                    dialog.dismiss();
                                    AccountManager.getInstance().clearLoginInfo();
                                    DBManager.getInstance().closeDataBase();
                                    getActivity().finish();
                                    startActivity(new Intent(getContext(), LoginActivity.class));
                                }
                            });
                        } else {
                            DialogUtils.showError(getContext(), code);
                        }
                    } else {
                        List<MemberProduct> memberProducts = (List<MemberProduct>) result;
                        if (memberProducts != null && memberProducts.size() > 0) {
                            setupMemberList(memberProducts);
                        }
                    }
                    return false;
                }

                @Override
                public void resultCancel(Context context) {

                }
            }).execute();
        } else {
            // Unlike the 1042 path, this prompt opens LoginActivity without clearing login data or
            // finishing the host.
            DialogUtils.showAlert(getContext(), "请先登录！", new DialogUtils.DialogClickListener() {
                @Override
                public void onClickListener_try(View v, Dialog dialog) {
                    getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
                }
            });
        }
    }

    /**
     * Type 1 logs out; any other value uploads local data and then exits the app. The negative
     * button has no listener, so Cancel only closes the dialog.
     */
    public void showConfirmDialog(final int type, String content) {
        new AlertDialog.Builder(getContext())
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 1) {
                            logoutAccount();
                        } else {
                            uploadDataAndExit();
                        }
                    }
                })
                .show();
    }

    /**
     * 检查是否有未读消息
     */
    public void checkUnreadMessages() {
        // The request runs on a new thread, with the current phone from LoginSet.userInfo. Its
        // boolean result is applied on the UI thread: the red dot is visible when unread messages
        // exist and gone otherwise. If the fragment has been detached by then, nothing changes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("phone", LoginSet.userInfo.getPhone());
                String url = HttpConstant.getHasNoReadPath();
                boolean isHasNoRead = OkHttpRequestUtil.getInstance().postExecute(url, params);
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isHasNoRead) {
                            mRedPointMsg.setVisibility(View.VISIBLE);
                        } else {
                            mRedPointMsg.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Menu items map to showConfirmDialog types: exit login uses 1 and exit app uses 2; every item
     * click is reported as handled.
     */
    public void showPopupMenu(View anchor) {
        // 创建PopupMenu对象
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
        // 解析菜单资源
        popupMenu.getMenuInflater().inflate(R.menu.menu_my, popupMenu.getMenu());
        // 设置菜单项点击监听器
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.menu_exit_login) {
                    // 退出登录的逻辑
                    showConfirmDialog(1, "确定要退出当前登录的账号吗？");
                } else if (itemId == R.id.menu_exit_app) {
                    // 退出当前程序的逻辑
                    showConfirmDialog(2, "确定要退出当前程序吗？");
                }
                return true;
            }
        });
        // 设置菜单关闭监听器
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                // 菜单关闭时不做处理
            }
        });
        // 显示菜单
        popupMenu.show();
    }

}
