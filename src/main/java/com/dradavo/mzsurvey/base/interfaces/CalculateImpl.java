/*
 * Computes stand statistics for a plot's sample trees and builds result summaries for stored
 * subcompartments. calcResult numbers the trees and loads a local JavaScript page into one
 * reusable WebView. When the page finishes, the plot's parameters are saved and the trees are
 * processed one at a time: each gets a 一元 step and then a 二元 step, run either in an AsyncTask
 * (zone code "35") or through the page with JavaScript bridge listeners. After the last tree,
 * calJieGuoResult aggregates the totals, writes them onto the plot and passes the plot and trees
 * to the stored callback. These asynchronous steps share state through fields, so a new calcResult
 * on the same instance overwrites what a running chain reads.
 */
package com.dradavo.mzsurvey.base.interfaces;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dradavo.mzsurvey.base.calc.CalcSpecies;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtilsLiaoNing;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.jsinteration.CalErJsInteration;
import com.dradavo.mzsurvey.base.jsinteration.CalOutTurnJsInteration;
import com.dradavo.mzsurvey.base.jsinteration.CalYiJsInteration;
import com.dradavo.mzsurvey.base.manager.ConfigManager;
import com.dradavo.mzsurvey.base.network.Callback;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.util3.DateFormatter;
import app.util3.ListUtils;

import com.google.gson.Gson;

/**
 * 通用计算算法接口的实现
 */
public class CalculateImpl implements ICalculateInterface {

  /**
   * Created on the first calculation and reused afterwards; later calls only replace its
   * WebViewClient and reload the page.
   */
  private WebView webView = null;

  /**
   * Only filled, emptied and returned by the callback-list methods; the calculation chain reports
   * through the single callback field instead.
   */
  private List<Callback> callbacks;

  /**
   * Bridge object registered as "calEr3"; its listener continues the chain after each JavaScript
   * 二元 step.
   */
  private CalErJsInteration calErJsInteration;

  /**
   * Bridge object registered as "calYi3"; its listener hands each tree from the 一元 step on to the
   * 二元 step.
   */
  private CalYiJsInteration calYiJsInteration;

  private CalOutTurnJsInteration calOutTurnJsInteration;

  /**
   * Chooses, in the non-"35" 二元 path, between the JavaScript call that saves and the one that does
   * not; the three-argument calcResult resets it to false.
   */
  private boolean changeDataBase = false;

  private List<SubCompartmentPlotTree> allXujiData = new ArrayList<>();

  /**
   * Receives the finished plot and tree list from calJieGuoResult; it stays null-safe because that
   * method checks it before calling onSuccess.
   */
  private Callback<AbstractMap.SimpleEntry<SubCompartmentPlot, List<SubCompartmentPlotTree>>>
      callback;

  private SubCompartmentPlot subCompartmentPlot;
  private List<SubCompartmentPlotTree> subCompartmentPlotTrees;

  /**
   * Sort index of the tree currently being calculated, taken from the front of indexList.
   */
  private int index = 0;
  private int insertIndex = 0;

  /**
   * Sort indices of trees not yet finished; the chain removes each finished index and moves on to
   * the next, so the list acts as a queue.
   */
  private List<Integer> indexList;

  public CalculateImpl() {
    callbacks = new ArrayList<>();
  }

  @SuppressLint("JavascriptInterface")
  @Override
  public void calcResult(
      Activity activity,
      AbstractMap.SimpleEntry<SubCompartmentPlot, List<SubCompartmentPlotTree>> entry,
      Callback<AbstractMap.SimpleEntry<SubCompartmentPlot, List<SubCompartmentPlotTree>>> callback) {
    // Fields are set before the guard, so on empty or incomplete input the callback is stored but
    // never invoked.
    this.callback = callback;
    changeDataBase = false;
    subCompartmentPlot = entry.getKey();
    subCompartmentPlotTrees = entry.getValue();

    if (subCompartmentPlot != null
        && subCompartmentPlot.getmId() != null
        && !subCompartmentPlotTrees.isEmpty()) {

      // Each tree's position becomes its calculate sort index, so the listeners can find its slot
      // in indexList. For example, three trees give sort indices 0, 1, 2 and indexList [0, 1, 2].
      indexList = new ArrayList<>();
      for (int i = 0; i < subCompartmentPlotTrees.size(); i++) {
        subCompartmentPlotTrees.get(i).setCalculateSortIndex(i);
        indexList.add(i);
      }

      // Nothing is calculated here; the work starts from onPageFinished once the page has loaded.
      initWebView(activity);
    }
  }

  @SuppressLint("JavascriptInterface")
  @Override
  public void calcResult(
      Activity activity,
      AbstractMap.SimpleEntry<SubCompartmentPlot, List<SubCompartmentPlotTree>> entry,
      boolean changeDataBase,
      Callback<AbstractMap.SimpleEntry<SubCompartmentPlot, List<SubCompartmentPlotTree>>> callback) {
    // Same preparation as the other overload, but the caller decides whether the JavaScript 二元
    // step saves its result.
    this.callback = callback;
    this.changeDataBase = changeDataBase;
    subCompartmentPlot = entry.getKey();
    subCompartmentPlotTrees = entry.getValue();

    if (subCompartmentPlot != null
        && subCompartmentPlot.getmId() != null
        && !subCompartmentPlotTrees.isEmpty()) {

      indexList = new ArrayList<>();
      for (int i = 0; i < subCompartmentPlotTrees.size(); i++) {
        subCompartmentPlotTrees.get(i).setCalculateSortIndex(i);
        indexList.add(i);
      }

      initWebView(activity);
    }
  }

  /** 设置专项参数 */
  private void initParams(Activity activity, String mId) {
    // Stores m_id, zqCode and ACTION before loadConfig runs, and runs before the first calculation
    // so settings for this plot are in place first.
    ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
    configParamSharedPre.setString("m_id", mId);

    VolmodleDao volmodleDao = new VolmodleDao();
    VolModle model = volmodleDao.getVolModelByMID(mId);

    // If no model matches mId, zqCode is left as it was stored before.
    if (model != null) {
      configParamSharedPre.setString("zqCode", model.getZQCODE());
    }
    // 是否是新调查 还是修改
    configParamSharedPre.setString("ACTION", "MODIFY");
    ConfigManager.getInstance().loadConfig(activity);
  }

  @SuppressLint("JavascriptInterface")
  private void initWebView(Activity activity) {
    // 创建主线程的Handler对象
    Handler handler = new Handler(Looper.getMainLooper());
    // WebView creation and loading must happen on the main thread, so the work is posted to the
    // main looper even when the caller is already on it.
    handler.post(
        () -> {
          if (webView == null) {
            calYiJsInteration = new CalYiJsInteration(callYiFinishListen);
            calErJsInteration = new CalErJsInteration(callErFinishListen);
            webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());

            webView.addJavascriptInterface(calErJsInteration, "calEr3");
            webView.addJavascriptInterface(calYiJsInteration, "calYi3");
            webView.addJavascriptInterface(calOutTurnJsInteration, "calOut3");
          }
          // A new client is set on every call so onPageFinished captures the current activity and
          // starts the chain for the plot of this call.
          webView.setWebViewClient(
              new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                  // Keeps any navigation inside this WebView instead of handing it to another app.
                  view.loadUrl(url);
                  return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {

                  Log.i("TAG", "onPageFinished: url = " + url);

                  // The chain always starts with the first tree; after calcResult numbering, its
                  // sort index is 0.
                  index = subCompartmentPlotTrees.get(0).getCalculateSortIndex();

                  initParams(activity, subCompartmentPlot.getmId());
                  calcYi(subCompartmentPlotTrees.get(0));
                  super.onPageFinished(view, url);
                }
              });
          // Reloading the page fires onPageFinished again, and that is what starts each new
          // calculation on a reused WebView.
          webView.loadUrl("file:///android_asset/caljavascript.html");
        });
  }

  @Override
  public void addCallBack(Callback callback) {
    callbacks.add(callback);
  }

  // 一元
  private CallFinishListenWithBean callYiFinishListen =
      (s, model) -> {
        // After a tree's 一元 step returns from JavaScript, the same tree goes on to the 二元 step.
        calcEr(model);
        return false;
      };

  // 二元
  private CallFinishListenWithBean callErFinishListen =
      (s, model) -> {
        // A size of 1 means the finished tree is the only one left, so the totals are computed.
        // Otherwise its index is removed and the next pending tree starts. With [0, 1, 2],
        // finishing tree 0 leaves [1, 2] and starts tree 1; finishing tree 2 at [2] triggers the
        // aggregation.
        if (indexList.size()==1){
          calJieGuoResult(subCompartmentPlotTrees, subCompartmentPlot);
        }else{
          indexList.removeIf(integer -> model.getCalculateSortIndex() == integer);
          index = indexList.get(0);
          calcYi(subCompartmentPlotTrees.get(index));
        }

        return false;
      };


  private NewCallFinishListen callOutFinishListenOutTurn =
      (s1, s2) -> {
        // Posted to the WebView's thread so the aggregation and callback run there, not on the
        // bridge thread.
        webView.post(
            new Runnable() {
              @Override
              public void run() {
                insertIndex = 0;
                calJieGuoResult(subCompartmentPlotTrees,subCompartmentPlot);
              }
            });

        return false;
      };

  /**
   * Aggregates the calculated trees into the result map, copies the main values onto the plot and
   * then calls the callback. The JSON keys read by queryCalcResult are filled by AreaUtils
   * methods; this method fills the same key names for one plot.
   */
  public Map<String, String> calJieGuoResult(
      List<SubCompartmentPlotTree> allData, SubCompartmentPlot subCompartmentPlot) {
    Map<String, String> resultMap = new HashMap<>();
    // Composition is computed twice from different species lists: SZZC from
    // getChengShuSpeciesListNew and SZZC_BY_TOTAL_TREES from the list grouped by trees.
    List<CalcSpecies> chengshuList = CalResultUtils.getChengShuSpeciesListNew(allData, false);
    String szzc = CalResultUtils.getShuZhongZuCheng(chengshuList);

    List<CalcSpecies> chengshuList1 = CalResultUtils.getChengShuSpeciesListByTrees(allData);
    String szzc1 = CalResultUtils.getShuZhongZuCheng(chengshuList1);
    double totalYiYuanXuJi = CalResultUtilsLiaoNing.getSameSZTotalYiYuanXuJiNew(allData);
    double totalErYuanXuJi = CalResultUtilsLiaoNing.getSameSZTotalErYuanXuJiNew(allData);
    double totalCutErYuanXuJi = CalResultUtilsLiaoNing.getSameSZTotalCutXuJiNew(allData, true);
    double totalSaveErYuanXuJi = CalResultUtilsLiaoNing.getSameSZTotalCutXuJiNew(allData, false);
    int totalZhuShu = CalResultUtils.calTotalZhuShuNew(allData);
    int totalCuttedZhuShu = CalResultUtils.calCutZhuShuNew(allData);
    int totalSaveZhuShu = CalResultUtils.calSaveZhuShuNew(allData);

    // 剔除胸径为空、为0或含“-”的样木后再计算平均胸径和树高
    List<SubCompartmentPlotTree> dbhData = new ArrayList<>(allData);
    dbhData.removeIf(
        subCompartmentPlotTree ->
            TextUtils.isEmpty(subCompartmentPlotTree.getDBH())
                || subCompartmentPlotTree.getDBH().equals("0")
                || subCompartmentPlotTree.getDBH().contains("-"));

    double avgDBH = CalResultUtils.calPingJunXiongJingNew(dbhData); // 平均胸径
    double avgHeight = CalResultUtils.calPingJunShuGaoNew(dbhData); // 平均树高

    resultMap.put("SZZC", szzc);
    resultMap.put("SZZC_BY_TOTAL_TREES", szzc1);

    // The averages are formatted before storing, and the plot's AVG_DBH and AVG_HEIGHT are later
    // parsed back from these strings, so the plot holds the formatted value.
    resultMap.put("PJXJ", FormatUtil.doubleToString(avgDBH, 1, false));
    resultMap.put("PJSG", FormatUtil.doubleToString(avgHeight, 1, false));
    resultMap.put("TOTAL_XUJI", totalErYuanXuJi + "");
    resultMap.put("TOTAL_ZHUSHU", totalZhuShu + "");
    resultMap.put("CUT_ZHUSHU", totalCuttedZhuShu + "");
    resultMap.put("SAVE_ZHUSHU", totalSaveZhuShu + "");

    // With an area of 0 (or a value that converts to 0), none of the per-area keys are written and
    // the division by zero is avoided.
    double area_value = FormatUtil.convertStringToDouble(subCompartmentPlot.getPLOT_AREA());

    if (area_value != 0) {
      double gq_zhushu = 0;
      double mu_zhushu = 0;
      double gq_xuji = 0;
      double mu_xuji = 0;
      double total_cutted_zhushu = 0;
      double total_cutted_xuji = totalCutErYuanXuJi;
      double total_saved_xuji = totalSaveErYuanXuJi;
      double total_saved_zhushu = 0;

      // Per-area values are always the total divided by area_value, then scaled by the unit. GQ
      // factors put all three branches on a per-hectare basis (15 亩 or 10000 平方米 make a hectare);
      // MU factors give per 亩. For example, 30 trees on 2 亩 give GQ_ZS = 30 / 2 × 15 = 225 and
      // MU_ZS = 15.
      if ("亩".equalsIgnoreCase(subCompartmentPlot.getAREA_UNIT())) {
        gq_zhushu = ((double) totalZhuShu / area_value) * 15;
        gq_xuji = totalErYuanXuJi / area_value * 15;

        mu_zhushu = (double) totalZhuShu / area_value * 1;
        mu_xuji = totalErYuanXuJi / area_value * 1;

        total_cutted_zhushu = (double) totalCuttedZhuShu / area_value * 15;
        total_cutted_xuji = totalCutErYuanXuJi / area_value * 15;

        total_saved_zhushu = (double) totalSaveZhuShu / area_value * 15;
        total_saved_xuji = totalSaveErYuanXuJi / area_value * 15;

      } else if ("平方米".equalsIgnoreCase(subCompartmentPlot.getAREA_UNIT())) {
        // For example, 30 trees on 600 平方米 give GQ_ZS = 30 / 600 × 10000 = 500 and MU_ZS = 30 /
        // 600 × 666.67 ≈ 33.33.
        gq_zhushu = ((double) totalZhuShu / area_value) * 10000;
        gq_xuji = totalErYuanXuJi / area_value * 10000;
        mu_zhushu = (double) totalZhuShu / area_value * 666.67;
        mu_xuji = totalErYuanXuJi / area_value * 666.67;

        total_cutted_zhushu = (double) totalCuttedZhuShu / area_value * 10000;
        total_cutted_xuji = totalCutErYuanXuJi / area_value * 10000;

        total_saved_zhushu = (double) totalSaveZhuShu / area_value * 10000;
        total_saved_xuji = totalSaveErYuanXuJi / area_value * 10000;
      } else {
        // Any other unit, including null, is treated as hectares. For example, 30 trees on 2 give
        // GQ_ZS = 15 and MU_ZS = 15 / 15 = 1.
        gq_zhushu = ((double) totalZhuShu / area_value) * 1;
        gq_xuji = totalErYuanXuJi / area_value * 1;
        mu_zhushu = (double) totalZhuShu / area_value / 15;
        mu_xuji = totalErYuanXuJi / area_value / 15;

        total_cutted_zhushu = (double) totalCuttedZhuShu / area_value * 1;
        total_cutted_xuji = totalCutErYuanXuJi / area_value * 1;

        total_saved_zhushu = (double) totalSaveZhuShu / area_value * 1;
        total_saved_xuji = totalSaveErYuanXuJi / area_value * 1;
      }

      resultMap.put("GQ_ZS", gq_zhushu + "");
      resultMap.put("MU_ZS", mu_zhushu + "");

      resultMap.put("GQ_XJ", gq_xuji + "");
      resultMap.put("MU_XJ", mu_xuji + "");

      // JC_TOTAL_ZHUSHU and JC_TOTAL_XUJI repeat the unscaled totals. The JC_TOTAL_CUT/SAVE_ZHUSHU
      // and GQ_CUT/SAVE_XUJI keys hold the scaled values.
      resultMap.put("JC_AREA", area_value + "");
      resultMap.put("JC_TOTAL_ZHUSHU", String.valueOf(totalZhuShu));
      resultMap.put("JC_TOTAL_XUJI", totalErYuanXuJi + "");

      resultMap.put("JC_TOTAL_CUT_XUJI", totalCutErYuanXuJi + "");
      resultMap.put("JC_TOTAL_SAVE_XUJI", totalSaveErYuanXuJi + "");

      resultMap.put("JC_TOTAL_CUT_ZHUSHU", String.valueOf(total_cutted_zhushu));
      resultMap.put("JC_TOTAL_GQ_CUT_XUJI", String.valueOf(total_cutted_xuji));
      resultMap.put("JC_TOTAL_SAVE_ZHUSHU", String.valueOf(total_saved_zhushu));
      resultMap.put("JC_TOTAL_GQ_SAVE_XUJI", String.valueOf(total_saved_xuji));
    }

    // Element 0 is parsed as the amount and element 1 is passed on unchanged as a warning message,
    // so the list needs at least two entries.
    ArrayList<String> list =
        CalResultUtils.calTanChuLiangNew(chengshuList, subCompartmentPlot);
    double tanCunLaing1 = FormatUtil.convertStringToDouble(list.get(0));
    String tanCunLaing2 = list.get(1);
    resultMap.put("TAN_CHU_LIANG", tanCunLaing1 + "");
    resultMap.put("TAN_CHU_LIANG_WARN_MSG", tanCunLaing2);

    String timestamp = DateFormatter.getNowTimestamp();
    // UPDATE_TIME and CALC_TIME share one timestamp here; UPDATE_TIME is set again just before the
    // callback.
    subCompartmentPlot.setUPDATE_TIME(timestamp); // 地块更新时间
    subCompartmentPlot.setCALC_TIME(timestamp); // 地块计算时间

    subCompartmentPlot.setIS_MODIFIED("1");
    subCompartmentPlot.setSPCIES_COMPOSE(szzc);
    subCompartmentPlot.setSPCIES_COMPOSE_ZS(szzc1);
    subCompartmentPlot.setAVG_DBH(FormatUtil.convertStringToDouble(resultMap.get("PJXJ")));
    subCompartmentPlot.setAVG_HEIGHT(FormatUtil.convertStringToDouble(resultMap.get("PJSG")));
    subCompartmentPlot.setPLOT_TREES(totalZhuShu);

    subCompartmentPlot.setCUT_TREES(totalCuttedZhuShu);
    subCompartmentPlot.setSAVE_TREES(totalSaveZhuShu);

    // PLOT_VOL prefers the 二元 total. If that total is 0 or less, it falls back to the 一元 total,
    // and uses 0 only when the 一元 total is NaN.
    if (totalErYuanXuJi > 0) {
      subCompartmentPlot.setPLOT_VOL(totalErYuanXuJi);
    } else {
      if (Double.isNaN(totalYiYuanXuJi)) {
        subCompartmentPlot.setPLOT_VOL(0);
      } else {
        subCompartmentPlot.setPLOT_VOL(totalYiYuanXuJi);
      }
    }

    subCompartmentPlot.setIS_MODIFIED("1");
    subCompartmentPlot.setUPDATE_TIME(DateFormatter.getNowTimestamp());

    // The callback receives the same plot object that was changed above, together with the
    // unfiltered tree list.
    if (callback != null) {
      callback.onSuccess(new AbstractMap.SimpleEntry<>(subCompartmentPlot, allData));
    }

    return resultMap;
  }

  @SuppressLint("StaticFieldLeak")
  public void calcEr(SubCompartmentPlotTree item) {
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(
        new Runnable() {
          @Override
          public void run() {
          String zqCode= AreaUtils.getZQCode();
          // Zone code "35" runs the step locally in an AsyncTask. Any other code sends it to the
          // loaded page, and callErFinishListen continues the chain from there.
          switch (zqCode){
            case "35":
              new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                  AreaUtils.calSubCompartErYuanXuJi(item);
                  return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                  super.onPostExecute(aVoid);

                  // onPostExecute runs on the main thread, so the bookkeeping on indexList and the
                  // next calcYi stay on one thread.
                  if (indexList.size()==1){
                    calJieGuoResult(subCompartmentPlotTrees, subCompartmentPlot);
                  }else{
                    indexList.removeIf(integer -> item.getCalculateSortIndex() == integer);
                    index = indexList.get(0);
                    calcYi(subCompartmentPlotTrees.get(index));
                  }

                }
              }.execute();
              break;
            default:
              // changeDataBase picks which JavaScript call is used; both report back through
              // calErJsInteration.
              if (changeDataBase)
                AreaUtils.calSingleErYuanByJs(item, webView, calErJsInteration);
              else
                AreaUtils.calSingleErYuanByJsWithoutSaving(item, webView, calErJsInteration);
              break;
          }

          }
        });
  }

  @SuppressLint("StaticFieldLeak")
  public void calcYi(SubCompartmentPlotTree item) {
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(
        new Runnable() {
          @Override
          public void run() {
          String zqCode= AreaUtils.getZQCode();
          switch (zqCode){
            case "35":
              new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                  AreaUtils.calYiYuanXuJi(item);
                  return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                  super.onPostExecute(aVoid);
                  calcEr(item);
                }
              }.execute();
              break;
            default:
              // Needs the WebView created by initWebView, which is why the chain only starts after
              // the page has loaded.
              AreaUtils.calYiYuanXuJiWebView(item, webView, calYiJsInteration);
              break;
          }

          }
        });
  }

  @Override
  public List<Callback> getCallbacks() {
    return callbacks;
  }

  /**
   * 通过小班id查询计算结果
   */
  @Override
  public String[] queryCalcResult(String[] ids) {

    List<String> list = new ArrayList<>();

    for (String id : ids) {

      SubCompartment subCompartment =
          DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(id);

      if (subCompartment != null) {
        try {
          JSONObject jsonObject = new JSONObject();

          try {
            Map<String, String> calcMap;
            // Survey type "3" is computed from corner records; any other type from plot records. A
            // null survey type throws NullPointerException, which skips that id.
            if (subCompartment.getSUVEY_TPYE().equals("3")) {
              calcMap = AreaUtils.calSubCompartmentByCornerRecord(subCompartment);
              List<SubCompartmentCorner> corners =
                  DBManager.getInstance()
                      .getSubCompartmentCornerDao()
                      .getCornersBySubId(subCompartment.getSUBCOMPARTMENT_ID());

              // CORNER_YSSZ_NAME is the name of the first species in the list built from all
              // corner trees of the subcompartment. If there are no corners or no species, the key
              // is not written.
              if (!corners.isEmpty()) {
                Map<String, Integer> maps = new HashMap<>();
                List cornerTrees = new ArrayList<>();

                for (SubCompartmentCorner corner : corners) {
                  cornerTrees.addAll(
                      DBManager.getInstance()
                          .getSubCompartmentCornerTreeDao()
                          .getCornerTreesByCornerID(corner.getCORNER_ID()));
                }

                List<CalcSpecies> listCorner =
                    CalResultUtils.getChengShuSpeciesListNew(cornerTrees, false);

                if (!ListUtils.isEmpty(listCorner)) {
                  jsonObject.put(
                      "CORNER_YSSZ_NAME",listCorner.get(0).getName());
                }
              }

            } else {
              calcMap = AreaUtils.calPlotRecordFinal(subCompartment);
              jsonObject.put("CORNER_YSSZ_NAME", "");
            }

            jsonObject.put("SUBCOMPARTMENT_ID", subCompartment.getSUBCOMPARTMENT_ID()); // 小班编号
            jsonObject.put("SUBCOMPARTMENT_TYPE", subCompartment.getSUVEY_TPYE()); // 小班类型

            // org.json removes a key when the value put is null, so calcMap entries that are
            // absent, such as per-area keys when the area is 0, are left out of the JSON.
            jsonObject.put("SPCIES_COMPOSE", calcMap.get("SZZC"));
            jsonObject.put("SPCIES_COMPOSE_ZS", calcMap.get("SZZC_BY_TOTAL_TREES"));

            jsonObject.put("AVG_DBH", calcMap.get("PJXJ"));
            jsonObject.put("AVG_HEIGHT", calcMap.get("PJSG"));
            jsonObject.put("GQ_ZS", calcMap.get("GQ_ZS"));
            jsonObject.put("GQ_XJ", calcMap.get("GQ_XJ"));

            jsonObject.put("TREES", calcMap.get("TOTAL_ZHUSHU"));
            jsonObject.put("CUT_TREES", calcMap.get("CUT_ZHUSHU"));
            jsonObject.put("SAVE_TREES", calcMap.get("SAVE_ZHUSHU"));

            jsonObject.put("TOTAL_AREA", subCompartment.getTOTAL_AREA());
            jsonObject.put("AREA_UNIT", subCompartment.getAREA_UNIT());

            jsonObject.put("VOL", calcMap.get("TOTAL_XUJI"));
            jsonObject.put("CARBON_STORAGE", calcMap.get("TAN_CHU_LIANG"));
            jsonObject.put("REMARKS", subCompartment.getREMARKS());

            jsonObject.put("GQ_CUT_ZS", calcMap.get("JC_TOTAL_CUT_ZHUSHU"));
            jsonObject.put("GQ_SAVE_ZS", calcMap.get("JC_TOTAL_SAVE_ZHUSHU"));

            jsonObject.put("CAL_RESULT_CUT_PERCENT", calcMap.get("CAL_RESULT_CUT_PERCENT"));
            jsonObject.put("MU_ZS", calcMap.get("MU_ZS"));
            jsonObject.put("MU_XJ", calcMap.get("MU_XJ"));
            jsonObject.put("CAL_RESULT_CUT_XUJI", calcMap.get("CAL_RESULT_CUT_XUJI"));
            jsonObject.put("CAL_RESULT_SAVE_XUJI", calcMap.get("CAL_RESULT_SAVE_XUJI"));
            jsonObject.put("CAL_RESULT_CUT_XUJI_PERCENT", calcMap.get("CAL_RESULT_CUT_XUJI_PERCENT"));
            jsonObject.put("CAL_RESULT_OUTTURN_VOL", calcMap.get("CAL_RESULT_OUTTURN_VOL"));
            jsonObject.put("CAL_RESULT_OUTTURN_COUNT", calcMap.get("CAL_RESULT_OUTTURN_COUNT"));
            jsonObject.put("CAL_RESULT_OUTTURN_DBH", calcMap.get("CAL_RESULT_OUTTURN_DBH"));

            list.add(jsonObject.toString());
          } catch (NullPointerException e) {
            continue;
          }
        } catch (Exception e) {
        }
      }
    }

    return list.toArray(new String[0]);
  }

  @Override
  public void removeCallBack(Callback callback) {
    callbacks.remove(callback);
  }

  @Override
  public Map<SubCompartment, Map<String, String>> unitTest() {
    // Recalculates every stored subcompartment with false as the second argument to the AreaUtils
    // methods, and maps each one to its result map.
    Map<SubCompartment, Map<String, String>> resultMaps = new HashMap<>();
    List<SubCompartment> subCompartments =
        DBManager.getInstance().getSubCompartmentDao().getAllSubCompartments();

    for (SubCompartment subCompartment : subCompartments) {

      Gson gson = new Gson();
      // The snapshot is taken before the calculation runs.
      String s = gson.toJson(subCompartment);
      // The result is keyed by this copy made through Gson, not by the instance passed to the
      // calculation.
      SubCompartment subCompartment1 = gson.fromJson(s, SubCompartment.class);

      Map<String, String> calcMap;
      if (subCompartment.getSUVEY_TPYE().equals("3")) {
        calcMap = AreaUtils.calSubCompartmentByCornerRecord(subCompartment, false);
      } else {
        calcMap = AreaUtils.calPlotRecordFinal(subCompartment, false);
      }

      resultMaps.put(subCompartment1, calcMap);
    }

    return resultMaps;
  }
}
