package com.dorveto.iverson.bcapiandroid;

public final class R {
    public static final class color {
        public static final int app_background = 2131296262;
        public static final int app_background_f1 = 2131296263;
        public static final int black = 2131296281;
        public static final int colorAccent = 2131296306;
        public static final int colorPrimary = 2131296307;
        public static final int colorPrimaryDark = 2131296308;
        public static final int devide_line = 2131296327;
        public static final int devide_line_e = 2131296328;
        public static final int whites = 2131296396;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165186;
        public static final int activity_vertical_margin = 2131165187;
    }

    public static final class drawable {
        public static final int avatar_phonefriend = 2130837510;
        public static final int ic_launcher = 2130837802;
        public static final int soil_iv_default = 2130837928;
        public static final int soil_iv_login_logo = 2130837929;
    }

    public static final class id {
        public static final int bt_enter = 2131492939;
        public static final int bt_quit = 2131492940;
        public static final int close_video = 2131492935;
        public static final int fri_lv = 2131492933;
        public static final int get_user_info = 2131493217;
        public static final int get_video = 2131493215;
        public static final int get_video_one = 2131493216;
        public static final int hide_fri_list = 2131492932;
        public static final int line_v = 2131493602;
        public static final int listinfo = 2131493213;
        public static final int ll_fri = 2131492931;
        public static final int local_surface_view = 2131492934;
        public static final int name_tv = 2131493601;
        public static final int open_video = 2131492936;
        public static final int out = 2131493218;
        public static final int userinfo = 2131493214;
        public static final int video_quite_btn = 2131492938;
        public static final int video_quite_ll = 2131492937;
        public static final int wait_video = 2131492930;
        public static final int romote_surface_view = 2131492928;
        public static final int show_fri_list = 2131492929;
    }

    public static final class layout {
        public static final int activity_bcapi = 2130968583;
        public static final int activity_showrelation = 2130968664;
        public static final int province_list_item = 2130968795;
    }

    public static final class mipmap {
        public static final int guaduan = 2130903040;
        public static final int ic_launcher = 2130903041;
        public static final int icon_launcher = 2130903042;
        public static final int play1 = 2130903043;
        public static final int show_fri_list = 2130903044;
        public static final int stop1 = 2130903053;
    }

    public static final class string {
        public static final int app_name = 2131100068;
        public static final int application_global_holder_download = 2131100069;
        public static final int application_global_holder_limit_number = 2131100070;
        public static final int application_global_holder_send_or_upload = 2131100071;
        public static final int bitmap_did_not_take_pictures = 2131100074;
        public static final int common_date_yesterday = 2131100085;
        public static final int error_connect_to_server = 2131100118;
        public static final int error_local_connect_to_server = 2131100119;
        public static final int util_crash_handler_toast_abnormal = 2131100434;
    }

    public static final class style {
        public static final int AppTheme = 2131230734;
        public static final int LineView = 2131230764;
        public static final int ListView = 2131230766;
    }
}
