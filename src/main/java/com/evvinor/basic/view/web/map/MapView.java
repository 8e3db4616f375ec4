package com.evvinor.basic.view.web.map;

import com.evvinor.basic.view.web.MzWebview;

import webmap.FieldCreator;
import webmap.MapController;
import webmap.MapJsBridge;

public class MapView extends MzWebview {

    protected MapView() {
        super(null, null);
    }


    /**
     * MzWebview ignores name, so the bridge is always exposed as "android".
     */
    public void addMapBridge(String name, FieldCreator creator) {//内部JavaScript实现桥梁
        this.addJavascriptInterface(new MapJsBridge(getContext(),creator), name);
    }

    public MapController getMapController(){
        return null;
    }

    public void setMapListen(FieldCreator listener){
        addMapBridge("android",listener);
    }
}
