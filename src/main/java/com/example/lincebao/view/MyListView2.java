/*
 * On every move, decides whether the outer ScrollView given to setScrollView may intercept the
 * gesture: the list keeps the touch while it can still scroll in the drag direction, and hands it
 * back at its top or bottom edge, when it has no rows, or on release.
 */
package com.example.lincebao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * 解决listview与scrollview嵌套滑动不顺畅问题
 */
public class MyListView2 extends ListView {

	/**
	 * Down Y in view coordinates; direction is judged against this fixed point for the whole
	 * gesture, not against the previous move.
	 */
	private int downY;
	private ScrollView scrollView;
	private int currentY;
	
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			//获取到按下的y坐标
			downY = (int) ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			//父亲scrollerView恢复拦截
			scrollView.requestDisallowInterceptTouchEvent(false);
			break;
		case MotionEvent.ACTION_MOVE:
			//判断当前listview是否有数据
			if (getAdapter() == null || getAdapter().getCount() == 0||getAdapter().getCount()<=0) {
				//父亲scrollerView可干涉子视图，拦截
				scrollView.requestDisallowInterceptTouchEvent(false);
				
			}else {
				//获取当前y坐标
				currentY=(int) ev.getY();
				// canScrollList(-1) is false once the list cannot scroll further up, and
				// canScrollList(1) once it cannot scroll further down.
				atTop = !canScrollList(-1);
				atBottom = !canScrollList(1);
				//判断当前时向上滑动还是向下滑动，当前y坐标大于按下y坐标，代表是滑动，否则向上
				if (currentY > downY) {
					Log.e("MyListView2", "向下滑动");
					//要判断当前listview是否显示到顶部第一个条目
					if (atTop) {
						//到达顶部,允许父类scrollView的下滑动作
						scrollView.requestDisallowInterceptTouchEvent(false);
					}else {
						//未到达顶部，不触发父亲的下滑动作
						scrollView.requestDisallowInterceptTouchEvent(true);
					}
				}else {
					Log.e("MyListView2", "向上滑动");
					//要判断当前listview是否到达底部，如果到达底部允许父亲滑动，反之不允许
					if (atBottom) {
						//listview到达底部
						scrollView.requestDisallowInterceptTouchEvent(false);
					}else {
						//listview未到达底部
						scrollView.requestDisallowInterceptTouchEvent(true);
					}
				}
			}
			break;
		}
		// The event always reaches the list itself; only the parent's permission to intercept
		// changes.
		return super.dispatchTouchEvent(ev);
	}
	
	//判断当前ListView的第一条条目是否已经处于自身view的第一个位置
	private boolean atTop;
	//判断当前ListView的最后一条条目是否已经处于自身view的底部位置
	private boolean atBottom;
	/**
	 * Must be called before any touch reaches the list, since up and move events use the stored
	 * ScrollView.
	 */
	public void setScrollView(ScrollView scrollView){
		this.scrollView=scrollView;
	}

	public MyListView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
