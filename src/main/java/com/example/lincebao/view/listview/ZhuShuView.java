/*
 * A row widget shows a count between minus and plus buttons inflated from view_zhushu. The caller
 * sets the row position as the view's Integer tag and sets the column; each tap sends both to the
 * CountListener and displays the number it returns. Plus and minus also vibrate for 30 ms, and
 * both use DebouncedViewClickListener, while the count text uses a plain listener. Without a
 * listener, taps change nothing.
 */
package com.example.lincebao.view.listview;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lincebao.R;

import app.callback2.DebouncedViewClickListener;
import com.dradavo.mzsurvey.accumulation.view.listview.Column;

public class ZhuShuView extends RelativeLayout {
    private Context context;

    private ImageView plusButton;
    private ImageView minusButton;
    private TextView countText;
    private CountListener listener;

    private Column column;

    public ZhuShuView(Context context) {
        this(context, null);
    }

    public ZhuShuView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhuShuView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initViews(context);
    }

    private void initViews(final Context context) {
        // The layout is inflated without a parent and then added as the only child of this
        // RelativeLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_zhushu, null);
        this.minusButton = (ImageView) rootView.findViewById(R.id.jian_zs_img);
        this.plusButton = (ImageView) rootView.findViewById(R.id.jia_zs_img);
        this.countText = (TextView) rootView.findViewById(R.id.zs_count_tv);

        this.addView(rootView);

        this.minusButton.setOnClickListener(new DebouncedViewClickListener() {

            @Override
            public void onClick_try(View v) {
                // The tag must be an Integer position; the cast unboxes it, so a missing tag fails
                // here.
                int position = (int) ZhuShuView.this.getTag();

                if (ZhuShuView.this.listener != null) {
                    int currentCount = ZhuShuView.this.listener.decrement(position, ZhuShuView.this.column);
                    // The listener's answer decides what is shown, so a vetoed change redisplays
                    // the old count.
                    ZhuShuView.this.setText(Integer.toString(currentCount));
                    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(30);
                }
            }
        });

        this.plusButton.setOnClickListener(new DebouncedViewClickListener() {

            @Override
            public void onClick_try(View v) {
                int position = (int) ZhuShuView.this.getTag();

                if (ZhuShuView.this.listener != null) {
                    int currentCount = ZhuShuView.this.listener.increment(position, ZhuShuView.this.column);
                    ZhuShuView.this.setText(Integer.toString(currentCount));
                    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(30);
                }
            }
        });

        this.countText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int position = (int) ZhuShuView.this.getTag();

                if (ZhuShuView.this.listener != null) {
                    int currentCount = ZhuShuView.this.listener.onCountClick(position, ZhuShuView.this.column);
                    ZhuShuView.this.setText(Integer.toString(currentCount));
                }
            }
        });
    }

    public Column getColumn(){
        return this.column;
    }
    /**
     * Empty text reads as 0; any other text must be a valid integer, or parseInt throws.
     */
    public int getZhuShu() {
        String text = this.countText.getText().toString();
        return TextUtils.isEmpty(text)?0:Integer.parseInt(text);
    }

    public void setColumn(Column column) {
        this.column = column;
    }

    public void setListener(CountListener listener) {
        this.listener = listener;
    }

    public void setText(String number) {
        // Null, empty or negative input shows "0", so "-2" becomes "0"; text that is not a number
        // makes parseInt throw.
        number = TextUtils.isEmpty(number) || Integer.parseInt(number) < 0 ? "0" : number;

        this.countText.setText(number);
    }

    /**
     * Each method receives the row position and column and returns the count the widget should now
     * display.
     */
    public interface CountListener {

        int increment(int position, Column column);

        int decrement(int position, Column column);

        int onCountClick(int position, Column column);

    }
}
