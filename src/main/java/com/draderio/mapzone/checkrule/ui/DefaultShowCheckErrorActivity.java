/*
 * Shows one record of a table as a form, so that a check error can be looked at. The table name
 * and primary key value come from the intent extras. The form is built by Config.createForm with a
 * where clause on the primary key and a column count fitted to the screen width. If the form
 * cannot be built, an error dialog is shown.
 */
package com.draderio.mapzone.checkrule.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.draderio.R;
import com.draderio.mapzone.mzform.view.ScrollFormView;
import com.draderio.mapzone.mzform.view.UniFormView;
import com.calvira.dradavo.base.MzTitleBarActivity;

import java.io.Serializable;
import java.util.ArrayList;

import data.ActionQuery;
import data.ActionRegistry;
import app.config.Config;
import dialog.DialogUtils;
import formmodel.FormModel;

/**
 * 界面用于显示检查错误的默认界面.
 */
public class DefaultShowCheckErrorActivity extends MzTitleBarActivity {
  /**
   * 主键字段名.
   */
  public String primaryKeyName = "PK_UID";
  /**
   * 当前显示的记录ID.
   */
  public String primaryKeyValue;
  /**
   * 当前显示的表名.
   */
  public String tableName;
  public UniFormView formView;
  public FormModel formData;
  public ActionQuery checkRuleHelper = null;
  public boolean titleBarShown;
  /**
   * 跟该错误记录有关的检查规则列表.
   */
  private ArrayList checkRuleList;
  private int currentIndex = 0;

  /**
   * 构建查询条件.
   *
   * @return ;
   */
  public String buildWhereClause() {
    // Example: primaryKeyValue "42" gives PK_UID='42', with the value placed between the quotes as
    // it is.
    return this.primaryKeyName + "='" + primaryKeyValue + "'";
  }

  @Override
  protected boolean keycodeBack() {
    return false;
  }

  /**
   * 创建表单数据.
   *
   * @return
   */
  protected FormModel createFormData() {

    // 构建表单

    Config config = new Config();
    // The column count worked out from the screen width is passed to the form config as its level.
    config.setLevel(calcColumnCount());
    return config.createForm(this.tableName, buildWhereClause(), this.primaryKeyName);

  }

  /**
   * 初始化表单.
   */
  public void initForm() {
    ScrollFormView formView = (ScrollFormView) findViewById(R.id.auto_from_view);

    bindForm(formView.getFormView());

  }

  public int calcColumnCount() {
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    float density = metrics.density;
    float colwidth = 300F;
    // Each column is about 300 dp wide. Example: 1080 px at density 3 gives 1080 / 900 = 1, and
    // 2560 px at density 2 gives 2560 / 600 = 4. The max keeps at least 1 column when the integer
    // division gives 0.
    return Math.max(1, metrics.widthPixels / (int) (density * colwidth));
  }

  /**
   * 绑定表单.
   *
   * @param formView
   */
  private void bindForm(UniFormView formView) {

    this.formView = formView;

    formView.setContentFitToView(true);

    // 构建表单
    this.formData = createFormData();
    // A null form leaves the form view without data and shows the error dialog instead.
    if (this.formData != null) {
      formView.setForm(this.formData);
      return;
    }

    DialogUtils.showError(this, "获取表单失败，请检查工程或表单相关的配置。");

  }

  @Override
  protected void onCreate_try(Bundle savedInstanceState) {
    super.onCreate_try(savedInstanceState);
    // 键盘弹出时平移界面
    this.getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    setIsShowTitleBar(true);
    setContentView(R.layout.activity_default_showr_check_error);

    // Must run before initForm, because createFormData reads tableName and primaryKeyValue.
    this.parseIntent();

    initForm();
  }

  /**
   * 获取intent参数.
   */
  private boolean parseIntent() {
    Bundle bundle = getIntent().getExtras();
    this.tableName = bundle.getString("tableName");
    this.primaryKeyValue = bundle.getString("PRIMARY_KEY");
    // 获取检查规则
    bundle.getSerializable("checkRule");
    Serializable objRuleList = bundle.getSerializable("checkRuleList");
    // Only an ArrayList is kept, and any other type leaves checkRuleList null.
    if (objRuleList != null && objRuleList instanceof ArrayList) {
      this.checkRuleList = (ArrayList) objRuleList;
    }
    // If either value is empty, this returns false before the table is set on ActionRegistry.
    if (TextUtils.isEmpty(this.tableName)
        || TextUtils.isEmpty(this.primaryKeyValue))
      return false;

    this.setTableName(this.tableName);
    ActionRegistry.getInstance().setTableName(this.tableName);
    // Returns true only when ActionRegistry gives a query for this table.
    return ActionRegistry.getInstance().createQuery(this.tableName) != null;
  }

  /**
   * 设置当前显示的表名.
   *
   * @param tableName
   */
  public void setTableName(String tableName) {
    this.tableName = tableName;
    ActionRegistry.getInstance().setTableName(tableName);
  }

}
