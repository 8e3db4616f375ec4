/*
 * Wraps an ExpandableListView in the pull-to-refresh base class and pulls vertically.
 * createRefreshableView builds the inner list, which is measured with an open-ended height so that
 * it takes the height of all its rows. Overscroll and empty-view calls on the inner list are
 * routed back to the outer wrapper. For that reason the list classes are inner classes, each tied
 * to its PullListView instance.
 */
package com.draderio.mapzone.widget.mzlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import com.draderio.library.OverscrollHelper;
import com.draderio.library.PullToRefreshAdapterViewBase;
import com.draderio.library.PullToRefreshBase;
import com.draderio.library.internal.EmptyViewMethodAccessor;

/**
 * 支持下拉刷新的 ExpandableListView
 */
public class PullListView extends PullToRefreshAdapterViewBase<ExpandableListView>
{

	protected PullListView(){
		super(null, null);
	}

	@Override
	public final PullToRefreshBase.Orientation getPullToRefreshScrollDirection(){
		return PullToRefreshBase.Orientation.VERTICAL;
	}

	@Override
	protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs){

		ExpandableListView pullRefreshListView = new PullExpandableListView(context,
				attrs);
		// Gives the inner list the platform's standard list id.
		pullRefreshListView.setId(android.R.id.list);
		return pullRefreshListView;
	}

	final class PullExpandableListView extends PullListView.BaseExpandableListView
	{

		public PullExpandableListView(Context context, AttributeSet attrs){
			super(context, attrs);
		}

		/**
		 * Same measuring as in BaseExpandableListView, applied again in this final subclass.
		 */
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){

			// 高度不设限，使列表展开全部内容
			super.onMeasure(widthMeasureSpec,
					View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));

		}

		/**
		 * Runs the list's own overscroll first and returns its result unchanged, then passes the
		 * deltas to OverscrollHelper together with the outer wrapper so the wrapper can respond to
		 * scrolling past the list's edge.
		 */
		@Override
		protected boolean overScrollBy(int deltaX,int deltaY,int scrollX,int scrollY,int scrollRangeX,int scrollRangeY,
				int maxOverScrollX,int maxOverScrollY,
				boolean isTouchEvent){

			boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
					scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

			// Does all of the hard work...
			OverscrollHelper.overScrollBy(PullListView.this, deltaX, scrollX, deltaY, scrollY, isTouchEvent);

			return returnValue;
		}
	}

	abstract class BaseExpandableListView extends ExpandableListView implements EmptyViewMethodAccessor
	{

		public BaseExpandableListView(Context context, AttributeSet attrs){
			super(context, attrs);

		}

		/**
		 * MAX_VALUE is shifted right by two because a MeasureSpec keeps its mode in the top two
		 * bits, so the size has to fit in the remaining 30.
		 */
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){

			// 高度不设限，使列表展开全部内容
			super.onMeasure(widthMeasureSpec,
					View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
		}

		@Override
		public void requestLayout(){

			super.requestLayout();
		}

		/**
		 * Hands the empty view to the wrapper instead of setting it here; the wrapper reaches the
		 * list's own setEmptyView through setEmptyViewInternal below.
		 */
		@Override
		public void setEmptyView(View emptyView){
			PullListView.this.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView){
			super.setEmptyView(emptyView);
		}

	}
}
