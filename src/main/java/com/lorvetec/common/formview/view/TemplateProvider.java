/*
 * This interface supplies template categories and switches templates. In this document
 * SelectTemplateView calls allowNewCategory, getCategories and switchTemplate. Its elements are
 * iterated as FormEntry, and a false return from switchTemplate makes the view show the chosen
 * item's text itself.
 */
package com.lorvetec.common.formview.view;

import android.content.Context;

import java.util.List;

import app.callback2.SafeCallback;
import app.form.adjunct.ResultCallback;

public interface TemplateProvider {
    void prepare(Context context);

    void onAttach(Context context);

    void loadTemplates(Context context, ResultCallback callback);

    List getCategories(Context context);

    boolean switchTemplate(Context context, String name);

    boolean handleItemClick(Context context, String place, int position, SafeCallback callback);

    boolean allowNewCategory();

    boolean isCategoryEnabled();

    boolean isTemplateEnabled();
}
