package com.evtarix.emuclicklib;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int ppx_emu_draw=2131100076;
        public static final int ppx_emu_white=2131100077;
        public static final int ppx_emu_white_60=2131100078;
        public static final int ppx_emu_white_80=2131100079;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ppx_emu_bg_clicker_menu=2131232355;
        public static final int ppx_emu_click_down_touch_spot=2131232356;
        public static final int ppx_emu_click_touch_spot=2131232357;
        public static final int ppx_emu_guide_triangle_black=2131232358;
        public static final int ppx_emu_ic_clicker_menu_add_point=2131232359;
        public static final int ppx_emu_ic_clicker_menu_del_point=2131232360;
        public static final int ppx_emu_ic_clicker_menu_edit_plan=2131232361;
        public static final int ppx_emu_ic_clicker_menu_exit=2131232362;
        public static final int ppx_emu_ic_clicker_menu_pause=2131232363;
        public static final int ppx_emu_ic_clicker_menu_start=2131232364;
        public static final int ppx_emu_ic_recorder_menu_start=2131232365;
        public static final int ppx_emu_ic_recorder_menu_stop=2131232366;
        public static final int ppx_emu_long_click_down_touch_spot=2131232367;
        public static final int ppx_emu_long_click_touch_spot=2131232368;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ppx_emu_add=2131298287;
        public static final int ppx_emu_del=2131298288;
        public static final int ppx_emu_exit=2131298289;
        public static final int ppx_emu_setting=2131298290;
        public static final int ppx_emu_start=2131298291;
        public static final int ppx_emu_start_record=2131298292;
        public static final int ppx_emu_stop=2131298293;
        public static final int ppx_guide_ll=2131298323;
        public static final int ppx_touch_spot_index_tv=2131298481;
        public static final int ppx_touch_spot_iv=2131298482;
        public static final int ppx_view_line=2131298646;

        private id() {
        }
    }

    public static final class layout {
        public static final int ppx_emu_float_clicker_menu=2131493816;
        public static final int ppx_emu_float_recorder_menu=2131493817;
        public static final int ppx_emu_layout_click_touch_spot=2131493818;

        private layout() {
        }
    }

    public static final class string {
        public static final int ppx_emu_tv_pause_plan=2131821564;
        public static final int ppx_emu_tv_start_plan=2131821565;
        public static final int ppx_emu_tv_stop_record=2131821566;

        private string() {
        }
    }
}
