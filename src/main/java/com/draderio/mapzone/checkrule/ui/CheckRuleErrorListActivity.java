/*
 * Lists the errors that one check rule finds on one table. The rule, table name and filter come
 * from the intent extras in onCreate. The list is fetched again through ActionRegistry.queryErrors
 * on every resume and is shown one row per error, using String.valueOf of each item. A null result
 * closes the screen.
 */
package com.draderio.mapzone.checkrule.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.draderio.R;
import com.calvira.dradavo.base.MzTitleBarActivity;

import java.util.ArrayList;

import data.ActionRegistry;
import async.dialog.ProgressAsyncTask;
import checkrule.BaseItemAdapter;
import rule.CheckRule;

public class CheckRuleErrorListActivity extends MzTitleBarActivity {
  // 表名
  private String tableName;
  private CheckRule checkRule;
  private String filter;
  private int showErrorType;

  // 错误列表
  private ArrayList errorList;

  private BaseItemAdapter errorAdapter;

  /**
   * Must run before initView, which reads the name of checkRule.
   */
  private void initData() {
    Bundle bundle = getIntent().getExtras();
    checkRule = (CheckRule) bundle.getSerializable("checkRule");
    tableName = bundle.getString("tableName");
    showErrorType = bundle.getInt("showErrorType", 0);
    filter = bundle.getString("filter");

  }

  private void initView() {
    TextView ruleNameView = (TextView) findViewById(R.id.tv_check_rule_name_error_list_activity);
    ruleNameView.setText(checkRule.getName());
    // The adapter reads the activity's errorList field directly, and setItems just replaces that
    // field.
    errorAdapter = new BaseItemAdapter() {
      @Override
      public void setItems(ArrayList items) {
        errorList = items;
      }

      @Override
      public int getCount() {
        // A null list counts as zero rows, so the list can be shown before the first load
        // finishes.
        return errorList == null ? 0 : errorList.size();
      }

      @Override
      public Object getItem(int position) {
        return errorList.get(position);
      }

      @Override
      public long getItemId(int position) {
        return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused, and a new one is inflated only when none is given.
        if (convertView == null) {
          convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(String.valueOf(errorList.get(position)));
        return convertView;
      }
    };
    ((ListView) findViewById(R.id.lv_error_list_activity)).setAdapter(errorAdapter);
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
    // Runs on every resume, including the first, so the list is fetched again after returning from
    // another screen.
    loadErrorList();
  }

  private void loadErrorList() {
    new ProgressAsyncTask(context, "") {

      @Override
      protected Object doOperate() {
        return ActionRegistry.getInstance().queryErrors(tableName, checkRule, filter);
      }

      @Override
      protected void onBeforeOperate() {
        super.onBeforeOperate();
      }

      @Override
      protected boolean notifyResult(Context context, Object result) {
        ArrayList list = (ArrayList) result;
        // 没有数据直接退出
        if (list == null) {
          // Only a null result closes the screen, while an empty list stays open with no rows.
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
