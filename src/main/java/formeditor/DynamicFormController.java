/*
 * Builds and runs an editable form whose extra fields come from a user-managed list of data
 * categories. init looks up a FormViewHandler by bizType, copies its permission flags, and loads
 * the record's CellDataBean asynchronously; that then triggers loadCategories, which can select
 * the category stored in the bean. attachFormView wires in the MzFormView and calls rebuildForm.
 * rebuildForm merges the stored or default form, the selected category's read-only cells and a
 * category picker field, then pushes the result to the view on the UI thread. The anonymous
 * TemplateProvider is how the view asks for permissions and starts category creation, switching,
 * template import and new fields.
 */
package formeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.callback.Listener;
import app.callback2.SafeCallback;
import app.form.FormEntry;
import app.form.TemplateItem;
import app.form.adjunct.LinkHandler;
import store.FormStore;
import app.form2.FormRegistry;
import app.form2.FormViewHandler;
import app.popup.TemplateSelectDialog;
import app.util3.ListUtils;

import adjunct3.AdjunctGroup;
import adjunct3.Cell;
import adjunct3.CellDataBean;
import adjunct3.CellPage;

import async.dialog.ProgressAsyncTask;

import com.lorvetec.common.R;
import com.lorvetec.common.formview.view.MzFormView;
import com.lorvetec.common.formview.view.TemplateProvider;

import dictionary.source.DictSource;
import dictionary.source.DictSourceRouter;

import dialog.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DynamicFormController {

	/**
	 * When true, isCategoryEnabled and allowNewCategory report false, and rebuildForm locks
	 * currentForm.
	 */
	private boolean readOnly;
	private String formId;
	private String formKey;
	/**
	 * Chooses the handler, the default form id and, through getCategoryTypeCode, the category type
	 * code.
	 */
	private String bizType;
	/**
	 * Comes from FormRegistry by bizType and may be null; each call on it is skipped when it is
	 * null.
	 */
	private FormViewHandler dataService;
	/**
	 * 表单模型
	 */
	private AdjunctGroup currentForm;
	/**
	 * 表单数据
	 */
	protected CellDataBean dataBean;
	/**
	 * 当前选择的分类
	 */
	private FormEntry selectedCategory;
	/**
	 * 所有分类的对象实体
	 */
	private List categories;
	/**
	 * 表单显示视图
	 */
	private MzFormView formView;

	/**
	 * 是否允许添加数据字段
	 */
	private boolean canAddData = true;
	/**
	 * 是否允许编辑分类
	 */
	private  boolean canEditCategory;
	/**
	 * 是否允许删除表单
	 */
	private boolean canSaveForm;
	/**
	 * 分类名称字段状态键
	 */
	public static String CATEGORY_KEY = "c_dataclass_id";
	/**
	 * Receives the FormEntry each time selectCategory finds a matching code.
	 */
	private Listener listener;



	/**
	 * Callbacks the form view uses to query permissions and to drive category and field actions.
	 */
	private TemplateProvider dynamicCellListener = new TemplateProvider() {

		@Override
		public boolean isTemplateEnabled() {
			// canSaveForm is filled from the handler's isDeleteEnabled in init.
			return canSaveForm;
		}

		@Override
		public boolean isCategoryEnabled() {
			if (readOnly) {
				return false;
			}
			return canAddData;
		}


		@Override
		public void loadTemplates(Context ctx, final app.form.adjunct.ResultCallback callback) {

			if (dataService != null) {
				// The callback is passed straight through, so the view gets the handler's result
				// directly.
				dataService.loadRecordGroups(bizType, getCategoryTypeCode(bizType), callback);
			}
		}

		@Override
		public void onAttach(Context ctx) {
			// The user must first create a category when none is selected or the selected one is
			// labelled "默认分类". Otherwise the import picker opens, using the view's context rather
			// than ctx.
			if (selectedCategory == null || selectedCategory.getLabel().equalsIgnoreCase("默认分类")) {
				showCreateCategoryDialog(ctx);
			} else {
				showCategoryPicker(getContext());
			}
		}

		@Override
		public void prepare(Context ctx) {
			// An empty category value in the bean forces creation. The second branch dereferences
			// selectedCategory, so it must be set whenever the bean holds a value. Otherwise a
			// blank placeholder cell is added.
			if (TextUtils.isEmpty(dataBean.getValue(CATEGORY_KEY))) {
				showCreateCategoryDialog(ctx);
			} else if (selectedCategory.getLabel().equalsIgnoreCase("默认分类")) {
				showCreateCategoryDialog(ctx);
			} else {
				addNewDataField(formView);
			}
		}

		@Override
		public boolean handleItemClick(Context ctx, String inputLabel, int cellType, final SafeCallback callback) {
			// Returns true at once; the field is built inside ProgressAsyncTask, and the callback
			// gets code 0 only after doOperate finishes.
			new ProgressAsyncTask(ctx, "新建字段中") {
				@Override
				protected Object doOperate()  {
					Cell cell = insertNewField(formView, inputLabel, cellType);
					// The new read-only cell is recorded on the category, which is what lets
					// createFormModel re-add it on later rebuilds.
					selectedCategory.addItem(cell);
					if (dataService != null) {
						dataService.canOpen(ctx, selectedCategory, cell);
					}
					return null;
				}

				@Override
				protected boolean notifyResult(Context ctx, Object o) throws Exception {
					callback.dispatch(0, "", null);
					return super.notifyResult(ctx, o);
				}
			}.execute();



			return true;
		}

		@Override
		public boolean switchTemplate(Context ctx, String name) {

			// The "新建数据分类" entry opens the creation dialog. Any other name is treated as a
			// category code and passed to selectCategory.
			if ("新建数据分类".equals(name)) {
				showCreateCategoryDialog(ctx);
				return true;
			}

			selectCategory(name);

			return false;
		}

		@Override
		public List getCategories(Context ctx) {
			// Hands out the controller's own list reference, not a copy.
			return categories;
		}

		@Override
		public boolean allowNewCategory() {
			if (readOnly) {
				return false;
			}
			return canEditCategory;
		}
	};
	private int counter = 0;

	/**
	 * 创建新的数据分类
	 *
	 * @param name 分类名称
	 */
	private void createCategory(Context ctx, String name)  {
		// Without a handler nothing is created and no dialog feedback follows.
		if (dataService == null) {
			return;
		}

		// The same id becomes the record id and, on success, the category value ResultRunnable
		// writes into the bean.
		final String uuid = UUID.randomUUID().toString();
		if (formView != null) {
			// Read-only field values are blanked before the new category takes over.
			clearFormValues(dataBean, formView.getForm());
		}
		dataService.addRecord(ctx, uuid, name, getCategoryTypeCode(bizType), new ResultCallback(this, uuid));
	}

	/**
	 * 切换分类时和选择分类时都应当刷新缓存使用新的分类
	 *
	 * @param model 需要刷新表单的模型
	 */
	private void resetFormCache(AdjunctGroup model, CellDataBean dataBean) {
		// Nothing is refreshed when the model's first page is missing or has no cells.
		CellPage cellpage = model.getEntry(0);
		if (cellpage == null || ListUtils.isEmpty(cellpage.getCells())) {
			return;
		}
		//模版依赖的缓存
		FormRegistry.getInstance().getTemplate();
	}

	private FragmentActivity getFragmentActivity() {
		// Returns null before a view is attached. A context that is not a FragmentActivity throws
		// ClassCastException.
		return (FragmentActivity) getContext();
	}

	final Context getContext() {
		if (formView != null) {
			return formView.getContext();
		}
		return null;
	}

	/**
	 * 查询分类名称是否已经存在于 分类实体列表中
	 *
	 * @param name 分类名称
	 */
	private boolean hasCategoryNamed(String name) {
		// Compares labels case-insensitively, so "Pipe" counts as a duplicate of an existing
		// "PIPE". This is what the creation dialog uses to reject repeats.
		if (ListUtils.isEmpty(categories)) {
			return false;
		}

		boolean has = false;
		for (Iterator itr = categories.iterator(); itr.hasNext(); ) {
			FormEntry entry = (FormEntry) itr.next();
			if (entry.getLabel().equalsIgnoreCase(name)) {
				has = true;
				break;
			}
		}
		return has;
	}

	/**
	 * Despite the name, matches on getCode case-insensitively; an empty name yields null and the
	 * first match wins.
	 */
	private FormEntry findCategoryByName(String name) {
		if (TextUtils.isEmpty(name)) {
			return null;
		}

		FormEntry entry = null;

		if (categories != null && categories.size() > 0) {
			for (Iterator itr = categories.iterator(); itr.hasNext(); ) {
				FormEntry tmp = (FormEntry) itr.next();
				if (tmp.getCode().equalsIgnoreCase(name)) {
					entry = tmp;
					break;
				}
			}
		}

		return entry;
	}

	/**
	 * Same code match as findCategoryByName without the empty-name check. Its only caller,
	 * selectCategory, passes a non-empty code.
	 */
	private FormEntry findCategoryByNameStrict(String name) {
		if (categories == null) {
			return null;
		}

		FormEntry entry = null;

		for (Iterator itr = categories.iterator(); itr.hasNext(); ) {
			FormEntry tmp = (FormEntry) itr.next();
			if (tmp.getCode().equalsIgnoreCase(name)) {
				entry = tmp;
				break;
			}
		}
		return entry;
	}

	private AdjunctGroup createDefaultForm() {
		// Fallback when FormStore has no form: one empty page, with bizType given for both
		// constructor arguments.
		AdjunctGroup model = new AdjunctGroup(bizType, bizType);

		CellPage page = new CellPage();
		model.addEntry(page);
		return model;
	}

	/**
	 * Maps the three geometry table names to "3", "4" and "5"; any other value yields "". A null
	 * geom throws NullPointerException from the String switch.
	 */
	private String getCategoryTypeCode(String geom) {
		String code = "";
		switch (geom) {
			case "SURVEYCLOUD_POINT_T":
				code = "3";
				break;
			case "SURVEYCLOUD_POLYLINE_T":
				code = "4";
				break;
			case "SURVEYCLOUD_POLYGON_T":
				code = "5";
				break;
		}
		return code;
	}


	private void addCategoryField(CellPage page) {
		List<Cell> cells = page.getCells();

		// Type 101 picker cell bound to CATEGORY_KEY, also used as its dictionary key.
		Cell cell = new Cell(101, "数据分类", CATEGORY_KEY);
		cell.setDictionaryKey(CATEGORY_KEY);
		cell.setHint("选择数据分类");
		cell.setState(2);

		// The spacer and picker go before the first read-only (category) cell. For example, [A,
		// B(ro), C(ro)] becomes [A, spacer, picker, B, C]; with no read-only cell both are
		// appended.
		int begin = -1;
		for (int i = 0; i < cells.size(); i++) {
			Cell tmp = cells.get(i);
			if (tmp.isReadOnly()) {
				begin = i;
				break;
			}
		}

		Cell margin = new Cell(102, "", "");
		if (begin == -1) {
			cells.add(margin);
			cells.add(cell);
		} else {
			cells.add(begin, margin);
			cells.add(begin + 1, cell);
		}
	}


	/**
	 * 初始化之后会自动触发此方法。
	 */
	final void loadCategories() {

		// Runs after init has loaded the bean, and again from ResultRunnable after a category is
		// created.
		if (dataService != null) {

			dataService.loadRecords(bizType, getCategoryTypeCode(bizType), new app.form.adjunct.ResultCallback() {

				public void onLoaded(List data) {

					// Replaces the whole list. An empty result enables category editing so the
					// first category can be created.
					categories = data;
					if (ListUtils.isEmpty(categories)) {
						canEditCategory = true;
					}

					String value = dataBean.getValue(CATEGORY_KEY);
					if (TextUtils.isEmpty(value)) {
						return;
					}

					// Looks the stored value up as a code; the entry is selected only when it
					// exists in the freshly loaded list.
					final FormEntry entry = findCategoryByName(value);
					if (entry == null) {
						return;
					}
					selectCategory(entry.getCode());
				}

				@Override
				public void onSuccess(Object o) {
					onLoaded((List) o);
				}

				@Override
				public void onError(String msg) {
					showToast("获取模板失败：" + msg);
				}
			});
		}
	}

	private LinkHandler buildDictionaryModel(FormEntry entry, AdjunctGroup model) {
		// Starts from a new DictSourceRouter, replaced by the entry's section config when it has
		// one.
		LinkHandler newModel = new DictSourceRouter();
		if (entry != null) {
			LinkHandler dictionaryModel = entry.getSectionConfig();
			if (dictionaryModel != null) {
				newModel = dictionaryModel;
			}
		}

		LinkHandler context = model.getOwner();
		if (context != null) {
			// The owner's "form" rule, if any, is relabelled "baseForm" and added to the chosen
			// model.
			DictSource form = context.lookupRule("form");
			if (form != null) {
				form.setSourceId("baseForm");
				newModel.accepts(form);
			}
		}

		if (dataService != null) {
			// Each call, and so each rebuild, also opens the form through the handler.
			dataService.openForm(getFragmentActivity(), bizType, dataBean, newModel);
		}
		return newModel;

	}

	/**
	 * 合并各分类数据和默认分类名称
	 */
	private AdjunctGroup createFormModel(FormEntry entry) {
		// The form id is bizType unless the handler maps it to a non-empty type id.
		String uuid = bizType;
		if (dataService != null) {
			String value = dataService.getFormTypeId(uuid);
			if (!TextUtils.isEmpty(value)) {
				uuid = value;
			}
		}
		AdjunctGroup model = FormStore.getInstance().findForm(uuid);
		if (model == null) {
			model = createDefaultForm();
		}
		model = model.clone();

		CellPage page = model.getEntry(0);
		List<Cell> allCells = page.getCells();

		//加入分类字段数据
		if (entry != null) {
			List<Cell> cValCells = entry.getItems();
			if (!ListUtils.isEmpty(cValCells)) {
				for (Cell cell : cValCells) {
					// Only read-only cells are taken; insertNewField marks every field it creates
					// that way.
					if (cell.isReadOnly()) {
						allCells.add(cell);
					}

				}
			}
		}
		LinkHandler dictionaryModel = buildDictionaryModel(entry, model);
		model.setOwner(dictionaryModel);

		// Runs after the category cells are added, so the picker lands just ahead of them.
		addCategoryField(page);

		return model;
	}


	private void rebuildForm() {
		currentForm = createFormModel(selectedCategory);
		if (currentForm == null) {
			return;
		}

		// View updates run on the UI thread and are skipped when no view or activity is available.
		runOnUi(new Runnable() {

			@Override
			public void run() {
				if (formView == null) {
					return;
				}
				LinkHandler dictionaryModel = currentForm.getOwner();
				formView.setDictionaryModel(dictionaryModel);
				currentForm.setLocked(readOnly);
				formView.setForm(currentForm.getEntry(0));

				if (dataService != null) {
					dataService.onAction(currentForm, dataBean, dictionaryModel);
				}

			}
		});
	}

	private void selectCategory(String code) {
		// An empty code clears the selection but still rebuilds, leaving a form without category
		// fields. An unknown code keeps the current selection and rebuilds.
		if (TextUtils.isEmpty(code)) {
			selectedCategory = null;
		} else {
			final FormEntry entry = findCategoryByNameStrict(code);

			if (entry != null) {
				selectedCategory = entry;
				if (listener != null) {
					listener.handle(entry);
				}

				// The bean's category value is not changed here; it is only compared to decide
				// whether to refresh the cache.
				String value = dataBean.getValue(CATEGORY_KEY);
				if (!code.equalsIgnoreCase(value)) {
					resetFormCache(selectedCategory.getSection(), dataBean);
				}

				if (formView != null) {
					CellPage form = formView.getForm();
					clearFieldValues(form, dataBean);
				}
			}
		}

		//缓存通知刷新表单
		rebuildForm();
	}


	private void showToast(final String msg) {
		runOnUi(new Runnable() {

			@Override
			public void run() {
				DialogUtils.showMessage(getContext(), msg);
			}
		});
	}

	/**
	 * 清空表单视图的数据，对分类类型（只读）字段不做清空操作；
	 *
	 * @param page
	 * @param dataBean
	 */
	private void clearFieldValues(CellPage page, CellDataBean dataBean) {
		if (page == null) {
			return;
		}

		// Only cells flagged read-only have their values blanked in the bean; other values are
		// kept.
		for (Cell cell : page.getCells()) {
			if (cell.isReadOnly()) {
				dataBean.setValue(cell.getDataKey(), "");
			}
		}
	}

	/**
	 * 显示创建分类的警告弹窗
	 */
	private void showCreateCategoryDialog(final Context ctx) {
		// 32 dp converted to pixels; at density 2.0 this gives 64 px side margins.
		final int margin = (int) (32 * ctx.getResources().getDisplayMetrics().density);
		final EditText input = new EditText(ctx);
		input.setHint("请输入数据分类名称");
		input.setMaxLines(1);
		input.setSingleLine(true);
		input.setInputType(InputType.TYPE_CLASS_TEXT);
		input.setImeOptions(EditorInfo.IME_ACTION_NEXT);

		final AlertDialog alertDialog = DialogUtils.showInputDialog(ctx, input, "新建数据分类", new DialogUtils.DialogClickListener() {
			@Override
			public void onClickListener_try(View v, Dialog dialog) {
				// Empty or duplicate names keep the dialog open with a toast; only a valid name
				// creates the category and dismisses it.
				if (v.getId() == R.id.dialog_sure) {
					String text = input.getText().toString();
					if (TextUtils.isEmpty(text)) {
						Toast.makeText(v.getContext(), "请填写数据分类名称", Toast.LENGTH_SHORT).show();
					} else if (hasCategoryNamed(text)) {
						Toast.makeText(v.getContext(), "数据分类名称已存在，不允许重复创建。", Toast.LENGTH_SHORT).show();
					} else {
						createCategory(v.getContext(), text);
						dialog.dismiss();
					}
				}
			}
		});

		// Read after showInputDialog, because a view has no layout params until it is added to a
		// parent. The cast assumes that parent is a LinearLayout.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) input.getLayoutParams();
		lp.setMargins(margin, 0, margin, 0);
		input.setLayoutParams(lp);

		input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// The keyboard's next action applies the same checks as the confirm button. It
				// returns true only on success, so otherwise the default action still runs.
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					String text = input.getText().toString();
					if (TextUtils.isEmpty(text)) {
						Toast.makeText(v.getContext(), "请填写数据分类名称", Toast.LENGTH_SHORT).show();
					} else if (hasCategoryNamed(text)) {
						Toast.makeText(v.getContext(), "数据分类名称已存在，不允许重复创建。", Toast.LENGTH_SHORT).show();
					} else {
						createCategory(v.getContext(), text);
						handled = true;
						alertDialog.dismiss();
					}
				}
				return handled;
			}
		});
	}

	public void init(String identifier, String bizType, String formKey, boolean readOnly) {
		this.readOnly = readOnly;

		formId = identifier;
		this.bizType = bizType;
		this.formKey = formKey;
		// Without a handler the flags keep their defaults (add data allowed, the others off) and
		// nothing is loaded.
		dataService = FormRegistry.getInstance().getHandler(bizType);

		if (dataService != null) {
			canAddData = dataService.isUploadEnabled();
			canEditCategory = dataService.isSyncEnabled();
			canSaveForm = dataService.isDeleteEnabled();

			dataService.loadDetail(bizType, formKey, new app.form.adjunct.ResultCallback() {

				public void onDataBeanLoaded(CellDataBean data) {
					dataBean = data;
					// A null bean stops here, so categories are never loaded.
					if (dataBean == null) {
						return;
					}

					loadCategories();
				}

				@Override
				public void onSuccess(Object o) {
					onDataBeanLoaded((CellDataBean) o);
				}

				@Override
				public void onError(String msg) {
					showToast("获取动态表单失败：" + msg);
				}
			});
		}

	}

	public void attachFormView(MzFormView formView) {

		this.formView = formView;
		formView.setFormListen(dataService);
		formView.setDynamicCellViewListen(dynamicCellListener);
		// Gets whatever bean has been loaded by now, since loadDetail completes asynchronously.
		formView.setDataBean(dataBean);
		rebuildForm();
	}

	public final void runOnUi(final Runnable r) {
		final Activity activity = getFragmentActivity();
		// The runnable is silently dropped when there is no activity.
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(r);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}


	public void showCategoryPicker(final Context ctx) {

		TemplateSelectDialog dialog = new TemplateSelectDialog(ctx, dynamicCellListener);
		dialog.setCallback(new TemplateSelectDialog.ImportCallback() {

			@Override
			public void startImport(TemplateItem template, SafeCallback callback) {
				// Requires selectedCategory to be set; onAttach only opens this picker in that
				// case. Success is dispatched immediately and the form rebuilt.
				importCategoryFields(ctx, selectedCategory, template, callback);
				callback.dispatch(0, "", "");
				rebuildForm();
			}
		});
		dialog.show();
	}

	public void addNewDataField(final MzFormView formView) {

		final List<Cell> cells = formView.getForm().getCells();

		// Type 100 placeholder with a random data key; insertNewField later inserts new fields
		// just before it.
		Cell cell = new Cell(100, "", UUID.randomUUID().toString());
		cell.setState(0);
		cell.setTitle("");
		cells.add(cell);

		formView.reloadForm();
	}


	/**
	 * 新建自定义数据字段
	 */
	public Cell insertNewField(MzFormView formView, String label, int type) {

		// The label serves as both title and data key; the read-only flag marks it as a category
		// field.
		Cell cell = new Cell(type, label, label);
		cell.setReadOnly(true);

		final List<Cell> cells = formView.getForm().getCells();

		// For example, [X, placeholder] becomes [X, new, placeholder]. Without a type 100 cell the
		// cell is returned but never added to the page.
		for (int i = 0; i < cells.size(); i++) {
			Cell c = cells.get(i);
			if (100 == c.getType()) {
				cells.add(i, cell);
				return cell;
			}
		}

		return cell;
	}


	public boolean importCategoryFields(Context ctx, FormEntry category, TemplateItem model, SafeCallback callback) {

		List<Cell> oldCells = category.getItems();
		// Keys are upper-cased, so duplicates are found case-insensitively against existing fields
		// and within the template. For example, existing "name" and template ["NAME", "age",
		// "Age"] add only "age".
		Map<String, Cell> set = new HashMap<>();

		if (!ListUtils.isEmpty(oldCells)) {
			for (Cell cell : oldCells) {
				set.put(cell.getDataKey().toUpperCase(), cell);
			}
		}

		final List<Cell> cells = model.getCells();
		List<Cell> temp = new ArrayList<>();

		if (!ListUtils.isEmpty(cells)) {
			for (Cell cell : cells) {
				if (set.containsKey(cell.getDataKey().toUpperCase())) {
					continue;
				}
				temp.add(cell);
				set.put(cell.getDataKey().toUpperCase(), cell);
			}
		}

		category.addAll(temp);

		if (dataService != null) {
			// Notifies with selectedCategory and no cell, whichever category was passed in.
			dataService.canOpen(ctx, selectedCategory, null);
		}

		return true;
	}


	public void clearFormValues(CellDataBean dataBean, CellPage page) {
		if (page == null) {
			return;
		}

		for (final Cell cell : page.getCells()) {
			if (cell.isReadOnly()) {
				dataBean.setValue(cell.getDataKey(), "");
			}
		}
	}
}
