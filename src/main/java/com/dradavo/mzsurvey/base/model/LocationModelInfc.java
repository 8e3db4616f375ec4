/*
 * Model contract for coordinate lookups: one best-match bean, or a list of level-based code_name
 * strings.
 */
package com.dradavo.mzsurvey.base.model;

import com.dradavo.mzsurvey.base.bean.ZQByGeolocationBean;

import java.util.ArrayList;

public interface LocationModelInfc {
    ArrayList<String> getShengAndXianCodeByCoordinate(String gpsx, String gpsy) throws Exception;

    ZQByGeolocationBean getLocationInfoByCoordinate(String gpsx, String gpsy) throws Exception;
}
