/*
 * Reads a request code and two lists of sort fields from the launching intent, then shows them in
 * a SortFieldFragment placed in the frame_sort_list container. doClick, the confirm button
 * handler, reads usedFields as it stands at that moment. It drops the entries that report
 * isEmpty(), sends the rest with the request code as a "sort_list" broadcast and finishes the
 * activity.
 */
package com.draderio.mapzone.sort;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draderio.R;
import com.calvira.dradavo.base.MzTryActivity;

import java.io.Serializable;
import java.util.ArrayList;

import sortfield.SortField;
import sortfield.SortFieldFragment;

/**
 * 排序列表
 */
public class SortListActivity extends MzTryActivity {

    private SortFieldFragment fragment;
    private int requestCode;

    private ArrayList allFields = new ArrayList();
    private ArrayList usedFields = new ArrayList();

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sort_list);
        initData();
    }

    private void initData() {
        // Defaults to -1 when the extra is missing; the value is echoed back unchanged in the
        // result broadcast.
        requestCode = getIntent().getIntExtra("requestCode", -1);

        //所有可选字段
        Serializable serializable = getIntent().getSerializableExtra("allFields");
        if (serializable != null)
            allFields = (ArrayList) serializable;
        else
            allFields = new ArrayList();
        // An extra entry is inserted at index 0 of the selectable fields, so it is always the
        // first choice; with no extra, the list holds only this entry.
        allFields.add(0, new SortField("空", ""));

        //已选字段
        serializable = getIntent().getSerializableExtra("usedFields");
        // When the extra is missing, usedFields keeps its empty initial list and is then padded
        // below.
        if (serializable != null)
            usedFields = (ArrayList) serializable;

        //已选字段数量为显示框个数
        int showCount = 4;
        //保证用户选择了显示字段，但是不保证显示框显示的都是字段，因为字段总数可能会小于显示框数量
        while (usedFields.size() < showCount) {
            // Pads with blank SortField entries up to 4, one per display box: 1 chosen field gets
            // 3 blanks. A list of 4 or more is left as it is.
            usedFields.add(new SortField("", ""));
        }

        fragment = new SortFieldFragment().setFields(allFields, usedFields);

        getSupportFragmentManager().beginTransaction().replace(R.id.frame_sort_list, fragment).commit();
    }

    /**
     * 确定按钮监听
     */
    public void doClick(View view) {
        Intent intent = new Intent();
        //将置空的字段剔除掉
        for (int i = usedFields.size() - 1; i >= 0; i--) {
            // The loop walks backwards so that removing index i does not shift the indices still
            // to visit; a forward loop would skip the item after each removal.
            if (((SortField) usedFields.get(i)).isEmpty())
                usedFields.remove(i);
        }
        intent.setAction("sort_list");
        intent.putExtra("usedFields", usedFields);
        intent.putExtra("requestCode", requestCode);
        sendBroadcast(intent);
        finish();
    }

}
