/*
 * On code 0, stores the new category id in the bean and reloads categories, which then selects
 * that entry if a loaded category has that code; any other code shows an alert.
 */
package formeditor;

import dialog.DialogUtils;

class ResultRunnable implements Runnable {

    final ResultCallback callback;
    final int code;

    ResultRunnable(ResultCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {

        if (code == 0) {
            callback.controller.dataBean.setValue(DynamicFormController.CATEGORY_KEY, callback.requestId);
            callback.controller.loadCategories();
        } else {
            DialogUtils.showAlert(callback.controller.getContext(), "新建数据分类失败。");
        }
    }
}
