package store;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.lorvetec.common.activity.FormActivity;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import adjunct3.AdjunctGroup;
import app.form.format.FormParser;

/**
 * The store of form definitions: "<id>.json" files in the form directory (流式表单 under the
 * external storage root, the one FormBootstrap makes), parsed once and then kept by id.
 */
public class FormStore {
    private static final FormStore INSTANCE = new FormStore();
    private final HashMap<String, AdjunctGroup> forms = new HashMap<>();

    public static FormStore getInstance() {
        return INSTANCE;
    }

    /**
     * The definition of formId, or null when the directory holds none that parses.
     */
    public synchronized AdjunctGroup findForm(String formId) {
        AdjunctGroup form = forms.get(formId);
        if (form == null) {
            File dir = new File(Environment.getExternalStorageDirectory(), "流式表单");
            File file = new File(dir, formId + ".json");
            if (!file.exists()) {
                return null;
            }
            try {
                String text = FileUtils.readFileToString(file, "UTF-8");
                form = FormParser.parseForm(null, file.getAbsolutePath(), text, null, dir.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (form != null) {
                forms.put(formId, form);
            }
        }
        return form;
    }

    /**
     * Opens the form screen on the definition formId with the record jsonData.
     */
    public static void openForm(Context context, String formId, String jsonData) {
        Intent intent = new Intent(context, FormActivity.class);
        intent.putExtra("formId", formId);
        intent.putExtra("jsonData", jsonData);
        context.startActivity(intent);
    }
}
