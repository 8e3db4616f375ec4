package com.lorvetec.common.view.contacts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter bar beside a contact list: it draws the section letters top to bottom and reports
 * the letter under the finger while it is touched.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchStart(String s);

        void onTouchMove(String s);

        void onTouchEnd(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> navigators = new ArrayList<>();
    private OnTouchingLetterChangedListener listener;
    private String current;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setNavigators(List navigators) {
        this.navigators = navigators == null ? new ArrayList<String>() : navigators;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (navigators.isEmpty()) {
            return;
        }
        float cell = getHeight() / (float) navigators.size();
        for (int i = 0; i < navigators.size(); i++) {
            canvas.drawText(navigators.get(i), getWidth() / 2f, cell * i + cell * 0.7f, paint);
        }
    }

    /** The letter at height y, or null when there are no letters. */
    private String letterAt(float y) {
        if (navigators.isEmpty() || getHeight() == 0) {
            return null;
        }
        int index = (int) (y / getHeight() * navigators.size());
        return navigators.get(Math.max(0, Math.min(navigators.size() - 1, index)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String letter = letterAt(event.getY());
        if (letter == null || listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = letter;
                listener.onTouchStart(letter);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!letter.equals(current)) {
                    current = letter;
                    listener.onTouchMove(letter);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                listener.onTouchEnd(letter);
                break;
            default:
                break;
        }
        return true;
    }
}
