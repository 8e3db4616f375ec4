/*
 * Handles the first choice of an area model. initDataAndSkipActivity receives the chosen VolModle,
 * logs the choice, stores its zone code and model id, marks the install as no longer first, and
 * opens MainActivity.
 */
package com.dradavo.lincebao.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dradavo.lincebao.MainActivity;
import com.dradavo.lincebao.application.AppApplication;
import com.dradavo.mzsurvey.base.activity.SelectAreaModelActivity2;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.UploadLogUtil;

import app.util3.AppSettings;

public class InitAreaModelAndLocationActivity extends SelectAreaModelActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isShowHomeAsUp() {
        return false;
    }

    @Override
    public void initDataAndSkipActivity(VolModle volModle) {
        UploadLogUtil.MZBehaviorLog(this, "首选地区模型", "首次选择地区模型为：" + volModle.getNAME());
        String zqCode = volModle.getZQCODE();
        String m_id = volModle.getM_ID();
        // Joins the zone code and model id with an underscore, for example "430100" and "3" give
        // "430100_3".
        String zqMId = zqCode + "_" + m_id;
        // zqCode and m_id go into the application's config object, while the combined id and the
        // CREATE action go through the ConfigParamSharedPre singleton.
        ConfigParamSharedPre mConfigParm = AppApplication.getInstance().getConfigParam();
        mConfigParm.setString("zqCode", zqCode);
        mConfigParm.setString("m_id", m_id);
        ConfigParamSharedPre.getInstance().setString("CREATE_ZQ_MID", zqMId);
        ConfigParamSharedPre.getInstance().setString("ACTION", "CREATE");
        // Clears the first-install flag.
        AppSettings.getInstance().putBoolean("FIRST_INSTALL_APP", false);
        Intent intent = new Intent(InitAreaModelAndLocationActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

}
