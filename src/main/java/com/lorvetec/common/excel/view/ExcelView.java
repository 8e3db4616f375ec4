/*
 * Hosts a spreadsheet-style view inflated from one layout that holds a header container and a
 * RecyclerView body. Construction inflates the layout, sets the shared border style for cell
 * backgrounds and looks up both children. setAdapter stores a CellGridAdapter, asks it for a
 * header view to place in the header container, then lets it set up the body RecyclerView.
 * refreshTitle can rebuild the header later from the same adapter.
 */
package com.lorvetec.common.excel.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.excel.grid.CellGridAdapter;

import com.lorvetec.common.R;

public class ExcelView extends FrameLayout {
    private FrameLayout headerContainer;
    private RecyclerView bodyView;
    private ExcelListener excelListener;
    private CellGridAdapter adapter;

    public ExcelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExcelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater factory = LayoutInflater.from(context);
        factory.inflate(R.layout.view_excel_content_layout, this, true);

        initViews();
    }

    private void initViews() {
        float density = getResources().getDisplayMetrics().density;
        // The border width is 2 dp in pixels, e.g. 6 px at density 3; because the style is static,
        // it applies to every CellBackgroundDrawable in the process.
        CellBackgroundDrawable.setBorderStyle(Color.RED, (int) (density * 2));

        headerContainer = (FrameLayout) findViewById(R.id.fl_head_excel_view_content_layout);
        bodyView = (RecyclerView) findViewById(R.id.rc_body_excel_view_content_layout);
    }

    private void setTitleView(View titleV) {
        // Clears the old header without requesting layout; the addView that follows triggers the
        // layout pass.
        headerContainer.removeAllViewsInLayout();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headerContainer.addView(titleV, layoutParams);
    }

    public void refreshTitle() {
        // With no adapter, or when the adapter returns no header, the current header is kept.
        if (adapter != null) {
            View createHeaderView = adapter.createHeaderView(getContext());
            if (createHeaderView != null) {
                setTitleView(createHeaderView);
            }
        }
    }

    public void setAdapter(CellGridAdapter cellGridAdapter) {
        this.adapter = cellGridAdapter;
        // A null adapter only clears the field; the header and body keep their current content.
        if (cellGridAdapter != null) {
            refreshTitle();
            cellGridAdapter.setupGrid(getContext(), bodyView);
        }
    }

    public void setExcelListen(ExcelListener listener) {
        this.excelListener = listener;
    }
}
