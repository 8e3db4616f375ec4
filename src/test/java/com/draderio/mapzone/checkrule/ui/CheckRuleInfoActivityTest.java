package com.draderio.mapzone.checkrule.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.util3.AppSettings;

import com.draderio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rule.CheckRule;

/** Job 2: the rule screen shows the name and description of the rule it is given. */
@RunWith(RobolectricTestRunner.class)
public class CheckRuleInfoActivityTest {

    @Before
    public void settingsAsTheApplicationMakesThem() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
    }

    @Test
    public void showsTheRule() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CheckRuleInfoActivity.class)
                .putExtra("checkRule_info", new CheckRule("R1", "胸径不能为空", "每株样木必须填写胸径", "XJ IS NOT NULL"));
        CheckRuleInfoActivity activity = Robolectric.buildActivity(CheckRuleInfoActivity.class, intent).setup().get();
        assertEquals("胸径不能为空", ((TextView) activity.findViewById(R.id.tv_name_check_rule_info)).getText().toString());
        assertEquals("每株样木必须填写胸径", ((TextView) activity.findViewById(R.id.tv_description_check_rule_info)).getText().toString());
    }
}
