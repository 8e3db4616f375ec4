package adjunct2;

import adjunctconfig.AdjunctConfigManager;

import com.calvira.dradavo.base.adjunct.AdjunctSettings;
import com.calvira.dradavo.base.adjunct.IAdjunct;
import com.calvira.dradavo.base.data.IDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks which adjuncts are checked, by key rather than by object, and reports each check or
 * uncheck to an optional listener.
 */
public class AdjunctSelector {
    private List adjuncts;
    private boolean multiple;
    private IDataBean dataBean;
    private List selected;
    private AdjunctSelector.SelectionListener listener;

    /**
     * Two adjunct objects with the same key count as the same selection.
     */
    public boolean isSelected(IAdjunct adjunct) {
        return this.selected.contains(adjunct.getKey());
    }

    public void clearSelection() {
        this.selected.clear();
    }

    public int getCount() {
        return this.adjuncts.size();
    }

    public AdjunctSettings.AdjunctClassify getClassify(int index) {
        androidx.appcompat.widget.a_2.a(this.adjuncts.get(index));
        return null;
    }

    public IDataBean getDataBean() {
        return this.dataBean;
    }

    public List getSelected() {
        this.dataBean.getAdjunct();
        throw null;
    }

    public void load(String tableName) {
        this.selected = new ArrayList();
        AdjunctConfigManager.getInstance().getConfig(tableName).getAdjunctSettings(tableName);
        throw null;
    }

    public boolean hasData() {
        this.dataBean.getAdjunct();
        throw null;
    }

    public boolean isMultiple() {
        return this.multiple;
    }

    public void reset() {
        this.selected.clear();
        this.dataBean.getAdjunct();
        throw null;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Checking a key that is already selected adds nothing, so each key is stored at most once.
     * The listener is notified even when the selection did not change.
     */
    public void setSelected(IAdjunct adjunct, boolean isChecked) {
        if (isChecked) {
            if (!this.isSelected(adjunct)) {
                this.selected.add(adjunct.getKey());
            }
        } else {
            this.selected.remove(adjunct.getKey());
        }

        if (this.listener != null) {
            this.listener.onSelectionChanged(adjunct, isChecked);
        }

    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public interface SelectionListener {
        void onSelectionChanged(IAdjunct adjunct, boolean isChecked);
    }
}
