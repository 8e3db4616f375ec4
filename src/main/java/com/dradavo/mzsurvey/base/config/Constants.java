/*
 * Holds the program's shared constants in one class with no methods. These are tree-species and
 * height-type codes, calculation-mode labels, area-unit names, keys for stored settings, intents
 * and result maps, table and column names, request and result codes, and user-facing messages. A
 * value changed here no longer equals strings that were written earlier under the old value. Most
 * fields are final. The few that are not are plain mutable static state that any code can
 * reassign.
 */
package com.dradavo.mzsurvey.base.config;

public class Constants {
    /**
     * The eleven species codes also appear as literal keys in LIAONING_DEFAULT_PARAM. There, 441,
     * 541, 611 and 141 map to the CAL_FORMULA text, and the other seven map to CAL_ARGUMENT's "0",
     * so changing a code here means editing that JSON string too.
     */
    public static final String SZ_XIAO_ZUAN_YANG = "11"; // 小钻杨
    public static final String SZ_OU_MEI_YANG = "10"; // 欧美杨
    public static final String SZ_LUO_YE_SONG = "121"; // 落叶松
    public static final String SZ_CHANG_BAI_SONG = "122"; // 长白松
    public static final String SZ_HUA_BEI_SONG = "123"; // 华北松
    public static final String SZ_ZHANG_ZI_SONG = "141"; // 樟子松
    public static final String SZ_YOU_SONG = "131"; // 油松
    public static final String SZ_YU_SHU = "441"; // 榆树
    public static final String SZ_LIU_SHU = "541"; // 柳树
    public static final String SZ_YANG_SHU = "611"; // 杨树
    public static final String SZ_ZUO = "411";  // 柞

    /**
     * Height-type codes cover "1" to "8" with no gaps or repeats, even though "6" is declared
     * after "8"; a new code must come from outside that range.
     */
    public static final String HEIGHT_TPYE_PING_JUN = "1"; // 平均高
    public static final String HEIGHT_TPYE_QU_XIAN = "2"; // 曲线
    public static final String HEIGHT_TPYE_SHI_SHI = "3"; // 实测高
    public static final String HEIGHT_TPYE_CORNER_SHI_SHI = "4"; // 防角实测
    public static final String HEIGHT_TPYE_CORNER_PING_JUN = "5"; // 防角平均
    public static final String HEIGHT_TPYE_CORNER_INPUT_HEIGHT = "7"; // 角尺估测输入高
    public static final String HEIGHT_TPYE_BY_DBH = "8"; // 按胸径
    public static final String HEIGHT_TPYE_CORNER_NO_MEASURE = "6"; // 估测无树高


    /**
     * CAL_FORMULA's text and CAL_ARGUMENT's "0" are repeated literally inside
     * LIAONING_DEFAULT_PARAM, so those two values must stay in step with that string.
     */
    public static final String CAL_FORMULA = "计算公式";
    public static final String CAL_ARGUMENT = "0";
    /**
     * CAL_ARGUMENT and CAL_ARGUMENT_NEW differ only as "0" versus "1", so a value compared against
     * one never matches the other.
     */
    public static final String CAL_ARGUMENT_NEW="1";
    public static final String CAL_QUERY_CAI_JI_TABLE = "查蓄积表";

    public static final String AREA_UNIT_GQ = "公顷";
    public static final String AREA_UNIT_MU = "亩";
    public static final String AREA_UNIT_PFM = "平方米";

    /**
     * FORM_NEW_CAL holds "fromNewCal", which does not follow its field name, so search by the
     * value when tracing where it is stored.
     */
    public static final String LAST_AREA = "lastArea";
    public static final String LAST_FORM = "lastForm";
    public static final String LAST_LENGTH = "lastLength";
    public static final String LAST_WIDTH = "lastWidth";
    public static final String LAST_RADIUS = "lastRadius";
    public static final String LAST_SIDE_LENGTH = "lastSideLength";
    public static final String FORM_NEW_CAL="fromNewCal";
    /**
     * The shape codes "1" to "3" reuse strings found in other code sets in this class, such as the
     * height types. Only the field a value is read from says which set it belongs to.
     */
    public static final String PLOT_FORM_TYPE_CHANG = "1";// 长方形
    public static final String PLOT_FORM_TYPE_FANG = "2";// 方
    public static final String PLOT_FORM_TYPE_YUAN = "3";// 圆


    // 观测值类型
    public static final String OBSERVE_TYPE_CORNER_SHUN = "0"; // 顺
    public static final String OBSERVE_TYPE_CORNER_NI = "1"; // 逆

    /**
     * CE_XU_JI_ACTION is the key, and the two fields after it are the values it can carry.
     */
    public static final String CE_XU_JI_ACTION = "ACTION";
    public static final String CE_XU_JI_ACTION_MODIFY = "MODIFY";
    public static final String CE_XU_JI_ACTION_CREATE = "CREATE";

    public static final String FIRST_INSTALL_APP = "FIRST_INSTALL_APP";
    public static final String INIT_ZQ_CODE = "INIT_ZQ_CODE";
    public static final String INIT_M_ID = "INIT_M_ID";
    public static final String CAL_PARAM_CFG_FILE_NAME = "CAL_PARAM_CFG_FILE_NAME";

    // 采集蓄积的键值
    public static final int CAL_XJ_BEYOND_BOUNDARY_VALUE = -1;
    /**
     * Every result key from here through CAL_RESULT_RECORD_GQ_SAVE_ZS is a distinct string, so
     * none of them overwrites another when they sit in the same map. The int -1 just above is a
     * marker value, not a key.
     */
    public static final String CAL_RESULT_PJXJ = "PJXJ";
    public static final String CAL_RESULT_SZZC = "SZZC";
    public static final String CAL_RESULT_SZZC_BY_TOTAL_TREE = "SZZC_BY_TOTAL_TREES";// 按总株数获取最高
    public static final String CAL_RESULT_PJSG = "PJSG";
    public static final String CAL_RESULT_CORNER_YSSZ = "CORNER_YSSZ";
    public static final String CAL_RESULT_CORNER_YSSZ_NAME = "CORNER_YSSZ_NAME";
    public static final String CAL_RESULT_TAN_CHU_LIANG = "TAN_CHU_LIANG";
    public static final String CAL_RESULT_TAN_CHU_LIANG_WARN_MSG = "TAN_CHU_LIANG_WARN_MSG";

    public static final String CAL_RESULT_TOTAL_XUJI = "TOTAL_XUJI";
    public static final String CAL_RESULT_TOTAL_ZHUSHU = "TOTAL_ZHUSHU";
    public static final String CAL_RESULT_SAVE_ZHUSHU = "SAVE_ZHUSHU";
    public static final String CAL_RESULT_SAVE_XUJI = "CAL_RESULT_SAVE_XUJI";
    public static final String CAL_RESULT_CUT_ZHUSHU = "CUT_ZHUSHU";
    public static final String CAL_RESULT_CUT_XUJI = "CAL_RESULT_CUT_XUJI";
    public static final String CAL_RESULT_JC_TOTAL_XUJI = "JC_TOTAL_XUJI";
    public static final String CAL_RESULT_JC_TOTAL_CUT_XUJI = "JC_TOTAL_CUT_XUJI";
    public static final String CAL_RESULT_JC_TOTAL_ZHUSHU = "JC_TOTAL_ZHUSHU";
    public static final String CAL_RESULT_JC_TOTAL_SAVE_XUJI = "JC_TOTAL_SAVE_XUJI";
    public static final String CAL_RESULT_JC_AREA = "JC_AREA";

    public static final String CAL_RESULT_CUT_PERCENT = "CAL_RESULT_CUT_PERCENT";
    public static final String CAL_RESULT_CUT_XUJI_PERCENT = "CAL_RESULT_CUT_XUJI_PERCENT";
    public static final String CAL_RESULT_OUTTURN_COUNT = "CAL_RESULT_OUTTURN_COUNT";
    public static final String CAL_RESULT_OUTTURN_VOL = "CAL_RESULT_OUTTURN_VOL";
    public static final String CAL_RESULT_OUTTURN_DBH = "CAL_RESULT_OUTTURN_DBH";
    // 蓄积调查中股蓄积以及立木蓄积的键值
    public static final String CAL_RESULT_RECORD_GQ_XJ = "GQ_XJ";
    public static final String CAL_RESULT_RECORD_GQ_ZS = "GQ_ZS";
    public static final String CAL_RESULT_RECORD_MU_ZS = "MU_ZS";
    public static final String CAL_RESULT_RECORD_MU_XJ = "MU_XJ";
    public static final String CAL_RESULT_RECORD_TOTAL_XUJI = "RECORD_TOTAL_XUJI";
    public static final String CAL_RESULT_RECORD_TOTAL_ZHUSHU = "RECORD_TOTAL_ZHUSHU";

    /**
     * Field names and values differ here: CAL_RESULT_RECORD_GQ_CUT_ZS holds "JC_TOTAL_CUT_ZHUSHU"
     * and CAL_RESULT_RECORD_GQ_SAVE_ZS holds "JC_TOTAL_SAVE_ZHUSHU", with no GQ in either string.
     */
    public static final String CAL_RESULT_RECORD_GQ_CUT_XUJI = "JC_TOTAL_GQ_CUT_XUJI";
    public static final String CAL_RESULT_RECORD_GQ_CUT_ZS = "JC_TOTAL_CUT_ZHUSHU";
    public static final String CAL_RESULT_RECORD_GQ_SAVE_XUJI = "JC_TOTAL_GQ_SAVE_XUJI";
    public static final String CAL_RESULT_RECORD_GQ_SAVE_ZS = "JC_TOTAL_SAVE_ZHUSHU";

    // 角尺测树，超过最大可以测量的树高
    public static final int MAX_TREE_HIGH_HEIGHT = 50;
    // 角尺测树，超过最大可以测量的树径,该值定为500
    public static final int MAX_TREE_HIGH_DBH = 500;


    public static final String PLOT_RECORD_TOTAL_AREA = "TOTAL_AREA";



    /**
     * These survey-type codes run "1" to "3". SUVEY_TPYE_QUAN_LIN and SUVEY_TPYE_CHOU_YANG further
     * down reuse "1" and "2" for a separate set, so the two sets cannot be told apart by value
     * alone.
     */
    public static final String PLOT_RECORD_SUVEY_TPYE_ALL = "1";// 角尺测树全测
    public static final String PLOT_RECORD_SUVEY_TPYE_SINGLE = "2";// 角尺测树眼定
    public static final String PLOT_RECORD_SUVEY_TPYE_CORNER = "3";// 角尺全测测树


    /**
     * The two status pairs share values. "0" means normal in one pair and already uploaded in the
     * other, and "1" means deleted or waiting to upload, so only the column being read decides the
     * meaning.
     */
    public static final String DATA_STATUS_NORMAL = "0";// 正常数据
    public static final String DATA_STATUS_DELETE = "1";// 删除数据
    public static final String DATA_STATUS_ALREADY_UPLOAD = "0";// 已经上传数据
    public static final String DATA_STATUS_WAIT_UPLOAD = "1";// 待上传数据

    // intent 带的key
    public static final String KEY_BUSINESS_TYPE = "KEY_BUSINESS_TYPE";

    public static final String PLOT_RECORD_PLOT_ID = "plotRecordPlotId";

    public static final String MAP_STATUS_UPDATE = "update";
    public static final String MAP_STATUS_FINISH = "finish";
    public static final String MAP_STATUS_DELETE = "delete";

    // SP 里面最新的小班号
    public static String LAST_CHANGE_SUBCOMPARTMENT = "LAST_CHANGE_SUBCOMPARTMENT";
    /**
     * Unlike the fields around it, LAST_CHANGE_SUBCOMPARTMENT just above is not final, so any code
     * can replace the key it holds.
     */
    public static final String SUBCOMPARTMENT_TYPE_ADD = "add";// 添加
    public static final String SUBCOMPARTMENT_ID = "SUBCOMPARTMENTId";// 小班的键值
    public static final String SUBCOMPARTMENT_TYPE_DETAIL = "detail";// 详情

    public static final String TABLE_PLOT_TREE = "TBPLOTTREE";// 株表名称
    /**
     * String.split treats its argument as a regular expression, but "_", ":" and "," have no
     * special meaning there, so these marks split literally.
     */
    public static final String SPLIT_LINE = "_";
    public static final String MARK_COLON = ":";
    public static final String MARK_COMMA = ",";

    /**
     * GET_COMMIT_USERID is not final, so later readers get whatever key was last assigned, not
     * necessarily "GET_COMMIT_USERID".
     */
    public static String GET_COMMIT_USERID = "GET_COMMIT_USERID";// 在无网的情况下暂存提交的用户ID
    // 数据库表字段
    public static final String FIELD_PK_UID = "PK_UID";// 数据库表主键
    public static final String FIELD_USER_ID = "USER_ID";// 数据库表记录用户ID
    public static final String FIELD_IS_MODIFIED = "IS_MODIFIED";// 是否上传到服务端
    public static final String FIELD_IS_DELETED = "IS_DELETED";// 是否删除
    public static final String FIELD_UPDATE_TIME = "UPDATE_TIME";// 更新时间
    public static final String FIELD_PLOT_ID = "PLOT_ID";// 小班ID
    public static final String FIELD_SPECIES = "SPECIES";// 树种
    public static final String FIELD_SPECIES_NAME = "SPECIES_NAME";// 树种名称
    /**
     * "0" marks a record as committed and "1" as uncommitted, and the delete pair below uses the
     * same two strings, with "0" for not deleted.
     */
    public static final String RECORD_COMMIT = "0";// 以提交
    public static final String RECORD_UNCOMMIT = "1";// 未提交
    public static final String RECORD_UNDELETED = "0";// 未删除
    public static final String RECORD_DELETED = "1";// 已删除

    public static final String PLOT_TREE_TREES = "TREES";
    public static final String PLOT_TREE_DBH = "DBH";
    public static final String PLOT_TREE_DBH_HEIGHT = "DBH_HEIGHT";
    public static final String PLOT_TREE_VOL_BINARY = "VOL_BINARY";
    public static final String PLOT_TREE_VOL_UNARY = "VOL_UNARY";
    public static final String PLOT_TREE_PLOTTREE_ID = "PLOTTREE_ID";

    /**
     * DC_FUNCTION_ID is a mutable int, while APP_PRODUCT_ID is a fixed string "2"; the two are
     * different types and cannot be compared directly.
     */
    public static int DC_FUNCTION_ID = 1;
    public static final String APP_PRODUCT_ID = "2";

    public static final String IS_SUPPORT_BINARY_CAL = "IS_SUPPORT_BINARY_CAL";

    // 从创建中启动测算参数界面的请求码
    public static final int CE_SUAN_CAN_SHU_REQUEST_CODE = 1000;
    // 从测算参数界面返回的结果码
    public static final int CE_SUAN_CAN_SHU_RESULT_CODE = 1111;
    // 在创建中，为参数指定szid和szcode并退出测算参数界面
    public static final int CE_SUAN_CAN_SHU_UPDATE_USED_SZ = 1113;
    // 从地图上模块界面返回的结果码
    public static final int MAP_AREA_RESULT_CODE = 1115;
    // 模块界面返回编辑地图的结果码
    public static final int MODEL_UPDATE_AREA = 1114;
    // 编辑亩积卡的结果码
    public static final int SETTINGS_MODIFY_MI_JI = 1112;
    // 调整小班面积的结果码
    public static final int SETTINGS_MODIFY_PLOT_MIAN_JI = 1119;
    // 小班面积保留几位小数
    public static final int SETTINGS_MODIFY_PLOT_MIAN_JI_DECIMAL = 1120;

    // 当前小班采集方式默认为角规测树
    public static int RIGHTS_ID_FREE = 26;
    // 当前小班采集方式默认为角规测树全亲切树测试版
    public static int RIGHTS_ID_FREE_TEST = 32;
    // 采集方式
    public static final String SUVEY_TPYE_QUAN_LIN = "1";// 全亲切树
    public static final String SUVEY_TPYE_CHOU_YANG = "2";// 采样
    /**
     * Neither volume type is final, so reassigning one changes the value that every later
     * comparison sees. While they keep their initial values, they equal "1" and "2" just like the
     * survey types above.
     */
    public static String VOLUME_TYPE_UNARY = "1";//一元材积
    public static String VOLUME_TYPE_DBH = "2";//二元材积

    // 当前的网络状态：0,无网络，1WiFi，2Other网络
    public static final int NET_TYPE_NOT_NET = 0;
    /**
     * Network types start at 0 for no network, so an int that is left at its default of zero reads
     * as offline.
     */
    public static final int NET_TYPE_WIFI = 1;
    public static final int NET_TYPE_OTHER = 2;

    public static final String NO_NETWORK = "无网络，请检查网络是否连接！";
    /**
     * 9999 lies outside the 1000 to 1120 span of the request and result codes below. Those eight
     * codes are also distinct from one another, so a receiver can tell any of them apart by value
     * alone.
     */
    public static final int  REFRESH_DATA=9999;
    // 辽宁每个小班在回车之后，还会自动保存下默认树种信息，和对应默认采集因子信息
    public static final String LIAONING_DEFAULT_PARAM = "[{\"441\":\"计算公式\",\"541\":\"计算公式\",\"611\":\"计算公式\",\"141\":\"计算公式\"},{\"121\":\"0\",\"11\":\"0\",\"122\":\"0\",\"123\":\"0\",\"411\":\"0\",\"10\":\"0\",\"131\":\"0\"}]";

    // 上次变更测算参数时所选用的树种
    public static final String LAST_CHANGED_CE_SUAN_CAN_SHU = "LAST_CHANGED_CE_SUAN_CAN_SHU";
    // 造林时，本块地块的M_ID作为子地块的ZQ_MID
    public static final String CE_FA_GEN_CREATE_ZQ_MID = "FA_GEN_CREATE_ZQ_MID";
    // 新采集小班，在地图上建立的小班的M_ID作为采集小班的ZQ_MID
    public static final String CE_XU_JI_CREATE_ZQ_MID = "CREATE_ZQ_MID";
    // 记录每个树种上次所对应的计算模式和采集因子
    public static final String OTHER_SZ = "OTHER_SZ";

    // 记录上次上传日志的日期
    public static final String LOG_UPLOAD_DATE = "logUploadDate";

    /**
     * SP_M_ID, SELECT_AREA_MODEL_M_ID, INIT_M_ID, STUMP_INIT_M_ID and STUMP_SP_M_ID all hold
     * different strings, so each one stores its own id without clashing.
     */
    public static final String SP_M_ID = "m_id";// m_id
    public static final String SELECT_AREA_MODEL_M_ID = "SELECT_AREA_MODEL_M_ID";// m_id
    /**
     * "ZQCODE" differs from INIT_ZQ_CODE's and STUMP_SP_ZQ_CODE's values, so the selected module's
     * code is stored apart from them.
     */
    public static final String SELECT_AREA_MODEL_ZQ_CODE = "ZQCODE";// ZQCODE
    public static final String SELECT_AREA_MODEL_BEAN = "SELECT_AREA_MODEL_BEAN";// 选中的模块

    public static final String EVENT_CONTENT_SPECIAL_CHARACTER_TIP = "暂时不支持特殊字符！";
    public static final String EVENT_CONTENT_BEYOND_MAX_WORD_TIP = "最多可输入200个文字";
    /**
     * The limit of 200 is also written into the text of EVENT_CONTENT_BEYOND_MAX_WORD_TIP, so
     * changing this number means editing that message as well.
     */
    public static final int EVENT_CONTENT_MAX_WORD = 200;

    // 统计闪退的提示信息
    public static final String XH_TIP_CRASH_LOG_IS_SENDED = "您的意见已提交，感谢您的支持！";
    public static final String XH_TIP_CRASH_LOG_IS_NOT_SENDED = "您的意见提交失败，请您稍后再试！";
    public static final String XH_TIP_CRASH_LOG_HAS_NOT_NET_TIP = "当前网络不可用,请您稍后再试！";

    // 蓄积调查中各类型的小班的小班ID
    public static final String STUMP_PLOT_ID = "STUMP_PLOT_ID";
    // 小班本身的初始ZQ_CODE
    public static final String STUMP_INIT_ZQ_CODE = "STUMP_INIT_ZQ_CODE";
    // 小班本身的M_ID
    public static final String STUMP_INIT_M_ID = "STUMP_INIT_M_ID";
    // 新建托管地块的ZQ_CODE号
    public static final String STUMP_SP_ZQ_CODE = "STUMP_ZQCODE";
    // 单木蓄积，新建托管地块的M_id
    public static final String STUMP_SP_M_ID = "STUMP_M_ID";
    // 在做经营蓄积时，草稿地块的VolumM_id，用于各项信息的存储
    public static final String STUMP_SP_VOLUM_MID = "STUMP_VOLUM_MID";

    // 蓄积调查中各类型的小班，业务类型，营林小班，山场，房前地块
    public static final int BUSINESS_TYPE_XUJI = 1;
    /**
     * Business types start at 1, so an int read with a default of 0 matches neither type.
     */
    public static final int BUSINESS_TYPE_STUMP = 2;
}
