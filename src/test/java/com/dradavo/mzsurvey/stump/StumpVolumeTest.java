package com.dradavo.mzsurvey.stump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.activity.ModelAdapter;
import com.dradavo.mzsurvey.base.activity.SelectStumpAreaModelActivity;
import com.dradavo.mzsurvey.base.activity.StumpModelFragment;
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dao.StumpModelDao;
import com.dradavo.mzsurvey.base.db.entity.StumpModel;
import com.dradavo.mzsurvey.base.db.entity.StumpPlotRecord;
import com.dradavo.mzsurvey.base.db.entity.StumpPlotTree;
import com.dradavo.mzsurvey.base.event.EventMessage;
import com.dradavo.mzsurvey.base.manager.GPSLocationManager;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.simple.ToolsSupport;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import account.LoginStateManager;
import host.OnScreen;
import cn.dradavo.mapzone.login.bean.LoginSet;

/**
 * Job 21, stump volume: the stump model chosen, a record added, a stump entered (species, stump
 * diameter, count), its DBH and volume worked by the calculation page, and the record exported to
 * Excel through the export quota gate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class StumpVolumeTest {

    /** A row of a list as the window lays it out. */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(EditText field, String text) {
        OnScreen.shown(field);
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void stumpVolumeFromThePageAndExport() throws Exception {
        ToolsSupport.start();
        LoginSet.userInfo.setUserInfoJson("{\"id\":7,\"account\":\"a\",\"realname\":\"张三\",\"phone\":\"13800000000\"}");
        LoginSet.userInfo.setUserRightsJson("[{\"rightsId\":26,\"rightsName\":\"免费版\",\"needPay\":0,\"expirationDate\":\"null\","
                + "\"userRightsFunctionDtoList\":[{\"functionId\":1,\"usageTimes\":1}]}]");
        LoginStateManager.getInstance().restore();

        ActivityController<StumpHistoryActivity> history = Robolectric.buildActivity(StumpHistoryActivity.class).setup();
        OnScreen.tap(history.get().findViewById(R.id.iv_floatBtn));
        Intent choose = shadowOf(history.get()).getNextStartedActivity();
        assertEquals(SelectStumpAreaModelActivity.class.getName(), choose.getComponent().getClassName());
        SelectStumpAreaModelActivity models = Robolectric.buildActivity(SelectStumpAreaModelActivity.class, choose).setup().get();
        models.sureModel(new StumpModelDao().getVolModelByMID(ToolsSupport.HUBEI_STUMP_MODEL));
        ToolsSupport.await(models::isFinishing);

        OnScreen.tap(history.get().findViewById(R.id.iv_floatBtn));
        Intent open = shadowOf(history.get()).getNextStartedActivity();
        String plotId = open.getStringExtra("id");
        StumpAccumulateActivity screen = Robolectric.buildActivity(StumpAccumulateActivity.class, open).setup().get();
        ToolsSupport.await(() -> true);
        RecyclerView rows = screen.findViewById(R.id.rcv_rule_data);
        OnScreen.shown(rows);
        OnScreen.tap(row(rows, 0).findViewById(R.id.tv_tree_name));
        screen.getSupportFragmentManager().executePendingTransactions();
        DialogFragment species = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("1");
        species.getDialog().findViewById(R.id.tv_all_text).performClick();
        row(species.getDialog().findViewById(R.id.rcv_tree_name), 0).performClick();
        ToolsSupport.await(() -> true);
        type(row(rows, 0).findViewById(R.id.tv_zhu_shu), "3");
        ToolsSupport.await(() -> true);
        type(row(rows, 0).findViewById(R.id.tv_fa_gen), "24");
        DBManager db = DBManager.getInstance();
        ToolsSupport.await(() -> db.getStumpPlotRecordDao().getStumpPlotRecordByID(plotId).getTREES() == 3
                && db.getStumpPlotRecordDao().getStumpPlotRecordByID(plotId).getVOL_UNARY() != null);

        // Hubei, pine (01): the stump formula gives the DBH, the unary formula of the volume model its volume.
        String dbh = CalResultUtils.getXiongJingValue(0.8263 * 24 + 0.4577);
        String single = CalResultUtils.getXuJiValue(0.000094001 * Math.pow(Double.parseDouble(dbh), 2.5341));
        String volume = CalResultUtils.getXuJiValue(Double.parseDouble(single) * 3);
        StumpPlotTree tree = db.getStumpPlotTreeDao().getAllPlotTreesByID(plotId).get(0);
        assertEquals(dbh, tree.getDBH());
        assertEquals(single, tree.getVOL_UNARY_SINGLE());
        assertEquals(volume, tree.getVOL_UNARY());
        assertEquals(volume, db.getStumpPlotRecordDao().getStumpPlotRecordByID(plotId).getVOL_UNARY());

        // Export behind the quota gate: one export left, used up by this one.
        OnScreen.tap(screen.findViewById(R.id.tv_manage));
        File dir = new File(MzSurveyInitManager.INSTANCE.getRootPath(), "StumpExport");
        ToolsSupport.await(() -> screen.getSupportFragmentManager().findFragmentByTag("DaoChuDialogFragment") != null);
        assertEquals(0, LoginStateManager.getInstance().remainingExports);
        File[] books = dir.listFiles((d, name) -> name.startsWith("伐根-湖北省伐根材积模型-") && name.endsWith(".xls"));
        assertEquals(1, books.length);
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(books[0]))) {
            Sheet sheet = book.getSheetAt(book.getNumberOfSheets() - 1);
            assertEquals(volume, sheet.getRow(4).getCell(1).getStringCellValue());
            assertEquals("3", sheet.getRow(4).getCell(4).getStringCellValue());
            assertEquals("马尾松", sheet.getRow(7).getCell(0).getStringCellValue());
            assertEquals("24", sheet.getRow(7).getCell(1).getStringCellValue());
            assertEquals(single, sheet.getRow(7).getCell(3).getStringCellValue());
        }
    }

    private static void record(DBManager db, String plotId, String name) {
        StumpPlotRecord record = new StumpPlotRecord();
        record.setMZGUID("g-" + plotId);
        record.setPLOT_ID(plotId);
        record.setNAME(name);
        record.setZQCODE("42");
        record.setM_ID(ToolsSupport.HUBEI_STUMP_MODEL);
        record.setCREATE_TIME("2026-12-01 08:00:00");
        record.setTREES(2);
        record.setVOL_UNARY("0.3868");
        db.getStumpPlotRecordDao().insert(record);
        for (String diameter : new String[]{"24", ""}) {
            StumpPlotTree tree = new StumpPlotTree();
            tree.setMZGUID("g-" + plotId + diameter);
            tree.setPLOT_ID(plotId);
            tree.setSPECIES("220");
            tree.setSPECIES_NAME("马尾松");
            tree.setSTUMP_DIAMETER(diameter);
            tree.setTREES(diameter.isEmpty() ? 0 : 2);
            db.getStumpPlotTreeDao().insert(tree);
        }
    }

    /** A second Hubei stump model, listed after the shipped one; the user chose it earlier. */
    private static final String SECOND_STUMP_MODEL = "E5D4C3B2A1F0493A8B7C6D5E4F3A2B1C";

    private static SelectStumpAreaModelActivity modelScreenWithTheSecondModelChosen() {
        ToolsSupport.start();
        DBManager.getInstance().getSystemConfigDataBase().execSQL("INSERT INTO TBSTUMPMODEL VALUES (2, '" + SECOND_STUMP_MODEL
                + "', '湖北省伐根材积模型（二）', '42', '42', '湖北省', 2, '')");
        ConfigParamSharedPre.getInstance().setString("STUMP_ZQCODE", "42");
        ConfigParamSharedPre.getInstance().setString("STUMP_M_ID", SECOND_STUMP_MODEL);
        SelectStumpAreaModelActivity models = Robolectric.buildActivity(SelectStumpAreaModelActivity.class).setup().get();
        ToolsSupport.await(() -> models.findViewById(R.id.rv_model_list) != null);
        return models;
    }

    /** The model the list shows as chosen, once it lists both Hubei models. */
    private static String preselected(SelectStumpAreaModelActivity models) {
        ToolsSupport.await(() -> ((RecyclerView) models.findViewById(R.id.rv_model_list)).getAdapter().getItemCount() == 3);
        ModelAdapter list = (ModelAdapter) ((RecyclerView) models.findViewById(R.id.rv_model_list)).getAdapter();
        return ((StumpModel) list.getSelectModel()).getM_ID();
    }

    @Test
    public void theLocatedAreaPreselectsTheChosenStumpModel() {
        SelectStumpAreaModelActivity models = modelScreenWithTheSecondModelChosen();
        GPSLocationManager gps = GPSLocationManager.getInstance();
        String x = gps.getGpsx(), y = gps.getGpsy();
        // a position in Hubei, as the first fix stores it
        gps.setGpsx("114.3");
        gps.setGpsy("30.5");
        try {
            OnScreen.tap(models.findViewById(R.id.tv_location));
            assertEquals(SECOND_STUMP_MODEL, preselected(models));
        } finally {
            gps.setGpsx(x);
            gps.setGpsy(y);
        }
    }

    @Test
    public void theChosenAreaPreselectsTheChosenStumpModel() {
        SelectStumpAreaModelActivity models = modelScreenWithTheSecondModelChosen();
        RecyclerView areas = models.findViewById(R.id.rv_select_area);
        ToolsSupport.await(() -> areas.getChildCount() > 1);
        for (int i = 1; i < areas.getChildCount(); i++) {
            TextView area = areas.getChildAt(i).findViewById(R.id.tv_area_name);
            if ("湖北省".contentEquals(area.getText())) {
                OnScreen.tap(area);
            }
        }
        ToolsSupport.await(() -> models.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof StumpModelFragment);
        assertEquals(SECOND_STUMP_MODEL, preselected(models));
    }

    /** Opening a record shows its stumps without saving them again: they stay unmodified. */
    @Test
    public void openingARecordLeavesItsStumpsUnmodified() throws Exception {
        ToolsSupport.start();
        DBManager db = DBManager.getInstance();
        record(db, "P1", "东坡");
        Intent open = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), StumpAccumulateActivity.class).putExtra("id", "P1");
        StumpAccumulateActivity screen = Robolectric.buildActivity(StumpAccumulateActivity.class, open).setup().get();
        ToolsSupport.await(() -> true);
        RecyclerView rows = screen.findViewById(R.id.rcv_rule_data);
        OnScreen.shown(rows);
        assertEquals("24", ((EditText) row(rows, 0).findViewById(R.id.tv_fa_gen)).getText().toString());

        for (StumpPlotTree tree : db.getStumpPlotTreeDao().getAllPlotTreesByID("P1")) {
            assertFalse(tree.getMZGUID(), "1".equals(tree.getIS_MODIFIED()));
        }
    }

    @Test
    public void theHeightCoefficientDialogOutlivesARotation() {
        ToolsSupport.start();
        DBManager db = DBManager.getInstance();
        record(db, "P22", "东坡");
        StumpPlotRecord stored = db.getStumpPlotRecordDao().getStumpPlotRecordByID("P22");
        stored.setZQCODE("22");
        stored.setHEIGHT_COEFFICIENT("1");
        db.getStumpPlotRecordDao().update(stored);
        Intent open = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), StumpAccumulateActivity.class).putExtra("id", "P22");
        ActivityController<StumpAccumulateActivity> screen = Robolectric.buildActivity(StumpAccumulateActivity.class, open).setup();
        ToolsSupport.await(() -> true);
        OnScreen.tap(screen.get().findViewById(R.id.rl_layout_height_model));
        ToolsSupport.await(() -> true);
        screen.recreate();
        ToolsSupport.await(() -> true);
        DialogFragment factors = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("");
        OnScreen.tap(factors.getDialog().findViewById(R.id.rl_jc_factor_four));
        OnScreen.tap(factors.getDialog().findViewById(R.id.btn_sure));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.calvira.R.id.dialog_sure).performClick();
        ToolsSupport.await(() -> true);
        assertEquals("0.85", db.getStumpPlotRecordDao().getStumpPlotRecordByID("P22").getHEIGHT_COEFFICIENT());
        assertEquals("0.85", ((TextView) screen.get().findViewById(R.id.tv_select_height_model)).getText().toString());
    }

    @Test
    public void severalRecordsExportedIntoOneZip() throws Exception {
        ToolsSupport.start();
        DBManager db = DBManager.getInstance();
        record(db, "P1", "东坡");
        record(db, "P2", "西坡");

        StumpHistoryActivity history = Robolectric.buildActivity(StumpHistoryActivity.class).setup().get();
        OnScreen.shown(history.findViewById(R.id.pull_refresh_list));
        OnScreen.tap(history.findViewById(R.id.tv_manage));
        OnScreen.tap(history.findViewById(R.id.ll_select_all));
        ViewGroup actions = history.findViewById(R.id.ll_manager_action_bar);
        for (int i = 0; i < actions.getChildCount(); i++) {
            if ("导出".contentEquals(((Button) actions.getChildAt(i)).getText())) {
                OnScreen.tap(actions.getChildAt(i));
            }
        }
        ToolsSupport.await(() -> history.getSupportFragmentManager().findFragmentByTag("DaoChuDialogFragment") != null);

        File zip = new File(MzSurveyInitManager.INSTANCE.getRootPath(), "伐根Excel.zip");
        List<String> names = new ArrayList<>();
        try (ZipFile file = new ZipFile(zip)) {
            file.stream().forEach(e -> names.add(e.getName()));
        }
        assertEquals(names.toString(), 2, names.size());
        assertTrue(names.toString(), names.stream().anyMatch(n -> n.contains("伐根-东坡-20261201080000.xls")));
        assertTrue(names.toString(), names.stream().anyMatch(n -> n.contains("伐根-西坡-20261201080000.xls")));
        assertFalse(new File(MzSurveyInitManager.INSTANCE.getRootPath(), "StumpExport").exists());
    }

    /** Another stump model keeps the name the user gave the record. */
    @Test
    public void anotherModelKeepsTheRecordName() {
        ToolsSupport.start();
        DBManager db = DBManager.getInstance();
        record(db, "P3", "东坡");
        db.getSystemConfigDataBase().execSQL("INSERT INTO TBSTUMPMODEL VALUES (2, '" + SECOND_STUMP_MODEL
                + "', '湖北省伐根材积模型（二）', '42', '42', '湖北省', 2, '')");
        Intent open = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), StumpAccumulateActivity.class).putExtra("id", "P3");
        StumpAccumulateActivity screen = Robolectric.buildActivity(StumpAccumulateActivity.class, open).setup().get();
        ConfigParamSharedPre.getInstance().setString("STUMP_M_ID", SECOND_STUMP_MODEL);
        // the model screen's event, given to this screen alone (screens of earlier tests still listen on the bus)
        screen.onEventMainThread(new EventMessage(1111, "切换地区模型，重新刷新计算"));
        assertEquals(SECOND_STUMP_MODEL, db.getStumpPlotRecordDao().getStumpPlotRecordByID("P3").getM_ID());
        assertEquals("东坡", db.getStumpPlotRecordDao().getStumpPlotRecordByID("P3").getNAME());
    }
}
