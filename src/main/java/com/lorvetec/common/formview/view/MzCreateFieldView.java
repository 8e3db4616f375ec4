/*
 * An inline editor row for adding a new field to a form. The user types a name and picks a type
 * from a spinner; both are written straight into the row's Cell, with the chosen type held in the
 * cell's state. Saving checks for an empty name, a duplicate key and an unchosen type, then passes
 * name and type to the TemplateProvider. If the provider reports a non-negative code, the row
 * removes its own placeholder cell from the FormContainer and refreshes it. setup must supply the
 * container before any save or delete.
 */
package com.lorvetec.common.formview.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvetec.common.R;

import java.util.List;

import app.callback2.SafeCallback;

import adjunct3.Cell;

import contract.FormContainer;

public class MzCreateFieldView extends MzCellView {

	private FormContainer editor;
	private EditText nameInput;
	private Spinner typeSpinner;
	private TemplateProvider saveCallback;

	/**
	 * Its own views are looked up after the base constructor has inflated the layout. bindViews is
	 * a no-op here, so the base title, value and icon fields stay null and the base null-checked
	 * helpers skip them.
	 */
	public MzCreateFieldView(Context context) {
		super(context, 1);
		initViews();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_create_field_cell_view_layout;
	}

	@Override
	public void bindViews(Context context) {
	}

	/**
	 * 判断字段是否已存在
	 */
	private boolean isNameDuplicate(String key) {
		// Cells of type 100 are skipped. Each other cell's data key is compared
		// case-insensitively, so "Amount" and "amount" count as the same name.
		List<Cell> cells = editor.getForm().getCells();
		boolean result = false;
		for (Cell cell : cells) {
			if (100 == cell.getType()) {
				continue;
			}
			if (cell.getDataKey().equalsIgnoreCase(key)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * 设置Cell对象
	 */
	@Override
	public void setCell(Cell cell) {
		super.setCell(cell);
		nameInput.setText(cell.getTitle());
		// The cell state holds the field type code, which is mapped to a spinner position; unknown
		// codes select position 0.
		typeSpinner.setSelection(typeToIndex(cell.getState()), true);
	}

	private int typeToIndex(int fieldType) {
		// The mapping is 0→1, 3→2 and 8→3, the inverse of the spinner listener below; any other
		// code gives 0.
		int index = 0;
		switch (fieldType) {
		case 0:
			index = 1;
			break;
		case 3:
			index = 2;
			break;
		case 8:
			index = 3;
			break;
		default:
			break;
		}
		return index;
	}

	public void setup(FormContainer editor, TemplateProvider saveCallback) {
		this.editor = editor;
		this.saveCallback = saveCallback;
	}

	private void initViews() {
		nameInput = (EditText) findViewById(R.id.et_field_name_cell_view);
		typeSpinner = (Spinner) findViewById(R.id.sp_field_type_cell_view);
		ImageView saveButton = (ImageView) findViewById(R.id.im_save_field_icon_cell_view);
		ImageView deleteButton = (ImageView) findViewById(R.id.im_delete_field_cell_view);

		saveButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);

		nameInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				// Every edit is copied into the cell title, which saveField later reads instead of
				// the input box.
				cell.setTitle(text);
			}
		});

		typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(final AdapterView parent,
									   final View view, final int position, final long id) {
				// Position 0, or any unlisted position, stores -1, which saveField rejects as "no
				// type chosen".
				int type = -1;
				switch (position) {
				case 1:
					type = 0;
					break;
				case 2:
					type = 3;
					break;
				case 3:
					type = 8;
					break;
				default:
					break;
				}
				cell.setState(type);
			}

			@Override
			public void onNothingSelected(final AdapterView parent) {
			}
		});

		// 回车简单的做了一个保存处理
		nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
										  KeyEvent event) {
				// Only the Next action triggers a save; other editor actions are not consumed.
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					saveField();
					return true;
				}
				return false;
			}
		});
	}

	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(final View view) {
			int id = view.getId();
			if (id == R.id.im_delete_field_cell_view) {
				removeField();
			} else if (id == R.id.im_save_field_icon_cell_view) {
				saveField();
			}
		}
	};

	private void saveField() {
		// The name is checked against existing data keys, not titles, so a new name must not match
		// any current key.
		String name = cell.getTitle();
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(getContext(), "请填写字段名称", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (isNameDuplicate(name)) {
			Toast.makeText(getContext(), "字段名称不允许重复。", Toast.LENGTH_SHORT)
					.show();
			return;
		}

		int fieldType = cell.getState();
		if (fieldType < 0) {
			Toast.makeText(getContext(), "请选择字段类型", Toast.LENGTH_SHORT).show();
			return;
		}

		createField(name, fieldType, new SafeCallback() {
			@Override
			protected void dispatchTry(final int code, final String message,
									   final Object result) {
				// On success the placeholder row removes itself; on a negative code it stays so
				// the user can retry.
				if (code >= 0) {
					removeField();
				}
			}
		});
	}

	/**
	 * 添加Cell
	 */
	private void createField(String name, int type, SafeCallback callback) {
		// Without a provider this does nothing, and the callback never fires.
		if (saveCallback != null) {
			saveCallback.handleItemClick(getContext(), name, type, callback);
		}
	}

	/**
	 * 删除当前字段
	 */
	private void removeField() {
		// The keyboard is hidden first, because the form refresh that follows removes this row's
		// input.
		InputMethodManager inputManager = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager
				.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
		String tag = cell.getDataKey();
		editor.getForm().removeCell(tag);
		editor.refresh();
	}
}
