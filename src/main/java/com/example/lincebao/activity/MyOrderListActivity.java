/*
 * Shows the signed-in user's purchase records, loaded page by page from the order endpoint into an
 * OrderAdapter list. onCreate shows the loading dialog and builds the list; onResume resets to
 * page 1 and calls loadOrders, and pull-to-refresh or load-more adjust pageNumber before calling
 * it again. loadOrders checks network and login, sends the query with the user's phone and token,
 * and its callback replaces or appends the parsed OrderBean items, asks the user to log in again,
 * or reports the error.
 */
package com.example.lincebao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.lincebao.R;
import com.example.lincebao.bussBean.OrderBean;
import com.example.lincebao.login.LoginActivity;
import com.evvinor.basic.view.list.MzListView;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshBase;

import adapter.OrderAdapter;

import db.DbHelper;

import dialog.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.ApiClient;
import net.ApiResponse;
import net.ApiUrls;

import refresh.RefreshListener;

import session.AppSession;

import util.NetworkUtils;

import widget.LoadingDialog;

/**
 * 购买记录列表
 */
public class MyOrderListActivity extends BaseActivity {
    private MzListView listView;
    private OrderAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * One-based page index sent as page; load-more increments it before the request and a failed
     * request rolls it back.
     */
    private int pageNumber = 1;
    private int pageSize = 50;

    private void loadOrders() {
        // Each early exit dismisses the dialog, because onCreate showed it before the first load.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            dismissLoading();
            DialogUtils.showWarning(this, "无网络，请检查网络是否连接！");
            return;
        }

        if (LoginSet.userInfo == null || !LoginSet.userInfo.isLogin()) {
            dismissLoading();
            DialogUtils.showInfo(this, "请先登录！");
            return;
        }
        showLoading();

        String phone = LoginSet.userInfo.getPhone();
        String token = LoginSet.userInfo.getToken();

        Map<String, String> params = new HashMap<>();
        params.put("productName", "");
        params.put("phone", phone);
        params.put("startTime", "");
        params.put("endTime", "");
        params.put("page", String.valueOf(pageNumber));
        params.put("size", String.valueOf(pageSize));

        String url = ApiUrls.getOrderUrl();

        ApiClient.Callback callback = new ApiClient.Callback() {
            @Override
            public void onSuccess(ApiResponse response) {
                dismissLoading();
                // Code 1042 makes the user confirm, then logs the session out, clears the local
                // database, closes this screen and opens login.
                if (response.getCode().equalsIgnoreCase("1042")) {
                    DialogUtils.showConfirm(MyOrderListActivity.this, "", getString(R.string.logout_warn), true, new DialogUtils.DialogClickListener() {
                        @Override
                        public void onClickListener_try(View v, Dialog dialog) throws Exception {
                            dialog.dismiss();
                            AppSession.getInstance().logout();
                            DbHelper.getInstance().clear();
                            MyOrderListActivity.this.finish();
                            startActivity(new Intent(MyOrderListActivity.this, LoginActivity.class));
                        }
                    });

                    return;
                }

                if (!response.getCode().equalsIgnoreCase("1000")) {
                    DialogUtils.showError(MyOrderListActivity.this, "服务器返回错误：" + response.getMessage());
                    return;
                }

                JSONObject json = JSON.parseObject(response.getData());

                JSONArray list = JSON.parseArray(json.getString("page"));

                // An empty page shows the empty view only on page 1; on later pages the list is
                // left as it is.
                if (list == null || list.size() == 0) {
                    if (pageNumber == 1) {
                        adapter.showEmpty();
                    }

                    return;
                }

                ArrayList<OrderBean> orderList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Each element is serialized back to JSON text and parsed as an OrderBean.
                    OrderBean bean = JSON.parseObject(JSON.toJSONString((JSONObject) list.get(i)), OrderBean.class);
                    orderList.add(bean);
                }

                if (adapter != null) {
                    // Page 1 replaces the shown items, so a refresh drops earlier pages; later
                    // pages are appended.
                    if (pageNumber == 1) {
                        adapter.setItems(orderList);
                    } else {
                        adapter.appendItems(orderList);
                    }
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                dismissLoading();
                // Rolling back the increment made by onLoadMore lets the next load-more ask for
                // the same page again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                DialogUtils.showError(MyOrderListActivity.this, "请求失败：" + errorMsg);
            }
        };

        ApiClient.getInstance().request(this, url, params, token, callback);
    }

    private void initView() {
        listView = (MzListView) findViewById(R.id.mz_listview_my_order);
        listView.setRefreshListener(new RefreshListener() {
            // 加载
            @Override
            public void onLoadMore(PullToRefreshBase<ListView> arg0) {
                // Both handlers wait 2000 ms before ending the refresh animation and reloading.
                arg0.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        listView.finishRefresh();
                        pageNumber++;
                        loadOrders();
                    }
                }, 2000);
            }

            // 刷新
            @Override
            public void onRefresh(PullToRefreshBase<ListView> arg0) {
                arg0.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        listView.finishRefresh();
                        pageNumber = 1;
                        loadOrders();
                    }
                }, 2000);

            }
        });

        adapter = new OrderAdapter(this);

        listView.setAdapter(adapter);
    }


    // 显示进度条
    public void showLoading() {
        // The dialog is created lazily and dismissLoading drops it, so each show after a dismiss
        // builds a new one.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        loadingDialog.show();
    }

    // 关闭进度条
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        // 设置标题
        setTitle("购买记录");
        // Shown before the first request, which onResume issues.
        showLoading();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from the first page.
        pageNumber = 1;
        loadOrders();
    }
}
