/*
 * Wraps a view's context with the materialThemeOverlay taken from its attributes or default style.
 * Any android:theme or app:theme from the same attributes is then applied on top, so its values
 * override the overlay's.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public abstract class ThemeOverlayUtils {

  private static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
  private static final int[] MATERIAL_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

  private static int getThemeOverlayId(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
    int themeAndroid = typedArray.getResourceId(0 /* android:theme */, 0);
    int theme = typedArray.getResourceId(1 /* app:theme */, 0);
    typedArray.recycle();
    // android:theme takes precedence when both are set, and 0 means neither is set.
    return themeAndroid != 0 ? themeAndroid : theme;
  }

  private static int getMaterialOverlayId(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    int themeOverlayId = typedArray.getResourceId(0 /* materialThemeOverlay */, 0);
    typedArray.recycle();
    return themeOverlayId;
  }

  public static Context wrapWithOverlay(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    int materialThemeOverlayId = getMaterialOverlayId(context, attrs, defStyleAttr, defStyleRes);

    // A context already wrapped with this overlay is returned as it is, so repeated calls do not
    // nest wrappers.
    boolean wrapped =
        context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlayId;
    if (materialThemeOverlayId == 0 || wrapped) {
      return context;
    }

    Context overlayContext = new ContextThemeWrapper(context, materialThemeOverlayId);

    // theme attributes are read from the original context
    int themeOverlayId = getThemeOverlayId(context, attrs);

    if (themeOverlayId != 0) {
      // Passing force true lets the view's own theme attributes replace values the overlay already
      // set.
      overlayContext.getTheme().applyStyle(themeOverlayId, true);
    }
    return overlayContext;
  }

}
