package com.dradavo.pay;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int rotating_loading = 0x7f010033;

        private anim() {
        }
    }

    public static final class attr {
        public static int bottomLineColor = 0x7f04007c;
        public static int bottomLineVisibility = 0x7f04007d;
        public static int hl_cornerRadius = 0x7f040230;
        public static int hl_cornerRadius_leftBottom = 0x7f040231;
        public static int hl_cornerRadius_leftTop = 0x7f040232;
        public static int hl_cornerRadius_rightBottom = 0x7f040233;
        public static int hl_cornerRadius_rightTop = 0x7f040234;
        public static int hl_layoutBackground = 0x7f040235;
        public static int hl_layoutBackgroundClickableFalse = 0x7f040236;
        public static int hl_layoutBackground_true = 0x7f040237;
        public static int hl_shadowColor = 0x7f040238;
        public static int hl_shadowHidden = 0x7f040239;
        public static int hl_shadowHiddenBottom = 0x7f04023a;
        public static int hl_shadowHiddenLeft = 0x7f04023b;
        public static int hl_shadowHiddenRight = 0x7f04023c;
        public static int hl_shadowHiddenTop = 0x7f04023d;
        public static int hl_shadowLimit = 0x7f04023e;
        public static int hl_shadowOffsetX = 0x7f04023f;
        public static int hl_shadowOffsetY = 0x7f040240;
        public static int hl_shadowSymmetry = 0x7f040241;
        public static int hl_shapeMode = 0x7f040242;
        public static int hl_strokeColor = 0x7f040243;
        public static int hl_strokeColor_true = 0x7f040244;
        public static int hl_strokeWith = 0x7f040245;
        public static int leftImgHeight = 0x7f0402fb;
        public static int leftImgResource = 0x7f0402fc;
        public static int leftImgScaleType = 0x7f0402fd;
        public static int leftImgVisibility = 0x7f0402fe;
        public static int leftImgWidth = 0x7f0402ff;
        public static int leftText = 0x7f040301;
        public static int leftTextColor = 0x7f040302;
        public static int leftTextSize = 0x7f040303;
        public static int leftTextVisibility = 0x7f040304;
        public static int leftViewMargin = 0x7f040305;
        public static int leftViewMarginBottom = 0x7f040306;
        public static int leftViewMarginLeft = 0x7f040307;
        public static int leftViewMarginRight = 0x7f040308;
        public static int leftViewMarginTop = 0x7f040309;
        public static int leftViewPadding = 0x7f04030a;
        public static int leftViewPaddingBottom = 0x7f04030b;
        public static int leftViewPaddingLeft = 0x7f04030c;
        public static int leftViewPaddingRight = 0x7f04030d;
        public static int leftViewPaddingTop = 0x7f04030e;
        public static int position = 0x7f0403e9;
        public static int radius = 0x7f040412;
        public static int rightImgHeight = 0x7f040422;
        public static int rightImgResource = 0x7f040423;
        public static int rightImgScaleType = 0x7f040424;
        public static int rightImgVisibility = 0x7f040425;
        public static int rightImgWidth = 0x7f040426;
        public static int rightText = 0x7f040427;
        public static int rightTextColor = 0x7f040428;
        public static int rightTextSize = 0x7f040429;
        public static int rightTextVisibility = 0x7f04042a;
        public static int rightViewMargin = 0x7f04042b;
        public static int rightViewMarginBottom = 0x7f04042c;
        public static int rightViewMarginLeft = 0x7f04042d;
        public static int rightViewMarginRight = 0x7f04042e;
        public static int rightViewMarginTop = 0x7f04042f;
        public static int rightViewPadding = 0x7f040430;
        public static int rightViewPaddingBottom = 0x7f040431;
        public static int rightViewPaddingLeft = 0x7f040432;
        public static int rightViewPaddingRight = 0x7f040433;
        public static int rightViewPaddingTop = 0x7f040434;
        public static int titleText = 0x7f0405a5;
        public static int titleTextColor = 0x7f0405a7;
        public static int titleTextSize = 0x7f0405a9;

        private attr() {
        }
    }

    public static final class color {
        public static int bg_color_ffffffff = 0x7f060031;
        public static int btn_theme_color = 0x7f060042;
        public static int commodity_bg = 0x7f06007d;
        public static int commodity_select_text = 0x7f06007e;
        public static int default_shadow_color = 0x7f06009d;
        public static int default_shadowback_color = 0x7f06009e;
        public static int main_color = 0x7f0602b8;
        public static int member_renew_color = 0x7f060362;
        public static int pag_bg_color = 0x7f0603aa;
        public static int pay_color_ffffffff = 0x7f0603bb;
        public static int text_color_ff2e2f33 = 0x7f060418;
        public static int text_color_ff8c9099 = 0x7f060419;
        public static int text_color_ffffffff_load = 0x7f06041a;
        public static int text_color_ffffffff_toast = 0x7f06041b;
        public static int theme_color = 0x7f060426;
        public static int title_color = 0x7f06042b;

        private color() {
        }
    }

    public static final class dimen {
        public static int dp_0 = 0x7f0700d1;
        public static int dp_15 = 0x7f0700d2;
        public static int dp_5 = 0x7f0700d3;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int back_btn_bg = 0x7f08007c;
        public static int btn_weixuan_normal = 0x7f0800a1;
        public static int btn_xuanzhong_selected = 0x7f0800a6;
        public static int checkbox_check = 0x7f0800bb;
        public static int checkbox_checked = 0x7f0800bc;
        public static int commodity_default_background = 0x7f0800c1;
        public static int commodity_select_background = 0x7f0800c2;
        public static int common_bg_6f6f6f_c14 = 0x7f0800c3;
        public static int common_bg_ff0097f8_r20 = 0x7f0800c4;
        public static int common_bg_ffffffff_c20 = 0x7f0800c5;
        public static int ic_arrow_left = 0x7f0800f6;
        public static int ic_arrow_left_white = 0x7f0800f7;
        public static int ic_gou = 0x7f080138;
        public static int ic_vip = 0x7f08019a;
        public static int img_quanyi = 0x7f0801d2;
        public static int img_touxiang = 0x7f0801d7;
        public static int img_viphuiyuan = 0x7f0801d8;
        public static int img_weixinzhifu = 0x7f0801db;
        public static int img_zhifubaozhifu = 0x7f0801e3;
        public static int member_pay_btn_bg = 0x7f080207;
        public static int pay_checkbox_bg = 0x7f080268;
        public static int pay_info_bg = 0x7f080269;
        public static int select_checkbox = 0x7f080291;
        public static int selector_commodity_bg = 0x7f0802ce;

        private drawable() {
        }
    }

    public static final class id {
        public static int alipay = 0x7f090094;
        public static int alipay_state = 0x7f090095;
        public static int btn_back = 0x7f0900da;
        public static int btn_open = 0x7f09011b;
        public static int cb_check = 0x7f090167;
        public static int center = 0x7f090171;
        public static int centerCrop = 0x7f090172;
        public static int centerInside = 0x7f090173;
        public static int cl_container = 0x7f090188;
        public static int cl_one = 0x7f09019d;
        public static int commodity = 0x7f0901b2;
        public static int commodity1_duration = 0x7f0901b3;
        public static int commodity1_price = 0x7f0901b4;
        public static int commodity1_price_hint = 0x7f0901b5;
        public static int commodity2_price = 0x7f0901b6;
        public static int commodity2_price_hint = 0x7f0901b7;
        public static int currency_type = 0x7f0901cf;
        public static int fitCenter = 0x7f09028c;
        public static int fitEnd = 0x7f09028d;
        public static int fitStart = 0x7f09028e;
        public static int fitXY = 0x7f090290;
        public static int gone = 0x7f0902c6;
        public static int head_portrait = 0x7f0902df;
        public static int invisible = 0x7f09033a;
        public static int iv_icon = 0x7f090365;
        public static int iv_pay_result = 0x7f09036e;
        public static int ll_title = 0x7f090424;
        public static int ll_upload = 0x7f09042d;
        public static int matrix = 0x7f090466;
        public static int menu = 0x7f09046f;
        public static int order_number = 0x7f0904da;
        public static int pay = 0x7f0904f8;
        public static int pay_amount = 0x7f0904f9;
        public static int pay_amount_container = 0x7f0904fa;
        public static int pay_btn = 0x7f0904fb;
        public static int pay_info = 0x7f0904fc;
        public static int pay_info_ll = 0x7f0904fd;
        public static int pay_layout = 0x7f0904fe;
        public static int pay_result = 0x7f0904ff;
        public static int pay_type_container = 0x7f090501;
        public static int pb_loading = 0x7f090503;
        public static int phone = 0x7f09050b;
        public static int pressed = 0x7f090521;
        public static int product_name = 0x7f090522;
        public static int rcv_product_container = 0x7f090565;
        public static int rcv_product_desc = 0x7f090566;
        public static int rcv_product_info = 0x7f090567;
        public static int selected = 0x7f09060f;
        public static int time = 0x7f0906ac;
        public static int title = 0x7f0906b4;
        public static int title_bar = 0x7f0906b6;
        public static int tv_content = 0x7f09072f;
        public static int tv_desc = 0x7f090741;
        public static int tv_desc_one = 0x7f09074a;
        public static int tv_loading = 0x7f090787;
        public static int tv_name = 0x7f0907a9;
        public static int tv_pay_amount = 0x7f0907b5;
        public static int tv_pay_back = 0x7f0907b6;
        public static int tv_pay_confirm = 0x7f0907b7;
        public static int tv_pay_result_desc = 0x7f0907b8;
        public static int tv_pay_status_confirm = 0x7f0907b9;
        public static int tv_temp_title = 0x7f0907f8;
        public static int tv_text = 0x7f0907fa;
        public static int tv_title = 0x7f090806;
        public static int tv_xieyi = 0x7f090841;
        public static int v_divider_one = 0x7f09087c;
        public static int v_divider_one_four = 0x7f09087d;
        public static int v_divider_one_six = 0x7f09087e;
        public static int v_divider_three = 0x7f090881;
        public static int v_divider_two = 0x7f090882;
        public static int visible = 0x7f0908a2;
        public static int wpay = 0x7f0908c3;
        public static int wpay_layout = 0x7f0908c4;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_commodity = 0x7f0c002f;
        public static int activity_pay = 0x7f0c004f;
        public static int common_default_loading = 0x7f0c007a;
        public static int dialog_common_single_button = 0x7f0c0093;
        public static int dialog_loading = 0x7f0c00a8;
        public static int item_desc = 0x7f0c00f9;
        public static int item_product_double = 0x7f0c0128;
        public static int item_product_recycler = 0x7f0c0129;
        public static int item_product_single = 0x7f0c012a;
        public static int layout_toast = 0x7f0c0155;
        public static int pay_title_layout = 0x7f0c01c9;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int common_ic_sign_selected = 0x7f0f0000;
        public static int common_ic_white_back = 0x7f0f0001;
        public static int common_iv_loading_src = 0x7f0f0002;
        public static int icon_alipay = 0x7f0f0005;
        public static int icon_failed = 0x7f0f0006;
        public static int icon_loading = 0x7f0f0007;
        public static int icon_ok = 0x7f0f0008;
        public static int icon_pay_info_bg = 0x7f0f0009;

        private mipmap() {
        }
    }

    public static final class string {
        public static int alipay = 0x7f130021;
        public static int app_name = 0x7f130024;
        public static int confirm_pay = 0x7f13004f;
        public static int order_id = 0x7f13015f;
        public static int pay_cancel = 0x7f130165;
        public static int pay_failure = 0x7f130166;
        public static int pay_result_info = 0x7f130167;
        public static int pay_result_info2 = 0x7f130168;
        public static int pay_status_retry = 0x7f130169;
        public static int pay_success = 0x7f13016a;
        public static int pay_waiting = 0x7f13016b;
        public static int product_name = 0x7f130170;

        private string() {
        }
    }

    public static final class style {
        public static int MyCheckBox = 0x7f140148;
        public static int Theme_NoActionBar = 0x7f14029a;
        public static int Theme_Pay = 0x7f14029b;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] RoundCornerLayout = {
                R.attr.position,
                R.attr.radius,
        };
        public static int RoundCornerLayout_position = 0;
        public static int RoundCornerLayout_radius = 1;

        public static int[] ShadowLayout = {
                R.attr.hl_cornerRadius,
                R.attr.hl_cornerRadius_leftBottom,
                R.attr.hl_cornerRadius_leftTop,
                R.attr.hl_cornerRadius_rightBottom,
                R.attr.hl_cornerRadius_rightTop,
                R.attr.hl_layoutBackground,
                R.attr.hl_layoutBackgroundClickableFalse,
                R.attr.hl_layoutBackground_true,
                R.attr.hl_shadowColor,
                R.attr.hl_shadowHidden,
                R.attr.hl_shadowHiddenBottom,
                R.attr.hl_shadowHiddenLeft,
                R.attr.hl_shadowHiddenRight,
                R.attr.hl_shadowHiddenTop,
                R.attr.hl_shadowLimit,
                R.attr.hl_shadowOffsetX,
                R.attr.hl_shadowOffsetY,
                R.attr.hl_shadowSymmetry,
                R.attr.hl_shapeMode,
                R.attr.hl_strokeColor,
                R.attr.hl_strokeColor_true,
                R.attr.hl_strokeWith,
        };
        public static int ShadowLayout_hl_cornerRadius = 0;
        public static int ShadowLayout_hl_cornerRadius_leftBottom = 1;
        public static int ShadowLayout_hl_cornerRadius_leftTop = 2;
        public static int ShadowLayout_hl_cornerRadius_rightBottom = 3;
        public static int ShadowLayout_hl_cornerRadius_rightTop = 4;
        public static int ShadowLayout_hl_layoutBackground = 5;
        public static int ShadowLayout_hl_layoutBackgroundClickableFalse = 6;
        public static int ShadowLayout_hl_layoutBackground_true = 7;
        public static int ShadowLayout_hl_shadowColor = 8;
        public static int ShadowLayout_hl_shadowHidden = 9;
        public static int ShadowLayout_hl_shadowHiddenBottom = 10;
        public static int ShadowLayout_hl_shadowHiddenLeft = 11;
        public static int ShadowLayout_hl_shadowHiddenRight = 12;
        public static int ShadowLayout_hl_shadowHiddenTop = 13;
        public static int ShadowLayout_hl_shadowLimit = 14;
        public static int ShadowLayout_hl_shadowOffsetX = 15;
        public static int ShadowLayout_hl_shadowOffsetY = 16;
        public static int ShadowLayout_hl_shadowSymmetry = 17;
        public static int ShadowLayout_hl_shapeMode = 18;
        public static int ShadowLayout_hl_strokeColor = 19;
        public static int ShadowLayout_hl_strokeColor_true = 20;
        public static int ShadowLayout_hl_strokeWith = 21;

        public static int[] TitleBar = {
                R.attr.bottomLineColor,
                R.attr.bottomLineVisibility,
                R.attr.leftImgHeight,
                R.attr.leftImgResource,
                R.attr.leftImgScaleType,
                R.attr.leftImgVisibility,
                R.attr.leftImgWidth,
                R.attr.leftText,
                R.attr.leftTextColor,
                R.attr.leftTextSize,
                R.attr.leftTextVisibility,
                R.attr.leftViewMargin,
                R.attr.leftViewMarginBottom,
                R.attr.leftViewMarginLeft,
                R.attr.leftViewMarginRight,
                R.attr.leftViewMarginTop,
                R.attr.leftViewPadding,
                R.attr.leftViewPaddingBottom,
                R.attr.leftViewPaddingLeft,
                R.attr.leftViewPaddingRight,
                R.attr.leftViewPaddingTop,
                R.attr.rightImgHeight,
                R.attr.rightImgResource,
                R.attr.rightImgScaleType,
                R.attr.rightImgVisibility,
                R.attr.rightImgWidth,
                R.attr.rightText,
                R.attr.rightTextColor,
                R.attr.rightTextSize,
                R.attr.rightTextVisibility,
                R.attr.rightViewMargin,
                R.attr.rightViewMarginBottom,
                R.attr.rightViewMarginLeft,
                R.attr.rightViewMarginRight,
                R.attr.rightViewMarginTop,
                R.attr.rightViewPadding,
                R.attr.rightViewPaddingBottom,
                R.attr.rightViewPaddingLeft,
                R.attr.rightViewPaddingRight,
                R.attr.rightViewPaddingTop,
                R.attr.titleText,
                R.attr.titleTextColor,
                R.attr.titleTextSize,
        };
        public static int TitleBar_bottomLineColor = 0;
        public static int TitleBar_bottomLineVisibility = 1;
        public static int TitleBar_leftImgHeight = 2;
        public static int TitleBar_leftImgResource = 3;
        public static int TitleBar_leftImgScaleType = 4;
        public static int TitleBar_leftImgVisibility = 5;
        public static int TitleBar_leftImgWidth = 6;
        public static int TitleBar_leftText = 7;
        public static int TitleBar_leftTextColor = 8;
        public static int TitleBar_leftTextSize = 9;
        public static int TitleBar_leftTextVisibility = 10;
        public static int TitleBar_leftViewMargin = 11;
        public static int TitleBar_leftViewMarginBottom = 12;
        public static int TitleBar_leftViewMarginLeft = 13;
        public static int TitleBar_leftViewMarginRight = 14;
        public static int TitleBar_leftViewMarginTop = 15;
        public static int TitleBar_leftViewPadding = 16;
        public static int TitleBar_leftViewPaddingBottom = 17;
        public static int TitleBar_leftViewPaddingLeft = 18;
        public static int TitleBar_leftViewPaddingRight = 19;
        public static int TitleBar_leftViewPaddingTop = 20;
        public static int TitleBar_rightImgHeight = 21;
        public static int TitleBar_rightImgResource = 22;
        public static int TitleBar_rightImgScaleType = 23;
        public static int TitleBar_rightImgVisibility = 24;
        public static int TitleBar_rightImgWidth = 25;
        public static int TitleBar_rightText = 26;
        public static int TitleBar_rightTextColor = 27;
        public static int TitleBar_rightTextSize = 28;
        public static int TitleBar_rightTextVisibility = 29;
        public static int TitleBar_rightViewMargin = 30;
        public static int TitleBar_rightViewMarginBottom = 31;
        public static int TitleBar_rightViewMarginLeft = 32;
        public static int TitleBar_rightViewMarginRight = 33;
        public static int TitleBar_rightViewMarginTop = 34;
        public static int TitleBar_rightViewPadding = 35;
        public static int TitleBar_rightViewPaddingBottom = 36;
        public static int TitleBar_rightViewPaddingLeft = 37;
        public static int TitleBar_rightViewPaddingRight = 38;
        public static int TitleBar_rightViewPaddingTop = 39;
        public static int TitleBar_titleText = 40;
        public static int TitleBar_titleTextColor = 41;
        public static int TitleBar_titleTextSize = 42;

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 0x7f160003;

        private xml() {
        }
    }
}
