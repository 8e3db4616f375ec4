/*
 * Contract for external form logic. On top of the form view listener callbacks, it supplies a data
 * session per task and step, the form configuration, and a per-bean decision on taking over the
 * form's events.
 */
package app.form2;

import com.lorvetec.common.formview.view.MzFormView;

import app.form.FormCallback;

import adjunct3.CellDataBean;

import contract.FormDataSource;

/**
 * 该接口主要用于处理外部表单逻辑
 */
public interface FormProvider extends MzFormView.FormListener {

    FormDataSource getSession(String taskId, String stepId);


    /**
     * 用于加载表单配置信息
     */
    FormCallback getConfig();

    /**
     * 是否要接管表单事件
     */
    boolean canHandle(CellDataBean data);
}
