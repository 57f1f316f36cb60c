package com.umeng.message.push;

/**
 * GENERATED CODE !!
 */
public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int upush_notification_content_color = 2131099973;
        public static final int upush_notification_title_color = 2131099974;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int umeng_btn_blue = 2131231473;
        public static final int umeng_union_close = 2131231474;
        public static final int umeng_union_close2 = 2131231475;
        public static final int umeng_union_mark = 2131231476;
        public static final int umeng_union_mark2 = 2131231477;
        public static final int umeng_union_mark3 = 2131231478;
        public static final int umeng_union_sound_off = 2131231479;
        public static final int umeng_union_sound_on = 2131231480;
    }

    public static final class id {
        private id() {
        }

        public static final int um_interstitial_bottom = 2131298071;
        public static final int um_interstitial_btn_detail = 2131298072;
        public static final int um_interstitial_content = 2131298073;
        public static final int um_interstitial_frame = 2131298074;
        public static final int um_interstitial_iv_close = 2131298075;
        public static final int um_interstitial_iv_logo = 2131298076;
        public static final int um_interstitial_mark = 2131298077;
        public static final int um_interstitial_tv_content = 2131298078;
        public static final int um_interstitial_tv_title = 2131298079;
        public static final int umeng_fi_close = 2131298080;
        public static final int umeng_fi_img = 2131298081;
        public static final int umeng_fi_mark = 2131298082;
        public static final int upush_notification_app_name = 2131298087;
        public static final int upush_notification_banner = 2131298088;
        public static final int upush_notification_content = 2131298089;
        public static final int upush_notification_content_layout = 2131298090;
        public static final int upush_notification_date = 2131298091;
        public static final int upush_notification_large_iv = 2131298092;
        public static final int upush_notification_shade_iv = 2131298093;
        public static final int upush_notification_small_icon = 2131298094;
        public static final int upush_notification_title = 2131298095;
        public static final int upush_notification_top_layout = 2131298096;
    }

    public static final class layout {
        private layout() {
        }

        public static final int umeng_fi_layout = 2131493184;
        public static final int umeng_interstitial_btm_layout = 2131493185;
        public static final int umeng_interstitial_layout = 2131493186;
        public static final int upush_notification_banner_layout = 2131493187;
        public static final int upush_notification_shade_layout = 2131493188;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755061;
        public static final int umeng_btn_detail = 2131756223;
    }

}
