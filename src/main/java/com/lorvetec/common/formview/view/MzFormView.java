/*
 * Shows a form as a RecyclerView list of cells: FormCellController holds the record, validation
 * and listener, and FormAdapter binds the current CellPage's visible fields to cell views. setForm
 * or applyForm supply the page and its dictionary resolver; setModel, setDataBean or loadDataBean
 * supply the values. refresh posts refreshRunnable, which reapplies field visibility and rebinds
 * the visible rows except the one being edited in an edit cell.
 */
package com.lorvetec.common.formview.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;
import com.calvira.dradavo.error.ContextTask;

import adjunct3.Cell;
import adjunct3.CellActionListener;
import adjunct3.CellDataBean;
import adjunct3.CellPage;
import app.adapters.FormAdapter;
import app.dialog.panel.BasePanelDialog;
import app.form.FormCallback;
import app.form.adjunct.DictionaryProvider;
import app.form.adjunct.LinkHandler;
import app.form.adjunct.ParentFieldResolver;
import app.form3.FormCellController;
import contract.FormContainer;
import contract.FormDataSource;
import dictionary.source.DictSourceRouter;

import java.util.List;

public class MzFormView extends FrameLayout implements FormContainer {
    /**
     * 绘制表单控件的监听器
     */
    public interface FormListener {

        /**
         * Set through setFormListen and held by FormCellController.
         */
        View createCellView(Context context, ViewGroup parent, Cell cell);

        void onBindCell(View cellView, Cell cell, CellDataBean formSubmit);

        boolean onBeforeValueChange(FormContainer formView, String valueKey, String value);

        void onValueChanged(FormContainer formView, String valueKey, String value);

        void onFormLoaded(FormContainer formView, CellDataBean dataSource);
    }

    /**
     * Last page given to applyForm; reloadForm reapplies it and refreshRunnable looks up cell
     * positions in it.
     */
    private CellPage form;
    private RecyclerView recyclerView;
    /**
     * Kept so refreshRunnable can read which adapter positions are on screen.
     */
    private LinearLayoutManager layoutManager;

    private FormCellController dataManager;
    private FormAdapter adapter;

    public MzFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MzFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true adds the layout directly under this view.
        View rootView = inflater.inflate(R.layout.view_form_view_layout, this, true);

        setupViews(rootView, context);
    }

    private void setupViews(View rootView, Context context) {
        // The controller is created first because the adapter takes it in its constructor.
        dataManager = new FormCellController(context, this);
        recyclerView = rootView.findViewById(R.id.ls_recycler_view_form_view);
        // The list's bottom padding is the value BasePanelDialog.computePanelHeight returns.
        recyclerView.setPadding(0, 0, 0, BasePanelDialog.computePanelHeight(context));

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        addDivider(R.drawable.shape_recycler_view_split_line);

        adapter = new FormAdapter(context, dataManager, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadDataBean(CellDataBean dataBean) {
        // The record goes to both the controller and the adapter's value provider; visibility is
        // refiltered before the full rebind.
        dataManager.setRecord(dataBean);
        adapter.setValueProvider(dataBean);
        adapter.filterVisibleFields();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void reloadForm() {
        // Does nothing before the first page has been applied.
        if (form != null) {
            setForm(form);
        }
    }

    public void addDivider(int drawableRes) {
        // Requires the view's context to be an Activity; the constructor calls this method, so any
        // other context makes the cast throw.
        Activity activity = (Activity) getContext();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(drawableRes));
        recyclerView.addItemDecoration(itemDecoration);
    }

    public CellDataBean getDataBean() {
        return dataManager.getRecord();
    }

    @Override
    public CellPage getForm() {
        return form;
    }

    public void refreshAdapter() {
        // 重新应用字段的可视状态
        adapter.filterVisibleFields();

        adapter.notifyDataSetChanged();
    }

    public void resetValues() {
        // Delegates to the controller's commitEditor.
        dataManager.commitEditor();
    }

    public void applyForm(CellPage form, boolean refresh) {
        this.form = form;

        adapter.setForm(form);

        LinkHandler resolver = adapter.getAdjunctHandler();
        // The first page installs a resolver, either its own provider owner or a new
        // DictSourceRouter; later pages only register their "FORM" rule with the resolver already
        // set.
        if (resolver == null) {
            // 为表单设置可用的字典源
            resolver = form.getProviderOwner() == null ? new DictSourceRouter() : form.getProviderOwner();
            setDictionaryModel(resolver);
        } else {
            // 为字典解析器添加注册信息
            LinkHandler source = form.getProviderOwner();
            if (source != null) {
                resolver.accepts(source.lookupRule("FORM"));
            }
        }

        // Runs after the page and resolver are in place.
        dataManager.validateRecord();

        // setForm always refreshes; callers passing false must trigger the rebind themselves.
        if (refresh) {
            adapter.notifyDataSetChanged();
        }
    }

    public void applyModel(FormDataSource dataSource, boolean validate) {
        dataManager.setController(dataSource);
        // setModel always passes true, so attach runs after the data source is set.
        if (validate) {
            dataManager.attach();
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void refresh() {
        // Posting defers the work to the UI loop; refreshRunnable removes its other pending posts
        // when it runs, so a burst of refresh calls rebinds once.
        post(refreshRunnable);
    }

    /**
     * 刷新runnable
     */
    private ContextTask refreshRunnable = new ContextTask(null) {
        @Override
        public void execute() {
            removeCallbacks(this);

            adapter.filterVisibleFields();

            // For an edit cell being edited, its own row is left out of the rebind. Example: rows
            // 5 to 12 on screen with the edited cell at 8 give ranges 5 to 7 (count 3) and 9 to 12
            // (count 4); at 20 the whole range 5 to 12 (count 8) is rebound; index -1 rebinds
            // nothing.
            MzCellView mzCellView = dataManager.getEditingCell();
            if (mzCellView != null && mzCellView instanceof MzEditView) {
                // 只重绘指定控件以外的可见项

                int lastItem = layoutManager.getChildCount() - 1;
                int firstItemPosition = layoutManager.getPosition(layoutManager.getChildAt(0));
                int lastItemPosition = layoutManager.getPosition(layoutManager.getChildAt(lastItem));

                Cell cell = mzCellView.getCell();
                int index = form.indexOfCell(cell.getDataKey());
                if (index > -1) {
                    if (index < firstItemPosition || index > lastItemPosition) {
                        adapter.notifyItemRangeChanged(firstItemPosition, lastItemPosition
                                - firstItemPosition + 1);
                    } else {
                        adapter.notifyItemRangeChanged(firstItemPosition, index - firstItemPosition);
                        adapter.notifyItemRangeChanged(index + 1, lastItemPosition - index);
                    }
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    };

    public void setCellMenuListen(CellActionListener listen) {
        adapter.setClickListener(listen);
    }

    public void setDataBean(CellDataBean value) {
        dataManager.loadRecord(value);
    }

    public void setDictionaryModel(LinkHandler resolver) {
        adapter.setAdjunctHandler(resolver);
    }

    @Deprecated
    public void setDictionaryProvider(DictionaryProvider provider) {
        // Wraps the provider in a ParentFieldResolver and installs it as the resolver.
        setDictionaryModel(new ParentFieldResolver(provider));
    }

    public void setDynamicCellViewListen(TemplateProvider cellViewListener) {
        adapter.setCellListener(cellViewListener);
    }

    public void setErrorFields(List<String> errorFields) {
        adapter.setErrorFieldNames(errorFields);
    }

    public void setForm(CellPage page) {
        applyForm(page, true);
    }

    public void setFormListen(FormListener l) {
        dataManager.setListener(l);
    }

    public void setGpsProvider(FormCallback callback) {
        adapter.setGpsProvider(callback);
    }

    public void setModel(FormDataSource dataSource) {
        applyModel(dataSource, true);
    }


}
