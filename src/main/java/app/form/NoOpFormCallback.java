/*
 * Implements FormCallback with no effect: onFormUpdated does nothing and validate always returns
 * false, adding nothing to the error list.
 */
package app.form;

import java.util.List;

import adjunct3.CellDataBean;

public class NoOpFormCallback
        implements FormCallback {


    @Override
    public void onFormUpdated(CellDataBean dataset) {
    }


    @Override
    public boolean validate(String templateType, String templateId,
                            CellDataBean dataset, List errors) {
        return false;
    }
}
