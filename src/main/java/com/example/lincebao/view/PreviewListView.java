/*
 * Vertical white panel showing a table preview: setColumns builds a header row of weighted title
 * cells and, below it, a full-height CalListView fed by a PreviewAdapter for those columns, and
 * updateData hands rows to that adapter and refreshes the list. setColumns must run with a
 * non-empty list before updateData, since only then does the adapter exist; setting columns again
 * rebuilds header and list and replaces the adapter. Construction also sets the host activity's
 * soft input mode to pan.
 */
package com.example.lincebao.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.lincebao.R;
import com.example.lincebao.bussBean.DataBean;

import java.util.ArrayList;

import adapter.PreviewAdapter;

import table.Column;

public class PreviewListView extends LinearLayout{
    private CalListView listView;
    private PreviewAdapter adapter;

    public PreviewListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public PreviewListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context must be an Activity, since the cast is needed to reach its window.
        configureWindow((Activity) context);
    }

    /**
     * Centered 14sp cell; the view is made from this layout's context, its text_normal color from
     * the passed one.
     */
    private TextView createTextCell(Context context, String content){
        TextView cell=new TextView(getContext());
        cell.setText(content);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(14);
        cell.setTextColor(context.getResources().getColor(R.color.text_normal));
        return cell;
    }

    /**
     * Builds a horizontal row 48dp tall with one cell per column; with null or no columns an empty
     * row with default params is returned.
     */
    private LinearLayout createRow(Context context,ArrayList<Column> columns){
        LinearLayout header=new LinearLayout(context);
        if(columns!=null && columns.size()>0){
            float dp=header.getResources().getDisplayMetrics().density;
            // Density converts dp to pixels: at density 3.0 the row is 144 px tall.
            header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,(int) (48*dp)));
            header.removeAllViews();

            for(int i=0;i<columns.size();i++){
                Column column=columns.get(i);
                TextView cell=createTextCell(context,column.getTitle());
                // Zero width with a weight splits the row by proportion: weights 1 and 2 give a
                // third and two thirds.
                LayoutParams cellParams=new LayoutParams(0,LayoutParams.MATCH_PARENT);
                cellParams.weight=column.getWeight();
                header.addView(cell,cellParams);
            }
        }
        return header;
    }

    private void setupList(ArrayList<Column> columns){
        Context context=getContext();
        // Clears the earlier header and list so repeated calls never stack tables.
        this.removeAllViews();
        LinearLayout header=createRow(context,columns);
        this.addView(header);

        LayoutParams listParams=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 gives the list the height left under the header.
        listParams.weight=1;
        listView=new CalListView(context);
        // Rows are display-only: no click, focus, divider or visible selector highlight.
        listView.setClickable(false);
        listView.setFocusable(false);
        listView.setFocusableInTouchMode(false);
        listView.setDivider(null);
        listView.setSelector(new ColorDrawable(0));
        this.addView(listView,listParams);
        adapter=new PreviewAdapter(context,columns);

        listView.setAdapter(adapter);

    }

    private void configureWindow(Activity activity){
        this.setBackgroundColor(Color.WHITE);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        // The panel takes focus before any of its children.
        this.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);

        Window window=activity.getWindow();
        // Pan mode shifts the window to keep a focused input visible instead of resizing it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void updateData(ArrayList<DataBean> datas){
        adapter.setData(datas);
        adapter.notifyDataSetChanged();
    }

    public void setColumns(ArrayList<Column> columns){
        // Null or empty column lists are ignored, leaving any existing table as it is.
        if(columns!=null && columns.size()>0){
            setupList(columns);
        }
    }
}
