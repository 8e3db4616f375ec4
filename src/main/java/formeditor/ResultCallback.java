/*
 * Carries the controller and the new category's id through the handler's addRecord call, then
 * hands the result code to the UI thread as a ResultRunnable.
 */
package formeditor;

import android.app.Activity;

import app.callback2.SafeCallback;

class ResultCallback extends SafeCallback {

	final DynamicFormController controller;

	final String requestId;

	ResultCallback(DynamicFormController controller, String requestId) {
		this.controller = controller;
		this.requestId = requestId;
	}

	@Override
	protected void dispatchTry(int code, String message, Object data) {

		// data is cast to Boolean, so any other type throws ClassCastException; only code is used
		// afterwards.
		onCallbackResult(code, message, (Boolean) data);
	}

	protected void onCallbackResult(int code, String message, Boolean data) {
		((Activity) controller.getContext()).runOnUiThread(new ResultRunnable(this, code));
	}
}
