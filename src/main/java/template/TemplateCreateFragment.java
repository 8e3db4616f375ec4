/*
 * Screen for composing a form template from a name field, a private/public radio group and a form
 * view. The form view shows the single CellPage from buildTemplate. When the form view calls
 * handleItemClick, a read-only field is inserted ahead of the first add-field row (type 100), and
 * its type label is stored in the shared MapDataBean. The add button and the provider's prepare
 * hook both append such add-field rows. save reads the name, the type and the page's cells and
 * passes them to the default FormViewHandler's addRecords. initData runs in onCreate, before
 * initView needs service, dataBean and template.
 */
package template;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorvetec.common.R;
import com.lorvetec.common.formview.view.MzFormView;
import com.lorvetec.common.formview.view.TemplateProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.callback2.SafeCallback;

import adjunct3.AdjunctGroup;
import adjunct3.Cell;
import adjunct3.CellPage;
import adjunct3.MapDataBean;

import app.form2.FormRegistry;
import app.form2.FormViewHandler;

import app.form.adjunct.ResultCallback;

/**
 * 创建模板
 */

public class TemplateCreateFragment extends Fragment {
    /**
     * The registry's default handler. It is both the form view's listener and the receiver of
     * save.
     */
    private FormViewHandler service;

    private AdjunctGroup template;
    private MapDataBean dataBean;

    private MzFormView formView;

    private RadioGroup typeGroup;
    private EditText nameEdit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmet_create_template_layout, container, false);
        initView(view);
        return view;
    }

    /**
     * The group holds exactly one entry, which is the entry initView reads with getEntry(0).
     */
    private AdjunctGroup buildTemplate() {
        AdjunctGroup form = new AdjunctGroup("create_template", "create_template");

        CellPage cellPage = new CellPage();
        form.addEntry(cellPage);

        return form;
    }

    private void initData() {
        service = FormRegistry.getInstance().getDefaultHandler();
        dataBean = new MapDataBean();
        template = buildTemplate();
    }

    private void initView(View view) {
        typeGroup = view.findViewById(R.id.rg_open_type_create_template_fragment);
        nameEdit = view.findViewById(R.id.et_template_name_create_template_fragment);

        view.findViewById(R.id.btn_add_field_dynamic_bar).setOnClickListener(addFieldListener);

        formView = view.findViewById(R.id.fv_form_view_dynamic_form_fragment);
        formView.setFormListen(service);
        formView.setDynamicCellViewListen(dynamicListener);

        formView.setDataBean(dataBean);
        // This page's cell list is the one that addField, insertField and getFields work on.
        formView.setForm(template.getEntry(0));
    }

    /**
     * formView is read when the click happens, so the listener works once initView has assigned
     * it.
     */
    private View.OnClickListener addFieldListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addField(formView);
        }
    };

    /**
     * Category and template features are switched off here. Only prepare and handleItemClick
     * change the form.
     */
    private TemplateProvider dynamicListener = new TemplateProvider() {

        @Override
        public void onAttach(Context context) {

        }

        @Override
        public void loadTemplates(Context context, ResultCallback callback) {

        }

        @Override
        public List<String> getCategories(Context context) {
            return new ArrayList<>();
        }

        @Override
        public boolean switchTemplate(Context context, String text) {
            return false;
        }

        @Override
        public void prepare(Context context) {
            addField(formView);
        }

        @Override
        public boolean handleItemClick(Context context, final String itemName, int itemType, SafeCallback callback) {
            // The new cell's data key is stored with the type label, so itemType 3 stores "数值".
            Cell cell = insertField(formView, itemName, itemType);
            dataBean.setValue(cell.getDataKey(), getFieldTypeName(itemType));

            callback.dispatch(0, "", null);

            return true;
        }

        @Override
        public boolean isCategoryEnabled() {
            return false;
        }

        @Override
        public boolean isTemplateEnabled() {
            return false;
        }

        @Override
        public boolean allowNewCategory() {
            return false;
        }
    };

    /**
     * Types 0 and any unlisted value map to "文本", 3 maps to "数值" and 8 maps to "日期". For example,
     * type 5 gives "文本".
     */
    private String getFieldTypeName(int type) {
        String typeName = "";
        switch (type) {
            case 0: {
                typeName = "文本";
                break;
            }
            case 3: {
                typeName = "数值";
                break;
            }
            case 8: {
                typeName = "日期";
                break;
            }
            default:
                typeName = "文本";
        }

        return typeName;
    }

    private void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Each add-field row gets a random UUID, so repeated calls never share a key. reloadForm makes
     * the view show the new row.
     */
    public void addField(MzFormView formView) {
        List<Cell> fields = formView.getForm().getCells();
        // 类型 100 为新增字段行
        Cell field = new Cell(100, "", UUID.randomUUID().toString());
        field.setState(0);
        field.setTitle("");
        fields.add(field);

        formView.reloadForm();
    }

    /**
     * Worked example: cells [A, B, add] give insertPos 2, so the result is [A, B, new, add]. With
     * no type-100 row, the field is appended at the end.
     */
    public Cell insertField(MzFormView formView, String fieldName, int fieldType) {
        Cell field = new Cell(fieldType, fieldName, fieldName);
        field.setState(2);
        field.setReadOnly(true);

        List<Cell> fields = formView.getForm().getCells();
        // 插入到第一个新增字段行之前
        int insertPos = fields.size();
        for (int i = 0; i < fields.size(); i++) {
            Cell cell = fields.get(i);
            if (cell.getType() == 100) {
                insertPos = i;
                break;
            }
        }
        fields.add(insertPos, field);
        return field;
    }

    /**
     * Returns the page's live list, including any type-100 add-field rows, and save passes it on
     * unfiltered.
     */
    public List<Cell> getFields() {
        return this.formView.getForm().getCells();
    }

    public String getName() {
        return nameEdit.getText().toString();
    }

    /**
     * "0" means private and "1" means public. No selection (-1) or any other id falls back to "0".
     */
    public String getTemplateType() {
        int checkedId = typeGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_private_template_create_template_fragment) {
            return "0";
        } else if (checkedId == R.id.rb_public_template_create_template_fragment) {
            return "1";
        } else {
            return "0";
        }
    }

    public void save(SafeCallback callback) {
        String name = getName();
        // An empty or null name shows a toast and returns without calling the callback or the
        // service.
        if (TextUtils.isEmpty(name)) {
            showToast("请填写模板名称。");
            return;
        }

        String type = getTemplateType();

        List<Cell> fields = getFields();

        this.service.addRecords(name, type, fields, callback);
    }
}
