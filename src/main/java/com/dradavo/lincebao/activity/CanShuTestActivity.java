/*
 * Swaps the app's database for a test database while this screen is open, and on a button press
 * compares, for each sub-compartment, the stored check values (质检值) against the values the
 * calculator computes (计算值), showing a match flag per field. onCreate closes the current database
 * and opens the test database for the logged-in user 200 ms later; onDestroy closes it again and
 * reopens the normal database 200 ms later. showTestResults reads the Map returned by unitTest(),
 * builds one text block per entry, prints each block to standard output and shows all of them
 * together in the result TextView.
 */
package com.dradavo.lincebao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.dradavo.lincebao.R;
import com.dradavo.mzsurvey.base.activity.BaseActivity;
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.manager.CalculateManager;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

import java.util.Map;

/**
 * Test screen whose open and close steps must stay paired, because each one closes whatever
 * database DBManager currently holds before scheduling the next one to open.
 */
public class CanShuTestActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_can_shu_test);
        // The close must run before the delayed initTestDB so that the test database replaces the
        // open one instead of sitting beside it.
        DBManager.getInstance().closeDataBase();
        // The test database opens on the main looper 200 ms after the close; a button press inside
        // that window reaches the calculator before initTestDB has run.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // LoginSet.userInfo must still be set when this runs 200 ms later, or the user ID
                // lookup throws.
                DBManager.getInstance().initTestDB(CanShuTestActivity.this, LoginSet.userInfo.getUserID());
            }
        }, 200);
        findViewById(R.id.btn_test).setOnClickListener(this::showTestResults);
    }

    /**
     * Each map key carries the stored values and each map value holds the computed results as
     * strings under fixed keys such as "SZZC" or "GQ_ZS"; an empty map leaves the result view
     * blank.
     */
    private void showTestResults(View view) {
        Map<SubCompartment, Map<String, String>> result = CalculateManager.getInstance().getCalcDataImpl().unitTest();
        StringBuilder resultBuilder = new StringBuilder();
        for (Map.Entry<SubCompartment, Map<String, String>> stringMapEntry : result.entrySet()) {
            System.out.println("key = " + stringMapEntry.getKey() + ", value = " + stringMapEntry.getValue());
            SubCompartment subCompartment = stringMapEntry.getKey();
            Map<String, String> value = stringMapEntry.getValue();
            StringBuilder sb = new StringBuilder();
            sb.append("-----测试开始-----").append("\n");
            sb.append("地块：").append(subCompartment.getNAME()).append("\n");
            // The result compares the two strings exactly, so the stored value must be non-null or
            // the whole loop throws before the view is updated.
            sb.append("树种组成--->  ").append("质检值:").append(subCompartment.getSPCIES_COMPOSE()).append("  计算值:").append(value.get("SZZC")).append("  结果:").append(subCompartment.getSPCIES_COMPOSE().equals(value.get("SZZC"))).append("\n");
            sb.append("树种组成株数--->  ").append("质检值:").append(subCompartment.getSPCIES_COMPOSE_ZS()).append("  计算值:").append(value.get("SZZC_BY_TOTAL_TREES")).append("  结果:").append(subCompartment.getSPCIES_COMPOSE_ZS().equals(value.get("SZZC_BY_TOTAL_TREES"))).append("\n");
            // The stored double is formatted to one decimal place and compared as text with the
            // raw computed string, but the computed side is displayed after parsing to double; if
            // the formatted text is "12.0" and the computed string is "12", both show as 12.0 and
            // the result is false.
            sb.append("平均胸径--->  ").append("质检值:").append(FormatUtil.doubleToString(subCompartment.getAVG_DBH(), 1, false)).append("  计算值:").append(FormatUtil.convertStringToDouble(value.get("PJXJ"))).append("  结果:").append(FormatUtil.doubleToString(subCompartment.getAVG_DBH(), 1, false).equals(value.get("PJXJ"))).append("\n");
            sb.append("平均树高--->  ").append("质检值:").append(FormatUtil.doubleToString(subCompartment.getAVG_HEIGHT(), 1, false)).append("  计算值:").append(FormatUtil.convertStringToDouble(value.get("PJSG"))).append("  结果:").append(FormatUtil.doubleToString(subCompartment.getAVG_HEIGHT(), 1, false).equals(value.get("PJSG"))).append("\n");
            // Numeric fields are compared with ==, so the parsed computed double has to equal the
            // stored number exactly; 1200 and "1200" match, but 1200 and "1200.5" do not.
            sb.append("公顷株数--->  ").append("质检值:").append(subCompartment.getGQ_ZS()).append("  计算值:").append(FormatUtil.convertStringToDouble(value.get("GQ_ZS"))).append("  结果:").append(subCompartment.getGQ_ZS() == FormatUtil.convertStringToDouble(value.get("GQ_ZS"))).append("\n");
            // The stored value goes through getXuJiValue and is then parsed back to double, so
            // both sides are compared as numbers after the same rounding that is used for volume
            // display.
            sb.append("公顷蓄积--->  ").append("质检值:").append(CalResultUtils.getXuJiValue(subCompartment.getGQ_XJ())).append("  计算值:").append(FormatUtil.convertStringToDouble(value.get("GQ_XJ"))).append("  结果:").append(FormatUtil.convertStringToDouble(CalResultUtils.getXuJiValue(subCompartment.getGQ_XJ())) == FormatUtil.convertStringToDouble(value.get("GQ_XJ"))).append("\n");
            sb.append("亩株数--->  ").append("质检值:").append(subCompartment.getMU_ZS()).append("  计算值:").append(FormatUtil.convertStringToDouble(value.get("MU_ZS"))).append("  结果:").append(subCompartment.getMU_ZS() == FormatUtil.convertStringToDouble(value.get("MU_ZS"))).append("\n");
            sb.append("亩蓄积--->  ").append("质检值:").append(subCompartment.getMU_XJ()).append("  计算值:").append(FormatUtil.convertStringToDouble(value.get("MU_XJ"))).append("  结果:").append(subCompartment.getMU_XJ() == FormatUtil.convertStringToDouble(value.get("MU_XJ"))).append("\n");
            sb.append("总株数--->  ").append("质检值:").append(subCompartment.getTREES()).append("  计算值:").append(FormatUtil.convertStringToDouble(value.get("TOTAL_ZHUSHU"))).append("  结果:").append(subCompartment.getTREES() == FormatUtil.convertStringToDouble(value.get("TOTAL_ZHUSHU"))).append("\n");
            // VOL is stored as text, so it is parsed, formatted by getXuJiValue and compared as a
            // string with TOTAL_XUJI without further parsing.
            sb.append("总蓄积--->  ").append("质检值:").append(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(subCompartment.getVOL()))).append("  计算值:").append(value.get("TOTAL_XUJI")).append("  结果:").append(
                    CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(subCompartment.getVOL())).equals(value.get("TOTAL_XUJI"))).append("\n");
            sb.append("采伐株数--->  ").append("质检值:").append(subCompartment.getCUT_TREES()).append("  计算值:").append(FormatUtil.convertStringToDouble(value.get("CUT_ZHUSHU"))).append("  结果:").append(subCompartment.getCUT_TREES() == FormatUtil.convertStringToDouble(value.get("CUT_ZHUSHU"))).append("\n");
            // The cut and save volumes and both percentages are compared as plain strings, so "5"
            // and "5.0" count as different.
            sb.append("采伐蓄积--->  ").append("质检值:").append(subCompartment.getCUT_VOL()).append("  计算值:").append(value.get("CAL_RESULT_CUT_XUJI")).append("  结果:").append(
                    subCompartment.getCUT_VOL().equals(value.get("CAL_RESULT_CUT_XUJI"))).append("\n");
            sb.append("保留株数--->  ").append("质检值:").append(subCompartment.getSAVE_TREES()).append("  计算值:").append(FormatUtil.convertStringToDouble(value.get("SAVE_ZHUSHU"))).append("  结果:").append(subCompartment.getSAVE_TREES() == FormatUtil.convertStringToDouble(value.get("SAVE_ZHUSHU"))).append("\n");
            sb.append("保留蓄积--->  ").append("质检值:").append(subCompartment.getSAVE_VOL()).append("  计算值:").append(value.get("CAL_RESULT_SAVE_XUJI")).append("  结果:").append(
                    subCompartment.getSAVE_VOL().equals(value.get("CAL_RESULT_SAVE_XUJI"))).append("\n");
            sb.append("采伐株数百分比--->  ").append("质检值:").append(subCompartment.getCUT_TREES_PERCENT()).append("  计算值:").append(value.get("CAL_RESULT_CUT_PERCENT")).append("  结果:").append(
                    subCompartment.getCUT_TREES_PERCENT().equals(value.get("CAL_RESULT_CUT_PERCENT"))).append("\n");
            sb.append("采伐蓄积百分比--->  ").append("质检值:").append(subCompartment.getCUT_VOL_PERCENT()).append("  计算值:").append(value.get("CAL_RESULT_CUT_XUJI_PERCENT")).append("  结果:").append(
                    subCompartment.getCUT_VOL_PERCENT().equals(value.get("CAL_RESULT_CUT_XUJI_PERCENT"))).append("\n");
            // Both sides are formatted with the same "tanChuLiangDecimal" setting before they are
            // compared, so differences finer than that precision do not cause a mismatch.
            sb.append("碳储量--->  ").append("质检值:").append(FormatUtil.convertStringToDouble(subCompartment.getCARBON_STORAGE())).append("  计算值:").append(FormatUtil.convertStringToDouble(value.get("TAN_CHU_LIANG"))).append("  结果:").append(
                    CalResultUtils.getNumberFormat(FormatUtil.convertStringToDouble(subCompartment.getCARBON_STORAGE()), CalResultUtils.getDecimal("tanChuLiangDecimal")).equals(
                            CalResultUtils.getNumberFormat(FormatUtil.convertStringToDouble(value.get("TAN_CHU_LIANG")), CalResultUtils.getDecimal("tanChuLiangDecimal"))
                    )).append("\n");
            sb.append("-----测试完成-----").append("\n");
            System.out.println(sb);
            // Each block is both logged and collected, so standard output and the screen show the
            // same text.
            resultBuilder.append(sb);
        }
        TextView textViewResult = findViewById(R.id.tv_result);
        // The view is filled once, after every entry has been processed.
        textViewResult.setText(resultBuilder);

    }

    @Override
    protected void onDestroy() {
        // The test database is closed first; initDatabase then runs 200 ms after onDestroy has
        // returned, with this activity passed as the context.
        DBManager.getInstance().closeDataBase();
        new Handler(Looper.getMainLooper()).postDelayed(this::initDatabase, 200);
        super.onDestroy();
    }

    /**
     * Reopens the regular user database, undoing the swap made in onCreate.
     */
    private void initDatabase() {
        DBManager dbManager = DBManager.getInstance();
        dbManager.initDB(this, LoginSet.userInfo.getUserID());
    }
}
