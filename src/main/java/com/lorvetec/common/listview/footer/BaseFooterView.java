package com.lorvetec.common.listview.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base for load-more footers, the bottom counterpart of BaseHeaderView: the pull offset is
 * negative (upwards).
 */
public abstract class BaseFooterView extends FrameLayout {
    public BaseFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** @return true when the release starts loading. */
    public abstract boolean startLoad();

    public abstract void updatePull(float offset);

    public abstract int getFooterHeight();

    public abstract void setParent(ViewGroup parent);
}
