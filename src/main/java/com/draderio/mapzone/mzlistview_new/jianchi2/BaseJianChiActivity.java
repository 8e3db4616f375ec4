/*
 * Runs a tally screen with a single content fragment. initData takes the table, column and filter
 * names from the subclass's buildSettings and loads saved JcConfig settings under getSettingsKey.
 * initView then places one ClickFeedbackFragment, built from that data, into the frame layout.
 * Title-bar buttons either set the fragment's click mode and restyle themselves, or open the
 * settings dialog. The dialog's callbacks delete the chosen codes from the table, or save new
 * settings into the fragment.
 */
package com.draderio.mapzone.mzlistview_new.jianchi2;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.draderio.R;
import com.calvira.dradavo.base.MzTitleBarActivity;

import app.callback2.DebouncedViewClickListener;
import app.dialog.TreeCodeSettingDialog;
import app.dictionary.DictionaryStore;
import app.level.JcConfig;
import app.titlebar.ClickFeedbackFragment;
import app.titlebar.ConfigBase;
import data.ActionRegistry;
import com.dradavo.mzsurvey.base.db.DBManager;

import java.util.List;

/**
 * 单Tab样式的检尺调查
 */
public abstract class BaseJianChiActivity extends MzTitleBarActivity {

    /**
     * Copied from the ConfigBase in initData; all four go into the DELETE built in the settings
     * dialog.
     */
    private String tableName;
    private String idColumn;
    private String filterColumn;
    private String filterValue;

    /**
     * Key for loading settings in initData and saving them when the dialog saves a config.
     */
    protected abstract String getSettingsKey();

    private Vibrator vibrator;
    /**
     * The only content fragment; it stays null until initView creates it.
     */
    private ClickFeedbackFragment currentFragment;
    private JcConfig settings;
    private ConfigBase tableConfig;

    @Override
    protected boolean keycodeBack() {
        return false;
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setContentView(R.layout.activity_bzdjian_chi_single_tab);
        // initData must run first, because initView and createFragment read tableName, tableConfig
        // and settings.
        initData();
        initView();
    }

    @Override
    protected void onResume_try() {
        // Checked on every resume, so the dialog keeps reopening until a valid config is saved.
        if (this.settings == null || this.settings.isInvalid()) {
            this.showDeleteDialog();
        }
    }

    private void initData() {
        tableConfig = this.buildSettings();
        tableName = tableConfig.tableName;
        idColumn = tableConfig.speciesField;
        filterColumn = tableConfig.filterField;
        filterValue = tableConfig.filterValue;
        settings = JcConfig.load(getSettingsKey());
    }

    private void initTitle() {
        ActionRegistry.getInstance().record(this.tableName);
    }

    private void initView() {
        this.initTitle();
        this.addMenuButtons();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Runs before the fragment is created, so it only styles the menu.
        this.selectMode(0);
        this.currentFragment = this.createFragment();
        if (null != this.currentFragment) {
            // commitAllowingStateLoss still commits after the state is saved, but the replace may
            // be lost if the activity is restored.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_mei_mu_jian_chi_frame_layout, this.currentFragment)
                    .commitAllowingStateLoss();
        }
    }

    public abstract ConfigBase buildSettings();

    /**
     * Passes the whole table config, with no per-tab type, together with the current settings.
     */
    private ClickFeedbackFragment createFragment() {
        ClickFeedbackFragment fragment = new ClickFeedbackFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("jcConfig", tableConfig);
        arguments.putSerializable("jcSettings", settings);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The labels also serve as keys in onMenuClick and selectMode, so renaming one here requires
     * the same change there.
     */
    protected void addMenuButtons() {
        addMenuButton("减株", menuClickListener);
        addMenuButton("加株", menuClickListener);
        addMenuButton("输入", menuClickListener);
        addMenuButton("检尺设置", menuClickListener);
    }

    /**
     * Gives an unselected mode button the plain style (white, size 14); it does nothing when no
     * view has that text.
     */
    private void resetMenuStyle(String menuText) {
        TextView menuView = (TextView) getMenuView(menuText);
        if (null != menuView) {
            menuView.setTextColor(Color.WHITE);
            menuView.setTextSize(14);
        }
    }

    /**
     * Marks the active mode button with green text at size 16.
     */
    private void highlightMenu(String menuText) {
        TextView menuView = (TextView) getMenuView(menuText);
        if (null != menuView) {
            menuView.setTextColor(Color.GREEN);
            menuView.setTextSize(16);
        }
    }

    /**
     * Any exception from onMenuClick is printed here and does not propagate.
     */
    private DebouncedViewClickListener menuClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            try {
                onMenuClick(((TextView) v));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The base version records the table name and returns null; because it is protected, a
     * subclass can replace it.
     */
    protected DictionaryStore queryRecords(String tableName, String filterColumn) {
        ActionRegistry.getInstance().record(tableName);
        return null;
    }

    protected void onMenuClick(TextView menuView) {
        this.vibrator.vibrate(40);

        // Dispatches on the displayed label after a 40 ms vibration; any unlisted label does
        // nothing more.
        switch (menuView.getText().toString()) {
            case "加株":
                this.selectMode(0);
                break;
            case "输入":
                this.selectMode(2);
                break;
            case "减株":
                this.selectMode(1);
                break;
            case "检尺设置":
                this.showDeleteDialog();
                break;
        }
    }

    /**
     * Mode 0 goes with "加株", 1 with "减株" and 2 with "输入". All three buttons are reset first, so
     * any other value leaves none highlighted.
     */
    protected void selectMode(int mode) {
        if (null != this.currentFragment) {
            this.currentFragment.setClickMode(mode);
        }
        resetMenuStyle("输入");
        resetMenuStyle("加株");
        resetMenuStyle("减株");
        switch (mode) {
            case 0:
                this.highlightMenu("加株");
                break;
            case 2:
                this.highlightMenu("输入");
                break;
            case 1:
                this.highlightMenu("减株");
                break;
        }
    }

    public void showDeleteDialog() {
        // The dialog's source codes are looked up by the id column.
        final DictionaryStore sourceStore = this.queryRecords(this.tableName, this.idColumn);
        TreeCodeSettingDialog treeCodeSettingDialog = new TreeCodeSettingDialog(this, sourceStore, this.settings);
        treeCodeSettingDialog.setCallback(new TreeCodeSettingDialog.SettingCallback() {
            @Override
            public void onCodesChanged(List selectedCodes) {
                if (selectedCodes != null && selectedCodes.size() > 0) {
                    StringBuilder ids = new StringBuilder();
                    for (String code : (List<String>) selectedCodes) {
                        ids.append(",").append(code);
                    }
                    // The size check above guarantees a leading comma to strip. For example, codes
                    // ["12","15"] build ",12,15", which becomes "12,15".
                    String idValues = ids.toString().substring(1);
                    // Deletes only rows that match the filter value and have one of the chosen
                    // ids; the table is recorded and committed with ActionRegistry first.
                    String deleteString = "DELETE FROM " + tableName + " WHERE " + filterColumn + "='" + filterValue + "' AND " + idColumn + " in (" + idValues + ")";
                    ActionRegistry.getInstance().record(tableName);
                    ActionRegistry.getInstance().commit();
                    DBManager.getInstance().userDataBase().execSQL(deleteString);
                }
            }

            @Override
            public void onConfigSaved(JcConfig config) {
                config.save(getSettingsKey());
                // Replacing the field means later dialogs and resumes check the new config.
                settings = config;
                if (currentFragment != null) {
                    // Updating the arguments keeps the bundle in step with the new config;
                    // setSettings and refresh apply it to the live fragment.
                    currentFragment.getArguments().putSerializable("jcSettings", config);
                    currentFragment.setSettings(config);
                    currentFragment.refresh();
                }
            }
        });
        treeCodeSettingDialog.show();
    }

}
