/*
 * Static helpers that turn theme attributes into color ints or ColorStateLists through
 * AttrResolver and combine colors with androidx ColorUtils. The int lookups share
 * resolveTypedValue, which prefers a referenced color resource over the raw value.
 */
package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import attrs.AttrResolver;

/**
 * 主题颜色工具类
 */
public abstract class ThemeColors {

    public static int withAlpha(int color, int opacityPercent) {
        // Scales the existing alpha by opacityPercent / 255, multiplying before dividing. An
        // opaque color with opacityPercent 128 gets alpha 255 * 128 / 255 = 128.
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * opacityPercent / 255);
    }

    /**
     * Falls back to defaultColor only when the resolver returns null; resolveColorByName and
     * resolveViewColor have no such fallback.
     */
    public static int resolveThemeColor(final Context context, final int attr, final int defaultColor) {
        TypedValue typedValue = AttrResolver.resolveAttribute(context, attr);
        if (typedValue != null) {
            return resolveTypedValue(context, typedValue);
        }
        return defaultColor;
    }

    public static int resolveColorByName(Context context, final int attr, final String defaultMode) {
        TypedValue typedValue = AttrResolver.resolveRequiredAttribute(context, attr, defaultMode);
        return resolveTypedValue(context, typedValue);
    }

    public static int resolveViewColor(final View view, final int attr) {
        TypedValue typedValue = AttrResolver.resolveViewAttribute(view, attr);
        return resolveTypedValue(view.getContext(), typedValue);
    }

    public static int resolveViewThemeColor(final View view, final int attr, final int defaultColor) {
        return resolveThemeColor(view.getContext(), attr, defaultColor);
    }

    public static ColorStateList resolveColorStateList(final Context context, final int attr) {
        TypedValue typedValue = AttrResolver.resolveAttribute(context, attr);
        if (typedValue == null) {
            return null;
        }

        final int resourceId = typedValue.resourceId;
        // A referenced resource wins. Otherwise a nonzero inline color becomes a single-color
        // list, and data 0, which is also fully transparent, gives null.
        if (resourceId != Resources.ID_NULL) {
            return ContextCompat.getColorStateList(context, resourceId);
        }

        if (typedValue.data != 0) {
            return ColorStateList.valueOf(typedValue.data);
        }
        return null;
    }

    public static boolean isLightColor(int color) {
        // Transparent is never light. Any other color counts as light when its relative luminance
        // is above 0.5, so white is light and black is not.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static int compositeColors(int background, int foreground) {
        // Reorders the arguments for ColorUtils, which takes the foreground first.
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int blendWithAlpha(int color1, int color2, float alpha) {
        // color2's alpha is scaled and rounded before color2 is laid over color1. Alpha 255 with
        // 0.5 gives round(127.5) = 128.
        return compositeColors(color1,
                ColorUtils.setAlphaComponent(color2, Math.round(Color.alpha(color2) * alpha)));
    }

    public static int blendThemeColors(final View view, int attr1, int attr2, float alpha) {
        return blendWithAlpha(
                resolveViewColor(view, attr1),
                resolveViewColor(view, attr2),
                alpha);
    }

    private static int resolveTypedValue(Context context, TypedValue typedValue) {
        // A resource id means the attribute points at a color resource; otherwise data already
        // holds the color.
        if (typedValue.resourceId != Resources.ID_NULL) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }
}
