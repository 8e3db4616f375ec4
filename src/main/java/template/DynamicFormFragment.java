/*
 * Fragment hosting a form view driven by a DynamicFormController. newInstance stores the id, name,
 * code and read-only flag in fields. onSaveInstanceState writes them to the bundle, and onCreate
 * reads them back after recreation before creating the controller and calling init with them.
 * onCreateView inflates the layout and attaches the form view to that controller, so onCreate must
 * run first. The fragment registers itself as the controller's listener, but its handle method
 * does nothing.
 */
package template;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorvetec.common.R;
import com.lorvetec.common.formview.view.MzFormView;

import app.callback.Listener;
import app.form.FormEntry;
import formeditor.DynamicFormController;

/**
 * 录入表单
 */

public class DynamicFormFragment extends Fragment implements Listener {
    private String formName;
    private String formCode;
    private boolean readOnly = false;
    private MzFormView formView;
    /**
     * Defaults to empty, because setFormId ignores null or empty ids.
     */
    private String formId = "";
    private DynamicFormController presenter;


    /**
     * The values live only in fields, not in fragment arguments. onSaveInstanceState and onCreate
     * carry them across recreation.
     */
    public static DynamicFormFragment newInstance(String id, String fileName, String formCode, boolean readOnly) {
        DynamicFormFragment fragment = new DynamicFormFragment();
        fragment.setFormId(id);
        fragment.setFormName(fileName);
        fragment.setFormCode(formCode);
        fragment.setReadOnly(readOnly);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment starts from its no-argument constructor with default fields, so the
        // saved bundle is the only source of the values.
        if (savedInstanceState != null) {
            // formId and readOnly fall back to their field defaults. formName and formCode become
            // null if missing.
            formId = savedInstanceState.getString("formId", "");
            formName = savedInstanceState.getString("formName");
            formCode = savedInstanceState.getString("formCode");
            readOnly = savedInstanceState.getBoolean("readOnly", false);
        }

        // A new controller is built on every onCreate and initialised with the current field
        // values.
        presenter = new DynamicFormController();
        presenter.setListener(this);
        presenter.init(formId, formName, formCode,readOnly);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("formId", formId);
        outState.putString("formName", formName);
        outState.putString("formCode", formCode);
        outState.putBoolean("readOnly", readOnly);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmet_dynamic_form_layout, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        formView = view.findViewById(R.id.fv_form_view_dynamic_form_fragment);
        // Uses the controller created in onCreate, which the fragment lifecycle runs before
        // onCreateView.
        presenter.attachFormView(formView);
    }

    public void setFormId(String formId) {
        // A null or empty id keeps the previous value, which is "" on a new instance.
        if (!TextUtils.isEmpty(formId)) {
            this.formId = formId;
        }
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }


    @Override
    public void handle(FormEntry form) {

    }
}
