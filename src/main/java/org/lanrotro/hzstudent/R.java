package org.lanrotro.hzstudent;

public final class R {
    public static final class anim {
        public static final int close=0x7f040000;
        public static final int fade=0x7f040001;
        public static final int hold=0x7f040002;
        public static final int hyperspace_in=0x7f040003;
        public static final int hyperspace_out=0x7f040004;
        public static final int push_left_in=0x7f040005;
        public static final int push_left_out=0x7f040006;
        public static final int push_up_in=0x7f040007;
        public static final int push_up_out=0x7f040008;
        public static final int scale_rotate=0x7f040009;
        public static final int scale_translate=0x7f04000a;
        public static final int scale_translate_rotate=0x7f04000b;
        public static final int show=0x7f04000c;
        public static final int slide_down_out=0x7f04000d;
        public static final int slide_left=0x7f04000e;
        public static final int slide_right=0x7f04000f;
        public static final int slide_up_in=0x7f040010;
        public static final int wave_scale=0x7f040011;
        public static final int zoom_enter=0x7f040012;
        public static final int zoom_exit=0x7f040013;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int transparent_background=0x7f050000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int beijing=0x7f020000;
        public static final int biaotibg=0x7f020001;
        public static final int border_bg=0x7f020002;
        public static final int bottom_bg=0x7f020003;
        public static final int btn_innew=0x7f020004;
        public static final int corners_bg=0x7f020005;
        public static final int feature_arrow_up=0x7f020006;
        public static final int feature_bg=0x7f020007;
        public static final int feature_car=0x7f020008;
        public static final int feature_dot=0x7f020009;
        public static final int feature_gift=0x7f02000a;
        public static final int feature_jobs_txt=0x7f02000b;
        public static final int feature_lv=0x7f02000c;
        public static final int feature_money=0x7f02000d;
        public static final int feature_scroll_txt=0x7f02000e;
        public static final int feature_title=0x7f02000f;
        public static final int feature_unchecked=0x7f020010;
        public static final int finish=0x7f020011;
        public static final int gengxin=0x7f020012;
        public static final int hello=0x7f020013;
        public static final int home_btn_bg=0x7f020014;
        public static final int hongdian=0x7f020015;
        public static final int ic_launcher=0x7f020016;
        public static final int ic_richpush_actionbar_back=0x7f020017;
        public static final int ic_richpush_actionbar_divider=0x7f020018;
        public static final int icon_banji=0x7f020019;
        public static final int icon_home_nor=0x7f02001a;
        public static final int icon_home_sel=0x7f02001b;
        public static final int icon_users=0x7f02001c;
        public static final int icon_xiaoxi=0x7f02001d;
        public static final int ioslogo=0x7f02001e;
        public static final int jpush_notification_icon=0x7f02001f;
        public static final int load_round=0x7f020020;
        public static final int loading_1=0x7f020021;
        public static final int loading_2=0x7f020022;
        public static final int loading_3=0x7f020023;
        public static final int loading_4=0x7f020024;
        public static final int loading_5=0x7f020025;
        public static final int loading_6=0x7f020026;
        public static final int loading_7=0x7f020027;
        public static final int loading_8=0x7f020028;
        public static final int login_bg=0x7f020029;
        public static final int login_button_bg=0x7f02002a;
        public static final int maintab_toolbar_bg=0x7f02002b;
        public static final int male=0x7f02002c;
        public static final int returnbut=0x7f02002d;
        public static final int richpush_btn_selector=0x7f02002e;
        public static final int selector_tab_background=0x7f02002f;
        public static final int shuaxin=0x7f020030;
        public static final int stripes=0x7f020031;
        public static final int tab_home_btn=0x7f020032;
        public static final int tiledstripes=0x7f020033;
        public static final int titlle_bg=0x7f020034;
        public static final int top_bg=0x7f020035;
        public static final int uesrs_bg_02=0x7f020036;
        public static final int welcome=0x7f020037;
        public static final int woman=0x7f020038;
        public static final int zhuxiao=0x7f020039;
    }
    public static final class id {
        public static final int LinearLayout=0x7f0a002f;
        public static final int action_settings=0x7f0a003f;
        public static final int actionbarLayoutId=0x7f0a0010;
        public static final int bu_setTime=0x7f0a002d;
        public static final int cb_friday=0x7f0a0028;
        public static final int cb_monday=0x7f0a0024;
        public static final int cb_saturday=0x7f0a0029;
        public static final int cb_sunday=0x7f0a002a;
        public static final int cb_thursday=0x7f0a0027;
        public static final int cb_tuesday=0x7f0a0025;
        public static final int cb_wednesday=0x7f0a0026;
        public static final int classText=0x7f0a0031;
        public static final int end_time=0x7f0a002c;
        public static final int gengxin=0x7f0a003e;
        public static final int icon=0x7f0a000a;
        public static final int imageView1=0x7f0a0000;
        public static final int imageview=0x7f0a003a;
        public static final int imgRichpushBtnBack=0x7f0a0011;
        public static final int imgView=0x7f0a0012;
        public static final int info=0x7f0a0020;
        public static final int init=0x7f0a0019;
        public static final int layout_root=0x7f0a0023;
        public static final int lianxiwomen=0x7f0a0038;
        public static final int linearLayout1=0x7f0a001f;
        public static final int ll_anim=0x7f0a0008;
        public static final int login=0x7f0a0003;
        public static final int m_icon=0x7f0a000d;
        public static final int m_text=0x7f0a000f;
        public static final int m_title=0x7f0a000e;
        public static final int msg_rec=0x7f0a001c;
        public static final int password=0x7f0a0002;
        public static final int progressBar1=0x7f0a0021;
        public static final int realtabcontent=0x7f0a0005;
        public static final int resumePush=0x7f0a001b;
        public static final int returnbut=0x7f0a003c;
        public static final int setting=0x7f0a001d;
        public static final int sex_image=0x7f0a0033;
        public static final int start_time=0x7f0a002b;
        public static final int stopPush=0x7f0a001a;
        public static final int stu_name=0x7f0a0034;
        public static final int stu_sex=0x7f0a0035;
        public static final int stu_username=0x7f0a0036;
        public static final int stu_year=0x7f0a0037;
        public static final int sv_main=0x7f0a0007;
        public static final int tab1_list=0x7f0a0030;
        public static final int tab2_list=0x7f0a001e;
        public static final int tab3_list=0x7f0a0032;
        public static final int tabhost=0x7f0a0006;
        public static final int text=0x7f0a000c;
        public static final int textView1=0x7f0a0004;
        public static final int textView2=0x7f0a0014;
        public static final int textview=0x7f0a003b;
        public static final int title=0x7f0a000b;
        public static final int title_text=0x7f0a003d;
        public static final int tvInNew=0x7f0a0009;
        public static final int tvRichpushTitle=0x7f0a0013;
        public static final int tv_appkey=0x7f0a0015;
        public static final int tv_imei=0x7f0a0017;
        public static final int tv_package=0x7f0a0016;
        public static final int tv_version=0x7f0a0018;
        public static final int update_progress=0x7f0a002e;
        public static final int username=0x7f0a0001;
        public static final int webView1=0x7f0a0022;
        public static final int zhuxiao=0x7f0a0039;
    }
    public static final class layout {
        public static final int activity_login=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_scrollview=0x7f030002;
        public static final int customer_notitfication_layout=0x7f030003;
        public static final int customer_notitfication_layout_one=0x7f030004;
        public static final int jpush_richpush_actionbar_layout=0x7f030005;
        public static final int ketang_list=0x7f030006;
        public static final int load=0x7f030007;
        public static final int main=0x7f030008;
        public static final int message_activity=0x7f030009;
        public static final int my_list=0x7f03000a;
        public static final int news_activity=0x7f03000b;
        public static final int set_push_time=0x7f03000c;
        public static final int softupdate_progress=0x7f03000d;
        public static final int tab_1=0x7f03000e;
        public static final int tab_2=0x7f03000f;
        public static final int tab_3=0x7f030010;
        public static final int tab_4=0x7f030011;
        public static final int tab_item_view=0x7f030012;
        public static final int title=0x7f030013;
        public static final int welcomeactivity=0x7f030014;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int db_ClassNotices=0x7f070008;
        public static final int db_MyData=0x7f07000a;
        public static final int db_classInfo=0x7f070009;
        public static final int db_public_class_notices=0x7f07000b;
        public static final int db_user=0x7f070007;
        public static final int soft_update_cancel=0x7f070015;
        public static final int soft_update_info=0x7f070011;
        public static final int soft_update_later=0x7f070013;
        public static final int soft_update_no=0x7f07000f;
        public static final int soft_update_title=0x7f070010;
        public static final int soft_update_updatebtn=0x7f070012;
        public static final int soft_updating=0x7f070014;
        public static final int tab_text1=0x7f07000c;
        public static final int tab_text2=0x7f07000d;
        public static final int tab_text3=0x7f07000e;
        public static final int web_url_checkversion=0x7f070006;
        public static final int web_url_get_class_notices=0x7f070003;
        public static final int web_url_get_classinfo=0x7f070001;
        public static final int web_url_get_public_class_notices=0x7f070005;
        public static final int web_url_login=0x7f070002;
        public static final int web_url_view_class_notices=0x7f070004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080001;
        public static final int AppTheme=0x7f080002;
        public static final int Transparent=0x7f080000;
    }
}
