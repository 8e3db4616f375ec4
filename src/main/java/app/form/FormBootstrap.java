/*
 * Sets up the form system. initialize creates the form and attachment directories under external
 * storage, fills the dictionary cache with fixed option lists, registers one form provider, and
 * points the attachment manager and expression evaluator at those directories. The directory paths
 * are instance fields written by initStorage, so initialize must run it before any step that reads
 * them. The attachment processor and the form provider are stubs that return null or false.
 * buildSampleRecord returns a fixed record as JSON text and does not depend on initialize.
 */
package app.form;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import adjunct3.Cell;
import adjunct3.CellDataBean;
import adjunct3.JsonDataBean;

import adjunct.AdjunctManager;
import app.adjunct.model.DictCache;
import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.form2.FormProvider;
import app.form2.FormRegistry;
import app.rule.ExpressionEvaluator;
import contract.FormContainer;
import contract.FormDataSource;

import com.calvira.dradavo.base.adjunct.AdjunctProcessor;
import com.calvira.dradavo.base.adjunct.AdjunctSettings;
import com.calvira.dradavo.base.adjunct.AdjunctType;
import com.calvira.dradavo.base.adjunct.IAdjunct;
import com.calvira.dradavo.base.data.IDataBean;

import java.io.File;

/**
 * 表单系统初始化
 */
public class FormBootstrap {
    /**
     * Set by initStorage, and null until initialize has run.
     */
    private String rootPath;
    private String formDir;
    private String attachDir;


    /**
     * Keeps no data: getData returns null, setData ignores its argument, and save and check both
     * return false. Attachments go to attachDir, named by time, with no settings or location.
     */
    private AdjunctProcessor adjunctCallback = new AdjunctProcessor() {

        @Override
        public IDataBean getData() {
            return null;
        }


        @Override
        public void setData(IDataBean newData) {

        }

        @Override
        public boolean save(Context context, byte[] model, AdjunctSettings settings,
                            IAdjunct adjunct, IDataBean bean) {
            return false;
        }

        @Override
        public boolean check(IDataBean bean, AdjunctSettings settings, IAdjunct adjunct) {
            return false;
        }

        @Override
        public String getAdjunctPath(IDataBean bean, AdjunctSettings settings, AdjunctType type) {
            return attachDir;
        }

        @Override
        public String getAdjunctName(IDataBean bean, AdjunctSettings settings, AdjunctType type) {
            // File name from the current time in milliseconds: video gets .mp4 and every other
            // type .jpg.
            return System.currentTimeMillis() + (type == AdjunctType.VIDEO ? ".mp4" : ".jpg");
        }

        @Override
        public Location getLocation() {
            return null;
        }

        @Override
        public boolean afterSaveAdjunct(IDataBean bean, AdjunctSettings settings, IAdjunct adjunct) {
            return false;
        }

        @Override
        public AdjunctSettings getAdjunctSettings(String tableId) {
            return null;
        }
    };

    /**
     * Builds a JsonDataBean with fixed field values and returns its JSON text; every value is a
     * string, numbers and coordinates included.
     */
    public String buildSampleRecord() {
        JsonDataBean record = new JsonDataBean();

        // Dates use two formats: date is yyyyMMdd and the time fields are yyyy/MM/dd.
        record.setValue("date", "20200315");// 日期
        record.setValue("startTime", "2020/03/14");// 开始时间
        record.setValue("endTime", "2020/03/16");// 结束时间
        record.setValue("dcr", "刘德华");// 调查人
        record.setValue("old", "29");// 年龄
        record.setValue("weight", "67.5");// 体重
        // status holds the code 1 rather than a label, the same form createForm gives dictionary
        // codes.
        record.setValue("status", "1");// 状态
        record.setValue("bumen", "");// 部门
        record.setValue("person", "");// 人员
        record.setValue("gps_x", "116.403119");// x
        record.setValue("gps_y", "39.917149");// y
        record.setValue("beizhu", "");// 备注

        return record.getJson().toString();
    }

    /**
     * Each call creates the directories if missing and rebuilds and re-caches every dictionary.
     */
    public void initialize(Activity currentActivity) {
        // Must come first: it fills formDir and attachDir, which the attachment manager and
        // expression evaluator calls below read; run later, those calls would receive null.
        initStorage(currentActivity);

        // 初始化表单字典
        seedData();

        register_FormTypes();

        // 设置附件根路径
        AdjunctManager.getInstance().setAttachmentDir(attachDir);

        // 联动规则条件的计算库放在表单目录
        ExpressionEvaluator.setDatabasePath(formDir);

        // 设置表单附件回调
        AdjunctManager.getInstance().setAdjunctProcessor(adjunctCallback);


    }

    /**
     * Uses the form registry from app.form2, not the app.form class of the same name.
     */
    private void register_FormTypes() {
        // Registered under "new_form_zmn". createCellView, getSession and getConfig return
        // null, canHandle returns false, and the other methods do nothing.
        FormRegistry.getInstance().register("new_form_zmn", new FormProvider() {
            @Override
            public void onBindCell(View view, Cell cell, CellDataBean bean) {
            }

            @Override
            public View createCellView(Context context, ViewGroup parent, Cell cell) {
                return null;
            }

            @Override
            public void onFormLoaded(FormContainer container, CellDataBean bean) {
            }

            @Override
            public FormDataSource getSession(String key, String value) {
                return null;
            }

            @Override
            public boolean onBeforeValueChange(FormContainer container, String key, String value) {
                return false;
            }

            @Override
            public FormCallback getConfig() {
                return null;
            }

            @Override
            public boolean canHandle(CellDataBean bean) {
                return false;
            }

            @Override
            public void onValueChanged(FormContainer container, String key, String value) {
            }
        });
    }

    private void seedData() {
        // Comma-separated entries with no code prefix, so createForm numbers them from 1 in list
        // order; the leading 15478 is an entry too and gets code 1.
        String virtualUsers = "15478,\u5f6d\u4e07\u91cc,\u5b8b\u6625\u6797,\u8c22\u5927\u6d77,\u9a6c\u5b8f\u5b87,\u6797\u83bd,\u9ec4\u5f3a\u8f89,\u7ae0\u6c49\u592b,\u8303\u957f\u6c5f,\u6797\u541b\u96c4,\u8c2d\u5e73\u5c71,\u6731\u5e0c\u4eae,\u674e\u56db\u5149,\u7518\u94c1\u751f,\u5f20\u4f0d\u7ecd\u7956,\u9a6c\u7ee7\u7956,\u7a0b\u5b5d\u5148,\u5b97\u656c\u5148,\u5e74\u5e7f\u55e3,\u6c64\u7ecd\u7b95,\u5415\u663e\u7956,\u4f55\u5149\u5b97,\u5b59\u5ff5\u7956,\u9a6c\u5efa\u56fd,\u8282\u632f\u56fd,\u51af\u5174\u56fd,\u90dd\u7231\u6c11,\u4e8e\u5b66\u5fe0,\u9a6c\u8fde\u826f,\u80e1\u5b9d\u5584,\u674e\u5b97\u4ec1,\u6d2a\u5b66\u667a,\u4f59\u514b\u52e4,\u5434\u514b\u4fed,\u6768\u60df\u4e49,\u674e\u6587\u4fe1,\u738b\u5fb7\u8302,\u674e\u4e66\u8bda,\u6768\u52c7,\u9ad8\u5c1a\u5fb7,\u5201\u5bcc\u8d35,\u6c64\u5ff5\u7956,\u5415\u5949\u5148,\u4f55\u5149\u5b97,\u51b7\u5fb7\u53cb,\u5b89\u6021\u5b59,\u8d3e\u5fb7\u5584,\u8521\u5fb7\u9716,\u5173\u4ec1,\u90d1\u4e49,\u8d3e\u6021,\u5b59\u5929\u6c11,\u8d75\u5927\u534e,\u8d75\u8fdb\u559c,\u8d75\u5fb7\u8363,\u8d75\u5fb7\u8302,\u94b1\u6c49\u7965,\u94b1\u8fd0\u9ad8,\u94b1\u751f\u7984,\u5b59\u5bff\u5eb7,\u5b59\u5e94\u5409,\u5b59\u987a\u8fbe,\u674e\u79c9\u8d35,\u674e\u539a\u798f,\u674e\u5f00\u5bcc,\u738b\u5b50\u4e45,\u5218\u6c38\u751f,\u5218\u5b9d\u745e,\u5173\u7389\u548c,\u738b\u4ec1\u5174,\u674e\u9645\u6cf0,\u7f57\u5143\u53d1,\u5218\u9020\u65f6,\u5218\u4e43\u8d85,\u5218\u957f\u80dc,\u5f20\u6210\u57fa,\u5f20\u56fd\u67f1,\u5f20\u5fd7\u8fdc,\u5f20\u5e7f\u624d,\u5415\u5fb7\u699c,\u5415\u6587\u8fbe,\u5434\u5bb6\u680b,\u5434\u56fd\u6881,\u5434\u7acb\u529f\u674e\u5927\u6c5f,\u5f20\u77f3\u5c71,\u738b\u6d77";
        createForm("contacts", virtualUsers);

        // The lists for sheng, shi, xian, xiang and cun use the same plain form, each numbered
        // from 1 on its own.
        String sheng = "\u6cb3\u5317\u7701,\u5c71\u897f\u7701,\u8fbd\u5b81\u7701,\u5409\u6797\u7701,\u9ed1\u9f99\u6c5f\u7701,\u6c5f\u82cf\u7701,\u6d59\u6c5f\u7701,\u5b89\u5fbd\u7701,\u798f\u5efa\u7701,\u6c5f\u897f\u7701,\u5c71\u4e1c\u7701,\u6cb3\u5357\u7701,\u6e56\u5317\u7701,\u6e56\u5357\u7701,\u5e7f\u4e1c\u7701,\u6d77\u5357\u7701,\u56db\u5ddd\u7701,\u8d35\u5dde\u7701,\u4e91\u5357\u7701,\u9655\u897f\u7701,\u7518\u8083\u7701,\u9752\u6d77\u7701,\u53f0\u6e7e\u7701";
        createForm("sheng", sheng);

        String shi = "\u90d1\u5dde\u5e02,\u5f00\u5c01\u5e02,\u6d1b\u9633\u5e02,\u5e73\u9876\u5c71\u5e02,\u5b89\u9633\u5e02,\u9e64\u58c1\u5e02,\u65b0\u4e61\u5e02,\u7126\u4f5c\u5e02,\u6fee\u9633\u5e02,\u8bb8\u660c\u5e02,\u6f2f\u6cb3\u5e02,\u4e09\u95e8\u5ce1\u5e02,\u5546\u4e18\u5e02,\u5468\u53e3\u5e02,\u9a7b\u9a6c\u5e97\u5e02,\u5357\u9633\u5e02,\u4fe1\u9633\u5e02,\u6d4e\u6e90\u5e02";
        createForm("shi", shi);

        String xian = "\u6d49\u6cb3\u533a,\u5e73\u6865\u533a,\u606f\u53bf,\u6dee\u6ee8\u53bf,\u6f62\u5ddd\u53bf,\u5149\u5c71\u53bf,\u56fa\u59cb\u53bf,\u5546\u57ce\u53bf,\u7f57\u5c71\u53bf,\u65b0\u53bf";
        createForm("xian", xian);

        String xiang = "\u5b9a\u57ce\u8857\u9053,\u6625\u7533\u8857\u9053,\u8001\u57ce\u8857\u9053,\u5f0b\u9633\u8857\u9053,\u6cb3\u5357\u6f62\u5ddd\u7ecf\u6d4e\u5f00\u53d1\u533a,\u5085\u5e97\u9547,\u535c\u5854\u96c6\u9547,\u4f1e\u9642\u9547,\u9686\u53e4\u4e61,\u767d\u5e97\u4e61,\u9b4f\u5c97\u4e61,\u8c08\u5e97\u4e61,\u53cc\u67f3\u6811\u9547,\u4ec1\u548c\u9547,\u6c5f\u5bb6\u96c6\u9547,\u4f20\u6d41\u5e97\u4e61,\u6843\u6797\u94fa\u9547,\u9ec4\u5bfa\u5c97\u9547,\u5f20\u96c6\u4e61,\u9ec4\u6e56\u519c\u573a,\u8e05\u5b5c\u9547,\u6765\u9f99\u4e61,\u4e0a\u6cb9\u5c97\u4e61";
        createForm("xiang", xiang);

        String cun = "\u9ec4\u5bfa\u5c97\u6751,\u53f2\u5be8\u6751,\u9a6c\u5927\u5858\u6751,\u767d\u9732\u6cb3\u6751,\u8096\u574e\u6751,\u957f\u5830\u6751,\u6cb9\u574a\u6751,\u5b98\u6e21\u6751,\u767d\u672f\u6751,\u65b0\u5efa\u6751,\u9ad8\u5e97\u6751,\u9093\u5be8\u6751,\u6865\u6881\u6751";
        createForm("cun", cun);

        // Entries in code-name form keep their own codes: 1-审核 gives code 1 and text 审核.
        String projectState = "1-审核,2-未审核";
        createForm("state", projectState);

        String devDepartment = "1-人事部,2-财务部,3-商务部,4-市场部,5-研发部";
        createForm("dept", devDepartment);

        projectState = "1-审核,2-未审核";
        createForm("state", projectState);

        String devPerson = "1-周文博,2-吴思远,3-郑海洋,4-孙浩,5-冯晓彤,6-何磊";
        createForm("user", devPerson);

    }

    /**
     * 初始化表单和附件的目录
     */
    private void initStorage(Activity activity) {

        // The root is the external storage directory; formDir sits under it and attachDir under
        // formDir, created in that order.
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        formDir = rootPath + File.separator + "流式表单";
        ensureDir(formDir);

        attachDir = formDir + File.separator + "附件";
        ensureDir(attachDir);
    }

    private void ensureDir(String dirPath) {
        File dirFile = new File(dirPath);
        // mkdirs creates missing parent directories too; an existing directory is left as is.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
    }



    /**
     * Splits value on commas into DictItem entries, adds them to an ItemCollection under key,
     * caches the collection in DictCache and returns it.
     */
    private ItemCollection createForm(String key, String value) {
        ItemCollection dict = new ItemCollection(key);
        String[] items = value.split(",");
        // Counts only entries without a code, so in "a,2-b,c" a gets 1 and c gets 2.
        int autoIndex = 0;
        for (String item : items) {
            // Items are trimmed, so spaces around commas are ignored: "a, b" yields a and b.
            String pair = item.trim();
            String hiddenValue = null;
            String visibleText = null;
            // Any hyphen switches the entry to code-name form, even one inside a label.
            if (pair.contains("-")) {// 代码+名称 形式
                // Text before the first hyphen is the code and the text after it the label;
                // anything after a second hyphen is dropped.
                String[] fields = pair.trim().split("-");
                hiddenValue = fields[0].trim();
                visibleText = fields[1].trim();
            } else {//  名称 形式
                autoIndex++;
                hiddenValue = String.valueOf(autoIndex);
                visibleText = pair;
            }
            DictItem dictItem = new DictItem(hiddenValue, visibleText);
            dict.add(dictItem);
        }

        // Cached in the shared DictCache singleton.
        DictCache.getInstance().putCache(dict);

        return dict;
    }
}
