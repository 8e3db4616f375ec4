package app.form;

import java.util.List;

import adjunct3.CellDataBean;

/**
 * 表单级回调
 */
public interface FormCallback {

    /**
     * 表单数据更新后回调该方法
     */
    void onFormUpdated(
            CellDataBean bean);

    /**
     * 表单的自定义校验
     */
    boolean validate(String pageId, String templateId, CellDataBean dataset,
                     List checkErrors);
}
