/*
 * Shows the signed-in user's purchase records as a paged list. onResume restarts at page 1, and
 * loadOrders posts the phone, page and size with the user's token to the order-list endpoint.
 * Pull-down reloads page 1 and pull-up moves to the next page, each after a 2-second delay. Code
 * 1000 fills the adapter, 1042 offers logout and the login screen, and any other code shows the
 * server message. The page field is shared by all these paths, and a failed request steps it back.
 */
package com.dradavo.lincebao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvinor.basic.view.list.MzListView;
import com.dradavo.lincebao.R;
import com.dradavo.lincebao.bussBean.OrderBean;
import com.dradavo.lincebao.login.LoginActivity;
import com.dradavo.mzsurvey.base.activity.BaseActivity;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.dradavo.mzsurvey.base.network.JsonResult;
import com.dradavo.mzsurvey.base.utils.NetworkUtils;
import com.dradavo.mzsurvey.base.utils.OkHttpRequestUtil;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dialog.DialogUtils;
import app.account.AccountManager;
import adapter.OrderListAdapter;
import app.callbacks.PullRefreshListener;
import app.picker.ProgressLoadingDialog;

public class MyOrderListActivity extends BaseActivity {
    private MzListView listView;
    private OrderListAdapter adapter;
    private ProgressLoadingDialog progressDialog;
    /**
     * page is 1-based, and each request asks for pageSize (50) orders.
     */
    private int page = 1;
    private int pageSize = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        setTitle("购买记录");
        // loadOrders shows the dialog again, but showProgressDialog reuses the held instance.
        showProgressDialog();
        initView();
    }

    private void initView() {
        listView = findViewById(R.id.mz_listview_my_order);

        listView.setRefreshListener(new PullRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The pull indicator is closed before the request is sent, so it does not
                        // track the network call.
                        listView.completeRefresh();

                        // Pull-down always restarts at page 1, so the response replaces the list.
                        page = 1;
                        loadOrders();
                    }
                }, 2000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.completeRefresh();

                        // For example, page 2 becomes 3; a failed request returns it to 2, so the
                        // next pull-up asks for page 3 again.
                        page++;
                        loadOrders();
                    }
                }, 2000);
            }
        });
        adapter = new OrderListAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, starting again from page 1.
        page = 1;
        loadOrders();
    }

    private void loadOrders() {
        // Without a network or a logged-in user, the dialog is closed, a message is shown and no
        // request is sent.
        if (!NetworkUtils.isNetworkConnected(this)) {
            closeProgressDialog();
            DialogUtils.showWarning(this, "无网络，请检查网络是否连接！");
            return;
        }
        if (LoginSet.userInfo == null || !LoginSet.userInfo.isLogin()) {
            closeProgressDialog();
            DialogUtils.showInfo(this, "请先登录！");
            return;
        }
        showProgressDialog();

        String phone = LoginSet.userInfo.getPhone();
        String token = LoginSet.userInfo.getToken();
        Map<String, String> params = new HashMap<>();
        // Product name and time range are sent as empty strings.
        params.put("productName", "");
        params.put("phone", phone);
        params.put("startTime", "");
        params.put("endTime", "");
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(pageSize));
        String url = HttpConstant.getGetOrderList();

        OkHttpRequestUtil.getInstance().postParams(this, url, params, token, new OkHttpRequestUtil.ICallBack() {
            @Override
            public void onFailure(String error) {
                closeProgressDialog();
                // Rolls back only above 1, so page never falls below 1.
                if (page > 1) {
                    page--;
                }
                DialogUtils.showError(MyOrderListActivity.this, "请求失败：" + error);
            }

            @Override
            public void onResponse(JsonResult result) {
                closeProgressDialog();
                if (result.getCode().equalsIgnoreCase("1042")) {  // code = 1042：登录已失效，需重新登录
                    DialogUtils.showConfirm(MyOrderListActivity.this, "", getString(R.string.logout_warn), true, new DialogUtils.DialogClickListener() {
                        @Override
                        public void onClickListener_try(View v, final Dialog alert) {
                            // On confirm, login info is cleared and the database closed before
                            // this screen finishes and the login screen opens.
                            alert.dismiss();
                            AccountManager.getInstance().clearLoginInfo();
                            DBManager.getInstance().closeDataBase();
                            finish();
                            startActivity(new Intent(MyOrderListActivity.this, LoginActivity.class));
                        }
                    });
                } else if (result.getCode().equalsIgnoreCase("1000")) {
                    // The orders are the array in the "page" field of the data object. Each
                    // element is re-serialised and parsed into an OrderBean.
                    JSONObject data = JSON.parseObject(result.getData());
                    JSONArray array = JSON.parseArray(data.getString("page"));
                    // An empty result clears the list only on page 1; on later pages the rows
                    // already shown are kept.
                    if (array == null || array.size() == 0) {
                        if (page == 1) {
                            adapter.clearData();
                        }
                        return;
                    }
                    List<OrderBean> list = new ArrayList<>();
                    for (int i = 0; i < array.size(); i++) {
                        OrderBean orderBean = JSON.parseObject(JSON.toJSONString((JSONObject) array.get(i)), OrderBean.class);
                        list.add(orderBean);
                    }
                    if (adapter != null) {
                        // Page 1 replaces the adapter contents, and later pages append to them.
                        if (page == 1) {
                            adapter.setData(list);
                        } else {
                            adapter.addData(list);
                        }
                    }
                } else {
                    // Any code other than 1000 or 1042 shows the server's message.
                    DialogUtils.showError(MyOrderListActivity.this, "服务器返回错误：" + result.getMsg());
                }
            }
        });
    }

    public void showProgressDialog() {
        // Builds a dialog only when none is held, so repeated calls reuse one instance.
        if (progressDialog == null) {
            progressDialog = new ProgressLoadingDialog(this);
        }
        progressDialog.show();
    }

    /**
     * 关闭进度对话框
     */
    private void closeProgressDialog() {
        // Does nothing when no dialog is held. Nulling the field makes the next show build a new
        // dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
