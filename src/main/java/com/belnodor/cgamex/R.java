package com.belnodor.cgamex;

/** 应用程序资源类 */
public final class R {
    /** drawable资源类 */
    public static final class drawable {
        public static final int cgx_btn_blue_normal           = 2130837504;
        public static final int cgx_btn_blue_pressed          = 2130837505;
        public static final int cgx_close_default             = 2130837506;
        public static final int cgx_close_pressed             = 2130837507;
        public static final int cgx_common_dialog_title_background = 2130837508;
        public static final int cgx_dialog_bg                 = 2130837509;
        public static final int cgx_dialog_tiltle_button      = 2130837510;
        public static final int cgx_dialog_title_default_bg   = 2130837511;
        public static final int cgx_et_input                  = 2130837512;
        public static final int cgx_float_dialog_sc_button_border_normal = 2130837513;
        public static final int cgx_float_dialog_sc_button_border_pressed = 2130837514;
        public static final int cgx_float_dialog_sc_button_normal = 2130837515;
        public static final int cgx_float_dialog_sc_button_pressed = 2130837516;
        public static final int cgx_float_view                = 2130837517;
        public static final int cgx_float_view_50             = 2130837518;
        public static final int cgx_img_close                 = 2130837519;
        public static final int cgx_img_splash_land_official  = 2130837520;
        public static final int cgx_img_splash_port_official  = 2130837521;
        public static final int cgx_img_splash_port_official1 = 2130837522;
        public static final int cgx_selector_bottom_right_filleted_corner_retangle = 2130837523;
        public static final int cgx_selector_btn_blue         = 2130837524;
        public static final int cgx_selector_close_bg         = 2130837525;
        public static final int cgx_selector_dialog_bottom_button = 2130837526;
        public static final int cgx_selector_floatview_button = 2130837527;
        public static final int cgx_selector_floatview_button_border = 2130837528;
        public static final int cgx_selector_titlebar_btn     = 2130837529;
        public static final int cgx_titlebar_back             = 2130837530;
        public static final int cgx_titlebar_helpicon         = 2130837531;
        public static final int icon                          = 2130837532;
        public static final int logo                          = 2130837533;
    }
    /** dimen资源类 */
    public static final class dimen {
        public static final int cgx_common_item_height        = 2131099648;
        public static final int cgx_common_large              = 2131099649;
        public static final int cgx_common_larger             = 2131099650;
        public static final int cgx_common_little             = 2131099651;
        public static final int cgx_common_medium             = 2131099652;
        public static final int cgx_common_small              = 2131099653;
    }
    /** layout资源类 */
    public static final class layout {
        public static final int cgx_activity_debug_pay                  = 2130903040;
        public static final int cgx_common_dialog                       = 2130903041;
        public static final int cgx_common_dialog_bottom_bar            = 2130903042;
        public static final int cgx_common_dialog_text                  = 2130903043;
        public static final int cgx_common_listview                     = 2130903044;
        public static final int cgx_common_title_bar                    = 2130903045;
        public static final int cgx_dialog_debug_login                  = 2130903046;
        public static final int cgx_dialog_debug_pay                    = 2130903047;
        public static final int cgx_dialog_debug_register               = 2130903048;
        public static final int cgx_layout_float_view                   = 2130903049;
        public static final int cgx_view_sc_controle                    = 2130903050;
    }
    /** id资源 */
    public static final class id {
        public static final int cgx_btn_pay                             = 2131296258;
        public static final int cgx_common_dialog_bottom_bar            = 2131296263;
        public static final int cgx_common_dialog_btn_cancel            = 2131296264;
        public static final int cgx_common_dialog_btn_divider           = 2131296265;
        public static final int cgx_common_dialog_btn_ok                = 2131296266;
        public static final int cgx_common_dialog_close_img             = 2131296261;
        public static final int cgx_common_dialog_content               = 2131296262;
        public static final int cgx_common_dialog_title_text            = 2131296260;
        public static final int cgx_common_diaog_title_bar              = 2131296259;
        public static final int cgx_common_layout                       = 2131296273;
        public static final int cgx_common_list                         = 2131296271;
        public static final int cgx_common_title_bar                    = 2131296272;
        public static final int cgx_custom_tipslayout                   = 2131296270;
        public static final int cgx_dialog_btn_diver                    = 2131296267;
        public static final int cgx_et_password                         = 2131296278;
        public static final int cgx_et_username                         = 2131296277;
        public static final int cgx_float_view_button3                  = 2131296288;
        public static final int cgx_float_view_menu                     = 2131296283;
        public static final int cgx_float_view_text                     = 2131296286;
        public static final int cgx_float_view_title                    = 2131296284;
        public static final int cgx_layer_back_image                    = 2131296274;
        public static final int cgx_layer_right_image                   = 2131296276;
        public static final int cgx_layer_title_text                    = 2131296275;
        public static final int cgx_layout_common                       = 2131296269;
        public static final int cgx_layout_sc_down                      = 2131296285;
        public static final int cgx_layout_sc_up                        = 2131296287;
        public static final int cgx_tv_dialog_message                   = 2131296268;
        public static final int cgx_tv_goto_login                       = 2131296282;
        public static final int cgx_tv_goto_register                    = 2131296280;
        public static final int cgx_tv_money                            = 2131296281;
        public static final int cgx_tv_pay_intro                        = 2131296257;
        public static final int cgx_tv_pay_money                        = 2131296256;
        public static final int cgx_tv_use_test_account                 = 2131296279;
    }
    /** color资源类 */
    public static final class color {
        public static final int cgx_common_background                   = 2131034112;
        public static final int cgx_common_background_dark              = 2131034113;
        public static final int cgx_common_black                        = 2131034114;
        public static final int cgx_common_blue                         = 2131034115;
        public static final int cgx_common_blue_deep                    = 2131034116;
        public static final int cgx_common_blue_kugou                   = 2131034117;
        public static final int cgx_common_blue_light                   = 2131034118;
        public static final int cgx_common_blue_lighter                 = 2131034119;
        public static final int cgx_common_btn_pressed                  = 2131034120;
        public static final int cgx_common_divider                      = 2131034121;
        public static final int cgx_common_gray_darker                  = 2131034122;
        public static final int cgx_common_gray_lighter                 = 2131034123;
        public static final int cgx_common_gray_more_lighter            = 2131034124;
        public static final int cgx_common_gray_normal                  = 2131034125;
        public static final int cgx_common_gray_pressed                 = 2131034126;
        public static final int cgx_common_green                        = 2131034127;
        public static final int cgx_common_green_light                  = 2131034128;
        public static final int cgx_common_hint_color                   = 2131034129;
        public static final int cgx_common_orange                       = 2131034130;
        public static final int cgx_common_red                          = 2131034131;
        public static final int cgx_common_red_light                    = 2131034132;
        public static final int cgx_common_translucence                 = 2131034133;
        public static final int cgx_common_translucence_lighter         = 2131034134;
        public static final int cgx_common_transparent                  = 2131034135;
        public static final int cgx_common_white                        = 2131034136;
        public static final int cgx_dialog_top_line                     = 2131034137;
        public static final int cgx_titlebar_btn_pressed                = 2131034138;
    }
    /** string类 */
    public static final class string {
        public static final int app_name                                   = 2131165184;
        public static final int cgx_c_coin_balance                         = 2131165185;
        public static final int cgx_change_account_success_and_ready_to_restart = 2131165186;
        public static final int cgx_check_your_network                      = 2131165187;
        public static final int cgx_comfirm_dialog_title                    = 2131165188;
        public static final int cgx_connecting_server_and_wait              = 2131165189;
        public static final int cgx_debug_mode_account_login               = 2131165190;
        public static final int cgx_debug_mode_account_register            = 2131165191;
        public static final int cgx_debug_mode_recharge                    = 2131165192;
        public static final int cgx_dialog_cancel                          = 2131165193;
        public static final int cgx_dialog_ensure                          = 2131165194;
        public static final int cgx_exit_game                              = 2131165195;
        public static final int cgx_goto_login                             = 2131165196;
        public static final int cgx_goto_register                          = 2131165197;
        public static final int cgx_has_used_high_grade_test_account       = 2131165198;
        public static final int cgx_i_want_to_download                     = 2131165199;
        public static final int cgx_if_sure_to_exit_game                   = 2131165200;
        public static final int cgx_input_password                         = 2131165201;
        public static final int cgx_input_username                         = 2131165202;
        public static final int cgx_knowed                                 = 2131165203;
        public static final int cgx_login                                  = 2131165204;
        public static final int cgx_login_failed                           = 2131165205;
        public static final int cgx_login_failed_and_try                   = 2131165206;
        public static final int cgx_login_success                          = 2131165207;
        public static final int cgx_login_unusual                          = 2131165208;
        public static final int cgx_logining_and_wait                      = 2131165209;
        public static final int cgx_messages_of_submit                     = 2131165210;
        public static final int cgx_need_login_first                       = 2131165211;
        public static final int cgx_order_cannot_be_empty                  = 2131165212;
        public static final int cgx_order_submit_failed_and_try            = 2131165213;
        public static final int cgx_password                               = 2131165214;
        public static final int cgx_pay_failed                             = 2131165215;
        public static final int cgx_pay_need_login_first                   = 2131165216;
        public static final int cgx_pay_params_cannot_be_empty             = 2131165217;
        public static final int cgx_pay_success                            = 2131165218;
        public static final int cgx_pay_title                              = 2131165219;
        public static final int cgx_pay_with_c_coin                        = 2131165220;
        public static final int cgx_pay_with_c_coin_in_debug_mode          = 2131165221;
        public static final int cgx_paying_and_wait                        = 2131165222;
        public static final int cgx_price_must_lager_then_zero             = 2131165223;
        public static final int cgx_pwd_cannot_be_empty                    = 2131165224;
        public static final int cgx_ready_to_accelerate                    = 2131165225;
        public static final int cgx_register                               = 2131165226;
        public static final int cgx_register_success                       = 2131165227;
        public static final int cgx_register_unusual                       = 2131165228;
        public static final int cgx_registering_and_wait                   = 2131165229;
        public static final int cgx_rmb_unit                               = 2131165230;
        public static final int cgx_sdk_not_init                           = 2131165231;
        public static final int cgx_stop_accelerating                      = 2131165232;
        public static final int cgx_submitting_order_and_waiting           = 2131165233;
        public static final int cgx_use_test_account                       = 2131165234;
        public static final int cgx_username                               = 2131165235;
        public static final int cgx_username_cannot_be_empty               = 2131165236;
        public static final int cgx_using_accelerate_mode                  = 2131165237;
        public static final int cgx_warm_hint_1                            = 2131165238;
        public static final int cgx_you_need_to_pay_some_c_coin            = 2131165239;
    }
    /** style类 */
    public static final class style {
        public static final int CgxSDK                        = 2131230720;
        public static final int CgxSDK_Divider                = 2131230721;
        public static final int CgxSDK_Divider_Horizontal     = 2131230722;
        public static final int CgxSDK_Divider_Vertical       = 2131230723;
        public static final int CgxSdkDialog                  = 2131230724;
    }

    /** raw资源 */
    public static final class raw {
        public static final int cgx_sdk_version = 2130968576;
    }

    public static final class attr {
    }
}
