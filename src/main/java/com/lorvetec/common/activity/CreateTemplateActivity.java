/*
 * Screen for creating a template. onCreate_try sets the layout, adds a 保存 menu button and places a
 * new TemplateCreateFragment in the container. Pressing 保存 asks the fragment to save; a zero error
 * code shows a toast and closes the screen, and any other code shows the error message in a
 * dialog.
 */
package com.lorvetec.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvetec.common.R;
import com.calvira.dradavo.base.MzTitleBarActivity;

import app.callback2.DebouncedViewClickListener;
import app.callback2.SafeCallback;
import template.TemplateCreateFragment;
import dialog.DialogUtils;

/**
 * 创建模板的Activity。
 */
public class CreateTemplateActivity extends MzTitleBarActivity {

    /** 承载模板的Fragment。 */
    private TemplateCreateFragment templateFragment;

    /**
     * Overridden with an empty body, so this screen does nothing in this hook.
     */
    @Override
    public void screenAdaptation() {

    }

    /**
     * 初始化并显示模板创建Fragment。
     */
    private void showTemplateFragment() {
        templateFragment = new TemplateCreateFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_fragment_create_template_activity, templateFragment);
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, at the cost of that change not being restored if the state is lost.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);

        setTitle("新建模板");
        setContentView(R.layout.activity_create_template);
        addMenuButton("保存", new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) {
                templateFragment.save(new SafeCallback() {
                    @Override
                    protected void dispatchTry(int errorCode, String errorMsg, Object payload) {
                        // The payload is cast to String and passed on as filePath, which the
                        // result handler does not read.
                        onResult(errorCode, errorMsg, (String) payload);
                    }

                    protected void onResult(int errorCode, String errorMsg, String filePath) {
                        if (errorCode == 0) {
                            // 提示成功
                            Toast.makeText(CreateTemplateActivity.this.getBaseContext(), "模板创建成功。", Toast.LENGTH_SHORT).show();

                            // 关闭界面
                            CreateTemplateActivity.this.finish();
                        } else {
                            // 弹出错误信息
                            DialogUtils.showError(CreateTemplateActivity.this, errorMsg);
                        }
                    }
                });
            }
        });

        // Runs last in onCreate_try, before any click can arrive, so templateFragment is set by
        // the time the save button is pressed.
        showTemplateFragment();
    }
}
