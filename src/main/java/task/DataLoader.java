package task;

import android.os.Handler;
import android.os.Looper;

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;

import java.util.List;

import query.PlotQuery;

/**
 * Runs a query on a worker thread and delivers its result on the main thread.
 */
public class DataLoader {

    public void execute(final PlotQuery query) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final List<SubCompartmentPlotTree> list = query.load();
            main.post(() -> {
                try {
                    query.deliver(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }).start();
    }
}
