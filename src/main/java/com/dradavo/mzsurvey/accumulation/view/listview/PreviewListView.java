/*
 * Shows a read-only table: a header bar with column titles above a CalListView whose rows come
 * from PrepareListAdapter. The constructor only styles the container and sets the window's
 * keyboard mode. setColumns builds the header, list and adapter, and loadData then hands rows to
 * that adapter. Before setColumns runs listAdapter is null, so loadData must come after it. Each
 * setColumns call rebuilds all child views and makes a new adapter, so data given to the old
 * adapter does not carry over.
 */
package com.dradavo.mzsurvey.accumulation.view.listview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.accumulation.adapter.PrepareListAdapter;
import com.dradavo.mzsurvey.base.bean.DataBean;

import java.util.ArrayList;

/**
 * 预检
 */
public class PreviewListView extends LinearLayout {

  private CalListView listView;
  private PrepareListAdapter listAdapter;

  public PreviewListView(Context context) {
    this(context, null);
  }

  public PreviewListView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public PreviewListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The context must be an Activity, or this cast throws ClassCastException.
    initParam((Activity) context);
  }

  /**
   * 创建文本视图<br/>
   */
  private TextView createItemView(Context context, String text) {
    // The view is built with this layout's own context, while the text colour comes from the
    // context passed in.
    TextView textView = new TextView(this.getContext());
    textView.setText(text);
    textView.setGravity(Gravity.CENTER);
    textView.setTextSize(14);
    textView.setTextColor(context.getResources().getColor(R.color.text_normal));
    return textView;
  }

  /**
   * 创建表头栏<br/>
   */
  private LinearLayout createTitleBar(Context context, ArrayList<Column> columns) {
    LinearLayout titlebar = new LinearLayout(context);
    if (columns == null || columns.size() <= 0) {
      return titlebar;
    }
    float density = titlebar.getResources().getDisplayMetrics().density;
    // The header height is 48 dp converted to pixels, e.g. 96 px at density 2.0.
    int rowHeightPixs = (int) (48 * density);
    titlebar.setLayoutParams(
        new LayoutParams(LayoutParams.MATCH_PARENT, rowHeightPixs));
    titlebar.removeAllViews();// 清空所有View
    for (Column item : columns) {
      TextView textView = createItemView(context, item.getTitle());
      // A width of 0 with a weight splits the bar in proportion to the column weights, matching
      // the row layout.
      LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
      param.weight = item.getWeight();
      titlebar.addView(textView, param);
    }
    return titlebar;
  }

  private void createViews(ArrayList<Column> columns) {
    Context context = this.getContext();
    this.removeAllViews();

    LinearLayout titlebar = createTitleBar(context, columns);
    this.addView(titlebar);

    // 行布局
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT);
    // With weight 1 in a vertical layout, the list takes all the height left below the header.
    params.weight = 1;
    this.listView = new CalListView(context);
    // The list is set up for display only: it takes no clicks or focus, has no dividers, and has a
    // transparent selector, so rows never show a highlight.
    this.listView.setClickable(false);
    this.listView.setFocusable(false);
    this.listView.setFocusableInTouchMode(false);
    this.listView.setDivider(null);
    this.listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    this.addView(this.listView, params);

    this.listAdapter = new PrepareListAdapter(context, columns);
    this.listView.setAdapter(this.listAdapter);
  }

  /**
   * 初始化<br/>
   */
  private void initParam(Activity activity) {
    this.setBackgroundColor(Color.WHITE);
    this.setOrientation(LinearLayout.VERTICAL);
    this.setFocusable(true);
    this.setFocusableInTouchMode(true);
    // The container takes focus before its children, so no row view gets focus when the screen
    // first shows.
    this.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
    // When the soft keyboard opens, the window pans instead of resizing.
    activity.getWindow()
        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
  }

  /**
   * 加载数据<br/>
   */
  public void loadData(ArrayList<DataBean> datas) {
    this.listAdapter.setData(datas);
    this.listAdapter.notifyDataSetChanged();
  }

  /**
   * 设置列<br/>
   */
  public void setColumns(ArrayList<Column> columns) {

    // A null or empty list returns early and leaves the current views and adapter as they are.
    if ((columns == null) || (columns.size() <= 0)) {
      return;
    }
    createViews(columns);
  }
}
