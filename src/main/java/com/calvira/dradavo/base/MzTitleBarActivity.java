/*
 * Adds a title bar with a back button, title text and a menu strip on top of MzTryActivity's
 * guarded lifecycle. onCreate_try installs a base layout, looks up the bar views and wires the
 * close listener; later setContentView calls inflate subclass layouts into its content area. Menu
 * entries live in menuArray, and every change rebuilds the strip through refreshMenus, which also
 * refills menuMap for lookup by name. Most title-bar operations are skipped when isInitTitleView
 * returns false; setContentView then falls back to the plain activity layout.
 */
package com.calvira.dradavo.base;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvira.R;

import app.callback2.DebouncedViewClickListener;
import app.util2.Item;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class MzTitleBarActivity extends MzTryActivity {

    private TextView tvTitle;
    private LinearLayout toolbar;
    /**
     * The title bar.
     */
    private View titleBar;
    private View tool_bar_back;
    /**
     * Container for repaceFragment(Fragment). -1 means unset and makes that call a no-op;
     * setFragmentId or replaceFragment(int, Fragment) sets it.
     */
    private int fragmentId = -1;
    private List<Item> menuArray = new ArrayList<>();
    /**
     * Maps each name to its view from the last rebuild; cleared and refilled by refreshMenus.
     */
    private HashMap<String, View> menuMap = new HashMap<>();
    protected LinearLayout contentView;
    private View.OnClickListener titleListen;
    ImageView btn_title_base_activity;

    /**
     * Close handling stops if keycodeBack consumes the press or beforeActivityFinish vetoes it;
     * otherwise it finishes through closeActivity. The back arrow and the title button share it.
     */
    private DebouncedViewClickListener closeListen = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            if (keycodeBack()) {
                return;
            }
            if (!beforeActivityFinish()) {
                return;
            }
            closeActivity();
        }
    };

    public void addMenuButton(View view) {
        menuArray.add(new Item(view));
        refreshMenus();
    }

    public void repaceFragment(Fragment fragment) {
        if (fragmentId == -1) {
            return;
        }
        // Uses commit(), which throws if it runs after state is saved; the other replace helpers
        // use commitAllowingStateLoss.
        getSupportFragmentManager().beginTransaction().replace(fragmentId, fragment).commit();
    }

    @Override
    public void setTitle(CharSequence title) {
        if (!isInitTitleView()) {
            return;
        }
        tvTitle.setText(title);
    }

    public void repaceFragment(int id, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(id, fragment).commitAllowingStateLoss();
    }

    public void addMenuButton(Item item) {
        menuArray.add(item);
        refreshMenus();
    }

    @Override
    public void setTitle(int titleId) {
        CharSequence title = getText(titleId);
        setTitle(title);
    }

    public void addMenuButton(String title, DebouncedViewClickListener listener) {
        menuArray.add(new Item(title, listener));
        refreshMenus();
    }

    public void addMenuButton(int resid, DebouncedViewClickListener listener) {
        menuArray.add(new Item(resid, listener));
        refreshMenus();

    }

    private void initView() {
        if (!isInitTitleView()) {
            return;
        }
        // The super call installs the base layout directly; the overridden setContentView would
        // add into contentView, which is still null at this point.
        super.setContentView(R.layout.acitivty_base_content_layout);

        // Must follow the base layout, since initHeadTitle uses the found view without a null
        // check.
        initHeadTitle();
        tvTitle = (TextView) findViewAndSetListen(R.id.tv_title_base_activity);
        // findViewAndSetListen(int) attaches findViewListen if one was set before; setCloseListen
        // then puts closeListen on the back views.
        tool_bar_back = findViewAndSetListen(R.id.tool_bar_back);
        btn_title_base_activity = (ImageView) findViewAndSetListen(R.id.btn_title_base_activity);
        setCloseListen(closeListen);
        toolbar = (LinearLayout) findViewById(R.id.menu_bar_activity_base);
        titleBar = findViewById(R.id.toolbar_activity_base);
        // Subclasses hide the bar from the start by overriding getTitleVisible.
        titleBar.setVisibility(getTitleVisible());

        contentView = (LinearLayout) findViewById(R.id.content_view_activity_base);
        // Removes the window background drawable, so only the base layout's background is drawn.
        getWindow().setBackgroundDrawable(null);
    }

    /**
     * Full display height in pixels, including system decorations, read through a reflective
     * Display.getRealMetrics call; 0 if that call fails.
     */
    private int getRealScreenHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        Method getRealMetrics;
        int realScreenHeight = 0;
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        try {
            getRealMetrics = Class.forName("android.view.Display").getMethod("getRealMetrics", new Class[]{DisplayMetrics.class});
            getRealMetrics.invoke(display, new Object[]{realDisplayMetrics});
            realScreenHeight = realDisplayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realScreenHeight;
    }

    private void refreshMenus() {
        if (!isInitTitleView()) {
            return;
        }
        toolbar.removeAllViews();
        menuMap.clear();
        LayoutInflater layoutFlater = LayoutInflater.from(context);
        // Walks the list backwards, so the last added item becomes the strip's first child. With
        // duplicate names the earlier item is put later and wins: items A then B, both named "x",
        // leave getMenuView("x") returning A's view.
        for (int i = menuArray.size() - 1; i >= 0; i--) {
            Item item = menuArray.get(i);
            // There are three kinds of item. A supplied view is used as is, an item with an id
            // becomes an ImageButton showing that resource, and any other item becomes a text
            // button with its name. Each view is tagged with its item, and getData() is its click
            // listener.
            if (item.getView() != null) {
                toolbar.addView(item.getView());
                item.getView().setTag(item);
                menuMap.put(item.getName(), item.getView());
            } else if (item.hasId()) {
                ImageButton button = (ImageButton) layoutFlater.inflate(R.layout.menu_more_button, toolbar, false);
                button.setOnClickListener(item.getData());
                button.setImageResource(item.getId());
                button.setTag(item);
                menuMap.put(item.getName(), button);
                toolbar.addView(button);
            } else {
                TextView bt = (TextView) layoutFlater.inflate(R.layout.menu_button_base_activity, toolbar, false);
                bt.setText(item.getName());
                bt.setOnClickListener(item.getData());
                bt.setTag(item);
                menuMap.put(item.getName(), bt);
                toolbar.addView(bt);
            }
        }
        toolbar.invalidate();
    }

    public void addFragment(int id, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(id, fragment).commit();
    }

    public void addMenus(List<Item> menus) {
        menuArray.addAll(menus);
        refreshMenus();
    }

    public void clearMenus() {
        if (!isInitTitleView()) {
            return;
        }
        menuArray.clear();
        menuMap.clear();
        toolbar.removeAllViews();
        toolbar.invalidate();
    }

    public View getBaseheadlineView() {
        return tvTitle;
    }

    public List<Item> getMenuArray() {
        return menuArray;
    }

    public View getMenuView(String name) {
        return menuMap.get(name);
    }

    /**
     * Real height minus usable display height, e.g. 2340 - 2208 = 132 px.
     */
    public int getNavigationBarHeight() {
        return getRealScreenHeight() - getNoHasVirtualKey();
    }

    public int getNoHasVirtualKey() {
        return getWindowManager().getDefaultDisplay().getHeight();
    }

    protected int getTitleVisible() {
        return View.VISIBLE;
    }

    public void goneBarBack() {
        if (!isInitTitleView()) {
            return;
        }
        tool_bar_back.setVisibility(View.GONE);
    }

    /**
     * Returns true, so MzTryActivity.onCreate sets up the status bar styling for this class and
     * for subclasses that do not override it.
     */
    @Override
    public boolean isFullScreen() {
        return true;
    }

    protected boolean isInitTitleView() {
        return true;
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        initView();
    }

    /**
     * Removes only the first item whose name matches; returns false when none matches.
     */
    public boolean removeMenuButton(String name) {
        for (int i = 0; i < menuArray.size(); i++) {
            if (menuArray.get(i).getName().equals(name)) {
                removeMenuButtonByIndex(i);
                return true;
            }
        }
        return false;
    }

    public void removeMenuButtonByIndex(int index) {
        menuArray.remove(index);
        refreshMenus();
    }

    public void replaceFragment(int fragmentId, Fragment fragment) {
        if (fragmentId == -1) {
            return;
        }
        // The parameter shadows the field. -1 is rejected, and any other id is remembered for
        // repaceFragment(Fragment).
        this.fragmentId = fragmentId;
        getSupportFragmentManager().beginTransaction().replace(fragmentId, fragment).commitAllowingStateLoss();

    }

    public void setCloseListen(View.OnClickListener listener) {
        if (!isInitTitleView()) {
            return;
        }
        btn_title_base_activity.setOnClickListener(listener);
        tool_bar_back.setOnClickListener(listener);
    }

    @Override
    public void setContentView(int layoutResID) {
        if (isInitTitleView()) {
            // Appends, so each call adds another layout after the earlier ones instead of
            // replacing them.
            View view = LayoutInflater.from(context).inflate(layoutResID, contentView, false);
            contentView.addView(view);
        } else {
            super.setContentView(layoutResID);
        }
    }

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    public void setIsShowTitleBar(boolean isShow) {
        if (!isInitTitleView()) {
            return;
        }
        if (isShow) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * Renames every matching item, unlike removeMenuButton, which stops at the first.
     */
    public void setMenuName(String oldName, String newName) {
        for (Item item : menuArray) {
            if (item.getName().equals(oldName)) {
                item.setName(newName);
            }
        }
        refreshMenus();

    }

    public void setMenus(List<Item> menus) {
        // Keeps the caller's list itself, so later edits to that list show after the next refresh.
        menuArray = menus;
        refreshMenus();
    }

    public void setTitleListen(String msg, View.OnClickListener listener) {
        if (!isInitTitleView()) {
            return;
        }
        setTitle(msg);
        // The listener goes on the title text only.
        titleListen = listener;
        tvTitle.setOnClickListener(titleListen);
    }

}
