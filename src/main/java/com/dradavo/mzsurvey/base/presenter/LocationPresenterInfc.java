/*
 * Presenter contract mirroring the model: a best-match bean, or the level-1 and level-3 code_name
 * pair, from gpsx/gpsy strings.
 */
package com.dradavo.mzsurvey.base.presenter;

import com.dradavo.mzsurvey.base.bean.ZQByGeolocationBean;

import java.util.ArrayList;

public interface LocationPresenterInfc {

    ZQByGeolocationBean getLocationInfoByCoordinate(String gpsx, String gpsy) throws Exception;

    ArrayList<String> getShengAndXianCodeByCoordinate(String gpsx, String gpsy) throws Exception;

}
