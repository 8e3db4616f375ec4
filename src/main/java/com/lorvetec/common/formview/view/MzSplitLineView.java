/*
 * A form cell that draws a horizontal divider, which may carry a title, using only the title view.
 * Its height comes from the cell, falling back to a default that depends on whether a title is
 * present. Most setters inherited from MzCellView are overridden to do nothing. This keeps the
 * base-class flow from adding icons, text, hints or errors to the divider.
 */
package com.lorvetec.common.formview.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lorvetec.common.R;

import adjunct3.Cell;

public class MzSplitLineView extends MzCellView {

    public MzSplitLineView(Context context) {
        // The title view gets its own color here, so a colored background set later in setCell
        // keeps black text.
        super(context, 1);
        titleView.setTextColor(Color.BLACK);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_split_line_cell_view_layout;
    }

    @Override
    public int getType() {
        return 12;
    }

    @Override
    public void setCell(Cell c) {
        String title = c.getTitle();
        int height = c.getHeight();
        // The height is in dp and is converted with screen density below. For example, a height of
        // 0 with a non-empty title becomes 32 dp, which is 64 px at density 2.0. An explicit
        // height of 5 at density 1.5 gives (int)7.5 = 7 px.
        if (height <= 0) {
            // 未指定高度时，有标题的分隔条更高
            if (TextUtils.isEmpty(title)) {
                height = 8;
            } else {
                height = 32;
            }
        }

        final float density = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams lp = titleView.getLayoutParams();
        lp.height = (int) (height * density);
        titleView.setLayoutParams(lp);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            // The title is cleared explicitly, so a reused view does not keep text from an earlier
            // cell.
            titleView.setText("");
        }

        int bgColor = c.getBgColor();
        // A background color of 0 counts as unset and falls back to the form_split_line_color
        // resource.
        if (bgColor != 0) {
            titleView.setBackgroundColor(bgColor);
        } else {
            titleView.setBackgroundColor(getResources().getColor(R.color.form_split_line_color));
        }
    }

    @Override
    protected String getShowTitleContent() {
        return "";
    }

    @Override
    public void setSplitLineVisiblity(int visibility) {
        //do nothing
    }

    @Override
    public void setTitleIcon(int iconId) {
        //do nothing
    }

    @Override
    public void setValueIcon(int iconId) {
        //do nothing
    }

    @Override
    public void setText(String text) {
        //do nothing
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public void setHint(String hint) {
        //do nothing
    }

    @Override
    public void setErrorViewVisiblity(int visibility) {
        //do nothing
    }

    /**
     * The data key is ignored, so this cell never takes part in value storage.
     */
    @Override
    public void setDataKey(String dataKey) {
    }
}
