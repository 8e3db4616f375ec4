/*
 * A form cell that shows two buttons, add field and import template, in place of a title or value.
 * The title, value, hint and cell overrides do nothing, and getText returns an empty string.
 * Construction binds both buttons to one click listener, which dispatches by view id to the
 * TemplateProvider given in bindData. bindData must run before either button is clicked, because
 * the listener calls the provider without a null check.
 */
package com.lorvetec.common.formview.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import adjunct3.Cell;

import com.lorvetec.common.R;

public class DynamicSplitBar extends MzCellView {
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Add field calls helper.prepare; import template calls helper.onAttach.
            int id = v.getId();
            if (id == R.id.btn_add_field_dynamic_bar) {
                helper.prepare(v.getContext());
            } else if (id == R.id.btn_import_template_dynamic_bar) {
                helper.onAttach(v.getContext());
            }
        }
    };

    private TemplateProvider helper;
    private View addFieldButton;
    private View importTemplateButton;

    public DynamicSplitBar(Context context) {
        super(context, 1);
        bindViews(context);
    }

    @Override
    protected String getShowTitleContent() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_dynamic_split_bar_cell_view_layout;
    }

    @Override
    public void setTitleIcon(int resource) {

    }

    @Override
    public void setValueIcon(int id) {

    }

    @Override
    public void setText(String value) {

    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public void setSplitLineVisiblity(int visible) {

    }

    @Override
    public void setErrorViewVisiblity(int visible) {

    }

    @Override
    public void setHint(String hint) {

    }

    @Override
    public void bindViews(Context context) {
        addFieldButton = findViewById(R.id.btn_add_field_dynamic_bar);
        importTemplateButton = findViewById(R.id.btn_import_template_dynamic_bar);
        addFieldButton.setOnClickListener(buttonClickListener);
        importTemplateButton.setOnClickListener(buttonClickListener);
    }

    @Override
    public void setCell(@NonNull Cell cell) {

    }

    @Override
    public void setDataKey(String key) {

    }

    public void bindData(TemplateProvider provider) {
        helper = provider;
        // INVISIBLE rather than GONE keeps each disabled button's space, so the other button does
        // not shift.
        addFieldButton.setVisibility(provider.isCategoryEnabled() ? View.VISIBLE : View.INVISIBLE);
        importTemplateButton.setVisibility(provider.isTemplateEnabled() ? View.VISIBLE : View.INVISIBLE);
    }
}
