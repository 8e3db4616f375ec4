/*
 * A MzWebview that owns a MapController bound to itself for sending commands to the page. It also
 * registers a MapJSInterface so the page can report back to a MapListen. All constructors funnel
 * into the three-argument one, which creates the controller once.
 */
package com.dradavo.mzsurvey.base.view.web.map;

import android.content.Context;
import android.util.AttributeSet;

import com.dradavo.mzsurvey.base.view.web.MzWebview;

public class MapView extends MzWebview {


    private MapController mapController;
    private MapJSInterface registerInJs;

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mapController = new MapController(this);
    }

    public void setMapListen(MapListen mapListen) {
        setMapListen("android", mapListen);
    }

    /**
     * Each call builds a new bridge and registers it under key, replacing any object already under
     * that name; the default key is "android". The page sees the bridge only after its next load,
     * so call this before loading the map.
     */
    public void setMapListen(String key, MapListen mapListen) {
        registerInJs = new MapJSInterface(getContext(), mapListen);
        addJavascriptInterface(registerInJs, key);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context) {
        this(context, null, 0);
    }

    public MapController getMapController() {
        return mapController;
    }

    public MapJSInterface getMapJSInterface() {
        // Null until setMapListen has been called; after that it returns the bridge from the
        // latest call.
        return registerInJs;
    }


}
