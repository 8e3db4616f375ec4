/*
 * Shows one form in a form view, built from a form definition plus JSON record data taken from the
 * launching intent. onCreate_try sets the layout and calls initData, which runs loadIntentData
 * before anything else. loadIntentData fills form, jsonData, readOnly, formController and
 * formData. initFormView then feeds the view the first form entry, a dictionary model, a GPS
 * callback, a data source and the controller, all derived from that state. When loading fails only
 * the title is set, so formView stays null. The floating button closes the activity only when the
 * controller accepts the current data.
 */
package com.lorvetec.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lorvetec.common.R;
import com.lorvetec.common.formview.view.MzFormView;
import com.calvira.dradavo.base.MzTitleBarActivity;

import app.callback2.DebouncedViewClickListener;
import dialog.DialogUtils;
import app.form.FormCallback;
import app.form.FormRegistry;
import app.form.NoOpFormCallback;
import app.form.format.FormParser;
import contract.FormDataSource;
import app.form.adjunct.LinkHandler;
import app.form.adjunct.ResultCallback;
import app.form2.FormHandlerBase;
import app.form2.FormProvider;
import app.keypad.Panel;
import app.keypad.PanelManager;
import store.FormStore;
import adjunct3.AdjunctGroup;
import adjunct3.CellActionListener;
import adjunct3.CellDataBean;
import adjunct3.CellItem;
import adjunct3.JsonDataBean;
import dictionary.source.DictSourceRouter;

import java.util.ArrayList;
import java.util.List;

public class FormActivity extends MzTitleBarActivity {

    // <editor-fold defaultstate="collapsed" desc="全局变量">
    /*========================接收数据变量===================================*/
    protected AdjunctGroup form;
    /**
     * Delegate looked up by form name. It may be null, and the methods below cast it to
     * FormProvider and skip their controller step when it is null.
     */
    protected FormHandlerBase formController;
    /**
     * Built by createFormData from jsonData. It is handed to canHandle and to defaultModel.
     */
    protected CellDataBean formData;
    /**
     * Raw record JSON from the "jsonData" extra. It may be null when the extra is absent.
     */
    protected String jsonData;

    /*========================控件变量===================================*/
    protected MzFormView formView;
    /**
     * Made visible and clickable only when the form is visible and not read-only.
     */
    protected View bottomButton;

    /**
     * Read from "jsonDataIsReadOnly" (default false). It locks the form, which changes the title,
     * and keeps the bottom button from being shown.
     */
    protected boolean readOnly;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="初始化界面">
    private LinkHandler getDictionaryModel() {
        // A model supplied by the form's owner wins; DictSourceRouter is used only when there is
        // none.
        LinkHandler model = form.getOwner();
        if (model == null) {
            model = new DictSourceRouter(); //默认的字典模型
        }

        // With a controller present, the chosen model is also registered with it under the form's
        // name.
        if ((formController != null)) {
            formController.registerListener(form.getName(), model);
        }

        // 返回领域的字典模型
        return model;
    }

    protected void initData() {
        // A true result means loading failed: only the fallback title is set, and initFormView is
        // skipped because it dereferences form.
        if (loadIntentData()) {
            initTitle();
            return;
        }

        //设置标题栏
        initTitle();
        //初始化表单
        initFormView(this);

        // Marks the field code "date" as an error field on the view.
        List<String> list = new ArrayList<>();
        list.add("date");
        formView.setErrorFields(list);

        formView.setCellMenuListen(new CellActionListener() {
            @Override
            public boolean onAction(View v, CellItem item) {
                // Any cell menu action shows the cell's code as a short toast; the listener
                // returns false every time.
                Toast.makeText(v.getContext(), item.getCode(), Toast.LENGTH_SHORT).show();
                return false;
            }
        });
    }

    /**
     * 初始化标题栏
     */
    public void initTitle() {
        // With no form loaded, for example after a failed load, the title falls back to "表单".
        if (form == null) {
            setTitle("表单");
            return;
        }

        String formName = form.getLabel();
        // A locked form, which includes every read-only launch, gets a red "(属性已锁定)" suffix
        // rendered through Html.fromHtml.
        if (form.isLocked()) {
            setTitle(Html.fromHtml(formName + "<font color='red'>(属性已锁定)</font>"));
        } else {
            setTitle(formName);
        }
    }

    @Override
    protected boolean keycodeBack() {
        // If a panel is currently open, the back key closes it and returns the panel's result;
        // otherwise it returns false.
        Panel panel = PanelManager.current();
        if (panel != null ) {
            return panel.close();
        }

        return false;
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);

        // The layout must be in place before initData, because initFormView finds its views by id.
        setContentView(getLayoutId());
        initData();
    }

    /**
     * 关联外部按钮的事件监听.
     */
    public DebouncedViewClickListener floatButtonListener = new DebouncedViewClickListener(){

        @Override
        public void onClick_try(View v) {
            onFloatButtonClick(v);
        }
    };

    /**
     * 外部浮动按钮的处理.
     * @param v 按钮控件
     */
    public void onFloatButtonClick(View v) {
        // With no controller the click does nothing.
        FormProvider controller = (FormProvider) formController;

        if (controller != null) {
            // The screen closes only when the controller accepts formData; otherwise it stays open
            // with the form as is.
            if (controller.canHandle(formData)) {
                finish();
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="生命周期">
    @Override
    public void onPause_try() throws Exception {
        super.onPause_try();

        // Null check needed because formView is never assigned when loadIntentData fails.
        if (formView != null) {
            formView.resetValues();
        }
    }

    @Override
    protected void onResume_try() throws Exception {
        super.onResume_try();
        if (formView != null) {
            formView.refreshAdapter();
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="覆写方法">
    /**
     * 创建表单数据，子类可以针对自己的表单类型覆写此方法。
     * 基类使用缺省的{@link JsonDataBean} json源的数据.
     * @param jsonData json模式数据
     */
    public CellDataBean createFormData(String jsonData) {
        // Requires form to be non-null; loadIntentData calls this only after assigning form. The
        // caption becomes the form name.
        JsonDataBean data = new JsonDataBean(jsonData);
        data.setCaption(form.getName());
        return data;
    }

    /**
     * 获取GPS来源, 没有时使用默认的.
     */
    public FormCallback getGpsProvider() {
        // Falls back to NoOpFormCallback when there is no controller or getConfig returns null, so
        // the view always receives a non-null callback.
        FormCallback gps = null;
        FormProvider controller = (FormProvider) formController;

        if (controller != null) {
            gps = controller.getConfig();
        }

        if (gps == null) {
            gps = new NoOpFormCallback();
        }

        return gps;
    }

    /**
     * 默认数据模型, 直接返回表单数据.
     */
    public FormDataSource defaultModel = new FormDataSource() {

        @Override
        public void fetch(ResultCallback notify) {
            // Hands the current formData straight to the callback through onSuccess.
            notify.onSuccess(formData);
        }
    };

    public FormDataSource getFormModel() {
        FormProvider controller = (FormProvider) formController;
        FormDataSource model = null;

        if (controller != null) {
            // The controller's session is keyed by form name and raw JSON. A null result falls
            // back to defaultModel.
            model =  controller.getSession(form.getName(), jsonData);
        }

        if (model == null) {
            model = defaultModel;
        }

        return model;
    }

    /**
     * 子类可以根据实际情况获取布局ID.
     * @return 返回基础表单布局id.
     */

    public int getLayoutId() {
        return R.layout.activity_base_form;
    }

    /**
     * 加载意图参数, 从意图中获取以下数据:<br>
     * <ul>
     *     <li>表单定义ID, 由参数提供: formId</li>
     *     <li>表单定义数据, 由参数提供: jsonForm</li>
     *     <li>json数据, 由参数提供: jsonData</li>
     *     <li>表单只读标记, 由参数提供: jsonDataIsReadOnly</li>
     * </ul>
     * @return true 加载失败, false 加载成功.
     */

    public boolean loadIntentData() {
        // Lookup order: the stored definition for formId first, then parsing the jsonForm text. A
        // stored definition wins when both extras are given.
        FormRegistry registry = null;
        AdjunctGroup group = null;

        Intent intent = getIntent();
        if (intent != null) {
            String formId = intent.getStringExtra("formId");
            String formText = intent.getStringExtra("jsonForm");
            jsonData = intent.getStringExtra("jsonData");
            readOnly = intent.getBooleanExtra("jsonDataIsReadOnly", false);

            // 优先本地定义数据
            if (!TextUtils.isEmpty(formId)) {
                // 先从表单仓库中获取表单定义
                group = FormStore.getInstance().findForm(formId);
            }
            // Parsing is attempted only when the store lookup was skipped or found nothing.
            if (group == null && !TextUtils.isEmpty(formText)) {
                // 根据的字符在线表单，进行表单定义
                registry = new FormRegistry();
                group = FormParser.parseFormFromText(formText, registry);
                if (group == null) {
                    // On a parse failure the first label collected by the registry is shown as the
                    // error, and the method returns true.
                    DialogUtils.showError(this, registry.getFirstLabel());
                    return true;
                }
            }
        }

        // Also covers a null intent and an intent that supplies neither extra.
        if (group == null) {
            DialogUtils.showError(this, "初始化表单失败，没有表单到表单");
            return true;
        }
        form = group;

        // 表单只读状态
        form.setLocked(readOnly);
        // Fully qualified because a different FormRegistry is imported. The lookup must follow the
        // assignment of form, since it uses the form's name.
        formController = app.form2.FormRegistry.getInstance().getDelegate(form.getName());

        // 根据表单数据建立基准数据
        formData = createFormData(jsonData);
        // Success: form, formController and formData are all set for initFormView.
        return false;
    }

    public void initFormView(Context context) {
        bottomButton = findViewById(R.id.tv_bottom_button_base_form_activity);
        // When the form is hidden or read-only, the button keeps whatever visibility the layout
        // gives it and gets no click listener.
        if (form.isVisible() && readOnly == false) {
            bottomButton.setVisibility(View.VISIBLE);
            bottomButton.setOnClickListener(floatButtonListener);
        }

        // Each setter below reads state filled by loadIntentData, so this method must run only
        // after that method returns false.
        formView = findViewById(R.id.fv_form_view_form_activity);
        // 设置表单配置
        formView.setForm(form.getEntry(0));
        // 设置字典模块
        formView.setDictionaryModel(getDictionaryModel());
        // 设置GPS来源
        formView.setGpsProvider(getGpsProvider());
        // 设置表单数据
        formView.setModel(getFormModel());
        // 设置专属业务接口.
        formView.setFormListen(formController);
    }
    // </editor-fold>
}
