/*
 * Builds and shows the measuring screen's dialogs: a ground-angle readout, two help pages, a
 * camera-height input, the measurement result and a choice of measure type. Every dialog except
 * the ground one uses a single Dialog field. That dialog is created on first use with the context
 * given at that time, then reused, and each show call swaps in a newly inflated layout; dismiss
 * closes it. The ground dialog is a separate local Dialog, and its text view is kept so setAngle
 * can update it while it is open. Each choice leaves through the listener or callback passed to
 * the show call.
 */
package app.camera3;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvira.R;
import com.dradavo.mzsurvey.height.util.SGSharePreUtil;

public class MeasureDialogs {
	/**
	 * Used by every show method except showGroundValueDialog, and the only dialog that dismiss
	 * closes.
	 */
	private Dialog dialog;

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	/**
	 * Set by showGroundValueDialog; setAngle writes to it, and hasValueView reports whether it has
	 * been set.
	 */
	private TextView valueView;

	public boolean hasValueView() {
		return valueView != null;
	}

	/**
	 * The dialog is not cancelable, so it closes only through its button, which runs the listener
	 * first and then dismisses this local dialog rather than the shared one.
	 */
	public void showGroundValueDialog(Context context, final View.OnClickListener listener) {
		final Dialog groundDialog = new Dialog(context, R.style.sg_style_dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.sg_view_dialog_ground_value, null);
		valueView = view.findViewById(R.id.dialog_value);
		TextView cntentView = view.findViewById(R.id.dialog_cancle);
		cntentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				groundDialog.dismiss();
			}
		});
		groundDialog.setCancelable(false);
		groundDialog.setContentView(view);
		groundDialog.show();
	}

	/**
	 * Appends a degree sign, so 37 is shown as "37°".
	 */
	public void setAngle(int angle) {
		valueView.setText(angle + "°");
	}

	public void showAngleHelp(final Context context) {
		if (dialog == null) {
			dialog = new Dialog(context, R.style.sg_style_dialog);
		}
		View view = LayoutInflater.from(context).inflate(R.layout.sg_view_dialog_angle_help, null);
		TextView textView = view.findViewById(R.id.dialog_cancle);
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Writes "1" under this key only when the help is closed with its button;
				// cancelling the dialog does not write it.
				SGSharePreUtil.save(context, "SHARE_ISSHOW_ANNOTE", "1");
				dismiss();
			}
		});
		dialog.setCancelable(true);
		dialog.setContentView(view);
		dialog.show();
	}

	public void showHeightInput(final Context context, final InputCallback callback) {
		if (dialog == null) {
			dialog = new Dialog(context, R.style.sg_style_dialog);
		}
		View view = LayoutInflater.from(context).inflate(R.layout.sg_view_dialog_measure_input, null);
		final EditText input = view.findViewById(R.id.dialog_input);

		// Prefills the camera height stored earlier, or "1.7" when nothing is stored under that
		// key.
		input.setText(TextUtils.isEmpty(SGSharePreUtil.get(context, "SHARE_CAMERA_HEIGHT")) ? "1.7" : SGSharePreUtil.get(context, "SHARE_CAMERA_HEIGHT"));
		Button left = view.findViewById(R.id.dialog_left);
		Button right = view.findViewById(R.id.dialog_right);
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (callback != null) {
					callback.onBackResult(input.getText().toString());
				}
			}
		});
		dialog.setCancelable(true);
		dialog.setContentView(view);
		dialog.show();
	}

	public interface InputCallback {
		void onBackResult(Object... values);
	}

	public void showMeasureHelp(final Context context) {
		if (dialog == null) {
			dialog = new Dialog(context, R.style.sg_style_dialog);
		}
		View view = LayoutInflater.from(context).inflate(R.layout.sg_view_dialog_measure_help, null);
		Button button = view.findViewById(R.id.dialog_confirm_button);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SGSharePreUtil.save(context, "SHARE_ISSHOW_NOTE", "1");
				dismiss();
			}
		});
		dialog.setCancelable(true);
		dialog.setContentView(view);
		dialog.show();
	}

	public void showMeasureResult(Context context, String resultText, final View.OnClickListener listener) {
		if (dialog == null) {
			dialog = new Dialog(context, R.style.sg_style_dialog);
		}
		View view = LayoutInflater.from(context).inflate(R.layout.sg_view_dialog_measure_result, null);
		TextView title = view.findViewById(R.id.dialog_title);
		TextView textView = view.findViewById(R.id.dialog_textview);
		title.setText("测量结果");
		textView.setText(resultText);
		Button button = view.findViewById(R.id.dialog_confirm_button);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dismiss();
			}
		});
		// The dialog cannot be cancelled, so the result stays up until the confirm button runs the
		// listener and then dismisses.
		dialog.setCancelable(false);
		dialog.setContentView(view);
		dialog.show();
	}

	public interface MeasureTypeCallback {

		void onNegative();

		void onPositive();
	}

	public void showMeasureType(final Context context, final MeasureTypeCallback callback) {
		if (dialog == null) {
			dialog = new Dialog(context, R.style.sg_style_dialog);
		}
		View view = LayoutInflater.from(context).inflate(R.layout.sg_view_dialog_measure_type, null);
		TextView left = view.findViewById(R.id.dialog_height);
		TextView right = view.findViewById(R.id.dialog_angle);
		// The height view calls onNegative and the angle view calls onPositive; because the dialog
		// cannot be cancelled, back presses do not close it.
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.onNegative();
				dismiss();
			}
		});
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.onPositive();
				dismiss();
			}
		});

		dialog.setCancelable(false);
		dialog.setContentView(view);
		dialog.show();
	}
}
