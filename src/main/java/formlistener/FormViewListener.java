package formlistener;

import android.view.View;

import app.text.PanelFragment;
import formmodel.Cell;
import formmodel.CellInfo;
import formmodel.CellModel;

/**
 * What the host of a grid form hears about its cells: views made, labels tapped, values changed,
 * panels shown; the intercept methods return true to take a click or a step over.
 */
public interface FormViewListener {

    void onPanelShown(PanelFragment panel);

    void onValueCellChanged(CellInfo cellmodel);

    boolean interceptNextCell(CellInfo cell, String nextRuleControl);

    void onCellContentChanged(Cell cellModel, String content);

    boolean interceptValueCellClick(CellInfo cell);

    void onLabelClick(CellModel cellModel, View cellView);

    void onCellViewCreated(Cell cell, View cellView);

    /** Asked before a value is written; true refuses it. */
    default boolean onBeforeChange(CellInfo cell, String value) {
        return false;
    }

    /** A read-only cell was tapped. */
    default void onCellNotEditable(CellInfo cell) {
    }
}
