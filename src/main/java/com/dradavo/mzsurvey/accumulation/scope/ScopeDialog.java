/*
 * Shows a titled list of ScopeXiongJingShuGaoBean rows in a RecyclerView inside a centered dialog
 * with a close button. Callers set the title and the data before the view is created, because
 * onCreateView reads both once through initContentView. onStart then sizes the window. The dialog
 * and its ScopeDialogAdapter share one list object, which setData has already sorted by
 * getMinXJValue.
 */
package com.dradavo.mzsurvey.accumulation.scope;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScopeDialog extends DialogFragment {
    private List<ScopeXiongJingShuGaoBean> list;
    private String title;
    private TextView tvTitle;

    /**
     * Runs from onStart each time the fragment starts, and returns early when getDialog is null,
     * meaning the fragment is not shown as a dialog.
     */
    private void initWindowParams() {
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        //设置窗口背景色为透明色
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //获取到窗口的属性
        WindowManager.LayoutParams wl = window.getAttributes();
        //居中显示，高度450dp，宽度为屏幕宽度的90%
        wl.gravity = Gravity.CENTER;
        // Converts 450 dp to pixels, so a density of 2.0 gives 900 px, and the cast drops any
        // fraction.
        wl.height = (int) (450 * getContext().getResources().getDisplayMetrics().density);
        // On a screen 1080 px wide this gives a window 972 px wide.
        wl.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);

        //把属性设置到窗体
        window.setAttributes(wl);
    }

    /**
     * The title and list are read only here, so calling setTitle or setData after the view exists
     * does not change what is shown.
     */
    protected void initContentView(View contentView) {
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ScopeDialogAdapter adapter = new ScopeDialogAdapter(getContext());
        // The adapter keeps this same reference and calls size() on it, so a recreated dialog
        // that never received data gets an empty list.
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter.setData(list);
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.dialog_scope_layout, container, false);
        initContentView(contentView);

        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindowParams();
    }

    /**
     * Sorts the caller's own list in place, and a null list throws. Rows end ascending by
     * getMinXJValue, so minimums 12.0, 6.0 and 8.0 show as 6.0, 8.0, 12.0. Equal minimums keep
     * their order because Collections.sort is stable.
     */
    public void setData(List<ScopeXiongJingShuGaoBean> list) {
        this.list = list;

        Collections.sort(list, new Comparator<ScopeXiongJingShuGaoBean>() {
            @Override
            public int compare(ScopeXiongJingShuGaoBean lhs, ScopeXiongJingShuGaoBean rhs) {
                return Double.compare(lhs.getMinXJValue(), rhs.getMinXJValue());
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;

    }
}
