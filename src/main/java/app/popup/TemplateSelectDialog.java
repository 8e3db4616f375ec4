/*
 * Modal dialog that lists templates in a two-column grid and lets the user import the selected one
 * or open a screen to create a new one. show triggers loadTemplates, which asks the
 * TemplateProvider for the list and posts the result to the grid. The import button hands the
 * selected item to ImportCallback on a background thread behind a progress dialog. The outcome
 * arrives through a SafeCallback and is posted to the main thread, which closes the dialog on
 * success or shows the message otherwise. Every view update from a callback goes through
 * recyclerView.post.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;
import com.lorvetec.common.activity.CreateTemplateActivity;
import com.lorvetec.common.formview.view.TemplateProvider;

import app.callback2.SafeCallback;
import app.form.TemplateItem;
import app.form.adjunct.ResultCallback;
import app.template.TemplateGridAdapter;

import java.util.List;

public class TemplateSelectDialog extends Dialog {
    private RecyclerView recyclerView;

    private TemplateGridAdapter adapter;

    private TemplateProvider ownerView;

    private ImportCallback callback;

    /**
     * One listener serves the three buttons bound in bindViews and dispatches on the clicked
     * view's id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
             int id = v.getId();
             if(id == R.id.im_close_select_zq_dialog){
                 dismiss();
             }else if(id == R.id.btn_select_zq_select_zq_dialog){
                 importSelected(v);

             }else if(id == R.id.btn_create_template_select_template_dialog){
                 openCreateTemplate(v.getContext());
             }
        }
    };


    public TemplateSelectDialog(Context context,TemplateProvider nativeOwnerView) {
        super(context,R.style.current_dialog_black_bg);
        // Building the content first creates recyclerView and adapter, which loadTemplates and
        // importSelected need. ownerView is used only once show is called, so assigning it
        // afterwards is enough.
        setContentView(createContentView(context));
        ownerView = nativeOwnerView;
        // The dialog cannot be closed by the back key or an outside touch, only by the close
        // button or a successful import.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private View createContentView(Context context) {
        View view = View.inflate(context, R.layout.dialog_select_template,
                null);
        bindViews(view);
        return view;
    }

    /**
     * The context must be an Activity. The dialog is dismissed first, and the result is delivered
     * to that activity's onActivityResult under the request code given below.
     */
    private void openCreateTemplate(Context context) {
        dismiss();
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity,
                CreateTemplateActivity.class);
        activity.startActivityForResult(intent,
                0X00000463);
    }

    private void loadTemplates() {

        // onSuccess expects a List. onError does nothing, so the grid keeps whatever it showed
        // before.
        ownerView.loadTemplates(this.getContext(), new ResultCallback() {
            private void showTemplates(final List templates) {
                // Posting keeps the adapter update on the UI thread whichever thread the provider
                // calls back on. setData also clears any previous selection.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setData(templates);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                List templates = (List) o;
                showTemplates(templates);
            }

            @Override
            public void onError(String msg) {

            }
        });

    }


    /**
     * Without a selection a toast is shown. Without a callback the click does nothing.
     */
    private void importSelected(final View view) {
        final TemplateItem selected = adapter.getSelectedItem();
        if(selected == null){
            showToast("请选择需要导入的模板。");
            return;
        }
        if(callback!=null){
            // The progress dialog is shown on the UI thread before the import is handed to a
            // background thread.
            final ProgressMessageDialog progress = new ProgressMessageDialog(view.getContext(), "模板导入中");
             progress.show();
             // startImport runs on AsyncTask's shared thread pool so the UI thread is not blocked
             // while it works.
             AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                 @Override
                 public void run() {
                         try {
                             callback.startImport(selected, new SafeCallback() {
                                 @Override
                                 protected void dispatchTry(int code, String tag, Object result) {
                                     // The result object is cast to String and passed on as the
                                     // data argument.
                                     onImportResult(code, tag, (String) result);
                                 }

                                 protected void onImportResult(int code, String message, String dataJson) {
                                     final int c = code;
                                     final String msg = message;
                                     recyclerView.post(new Runnable() {
                                         @Override
                                         public void run() {
                                             // Code 0 closes the dialog. Any other code shows the
                                             // message as a toast and leaves the dialog open so
                                             // the user can try again.
                                             if (c == 0) {
                                                 //导入成功
                                                 dismiss();
                                                 return;
                                             }
                                             showToast(msg);
                                         }
                                     });

                                 }
                             });
                         } catch (Exception e) {
                             // An exception from startImport is printed and swallowed, with no
                             // message to the user.
                             e.printStackTrace();
                         }finally {
                             // The progress dialog closes when startImport returns or throws, not
                             // when the SafeCallback reports.
                             recyclerView.post(new Runnable() {
                                 @Override
                                 public void run() {
                                     progress.dismiss();
                                 }
                             });

                         }
                 }
             });
        }
    }

    private void showToast(String message) {
        Toast.makeText(this.getContext(), message, Toast.LENGTH_LONG).show();
    }
    /**
     * A subclass that overrides this must still assign recyclerView and adapter, because loading,
     * selection and result posting all use them.
     */
    protected void bindViews(View view) {
        Context context = view.getContext();
        View btnCreate = view.findViewById(
                R.id.btn_create_template_select_template_dialog);
        View backView = view.findViewById(
                R.id.im_close_select_zq_dialog);
        View btnSelectZq = view.findViewById(
                R.id.btn_select_zq_select_zq_dialog);
        btnCreate.setOnClickListener(clickListener);
        backView.setOnClickListener(clickListener);
        btnSelectZq.setOnClickListener(clickListener);

        recyclerView 
                = view.findViewById(
                R.id.rv_template_list_select_template_dialog);
        recyclerView.setLayoutManager(
                new GridLayoutManager(context, 2));
        adapter = new TemplateGridAdapter(context);
        recyclerView.setAdapter(adapter);
    }


    public void setCallback(ImportCallback callback) {
        this.callback = callback;
    }

    @Override
    public void show() {
        super.show();
        // Templates are reloaded on every show, after the dialog is already visible.
        loadTemplates();
    }

    public interface ImportCallback{
        /**
         * The implementer reports through the SafeCallback, where code 0 means success and any
         * other code's message is shown to the user.
         */
        void startImport(TemplateItem selected,SafeCallback callback);
    }
}
