/*
 * A horizontal row holding a content view that fills its width and an optional menu view laid out
 * just past its right edge. Swiping left shifts both views left by up to the menu width, which
 * reveals the menu. setViews must run before layout or touch handling, because it stores both
 * views, creates the two Scrollers and adds the children. handleTouch moves the views directly
 * while a drag is in progress, and on release it starts either openMenu or closeMenu.
 * computeScroll then advances whichever Scroller matches state (1 open, 0 closed) and lays the
 * views out again on each frame.
 */
package com.draderio.mapzone.swipelistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class SlideItem extends LinearLayout {

	private int position = 0;

	private Scroller openScroller; // 用于滑动展开菜单的动画
	private int closeStartX; // 用于滑动隐藏菜单的动画起点横坐标
	private Scroller closeScroller; // 用于滑动隐藏菜单的动画
	private View contentView = null;
	private View menuView = null;

	private int state = 0; // 1 表示菜单已展开
	/**
	 * X position of the last ACTION_DOWN; moves and releases measure their horizontal offset from
	 * it.
	 */
	private int downX; // 用于触摸动作监测

	public SlideItem(Context context) {
		this(context, null, 0);
	}

	public SlideItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setBackgroundColor(Color.WHITE);
	}

	// 设置子控件横向布局位置
	private void layoutViews() {
		// This is the closed arrangement: the content starts at 0 and the menu begins at the row's
		// right edge, outside the visible area, with the same height as the content.
		if (contentView != null)
			contentView.layout(0, 0, getMeasuredWidth(), contentView.getMeasuredHeight());
		if (menuView != null)
			menuView.layout(getMeasuredWidth(), 0, getMeasuredWidth() + menuView.getMeasuredWidth(),
					contentView.getMeasuredHeight());
	}

	// 设置子控件显示顺序并添加
	private void addViews() {
		// The content must be non-null and is added first, so it becomes child 0; the menu wraps
		// its own width.
		LayoutParams contentLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentView.setLayoutParams(contentLp);
		addView(contentView);
		if (menuView != null) {
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			menuView.setLayoutParams(lp);
			addView(menuView);
		}
	}

	// 滚动内容视图到指定位置
	private void scrollContent(int dX) {
		// Clamps the offset to the range 0 to the menu width: with a 200 px menu, 260 becomes 200
		// and -30 becomes 0. At 200 the content is shifted fully left and the menu sits fully
		// inside the row.
		if (dX > menuView.getWidth())
			dX = menuView.getWidth();
		if (dX < 0)
			dX = 0;
		contentView.layout(-dX, contentView.getTop(), contentView.getWidth() - dX, getMeasuredHeight());
		menuView.layout(contentView.getWidth() - dX, menuView.getTop(),
				contentView.getWidth() + menuView.getWidth() - dX, menuView.getBottom());
	}

	/**
	 *  手动更新布局
	 */
	public void refreshLayout() {
		// Only when open, this re-runs layoutViews, which places both views at the closed offset
		// while state stays 1.
		if (state == 1) {
			layoutViews();
		}

	}

	@Override
	public void computeScroll() {
		// The open scroller already yields the absolute offset. The close scroller runs from 0 to
		// closeStartX, so the offset is their difference: with closeStartX 200, progress 0 to 200
		// gives offsets 200 to 0. postInvalidate schedules the next frame until the scroller
		// finishes.
		if (state == 1) {
			if (openScroller.computeScrollOffset()) {
				scrollContent(openScroller.getCurrX());
				postInvalidate();
			}
		} else {
			if (closeScroller.computeScrollOffset()) {
				scrollContent(closeStartX - closeScroller.getCurrX());
				postInvalidate();
			}
		}
	}

	/**
	 *  是否展开了侧滑功能
	 */
	public boolean isMenuOpen() {
		return this.state == 1;
	}

	/**
	 * 处理滑动事件
	 * @param ev
	 * @return boolean
	 */
	public boolean handleTouch(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// Dragging left gives a positive delta. When the menu is already open, the menu width
			// is added so the drag continues from the open offset: a 200 px menu with a 50 px drag
			// to the right gives -50 + 200 = 150.
			int deltaX = (int) (downX - ev.getX());
			if (state == 1)
				deltaX += menuView.getWidth();
			scrollContent(deltaX);
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The menu opens only if the finger ended more than half the menu width left of the
			// down point; a 200 px menu needs more than 100 px.
			if (downX - ev.getX() > menuView.getWidth() / 2) {
				openMenu();
			} else {
				closeMenu();
				return false;
			}

			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * 设置子控件
	 * @param contentView
	 * @param menuView
	 */
	public void setViews(View contentView, View menuView) {
		this.contentView = contentView;
		this.menuView = menuView;
		// Creates a new pair of Scrollers each time; the other methods dereference these views and
		// Scrollers without null checks.
		closeScroller = new Scroller(getContext());
		openScroller = new Scroller(getContext());
		addViews();
	}

	public View getContentView() {
		return this.contentView;
	}

	public float getMenuLeft() {
		return this.menuView.getLeft();
	}

	public View getMenuView() {
		return menuView;
	}

	public int getMenuWidth() {
		return menuView.getWidth();
	}

	@Override
	public Object getTag() {
		// The tag is read from the content view, so a tag set on the content can be read through
		// the row.
		return this.contentView.getTag();
	}

	/**
	 * 关闭侧滑
	 */
	public void closeMenu() {
		// 由于侧滑菜单隐藏时，menuView可能被滚动到可见区以外了，所以不使用相对于菜单view的偏移量，而是使用绝对偏移量0-contentView.getLeft()
		state = 0;
		// The close animation starts from the current shift: with content left at -150, it scrolls
		// 150 back to 0 over 350 ms.
		int mx = -contentView.getLeft();
		closeStartX = mx;
		closeScroller.startScroll(0, 0, mx, 0, 350);
		postInvalidate(); // 会导致computeScrollOffset()即刻为true
	}

	/**
	 *  打开侧滑信息
	 */
	public void openMenu() {
		state = 1;
		// Starts from the current shift and adds the full menu width: from 150 with a 200 px menu
		// it runs 150 to 350, and scrollContent clamps that to 200.
		openScroller.startScroll(-contentView.getLeft(), 0, getMenuWidth(), 0, 350);
		postInvalidate(); // 会导致computeScrollOffset()即刻为true
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutViews();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The menu is measured with an unspecified width so it takes its natural width, and its
		// height is forced to the row's measured height.
		if (menuView != null)
			menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
	}

	/**
	 *  设置位置
	 *  
	 *  @param position
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * 
	 * 侧滑事件监听
	 *
	 */
	public interface SlideItemListener {
	}

	/**
	 * 设置侧滑事件监听
	 * @param listen
	 */
	public void setSlideListen(SlideItemListener listen) {
	}
}
