/*
 * Implements a pull-to-refresh header that shows an arrow, a tip text and a progress bar, and
 * switches between them as the pull offset changes. The owner feeds offsets through updatePull,
 * which records the distance, moves the view and advances the state. startRefresh then uses that
 * state and distance to decide whether a refresh may begin. setParent adds the header one
 * header-height above the parent's content.
 */
package com.lorvetec.common.listview.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorvetec.common.R;

/**
 * The state values are 1 while pulling short of the header height, 2 once pulled past it (release
 * to refresh), and 3 while refreshing. State leaves 3 when the pull offset returns to zero.
 */
public class DefaultHeader extends BaseHeaderView {
    private TextView tipText;
    private ProgressBar progressBar;
    private Context context;

    private int headerHeight;
    private int state;

    private ImageView arrowImage;

    /**
     * Last offset passed to updatePull; startRefresh and isRefreshing compare it with
     * headerHeight.
     */
    private float pullDistance;

    public DefaultHeader(Context context) {
        this(context, null);
    }

    public DefaultHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Rotates the arrow half a turn about its centre in 120 ms, and setFillAfter keeps it pointing
     * up afterwards; flipArrowDown turns it back the same way.
     */
    private void flipArrowUp() {
        Animation flipAnimation = new RotateAnimation(
                0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setDuration(120);
        flipAnimation.setFillAfter(true);
        this.arrowImage.startAnimation(flipAnimation);
    }

    private void flipArrowDown() {
        Animation flipAnimation = new RotateAnimation(
                180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setDuration(120);
        flipAnimation.setFillAfter(true);
        this.arrowImage.startAnimation(flipAnimation);
    }

    @Override
    public boolean startRefresh() {
        // A refresh starts only once the pull has reached the header height. State 2 means the
        // user crossed that height, and state 3 lets a repeat call succeed while the header is
        // still held at full height. Releasing short of the height returns false and leaves the
        // state as it is.
        if ((state == 2 || state == 3) && (pullDistance >= headerHeight)) {
            state = 3;
            arrowImage.clearAnimation();
            arrowImage.setVisibility(GONE);
            tipText.setText(context.getResources().getString(R.string.refreshing));
            progressBar.setVisibility(VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    public boolean isRefreshing() {
        // Exact float comparison, so this is true only while the offset sits at exactly
        // headerHeight, not while the header is pulled further or is sliding back.
        return (state == 3) && (pullDistance == headerHeight);
    }

    @Override
    public void updatePull(float offset) {
        pullDistance = offset;
        if (canTranslation) {
            setTranslationY(offset);
        }

        // While refreshing, the view still follows the offset, but the tip, the arrow and the
        // state stay as they are until the offset returns to zero.
        if (state == 3 && offset > 0) {
            return;
        }

        // An offset at or below zero resets the view to the pull state, and this is the only way
        // out of state 3.
        if (offset <= 0) {
            state = 1;
            arrowImage.setBackgroundResource(R.drawable.ic_down);
            arrowImage.setVisibility(VISIBLE);
            tipText.setText(context.getResources().getString(R.string.refresh_drag));
            progressBar.setVisibility(GONE);
        }

        // With a height of 120 px, an offset of 130 in state 1 flips the arrow up and shows the
        // release tip, and a later offset of 110 flips it back down.
        if (state == 1 && offset >= headerHeight) {
            state = 2;
            arrowImage.setVisibility(VISIBLE);
            flipArrowUp();
            tipText.setText(context.getResources().getString(R.string.refresh_release));
            progressBar.setVisibility(GONE);
        }

        if (state == 2 && (offset <= headerHeight)) {
            state = 1;
            arrowImage.setVisibility(VISIBLE);
            flipArrowDown();
            tipText.setText(context.getResources().getString(R.string.refresh_drag));
            progressBar.setVisibility(GONE);
        }
    }

    protected void initView(Context context, AttributeSet attr, int def) {
        setBackgroundColor(Color.parseColor("#eeeeee"));
        this.context = context;
        this.state = 1;
        // This dimension sets both the inflated content's height and the pull distance needed to
        // arm a refresh.
        headerHeight = context.getResources().getDimensionPixelSize(R.dimen.default_item_height);
        // Inflated without attaching so that it can be added with explicit params of full width
        // and the header height.
        View view = LayoutInflater.from(context).inflate(R.layout.view_header_default, this, false);
        LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                headerHeight);
        this.addView(view, params);
        tipText = view.findViewById(R.id.tv_tip);
        progressBar = view.findViewById(R.id.pb_refreshing);
        arrowImage = view.findViewById(R.id.iv_tip);
    }

    @Override
    public int getHeaderHeight() {
        return headerHeight;
    }

    @Override
    public void setParent(ViewGroup parent) {
        LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A negative top margin equal to the header height places the header just above the
        // parent's top edge, so translating it down by the pull offset brings it into view.
        params.topMargin = -headerHeight;
        parent.addView(this, params);
    }
}
