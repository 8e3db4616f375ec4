/*
 * Base screen that shows one configured table. The table id and data parameters come from the
 * launching intent, the table definition from TableRegistry, and the rows from the subclass's
 * loadData, run on a background task at every resume. When rows arrive, setupAdapter picks an
 * adapter by table type and hands it the rows. Type 1 tables are cross tables whose row and column
 * headers come either from the data or from a range setting saved in SharedPreferences; only they
 * get the four extra menu entries and the setting dialog.
 */
package com.lorvetec.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorvetec.common.R;
import com.lorvetec.common.excel.view.ExcelListener;
import com.lorvetec.common.excel.view.ExcelView;
import com.calvira.dradavo.base.MzTitleBarActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import adjunct3.CellDataBean;
import app.callback2.DebouncedViewClickListener;
import app.form.format.JsonStore;
import app.excel.grid.CellGridAdapter;
import app.excel.grid.HeaderGridAdapter;
import app.excel.grid.ListGridAdapter;
import app.util2.Item;
import app.adjunct.model.ItemCollection;
import app.form.adjunct.DictionaryProvider;
import app.settings.SelectTreeSettingDialog;
import app.table.CrossTable;
import app.table.ListTable;
import app.table.TableBase;
import app.table.TableRegistry;
import app.table.ValueRange;
import dialog.DialogUtils;

public abstract class BaseExcelActivity extends MzTitleBarActivity implements DictionaryProvider, ExcelListener {

    // 表格主视图组件
    private ExcelView excelView;
    // 用于加载当前展示的表格的配置
    private TableBase tableConfig;
    // 用于加载当前展示的表格的数据参数
    private String dataParams;
    // 用于加载当前展示的表格的数据
    private List rowData;
    // 当前表格数据的展示适配器
    private CellGridAdapter adapter;
    // 检尺配置
    private ValueRange jcConfig;
    // 表格的 ID
    private String excelId;
    // 是否改变检尺
    private boolean jcConfigChanged = false;
    // 默认表格页数大小
    private int pageSize = 50;
    // 表格行，头展示
    private List headerList;


    // 检尺设置监听
    private SelectTreeSettingDialog.SettingListener settingListener = new SelectTreeSettingDialog.SettingListener() {
        // Reports no setting as a duplicate.
        @Override
        public boolean isDuplicate(ValueRange setting) {
            return false;
        }

        @Override
        public void onSettingAdded(ValueRange setting) {
            // 保存检尺设置
            saveJcConfig(setting);
            // The flag makes createJcAdapter build headers from this setting instead of from the
            // loaded rows; nothing in this class clears it again.
            jcConfigChanged = true; // 标记发生了改变
            jcConfig = setting;
            // 创建对应的表格
            if (adapter instanceof ListGridAdapter) {
                // Rebuilds only when a cross-table adapter is already shown; otherwise the new
                // setting takes effect the next time setupAdapter runs, for example after the next
                // resume's reload.
                setupAdapter();
            }
        }
    };

    // 点击监听
    private DebouncedViewClickListener menuClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            // The tag is the Item registered in setupMenus, and its order number selects the
            // action below.
            Item item = (Item) v.getTag();
            // 禁用控件，防止多次点击
            v.setEnabled(false);
            // 判定按键类型
            switch (item.getOrder()) {
                case 100000:
                    // 弹出检尺设置窗口
                    showJcDialog();
                    break;
                case 100001:
                    // Orders 100001, 100002 and 100003 pass span 0, 1 and 2 respectively; when the
                    // adapter is not a ListGridAdapter these entries do nothing.
                    if (adapter instanceof ListGridAdapter) {
                        ((ListGridAdapter) adapter).setSpan(0);
                    }
                    break;
                case 100002:
                    if (adapter instanceof ListGridAdapter) {
                        ((ListGridAdapter) adapter).setSpan(1);
                    }
                    break;
                case 100003:
                    if (adapter instanceof ListGridAdapter) {
                        ((ListGridAdapter) adapter).setSpan(2);
                    }
                    break;
            }

            // 取消禁用，可以点击
            v.setEnabled(true);
        }
    };

    protected abstract List loadData(TableBase table, String param);

    protected void initData() {
        Intent intent = getIntent();
        // Returning here leaves tableConfig null, which makes initView show the configuration
        // error and onResume_try skip loading.
        if (intent == null) {
            return;
        }
        // 记录表格 ID
        excelId = intent.getStringExtra("excel_id");
        // 记录表格参数
        dataParams = intent.getStringExtra("dataParams");
        // 加载表格配置，用于解析表格
        tableConfig = TableRegistry.getInstance().getTable(excelId);
        if (tableConfig == null) {
            // 表格不存在
            return;
        }
        // Only type 1 tables load the saved range setting; for other types jcConfig stays null.
        if (tableConfig.getType() == 1) {
            // 加载检尺配置
            jcConfig = loadJcConfig();
        }

        setTitle(tableConfig.getTitle());
    }

    @Override
    protected boolean keycodeBack() {
        return false;
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        // initData runs before setContentView and setupMenus because the menu set and the check in
        // initView both depend on tableConfig.
        super.onCreate_try(savedInstanceState);

        // 初始化数据
        initData();

        setContentView(R.layout.activity_excel);

        // 设置菜单
        setupMenus();

        // 初始化 UI
        initView();
    }

    @Override
    protected void onResume_try() throws Exception {
        super.onResume_try();
        // Reloads on every resume, so returning to this screen refreshes the rows and rebuilds the
        // adapter.
        if (tableConfig != null) {
            // 加载界面数据
            loadDataAsync();
        }
    }


    protected void initView() {
        if (tableConfig == null) {
            showMessage("表格初始化失败：未获取到表格配置文件。");
            return;
        }

        // 表格组件
        excelView = findViewById(R.id.excel_view);
    }

    private void loadDataAsync() {
        AsyncTask task = new AsyncTask() {
            @Override
            protected List doInBackground(Object... objects) {
                // Runs off the main thread, so loadData must not touch views; onPostExecute then
                // hands the result to onLoaded on the main thread.
                return loadData(tableConfig, dataParams);
            }

            @Override
            protected void onPostExecute(Object o) {
                onLoaded((List) o);
            }

            protected void onLoaded(List result) {
                rowData = result;
                setupAdapter();
            }
        };

        task.execute();
    }

    /**
     * Falls back to a default-constructed ValueRange when nothing is stored, when min_jj, max_jj
     * or spacing is zero or less, when codes is empty, or when parsing throws. Codes are stored
     * comma-separated, so "a,b" becomes the list [a, b].
     */
    protected ValueRange loadJcConfig() {
        ValueRange config = new ValueRange();
        try {
            // 加载检尺配置
            String jcConfigString = getSharedPreferences("data", MODE_PRIVATE)
                    .getString("jcSetting", "");
            if (!TextUtils.isEmpty(jcConfigString)) {
                // 检尺配置不为空，解析检尺配置
                JSONObject jcJsonObject = new JSONObject(jcConfigString);
                // 检尺配置的 json 存储格式
                JsonStore jcStore = new JsonStore(jcJsonObject);
                // 最小检尺
                int minDiameter = jcStore.getIntOrDefault("min_jj", 0);
                // 最大检尺
                int maxDiameter = jcStore.getIntOrDefault("max_jj", 0);
                // 间隔
                int step = jcStore.getIntOrDefault("spacing", 0);
                // 代码
                String codeString = jcStore.getStringOrDefault("codes", "");
                if (maxDiameter > 0 && minDiameter > 0 && step > 0 && !TextUtils.isEmpty(codeString)) {
                    ArrayList<String> codes = new ArrayList<>(Arrays.asList(codeString.split(",")));
                    // 创建范围配置
                    config = new ValueRange(minDiameter, maxDiameter, step, codes);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return config;
    }

    public List getHeaderList() {
        return headerList;
    }

    protected void setupMenus() {
        if (tableConfig != null && tableConfig.getType() == 1) {
            List<Item> items = new ArrayList<>();
            items.add(new Item(100000, "检尺设置", menuClickListener));
            items.add(new Item(100001, "加株", menuClickListener));
            items.add(new Item(100002, "减株", menuClickListener));
            items.add(new Item(100003, "输入", menuClickListener));
            addMenus(items);
        }
    }

    private void showMessage(String message) {
        DialogUtils.showMessage(this, message);
    }

    private void showJcDialog() {
        if (tableConfig instanceof CrossTable) {
            CrossTable table = (CrossTable) tableConfig;
            // 获取表头字段的字典
            ItemCollection dictionary = getDictionary(table.getHeaderField().getDictionaryCode(), "");
            SelectTreeSettingDialog dialog = new SelectTreeSettingDialog(this, dictionary, jcConfig);
            dialog.setSettingListener(settingListener);
            dialog.showDialog();
        }
    }

    /**
     * Writes the same four keys that loadJcConfig reads. commit writes synchronously, and false is
     * returned only when building or saving the JSON throws.
     */
    protected boolean saveJcConfig(ValueRange setting) {
        JSONObject jsonObject = new JSONObject();
        try {
            // 存放最小值
            jsonObject.put("min_jj", setting.getStart());
            // 存放最大值
            jsonObject.put("max_jj", setting.getEnd());
            // 存放间隔
            jsonObject.put("spacing", setting.getStep());
            // 存放分类数据，以逗号分隔
            jsonObject.put("codes", setting.join());
            String jcSetting = jsonObject.toString();

            SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
            editor.putString("jcSetting", jcSetting);
            editor.commit();

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();

            return false;
        }
    }

    /**
     * Builds a fresh adapter on each call, binds this activity as formatter and cell listener, and
     * gives it the rows if they have been loaded; a null from createAdapter means an unsupported
     * table type.
     */
    private void setupAdapter() {
        adapter = createAdapter(this);
        if (adapter == null) {
            // 创建表格显示失败
            showMessage("表格配置错误：请检查表格类型配置是否正确。");
            return;
        }

        adapter.setFormatter(this);
        adapter.setCellListener(this);
        if (rowData != null) {
            adapter.cacheRows(rowData);
        }
        excelView.setAdapter(adapter);
    }

    /**
     * For a cross table with rows, returns every second integer from the smallest to the largest
     * value-field reading, as strings: readings 12, 15 and 17 give "12", "14", "16". Values that
     * do not parse count as 0 and so pull the start down to 0. In every other case it falls back
     * to jcConfig's expanded list.
     */
    private List buildRangeItems(List<CellDataBean> list) {
        List result = new ArrayList();
        if (list != null && !list.isEmpty() && tableConfig instanceof CrossTable) {
            CrossTable table = (CrossTable) tableConfig;
            // 检尺值所在的字段
            String field = table.getValueField().getName();
            int minValue = Integer.MAX_VALUE;
            int maxValue = Integer.MIN_VALUE;
            for (CellDataBean item : list) {
                int value = parseIntValue(item, field);
                if (value < minValue) {
                    minValue = value;
                }

                if (value > maxValue) {
                    maxValue = value;
                }
            }

            for (int i = minValue; i <= maxValue; i += 2) {
                result.add(Integer.toString(i));
            }
        } else {
            result = jcConfig.expand();
        }

        return result;
    }

    /**
     * With no rows, returns the configured values, or null when the setting is empty. With rows,
     * returns each distinct header-field value once, in first-seen order, so values A, B, A give
     * [A, B]. A non-cross table has no header field and yields null.
     */
    private List collectDistinctValues(List<CellDataBean> list, ValueRange config) {
        List result = new ArrayList();

        if (list == null || list.isEmpty()) {
            if (config.isEmpty()) {
                return null;
            } else {
                result = config.getValues();
            }

        } else {
            String field = null;
            if (tableConfig instanceof CrossTable) {
                CrossTable table = (CrossTable) tableConfig;
                field = table.getHeaderField().getName();
            }

            if (TextUtils.isEmpty(field)) {
                return null;
            }

            for (CellDataBean item : list) {
                String value = item.getValue(field);
                if (!result.contains(value)) {
                    result.add(value);
                }
            }
        }

        return result;
    }

    /**
     * Used for table types 2 and 3, whose config must be a ListTable for the cast to succeed;
     * pageSize is 50 as initialized.
     */
    protected CellGridAdapter createDefaultAdapter(Context context) {
        ListTable listTable = (ListTable) tableConfig;
        List headers = getHeaderList();
        return new HeaderGridAdapter(context, listTable, pageSize,headers);
    }

    /**
     * Types 2 and 3 share the default adapter and type 1 expects a CrossTable config; any other
     * type returns null, which setupAdapter reports as a configuration error.
     */
    public CellGridAdapter createAdapter(Context context) {
        int type = tableConfig.getType();
        switch (type) {
            case 2:
                return createDefaultAdapter(context);
            case 1:
                return createJcAdapter(context, (CrossTable) tableConfig);
            case 3:
                return createDefaultAdapter(context);
            default:
                return null;
        }
    }

    protected ListGridAdapter createJcAdapter(Context context, CrossTable table) {
        ListGridAdapter adapter = new ListGridAdapter(context, table);
        // A setting saved during this activity's life takes precedence over the data: row headers
        // come from the expanded range and column headers from its value list.
        if (jcConfigChanged) {
            // 最新的检尺
            adapter.setRowHeaders(jcConfig.expand());
            adapter.setColumnHeaders(jcConfig.getValues());
        } else if (rowData != null) {
            List columnHeaders = collectDistinctValues(rowData, jcConfig);
            // When neither the rows nor the saved setting give any columns, the setting dialog
            // opens and the adapter is returned without headers. Saving in that dialog triggers a
            // rebuild through settingListener.
            if (columnHeaders == null || columnHeaders.isEmpty()) {
                // 弹出检尺设置
                showJcDialog();
            } else {
                adapter.setRowHeaders(buildRangeItems(rowData));
                adapter.setColumnHeaders(columnHeaders);
            }
        }

        return adapter;
    }

    /**
     * Parses as a double and truncates toward zero, so "12.7" gives 12 and "-3.9" gives -3; empty
     * or unparseable text gives 0.
     */
    private int parseIntValue(CellDataBean item, String fieldName) {
        int result = 0;
        String valueString = item.getValue(fieldName);
        if (!TextUtils.isEmpty(valueString)) {
            try {
                double value = Double.parseDouble(valueString);
                result = (int) value;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return result;
    }
}
