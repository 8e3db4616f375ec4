/*
 * Provides a clickable text button whose background and text colours come from one style string,
 * read from the btn_style attribute or passed to the String constructor. applyStyle splits the
 * string into background, radius and text sections. It builds shape drawables and colour state
 * lists from these sections and applies them to the view. initAttrs records the screen density
 * first, because applyStyle needs it to turn the radius into pixels.
 */
package com.lorvetec.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.lorvetec.common.R;

import app.form.format.ConvertUtil;

@SuppressLint("AppCompatCustomView")
public class CommonButton extends TextView {

    /**
     * Format: background,pressedBackground;radius;textColor,pressedTextColor, with the radius in
     * dp.
     */
    public static String defaultStyle;
    static {
        StringBuilder b = new StringBuilder();
        b.append("#FF3c9efc,#dddddd;");//背景色，按下背景色
        b.append("4;");
        b.append("#ffffff,#FF3c9efc");//字体默认颜色，字体按下颜色
        defaultStyle = b.toString();
    }

    private float density;

    /**
     * The delegated constructor runs initAttrs, which sets density and applies a style, before
     * btnStyle overrides that style.
     */
    public CommonButton(Context context, String btnStyle) {
        this(context, null, 0);
        applyStyle(btnStyle);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 方法描述：创建字体颜色
     */
    private ColorStateList createTextColorList(int normal, int pressed, int focused, int unable) {
        // ColorStateList uses the first state set that matches. Pressed and enabled gives pressed,
        // enabled and focused gives focused, and enabled alone gives normal. A disabled focused
        // view gives focused, window focus gives unable, and the empty set gives normal.
        int[] colors = {pressed, focused, normal, focused, unable, normal};
        int[][] states = new int[6][];
        states[0] = new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[] {android.R.attr.state_enabled, android.R.attr.state_focused};
        states[2] = new int[] {android.R.attr.state_enabled};
        states[3] = new int[] {android.R.attr.state_focused};
        states[4] = new int[] {android.R.attr.state_window_focused};
        states[5] = new int[] {};
        return new ColorStateList(states, colors);
    }


    /**
     * 方法描述：创建背景Drawable
     */
    private Drawable createBackground(int normalColor, int pressedColor, float radius) {
        // A colour of 0 counts as absent. With both colours absent, null is returned and the
        // current background stays.
        if (normalColor == 0 && pressedColor == 0) {
            return null;
        } else {
            ShapeDrawable normalDrawable = createShape(radius, normalColor);
            if (pressedColor == 0) {
                return normalDrawable;
            } else {
                StateListDrawable res = new StateListDrawable();
                ShapeDrawable pressedDrawable = createShape(radius, pressedColor);
                res.addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);
                res.addState(new int[] {android.R.attr.state_selected}, pressedDrawable);
                // The empty state set matches anything, so it goes last as the fallback after the
                // pressed and selected states.
                res.addState(new int[] {}, normalDrawable);
                return res;
            }
        }
    }

    /**
     * 方法描述：创建ShapeDrawable
     */

    private ShapeDrawable createShape(float radius, int color) {
        RectShape shapeRect;
        if (radius > 0) {
            // RoundRectShape takes eight values, an x and a y radius for each corner; a null inset
            // gives a solid fill.
            float[] ridii = new float[] {radius, radius, radius, radius, radius, radius, radius, radius};
            shapeRect = new RoundRectShape(ridii, null, null);
        } else {
            shapeRect = new RectShape();
        }
        ShapeDrawable shape = new ShapeDrawable(shapeRect);
        shape.getPaint().setStyle(Paint.Style.FILL);
        shape.getPaint().setColor(color);
        return shape;
    }

    /**
     * 获取自定义属性的值并赋给当前按钮
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonButton);
        String style = ta.getString(R.styleable.CommonButton_btn_style);
        applyStyle(style);
        ta.recycle();
        // Adds 16 dp horizontal padding only when neither side was set, for example 32 px per side
        // at density 2.
        if (getPaddingLeft() <= 0 && getPaddingRight() <= 0) {
            int padding = (int) (16 * density);
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }
    }

    //#FF3c9efc,#dddddd;4;#ffffff,#FF3c9efc
    private void applyStyle(String style) {
        if (style == null) {
            style = defaultStyle;
        } else {
            style = style.trim();
        }
        // Full-width semicolons and commas are turned into ASCII ones so that the split still
        // works.
        style = style.replace("；", ";").replace("，", ",");
        String[] vs = style.split(";");

        String[] bg = vs[0].split(",");
        int normalColor = ConvertUtil.parseColor(bg[0]);
        int pressedColor = bg.length > 1 ? ConvertUtil.parseColor(bg[1]) : 0;

        float radius = 0;
        if (vs.length > 1) {
            // Only the first value of the radius section counts; for example, "4" at density 3
            // gives a 12 px radius.
            String rd = vs[1].split(",")[0];
            float temp = ConvertUtil.parseFloat(rd);
            radius = temp * density;
        }

        Drawable drawable = createBackground(normalColor, pressedColor, radius);
        if (drawable != null) {
            setBackgroundDrawable(drawable);
        }

        if (vs.length > 2) {
            String[] ts = vs[2].split(",");
            int c = ConvertUtil.parseColor(ts[0]);
            int sc = 0;
            // The disabled colour equals the normal colour, so only the pressed and focused states
            // change the text.
            int disableColor = c;
            if (ts.length > 1) {
                sc = ConvertUtil.parseColor(ts[1]);
            }
            if (c != 0) {
                if (sc != 0) {
                    ColorStateList ct = createTextColorList(c, sc, sc, disableColor);
                    if (ct != null) {
                        setTextColor(ct);
                    }
                } else {
                    setTextColor(c);
                }
            }
        }
    }
}
