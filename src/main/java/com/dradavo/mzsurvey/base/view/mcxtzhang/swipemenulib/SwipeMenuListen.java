package com.dradavo.mzsurvey.base.view.mcxtzhang.swipemenulib;

/**
 * Told when a row's swipe menu finishes opening or closing.
 */
public interface SwipeMenuListen {
    void onSmoothClose();

    void onSmoothExpand();
}
