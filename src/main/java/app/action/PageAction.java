/*
 * Sets one cell on a page to a fixed state. apply asks the page's provider for the cell under the
 * stored key and sets it, and returns false without changing anything when no cell matches.
 */
package app.action;

import adjunct3.Cell;
import adjunct3.CellDataBean;
import adjunct3.CellPage;

public class PageAction extends Action {
    private int pageValue;
    private String pageKey;

    public PageAction(String configId, int pageValue)
    {
        super(0);
        this.pageKey = configId;
        this.pageValue = pageValue;
    }


    @Override
    public boolean apply(CellDataBean item, CellPage page) {

       Cell cell= page.findCellFromProvider(this.pageKey);


        if (cell != null) {
            cell.setState(pageValue);
            return true;
        }

        return false;
    }

    public String getPageKey() {
        return pageKey;
    }

    public int getPageValue() {
        return pageValue;
    }
}
