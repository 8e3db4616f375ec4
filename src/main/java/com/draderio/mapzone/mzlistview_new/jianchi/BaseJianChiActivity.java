/*
 * Runs a tabbed tally screen. initData takes the table, column and filter names from the
 * subclass's buildSettings and loads saved JcConfig settings under getSettingsKey. initView then
 * builds one JianchiFragment per tab item and places them in a ViewPager linked to a TabLayout.
 * Title-bar buttons either switch the current fragment between modes 0, 1 and 2 (restyling the
 * buttons to match) or open the settings dialog. The dialog's callbacks delete the chosen codes
 * from the table, or save new settings and push them to every tab fragment.
 */
package com.draderio.mapzone.mzlistview_new.jianchi;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.draderio.R;
import com.calvira.dradavo.base.MzTitleBarActivity;

import app.callback2.DebouncedViewClickListener;
import app.callback2.TabSelectionListener;
import app.dialog.TreeCodeSettingDialog;
import app.dictionary.DictionaryStore;
import app.level.JcConfig;
import app.level.JianchiFragment;
import app.titlebar.ConfigBase;
import app.util3.AppSettings;
import data.ActionRegistry;
import dialog.DialogUtils;
import com.dradavo.mzsurvey.base.db.DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply buildSettings and getSettingsKey; the rest of the screen is driven from those
 * two.
 */
public abstract class BaseJianChiActivity extends MzTitleBarActivity {

    /**
     * Copied from the ConfigBase in initData; tableName, filterColumn, filterValue and idColumn
     * make up the DELETE run from the settings dialog.
     */
    private String tableName;
    private String idColumn;
    /**
     * Column passed to queryRecords when the tab items are loaded.
     */
    private String queryType;
    private String filterColumn;

    /**
     * Key under which JcConfig settings are loaded in initData and saved when the dialog saves a
     * config.
     */
    protected abstract String getSettingsKey();

    private String filterValue;

    private Vibrator vibrator;
    /**
     * Set only by switchTab, so it stays null until a tab is selected; selectMode skips the
     * fragment while it is null.
     */
    private JianchiFragment currentFragment;
    /**
     * Holds one fragment per entry of tabItems, in the same order, so a tab position indexes both
     * lists.
     */
    private ArrayList tabFragments;
    private List tabItems;

    /**
     * The same object is handed to every tab fragment; it is replaced when the dialog saves a
     * config.
     */
    private JcConfig settings;
    private ConfigBase tableConfig;

    @Override
    protected boolean keycodeBack() {
        return false;
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setContentView(R.layout.activity_bzdjian_chi);
        // initData must run first, because initView reads tableName, tableConfig and settings.
        initData();
        initView();
    }

    @Override
    protected void onResume_try() throws Exception {
        super.onResume_try();
        // Checked on every resume, so the dialog reopens each time until a valid config has been
        // saved.
        if (this.settings == null || this.settings.isInvalid()) {
            this.showDeleteDialog();
        }
    }

    private void initData() {
        tableConfig = this.buildSettings();
        tableName = tableConfig.tableName;
        idColumn = tableConfig.speciesField;
        queryType = tableConfig.typeField;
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
        // Runs before any fragment exists, so it only sets the menu styles, highlighting "加株".
        this.selectMode(0);
        TabLayout tlContent = (TabLayout) findViewById(R.id.tl_content_bzdjc_activity);
        ViewPager svContent = (ViewPager) findViewById(R.id.vp_content_bzdjc_activity);
        this.tabItems = this.loadTabItems();

        // With no tab items the screen shows only this message, and no pager or tab listener is
        // set up.
        if (this.tabItems.size() <= 0) {
            DialogUtils.showMessage(this, AppSettings.getInstance().getProjectName(), "调查类型 挂接的字典为空，无法进行检尺调查");
            return;
        }
        //如果一行则不显示
        if (this.tabItems.size() > 1) {
            // The tab strip and its split line are made visible only for two or more tabs; with
            // one tab they keep the layout's setting.
            findViewById(R.id.tl_content_bzdjc_activity).setVisibility(View.VISIBLE);
            findViewById(R.id.split_line_content_bzdjc_activity).setVisibility(View.VISIBLE);
        }

        this.tabFragments = this.buildFragmentList(this.tabItems);

        // The adapter returns the prebuilt fragments rather than creating new ones, and each page
        // title comes from TabItem.toString, which is the title.
        svContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return (Fragment) tabFragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return ((TabItem) tabItems.get(position)).toString();
            }
        });

        tlContent.addOnTabSelectedListener(new TabSelectionListener() {

            @Override
            public void onTabSelected_try(TabLayout.Tab tab) {
                switchTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected_try(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected_try(TabLayout.Tab tab) {
            }
        });
        // This links tab clicks and page swipes; the listener added above keeps currentFragment in
        // step with the selected tab.
        tlContent.setupWithViewPager(svContent);
    }

    /**
     * Each fragment receives its own config from tableConfig.withType(item.code), while all
     * fragments share the one settings object.
     */
    private ArrayList buildFragmentList(List tabItems) {
        ArrayList fragments = new ArrayList();
        // one tally per tab: the tab's code picks its records
        for (TabItem item : (List<TabItem>) tabItems) {
            JianchiFragment fragment = new JianchiFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("jcConfig", tableConfig.withType(item.code));
            arguments.putSerializable("jcSettings", settings);
            fragment.setArguments(arguments);
            fragments.add(fragment);
        }
        return fragments;
    }

    private void switchTab(int position) {
        JianchiFragment preFragment = this.currentFragment;
        this.currentFragment = (JianchiFragment) tabFragments.get(position);
        // Runs after currentFragment is replaced, so every tab switch puts the new fragment into
        // mode 0 ("加株").
        this.selectMode(0);

        // On the first selection there is no previous fragment, so nothing is refreshed. Later
        // switches push the current settings and reload the list, which picks up settings saved
        // while another tab was shown.
        if (null != preFragment) {
            currentFragment.setSettings(this.settings);
            currentFragment.refreshList();
        }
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
     * code is passed to tableConfig.withType for the tab's fragment; title is the tab text.
     */
    public static class TabItem {
        /**
         * 代码
         */
        private String code;
        /**
         * 名称
         */
        private String title;


        public TabItem(String code, String title) {
            this.code = code;
            this.title = title;
        }

        @Override
        public String toString() {
            return title;
        }
    }

    /**
     * Gives an unselected mode button the plain style (white, size 14); it does nothing when the
     * title bar has no view with that text.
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
     * Built by a field initializer at construction, so it exists before onCreate_try calls
     * addMenuButtons. The cast assumes each menu view is a TextView.
     */
    private DebouncedViewClickListener menuClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            onMenuClick(((TextView) v));
        }
    };

    /**
     * The base version records the table name with ActionRegistry and returns null; because it is
     * protected, a subclass can replace it.
     */
    protected DictionaryStore queryRecords(String tableName, String filterColumn) {
        ActionRegistry.getInstance().record(tableName);
        return null;
    }

    protected void onMenuClick(TextView menuView) {
        // Vibrates for 40 ms as click feedback.
        this.vibrator.vibrate(40);
        // Dispatches on the displayed label; any unlisted label does nothing beyond the vibration.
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
            this.currentFragment.setMode(mode);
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

    /**
     * Called once, from initData; its result supplies the table, column and filter names and is
     * the base of each tab's config.
     */
    public abstract ConfigBase buildSettings();

    /**
     * On first resume this.settings is the one read by initData, invalid when none was saved.
     */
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
                    // The size check above guarantees at least one leading comma to strip. For
                    // example, codes ["3","7"] build ",3,7", which becomes "3,7".
                    String idValues = ids.toString().substring(1);
                    // Deletes only rows that match the filter value and have one of the chosen
                    // ids.
                    String deleteString = "DELETE FROM " + tableName + " WHERE " + filterColumn + "='" + filterValue + "' AND " + idColumn + " in (" + idValues + ")";
                    // The table is recorded and committed with ActionRegistry before the statement
                    // runs.
                    ActionRegistry.getInstance().record(tableName);
                    ActionRegistry.getInstance().commit();
                    DBManager.getInstance().userDataBase().execSQL(deleteString);
                }
            }

            @Override
            public void onConfigSaved(JcConfig config) {
                config.save(getSettingsKey());
                // Replacing the field means later dialogs and tab switches use the new config.
                settings = config;
                if (tabFragments != null) {
                    for (JianchiFragment frag : (ArrayList<JianchiFragment>) tabFragments) {
                        // Updating the arguments keeps each bundle in step with the new config if
                        // the fragment is rebuilt from them; setSettings updates the live
                        // fragment.
                        frag.getArguments().putSerializable("jcSettings", config);
                        frag.setSettings(config);
                    }
                }
                // Only the shown fragment reloads its list now; the others reload when switchTab
                // selects them.
                if (currentFragment != null) {
                    currentFragment.setSettings(config);
                    currentFragment.refreshList();
                }
            }
        });
        treeCodeSettingDialog.show();
    }

    /**
     * The base version records the table and returns an empty list, which makes initView stop at
     * the empty-dictionary message; it is protected so a subclass can supply real items.
     */
    protected List loadTabItems() {
        this.queryRecords(this.tableName, this.queryType);
        return new ArrayList();
    }

}
