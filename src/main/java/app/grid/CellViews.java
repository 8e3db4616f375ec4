package app.grid;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.TextView;

import com.draderio.mapzone.mzform.view.CellEditText;

import app.callback2.DebouncedViewClickListener;

import query.ActionQuery;
import app.action.CellValueResult;

public abstract class CellViews {

    private static TextView createEditText(Context context, TextStyle style){
        CellEditText textView = new CellEditText(context);
        textView.clearFocus();
        textView.setInputType(InputType.TYPE_NULL);
        textView.setFocusable(false);
        textView.setFocusableInTouchMode(false);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        applyStyle(textView, style);
        return textView;
    }

    private static TextView createTextView(Context context, TextStyle style){
        TextView textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        applyStyle(textView, style);
        return textView;
    }


    public static TextView createStyledView(Context context, TextStyle style) {
        TextView text = new TextView(context);
        applyStyle(text, style);
        return text;
    }


    /**
     * 可点击视图
     * listener不为空时返回不可编辑的可点击视图，否则返回普通文本视图
     */
    public static TextView createClickableView(Context context, TextStyle style, DebouncedViewClickListener listener) {
        TextView text;
        if(listener != null){
            text = createEditText(context, style);
            text.setOnClickListener(listener);
        }else{
            text = createTextView(context, style);
        }
        return text;
    }

    public static Drawable createStatusBackground(int status,boolean selected){
        switch (status){
            case 1:
                return new ColorDrawable(0xFFF4F5F9);
            case 0:
                return new ColorDrawable(0xFFFFFFFF);
            case 2:
                return selected ? new ColorDrawable(0x38D00000) : new ColorDrawable(0xFFFFFFFF);
            case 3:
                return new ColorDrawable(0xFFF4F5F9);
        }
        return null;
    }


    private static void applyStyle(TextView instance,TextStyle style){
        instance.setTextSize(style.getTextSize());
        instance.setTextColor(style.getTextColor());
        instance.getPaint().setFakeBoldText(style.isBold());
        instance.setGravity(style.getGravity());
        instance.setBackgroundColor(style.getBackgroundColor());
    }

    public static String renderCell(ActionQuery item, CellValueResult column) {
        String value = column == null ? null : item.getString(column.getKey());
        return value == null ? "" : value;
    }
}
