package app.keypad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.draderio.R;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import data.ActionRegistry;
import app.action.CellValueResult;
import app.dialog.panel.InputHistory;

/** Job 10: the history panel lists the stored values of a field; a tap writes the chosen one into the field. */
@RunWith(RobolectricTestRunner.class)
public class HistoryPanelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void tapWritesTheStoredValue() throws Exception {
        InputHistory.getInstance().setDirectory(folder.getRoot().getPath() + File.separator);
        InputHistory.getInstance().addHistory("TREE_SPECIES", "01-杉木");
        InputHistory.getInstance().addHistory("TREE_SPECIES", "02-马尾松");

        CellValueResult input = new CellValueResult("plot.species", null, 0, 1, "SPECIES", "");
        HistoryPanelFragment panel = PanelManager.open(input, "TREE_SPECIES");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        panel.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = panel.getView().findViewById(R.id.gv_history_records_fragment_history);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);

        assertEquals("01-杉木", input.getResult().getCode());
        assertEquals(input, ActionRegistry.getInstance().getCaptured("plot.species"));
    }
}
