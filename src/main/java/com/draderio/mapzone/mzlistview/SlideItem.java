/*
 * Row layout with a content view filling the width and a menu view placed just past its right
 * edge; the menu slides in as both views shift left. Scroller positions, advanced in
 * computeScroll, are fed to slideMenuTo, which clamps the offset to the menu width. slideState
 * picks the open or close scroller.
 */
package com.draderio.mapzone.mzlistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class SlideItem extends LinearLayout {
    private Scroller openScroller; // 展开滚动器
    private Scroller closeScroller;// 关闭滚动器
    private int dragStartX;// 起始X坐标
    /**
     * 1 selects the open scroller in computeScroll; any other value selects the close scroller.
     */
    private int slideState; // 滚动状态
    private ViewGroup contentView; // 正常显示的布局
    private View menuView; // 菜单布局

    protected SlideItem(Context context) {
        super(context);
    }

    private void layoutChildren() {

        if (contentView != null) {
            // 正常显示的布局设置在屏幕中
            contentView.layout(0, 0, this.getMeasuredWidth(), contentView.getMeasuredHeight());
        }
        // The menu's placement uses contentView's height, so a menu needs a content view.
        if (menuView != null) {
            // 菜单设置在屏幕外
            menuView.layout(this.getMeasuredWidth(), 0, this.getMeasuredWidth() + menuView.getMeasuredWidth(), contentView.getMeasuredHeight());
        }
    }

    private void slideMenuTo(int currentX) {

        // 显示菜单
        int menuX = 0;

        // 限制滑动的位置
        if (currentX > menuView.getWidth()) {
            // Clamps to 0..menu width, e.g. with a 200 pixel menu, 250 becomes 200 and -10 becomes
            // 0.
            currentX = menuView.getWidth();
        }
        if (currentX < 0) {
            currentX = 0;
        }
        menuX = currentX;

        // 设置视图
        contentView.layout(0 - menuX, contentView.getTop(), contentView.getWidth() - menuX, this.getMeasuredHeight());
        // The menu's left edge follows the content's right edge, so the two never overlap or leave
        // a gap.
        menuView.layout(contentView.getWidth() - menuX, menuView.getTop(), contentView.getWidth() + menuView.getWidth() - menuX, menuView.getBottom());
    }

    @Override
    public void computeScroll() {
        try {
            // 根据滚动的状态进行滚动
            if (slideState == 1) // 展开状态
            {
                if (openScroller.computeScrollOffset()) {
                    slideMenuTo(openScroller.getCurrX());
                    // Requests another frame so the animation continues until the scroller
                    // finishes.
                    postInvalidate();

                }
            } else // 关闭状态
            {
                if (closeScroller.computeScrollOffset()) {
                    // The close offset is dragStartX minus the scroller position, e.g. 120 - 40
                    // leaves the menu 80 pixels open.
                    slideMenuTo(dragStartX - closeScroller.getCurrX());
                    postInvalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    public View getContentView() {
        return contentView;

    }

    public float getMenuLeft() {
        return (float) menuView.getLeft();
    }

    public View getMenuView() {
        return menuView;
    }

    public int getMenuWidth() {
        return menuView.getWidth();
    }

    @Override
    public Object getTag() {
        // Returns the content view's tag, so tag lookups on a row read its content.
        return contentView.getTag();

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        try {
            layoutChildren();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The menu takes its natural width and exactly this row's measured height.
            if (menuView != null) {
                // 菜单布局按默认值设置大小
                menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
