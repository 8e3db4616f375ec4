/*
 * Exposes a MapJSInterface wrapping a MapListen to page JavaScript; because MzWebview registers
 * every bridge as "android", the name given to addMapBridge never changes the JavaScript name.
 */
package com.evvinor.basic.view.web.map;

import android.content.Context;
import android.util.AttributeSet;

import com.evvinor.basic.view.web.MzWebview;

import com.dradavo.mzsurvey.base.view.web.map.MapController;
import com.dradavo.mzsurvey.base.view.web.map.MapJSInterface;
import com.dradavo.mzsurvey.base.view.web.map.MapListen;

public class MapView extends MzWebview {

    protected MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void addMapBridge(String name, MapListen creator) {//内部JavaScript实现桥梁
        this.addJavascriptInterface(new MapJSInterface(getContext(),creator), name);
    }

    public MapController getMapController(){
        return null;
    }

    public void setMapListen(MapListen listener){
        // Each call replaces the previous bridge, so only the last listener receives calls.
        addMapBridge("android",listener);
    }
}
