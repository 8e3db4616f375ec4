/*
 * A ListView whose SlideItem rows can be swiped horizontally to reveal their menu. Swipe handling
 * runs only while slideEnabled is true; otherwise both touch methods defer to ListView. On
 * ACTION_DOWN, onInterceptTouchEvent picks the touched row and closes a different open row. When a
 * move passes the horizontal slop, it takes over the gesture, and from then on onTouchEvent
 * forwards moves and the release to the active SlideItem. setWrapContent makes onMeasure measure
 * with an AT_MOST height so the list sizes to its rows.
 */
package com.draderio.mapzone.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 *  可展示侧滑信息的标签列表
 *
 */
public class SlideListView extends ListView {
	//此控件中每个view为SlideItem类实例，这个View只能通过setAdapter方法获得，
	//默认第一个显示的view为第一个SlideItem,第二个显示的view为第二个SlideItem;

	private static int verticalSlop = 5;
	/**
	 * The constructor overwrites both static slops with 3 dp in pixels (6 px at density 2), shared
	 * across all instances.
	 */
	private static int horizontalSlop = 3;

	private float downX = 0, downY = 0;

	/**
	 * 0 means direction not yet decided, 1 means horizontal swipe, 2 means vertical scroll or a
	 * touch outside any row.
	 */
	private int dragState = 0;

	// 当前项（被触碰的）
	private SlideItem activeItem = null;
	/**
	 * -1 means no row; the next down compares against it to detect a touch on the same open row.
	 */
	private int activePosition = -1;
	
	private boolean slideEnabled = false; //滑动事件监听是否可用
	private boolean wrapContent = false;

	public SlideListView(Context context) {
		this(context, null, 0);
	}

	public SlideListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSlop();
	}

	/**
	 * 设置列表适配器
	 * @param adapter
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}
	
	/** 
	* 初始化滑动判断辨别
	*/
	private void initSlop() {
		final float density = getResources().getDisplayMetrics().density;
		verticalSlop = (int)(3 * density);
		horizontalSlop = (int)(3 * density);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			if (!slideEnabled) {
				return super.onInterceptTouchEvent(ev);
			}
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				final int oldPosition = activePosition;
				downX = ev.getX();
				downY = ev.getY();
				dragState = 0;
				// A touch outside every row sets state 2, which blocks swiping for the rest of the
				// gesture.
				activePosition = pointToPosition((int) ev.getX(), (int) ev.getY());
				if (activePosition==AdapterView.INVALID_POSITION) {
					dragState = 2;
					return super.onInterceptTouchEvent(ev);
				}
				//reset the menuView's original postion
				if(activePosition == oldPosition && activeItem != null && activeItem.isMenuOpen()){
					//dont close the currentItem
					dragState = 1;
					activeItem.handleTouch(ev);
					// A touch left of the menu is intercepted so the open row gets the gesture; a
					// touch on the menu goes to normal handling so the menu can receive clicks.
					if(ev.getX() < activeItem.getMenuLeft()){
						//consume scroller events ,the sliderItem will response the handleTouch events
						return true;
					} else{
						//dont consume the drag events,the later can response click events
						return super.onInterceptTouchEvent(ev);
					}
				} else{
					// Touching any other row, or the same row while it is closed, first closes the
					// row that is open.
					if(activeItem!=null && activeItem.isMenuOpen()){
						activeItem.closeMenu();
						activeItem = null;
					}
				}
				// getChildAt indexes visible children only: position 12 with first visible
				// position 10 gives child 2.
				final View child = getChildAt(activePosition - getFirstVisiblePosition());
				if (child!=null && child instanceof SlideItem) {
					activeItem = (SlideItem) child;
				}
				if(activeItem != null)activeItem.handleTouch(ev);
			} else if(ev.getAction() == MotionEvent.ACTION_MOVE){
				if(dragState == 0){
					float dY = Math.abs(ev.getY() - downY);
					float dX = Math.abs(ev.getX() - downX);
					// With a 6 px slop, dX 10 and dY 4 start a swipe and intercept; dX 10 and dY
					// 12 do not.
					if (dX > horizontalSlop && dX> dY) {
						dragState = 1;
						//consume scroller events
						return true;
					}
				}	
			}
		} catch (Exception e) {
			// Exceptions are printed and fall through to ListView's default handling.
			e.printStackTrace();
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		try {
			if (wrapContent) {
				// * 这是代码里面实现ListView的WRAP_CONTENT效果
				int heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(Integer.MAX_VALUE >> 2),
						MeasureSpec.AT_MOST);
				super.onMeasure(widthMeasureSpec, heightSpec);
			} else {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			if (!slideEnabled) {
				return super.onTouchEvent(ev);
			}
			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// Moves during a swipe go to the row and are consumed so the list does not scroll.
				if(dragState == 1){
					if(activeItem!=null)activeItem.handleTouch(ev);
					return true;
				} else if(dragState == 0){
					float dY = Math.abs(ev.getY() - downY);
					float dX = Math.abs(ev.getX() - downX);
					// A dominant vertical move past the slop leaves scrolling to ListView; a
					// dominant horizontal move starts a swipe.
					if(dY > verticalSlop && dY > dX){
						dragState = 2;
					} else if (dX> horizontalSlop && dX> dY) {
						dragState = 1;
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// After a swipe, the row decides whether to open or close, and a closed row is
				// forgotten. The event is turned into ACTION_CANCEL before ListView sees it, so
				// ListView ends its own gesture without a click.
				if (dragState == 1) {
					if(activeItem!=null){
						activeItem.handleTouch(ev);
						if(!activeItem.isMenuOpen()){
							activePosition = -1;
							activeItem = null;
						}
					}
					ev.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(ev);
					return true;
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.onTouchEvent(ev);
	}

	public void setWrapContent(boolean wrap) {
		this.wrapContent = wrap;
	}
}
