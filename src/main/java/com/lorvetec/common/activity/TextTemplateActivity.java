/*
 * Shows the "新建模板" screen: a titled layout with a "删除" menu button and two text fields found by
 * id.
 */
package com.lorvetec.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lorvetec.common.R;
import com.calvira.dradavo.base.MzTitleBarActivity;

import app.callback2.DebouncedViewClickListener;

public class TextTemplateActivity extends MzTitleBarActivity  {
    private DebouncedViewClickListener menuListener = new DebouncedViewClickListener() {

        @Override
        public void onClick_try(View v) {

        }
    };

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setTitle("新建模板");
        // The menu button is added before the content view is set.
        addMenuButton("删除", menuListener);
        setContentView(R.layout.activity_text_template);
        initViews();
    }

    private void initViews() {
        // Both lookups need the layout set in onCreate_try.
        EditText etTitle  = findViewById(R.id.et_title);
        EditText etContent = findViewById(R.id.ev_content);
    }

    @Override
    public void screenAdaptation() {

    }
}
