package app.level;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import query.ActionQuery;
import app.dictionary.DictionaryStore;
import com.draderio.mapzone.mzlistview_new.ItemBinder;
import cell.CellPosition;
import form.cell.StatefulCell;
import form.cell.TextSourceAdapter;

public class LevelListAdapter extends TextSourceAdapter {

    private DictionaryStore sourceAdapter;
    private List levelValues;
    private String extraValueName;
    private String extraKey;
    private String colKey;
    private List levelNames;
    private String keyName;
    private String extraName;
    private Map itemMap;
    private String levelKey;
    private String rowKey;
    private String extraValue;

    public LevelListAdapter(Context paramContext, LevelOptions paramOptions) {
        super(paramContext);
        throw null;
    }

    /**
     * Column index goes first. lookupField passes the column, then the row.
     */
    private ActionQuery findItem(int paramInt1, int paramInt2) {
        findItemByKey((String) this.levelValues.get(paramInt1));
        return null;
    }

    /**
     * Base 10. Returns 0 for null or non-numeric text, so such values count as not positive.
     */
    private int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value, 10);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void attachHost(ItemBinder.Host host) {
        throw null;
    }

    /**
     * Index 0 is returned as stored. Every other index goes through formatValue.
     */
    @Override
    public String getDefaultText(int paramInt) {
        if (paramInt == 0)
            return (String) this.levelValues.get(0);
        return formatValue((String) this.levelValues.get(paramInt));
    }

    private String formatValue(String paramString) {
        return "";
    }

    /**
     * Null when no factory is registered for the key.
     */
    private ItemFactory findItemByKey(String paramString) {
        return (ItemFactory) this.itemMap.get(paramString);
    }

    public void setLevelNames(List paramList) {
        this.levelNames = paramList;
    }

    public void setLevelValues(List paramList) {
        this.levelValues = paramList;
    }

    @Override
    protected void saveValue(String paramString1, String paramString2, ActionQuery paramLayer, CellPosition paramPosition) {
        if (paramString1.equalsIgnoreCase(this.levelKey) && parseIntSafe(paramString2) <= 0 && createLevelItem(paramPosition) != null) ;
    }

    public List getLevelValues() {
        return this.levelValues;
    }

    /**
     * levelValues is indexed by column and levelNames by row. The extra key and name are added
     * only when they are non-empty.
     */
    @Override
    public ActionQuery findField(CellPosition paramIntPair) {
        int row = paramIntPair.getRow();
        int column = paramIntPair.getColumn();
        String key = (String) this.levelValues.get(column);
        String value = (String) this.levelNames.get(row);
        ActionQuery layer = new ActionQuery(this.keyName);
        layer.put(this.rowKey, key);
        layer.put(this.colKey, value);
        if (!TextUtils.isEmpty(this.extraKey))
            layer.put(this.extraKey, this.extraValue);
        if (!TextUtils.isEmpty(this.extraName))
            layer.put(this.extraName, this.extraValueName);
        throw null;
    }

    @Override
    public ActionQuery lookupField(CellPosition paramIntPair) {
        return findItem(paramIntPair.getColumn(), paramIntPair.getRow());
    }

    public void setListener(BasePanel paramMzListAdapter) {
    }

    @Override
    public StatefulCell resolveItem(StatefulCell attributes) {
        return null;
    }

    /**
     * Column 0 shows the row's level name. Other columns use the base text.
     */
    @Override
    public String formatText(CellPosition paramIntPair) {
        String str;
        if (paramIntPair.getColumn() == 0) {
            str = (String) this.levelNames.get(paramIntPair.getRow());
        } else {
            str = super.formatText(paramIntPair);
        }
        return str;
    }

    @Override
    public String getText(CellPosition paramIntPair) {
        if (paramIntPair.getColumn() == 0) {
            return (String) this.levelNames.get(paramIntPair.getRow());
        }
        return super.getText(paramIntPair);
    }

    public ActionQuery createLevelItem(CellPosition cellPosition) {
        findItemByKey((String) this.levelValues.get(cellPosition.getColumn()));
        return null;
    }

    private abstract static class ItemFactory {

        public abstract ActionQuery createItem(String text);

        public abstract ActionQuery createDefaultItem(String text);
    }
}
