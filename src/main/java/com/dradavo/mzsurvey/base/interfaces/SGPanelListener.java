/*
 * Panel callbacks for selection, appending a tree with its species, lifecycle and expansion state.
 */
package com.dradavo.mzsurvey.base.interfaces;

public interface SGPanelListener {

	void onSelectNext();

	void onSelectTree(String tree);

	void delectLine();

	void delectNum();

	void jiSuan();

	void onAppend(String tree, String species);

	void onCreate();

	void onDestroy();

	void isExpandPanel(boolean isExpandPanel);

}
