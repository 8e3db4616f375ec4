package cellevent;

import app.text.PanelFragment;
import formmodel.CellInfo;

/**
 * What the host of a grid form hears from the cell editors: a click (true takes it over), a
 * read-only cell tapped, a value about to be saved (true refuses it), a value changed, a panel
 * opened.
 */
public interface CellListener {

    boolean onBeforeClick(CellInfo cellInfo);

    void onReadOnlyClick(CellInfo cellInfo);

    boolean onBeforeSave(CellInfo cellInfo, String value);

    void onValueChanged(CellInfo cellInfo, String value);

    void onPanelOpened(PanelFragment panel);
}
