package com.dradavo.lincebao;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int backColor = 2130968649;
        public static int backWidth = 2130968650;
        public static int icon_color = 2130969182;
        public static int progColor = 2130969585;
        public static int progFirstColor = 2130969586;
        public static int progStartColor = 2130969587;
        public static int progWidth = 2130969588;
        public static int progress = 2130969589;
        public static int right_id = 2130969653;

        private attr() {
        }
    }

    public static final class color {
        public static int bg_black = 2131099694;
        public static int bg_color_ffffffff = 2131099697;
        public static int black = 2131099699;
        public static int blue_700 = 2131099702;
        public static int blue_text = 2131099704;
        public static int colorAccent = 2131099745;
        public static int colorPrimary = 2131099748;
        public static int colorPrimaryDark = 2131099749;
        public static int color_F3F2F7 = 2131099751;
        public static int color_F8 = 2131099752;
        public static int color_gray_bg_accu = 2131099755;
        public static int color_gray_picker = 2131099756;
        public static int color_history_del = 2131099757;
        public static int color_history_export = 2131099758;
        public static int color_model_btn_bg = 2131099761;
        public static int color_model_tv = 2131099762;
        public static int commodity_bg = 2131099773;
        public static int commodity_select_text = 2131099774;
        public static int commodity_text = 2131099775;
        public static int dark_slategray = 2131099783;
        public static int default_shadow_color = 2131099805;
        public static int default_shadowback_color = 2131099806;
        public static int item_select_view_bg = 2131099897;
        public static int login_btn_blue = 2131099930;
        public static int main_color = 2131100344;
        public static int pay_color_ffffffff = 2131100603;
        public static int radio_text_normal = 2131100627;
        public static int radio_text_select = 2131100628;
        public static int red = 2131100629;
        public static int split_line_color = 2131100660;
        public static int split_line_color_EE = 2131100662;
        public static int split_line_color_EF = 2131100663;
        public static int split_line_color_F1 = 2131100664;
        public static int split_line_color_F3 = 2131100665;
        public static int split_line_color_F3F2F7 = 2131100666;
        public static int split_line_color_F8 = 2131100667;
        public static int text_color = 2131100684;
        public static int text_color_2 = 2131100685;
        public static int text_color_31 = 2131100687;
        public static int text_color_88 = 2131100689;
        public static int text_color_black = 2131100693;
        public static int text_color_ff2e2f33 = 2131100696;
        public static int text_color_ff8c9099 = 2131100697;
        public static int text_color_ffffffff_load = 2131100698;
        public static int text_color_ffffffff_toast = 2131100699;
        public static int text_color_gray_6 = 2131100701;
        public static int text_color_gray_9 = 2131100702;
        public static int text_normal = 2131100708;
        public static int text_normal_black = 2131100709;
        public static int theme_color = 2131100710;
        public static int theme_color_pressed = 2131100711;
        public static int title_color = 2131100715;
        public static int white = 2131100735;
        public static int xh_main_line = 2131100739;

        private color() {
        }
    }

    public static final class dimen {
        public static int btn_radius = 2131165277;
        public static int fab_margin = 2131165397;
        public static int filter_btn_height = 2131165401;
        public static int filter_item_height = 2131165402;
        public static int input_panel_height = 2131165421;
        public static int item_position = 2131165427;
        public static int line_size = 2131165431;
        public static int margin_10 = 2131165816;
        public static int margin_15 = 2131165817;
        public static int margin_16 = 2131165818;
        public static int margin_2 = 2131165819;
        public static int margin_20 = 2131165820;
        public static int margin_3 = 2131165822;
        public static int margin_30 = 2131165823;
        public static int margin_4 = 2131165824;
        public static int margin_5 = 2131165825;
        public static int margin_6 = 2131165826;
        public static int margin_60 = 2131165827;
        public static int margin_8 = 2131165828;
        public static int swipe_menu_width = 2131166162;
        public static int switch_size = 2131166163;
        public static int test_banner_circle_linear_height = 2131166167;
        public static int test_banner_height = 2131166168;
        public static int test_img_height = 2131166169;
        public static int test_img_width = 2131166170;
        public static int text_size_12 = 2131166171;
        public static int text_size_13 = 2131166172;
        public static int text_size_14 = 2131166173;
        public static int text_size_16 = 2131166174;
        public static int text_size_18 = 2131166175;
        public static int title_height_48 = 2131166187;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int about_qr_code = 2131230840;
        public static int btn_back = 2131230853;
        public static int btn_bg = 2131230854;
        public static int btn_cancel_selected1 = 2131230857;
        public static int btn_edit_userinfo_normal = 2131230865;
        public static int btn_edit_userinfo_pressed = 2131230866;
        public static int btn_edit_userinfo_selector = 2131230867;
        public static int btn_selected = 2131230874;
        public static int btn_shape_zx_bg = 2131230878;
        public static int btn_weixuanzhong = 2131230882;
        public static int btn_xuanze = 2131230884;
        public static int btn_xuanzhong = 2131230885;
        public static int checkbox_check = 2131230907;
        public static int checkbox_checked = 2131230908;
        public static int checkbox_style = 2131230909;
        public static int checked = 2131230910;
        public static int commodity_default_background = 2131230913;
        public static int commodity_select_background = 2131230914;
        public static int copy_share_url = 2131230919;
        public static int dialog_progress_loading = 2131230934;
        public static int disc = 2131230937;
        public static int ic_back_white = 2131230974;
        public static int ic_bangzhu = 2131230977;
        public static int ic_bitian = 2131230978;
        public static int ic_changyongshezhi = 2131230991;
        public static int ic_close = 2131230996;
        public static int ic_gengduo = 2131231029;
        public static int ic_guanyu = 2131231033;
        public static int ic_jiahao = 2131231040;
        public static int ic_launcher = 2131231044;
        public static int ic_lishidaochu = 2131231047;
        public static int ic_lishishanchu = 2131231048;
        public static int ic_loading = 2131231049;
        public static int ic_menu = 2131231056;
        public static int ic_menu_lishi_normal = 2131231060;
        public static int ic_menu_lishi_selected = 2131231061;
        public static int ic_menu_wode_normal = 2131231066;
        public static int ic_menu_wode_selected = 2131231067;
        public static int ic_menu_woyaoce_normal = 2131231068;
        public static int ic_menu_woyaoce_selected = 2131231069;
        public static int ic_my_003 = 2131231074;
        public static int ic_panel_clear = 2131231078;
        public static int ic_peizhi = 2131231080;
        public static int ic_right_arrow = 2131231087;
        public static int ic_right_btn = 2131231090;
        public static int ic_rizhitijiao = 2131231091;
        public static int ic_tanhao = 2131231121;
        public static int ic_wodedingdan = 2131231132;
        public static int ic_xiala = 2131231133;
        public static int ic_xianshi = 2131231134;
        public static int ic_yichushuzhong = 2131231136;
        public static int ic_yijianfankui = 2131231137;
        public static int ic_yincang = 2131231138;
        public static int icon_close = 2131231139;
        public static int img_banner = 2131231148;
        public static int img_ceshugao = 2131231150;
        public static int img_chanpin01 = 2131231151;
        public static int img_chanpin02 = 2131231152;
        public static int img_csg = 2131231153;
        public static int img_cxj = 2131231154;
        public static int img_cybd = 2131231155;
        public static int img_dingwei = 2131231158;
        public static int img_fenxiangdaoqq = 2131231161;
        public static int img_fenxiangdaoweixin = 2131231162;
        public static int img_fenxiangyingyong = 2131231163;
        public static int img_fgxj = 2131231164;
        public static int img_gou = 2131231165;
        public static int img_guanbi = 2131231166;
        public static int img_jia = 2131231169;
        public static int img_jiamax = 2131231170;
        public static int img_jian = 2131231171;
        public static int img_jianmini = 2131231174;
        public static int img_jyjc = 2131231176;
        public static int img_kuang = 2131231179;
        public static int img_lishimorentubiao = 2131231180;
        public static int img_location = 2131231181;
        public static int img_login_right_top = 2131231183;
        public static int img_quanyi = 2131231186;
        public static int img_touxiang = 2131231191;
        public static int img_viphuiyuan = 2131231192;
        public static int img_weipeizhi = 2131231193;
        public static int img_weixin = 2131231194;
        public static int img_xiajiantou = 2131231196;
        public static int img_yingyong = 2131231201;
        public static int img_youjiantou = 2131231202;
        public static int lv_scrol_thumb_bg = 2131231210;
        public static int lv_scrol_track_bg = 2131231211;
        public static int model_search_clear = 2131231246;
        public static int normal = 2131231308;
        public static int panelcancel = 2131231332;
        public static int radiobutton_text_color = 2131231357;
        public static int red_point = 2131231359;
        public static int right = 2131231360;
        public static int select_area_text_bg_color = 2131231363;
        public static int select_area_text_color = 2131231364;
        public static int select_btn_bg = 2131231367;
        public static int select_btn_login_bg = 2131231368;
        public static int select_btn_pay_bg = 2131231369;
        public static int select_cancel_gray_bg = 2131231371;
        public static int select_canshu_type_color = 2131231372;
        public static int select_canshu_type_text_color = 2131231373;
        public static int select_celiang_color = 2131231374;
        public static int select_check_update_btn_bg = 2131231376;
        public static int select_checkbox = 2131231377;
        public static int select_circle_point_bg = 2131231378;
        public static int select_filter_item_bg = 2131231387;
        public static int select_filter_left_action_bg = 2131231388;
        public static int select_filter_right_action_bg = 2131231389;
        public static int select_history_location_bg = 2131231390;
        public static int select_item_setting_bg = 2131231393;
        public static int select_jieguo_btn_text_color = 2131231396;
        public static int select_jieguo_location_modify_tv = 2131231397;
        public static int select_jieguo_next_type_color = 2131231398;
        public static int select_main_btn_bg_a = 2131231405;
        public static int select_map_btn_bg = 2131231406;
        public static int select_member_more_bg = 2131231407;
        public static int select_member_pay_bg = 2131231408;
        public static int select_model_img_bg = 2131231409;
        public static int select_model_tv_bg_color = 2131231410;
        public static int select_model_tv_text_color = 2131231411;
        public static int select_radio_button_left = 2131231414;
        public static int select_radio_button_right = 2131231415;
        public static int select_remain_days_bg = 2131231416;
        public static int select_setting_jingjie_type_color = 2131231419;
        public static int select_shuzhong_type_color = 2131231420;
        public static int select_shuzhong_type_text_color = 2131231421;
        public static int select_switch_thumb = 2131231422;
        public static int select_switch_track = 2131231423;
        public static int select_text_login_bg = 2131231424;
        public static int select_text_login_grey_bg = 2131231425;
        public static int select_text_login_regist_or_psw = 2131231426;
        public static int select_video_typ_text_color = 2131231427;
        public static int select_wode_color = 2131231428;
        public static int select_xj_save_bg = 2131231430;
        public static int select_xsw_jia_bg = 2131231431;
        public static int select_xsw_jian_bg = 2131231432;
        public static int selector_cal_model_tv_bg = 2131231437;
        public static int selector_password = 2131231444;
        public static int selector_search_view_bg_color = 2131231445;
        public static int shape_4_radius_white_bg = 2131231460;
        public static int shape_8_radius_white_bg = 2131231461;
        public static int shape_auto_backup_bg = 2131231463;
        public static int shape_bg = 2131231465;
        public static int shape_cal_result_layout_bg = 2131231473;
        public static int shape_cal_result_position_info_bg = 2131231474;
        public static int shape_circle_point_normal = 2131231479;
        public static int shape_circle_point_selected = 2131231480;
        public static int shape_filter_bg_color = 2131231498;
        public static int shape_plot_editor_selector_area = 2131231513;
        public static int shape_plot_mj_bg = 2131231514;
        public static int shape_radio_group_bg = 2131231516;
        public static int shape_rename_pop_bg = 2131231524;
        public static int shape_start_loading_bg = 2131231545;
        public static int shape_swipe_item_bg = 2131231546;
        public static int shape_white_conner_grey_border_5dp = 2131231550;
        public static int start = 2131231555;
        public static int xh_feed_back_btn = 2131231625;

        private drawable() {
        }
    }

    public static final class id {
        public static int about_ic_launcher = 2131296299;
        public static int action_add_tree = 2131296373;
        public static int action_menu = 2131296386;
        public static int app_name = 2131296416;
        public static int app_param_version = 2131296417;
        public static int app_version = 2131296418;
        public static int banner_bottom_circle_linear = 2131296441;
        public static int btn_back = 2131296474;
        public static int btn_cancel = 2131296481;
        public static int btn_confirm = 2131296502;
        public static int btn_edit_userinfo = 2131296513;
        public static int btn_exit_account = 2131296515;
        public static int btn_get_code = 2131296522;
        public static int btn_login = 2131296529;
        public static int btn_reset = 2131296542;
        public static int btn_share_more = 2131296552;
        public static int btn_share_qq = 2131296553;
        public static int btn_share_url = 2131296554;
        public static int btn_share_wx = 2131296555;
        public static int btn_state = 2131296557;
        public static int btn_sure = 2131296561;
        public static int btn_test = 2131296565;
        public static int cb_check = 2131296615;
        public static int cb_select = 2131296617;
        public static int check_box = 2131296635;
        public static int checkbox = 2131296638;
        public static int cl_container = 2131296648;
        public static int cl_one = 2131296669;
        public static int commodity = 2131296690;
        public static int commodity1_duration = 2131296691;
        public static int commodity1_price = 2131296692;
        public static int commodity1_price_hint = 2131296693;
        public static int commodity2_price = 2131296694;
        public static int commodity2_price_hint = 2131296695;
        public static int date_btn_clear = 2131296732;
        public static int drawer_layout = 2131296826;
        public static int edit_qr_password = 2131296837;
        public static int edt_code = 2131296840;
        public static int edt_password = 2131296848;
        public static int edt_psw = 2131296851;
        public static int edt_qr_psw = 2131296853;
        public static int edt_tel_num = 2131296854;
        public static int edt_user = 2131296856;
        public static int edt_username = 2131296857;
        public static int error_text = 2131296870;
        public static int et_modify_location = 2131296878;
        public static int fl_content = 2131296920;
        public static int fl_content_layout_base_panel = 2131296921;
        public static int fl_select_layout = 2131296935;
        public static int fl_to_delete = 2131296939;
        public static int fl_to_export = 2131296940;
        public static int head_bg = 2131296990;
        public static int head_portrait = 2131296991;
        public static int history_content_location_ck = 2131297005;
        public static int history_content_location_tv = 2131297006;
        public static int history_content_szzc_tv = 2131297009;
        public static int history_content_xj_tv = 2131297010;
        public static int history_content_xj_value_tv = 2131297011;
        public static int history_title_time_tv = 2131297013;
        public static int im_logo_login_activity = 2131297043;
        public static int imageview_headaddr = 2131297066;
        public static int item_member_more = 2131297090;
        public static int item_member_one = 2131297091;
        public static int item_popup_camera = 2131297094;
        public static int item_popup_cancel = 2131297095;
        public static int item_popup_select_photo = 2131297096;
        public static int iv_close = 2131297106;
        public static int iv_icon = 2131297125;
        public static int iv_left = 2131297128;
        public static int iv_menu = 2131297129;
        public static int iv_msg = 2131297131;
        public static int iv_password_eye = 2131297133;
        public static int iv_set = 2131297140;
        public static int iv_title = 2131297144;
        public static int jsTestWebView = 2131297156;
        public static int linear_checkbox = 2131297209;
        public static int ll_about = 2131297243;
        public static int ll_action = 2131297244;
        public static int ll_app_version = 2131297245;
        public static int ll_authorization = 2131297246;
        public static int ll_beian = 2131297247;
        public static int ll_check = 2131297262;
        public static int ll_feed_back = 2131297271;
        public static int ll_feed_back_red = 2131297272;
        public static int ll_help = 2131297277;
        public static int ll_layout = 2131297286;
        public static int ll_my_orders = 2131297300;
        public static int ll_right_menu = 2131297305;
        public static int ll_share_app = 2131297310;
        public static int ll_share_app_red = 2131297311;
        public static int ll_title = 2131297316;
        public static int ll_title_layout = 2131297318;
        public static int ll_upload = 2131297325;
        public static int ll_user_info = 2131297327;
        public static int ll_using_boot = 2131297328;
        public static int ll_using_setting = 2131297329;
        public static int ll_xieyi = 2131297330;
        public static int login_btn = 2131297335;
        public static int login_regist = 2131297337;
        public static int member_desc_tv = 2131297386;
        public static int member_group_recycler_view = 2131297387;
        public static int member_pay_tv = 2131297388;
        public static int member_title_img = 2131297389;
        public static int member_title_tv = 2131297390;
        public static int menu_exit_app = 2131297393;
        public static int menu_exit_login = 2131297394;
        public static int mz_listview_my_order = 2131297437;
        public static int order_bh = 2131297496;
        public static int order_expiration_time = 2131297497;
        public static int order_pay_content = 2131297499;
        public static int order_pay_rl = 2131297500;
        public static int order_pay_status = 2131297501;
        public static int order_price = 2131297502;
        public static int password_change_fragment = 2131297523;
        public static int password_login_fragment = 2131297524;
        public static int pay = 2131297528;
        public static int pay_btn = 2131297531;
        public static int pay_layout = 2131297534;
        public static int pay_time = 2131297536;
        public static int phone = 2131297547;
        public static int phone_num = 2131297548;
        public static int rcv_product_container = 2131297637;
        public static int rcv_product_desc = 2131297638;
        public static int rcv_product_info = 2131297639;
        public static int recycle_view = 2131297646;
        public static int rl_layout_content_middle = 2131297694;
        public static int rl_layout_content_title = 2131297695;
        public static int rl_layout_location = 2131297700;
        public static int rv_birthday_select_panel = 2131297734;
        public static int rv_sex_select_panel = 2131297743;
        public static int rv_view_birthday = 2131297748;
        public static int rv_view_birthday_editview = 2131297749;
        public static int rv_view_headaddr = 2131297750;
        public static int rv_view_imageview = 2131297751;
        public static int rv_view_phone = 2131297752;
        public static int rv_view_phone_editview = 2131297753;
        public static int rv_view_sex = 2131297754;
        public static int rv_view_sex_editview = 2131297755;
        public static int rv_view_username = 2131297756;
        public static int rv_view_username_editview = 2131297757;
        public static int split_line = 2131297843;
        public static int split_line_1 = 2131297844;
        public static int split_line_2 = 2131297845;
        public static int swipe_menu = 2131297890;
        public static int tab_layout = 2131297894;
        public static int test_banner_view_pager = 2131297936;
        public static int test_img = 2131297938;
        public static int test_tv = 2131297939;
        public static int test_webview = 2131297940;
        public static int time = 2131297964;
        public static int time_month = 2131297966;
        public static int time_title = 2131297967;
        public static int time_week = 2131297969;
        public static int time_year = 2131297970;
        public static int transition_layout = 2131297999;
        public static int tv_account = 2131298020;
        public static int tv_app_version_name = 2131298027;
        public static int tv_authorization_day = 2131298033;
        public static int tv_authorization_state = 2131298034;
        public static int tv_cancel_button_base_panel = 2131298076;
        public static int tv_confirm_button_base_panel = 2131298094;
        public static int tv_content = 2131298095;
        public static int tv_content1 = 2131298096;
        public static int tv_create_name = 2131298100;
        public static int tv_desc = 2131298113;
        public static int tv_desc_one = 2131298122;
        public static int tv_end_time = 2131298134;
        public static int tv_forget_psw = 2131298145;
        public static int tv_left = 2131298176;
        public static int tv_login_code = 2131298186;
        public static int tv_login_password = 2131298187;
        public static int tv_login_regist = 2131298188;
        public static int tv_maxView = 2131298195;
        public static int tv_name = 2131298217;
        public static int tv_result = 2131298251;
        public static int tv_right = 2131298253;
        public static int tv_shuZhong = 2131298271;
        public static int tv_start_time = 2131298282;
        public static int tv_sure = 2131298289;
        public static int tv_tel_num = 2131298295;
        public static int tv_temp_title = 2131298296;
        public static int tv_title = 2131298310;
        public static int tv_title_base_panel = 2131298313;
        public static int tv_to_delete = 2131298337;
        public static int tv_to_export = 2131298338;
        public static int tv_update_version = 2131298354;
        public static int tv_user_xieyi = 2131298356;
        public static int tv_userright = 2131298357;
        public static int tv_userright_time = 2131298358;
        public static int tv_xieyi = 2131298369;
        public static int tv_yinsi_xieyi = 2131298381;
        public static int v_divider_one = 2131298428;
        public static int v_divider_one_four = 2131298429;
        public static int v_divider_one_six = 2131298430;
        public static int v_divider_three = 2131298433;
        public static int v_divider_two = 2131298434;
        public static int v_split_line = 2131298438;
        public static int valuetext_tel = 2131298443;
        public static int view_close = 2131298454;
        public static int view_history_content_ck = 2131298455;
        public static int webView = 2131298471;
        public static int web_view_user_feedback = 2131298473;
        public static int webview = 2131298474;
        public static int work_record_divide_line_bar_0 = 2131298487;
        public static int work_record_divide_line_bar_1 = 2131298488;
        public static int work_record_divide_line_bar_2 = 2131298489;
        public static int work_record_divide_line_bar_3 = 2131298490;
        public static int wpay = 2131298499;
        public static int wpay_layout = 2131298500;
        public static int xh_feed_back_content = 2131298508;
        public static int xh_feed_back_scroll = 2131298509;
        public static int xh_feed_back_upload_btn = 2131298510;
        public static int xh_feed_back_upload_log_check = 2131298511;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about = 2131492894;
        public static int activity_can_shu_test = 2131492905;
        public static int activity_commodity = 2131492911;
        public static int activity_edit_userinfo = 2131492923;
        public static int activity_help = 2131492932;
        public static int activity_js_test = 2131492933;
        public static int activity_login = 2131492935;
        public static int activity_main_new = 2131492937;
        public static int activity_my_order_list = 2131492939;
        public static int activity_password_login = 2131492942;
        public static int activity_user_feedback = 2131492965;
        public static int adapter_member_more = 2131492971;
        public static int adapter_member_one = 2131492972;
        public static int adapter_test = 2131492976;
        public static int dialog_history_filter = 2131493024;
        public static int dialog_progress_loading_layout = 2131493036;
        public static int dialog_start_loading_layout = 2131493046;
        public static int fragment_login_code = 2131493070;
        public static int fragment_login_modify_password = 2131493071;
        public static int fragment_login_password = 2131493072;
        public static int fragment_login_regist = 2131493073;
        public static int fragment_my = 2131493078;
        public static int fragment_select_share = 2131493086;
        public static int fragment_test = 2131493088;
        public static int fragment_test_mode_dialog = 2131493089;
        public static int item_desc = 2131493113;
        public static int item_history_layout = 2131493127;
        public static int item_history_list_select_view = 2131493128;
        public static int item_my_order = 2131493152;
        public static int item_product_double = 2131493160;
        public static int item_product_recycler = 2131493161;
        public static int item_product_single = 2131493162;
        public static int item_shuzhong = 2131493177;
        public static int item_tab = 2131493184;
        public static int panel_birthday_select_layout = 2131493300;
        public static int panel_sex_select_layout = 2131493317;
        public static int select_image_item_pop = 2131493340;
        public static int view_layout_plot_location_modify = 2131493409;
        public static int view_select_area_model_warn = 2131493416;
        public static int web_view = 2131493422;
        public static int webview_layout_start = 2131493424;
        public static int xh_feed_back = 2131493432;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_accumulate = 2131623937;
        public static int menu_my = 2131623939;
        public static int menu_tree_add = 2131623941;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689475;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131951652;
        public static int app_version = 2131951653;
        public static int app_version_code = 2131951654;
        public static int bei_an = 2131951660;
        public static int logo_message = 2131951747;
        public static int logo_title = 2131951748;
        public static int logout_warn = 2131951749;
        public static int mapzone_id = 2131951765;
        public static int official = 2131951964;
        public static int secondary_mapzone_id = 2131952004;
        public static int test = 2131952018;
        public static int test_mode_message = 2131952019;

        private string() {
        }
    }

    public static final class style {
        public static int AlertDialog = 2132017152;
        public static int DialogForActivity = 2132017453;
        public static int LoginInputStyle = 2132017458;
        public static int MDialogTransparent = 2132017459;
        public static int NumberPicker = 2132017482;
        public static int SearchViewStyle = 2132017519;
        public static int SplashTheme = 2132017580;
        public static int Theme_LinCeBao = 2132017740;
        public static int Theme_LinCeBao_AppBarOverlay = 2132017741;
        public static int Theme_LinCeBao_NoActionBar = 2132017742;
        public static int Theme_LinCeBao_PopupOverlay = 2132017743;
        public static int login_message = 2132018320;

        private style() {
        }
    }

    public static final class styleable {
        public static int CircularProgressView_backColor = 0x00000000;
        public static int CircularProgressView_backWidth = 0x00000001;
        public static int CircularProgressView_progColor = 0x00000002;
        public static int CircularProgressView_progFirstColor = 0x00000003;
        public static int CircularProgressView_progStartColor = 0x00000004;
        public static int CircularProgressView_progWidth = 0x00000005;
        public static int CircularProgressView_progress = 0x00000006;
        public static int ColorImageView_icon_color = 0x00000000;
        public static int ColorImageView_text_color = 0x00000001;
        public static int ColorImageView_text_size = 0x00000002;
        public static int SwipeMenuLayout_ios = 0x00000000;
        public static int SwipeMenuLayout_leftSwipe = 0x00000001;
        public static int SwipeMenuLayout_right_id = 0x00000002;
        public static int SwipeMenuLayout_swipeEnable = 0x00000003;
        public static int[] CircularProgressView = {2130968649, 2130968650, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589};
        public static int[] ColorImageView = {2130969182, 2130969979, 2130969980};
        public static int[] SwipeMenuLayout = {2130969205, 2130969344, 2130969653, 2130969764};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int file_paths = 2132148226;
        public static int network_security_config = 2132148227;

        private xml() {
        }
    }
}
