package com.draderio.mapzone.checkrule.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.draderio.R;
import com.calvira.dradavo.base.MzTitleBarActivity;

import java.util.ArrayList;

import action.ActionRegistry;
import async.dialog.ProgressAsyncTask;
import checkrule.BaseItemAdapter;

public class CheckRuleErrorListActivity extends MzTitleBarActivity {
  // 表名
  private String tableName;
  private String filter;
  private int showErrorType;

  // 错误列表
  private ArrayList errorList;

  private BaseItemAdapter errorAdapter;

  /**
   * Requires the intent to carry extras. showErrorType defaults to 0 when absent.
   */
  private void initData() {
    Bundle bundle = getIntent().getExtras();
    androidx.appcompat.widget.a_2.a(bundle.getSerializable("checkRule"));
    tableName = bundle.getString("tableName");
    showErrorType = bundle.getInt("showErrorType", 0);
    filter = bundle.getString("filter");

  }

  private void initView() {
    TextView ruleNameView = (TextView) findViewById(R.id.tv_check_rule_name_error_list_activity);
    throw null;
  }

  @Override
  protected void onCreate_try(Bundle savedInstanceState) {
    super.onCreate_try(savedInstanceState);
    setContentView(R.layout.activity_check_rule_error_list);
    initData();
    initView();
  }

  @Override
  protected void onResume_try() {
    // Runs on every resume, including the one after onCreate, so this is also the initial load.
    loadErrorList();
  }

  private void loadErrorList() {
    new ProgressAsyncTask(context, "") {

      @Override
      protected Object doOperate() {
        ActionRegistry.getInstance();
        throw null;
      }

      @Override
      protected void onBeforeOperate() {
        super.onBeforeOperate();
      }

      @Override
      protected boolean notifyResult(Context arg0, Object result) {
        ArrayList list = (ArrayList) result;
        // 没有数据直接退出
        if (list == null) {
          finish();
          return true;
        }
        errorList = list;
        errorAdapter.setItems(list);
        errorAdapter.notifyDataSetChanged();
        return true;
      }
    }.execute();
  }

  @Override
  protected boolean keycodeBack() {
    return false;
  }

}
