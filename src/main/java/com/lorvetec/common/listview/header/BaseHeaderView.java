/*
 * Defines what a pull-to-refresh header must do: start and report refreshing, follow the pull
 * offset, give its height and attach itself to a parent layout. It also holds a shared flag that
 * subclasses can check before moving the view.
 */
package com.lorvetec.common.listview.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseHeaderView extends FrameLayout {
    /**
     * True by default; setCanTranslation clears it so that a subclass can skip translating the
     * view while it still tracks the pull.
     */
    protected boolean canTranslation = true;

    public BaseHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始刷新
     *
     * @return true 可以刷新
     */
    public abstract boolean startRefresh();

    /**
     * 正在刷新
     *
     * @return true 正在刷新
     */
    public abstract boolean isRefreshing();

    /**
     * 更新下拉距离
     */
    public abstract void updatePull(float offset);

    public abstract int getHeaderHeight();

    public void setCanTranslation(boolean isCan) {
        canTranslation = isCan;
    }

    public abstract void setParent(ViewGroup parent);
}
