package squadron.air.force;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        /** Keyboard key height */
        public static final int key_height=0x7f050000;
        /** Candidate strip text size */
        public static final int candidate_font_height=0x7f050001;
        /** Candidate strip vertical padding */
        public static final int candidate_vertical_padding=0x7f050002;
    }
    public static final class drawable {
        public static final int alert_icon=0x7f020000;
        public static final int facebook_icon=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int of_achievement_icon_frame=0x7f020003;
        public static final int of_achievement_notification_bkg=0x7f020004;
        public static final int of_icon_dashboard_exit=0x7f020005;
        public static final int of_icon_dashboard_home=0x7f020006;
        public static final int of_icon_dashboard_settings=0x7f020007;
        public static final int of_notification_bkg=0x7f020008;
        public static final int sym_keyboard_delete=0x7f020009;
        public static final int sym_keyboard_done=0x7f02000a;
        public static final int sym_keyboard_return=0x7f02000b;
        public static final int sym_keyboard_search=0x7f02000c;
        public static final int sym_keyboard_shift=0x7f02000d;
        public static final int sym_keyboard_space=0x7f02000e;
    }
    public static final class id {
        public static final int WebView01=0x7f080001;
        public static final int keyboard=0x7f080000;
    }
    public static final class layout {
        public static final int input=0x7f030000;
        public static final int main=0x7f030001;
        public static final int web_view=0x7f030002;
    }
    public static final class raw {
        public static final int boccherini_minuet=0x7f040000;
        public static final int furelise=0x7f040001;
        public static final int intro=0x7f040002;
        public static final int latoupie=0x7f040003;
        public static final int moonlightsonata=0x7f040004;
        public static final int notebook2_22_musette=0x7f040005;
        public static final int sugar_plum_fairy=0x7f040006;
        public static final int symphonyno40=0x7f040007;
        public static final int tchaichovskywaltno8=0x7f040008;
        public static final int wagner_die_walkure_ride_of_the_valkyrie=0x7f040009;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
    public static final class style {
        public static final int Theme_NoBackground=0x7f070000;
    }
}
