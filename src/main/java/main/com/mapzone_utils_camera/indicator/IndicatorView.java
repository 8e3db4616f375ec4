package main.com.mapzone_utils_camera.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The camera layout's place for the level indicator; the camera view sets up its panel when the
 * layout has one.
 */
public class IndicatorView extends View {

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
