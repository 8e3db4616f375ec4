/*
 * Tracks which of a record's adjuncts are checked by storing their keys, while the rows of the
 * list come from the table's adjunct settings. load fetches the table's processor through
 * AdjunctManager and takes the record and the settings' classifies from it. The selection methods
 * then work on the keys of the adjuncts in the record's adjunct marker. load must run first,
 * because it creates the selected list that isSelected, clearSelection, reset and setSelected use.
 * setSelected reports each call to the optional listener.
 */
package adjunct2;

import adjunct.AdjunctManager;

import com.calvira.dradavo.base.adjunct.AdjunctProcessor;

import com.calvira.dradavo.base.adjunct.AdjunctMarker;
import com.calvira.dradavo.base.adjunct.AdjunctSettings;
import com.calvira.dradavo.base.adjunct.IAdjunct;
import com.calvira.dradavo.base.data.IDataBean;

import java.util.ArrayList;
import java.util.List;

public class AdjunctSelector {
    /**
     * Rows of the list, which are the classifies of the table's settings. It is empty when the
     * processor or settings are missing, and it is separate from the record's adjuncts that the
     * selection covers.
     */
    private List adjuncts;
    private boolean multiple;
    private IDataBean dataBean;
    /**
     * Keys of the checked adjuncts, not the adjuncts themselves; it is null until load runs.
     */
    private List selected;
    private AdjunctSelector.SelectionListener listener;

    public boolean isSelected(IAdjunct adjunct) {
        // Matching is by key, so two adjunct objects with equal keys count as the same selection.
        return this.selected.contains(adjunct.getKey());
    }

    public void clearSelection() {
        this.selected.clear();
    }

    public int getCount() {
        return this.adjuncts.size();
    }

    public AdjunctSettings.AdjunctClassify getClassify(int index) {
        // index ranges over 0 to getCount() - 1 of the classify rows, not over the record's
        // adjuncts.
        return (AdjunctSettings.AdjunctClassify) this.adjuncts.get(index);
    }

    public IDataBean getDataBean() {
        return this.dataBean;
    }

    /**
     * The record's adjuncts whose keys are checked.
     */
    public List getSelected() {
        // The result keeps the record's order, not the order in which keys were checked.
        List result = new ArrayList();
        for (Object o : getAdjuncts()) {
            if (isSelected((IAdjunct) o)) {
                result.add(o);
            }
        }
        return result;
    }

    /**
     * The table's processor gives the record (set by the form cell before this screen opens) and
     * the table's settings, whose classes are the rows of the list.
     */
    public void load(String tableName) {
        // Both lists are replaced before the lookup, so a failed lookup leaves no rows and no
        // selection. dataBean is only replaced when a processor is found, so otherwise it keeps
        // the record it held before.
        this.selected = new ArrayList();
        this.adjuncts = new ArrayList();
        AdjunctProcessor processor = AdjunctManager.getInstance().getProcessor(tableName);
        if (processor != null) {
            AdjunctSettings settings = processor.getAdjunctSettings(tableName);
            this.dataBean = processor.getData();
            if (settings != null) {
                this.adjuncts = settings.getClassifies();
            }
        }
    }

    /**
     * True when every adjunct of the record is checked (the select-all box follows it).
     */
    public boolean hasData() {
        List all = getAdjuncts();
        // An empty record gives false, so the select-all box stays unchecked when there is nothing
        // to check. Example: 3 adjuncts with all 3 keys selected gives true, and 2 selected gives
        // false.
        return !all.isEmpty() && getSelected().size() == all.size();
    }

    private List getAdjuncts() {
        // With no record or no marker this returns a fresh empty list rather than null, so callers
        // can iterate it directly.
        AdjunctMarker marker = this.dataBean == null ? null : this.dataBean.getAdjunct();
        return marker == null ? new ArrayList() : marker.getAdjuncts();
    }

    public boolean isMultiple() {
        return this.multiple;
    }

    /**
     * Checks every adjunct of the record.
     */
    public void reset() {
        // Clearing first drops keys of adjuncts that are no longer on the record.
        this.selected.clear();
        for (Object o : getAdjuncts()) {
            this.selected.add(((IAdjunct) o).getKey());
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setSelected(IAdjunct adjunct, boolean isChecked) {
        if (isChecked) {
            // This guard keeps each key at most once, so the single remove on uncheck is enough.
            if (!this.isSelected(adjunct)) {
                this.selected.add(adjunct.getKey());
            }
        } else {
            this.selected.remove(adjunct.getKey());
        }

        // The listener is called even when nothing changed, for example when an already checked
        // adjunct is checked again.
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
