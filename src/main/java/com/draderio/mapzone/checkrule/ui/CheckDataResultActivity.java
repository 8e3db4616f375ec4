/*
 * Shows the results of a data check as three lists (not passed, passed, ignored), with three tabs
 * that swap a fragment for each list. Errors arrive in the intent as a map of lists, are flattened
 * into one list and then split by setCheckErrors. That split uses a set of ignore keys stored in
 * SharedPreferences under the table name, so an ignore lasts across launches. removeItem and
 * removeIgnoredItem move one error between the lists and update that stored set. A re-check
 * rebuilds the errors through DictLookup and refreshes the current fragment. It runs from the menu
 * button and on every resume after the first. The public getters return the live lists themselves.
 */
package com.draderio.mapzone.checkrule.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.draderio.R;
import com.calvira.dradavo.base.MzTitleBarActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import async.dialog.ProgressAsyncTask;
import app.callback2.DebouncedViewClickListener;
import checkrule.IgnoreRulesFragment;
import checkrule.PassRulesFragment;
import checkrule.PassRulesRecordFragment;
import lookup.CheckError;
import lookup.CheckErrorList;
import dictionary.lookup.DictLookup;
import util.DeviceUtil;

/**
 * 检查数据结果(错误列表).
 */
public class CheckDataResultActivity extends MzTitleBarActivity {
  // 检查错误的类型
  private int showErrorType = 0;
  // 未通过检查规则的记录
  private ArrayList notPassErrors = new ArrayList();
  // 通过检查规则的记录
  private ArrayList passErrors = new ArrayList();
  // 忽略的记录
  private ArrayList ignoredErrors = new ArrayList();
  // 检查错误
  private CheckErrorList checkErrors = new CheckErrorList();
  // 检查规则
  private HashMap checkRules;
  // 上一个界面传过来的检查规则的表名
  private String tableName;
  // 上一个界面传入的查询条件
  private String filter;
  // 检查模式
  private int checkMode;
  // 是否第一次 resume
  private boolean firstResume = true;
  // 通过的fragment
  private PassRulesFragment passFragment;
  // 忽略的fragment
  private IgnoreRulesFragment ignoreFragment;
  // 当前的fragment
  private Fragment currentFragment;
  // 未通过的fragment
  private PassRulesRecordFragment notPassFragment;
  // 切换未通过、通过、忽略的标签
  private TextView notPassTextView, passTextView, ignoreTextView;
  // 表中的pk_uid
  private String pkUid;
  /**
   * Defaults to tableName when the extra is absent, and is the first argument to collectDicts on a
   * re-check.
   */
  private String mainTableName;

  /**
   * The rules ignored on the checked table, kept for later checks: a rule id for all records,
   * "rule id|record id" for one record.
   */
  private Set<String> loadIgnores() {
    // The stored set is copied into a new HashSet, because callers change it and save it back, and
    // Android does not allow changes to the set that getStringSet returns. A table with no entry
    // yet gives an empty set.
    return new HashSet<>(getSharedPreferences("check_rules_ignored", MODE_PRIVATE).getStringSet(tableName, new HashSet<String>()));
  }

  private void saveIgnores(Set<String> ignores) {
    // The given set replaces the whole stored set for this table, and apply() writes it without
    // waiting.
    getSharedPreferences("check_rules_ignored", MODE_PRIVATE).edit().putStringSet(tableName, ignores).apply();
  }

  /**
   * Example: rule id "R1" with record id "42" gives "R1|42", while a null or empty record id gives
   * "R1", which means the rule is ignored for all records.
   */
  private static String ignoreKey(CheckError error, String recordId) {
    String ruleId = error.getRule().getId();
    return TextUtils.isEmpty(recordId) ? ruleId : ruleId + "|" + recordId;
  }

  /**
   * 切换检查结果的标签.
   */
  DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {

    // Each branch highlights its own tab, creates that tab's fragment on first use, and returns
    // early if that fragment is already shown, so it is not replaced again.
    @Override
    public void onClick_try(View v) {
      if (v.getId() == R.id.rb_not_pass_checked) {
        notPassTextView.setBackgroundResource(R.color.gps_blue);
        passTextView.setBackgroundResource(R.color.white);
        ignoreTextView.setBackgroundResource(R.color.white);
        if (notPassFragment == null) {
          notPassFragment = new PassRulesRecordFragment();
        }
        if (currentFragment == notPassFragment) {
          return;
        }
        // The not-passed fragment gets the current check mode each time it becomes the shown one.
        notPassFragment.setCheckType(checkMode);
        currentFragment = notPassFragment;
      } else if (v.getId() == R.id.rb_pass_checked) {
        notPassTextView.setBackgroundResource(R.color.white);
        passTextView.setBackgroundResource(R.color.gps_blue);
        ignoreTextView.setBackgroundResource(R.color.white);
        if (passFragment == null) {
          passFragment = new PassRulesFragment();
        }
        if (currentFragment == passFragment) {
          return;
        }
        currentFragment = passFragment;
      } else if (v.getId() == R.id.rb_ignor_checked) {
        notPassTextView.setBackgroundResource(R.color.white);
        passTextView.setBackgroundResource(R.color.white);
        ignoreTextView.setBackgroundResource(R.color.gps_blue);
        if (ignoreFragment == null) {
          ignoreFragment = new IgnoreRulesFragment();
        }
        if (currentFragment == ignoreFragment) {
          return;
        }
        currentFragment = ignoreFragment;
      }
      // A click whose id matches none of the three tabs, such as the container layout, reaches
      // this line with currentFragment unchanged and puts the current fragment back.
      repaceFragment(currentFragment);
    }
  };

  /**
   * 初始化数据.
   */
  private void loadIntentParams(Intent intent) {
    Bundle bundle = intent.getExtras();
    tableName = bundle.getString("tableName");
    pkUid = bundle.getString("pk_uid");
    showErrorType = bundle.getInt("showErrorType", 0);
    // If the extra is missing, this falls back to tableName, which is already read above.
    mainTableName = bundle.getString("main_tableName", tableName);
    // 获取上一个界面传过来的工程查询条件
    filter = bundle.getString("filter");
    // 获取数据检查的错误列表
    checkRules = (HashMap) bundle.getSerializable("checkRules");
    // Cleared first so that a new intent replaces the previous errors rather than appending to
    // them. Each map value is treated as a List and flattened into one list; its rules are kept
    // in DictLookup under the table's key, so that a re-check runs them again.
    checkErrors.clear();
    // A null or empty map leaves checkErrors empty, so setCheckErrors below clears all three
    // lists.
    if (checkRules != null && checkRules.size() > 0) {
      for (Object item : checkRules.entrySet()) {
        List errors = (List) ((Map.Entry) item).getValue();
        checkErrors.addAll(errors);
        List rules = new ArrayList();
        for (Object error : errors) {
          rules.add(((CheckError) error).getRule());
        }
        // The rules from each entry's errors are stored in DictLookup under that entry's key,
        // which is cast to String.
        DictLookup.getInstance().putDicts((String) ((Map.Entry) item).getKey(), rules);
      }
    }
    // pkUid is read above, before this call, because per-record ignore keys are matched against
    // it.
    setCheckErrors(checkErrors);
    // The mode comes from a static field in DeviceUtil, not from the intent, and initView shows
    // the tabs only when it is 0.
    checkMode = DeviceUtil.checkMode;
  }

  /**
   * 重新检查.
   */
  private void reloadCheckErrors() {
    new ProgressAsyncTask(context, "") {

      @Override
      protected Object doOperate() {
        // 数据检查
        HashMap collectDicts = DictLookup.getInstance().collectDicts(mainTableName, filter, tableName);
        checkErrors.clear();
        for (List item : (Collection<List>) collectDicts.values()) {
          checkErrors.addAll(item);
        }
        return checkErrors;
      }

      @Override
      protected boolean notifyResult(Context context, Object result) {
        // The result is checkErrors itself, returned by doOperate, so it is split again here with
        // the current ignore keys.
        ArrayList list = (ArrayList) result;
        // 刷新
        setCheckErrors(list);
        // 刷新 fragment, 刷新数据
        refreshFragment();
        return false;
      }

    }.execute();
  }

  /**
   * 刷新fragment.
   */
  private void refreshFragment() {
    // Any fragment that is not one of the first two types is cast to IgnoreRulesFragment.
    if (currentFragment instanceof PassRulesFragment) {
      ((PassRulesFragment) currentFragment).refreshRules();
    } else if (currentFragment instanceof PassRulesRecordFragment) {
      ((PassRulesRecordFragment) currentFragment).refreshRules();
    } else {
      ((IgnoreRulesFragment) currentFragment).refreshRules();
    }
  }

  /**
   * 初始化控件.
   */
  private void initView() {
    // 设置不同模式的选择状态
    findViewById(R.id.ll_rg_check_type).setVisibility(checkMode == 0 ? View.VISIBLE : View.GONE);

    // 重新检查按钮
    addMenuButton("重新检查", new DebouncedViewClickListener() {

      @Override
      public void onClick_try(View v) {
        // 加载检查结果
        reloadCheckErrors();
      }
    });
    // The fragment container must be set before performClick below, which replaces the fragment.
    setFragmentId(R.id.frame_check_data_activity);
    LinearLayout rgCheckType = (LinearLayout) findViewById(R.id.ll_rg_check_type);
    this.notPassTextView = (TextView) findViewById(R.id.rb_not_pass_checked);
    this.passTextView = (TextView) findViewById(R.id.rb_pass_checked);
    this.ignoreTextView = (TextView) findViewById(R.id.rb_ignor_checked);
    // The container has no tab id of its own, so a click on it only puts the current fragment
    // back.
    rgCheckType.setOnClickListener(clickListener);

    notPassTextView.setOnClickListener(clickListener);
    passTextView.setOnClickListener(clickListener);
    ignoreTextView.setOnClickListener(clickListener);
    // Selects the not-passed tab at start, so currentFragment is set before any refreshFragment
    // call.
    notPassTextView.performClick();
  }

  /**
   * 检查模式下，移除检查项
   *
   * @param checkMode 0 未通过，1 通过，2 忽略，其他只刷新
   * @param removeIgnoredIndex 要移除的位置
   * @param oldFileNameFilter 文件过滤条件
   */
  public void removeItem(int checkMode, int removeIgnoredIndex, String oldFileNameFilter) {
    // Modes 0 and 1 move an item from the not-passed or passed list to ignored, mode 2 restores an
    // ignored item, and any other value only refreshes.
    if (checkMode != 0 && checkMode != 1) {
      if (checkMode != 2) {
        // 刷新
        refreshFragment();
        return;
      }
      // In mode 2 the index points into ignoredErrors, not the other lists.
      removeIgnoredItem((CheckError) this.ignoredErrors.get(removeIgnoredIndex), oldFileNameFilter);
      return;
    }
    CheckError removed;
    if (checkMode == 0) {
      // On this raw ArrayList, remove(int) removes by position and returns the removed element.
      removed = (CheckError) this.notPassErrors.remove(removeIgnoredIndex);
    } else {
      removed = (CheckError) this.passErrors.remove(removeIgnoredIndex);
    }
    // An empty record id ignores the rule for all records, otherwise for this record only.
    Set<String> ignores = loadIgnores();
    ignores.add(ignoreKey(removed, oldFileNameFilter));
    saveIgnores(ignores);
    // Scope 2 means ignored for all records, and scope 1 means ignored for one record. Example: an
    // empty filter stores key "R1" and sets scope 2.
    removed.setIgnoreScope(TextUtils.isEmpty(oldFileNameFilter) ? 2 : 1);
    this.ignoredErrors.add(removed);
    refreshFragment();
  }

  /**
   * 获取pkuid
   *
   * @return
   */
  public String getPkUid() {
    return pkUid;
  }

  public String getFilter() {
    return filter;
  }

  public ArrayList getIgnoredErrors() {
    return ignoredErrors;
  }

  public String getMainTableName() {
    return mainTableName;
  }

  public ArrayList getNotPassErrors() {
    return notPassErrors;
  }

  public ArrayList getPassErrors() {
    return passErrors;
  }

  /**
   * 检查模式下，移除忽略后的
   *
   * @param removeIgnoredItem 要移除的检查项
   * @param oldFileNameFilter 文件过滤条件
   */
  public void removeIgnoredItem(CheckError removeIgnoredItem, String oldFileNameFilter) {
    // The key built here must use the same oldFileNameFilter that was used when the item was
    // ignored. Otherwise the stored key is not found and stays in the set.
    this.ignoredErrors.remove(removeIgnoredItem);
    Set<String> ignores = loadIgnores();
    ignores.remove(ignoreKey(removeIgnoredItem, oldFileNameFilter));
    saveIgnores(ignores);
    // Scope 0 clears the ignore, and isPassed decides whether the error goes back to the passed
    // list or the not-passed list.
    removeIgnoredItem.setIgnoreScope(0);
    (removeIgnoredItem.isPassed() ? this.passErrors : this.notPassErrors).add(removeIgnoredItem);
    refreshFragment();
  }

  @Override
  protected boolean keycodeBack() {
    return false;
  }

  /**
   * 设置检查结果.
   *
   * @param newCheckErrors 数据检查结果.
   */
  public void setCheckErrors(ArrayList newCheckErrors) {
    // All three lists are rebuilt from scratch on every call.
    this.ignoredErrors.clear();
    this.passErrors.clear();
    this.notPassErrors.clear();
    Set<String> ignores = loadIgnores();
    Iterator iterator = newCheckErrors.iterator();
    while (iterator.hasNext()) {
      CheckError error = (CheckError) iterator.next();
      // The ignore-for-all-records key is checked first, so it wins with scope 2. The per-record
      // key is only checked when pkUid is non-empty. Example: ignores {"R1|42"} with pkUid "42"
      // puts an R1 error in the ignored list with scope 1, while pkUid "7" lets it fall through to
      // passed or not passed.
      if (ignores.contains(ignoreKey(error, ""))) {
        error.setIgnoreScope(2);
        this.ignoredErrors.add(error);
      } else if (!TextUtils.isEmpty(pkUid) && ignores.contains(ignoreKey(error, pkUid))) {
        error.setIgnoreScope(1);
        this.ignoredErrors.add(error);
      } else if (error.isPassed()) {
        this.passErrors.add(error);
      } else {
        this.notPassErrors.add(error);
      }
    }
  }

  @Override
  protected void onCreate_try(Bundle savedInstanceState) {
    super.onCreate_try(savedInstanceState);
    setContentView(R.layout.activity_check_data_result);
    setTitle("数据检查");
    // The intent is read before initView, because initView uses checkMode and the tab click needs
    // the lists to be filled.
    loadIntentParams(getIntent());
    initView();
  }

  @Override
  protected void onNewIntent_try(Intent intent) {
    // Reads the new extras and splits the errors again, then refreshes the shown fragment without
    // running the check again.
    loadIntentParams(intent);
    refreshFragment();
  }

  @Override
  protected void onResume_try() {
    // The first resume follows onCreate, which already loaded the results from the intent, so only
    // later resumes run the check again.
    if (!firstResume) {
      reloadCheckErrors();
    } else {
      firstResume = false;
    }

  }
}
