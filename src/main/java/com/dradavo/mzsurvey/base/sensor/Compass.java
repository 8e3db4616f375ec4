/*
 * Supplies compass headings in whole degrees from a lazily created shared instance. Creating it
 * starts the processed 3D compass sensor with an internal listener. That listener turns each
 * event's first value from radians into rounded degrees and passes it to every registered
 * CompassListener. close stops the sensors and drops the shared instance, so the next getInstance
 * builds a new one and starts the sensor again.
 */
package com.dradavo.mzsurvey.base.sensor;

import android.content.Context;

import com.dradavo.mzsurvey.base.sensor.interfaces.DProcessedEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Simple class to supply heading information
 */
public class Compass {

    private static Compass compass;

    private Context context;


    /**
     * Only the first caller's context is kept; later contexts are ignored while the instance
     * exists.
     */
    public static Compass getInstance(Context context){
        if (compass==null){
            compass=new Compass(context);
        }
        return compass;
    }

    private Compass() {

    }

    private Compass(Context context) {
        this.context = context;
        initServices();
    }

    private void initServices() {

        DSensorManager.startDProcessedSensor(context, DProcessedSensor.TYPE_3D_COMPASS, processedEventListener);

    }


    /**
     * Each listener is keyed by itself, so the map works as a set and registering the same
     * listener twice keeps one entry.
     */
    private HashMap<CompassListener,CompassListener> compassListens=new HashMap<>();



    DProcessedEventListener processedEventListener = new DProcessedEventListener() {
        @Override
        public void onProcessedValueChanged(DSensorEvent event) {
            // Negative angles are moved into 0 to 359: -0.5 rad gives -28.65 degrees, which rounds
            // to -29 and becomes 331.
            int j = (int) java.lang.Math.round(java.lang.Math.toDegrees(event.values[0]));
            if (j < 0) {
                j += 360;
                j %= 360;
            }
            dispatchCompassChanged(Compass.this, j,event);
        }
    };


    /**
     * 转发方位角改变事件
     */
    static void dispatchCompassChanged(Compass compass, float heading, DSensorEvent event) {
        compass.onCompassChanged(heading,event);
    }

    /**
     * 转发给注册的所有监听器
     */
    private void onCompassChanged(float heading, DSensorEvent event) {
        for (Map.Entry<CompassListener, CompassListener> entry : compassListens.entrySet()) {
            entry.getValue().onCompassChanged(heading,event);
        }
    }



    /**
     * 关闭
     */
    public void close() {
        DSensorManager.stopDSensor();
        // Listeners registered on this instance are not carried over to the next one that
        // getInstance creates.
        compass = null;
    }



    public void registerCompassListen(CompassListener compassListener){
        if (!compassListens.containsKey(compassListener)){
            compassListens.put(compassListener,compassListener);
        }
    }

    public CompassListener unRegisterCompassListen(CompassListener compassListener){
        if (compassListens.containsKey(compassListener)){
            return compassListens.remove(compassListener);
        }
        return  null;
    }


    /**
     * An interface used to register callbacks with the Compass instance.
     */
    public static interface CompassListener {
        public void onCompassStart();
        public void onCompassClose();

        public void onCompassChanged(float heading, DSensorEvent event);
    }



}
