/*
 * Implements an on-screen numeric keypad panel that edits the text of a target TextView. The
 * constructor captures that view's trimmed text as originalValue, attachContent inflates the
 * keypad layout, and setupViews wires every key to keyListener. Each key press reads the edit box
 * and applies the key's rule. It then copies the resulting text into the target view and calls
 * notifyChanged, which reports onConfirm and onChanged to the NumberPanelListener with a flag
 * telling whether the text now differs from the original. notifyChanged runs once more from
 * onDestroy_try when the panel is torn down.
 */
package app.text;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderio.R;

import app.callback2.DebouncedViewClickListener;

import java.math.BigDecimal;

/**
 * 数字输入面板
 */
public class NumberPanelFragment extends PanelFragment
{

	/**
	 * Only onConfirm must be implemented; onResume and onChanged default to doing nothing.
	 */
	public static abstract class NumberPanelListener {

		/**
		 * 数值变化或面板关闭时调用
		 *@param valueChanged 数值是否发生变化
		 * @param result      返回值，
		 */
		public abstract void onConfirm(NumberPanelFragment panelFragment,
										boolean valueChanged, String result);

		public void onResume(NumberPanelFragment panelFragment) {
		}

		/**
		 * 内容改变后调用，
		 *
		 * @param panelFragment
		 * @param contentValid
		 * @param result
		 */
		public void onChanged(NumberPanelFragment panelFragment,
								boolean contentValid, String result, boolean isClickClear) {

		}

	}

	private NumberPanelListener listener;

	private String titleText;
	private boolean pointEnabled;
	/**
	 * Text of the target view when the panel was created; it decides whether the value counts as
	 * changed and whether the first digit typed replaces it.
	 */
	private String originalValue;
	private TextView targetView;
	/**
	 * Working copy of the edit box text, re-read at the start and at the end of each key press.
	 */
	private String currentValue;
	/** 面板显示文字长度 */
	private int maxDigits = 32;
	/** 是否允许包含小数点，如不允许，请传入false */
	private boolean decimalAllowed = false;
	/** 是否允许包含正负符号，如不允许，请传入false */
	private boolean signAllowed = true;

	/** 是否保持原值，如不保持请传入false */
	private boolean keepValue = true;

	/** 小数点位数，-1代表未设置 */
	private int precision = -1;

	private EditText valueEdit;
	private TextView titleView;
	/**
	 * Becomes true once the clear container has been pressed and is passed to onChanged as
	 * isClickClear.
	 */
	private boolean changed;
	/**
	 * Stays true until a digit is appended, so the first digit typed over an untouched original
	 * value replaces it instead of extending it.
	 */
	private boolean replaceOnInput = true;
	// 数字输入面板
	private Context panelContext;

	/**
	 * Reads targetView immediately, so it must not be null, and its text at this moment becomes
	 * the original value.
	 */
	public NumberPanelFragment(Context context,String titleText, TextView targetView,boolean pointEnabled) {
		super(context);
		panelContext = context;
		this.titleText = titleText;
		this.targetView = targetView;
		this.originalValue = targetView.getText().toString().trim();
		this.currentValue = originalValue;
		this.pointEnabled = pointEnabled;
	}

	private void notifyChanged() {
		if (null != listener) {

			// True when the text is non-empty and differs from the original, or was emptied while
			// the original had text: with original 12, current 12 gives false, current 7 gives
			// true, an empty current gives true, and if both are empty the result is false. The
			// local shadows the field of the same name.
			boolean changed =
					(!TextUtils.isEmpty(currentValue) && !currentValue
							.equals(originalValue))
							|| (TextUtils.isEmpty(currentValue) && !TextUtils.isEmpty(originalValue));
			// onConfirm fires on every call, not only on confirmation, so it sees each
			// intermediate value.
			listener.onConfirm(
					NumberPanelFragment.this,
					changed,
					currentValue);

			// 通知外部更新工具栏
			listener.onChanged(
					NumberPanelFragment.this,
					changed,
					currentValue,
					this.changed);
		}
	}

	/**
	 * Each branch only edits valueEdit; the common tail then copies the box into targetView and
	 * notifies the listener, so a branch that returns early skips both.
	 */
	public DebouncedViewClickListener keyListener = new DebouncedViewClickListener() {
		@Override
		public void onClick_try(View v) {
			currentValue = valueEdit.getText().toString();
			int resId = v.getId();
			if (resId == R.id.numjia) {
				try {
					// Text that is not a plain int, such as an empty box or 1.5, throws, and the
					// click returns without updating the target view or notifying.
					int value = Integer.parseInt(currentValue) + 1;
					valueEdit.setText(value + "");
				} catch (Exception e) {
					return;
				}

			} else if (resId == R.id.numjian) {
				try {
					int value = Integer.parseInt(currentValue) - 1;
					// Decrement stops at zero: 0 stays 0 and 3 becomes 2.
					if (value >= 0)
						valueEdit.setText(value + "");
				} catch (Exception e) {
					return;
				}

			}
			else if (resId == R.id.num0
					|| resId == R.id.num1
					|| resId == R.id.num2
					|| resId == R.id.num3
					|| resId == R.id.num4
					|| resId == R.id.num5
					|| resId == R.id.num6
					|| resId == R.id.num7
					|| resId == R.id.num8
					|| resId == R.id.num9
					|| resId == R.id.double_zero) {
				// With an untouched original 15, pressing 3 clears the box first and yields 3
				// rather than 153.
				if (currentValue.equals(originalValue) && replaceOnInput) {
					valueEdit.setText("");
					currentValue = "";
				}
				String value = ((Button) v).getText().toString();
				// Decimal mode counts digits without the dot and the minus sign, so -1.25 counts
				// as 3 against maxDigits.
				if (decimalAllowed) {
					// A lone 0 is replaced by the pressed digit, while 00 pressed on 0 keeps it 0.
					if (currentValue.equals("0")) {
						if (!value.equals("00")) {
							valueEdit.setText(value);
						} else {
							valueEdit.setText("0");
						}
					} else {
						int len = currentValue.length();
						if (currentValue.contains(".")) {
							len--;
						}
						boolean isMinus = false; // 是否负号
						if (currentValue.contains("-")) {
							isMinus = true;
						}
						if (isMinus) {
							// 包含负号
							len--;
						}
						if (len < getMaxDigits()) {
							valueEdit.append(value);
							replaceOnInput = false;
						}
					}
				} else {
					// Integer mode limits the raw length, sign and dot included, to below
					// maxDigits.
					if (currentValue.length() < getMaxDigits()) {
						currentValue = valueEdit.getText().toString();
						if (currentValue.equals("0")) {
							if (!value.equals("00")) {
								valueEdit.setText(value);
							} else {
								valueEdit.setText("0");
							}
						} else if (TextUtils.isEmpty(currentValue)) {
							if (!value.equals("00")) {
								valueEdit.append(value);
							} else {
								valueEdit.append("0");
							}
						} else if (!currentValue.contains(".")) {
							// Digits are appended only when the current text parses above zero, so
							// -5 stays -5 and unparseable text such as a lone minus is left
							// unchanged.
							double curr = 0;
							try {
								curr = Double.parseDouble(currentValue);
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (curr > 0) {
								valueEdit.append(value);
							}
						} else {
							// Once a dot is present, digits are appended without a value check, so
							// 0. followed by 5 gives 0.5.
							valueEdit.append(value);
						}
						replaceOnInput = false;
					}
				}
				currentValue = valueEdit.getText().toString().trim();
			} else if (resId == R.id.point) {
				// An empty box becomes 0. ; a second dot is ignored, and the dot is refused once
				// the digits, minus excluded, reach maxDigits.
				if (currentValue.equals("")) {
					valueEdit.setText("0" + ".");
				} else if (!currentValue.contains(".")) {
					int len = currentValue.length();
					boolean isMinus = false; // 是否负号
					if (currentValue.contains("-")) {
						isMinus = true;
					}
					if (isMinus) {
						// 包含负号
						len--;
					}
					if (len < getMaxDigits()) {
						valueEdit.append(".");
					}
				}
			} else if (resId == R.id.backspace) {
				// Deleting never leaves a lone minus: -0. becomes 0, a two-character negative such
				// as -5 becomes empty, and anything else loses its last character.
				if (currentValue.length() <= 1) {
					valueEdit.setText("");
				} else if (!currentValue.equals("")) {
					if (currentValue.equals("-0.")) {
						valueEdit.setText("0");
					} else if (currentValue.contains("-")) {
						if (currentValue.length() == 2) {
							valueEdit.setText("");
						} else {
							valueEdit.setText(currentValue.substring(0,
									currentValue.length() - 1));
						}
					} else {
						valueEdit.setText(currentValue.substring(0,
								currentValue.length() - 1));
					}
				} else {
					valueEdit.setText("");
				}
			} else if (resId == R.id.clear_edit) {
				valueEdit.setText("");
            }
			else if (resId == R.id.ll_btn_common_sure) {
				// 判断是否为小数
				if (decimalAllowed) {
					double dbPre = 0;
					if (!currentValue.equals("") && !currentValue.equals(".")) {
						try {
							BigDecimal bigDecimal = new BigDecimal(currentValue);
							bigDecimal = bigDecimal.stripTrailingZeros();
							currentValue = bigDecimal.toPlainString();
							dbPre = Double.valueOf(currentValue);//将准备保存的属性值转换成double方便进行各种判断
						} catch (Exception e) {
							e.printStackTrace();
							dbPre = 0;
						}
						if (dbPre == 0) {
							valueEdit.setText("0");
							currentValue = "0";
						}

					}
				}
				if (currentValue.endsWith(".")) {
					currentValue = currentValue.substring(0, currentValue.length() - 1);
				}

				closePanel();
				// Set after closing; the notify at the end of this click already passes it to
				// onChanged as isClickClear true.
				changed = true;
			} else if (resId == R.id.posi_nega) {
				// Sign toggle: a trailing dot is padded only for parsing, so 3. becomes -3. ; -3
				// becomes 3, -0. becomes 0., and 0 or unparseable text is left as it is.
				if (!currentValue.equals("")) {
					String curr = currentValue;
					if (currentValue.endsWith(".")) {
						curr = curr + "0";
					}
					double dbCur = 0;
					try {
						dbCur = Double.valueOf(curr);
					} catch (Exception e) {
						e.printStackTrace();
						dbCur = 0;
					}
					if (dbCur > 0) {
						valueEdit.setText("-" + currentValue);
					} else {
						if (currentValue.contains("-")) {
							valueEdit.setText(currentValue.substring(1));
						} else {
							valueEdit.setText(currentValue);
						}
					}
				}
			} else if (resId == R.id.ll_btn_common_clear) {
				// 判断是否为小数
				if (decimalAllowed) {
					double dbPre = 0;
					if (!currentValue.equals("") && !currentValue.equals(".")) {
						try {
							BigDecimal bigDecimal = new BigDecimal(currentValue);
							bigDecimal = bigDecimal.stripTrailingZeros();
							currentValue = bigDecimal.toPlainString();
							dbPre = Double.valueOf(currentValue);//将准备保存的属性值转换成double方便进行各种判断
						} catch (Exception e) {
							e.printStackTrace();
							dbPre = 0;
						}
						if (dbPre == 0) {
							valueEdit.setText("0");
							currentValue = "0";
						}

					}
				}
				if (currentValue.endsWith(".")) {
					currentValue = currentValue.substring(0, currentValue.length() - 1);
				}

				// Writing back matters because the common tail re-reads the box: 7. ends as 7, and
				// in decimal mode 12.50 ends as 12.5, in both the box and the target view.
				valueEdit.setText(currentValue);
				closePanel();
				changed = true;
            }
			// Every branch that does not return reaches this point, so the target view mirrors the
			// box after each key.
			currentValue = valueEdit.getText().toString();
			targetView.setText(currentValue);

			notifyChanged();
		}

	};

	private boolean isKeepValue() {
		return keepValue;
	}

	private boolean isDecimalAllowed() {
		return decimalAllowed;
	}

	private boolean isPointEnabled() {
		return pointEnabled;
	}

	private int getMaxDigits() {
		return maxDigits;
	}

	public void closePanel() {
		this.close();
	}

	/**
	 * Relies on rootView already holding the inflated keypad, so it runs from attachContent after
	 * the keypad layout has been added.
	 */
	public void setupViews() {
		titleView = (TextView) rootView.findViewById(R.id.uni_common_title_tv);
		valueEdit = (EditText) rootView.findViewById(R.id.new_word_value);
		valueEdit.setMaxLines(2);
		titleView.setText(titleText);

		if (!originalValue.isEmpty()) {
			valueEdit.setText(originalValue);
		}

		// The confirm container is hidden, so the clear container is the close control wired by
		// this method.
		rootView.findViewById(R.id.ll_btn_common_sure).setVisibility(View.GONE);

		//修改layout的背景，进而修改关闭图片的位置
		ImageView clearBtn = (ImageView) rootView.findViewById(R.id.btn_common_clear);
		clearBtn.setImageResource(R.drawable.panelcancel);
		rootView.findViewById(R.id.ll_btn_common_clear).setOnClickListener(keyListener);

		((Button) rootView.findViewById(R.id.num0)).setOnClickListener(keyListener);
		((Button) rootView.findViewById(R.id.num1)).setOnClickListener(keyListener);
		((Button) rootView.findViewById(R.id.num2)).setOnClickListener(keyListener);
		((Button) rootView.findViewById(R.id.num3)).setOnClickListener(keyListener);
		((Button) rootView.findViewById(R.id.num4)).setOnClickListener(keyListener);
		((Button) rootView.findViewById(R.id.num5)).setOnClickListener(keyListener);
		((Button) rootView.findViewById(R.id.num6)).setOnClickListener(keyListener);
		((Button) rootView.findViewById(R.id.num7)).setOnClickListener(keyListener);
		((Button) rootView.findViewById(R.id.num8)).setOnClickListener(keyListener);
		((Button) rootView.findViewById(R.id.num9)).setOnClickListener(keyListener);
		((Button) rootView.findViewById(R.id.double_zero)).setOnClickListener(keyListener);

		Button pointView = (Button) rootView.findViewById(R.id.point);
		pointView.setOnClickListener(keyListener);

		Button backSpaceView = (Button) rootView.findViewById(R.id.backspace);
		backSpaceView.setOnClickListener(keyListener);

		Button clearView = (Button) rootView.findViewById(R.id.clear_edit);
		clearView.setOnClickListener(keyListener);
		clearView.setText("清除");

		Button posiView = (Button) rootView.findViewById(R.id.posi_nega);
		posiView.setOnClickListener(keyListener);

		// Dot entry is governed by pointEnabled, not decimalAllowed; a disabled dot key also shows
		// no label.
		if (!isPointEnabled()) {
			pointView.setEnabled(false);
			pointView.setText("");
		} else {
			pointView.setEnabled(true);
			pointView.setText(".");
		}

		// 是否保持原值
		if (!isKeepValue()) {
			// Only the box is emptied; originalValue still holds the target's text for the change
			// check.
			valueEdit.setText("");
		}
	}

	public void setListener(NumberPanelListener listener) {
		this.listener = listener;
	}

	public void showPanel() {
		show();
	}

	@Override
	protected void attachContent(View rootView) {

		if (null == rootView) {
			throw new IllegalStateException(
					"setContentView was not called with a view to display.");
		}
		// rootView must be stored before setupViews runs, because setupViews searches it.
		this.rootView = rootView;

		LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.uni_panel_common_content);
		// The keypad is added to the common content area before setupViews, which looks up its
		// keys.
		View contentView = LayoutInflater.from(panelContext).inflate(
				R.layout.number_panel_layout, layout, false);
		layout.addView(contentView);

		this.setupViews();
	}

	@Override
	public void onDestroy_try() {
		// Final report when the panel is destroyed, using whatever currentValue the last key press
		// left.
		notifyChanged();
	}

	@Override
	public void onResume_try() {
		// 显示后立即显示数据
		if (null != listener) {
			listener.onResume(NumberPanelFragment.this);
		}
	}

}
