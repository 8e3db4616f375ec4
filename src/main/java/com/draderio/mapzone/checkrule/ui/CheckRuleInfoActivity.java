/*
 * Shows the name and description of the CheckRule passed in the "checkRule_info" extra.
 */
package com.draderio.mapzone.checkrule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.draderio.R;
import com.calvira.dradavo.base.MzTitleBarActivity;

import rule.CheckRule;

public class CheckRuleInfoActivity extends MzTitleBarActivity {


  @Override
  protected boolean keycodeBack() {
    return false;
  }

  @Override
  protected void onCreate_try(Bundle savedInstanceState) {
    super.onCreate_try(savedInstanceState);
    setTitle("数据检查规则");
    // The layout must be set before the findViewById calls below can find the two text views.
    setContentView(R.layout.activity_check_rule_info);
    Intent intent = getIntent();
    // 获取规则对象
    CheckRule checkRule = (CheckRule) intent.getSerializableExtra("checkRule_info");
    ((TextView) findViewById(R.id.tv_name_check_rule_info)).setText(checkRule.getName());
    ((TextView) findViewById(R.id.tv_description_check_rule_info)).setText(checkRule.getDescription());
  }
}
