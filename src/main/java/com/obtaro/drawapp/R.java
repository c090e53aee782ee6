package com.obtaro.drawapp;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f050000;
        public static final int ga_reportUncaughtExceptions=0x7f050001;
    }
    public static final class dimen {
        public static final int ambilwarna_satudp=0x7f060000;
    }
    public static final class drawable {
        public static final int air2=0x7f020000;
        public static final int airbrush=0x7f020001;
        public static final int airbrush_selector=0x7f020002;
        public static final int ambilwarna_dialog=0x7f020003;
        public static final int ambilwarna_hue=0x7f020004;
        public static final int ambilwarna_keker=0x7f020005;
        public static final int ambilwarna_menjadi=0x7f020006;
        public static final int ambilwarna_panah=0x7f020007;
        public static final int ambilwarna_pemilih=0x7f020008;
        public static final int background_selector=0x7f020009;
        public static final int backgroundbutton=0x7f02000a;
        public static final int brush_menu=0x7f02000b;
        public static final int c1=0x7f02000c;
        public static final int c2=0x7f02000d;
        public static final int c3=0x7f02000e;
        public static final int c4=0x7f02000f;
        public static final int c5=0x7f020010;
        public static final int c6=0x7f020011;
        public static final int c7=0x7f020012;
        public static final int cantundo=0x7f020013;
        public static final int circle=0x7f020014;
        public static final int circle_selector=0x7f020015;
        public static final int clear=0x7f020016;
        public static final int clear2=0x7f020017;
        public static final int clear_selector=0x7f020018;
        public static final int color10_selector=0x7f020019;
        public static final int color1_selector=0x7f02001a;
        public static final int color2=0x7f02001b;
        public static final int color2_selector=0x7f02001c;
        public static final int color3_selector=0x7f02001d;
        public static final int color4_selector=0x7f02001e;
        public static final int color5_selector=0x7f02001f;
        public static final int color6_selector=0x7f020020;
        public static final int color7_selector=0x7f020021;
        public static final int color8_selector=0x7f020022;
        public static final int color9_selector=0x7f020023;
        public static final int color_menu=0x7f020024;
        public static final int color_menu_selector=0x7f020025;
        public static final int dash2=0x7f020026;
        public static final int dash_selector=0x7f020027;
        public static final int diamond=0x7f020028;
        public static final int diamond_selector=0x7f020029;
        public static final int dimen=0x7f02002a;
        public static final int flower=0x7f02002b;
        public static final int flower_selector=0x7f02002c;
        public static final int flower_seletor=0x7f02002d;
        public static final int icon=0x7f02002e;
        public static final int more_kids_game_banner=0x7f02002f;
        public static final int multi=0x7f020030;
        public static final int multi2=0x7f020031;
        public static final int multi_selector=0x7f020032;
        public static final int neon=0x7f020033;
        public static final int neon2=0x7f020034;
        public static final int neon_selector=0x7f020035;
        public static final int normal=0x7f020036;
        public static final int normal2=0x7f020037;
        public static final int normal_selector=0x7f020038;
        public static final int oval1=0x7f020039;
        public static final int oval10=0x7f02003a;
        public static final int oval2=0x7f02003b;
        public static final int oval3=0x7f02003c;
        public static final int oval4=0x7f02003d;
        public static final int oval5=0x7f02003e;
        public static final int oval6=0x7f02003f;
        public static final int oval7=0x7f020040;
        public static final int oval8=0x7f020041;
        public static final int oval9=0x7f020042;
        public static final int random=0x7f020043;
        public static final int random2=0x7f020044;
        public static final int random_selector=0x7f020045;
        public static final int rect=0x7f020046;
        public static final int rect_selector=0x7f020047;
        public static final int rounddiamond=0x7f020048;
        public static final int roundrect=0x7f020049;
        public static final int roundrect_selector=0x7f02004a;
        public static final int roundtriangle=0x7f02004b;
        public static final int save=0x7f02004c;
        public static final int save2=0x7f02004d;
        public static final int save_selector=0x7f02004e;
        public static final int size=0x7f02004f;
        public static final int size_selector=0x7f020050;
        public static final int square=0x7f020051;
        public static final int strings=0x7f020052;
        public static final int triangle=0x7f020053;
        public static final int triangle_selector=0x7f020054;
        public static final int undo=0x7f020055;
        public static final int undo_selector=0x7f020056;
        public static final int v=0x7f020057;
    }
    public static final class id {
        public static final int ads=0x7f080010;
        public static final int adzone=0x7f08000f;
        public static final int airbrush_button=0x7f080019;
        public static final int ambilwarna_includePemilih=0x7f080000;
        public static final int ambilwarna_keker=0x7f080006;
        public static final int ambilwarna_panah=0x7f080005;
        public static final int ambilwarna_viewHue=0x7f080004;
        public static final int ambilwarna_viewKotak=0x7f080003;
        public static final int ambilwarna_warnaBaru=0x7f080002;
        public static final int ambilwarna_warnaLama=0x7f080001;
        public static final int background_button=0x7f08001d;
        public static final int circle_button=0x7f080008;
        public static final int clear_button=0x7f080018;
        public static final int color10_button=0x7f080028;
        public static final int color1_button=0x7f08001f;
        public static final int color2_button=0x7f080020;
        public static final int color3_button=0x7f080021;
        public static final int color4_button=0x7f080022;
        public static final int color5_button=0x7f080023;
        public static final int color6_button=0x7f080024;
        public static final int color7_button=0x7f080025;
        public static final int color8_button=0x7f080026;
        public static final int color9_button=0x7f080027;
        public static final int color_menu_button=0x7f08001b;
        public static final int dash_button=0x7f080017;
        public static final int diamond_button=0x7f08000c;
        public static final int drawZone=0x7f080029;
        public static final int flower_button=0x7f08000d;
        public static final int layout_root=0x7f08002a;
        public static final int left_button=0x7f080007;
        public static final int multi_button=0x7f080013;
        public static final int neon_button=0x7f080012;
        public static final int normal_button=0x7f08001a;
        public static final int random_button=0x7f080014;
        public static final int rect_button=0x7f080009;
        public static final int right1_button=0x7f080015;
        public static final int roundrect_button=0x7f08000a;
        public static final int save_button=0x7f08001e;
        public static final int sbSize=0x7f08002b;
        public static final int scroll1=0x7f080011;
        public static final int scroll2=0x7f080016;
        public static final int size_button=0x7f08001c;
        public static final int triangle_button=0x7f08000b;
        public static final int undo_button=0x7f08000e;
    }
    public static final class layout {
        public static final int ambilwarna_dialog=0x7f030000;
        public static final int ambilwarna_pemilih=0x7f030001;
        public static final int left_button=0x7f030002;
        public static final int main=0x7f030003;
        public static final int seekbar=0x7f030004;
    }
    public static final class string {
        public static final int AdmobInterstitialAds_id=0x7f040015;
        public static final int Brush_Picker=0x7f040010;
        public static final int Saved_to=0x7f040008;
        public static final int aboute=0x7f04000a;
        public static final int aboute_us=0x7f040009;
        public static final int admob_ID=0x7f040013;
        public static final int amazonad_id=0x7f040014;
        public static final int ambilwarna_cancel=0x7f040004;
        public static final int ambilwarna_ok=0x7f040005;
        public static final int app_name=0x7f040003;
        public static final int choose_Size=0x7f04000f;
        public static final int colorPick=0x7f040011;
        public static final int com_obtaro_drawapp=0x7f040001;
        public static final int filemanagerstring_Rigth=0x7f04000e;
        public static final int filemanagerstring_is_null=0x7f04000c;
        public static final int ga_trackingId=0x7f040000;
        public static final int google_nalytic_ID=0x7f040012;
        public static final int hello=0x7f040002;
        public static final int save_Picture_Error=0x7f040007;
        public static final int select_Picture=0x7f040006;
        public static final int selectedImagePath_Rigth=0x7f04000d;
        public static final int selectedImagePath_is_null=0x7f04000b;
    }
    public static final class style {
        public static final int Theme_AdLoopTheme=0x7f070000;
    }
}
