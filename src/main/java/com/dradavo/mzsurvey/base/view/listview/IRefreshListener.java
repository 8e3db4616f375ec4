package com.dradavo.mzsurvey.base.view.listview;

/**
 * Told when the list is pulled down past its top (refresh) or up past its end (load more).
 */
public interface IRefreshListener {
    void onPullDownToRefresh();

    void onPullUpToRefresh();
}
