package com.raltetix.rtc;

/**
 * Uses the same 0xPPTTEEEE layout as the other holders, with type byte 0x08. The base 0x7f080000
 * is 2131230720. Field names again spell their own values in hex, so a mismatch between name and
 * value means one of them was edited alone.
 */
public final class DrawableIds
{
    /**
     * The class cannot be instantiated; callers use only the static fields.
     */
    private DrawableIds ()
    {
        // This class is not publicly instantiable.
    }

    /**
     * Worked example: entry 0x06 gives 2131230720 + 6 = 2131230726. Like the other holders, these
     * ints are not final. They are read at run time rather than inlined, cannot serve as switch
     * case labels, and any caller can reassign them.
     */
    public static int id7f080006 = 2131230726;

    /**
     * Entries here are sparse: this field jumps from 0x06 to 0x46, which is 70, giving 2131230790.
     * No value between the two belongs to any field in this class.
     */
    public static int id7f080046 = 2131230790;

    public static int id7f080049 = 2131230793;

    public static int id7f08004a = 2131230794;

    public static int id7f08004b = 2131230795;

    public static int id7f08004c = 2131230796;

    public static int id7f08004d = 2131230797;

    public static int id7f08004e = 2131230798;

    public static int id7f08004f = 2131230799;

    public static int id7f080050 = 2131230800;

    public static int id7f080051 = 2131230801;

    public static int id7f080052 = 2131230802;

    public static int id7f080053 = 2131230803;

    public static int id7f080054 = 2131230804;

    public static int id7f080055 = 2131230805;

    public static int id7f080057 = 2131230807;

    public static int id7f080058 = 2131230808;

    public static int id7f080059 = 2131230809;

    public static int id7f08005d = 2131230813;

    public static int id7f080064 = 2131230820;

    public static int id7f080066 = 2131230822;

    public static int id7f080067 = 2131230823;

    public static int id7f080068 = 2131230824;

    public static int id7f080071 = 2131230833;

    public static int id7f080072 = 2131230834;

    public static int id7f080073 = 2131230835;

    public static int id7f080074 = 2131230836;

    public static int id7f080075 = 2131230837;

    public static int id7f080076 = 2131230838;

    public static int id7f080077 = 2131230839;

    public static int id7f080078 = 2131230840;

    public static int id7f080079 = 2131230841;

    public static int id7f08007b = 2131230843;

    public static int id7f08007d = 2131230845;

    public static int id7f08007e = 2131230846;

    public static int id7f08007f = 2131230847;

    public static int id7f080080 = 2131230848;

    public static int id7f080081 = 2131230849;

    public static int id7f080087 = 2131230855;

    public static int id7f080088 = 2131230856;

    public static int id7f080089 = 2131230857;

    public static int id7f08008a = 2131230858;

    public static int id7f08008b = 2131230859;

    public static int id7f08008c = 2131230860;

    public static int id7f08008d = 2131230861;

    public static int id7f08008e = 2131230862;

    public static int id7f080091 = 2131230865;

    public static int id7f080092 = 2131230866;

    public static int id7f080093 = 2131230867;

    public static int id7f08009d = 2131230877;

    public static int id7f08009e = 2131230878;

    public static int id7f08009f = 2131230879;

    public static int id7f0800a0 = 2131230880;

    public static int id7f0800a1 = 2131230881;

    public static int id7f0800a2 = 2131230882;

    public static int id7f0800a3 = 2131230883;

    public static int id7f0800a4 = 2131230884;

    public static int id7f0800a5 = 2131230885;

    public static int id7f0800ac = 2131230892;

    public static int id7f0800ad = 2131230893;

    public static int id7f0800ae = 2131230894;

    public static int id7f0800af = 2131230895;

    public static int id7f0800b0 = 2131230896;

    public static int id7f0800b1 = 2131230897;

    public static int id7f0800b2 = 2131230898;

    public static int id7f0800b3 = 2131230899;

    public static int id7f0800b4 = 2131230900;

    public static int id7f0800b5 = 2131230901;

    public static int id7f0800b6 = 2131230902;

    public static int id7f0800b7 = 2131230903;

    public static int id7f0800b8 = 2131230904;

    public static int id7f0800b9 = 2131230905;

    public static int id7f0800ba = 2131230906;

    public static int id7f0800bc = 2131230908;

    public static int id7f0800c0 = 2131230912;

    public static int id7f0800c3 = 2131230915;

    public static int id7f0800c4 = 2131230916;

    public static int id7f0800c5 = 2131230917;

    public static int id7f0800c6 = 2131230918;

    public static int id7f0800c7 = 2131230919;

    public static int id7f0800c8 = 2131230920;

    public static int id7f0800c9 = 2131230921;

    public static int id7f0800ca = 2131230922;

    public static int id7f0800cb = 2131230923;

    public static int id7f0800cc = 2131230924;

    public static int id7f0800cd = 2131230925;

    public static int id7f0800ce = 2131230926;

    public static int id7f0800d1 = 2131230929;

    public static int id7f0800d2 = 2131230930;

    public static int id7f0800d3 = 2131230931;

    public static int id7f0800df = 2131230943;

    public static int id7f0800e0 = 2131230944;

    public static int id7f0800e1 = 2131230945;

    public static int id7f0800e2 = 2131230946;

    public static int id7f0800e3 = 2131230947;

    public static int id7f0800e4 = 2131230948;

    public static int id7f0800e5 = 2131230949;

    public static int id7f0800e6 = 2131230950;

    public static int id7f0800e7 = 2131230951;

    public static int id7f0800e8 = 2131230952;

    public static int id7f0800e9 = 2131230953;

    public static int id7f0800ea = 2131230954;

    public static int id7f0800eb = 2131230955;

    public static int id7f0800ef = 2131230959;

    public static int id7f0800f0 = 2131230960;

    public static int id7f0800f1 = 2131230961;

    public static int id7f0800f2 = 2131230962;

    public static int id7f0800f3 = 2131230963;

    public static int id7f0800f4 = 2131230964;

    public static int id7f0800f6 = 2131230966;

    public static int id7f0800fd = 2131230973;

    public static int id7f0800fe = 2131230974;

    public static int id7f080109 = 2131230985;

    public static int id7f08010a = 2131230986;

    public static int id7f08010b = 2131230987;

    public static int id7f08010c = 2131230988;

    public static int id7f08010e = 2131230990;

    public static int id7f08010f = 2131230991;

    public static int id7f080110 = 2131230992;

    public static int id7f080111 = 2131230993;

    public static int id7f08011e = 2131231006;

    public static int id7f08011f = 2131231007;

    public static int id7f080120 = 2131231008;

    public static int id7f080121 = 2131231009;

    /**
     * The next gap spans 0x122 to 0x131. Entry 0x132 is 306, so the value is 2131230720 + 306 =
     * 2131231026.
     */
    public static int id7f080132 = 2131231026;

    public static int id7f08013b = 2131231035;

    public static int id7f08013c = 2131231036;

    public static int id7f08013e = 2131231038;

    public static int id7f08013f = 2131231039;

    public static int id7f080140 = 2131231040;

    public static int id7f080141 = 2131231041;

    public static int id7f080142 = 2131231042;

    public static int id7f080143 = 2131231043;

    public static int id7f080144 = 2131231044;

    public static int id7f080145 = 2131231045;

    public static int id7f080146 = 2131231046;

    public static int id7f080147 = 2131231047;

    public static int id7f080148 = 2131231048;

    public static int id7f080149 = 2131231049;

    public static int id7f08014a = 2131231050;

    public static int id7f08014b = 2131231051;

    public static int id7f08014c = 2131231052;

    public static int id7f08014f = 2131231055;

    public static int id7f080150 = 2131231056;

    public static int id7f080151 = 2131231057;

    public static int id7f080152 = 2131231058;

    public static int id7f080153 = 2131231059;

    public static int id7f080154 = 2131231060;

    public static int id7f080155 = 2131231061;

    public static int id7f080156 = 2131231062;

    public static int id7f080157 = 2131231063;

    public static int id7f080158 = 2131231064;

    public static int id7f080159 = 2131231065;

    public static int id7f08015f = 2131231071;

    public static int id7f080160 = 2131231072;

    /**
     * This is the last entry: 0x161 is 353, and 2131230720 + 353 = 2131231073. If resources are
     * regenerated and the indices shift, this whole table has to be refreshed together.
     */
    public static int id7f080161 = 2131231073;

    public static int additionalMessage = R.id.additionalMessage;

    public static int bottomView = R.id.bottomView;

    public static int btnDemo = R.id.btnDemo;

    public static int btn_cancel = R.id.btn_cancel;

    public static int buttonDivider = R.id.buttonDivider;

    public static int cancelButton = R.id.cancelButton;

    public static int cancel_layout = R.id.cancel_layout;

    public static int cancel_text = R.id.cancel_text;

    public static int confirmButton = R.id.confirmButton;

    public static int confirm_layout = R.id.confirm_layout;

    public static int confirm_text = R.id.confirm_text;

    public static int contentView = R.id.contentView;

    public static int dialogDescription = R.id.dialogDescription;

    public static int dialogTitle = R.id.dialogTitle;

    public static int dialogTitleLayout = R.id.dialogTitleLayout;

    public static int fragmentContainer = R.id.fragmentContainer;

    public static int item_container = R.id.item_container;

    public static int item_divider = R.id.item_divider;

    public static int item_radio = R.id.item_radio;

    public static int item_scroll = R.id.item_scroll;

    public static int item_text = R.id.item_text;

    public static int menu_about = R.id.menu_about;

    public static int menu_auto_conn = R.id.menu_auto_conn;

    public static int menu_container = R.id.menu_container;

    public static int menu_item_icon = R.id.menu_item_icon;

    public static int menu_item_title = R.id.menu_item_title;

    public static int menu_overlay = R.id.menu_overlay;

    public static int menu_setting = R.id.menu_setting;

    public static int menu_window_intro = R.id.menu_window_intro;

    public static int progress_image = R.id.progress_image;

    public static int progress_layout = R.id.progress_layout;

    public static int reconnect_image = R.id.reconnect_image;

    public static int reconnect_layout = R.id.reconnect_layout;

    public static int syncCheck = R.id.syncCheck;

    public static int syncCheckRow = R.id.syncCheckRow;

    public static int syncIcon = R.id.syncIcon;

    public static int title_text = R.id.title_text;

    public static int toolbar_back = R.id.toolbar_back;

    public static int toolbar_back_container = R.id.toolbar_back_container;

    public static int toolbar_close = R.id.toolbar_close;

    public static int toolbar_icon = R.id.toolbar_icon;

    public static int toolbar_menu = R.id.toolbar_menu;

    public static int toolbar_title = R.id.toolbar_title;

    public static int warningCheck = R.id.warningCheck;

    public static int warningCheckRow = R.id.warningCheckRow;

    public static int warningIcon = R.id.warningIcon;
    public static int button_layout = R.id.button_layout;
    public static int cancel_button = R.id.cancel_button;
    public static int checkoutButton = R.id.checkoutButton;
    public static int checkoutItemCount = R.id.checkoutItemCount;
    public static int checkoutScrollView = R.id.checkoutScrollView;
    public static int checkoutWindowContent = R.id.checkoutWindowContent;
    public static int checkoutWindowDate = R.id.checkoutWindowDate;
    public static int checkoutWindowInfo = R.id.checkoutWindowInfo;
    public static int confirm_button = R.id.confirm_button;
    public static int helperImage = R.id.helperImage;
    public static int imagePager = R.id.imagePager;
    public static int leftButton = R.id.leftButton;
    public static int maxCountText = R.id.maxCountText;
    public static int nextPhoto = R.id.nextPhoto;
    public static int optional_input = R.id.optional_input;
    public static int photoContainer1 = R.id.photoContainer1;
    public static int photoContainer2 = R.id.photoContainer2;
    public static int photoContainer3 = R.id.photoContainer3;
    public static int photoGrid = R.id.photoGrid;
    public static int photo_check = R.id.photo_check;
    public static int photo_image = R.id.photo_image;
    public static int prevPhoto = R.id.prevPhoto;
    public static int removeIcon = R.id.removeIcon;
    public static int request_button = R.id.request_button;
    public static int required_input = R.id.required_input;
    public static int rightButton = R.id.rightButton;
    public static int scroll_view = R.id.scroll_view;
    public static int selectCheck = R.id.selectCheck;
    public static int selectedCountText = R.id.selectedCountText;
    public static int standByLeftButton = R.id.standByLeftButton;
    public static int standByRightButton = R.id.standByRightButton;
    public static int standByStatusText = R.id.standByStatusText;
    public static int thumbnailImage = R.id.thumbnailImage;
    public static int videoContainer = R.id.videoContainer;
    public static int videoCountText = R.id.videoCountText;
    public static int videoGrid = R.id.videoGrid;
    public static int videoIndicator = R.id.videoIndicator;
    public static int videoLeftButton = R.id.videoLeftButton;
    public static int videoRightButton = R.id.videoRightButton;
    public static int videoTotalText = R.id.videoTotalText;
    public static int windowDate = R.id.windowDate;
    public static int windowName = R.id.windowName;
    public static int window_name_text = R.id.window_name_text;
    public static int window_select_layout = R.id.window_select_layout;
}
