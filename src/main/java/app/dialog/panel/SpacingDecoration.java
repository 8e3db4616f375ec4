/*
 * Item decoration that gives each grid cell a 16 dp left gap and an 8 dp top gap, converted to
 * pixels once in the constructor; right and bottom get no space.
 */
package app.dialog.panel;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.form.format.ConvertUtil;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private int leftOffset;
    private int topOffset;

    public SpacingDecoration(Context context){
        leftOffset = ConvertUtil.dpToPx(context, 16);
        topOffset = ConvertUtil.dpToPx(context, 8);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(leftOffset, topOffset, 0, 0);
    }
}
