package com.dradavo.mzsurvey.base.view.listview;

import java.util.List;

/**
 * Told when a button of the management bar is pressed, with the rows selected at that moment.
 */
public interface IManagerListen<T> {
    void onClickAction(ActionBean bean, List<T> selectBeans);
}
