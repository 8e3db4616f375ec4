package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.callback2.DebouncedViewClickListener;

/**
 * The library's alert dialog, titled by the caller. Type 1 is a message with one 确定 button whose
 * click goes to the button listener (without one it closes the dialog); type 0 takes the
 * caller's own buttons.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    private final int type;
    private DebouncedViewClickListener buttonListener;

    public AlertDialogBuilder(Context context, String title, int type) {
        super(context);
        this.type = type;
        setTitle(title);
    }

    public void setButtonListener(DebouncedViewClickListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public AlertDialog create() {
        if (type == 1) {
            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (buttonListener != null) {
                        buttonListener.onClick(((AlertDialog) dialog).getButton(which));
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
        return super.create();
    }
}
