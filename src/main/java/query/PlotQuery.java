package query;

import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;

import java.util.List;

/**
 * The trees of one plot from the user database, handed to a callback.
 */
public class PlotQuery {

    public interface Callback {
        void onResult(List<SubCompartmentPlotTree> list) throws Exception;
    }

    private String plotId;
    private Callback callback;

    public PlotQuery byPlotId(String plotId) {
        this.plotId = plotId;
        return this;
    }

    public PlotQuery setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public List<SubCompartmentPlotTree> load() {
        return DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotID(plotId);
    }

    public void deliver(List<SubCompartmentPlotTree> list) throws Exception {
        callback.onResult(list);
    }
}
