package com.dradavo.mzsurvey.base.sensor.interfaces;

import com.dradavo.mzsurvey.base.sensor.DSensorEvent;

/**
 * Receives the values that DSensorManager computes from the raw sensors (e.g. the compass heading).
 */
public interface DProcessedEventListener {
    void onProcessedValueChanged(DSensorEvent event);
}
