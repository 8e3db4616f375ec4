/*
 * Renders the visible cells of a CellPage as RecyclerView rows. Built-in cell views are created
 * through CellViewFactory and custom ones through the injected CellListener. setForm reads the
 * page's cells and keeps only the visible ones, and positions index that filtered list.
 * getItemViewType packs each cell's type and style into one int, which onCreateViewHolder unpacks
 * to build the view. bindCell then gives each view its value from the CellDataBean, plus whatever
 * extra data its type needs. Option taps inside cell views come back to onClick and are passed to
 * the CellActionListener; none of the setters notify the RecyclerView.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.formview.view.CellListener;
import com.lorvetec.common.formview.view.CellViewFactory;
import com.lorvetec.common.formview.view.DynamicSplitBar;
import com.lorvetec.common.formview.view.MzAdjunctView;
import com.lorvetec.common.formview.view.MzCellView;
import com.lorvetec.common.formview.view.MzCreateFieldView;
import com.lorvetec.common.formview.view.MzDateView;
import com.lorvetec.common.formview.view.MzEditView;
import com.lorvetec.common.formview.view.MzGPSView;
import com.lorvetec.common.formview.view.MzGroupCellView;
import com.lorvetec.common.formview.view.MzMultiLineEditView;
import com.lorvetec.common.formview.view.MzMultipleChoiceView;
import com.lorvetec.common.formview.view.MzNumberView;
import com.lorvetec.common.formview.view.MzSingleSelectionView;
import com.lorvetec.common.formview.view.MzSwitchView;
import com.lorvetec.common.formview.view.SelectTemplateView;
import com.lorvetec.common.formview.view.TemplateProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adjunct3.Cell;
import adjunct3.CellActionListener;
import adjunct3.CellDataBean;
import adjunct3.CellItem;
import adjunct3.CellPage;
import adjunct3.LookupResult;
import app.form.FormCallback;
import app.form.adjunct.LinkHandler;
import app.form.format.AppInfo;
import contract.FormContainer;

/**
 * 表单页面的适配器，适配了所有类型的字段布局
 */
public class FormAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	private Context context;
	private CellPage form;

	private CellDataBean valueProvider;
	private FormCallback gpsProvider;
	private List fields;
	private List visibleFields;
	/**
	 * Names of fields flagged as errors, compared in lowercase; it can be set to null, which marks
	 * no field as an error.
	 */
	private List errorFieldNames;
	/** 附件处理器 */
	private LinkHandler adjunctHandler;
	/** 内部点击事件处理器 */
	private CellActionListener clickListener;
	// 表单容器接口
	private FormContainer formHost;

	/**
	 * 可注入的行的生成器，比如里面用到了自定义字段
	 */
	private CellListener cellFactory;

	/**
	 * TemplateProvider passed to the cells of types 100, 101 and 102 in bindCell.
	 */
	private TemplateProvider cellListener;

	/**
	 * 实例化表单适配器
	 * 
	 * @param context
	 * @param itemFactory
	 *            自定义控件的生成器
	 */
	public FormAdapter(Context context, CellListener itemFactory, FormContainer formHost) {
		super();
		this.context = context;
		this.cellFactory = itemFactory;
		this.formHost = formHost;
		fields = new ArrayList();
		errorFieldNames = new ArrayList();
		visibleFields = new ArrayList();
	}

	/**
	 * 构建一个简单的TextView，当自定义条目无法创建时使用
	 */
	private TextView createErrorView() {
		TextView errorView = new TextView(context);
		errorView.setText("自定义View 构建失败");
		// 左间距
		float density = context.getResources().getDisplayMetrics().density;
		// Padding and height are given in dp and scaled by density; at density 2.0 the left
		// padding is 32 px and the height 96 px.
		errorView.setPadding((int) (16 * density), 0, 0, 0);
		errorView.setGravity(Gravity.CENTER);
		errorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
		errorView.setTextColor(0xAAFA5A5A);
		return errorView;
	}

	private boolean isErrorField(Cell field) {
		// The data key is lowercased before the lookup, so setErrorFieldNames has to supply
		// lowercase names.
		String fieldName = field.getDataKey();
		boolean isError = false;
		if (errorFieldNames != null) {
			// 字段名在错误列表里
			isError = errorFieldNames.contains(fieldName.toLowerCase());
		}
		return isError;
	}

	public LinkHandler getAdjunctHandler() {
		return adjunctHandler;
	}

	@Override
	public int getItemCount() {
		return visibleFields.size();
	}

	@Override
	public int getItemViewType(int position) {
		Cell field = (Cell) visibleFields.get(position);
		int type = field.getType();
		// Custom cells (type 17) get position + 10000, so each one has its own view type and
		// onCreateViewHolder can find its Cell; positions up to 55535 stay within the low 16 bits.
		if (type == 17) {
			// 自定义类型按位置生成唯一的类型，只占低16位
			type = position + 10000;
		}
		int style = field.getStyle();
		// Style goes into the high 16 bits; for example, type 5 with style 2 gives 5 | 131072 =
		// 131077.
		return type | style << 16;
	}

	/**
	 * 过滤掉隐藏项
	 */
	public void filterVisibleFields() {
		// Builds a new list and swaps it in, leaving the previous list untouched; null fields give
		// an empty list. The RecyclerView is not notified.
		List tmpList = new ArrayList();
		if (fields != null) {
			for (Iterator iterator = fields.iterator(); iterator.hasNext();) {
				Cell field = (Cell) iterator.next();
				if (field.isVisible()) {
					tmpList.add(field);
				}
			}
		}
		visibleFields = tmpList;
	}

	class FormCellViewHolder extends RecyclerView.ViewHolder {

		public FormCellViewHolder(View itemView) {
			super(itemView);
		}
	}

	@Override
	public FormCellViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeCode) {
		// 此处根据不同的type，生成不同的控件来填充到RecylerView单元格中
		MzCellView cellView;
		int type = viewTypeCode & 0x0000FFFF;
		// Reverses getItemViewType; for example, 131077 gives type 5 and style 2.
		int style = (viewTypeCode & 0xFFFF0000) >> 16;
		View view = null;
		// A low half of 10000 or more was produced for a custom cell, and subtracting the offset
		// gives its index in visibleFields.
		if (type >= 10000) {
			// 自定义条目，type减去偏移量即为位置
			Cell field = (Cell) visibleFields.get(type - 10000);
			view = cellFactory.createCellView(context, parent, field);
			// If the custom factory returns null, an error row is shown in its place.
			if (view == null) {
				view = createErrorView();
			}
		} else {
			// 先创建内建类型的
			cellView = CellViewFactory.create(context, type, style);
			view = cellView;
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// 设置控件的基本属性和值变化监听
			cellView.setCellViewListen(cellFactory);
		}

		return new FormCellViewHolder(view);
	}

	/**
	 * 绑定字段数据到视图，通常视图复用时调用
	 * 
	 * @param holder
	 * @param position
	 */
	public void bindCell(FormCellViewHolder holder, int position) {
		Cell field = (Cell) visibleFields.get(position);
		int type = field.getType();
		// Custom cells are bound entirely by the CellListener and skip all of the MzCellView setup
		// below.
		if (type == 17) {
			cellFactory.onCellBound(holder.itemView, field, valueProvider);
			return;
		}
		MzCellView cellView = (MzCellView) holder.itemView;
		cellView.setFormId(form.getTitle());
		// Read-only state is read from formHost on every bind, so a change there shows once the
		// rows are rebound.
		boolean readonly = formHost.getForm().isReadonly();
		cellView.setReadonly(readonly);
		// 错误显示由错误样式风格控制
		cellView.setErrorViewVisiblity(View.GONE);
		boolean isErrorField = isErrorField(field);
		cellView.setIsErrorField(isErrorField);
		cellView.setCell(field);
		cellView.setOptions(field.getItems(), this);

		// Values stay empty when no CellDataBean has been set.
		String value = "";
		if (valueProvider != null) {
			value = valueProvider.getValue(field.getDataKey());
		}
		// Only the low 8 bits of the holder's view type are used; for example, 131077 & 0xFF gives
		// 5, and every case in the switch fits in that range.
		type = holder.getItemViewType() & 0x000000FF;
		MzCellView view = (MzCellView) holder.itemView;
		// 在刷新前更新数据
		view.onCellUpdated();
		// Each case casts to a specific view class, so the view that CellViewFactory built for
		// that type has to be of that class; types without a case get only the common setup and
		// refresh.
		switch (type) {
		case 0:
			((MzEditView) view).setCommonValues(form.getProviderList(field.getFormatSpec()));
			view.setValue(value);
			break;
		case 2:
		case 3:
			MzNumberView numberView = (MzNumberView) view;
			// 格式化
			value = AppInfo.format(value);
			view.setValue(value);
			numberView.setRangeRule(field.getRange());
			break;
		case 1:

			String lookupKey = field.getAlias();
			MzMultiLineEditView multiLineEditView = (MzMultiLineEditView) view;
			LookupResult templates = form.getProviderLookup(lookupKey);
			multiLineEditView.setTemplates(templates);
			view.setValue(value);
			break;
		case 5:
			MzSingleSelectionView selectionView1 = (MzSingleSelectionView) view;
			selectionView1.bind(value, adjunctHandler, valueProvider);
			break;
		case 6:
			MzMultipleChoiceView choiceView1 = (MzMultipleChoiceView) view;
			choiceView1.bind(value, adjunctHandler, valueProvider);
			break;
		case 11:
			String rangeMax = "";
			if (valueProvider != null) {
				// The end of the date range is read from the field's second data key, and the
				// start is the main value.
				rangeMax = valueProvider.getValue(field.getDataKey2());
			}
			MzDateView dateView2 = (MzDateView) view;
			dateView2.setRange(value, rangeMax);
			break;
		case 4:
			MzSwitchView switchView = (MzSwitchView) view;
			// 载入字典
			switchView.loadDictionary(adjunctHandler, value);
			break;
		case 18:
			MzAdjunctView adjunctView = (MzAdjunctView) view;
			form.getSettings();
			adjunctView.bindData(valueProvider, null);
			break;
		case 8:
		case 9:
			view.setValue(value);
			break;
		case 7:
			String latValue = "";
			String lonValue = "";
			if (valueProvider != null) {
				latValue = valueProvider.getValue(field.getDataKey2());
				// The second key supplies latValue; the third key is optional, and without it
				// lonValue stays empty.
				if (!TextUtils.isEmpty(field.getDataKey3())) {
					lonValue = valueProvider.getValue(field.getDataKey3());
				}
			}
			MzGPSView gpsView = (MzGPSView) view;
			gpsView.setDecimalDigits(field.getDecimalDigits());
			gpsView.setGpsProvider(gpsProvider);
			gpsView.updateDisplay(value, latValue, lonValue);
			break;
		case 10:
			view.setValue(value);
			break;
		case 15:
			MzGroupCellView groupView = (MzGroupCellView) view;
			groupView.bind(valueProvider, adjunctHandler);
			break;
		// 创建字段
		case 100:
			MzCreateFieldView createFieldView = (MzCreateFieldView) view;
			createFieldView.setup(formHost, cellListener);
			break;
		// 模版选择
		case 101:
			SelectTemplateView selectTemplateView = (SelectTemplateView) view;
			selectTemplateView.setupTemplate(value, formHost, cellListener);
			break;
		case 102:
			DynamicSplitBar dynamicSplitBar = (DynamicSplitBar) view;
			dynamicSplitBar.bindData(cellListener);
			break;
		default:
			break;
		}
		// refresh is called only after both the common setters and the type-specific ones have
		// run.
		cellView.refresh();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindCell((FormCellViewHolder) holder, position);
	}

	/**
	 * 设置单元格的点击处理器
	 * 
	 * @param listener
	 */
	public void setClickListener(CellActionListener listener) {
		this.clickListener = listener;
	}

	public void setValueProvider(CellDataBean provider) {
		this.valueProvider = provider;
	}

	/**
	 * 设置附件管理器
	 * 
	 * @param adjunctHandler
	 */
	public void setAdjunctHandler(LinkHandler adjunctHandler) {
		this.adjunctHandler = adjunctHandler;
	}

	public void setCellListener(TemplateProvider cellListener) {
		this.cellListener = cellListener;
	}

	/**
	 * 设置哪些必填字段是有错误的
	 * 
	 * @param errorFieldNames
	 *            字段名列表
	 */
	public void setErrorFieldNames(List errorFieldNames) {
		this.errorFieldNames = errorFieldNames;
	}

	/**
	 * A null form is stored, but fields and visibleFields keep their previous contents.
	 */
	public void setForm(CellPage form) {
		this.form = form;
		if (form != null) {
			fields = form.getCells();
			filterVisibleFields();
		}
	}

	public void setGpsProvider(FormCallback gpsProvider) {
		this.gpsProvider = gpsProvider;
	}

	@SuppressWarnings("null")
	@Override
	public void onClick(View view) {
		// The tapped view's tag has to be a CellItem; the tap is dropped when no
		// CellActionListener is set.
		CellItem cell = (CellItem) view.getTag();
		if (clickListener != null) {
			clickListener.onAction(view, cell);
		}
	}

}
