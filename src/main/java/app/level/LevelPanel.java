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
        // Column 0 is fixed at 60 dp, which is 120 px at density 2.0. A failure here is only
        // logged, so the panel still gets built.
        super(context,
                new GridCellAdapter(context),
                new LevelListAdapter(context, options));
        try {
            float density = context.getResources().getDisplayMetrics().density;
            int width = (int) (density * 60.0F);
            this.cellAdapter.setColumnWidth(0, width);
            CellValueResult manager = createEditor(options);
            this.cellAdapter.bindSource(manager);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Inclusive range. 6, 12, 2 gives "6","8","10","12". The step must be positive or the loop
     * never ends; applyConfig checks this through isInvalid.
     */
    private List buildRange(int paramInt1, int paramInt2, int paramInt3) {
        ArrayList localArrayList = new ArrayList();
        StringBuilder localStringBuilder = new StringBuilder();
        int i = paramInt1;
        while (i <= paramInt2) {
            localStringBuilder.append(Integer.toString(i));
            localArrayList.add(localStringBuilder.toString());
            localStringBuilder.delete(0, localStringBuilder.length());
            i += paramInt3;
        }
        return localArrayList;
    }

    /** The options of every count cell: they hold the count field. */
    private CellValueResult createEditor(ConfigBase paramOptions) {
        ActionRegistry.getInstance();
        return new CellValueResult(paramOptions.countField, null, 0, 0, paramOptions.countField, null);
    }

    /**
     * The count includes the header column. There are 60 dp for the first column and 160 dp for
     * each other one, capped at the screen width. For example, 4 columns at density 2.0 give
     * (60+3*160)*2 = 1080 px.
     */
    private int widthFor(int paramInt) {
        paramInt = Math.max(0, paramInt);
        DisplayMetrics localDisplayMetrics = this.context.getResources().getDisplayMetrics();
        int optimalWidth = 0;

        // 计算期望宽度
        if (paramInt > 0) {
            optimalWidth += 60;
        }
        optimalWidth += (paramInt - 1) * 160;

        // 根据密度计算实际像素宽度
        float density = localDisplayMetrics.density;
        float actualWidth = density * optimalWidth;

        // 选择屏幕宽度和计算宽度中的较小值
        actualWidth = Math.min((float) localDisplayMetrics.widthPixels, actualWidth);
        int finalWidth = (int) actualWidth;
        return finalWidth;
    }

    /**
     * String.split drops trailing empty entries, so "a,b," gives [a, b].
     */
    private List splitLevels(String paramString) {
        ArrayList localArrayList = new ArrayList();
        String[] arrayOfString = paramString.split(",");
        int i = arrayOfString.length;
        for (int j = 0; j < i; j++) {
            localArrayList.add(arrayOfString[j]);
        }
        return localArrayList;
    }

    /**
     * Reports the current width before the callback is registered with the base class.
     */
    @Override
    public void setChangeListener(CountCallback paramChangeCallback) {
        if (this.levelAdapter != null)
            paramChangeCallback.setContentWidth(widthFor(this.levelAdapter.getLevelValues().size()));
        super.setChangeListener(paramChangeCallback);
    }

    public void applyLevels(List paramList1, List paramList2) {
        initSelectedDrawable();
        setLevelNames(paramList1);
        setLevelValuesWithHeader(paramList2);
        if (this.changeListener != null)
            this.changeListener.setContentWidth(widthFor(paramList2.size()));
    }

    public void setLevelNames(List paramList) {
        levelAdapter.setLevelNames(paramList);
        dataSource.setRowCount(paramList.size());
    }

    public void applyConfig(JcConfig paramJcConfig) {
        if (paramJcConfig.isInvalid())
            return;
        // The generated range becomes the rows and the split list becomes the columns.
        applyLevels(buildRange(paramJcConfig.getStart(), paramJcConfig.getEnd(), paramJcConfig.getStep()),
                splitLevels(paramJcConfig.getLevelList()));
    }

    public void setListener(BasePanel paramMzListAdapter) {
        levelAdapter.setListener(paramMzListAdapter);
    }

    /**
     * Inserts the header into the caller's list, so the list must be mutable. The column count
     * includes the header.
     */
    public void setLevelValuesWithHeader(List paramList) {
        paramList.add(0, "径阶");
        levelAdapter.setLevelValues(paramList);
        int i = paramList.size();
        dataSource.setColumnCount(i);
    }

    @Override
    public void setDataSource(CellFactoryBase paramDataSource) {
        // These overrides keep typed references to the adapters handed to the base class.
        cellAdapter = ((GridCellAdapter) paramDataSource);
        super.setDataSource(paramDataSource);
    }

    @Override
    public void setDataHandler(TextSourceAdapter paramDataAdapter) {
        levelAdapter = ((LevelListAdapter) paramDataAdapter);
        super.setDataHandler(paramDataAdapter);
    }
}
