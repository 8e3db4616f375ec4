/*
 * Keeps, for each volume model, an encrypted text of per-species formula choices in the
 * VOL_CAL_METHOD table, and copies the decrypted choices into the SPECIES dictionary. The text
 * holds code:method pairs for the four species codes 141, 611, 541 and 441, joined by commas. init
 * first seeds or refreshes the table rows of the current zone code, then loads the given model's
 * row into the dictionary. updateSpecialShuZhongConfig rebuilds the text from a user selection and
 * writes it back to that model's row.
 */
package com.dradavo.mzsurvey.base.manager;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dao.VolCalMethodDao;
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.VolCalMethod;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.utils.DES3Util;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.util3.AppLogger;
import app.util3.DateFormatter;

public class VolCalMethodManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares this one manager.
     */
    private static final VolCalMethodManager instance = new VolCalMethodManager();

    //获取字典表树种公式
    private String getSpeciesCalMethod() {
        // Builds the default text from the dictionary alone, one pair per code, in the same fixed
        // order 141, 611, 541, 441 that updateSpecialShuZhongConfig writes.
        StringBuilder speciesCalMethod = new StringBuilder();
        speciesCalMethod.append(getSZCalMethod("141")).append(",");
        speciesCalMethod.append(getSZCalMethod("611")).append(",");
        speciesCalMethod.append(getSZCalMethod("541")).append(",");
        speciesCalMethod.append(getSZCalMethod("441"));
        return speciesCalMethod.toString();
    }

    //树种公式  内容格式:141:应用体积模型,611:应用体积模型,541:应用体积模型,441:应用体积模型
    public Map<String, String> getSpeciesCalMethod(String currentM_ID) {
        // Decrypts the stored text for the model and splits it into a code-to-method map. An empty
        // map means there is no row, the text is empty, or nothing could be parsed.
        Map<String, String> specificSpeciesCalMethodMap = new HashMap<>();
        String specificSpeciesCalMethod = getVolCalMethodByMID(currentM_ID);
        if (TextUtils.isEmpty(specificSpeciesCalMethod)) return specificSpeciesCalMethodMap;

        // Only comma-joined text is parsed, so a stored text holding a single pair without a comma
        // gives an empty map.
        if (specificSpeciesCalMethod.contains(",")) {
            //141:应用体积模型,611:应用体积模型,541:应用体积模型,441:应用体积模型
            String[] specificList = specificSpeciesCalMethod.split(",");
            for (String onlySpecificCalMethod : specificList) {
                if (TextUtils.isEmpty(onlySpecificCalMethod)) continue;
                if (!onlySpecificCalMethod.contains(":")) continue;
                String[] stringArray = onlySpecificCalMethod.split(":");
                // Pairs that do not split into exactly two parts are dropped: "141:" splits into
                // one part, and a method holding its own colon splits into three. For example,
                // "141:A,611:B" yields {141=A, 611=B}.
                if (stringArray == null || stringArray.length == 0 || stringArray.length != 2) continue;
                specificSpeciesCalMethodMap.put(stringArray[0], stringArray[1]);
            }
        }
        return specificSpeciesCalMethodMap;
    }

    private String desValue(String value) {
        String decodingOriginalSpeciesCalMethod = DES3Util.get3DesString(value, 8);
        //只取第一行,去除末尾的换行符
        return decodingOriginalSpeciesCalMethod.split("\n")[0];
    }

    /**
     * Uses the selected method when the map has a non-empty one for the code, giving "611:X" for
     * {611=X}. Otherwise it falls back to the dictionary pair for that code.
     */
    private String getCurrentSpeciesCalMethod(Map<String, String> calMethodMap, String speciesCode) {
        String calMethod = null;
        if (calMethodMap == null || calMethodMap.isEmpty()) {
            return getSZCalMethod(speciesCode);
        }
        calMethod = calMethodMap.get(speciesCode);
        return TextUtils.isEmpty(calMethod) ? getSZCalMethod(speciesCode) : speciesCode + ":" + calMethod;
    }

    public static VolCalMethodManager getInstance() {
        return instance;
    }

    private String getSZCalMethod(String code) {
        // With no SPECIES dictionary, or no item for the code, the pair uses the default text
        // after the colon, so the result always has the code:method shape.
        Dictionary species = DictionaryManager.getInstance().getDictionary("SPECIES");
        if (species == null) {
            return code + ":计算公式";
        }
        String calMethod = "计算公式";
        DictionaryItem item = species.find(code);
        if (item != null) {
            calMethod = item.getCalMethod();
        }
        return code + ":" + calMethod;
    }

    private String getVolCalMethodByMID(String m_id) {
        // Returns the empty string when the model has no row, which the parser turns into an empty
        // map.
        VolCalMethod volCalMethod = queryVolCalMethod(m_id);
        if (volCalMethod != null) {
            String speciesCalMethod = volCalMethod.getSPECIES_CAL_METHOD();
            AppLogger.logInfo("desSpeciesCalMethod - read" + speciesCalMethod);
            // Decrypts with the same variant 8 that initVolCalMethodRecord and
            // updateSpecialShuZhongConfig pass when encrypting.
            return DES3Util.getDe3DesString(speciesCalMethod, 8);
        }
        return "";
    }

    private List<VolModle> getVolModleList(String zqCode) {
        VolmodleDao volmodleDao = new VolmodleDao();
        return volmodleDao.getVolModelByZQCode(zqCode);
    }

    private void initDicSpecificSpeciesCalMethod(String species, String speciesCalMethod) {
        // Leaves the dictionary item unchanged when the code has no chosen method, when the
        // dictionary is missing, or when the code has no item.
        if (TextUtils.isEmpty(species) || TextUtils.isEmpty(speciesCalMethod)) return;

        Dictionary dictionary = DictionaryManager.getInstance().getDictionary("SPECIES");
        if (dictionary == null) return;

        DictionaryItem item = dictionary.find(species);
        if (item == null) return;
        item.setCalMethod(speciesCalMethod);
    }

    private void initVolCalMethodRecord() {
        VolCalMethodDao volCalMethodDao = DBManager.getInstance().getVolCalMethodDao();
        // Rows are looked up by the current zone code; an empty result makes this call seed the
        // zone from scratch.
        List<VolCalMethod> volCalMethodList = volCalMethodDao.getVolCalMethodList(AreaUtils.getZQCode());
        if (volCalMethodList == null || volCalMethodList.isEmpty()) {
            //字典表树种公式,加密后保存
            String speciesCalMethodDes = DES3Util.get3DesString(getSpeciesCalMethod(), 8);
            String zqCode = AreaUtils.getZQCode();
            List<VolModle> volModleList = getVolModleList(AreaUtils.getZQCode());
            // Inserts one row per local volume model of the zone, each with a fresh GUID and
            // marked as modified by the current user.
            for (VolModle vm : volModleList) {
                VolCalMethod volCalMethod = new VolCalMethod();
                volCalMethod.setM_ID(vm.getM_ID());
                volCalMethod.setSPECIES_CAL_METHOD(speciesCalMethodDes);
                volCalMethod.setZQCODE(zqCode);
                volCalMethod.setMZGUID(UUID.randomUUID().toString());
                volCalMethod.setIS_MODIFIED("1");
                volCalMethod.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                volCalMethod.setUSER_ID(MzSurveyInitManager.INSTANCE.getUserId());
                volCalMethodDao.insert(volCalMethod);
            }
        } else {
            //本地vol_modle表里当前区划的数据
            VolmodleDao volmodleDao = new VolmodleDao();
            AbstractMap volModelMap = volmodleDao.getVolModels(AreaUtils.getZQCode());
            String zqCode = AreaUtils.getZQCode();
            for (VolCalMethod volCalMethod : volCalMethodList) {
                // Rows whose PK_UID is -1 are left untouched. Every other row is re-stamped as
                // modified now by the current user and then saved.
                if (volCalMethod.getPK_UID() == -1) continue;
                String mID = volCalMethod.getM_ID();
                volCalMethod.setIS_MODIFIED("1");
                volCalMethod.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                volCalMethod.setUSER_ID(MzSurveyInitManager.INSTANCE.getUserId());
                // GUID and ZQCODE are filled in only when empty. ZQCODE is set only if the
                // upper-cased M_ID is a key in the zone's model map, so a row whose model is not
                // in that map keeps an empty code.
                if (TextUtils.isEmpty(volCalMethod.getMZGUID())) {
                    volCalMethod.setMZGUID(UUID.randomUUID().toString());
                }
                //ZQCODE为空时,补充赋值对应的ZQCODE值
                if (TextUtils.isEmpty(volCalMethod.getZQCODE()) && volModelMap.containsKey(mID.toUpperCase()))
                    volCalMethod.setZQCODE(zqCode);
                volCalMethodDao.update(volCalMethod);
            }

        }
    }

    private VolCalMethod queryVolCalMethod(String currentM_ID) {
        VolCalMethodDao dao;
        dao = DBManager.getInstance().getVolCalMethodDao();
        return dao.getVolCalMethodByM_ID(currentM_ID);
    }

    private int updateVolCalMethod(VolCalMethod volCalMethod) {
        VolCalMethodDao dao;
        dao = DBManager.getInstance().getVolCalMethodDao();
        // Stamps the modified flag, time and user before saving; the returned count is whatever
        // the DAO's update reports.
        volCalMethod.setIS_MODIFIED("1");
        volCalMethod.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        volCalMethod.setUSER_ID(MzSurveyInitManager.INSTANCE.getUserId());
        return dao.update(volCalMethod);
    }

    /**
     * The table step runs first because the dictionary step reads the model's row. With no row it
     * finds empty text and leaves the dictionary as it is.
     */
    public void init(VolModle vm) {
        //初始化VOL_CAL_METHOD表内容
        initVolCalMethodRecord();
        //初始化本地字典表
        initDictionarySpecificSpeciesCalMethod(vm);
    }

    //设置本地字典表的树种数据内容
    public void initDictionarySpecificSpeciesCalMethod(VolModle vm) {
        if (vm == null) return;

        String currentM_ID = vm.getM_ID();
        if (TextUtils.isEmpty(currentM_ID)) return;

        //针对性树种的公式设置
        Map<String, String> specificSpeciesCalMethodMap = getSpeciesCalMethod(currentM_ID);
        // Each of the four codes is applied separately, so a code missing from the map keeps its
        // current dictionary method.
        if (specificSpeciesCalMethodMap.size() > 0) {
            //设置树种对应的公式
            initDicSpecificSpeciesCalMethod("141", specificSpeciesCalMethodMap.get("141"));
            initDicSpecificSpeciesCalMethod("611", specificSpeciesCalMethodMap.get("611"));
            initDicSpecificSpeciesCalMethod("441", specificSpeciesCalMethodMap.get("441"));
            initDicSpecificSpeciesCalMethod("541", specificSpeciesCalMethodMap.get("541"));
        }
    }

    //更新树种选择后针对性的应用公式
    public long updateSpecialShuZhongConfig(VolModle volModle, Map<String, String> mMapAddedShuZhong) {
        // Returns -1 when there is no model or no selection, and also further down when the model
        // has no row. Otherwise it returns the update result widened to long.
        if (volModle == null || mMapAddedShuZhong == null || mMapAddedShuZhong.isEmpty())
            return -1L;

        //141:应用体积模型,611:应用体积模型,541:应用体积模型,441:应用体积模型
        StringBuilder speciesCalMethod = new StringBuilder();
        // Codes are written in the order 141, 611, 541, 441, matching the seed text. Codes absent
        // from the selection keep their dictionary method.
        speciesCalMethod.append(getCurrentSpeciesCalMethod(mMapAddedShuZhong, "141")).append(",");
        speciesCalMethod.append(getCurrentSpeciesCalMethod(mMapAddedShuZhong, "611")).append(",");
        speciesCalMethod.append(getCurrentSpeciesCalMethod(mMapAddedShuZhong, "541")).append(",");
        speciesCalMethod.append(getCurrentSpeciesCalMethod(mMapAddedShuZhong, "441"));
        AppLogger.logInfo("speciesCalMethod-update 原值：" + speciesCalMethod.toString());
        String secretSpeciesCalMethod = DES3Util.get3DesString(speciesCalMethod.toString(), 8);
        AppLogger.logInfo("speciesCalMethod-update 加密值：" + secretSpeciesCalMethod);

        VolCalMethod volCalMethod = queryVolCalMethod(volModle.getM_ID());
        if (volCalMethod != null) {
            // Only the formula text of an existing row changes. A model without a row gets no new
            // row here, and the call returns -1.
            volCalMethod.setSPECIES_CAL_METHOD(secretSpeciesCalMethod);
            return updateVolCalMethod(volCalMethod);
        }
        return -1L;
    }

}
