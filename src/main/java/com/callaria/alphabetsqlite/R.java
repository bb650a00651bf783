package com.callaria.alphabetsqlite;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int mainmenu_image_weight=0x7f040002;
        public static final int mainmenu_text_weight=0x7f040003;
        public static final int padding_val=0x7f040004;
        public static final int padding_val1=0x7f040005;
        public static final int padding_main_menu=0x7f040006;
        public static final int footer_dimen=0x7f040007;
    }
    public static final class drawable {
        public static final int backbutton=0x7f020000;
        public static final int background=0x7f020001;
        public static final int btn_blue=0x7f020002;
        public static final int btn_gradient_blue=0x7f020003;
        public static final int btn_gradient_grey=0x7f020004;
        public static final int btn_selector=0x7f020005;
        public static final int btn_selector_blue=0x7f020006;
        public static final int btn_selector_update=0x7f020007;
        public static final int btn_selector_volume=0x7f020008;
        public static final int button_round=0x7f020009;
        public static final int footer=0x7f02000a;
        public static final int genikidmobile7=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int icon=0x7f02000d;
        public static final int list_item_selector=0x7f02000e;
        public static final int my_list_selector_bg=0x7f02000f;
        public static final int setting_white=0x7f020010;
        public static final int settings_green=0x7f020011;
        public static final int settings_orange=0x7f020012;
        public static final int shape_round=0x7f020013;
        public static final int shape_round_blue=0x7f020014;
        public static final int statusbar=0x7f020015;
        public static final int update_blue=0x7f020016;
        public static final int update_orange=0x7f020017;
        public static final int volume_blue=0x7f020018;
        public static final int volume_mute=0x7f020019;
        public static final int volume_red=0x7f02001a;
    }
    public static final class id {
        public static final int action_settings=0x7f080019;
        public static final int button=0x7f080002;
        public static final int button1=0x7f080003;
        public static final int button2=0x7f080004;
        public static final int button3=0x7f080005;
        public static final int button4=0x7f080006;
        public static final int button5=0x7f080008;
        public static final int button6=0x7f080009;
        public static final int button7=0x7f08000a;
        public static final int button8=0x7f08000b;
        public static final int gridView1=0x7f080007;
        public static final int footerTab=0x7f080001;
        public static final int btnLeft=0x7f08000c;
        public static final int txtHeaderTitle=0x7f08000d;
        public static final int btnRight=0x7f08000e;
        public static final int imageView1=0x7f08000f;
        public static final int textView1=0x7f080010;
        public static final int headertab=0x7f080000;
        public static final int txtSettings=0x7f080011;
        public static final int seperator=0x7f080012;
        public static final int txtVolume=0x7f080013;
        public static final int seekVolume=0x7f080014;
        public static final int seekMin=0x7f080015;
        public static final int seperator1=0x7f080016;
        public static final int btnRateUs=0x7f080017;
        public static final int btnShareUs=0x7f080018;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int footer=0x7f030001;
        public static final int frontpage_grid=0x7f030002;
        public static final int gridanimals=0x7f030003;
        public static final int header=0x7f030004;
        public static final int kidsplash=0x7f030005;
        public static final int new_grid=0x7f030006;
        public static final int volume_control=0x7f030007;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
        public static final int volume=0x7f050003;
        public static final int max=0x7f050005;
        public static final int min=0x7f050004;
        public static final int english=0x7f050006;
        public static final int tamil=0x7f050007;
        public static final int hindi=0x7f050008;
        public static final int telugu=0x7f050009;
        public static final int desc=0x7f05000a;
        public static final int rateUs=0x7f05000b;
        public static final int share=0x7f05000c;
        public static final int settings=0x7f05000d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int BlackTextBold=0x7f060002;
        public static final int WhiteSmallButton=0x7f060003;
        public static final int WhiteTextBold=0x7f060004;
        public static final int WhiteTextButtons=0x7f060005;
    }
}
