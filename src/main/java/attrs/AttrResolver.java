package attrs;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Looks up theme attributes: the value of an attribute in the context's theme, or an error naming
 * the component that needs an attribute its theme lacks.
 */
public class AttrResolver {

    /** The attribute's value in the theme, or null when the theme does not set it. */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static TypedValue resolveRequiredAttribute(Context context, int attr, String componentName) {
        TypedValue typedValue = resolveAttribute(context, attr);
        if (typedValue == null) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme.",
                    componentName, context.getResources().getResourceName(attr)));
        }
        return typedValue;
    }

    public static TypedValue resolveViewAttribute(View view, int attr) {
        return resolveRequiredAttribute(view.getContext(), attr, view.getClass().getCanonicalName());
    }
}
