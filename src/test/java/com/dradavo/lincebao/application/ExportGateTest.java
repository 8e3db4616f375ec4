package com.dradavo.lincebao.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradavo.lincebao.vip.LCBUserInfo;
import com.dradavo.mzsurvey.base.interfaces.IExportListen;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.LoginStateManager;
import cn.dradavo.mapzone.login.bean.LoginSet;

/**
 * The application's export gate: the exports left come from the stored rights (usage times of the export
 * function), an export is refused when none are left, and a successful export uses one up.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportGateTest {

    @Test
    public void exportsLeftComeFromTheRightsAndGateTheExport() {
        LoginSet.userInfo.setUserInfoJson("{\"id\":7,\"account\":\"a\",\"realname\":\"张三\",\"phone\":\"13800000000\"}");
        LoginSet.userInfo.setUserRightsJson("[{\"rightsId\":26,\"rightsName\":\"免费版\",\"needPay\":0,\"expirationDate\":\"null\","
                + "\"userRightsFunctionDtoList\":[{\"functionId\":1,\"usageTimes\":1}]}]");
        LoginStateManager.getInstance().restore();
        assertEquals("张三", ((LCBUserInfo) LoginSet.userInfo.getCustomize()).getRealname());
        assertEquals(1, LoginStateManager.getInstance().remainingExports);

        IExportListen gate = MzSurveyInitManager.INSTANCE.getExportListen();
        assertTrue(gate.canExport());
        gate.exportSuccess();
        assertEquals(0, LoginStateManager.getInstance().remainingExports);
        assertFalse(gate.canExport());
    }
}
