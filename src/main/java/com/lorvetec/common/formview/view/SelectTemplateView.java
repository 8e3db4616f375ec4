/*
 * A single-selection cell whose options are template categories supplied by a TemplateProvider. If
 * the provider allows it, a "新建数据分类" entry comes first. setupTemplate must run before the options
 * are loaded or picked, because it stores the provider, builds the dictionary and shows the
 * current folder. Confirming a choice posts the switch to the provider, with a progress dialog
 * unless the new-category entry was chosen.
 */
package com.lorvetec.common.formview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;

import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.dialog.panel.SingleChoicePanel;
import app.form.FormEntry;
import contract.FormContainer;
import app.popup.ProgressMessageDialog;
import app.util3.ListUtils;

import java.util.List;

public class SelectTemplateView extends MzSingleSelectionView {

    private FormContainer dataManager;
    private TemplateProvider templateProvider;
    private SingleChoicePanel.ChoiceListener selectListener2 = new SingleChoicePanel.ChoiceListener() {
        @Override
        public boolean onSelect(String groupTitle, DictItem item) {
            return false;
        }

        // This always returns false, and a null item is rejected before anything else runs.
        @Override
        public boolean onConfirm(String title, final DictItem item) {
            if (item == null) return false;

            // 切换已有模板时显示进度对话框
            ProgressMessageDialog md;
            // Only switching to an existing category shows the "切换模板中" progress dialog. Choosing
            // the new-category entry leaves md null, so the posted task has nothing to dismiss.
            if (!item.getName().equals("新建数据分类")) {
                md = new ProgressMessageDialog(getContext(), "切换模板中");
                md.show();
            } else {
                md = null;
            }
            final Dialog progressDialog = md;

            // Posting defers the switch until after this callback returns, so the progress dialog
            // can appear first. The dialog is dismissed at the end of the task whether or not the
            // switch succeeded.
            post(new Runnable() {
                @Override
                public void run() {
                    if (item == null) {
                        templateProvider.switchTemplate(getContext(), "");
                        setText("");
                    } else {
                        // If switchTemplate returns false, the view displays the chosen item's
                        // describe() text itself.
                        if (!templateProvider.switchTemplate(getContext(), item.getName())) {
                            setText(item.describe());
                        }
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });

            return false;
        }
    };

    public SelectTemplateView(Context context, int formId) {
        super(context, formId);
    }

    // 生成类别字典
    @Override
    protected void loadDictionary(boolean withOptions) {
        ItemCollection dict = new ItemCollection("类别");

        // 判断是否允许新建
        if (templateProvider.allowNewCategory()) {
            dict.add(new DictItem("新建数据分类", "新建数据分类"));
        }

        // 从提供者得到类别列表
        List<FormEntry> entries = templateProvider.getCategories(getContext());
        // Each category code becomes the item name that is later passed to switchTemplate, and its
        // label is the second DictItem argument.
        if (!ListUtils.isEmpty(entries)) {
            for (FormEntry entry : entries) {
                dict.add(new DictItem(entry.getCode(), entry.getLabel()));
            }
        }

        dictionary = dict;
    }

    /**
     * The order matters: the provider is stored before loadDictionary uses it, and the dictionary
     * is built before setValue(folder) runs.
     */
    public void setupTemplate(String folder, FormContainer data, TemplateProvider tp) {
        this.selectedValue = folder;
        this.dataManager = data;
        this.templateProvider = tp;
        loadDictionary(false);

        setValue(folder);
        valueView.setHintTextColor(Color.RED);
    }

    @Override
    public SingleChoicePanel.ChoiceListener getSelectListen() {
        return selectListener2;
    }
}
