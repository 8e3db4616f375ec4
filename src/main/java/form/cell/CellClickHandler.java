/*
 * Base click flow for editable form cells. A debounced listener first asks any open keypad panel
 * to close. It then checks the cell's edit state and lets the subclass choose an action; for a
 * normal edit it opens a number keypad wired to the listener given through setHandler. Subclasses
 * supply the action choice, the binding step, the starting text and change notification. The
 * clicked view must be a TextView tagged with a StatefulCell, and its context must be a
 * FragmentActivity for the keypad to show.
 */
package form.cell;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.callback2.DebouncedViewClickListener;
import app.action.CellValueResult;
import androidx.fragment.app.FragmentActivity;

import app.keypad.NumberPanel;
import app.keypad.Panel;
import app.keypad.PanelListener;
import app.keypad.PanelManager;

import com.draderio.R;

import cell.CellPosition;

public abstract class CellClickHandler {

    /**
     * Listener handed to every keypad opened here; null until setHandler is called.
     */
    private PanelListener handler;

    /**
     * 1: ignore the click; 2: only notify the change; any other value applies the action.
     */
    public abstract int resolveAction(TextView view, StatefulCell cell);

    public abstract void applyAction(TextView view, StatefulCell cell);

    public abstract String getText(CellPosition cell);

    public abstract void notifyChanged(TextView view, StatefulCell cell);

    public void setHandler(PanelListener handler) {
        this.handler = handler;
    }

    public DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View view) {
            Panel panel = PanelManager.current();
            // If an open panel refuses to close, the click is dropped and that panel stays in
            // charge.
            if (panel != null && !panel.close()) return;

            handleClick(view, false);
        }
    };

    private void handleClick(View view, boolean authorized) {
        if (!(view instanceof TextView)) return;

        TextView cv = (TextView) view;
        StatefulCell position = (StatefulCell) cv.getTag();

        CellValueResult result = position.getOptions();
        // The state check is skipped only on the re-entry made after the user confirms the warning
        // dialog.
        if (!authorized && !checkEditable(cv, position))
            return;

        int action = resolveAction(cv, position);
        if (action == 1) {
            return;
        }

        if (action == 2) {
            notifyChanged(cv, position);
        } else {
            applyAction(cv, position);
            String hint = getText(position);
            // the keypad docks under the list, reports to the handler and starts from the cell's value
            NumberPanel panel = new NumberPanel();
            panel.setListener(handler);
            PanelManager.register(panel);
            FragmentActivity activity = (FragmentActivity) cv.getContext();
            panel.show(activity);
            // Runs pending fragment transactions now, so the work queued by show is done before
            // setValue.
            activity.getSupportFragmentManager().executePendingTransactions();
            panel.setValue(hint);
        }
    }

    private boolean checkEditable(View view, StatefulCell position) {
        // States 0 and 2 are editable, 1 refuses with a toast, 3 refuses but offers a confirmation
        // dialog, and any other state refuses silently.
        switch (position.getState()) {
            case 1:
                Toast.makeText(view.getContext(), R.string.not_edit_warning_toast, Toast.LENGTH_LONG).show();
                return false;
            case 2:
                return true;
            case 3:
                showEditWarning(view);
                return false;
            case 0:
                return true;
            default:
                return false;
        }
    }

    private void showEditWarning(final View view) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(R.string.not_edit_warning_dialog)
                    .setTitle("提示")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Re-enters the flow with authorized set, so a state 3 cell goes
                            // straight on to resolveAction.
                            handleClick(view, true);
                        }
                    });

            builder.setNegativeButton("取消", null).create().show();
        } catch (Exception e) {
            // A failure to build or show the dialog is only logged; the click then has no effect.
            e.printStackTrace();
        }
    }

}
