/*
 * Thin pass-through: each presenter owns its own LocationModel and forwards both coordinate
 * lookups to it unchanged. Results, nulls and empty lists come straight from the model.
 */
package com.dradavo.mzsurvey.base.presenter;

import com.dradavo.mzsurvey.base.bean.ZQByGeolocationBean;
import com.dradavo.mzsurvey.base.model.LocationModel;

import java.util.ArrayList;

public class LocationPresenter implements LocationPresenterInfc {
    private LocationModel locationModel;

    public LocationPresenter() {
        // Created eagerly, so delegation never meets a null model.
        locationModel = new LocationModel();
    }

    @Override
    public ZQByGeolocationBean getLocationInfoByCoordinate(String gpsx, String gpsy) throws Exception {
        return locationModel.getLocationInfoByCoordinate(gpsx,gpsy);
    }

    @Override
    public ArrayList<String> getShengAndXianCodeByCoordinate(String gpsx, String gpsy) throws Exception {
        return locationModel.getShengAndXianCodeByCoordinate(gpsx,gpsy);
    }
}
