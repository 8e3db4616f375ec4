package com.dradavo.lincebao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dradavo.lincebao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.mine.MineStub;
import app.mine.MineTestSupport;

/** Job 30: 意见反馈 keeps 200 characters at most and uploads the text with the zipped logs to the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void reportWithLogsIsUploaded() throws Exception {
        MineTestSupport.signedIn();
        MineStub.state("clear=1");
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText content = screen.findViewById(R.id.xh_feed_back_content);
        content.setText("树".repeat(250));
        assertEquals(200, content.length());
        assertEquals("最多可输入200个文字", ShadowToast.getTextOfLatestToast());

        ((CheckBox) screen.findViewById(R.id.xh_feed_back_upload_log_check)).setChecked(true);
        screen.findViewById(R.id.xh_feed_back_upload_btn).performClick();
        MineTestSupport.waitFor(screen::isFinishing);
        assertEquals("日志提交成功", ShadowToast.getTextOfLatestToast());
        JSONArray uploads = MineStub.state(null).getJSONArray("uploads");
        assertEquals(1, uploads.size());
        JSONObject upload = uploads.getJSONObject(0);
        assertTrue(upload.getString("path").endsWith("/foss/foss-service/app/v1/uploadAppLog"));
        assertEquals("树".repeat(200), upload.getString("logContent"));
        assertEquals(MineTestSupport.PHONE, upload.getString("userPhone"));
        assertEquals("日志.zip", upload.getString("fileName"));
        assertTrue(upload.getIntValue("fileSize") > 0);
    }

    @Test
    public void typingPastTheLimitKeepsTheFirst200Characters() {
        MineTestSupport.signedIn();
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText content = screen.findViewById(R.id.xh_feed_back_content);
        // typed at the cursor, as the keyboard does: 201 characters, then one more
        content.getText().insert(content.getSelectionStart(), "树".repeat(201));
        content.getText().insert(content.getSelectionStart(), "林");
        assertEquals("树".repeat(200), content.getText().toString());
    }
}
