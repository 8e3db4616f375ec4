/*
 * Centred dialog sized to its content that shows a message and, by default, cannot be cancelled by
 * an outside touch or the back key. The overridden setCanceledOnTouchOutside ties the
 * outside-touch flag, back-key handling and cancelability together, and the constructor calls it
 * with false.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvetec.common.R;

public class ProgressMessageDialog extends Dialog {
    private final TextView messageView;
    public  ProgressMessageDialog(Context context, String message){
        super(context, R.style.ProgressDialog);
        setContentView(R.layout.dialog_progress_common_dialog_layout);
        messageView = findViewById(R.id.tv_message_progress_dialog);
        Window window= getWindow();
        window.setGravity(Gravity.CENTER);
        // Clearing the decor padding lets the WRAP_CONTENT window fit the content exactly.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // This call goes through the override below, so a new dialog is non-cancelable and has the
        // back-key listener installed.
        setCanceledOnTouchOutside(false);
        setMessage(message);
    }

    /**
     * May also be called after show to change the text shown.
     */
    public void setMessage(String message){
        messageView.setText(message);
    }

    private DialogInterface.OnKeyListener backKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consumes the first back press (repeat count 0) so it goes no further. Repeated key
            // events return false.
            return keyCode == KeyEvent.KEYCODE_BACK &&
                    event.getRepeatCount() == 0;
        }
    };

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // One flag drives three settings. true removes the key listener and allows cancelling.
        // false installs the back-key listener and blocks cancelling. The superclass call then
        // stores the outside-touch flag itself.
        if(cancel){
            setOnKeyListener(null);
            setCancelable(true);
        }else{
            setOnKeyListener(backKeyListener);
            setCancelable(false);
        }
        super.setCanceledOnTouchOutside(cancel);
    }
}
