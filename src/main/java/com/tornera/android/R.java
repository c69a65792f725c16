package com.tornera.android;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int buttonSize = 0x7f01001c;
        public static final int circleCrop = 0x7f010012;
        public static final int colorScheme = 0x7f01001d;
        public static final int imageAspectRatio = 0x7f010011;
        public static final int imageAspectRatioAdjust = 0x7f010010;
        public static final int prb_clickable = 0x7f010015;
        public static final int prb_defaultRating = 0x7f010014;
        public static final int prb_symbolicTick = 0x7f010016;
        public static final int prb_symbolicTickNormalColor = 0x7f010017;
        public static final int prb_symbolicTickSelectedColor = 0x7f010018;
        public static final int prb_tickNormalDrawable = 0x7f010019;
        public static final int prb_tickSelectedDrawable = 0x7f01001a;
        public static final int prb_tickSpacing = 0x7f01001b;
        public static final int prb_totalTicks = 0x7f010013;
        public static final int scopeUris = 0x7f01001e;
    }
    public static final class color {
        public static final int colorAccent = 0x7f090000;
        public static final int colorPrimary = 0x7f090001;
        public static final int colorPrimaryDark = 0x7f090002;
        public static final int colorRateBg = 0x7f090003;
        public static final int colorWhite = 0x7f090004;
        public static final int common_google_signin_btn_text_dark = 0x7f09002c;
        public static final int common_google_signin_btn_text_dark_default = 0x7f090005;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f090006;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f090007;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f090008;
        public static final int common_google_signin_btn_text_light = 0x7f09002d;
        public static final int common_google_signin_btn_text_light_default = 0x7f090009;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f09000a;
        public static final int common_google_signin_btn_text_light_focused = 0x7f09000b;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f09000c;
        public static final int eulaTextColor = 0x7f09000d;
        public static final int eulaTextHyp = 0x7f09000e;
        public static final int material_btn_text_color = 0x7f09002a;
        public static final int rating_title_text_color = 0x7f09002b;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f080000;
        public static final int activity_vertical_margin = 0x7f080001;
        public static final int ad_dialog_height = 0x7f080002;
        public static final int ad_dialog_width = 0x7f080003;
        public static final int eula_btn_height = 0x7f080004;
        public static final int eula_v_item_distance = 0x7f080005;
        public static final int material_btn_height = 0x7f080006;
        public static final int material_btn_margin_left = 0x7f080007;
        public static final int material_btn_margin_right = 0x7f080008;
        public static final int material_btn_minwidth = 0x7f080009;
        public static final int prb_drawable_tick_default_spacing = 0x7f08000a;
        public static final int prb_symbolic_tick_default_text_size = 0x7f08000b;
        public static final int rating_star_2_bottom = 0x7f08000c;
        public static final int rating_text_size = 0x7f08000d;
        public static final int rating_text_title = 0x7f08000e;
        public static final int rating_title_2_bottom = 0x7f08000f;
        public static final int rating_title_2_top = 0x7f080010;
        public static final int sample_caption_text_size = 0x7f080011;
        public static final int sample_default_margin = 0x7f080012;
        public static final int sample_prb_tick_spacing = 0x7f080013;
        public static final int sample_symbolic_tick_text_size = 0x7f080014;
        public static final int setting_btn_height = 0x7f080015;
        public static final int setting_btn_margin_left = 0x7f080016;
        public static final int setting_btn_margin_right = 0x7f080017;
        public static final int setting_btn_margin_top = 0x7f080018;
        public static final int setting_btn_minwidth = 0x7f080019;
    }
    public static final class drawable {
        public static final int buttonbg = 0x7f020001;
        public static final int circle = 0x7f020002;
        public static final int common_full_open_on_phone = 0x7f020003;
        public static final int common_google_signin_btn_icon_dark = 0x7f020004;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020005;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020006;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020007;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020008;
        public static final int common_google_signin_btn_icon_light = 0x7f020009;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f02000a;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02000b;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02000c;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f02000d;
        public static final int common_google_signin_btn_text_dark = 0x7f02000e;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f02000f;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020010;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020011;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020012;
        public static final int common_google_signin_btn_text_light = 0x7f020013;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020014;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020015;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020016;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020017;
        public static final int common_ic_googleplayservices = 0x7f020018;
        public static final int demo = 0x7f020019;
        public static final int eula_bottom = 0x7f02001a;
        public static final int eula_text_bg = 0x7f02001b;
        public static final int ic_plusone_medium_off_client = 0x7f020070;
        public static final int ic_plusone_small_off_client = 0x7f020071;
        public static final int ic_plusone_standard_off_client = 0x7f020072;
        public static final int ic_plusone_tall_off_client = 0x7f020073;
        public static final int ic_star_normal = 0x7f020074;
        public static final int ic_star_selected = 0x7f020075;
        public static final int material_btn_bg = 0x7f020076;
        public static final int material_btn_bg_normal = 0x7f020077;
        public static final int material_btn_bg_pressed = 0x7f020078;
        public static final int tagbg = 0x7f020079;
        public static final int xbg = 0x7f02007a;
    }
    public static final class id {
        public static final int activity_main = 0x7f0a000b;
        public static final int ad_content = 0x7f0a0017;
        public static final int adjust_height = 0x7f0a0002;
        public static final int adjust_width = 0x7f0a0003;
        public static final int adsView = 0x7f0a000f;
        public static final int ads_close = 0x7f0a000e;
        public static final int ads_quit_wrap = 0x7f0a0010;
        public static final int ads_view = 0x7f0a000d;
        public static final int ads_view_id = 0x7f0a0000;
        public static final int auto = 0x7f0a0008;
        public static final int cancel_warp = 0x7f0a001c;
        public static final int dark = 0x7f0a0009;
        public static final int eula_accept = 0x7f0a0015;
        public static final int eula_age = 0x7f0a0021;
        public static final int eula_bottom = 0x7f0a0012;
        public static final int eula_eula = 0x7f0a0026;
        public static final int eula_female = 0x7f0a0024;
        public static final int eula_gender = 0x7f0a0022;
        public static final int eula_left = 0x7f0a0014;
        public static final int eula_male = 0x7f0a0023;
        public static final int eula_privacy = 0x7f0a0027;
        public static final int eula_terms = 0x7f0a0025;
        public static final int eula_top = 0x7f0a0013;
        public static final int eula_webview = 0x7f0a0016;
        public static final int exit_ad = 0x7f0a0018;
        public static final int exit_ad_close = 0x7f0a0019;
        public static final int exit_ad_exit_app = 0x7f0a0011;
        public static final int icon_only = 0x7f0a0005;
        public static final int light = 0x7f0a000a;
        public static final int none = 0x7f0a0004;
        public static final int prb_tick_tag_id = 0x7f0a0001;
        public static final int ratingBar = 0x7f0a001b;
        public static final int rating_cancel = 0x7f0a001d;
        public static final int rating_ok = 0x7f0a001e;
        public static final int sample_text = 0x7f0a000c;
        public static final int standard = 0x7f0a0006;
        public static final int start_ad = 0x7f0a001f;
        public static final int start_ad_close = 0x7f0a0020;
        public static final int text_content = 0x7f0a001a;
        public static final int wide = 0x7f0a0007;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f0b0000;
    }
    public static final class layout {
        public static final int activity_main = 0x7f040000;
        public static final int dialog_ads = 0x7f040001;
        public static final int dialog_eula = 0x7f040002;
        public static final int dialog_eula_web = 0x7f040003;
        public static final int dialog_exit = 0x7f040004;
        public static final int dialog_rate = 0x7f040005;
        public static final int dialog_start = 0x7f040006;
        public static final int eula_left = 0x7f040007;
        public static final int material_btn_accept = 0x7f04002a;
        public static final int material_btn_cancel = 0x7f04002b;
        public static final int material_btn_ok = 0x7f04002c;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }
    public static final class raw {
        public static final int gtm_analytics = 0x7f060000;
    }
    public static final class string {
        public static final int accept = 0x7f070021;
        public static final int app_misconfigured = 0x7f070023;
        public static final int app_name = 0x7f070024;
        public static final int common_google_play_services_enable_button = 0x7f070000;
        public static final int common_google_play_services_enable_text = 0x7f070001;
        public static final int common_google_play_services_enable_title = 0x7f070002;
        public static final int common_google_play_services_install_button = 0x7f070003;
        public static final int common_google_play_services_install_text_phone = 0x7f070004;
        public static final int common_google_play_services_install_text_tablet = 0x7f070005;
        public static final int common_google_play_services_install_title = 0x7f070006;
        public static final int common_google_play_services_notification_ticker = 0x7f070007;
        public static final int common_google_play_services_unknown_issue = 0x7f070008;
        public static final int common_google_play_services_unsupported_text = 0x7f070009;
        public static final int common_google_play_services_unsupported_title = 0x7f07000a;
        public static final int common_google_play_services_update_button = 0x7f07000b;
        public static final int common_google_play_services_update_text = 0x7f07000c;
        public static final int common_google_play_services_update_title = 0x7f07000d;
        public static final int common_google_play_services_updating_text = 0x7f07000e;
        public static final int common_google_play_services_updating_title = 0x7f07000f;
        public static final int common_google_play_services_wear_update_text = 0x7f070010;
        public static final int common_open_on_phone = 0x7f070011;
        public static final int common_signin_button_text = 0x7f070012;
        public static final int common_signin_button_text_long = 0x7f070013;
        public static final int create_calendar_message = 0x7f070025;
        public static final int create_calendar_title = 0x7f070026;
        public static final int debug_menu_ad_information = 0x7f070027;
        public static final int debug_menu_creative_preview = 0x7f070028;
        public static final int debug_menu_title = 0x7f070029;
        public static final int debug_menu_troubleshooting = 0x7f07002a;
        public static final int decline = 0x7f07002b;
        public static final int eula_accept = 0x7f07002d;
        public static final int eula_description = 0x7f07002e;
        public static final int eula_eula = 0x7f07002f;
        public static final int eula_female = 0x7f070030;
        public static final int eula_gender = 0x7f070031;
        public static final int eula_male = 0x7f070032;
        public static final int eula_privacy = 0x7f070033;
        public static final int eula_terms = 0x7f070034;
        public static final int eula_title_1 = 0x7f070035;
        public static final int exit_game = 0x7f070045;
        public static final int gamehelper_app_misconfigured = 0x7f070047;
        public static final int gamehelper_license_failed = 0x7f070048;
        public static final int gamehelper_sign_in_failed = 0x7f070049;
        public static final int gamehelper_unknown_error = 0x7f07004a;
        public static final int license_failed = 0x7f070050;
        public static final int prb_default_symbolic_string = 0x7f070051;
        public static final int rate_title = 0x7f070053;
        public static final int save_successful = 0x7f070054;
        public static final int sign_in_failed = 0x7f070055;
        public static final int store_picture_message = 0x7f070056;
        public static final int store_picture_title = 0x7f070057;
        public static final int thx_rating = 0x7f070058;
        public static final int toast_show = 0x7f070059;
        public static final int unknown_error = 0x7f07005a;
    }
    public static final class style {
        public static final int ACPLDialog = 0x7f0c0000;
        public static final int Theme_IAPTheme = 0x7f0c0003;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = { 0x7f010010, 0x7f010011, 0x7f010012 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] ProperRatingBar = { android.R.attr.textSize, android.R.attr.textStyle, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b };
        public static final int ProperRatingBar_android_textSize = 0;
        public static final int ProperRatingBar_android_textStyle = 1;
        public static final int ProperRatingBar_prb_clickable = 4;
        public static final int ProperRatingBar_prb_defaultRating = 3;
        public static final int ProperRatingBar_prb_symbolicTick = 5;
        public static final int ProperRatingBar_prb_symbolicTickNormalColor = 6;
        public static final int ProperRatingBar_prb_symbolicTickSelectedColor = 7;
        public static final int ProperRatingBar_prb_tickNormalDrawable = 8;
        public static final int ProperRatingBar_prb_tickSelectedDrawable = 9;
        public static final int ProperRatingBar_prb_tickSpacing = 10;
        public static final int ProperRatingBar_prb_totalTicks = 2;
        public static final int[] SignInButton = { 0x7f01001c, 0x7f01001d, 0x7f01001e };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
    public static final class xml {
        public static final int provider_paths = 0x7f050000;
    }
}
