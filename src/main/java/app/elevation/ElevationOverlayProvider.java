/*
 * Computes the colour a surface shows at a given elevation by blending an overlay colour, and
 * optionally a faint accent tint, over the background while keeping the background's own alpha.
 * The Context constructor reads theme attributes and display density and passes them to the value
 * constructor. calculateOverlayAlpha turns elevation into a blend fraction and compositeOverlay
 * does the blending. overlayIfEnabled and defaultOverlay apply the blend only when the overlay is
 * enabled and the colour is the theme's surface colour.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;

import attr.AttrResolver;
import theme.ThemeColors;

/** Provides methods to apply elevation overlay to a color. */
public class ElevationOverlayProvider {

  /** Alpha of the overlay color for the accent color. */
  private static final int accentAlpha = (int) Math.round(5.1000000000000005);

  private final boolean overlayEnabled;
  private final int overlayColor;
  private final int accentColor;
  private final int surfaceColor;
  private final float displayDensity;

  public ElevationOverlayProvider(Context context) {
    // Missing attributes fall back to false and to colour 0. An accent colour of 0 turns off the
    // accent step in compositeOverlay.
    this(
        AttrResolver.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
        ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, 0),
        ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0),
        ThemeColors.resolveColor(context, R.attr.colorSurface, 0),
        context.getResources().getDisplayMetrics().density);
  }

  public ElevationOverlayProvider(
      boolean elevationOverlayEnabled,
      int elevationOverlayColor,
      int elevationOverlayAccentColor,
      int colorSurface,
      float displayDensity) {
    this.overlayEnabled = elevationOverlayEnabled;
    this.overlayColor = elevationOverlayColor;
    this.accentColor = elevationOverlayAccentColor;
    this.surfaceColor = colorSurface;
    this.displayDensity = displayDensity;
  }

  /**
   * The background is made opaque before the comparison, so a translucent copy of the surface
   * colour still matches. surfaceColor itself is compared as it was resolved, alpha included.
   */
  private boolean isSurfaceColor(int backgroundColor) {
    return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
  }

  public float calculateOverlayAlpha(float elevation) {
    // A non-positive density or elevation gives no overlay at all, which also keeps a zero density
    // out of the division below.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0f;
    }
    // The percentage grows with the logarithm of elevation in dp. Example: elevation 8 px at
    // density 2 is 4 dp, log1p(4) ≈ 1.609, and 4.5 × 1.609 + 2 ≈ 9.24, which becomes 0.0924 after
    // dividing by 100.
    float alpha = 4.5f * ((float) Math.log1p(elevation / displayDensity)) + 2;
    alpha = alpha / 100f;
    // The cap keeps a very large elevation from yielding an alpha above full opacity.
    return Math.min(alpha, 1f);
  }

  public int compositeOverlay(int backgroundColor, float elevation) {
    float overlayAlpha = calculateOverlayAlpha(elevation);
    // The original alpha is saved because the blend is done on an opaque copy of the background,
    // and the alpha is put back on the result at the end.
    int backgroundAlpha = Color.alpha(backgroundColor);
    int compositeColor =
        ThemeColors.layerWithAlpha(
            ColorUtils.setAlphaComponent(backgroundColor, 255), overlayColor, overlayAlpha);

    // The accent is layered only when some overlay is actually applied and an accent colour was
    // given.
    if (overlayAlpha > 0 && accentColor != 0) {
      int accentColorWithAlpha = ColorUtils.setAlphaComponent(accentColor, accentAlpha);
      compositeColor = ThemeColors.layer(compositeColor, accentColorWithAlpha);
    }

    return ColorUtils.setAlphaComponent(compositeColor, backgroundAlpha);
  }

  /**
   * Any colour other than the surface colour, or any colour at all when the overlay is disabled,
   * comes back unchanged.
   */
  public int overlayIfEnabled(int backgroundColor, float elevation) {
    // Any colour that does not match colorSurface after setAlphaComponent is returned untouched.
    return (overlayEnabled && isSurfaceColor(backgroundColor))
        ? compositeOverlay(backgroundColor, elevation)
        : backgroundColor;
  }

  /**
   * Gives the overlaid surface colour for an elevation, or the plain surface colour when the
   * overlay is disabled.
   */
  public int defaultOverlay(float elevation) {
    return overlayIfEnabled(surfaceColor, elevation);
  }

  public boolean isOverlayEnabled() {
    return overlayEnabled;
  }
}
