package contract;

import adjunct3.CellDataBean;
import adjunct3.CellPage;

/**
 * A view that shows a form page (MzFormView): it binds a record, redraws, and shows errors.
 */
public interface FormContainer {

    void loadDataBean(CellDataBean dataBean);

    void reloadForm();

    CellPage getForm();

    void showError(String msg);

    void refresh();
}
