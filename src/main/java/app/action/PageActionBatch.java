/*
 * Applies a list of PageAction entries to one page in order, each setting the state of the cell
 * its key finds. apply returns true if at least one cell was found, and false for a null or empty
 * list.
 */
package app.action;

import java.util.List;

import adjunct3.Cell;
import adjunct3.CellDataBean;
import adjunct3.CellPage;

public class PageActionBatch extends Action {
    List actions;

    public PageActionBatch(List actions)
    {
        super(0);
        this.actions = actions;
    }


    @Override
    public boolean apply(CellDataBean item, CellPage page) {
        boolean result = false;
        if (actions != null) {
            for (Object obj:actions) {
                // Each element must be a PageAction; any other type fails the cast with a
                // ClassCastException.
                PageAction pa = (PageAction) obj;

                Cell cell= page.findCellFromProvider(pa.getPageKey());

                if (cell != null) {
                    cell.setState(pa.getPageValue());
                    result = true;
                }
            }
        }
        return result;
    }
}
