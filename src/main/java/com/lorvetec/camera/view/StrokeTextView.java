/*
 * Draws outlined text by stacking two text views. A second, hidden TextView built from the same
 * attributes is drawn first with a light-grey fill-and-stroke paint, and then this view's own text
 * is drawn on top of it. Measure, layout and layout params are passed on to that second view so
 * both render in the same box. The text is copied across whenever a measure finds it out of date.
 */
package com.lorvetec.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 带描边的TextView，通过在原有TextView下方绘制描边样式的文本实现描边效果。
 * <p>
 * 实现原理：在绘制时，先绘制描边颜色的文本，再绘制填充颜色的文本，以此达到描边效果。
 */
public class StrokeTextView extends TextView {

    /**
     * 内部使用的用于描边底层的TextView。
     */
    private TextView overlayView = null;

    public StrokeTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Built from the same attributes and style so font, size and padding match. It is private
        // and never added to a view hierarchy, so it is only measured, laid out and drawn through
        // the overrides below.
        overlayView = new TextView(context, attrs, defStyle);
        applyStrokeStyle();
    }

    /**
     * 应用描边样式。
     */
    public void applyStrokeStyle() {
        float density = getResources().getDisplayMetrics().density;

        // 设置用于绘制描边的 TextView 属性
        Paint overlayPaint = overlayView.getPaint();
        // The stroke is one density unit wide, for example 3px on a 3.0 density screen, so the
        // grey copy is slightly fatter than the text drawn over it.
        overlayPaint.setStrokeWidth(density); // 设置描边宽度
        overlayPaint.setStyle(Paint.Style.FILL_AND_STROKE); // 填充和描边
        overlayView.setTextColor(0xFFCCCCCC); // 设置描边颜色
        // Gravity is copied only when this method runs, so a later setGravity on this view does
        // not reach the overlay unless the method is called again.
        overlayView.setGravity(getGravity());
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        overlayView.draw(canvas); // 先绘制描边
        super.onDraw(canvas); // 再绘制填充文本
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right,
            final int bottom) {
        overlayView.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        CharSequence overLayText = overlayView.getText();
        // 当文本变化时，更新用于绘制描边的TextView的文本
        if (overLayText == null || !overLayText.equals(getText())) {
            overlayView.setText(getText());
            postInvalidate(); // 请求重绘
        }
        overlayView.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(final ViewGroup.LayoutParams params) {
        overlayView.setLayoutParams(params);
        super.setLayoutParams(params);
    }
}
