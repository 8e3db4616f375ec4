/*
 * Sample StickyView that reads stickiness from each view's tag and reports sticky view type 1.
 */
package com.dradavo.mzsurvey.accumulation.view.recyclerview;

import android.view.View;

public class ExampleStickyView implements StickyView {
    @Override
    public boolean isStickyView(View view) {
        // The tag must be a Boolean; a null tag throws NullPointerException when it is unboxed.
        return (boolean) view.getTag();
    }

    @Override
    public int getStickViewType() {
        return 1;
    }
}
