package com.dradavo.mzsurvey.base.view.listview;

/**
 * What a list adapter tells its MzListView: its state changed (0 browsing, 1 managing) or the
 * selection changed.
 */
public interface IMzListView {
    void notifyDataSetChanged(int state);

    void onSelectChange(int selectSize, boolean select);
}
