/*
 * Hosts a DynamicFormFragment for a fixed table code, placed into the layout's container under a
 * title.
 */
package com.lorvetec.common.activity;

import android.os.Bundle;

import template.DynamicFormFragment;

import com.lorvetec.common.R;
import com.calvira.dradavo.base.MzTitleBarActivity;

public class Test2FormActivity extends MzTitleBarActivity {
    private DynamicFormFragment dynamicFragment;

    private void initFragment() {
        dynamicFragment = DynamicFormFragment.newInstance("0","ZY_POINT_T","", false);
        // commitAllowingStateLoss lets the commit go through even after state is saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_dynamic_form_activity, dynamicFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setTitle("动态表单");
        setContentView(R.layout.activity_dynamic_form_test);

        // Runs after setContentView because the container must already exist.
        initFragment();
    }
}
