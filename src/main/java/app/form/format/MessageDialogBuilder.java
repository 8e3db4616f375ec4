package app.form.format;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AlertDialog;

/**
 * A message dialog in the theme colour: type 0 asks (提示), type 1 refuses (错误).
 */
public class MessageDialogBuilder extends AlertDialog.Builder {

    public MessageDialogBuilder(Context context, String themeColor, int type) {
        super(context);
        SpannableString title = new SpannableString(type == 0 ? "提示" : "错误");
        int color = TextUtils.isEmpty(themeColor) ? 0 : ConvertUtil.parseColor(themeColor);
        if (color != 0) {
            title.setSpan(new ForegroundColorSpan(color), 0, title.length(), 0);
        }
        setTitle(title);
    }

    /** One button only. */
    public MessageDialogBuilder setSingleButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    @Override
    public MessageDialogBuilder setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }
}
