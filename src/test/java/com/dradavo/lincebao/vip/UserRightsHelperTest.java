package com.dradavo.lincebao.vip;

import static org.junit.Assert.assertEquals;

import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.network.JsonResult;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mine.MineStub;
import app.mine.MineTestSupport;

/** Job 39: an export reduces the usage count at the server; a rights change is sent. */
@RunWith(RobolectricTestRunner.class)
public class UserRightsHelperTest {

    @Test
    public void usageAndRightsChangesReachTheServer() throws Exception {
        MineTestSupport.signedIn();
        MineStub.state("clear=1");
        // the export gate that the application installs: a successful export
        MzSurveyInitManager.INSTANCE.getExportListen().exportSuccess();
        MineTestSupport.waitFor(() -> MineStub.state(null).getJSONArray("records").stream().map(String::valueOf)
                .anyMatch(r -> r.startsWith("/foss/foss-service/access/reduceUsageTimes?functionId=1&usageTimes=1")));

        AtomicReference<JsonResult> answer = new AtomicReference<>();
        UserRightsHelper.getInstance().updateUserRights(26, "2", new Callback<JsonResult>() {
            @Override
            public void onSuccess(JsonResult response) {
                answer.set(response);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
        MineTestSupport.waitFor(() -> answer.get() != null);
        assertEquals("1000", answer.get().getCode());
        MineStub.state(null).getJSONArray("records").stream().map(String::valueOf).filter(r -> r.startsWith("/foss/foss-service/access/updateUserRights?rightsId=26&productId=2"))
                .findFirst().orElseThrow(AssertionError::new);
    }
}
