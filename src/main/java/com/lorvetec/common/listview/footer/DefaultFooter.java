package com.lorvetec.common.listview.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvetec.common.R;

/**
 * 上拉加载的表尾: "上拉加载更多" until pulled past its height, then "松开加载更多", and "正在加载…" once
 * released there.
 */
public class DefaultFooter extends BaseFooterView {
    private final TextView tipText;
    private final int footerHeight;
    private float pullDistance;
    private boolean loading;

    public DefaultFooter(Context context) {
        super(context, null, 0);
        setBackgroundColor(Color.parseColor("#eeeeee"));
        footerHeight = context.getResources().getDimensionPixelSize(R.dimen.default_item_height);
        tipText = new TextView(context);
        tipText.setGravity(Gravity.CENTER);
        tipText.setText(R.string.pull_to_refresh_from_bottom_pull_label);
        addView(tipText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
    }

    @Override
    public boolean startLoad() {
        if (-pullDistance >= footerHeight) {
            loading = true;
            tipText.setText(R.string.pull_to_refresh_from_bottom_refreshing_label);
            return true;
        }
        return false;
    }

    @Override
    public void updatePull(float offset) {
        pullDistance = offset;
        setTranslationY(offset);
        if (offset == 0) {
            loading = false;
        }
        if (loading) {
            return;
        }
        tipText.setText(-offset >= footerHeight ? R.string.pull_to_refresh_from_bottom_release_label
                : R.string.pull_to_refresh_from_bottom_pull_label);
    }

    @Override
    public int getFooterHeight() {
        return footerHeight;
    }

    @Override
    public void setParent(ViewGroup parent) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
        // Hidden below the parent's bottom edge until a pull up brings it in.
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = -footerHeight;
        parent.addView(this, params);
    }
}
