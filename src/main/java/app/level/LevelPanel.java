/*
 * A grid panel joining GridCellAdapter, which creates the cells, with LevelListAdapter, which
 * supplies the data. applyConfig turns a JcConfig into row labels from the numeric range and into
 * column keys from the split list with a header label in front. It then sets the row and column
 * counts on the data source. The content width grows with the column count and is capped at the
 * screen width. The overridden setters keep typed references to both adapters.
 */
package app.level;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

import data.ActionRegistry;
import app.action.CellValueResult;
import cell.CellFactoryBase;
import cell.CountCallback;
import form.cell.FormListAdapter;
import form.cell.TextSourceAdapter;
import app.titlebar.ConfigBase;
import com.evvinor.basic.view.list.BasePanel;

/**
 * 径阶管理面板组件
 */
public class LevelPanel extends FormListAdapter {

    private GridCellAdapter cellAdapter;
    private LevelListAdapter levelAdapter;

    /**
     * 构造函数
     * <p>
     * 初始化径阶面板，创建径阶列表适配器和网格列适配器。
     * </p>
     *
     * @param context 上下文对象
     * @param options 径阶选项
     */
    public LevelPanel(Context context, ConfigBase options) {
        super(context,
                new GridCellAdapter(context),
                new LevelListAdapter(context, options));
        try {
            float density = context.getResources().getDisplayMetrics().density;
            // The first column is 60 dp wide. For example, density 2.0 gives 120 px.
            int width = (int) (density * 60.0F);
            this.cellAdapter.setColumnWidth(0, width);
            // Exceptions in this block are printed and leave the panel without its column width or
            // cell options.
            CellValueResult manager = createEditor(options);
            this.cellAdapter.bindSource(manager);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Includes end only when the steps land on it. For example, 6..12 step 2 gives
     * "6","8","10","12". start > end gives an empty list. applyConfig only calls this with a
     * positive step.
     */
    private List buildRange(int start, int end, int step) {
        ArrayList values = new ArrayList();
        StringBuilder builder = new StringBuilder();
        int i = start;
        while (i <= end) {
            builder.append(Integer.toString(i));
            values.add(builder.toString());
            builder.delete(0, builder.length());
            i += step;
        }
        return values;
    }

    /** The options of every count cell: they hold the count field. */
    private CellValueResult createEditor(ConfigBase options) {
        ActionRegistry.getInstance();
        // Both the first and the fifth argument take the count field name.
        return new CellValueResult(options.countField, null, 0, 0, options.countField, null);
    }

    private int widthFor(int columnCount) {
        columnCount = Math.max(0, columnCount);
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        int optimalWidth = 0;

        // 计算期望宽度
        if (columnCount > 0) {
            optimalWidth += 60;
        }
        // 60 dp for the first column plus 160 dp for each further one. For example, 4 columns at
        // density 2 give (60+480)*2 = 1080 px, then capped at the screen width.
        optimalWidth += (columnCount - 1) * 160;

        // 根据密度计算实际像素宽度
        float density = displayMetrics.density;
        float actualWidth = density * optimalWidth;

        // 选择屏幕宽度和计算宽度中的较小值
        actualWidth = Math.min((float) displayMetrics.widthPixels, actualWidth);
        return (int) actualWidth;
    }

    private List splitLevels(String levelList) {
        ArrayList levels = new ArrayList();
        // split drops trailing empty parts and does not trim. For example, "a, b," gives "a" and "
        // b".
        String[] parts = levelList.split(",");
        int partCount = parts.length;
        for (int j = 0; j < partCount; j++) {
            levels.add(parts[j]);
        }
        return levels;
    }

    @Override
    public void setChangeListener(CountCallback callback) {
        // The width is applied only when the level adapter is already set. The listener is stored
        // either way.
        if (this.levelAdapter != null)
            callback.setContentWidth(widthFor(this.levelAdapter.getLevelValues().size()));
        super.setChangeListener(callback);
    }

    public void applyLevels(List levelNames, List levelValues) {
        initSelectedDrawable();
        setLevelNames(levelNames);
        // The column count used for the width is read after the header label has been inserted
        // into this same list.
        setLevelValuesWithHeader(levelValues);
        if (this.changeListener != null)
            this.changeListener.setContentWidth(widthFor(levelValues.size()));
    }

    public void setLevelNames(List levelNames) {
        levelAdapter.setLevelNames(levelNames);
        dataSource.setRowCount(levelNames.size());
    }

    public void applyConfig(JcConfig config) {
        if (config.isInvalid())
            return;
        applyLevels(buildRange(config.getStart(), config.getEnd(), config.getStep()),
                splitLevels(config.getLevelList()));
    }

    public void setListener(BasePanel panel) {
        levelAdapter.setListener(panel);
    }

    public void setLevelValuesWithHeader(List levelValues) {
        // The header label is inserted into the given list itself, so it must not already hold
        // one. applyConfig always passes a fresh list.
        levelValues.add(0, "径阶");
        levelAdapter.setLevelValues(levelValues);
        int columnCount = levelValues.size();
        dataSource.setColumnCount(columnCount);
    }

    @Override
    public void setDataSource(CellFactoryBase source) {
        // The data source must be a GridCellAdapter, or the cast throws.
        cellAdapter = ((GridCellAdapter) source);
        super.setDataSource(source);
    }

    @Override
    public void setDataHandler(TextSourceAdapter adapter) {
        // The handler must be a LevelListAdapter, or the cast throws.
        levelAdapter = ((LevelListAdapter) adapter);
        super.setDataHandler(adapter);
    }
}
