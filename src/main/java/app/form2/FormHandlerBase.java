/*
 * Base type for registry delegates: a FormProvider that can also take LinkHandler listeners per
 * form type.
 */
package app.form2;

import app.form.adjunct.LinkHandler;

public abstract class FormHandlerBase implements FormProvider {
    public abstract void registerListener(String formType, LinkHandler handler);
}
