/*
 * An EditText for a form cell that can show a history icon at its right edge and pass taps on that
 * area to a click listener. The icon appears only while showHistory is on and InputHistory has
 * entries for historyKey. The first instance built fills the static padding, touch width and icon
 * from screen density, and later instances reuse them. setShowHistory(true) must come before
 * bindHistory, and historyIconShown keeps setCompoundDrawables from being called again when the
 * icon state has not changed.
 */
package com.draderio.mapzone.mzform.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.draderio.R;

import app.callback2.DebouncedViewClickListener;
import app.dialog.panel.InputHistory;
import formmodel.Cell;
import ui.measure.OffsetBitmapDrawable;

public class CellEditText extends EditText {
    private static Drawable historyIcon;
    private String historyKey;
    private static int paddingLeft = -1;
    private static int paddingRight = -1;
    private static int historyTouchWidth = -1;
    private Cell.CellState state = Cell.CellState.CellYNStateA;
    private boolean showHistory = false;
    private boolean historyIconShown = false;
    private View.OnClickListener historyClickListener;


    public CellEditText(Context context) {
        super(context);


        // The -1 sentinel means no instance has run yet. At density 2.0 this gives 12px side
        // padding and a 48px touch width, and it also builds the shared icon.
        if (paddingLeft == -1) {
            float density = getResources().getDisplayMetrics().density;
            paddingLeft = (int) (6 * density);
            paddingRight = paddingLeft;
            historyTouchWidth = (int) (24*density);
            this.getDrawableRight();
        }

        this.setPadding(paddingLeft, 0, paddingRight, 0);
    }

    /**
     * 获取右侧图片
     */
    private Drawable getDrawableRight() {
        if (historyIcon == null) {
            float ratio = this.getResources().getDisplayMetrics().density;
            Bitmap iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_history_icon);
            // Arguments are scaled by density, and the bounds make a 12dp square, which is 24px at
            // density 2.0; every instance shares this one cached drawable.
            OffsetBitmapDrawable drawable = new OffsetBitmapDrawable(iconBitmap, 0, 14*ratio/2, (int) (8*ratio));
            drawable.setBounds(0, 0, (int)(12*ratio), (int)(12*ratio));
            historyIcon = drawable;
        }
        return historyIcon;
    }

    /**
     * 绑定数据，显示表格的历史图标
     */
    public void bindHistory(String historyKey, DebouncedViewClickListener historyClickListener){
        // If history is off, the key and listener are not stored, so a later setShowHistory(true)
        // alone shows nothing until bindHistory is called again.
        if(!showHistory){
            return;
        }

        // An empty key leaves any previously bound key and listener in place.
        if(TextUtils.isEmpty(historyKey)){
            return;
        }
        this.historyKey = historyKey;
        this.historyClickListener = historyClickListener;
        this.showHistoryIcon();
    }

    public void refreshHistoryIcon(){
        if(!showHistory){
            return;
        }
        // This can both add and remove the icon, while showHistoryIcon only ever adds it.
        if(!InputHistory.getInstance().getHistory(historyKey).isEmpty()){
            if(!historyIconShown){
                historyIconShown = true;
                this.setCompoundDrawables(null, null, this.getDrawableRight(), null);
            }
        }else{
            if(historyIconShown){
                // 去掉图标
                historyIconShown = false;
                this.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    public void showHistoryIcon(){
        if(!showHistory){
            return;
        }
        if(!historyIconShown) {
            if(!InputHistory.getInstance().getHistory(historyKey).isEmpty()){
                // 显示右侧历史图标
                historyIconShown = true;
                this.setCompoundDrawables(null, null, this.getDrawableRight(), null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right compound drawable, so taps are intercepted only while the icon is
        // attached.
        if(showHistory && this.getCompoundDrawables()[2] != null) {
            // With a width of 300px and a touch width of 48px, only x > 252 counts as the icon
            // area.
            if (event.getX() > (this.getWidth() - historyTouchWidth) ) {
                //  如果在右侧图标之中
                switch (event.getAction()) {
                    // Only ACTION_UP is consumed here; down and move events fall through to super,
                    // so the EditText still handles them normally.
                    case MotionEvent.ACTION_UP:
                        historyClickListener.onClick(this);
                        return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
    }

    public void setState(Cell.CellState state) {
        this.state = state;
    }
}
