/*
 * Abstract base for actions that act on a data item within a cell page and report success.
 */
package app.action;

import adjunct3.CellDataBean;
import adjunct3.CellPage;

public abstract class Action {

    private int mode = 0;

    public Action(int mode)
    {
        this.mode=mode;

    }

    public abstract boolean apply(CellDataBean item, CellPage page);


}
