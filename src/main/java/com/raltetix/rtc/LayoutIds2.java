package com.raltetix.rtc;

/**
 * Holds IDs with type byte 0x0b under the same package byte 0x7f. The base 0x7f0b0000 is
 * 2131427328, so entry 0x1c, which is 28, gives 2131427356. Names spell their values in hex, and
 * the fields are non-final and read at run time.
 */
public final class LayoutIds2
{
    private LayoutIds2 ()
    {
        // This class is not publicly instantiable.
    }

    public static int id7f0b001c = 2131427356;

    public static int id7f0b001d = 2131427357;

    public static int id7f0b001e = 2131427358;

    public static int id7f0b001f = 2131427359;

    public static int id7f0b0020 = 2131427360;

    public static int id7f0b0021 = 2131427361;

    public static int id7f0b0022 = 2131427362;

    public static int id7f0b0023 = 2131427363;

    public static int id7f0b0024 = 2131427364;

    public static int id7f0b0026 = 2131427366;

    public static int id7f0b0027 = 2131427367;

    public static int id7f0b0028 = 2131427368;

    public static int id7f0b0029 = 2131427369;

    public static int id7f0b002a = 2131427370;

    public static int id7f0b002b = 2131427371;

    public static int id7f0b002c = 2131427372;

    public static int id7f0b002d = 2131427373;

    public static int id7f0b002e = 2131427374;

    public static int id7f0b002f = 2131427375;

    public static int id7f0b0030 = 2131427376;

    public static int id7f0b0031 = 2131427377;

    public static int id7f0b0032 = 2131427378;

    public static int id7f0b0033 = 2131427379;

    public static int id7f0b0034 = 2131427380;

    public static int id7f0b0035 = 2131427381;

    public static int id7f0b0036 = 2131427382;

    public static int id7f0b0037 = 2131427383;

    public static int id7f0b0038 = 2131427384;

    public static int id7f0b0039 = 2131427385;

    public static int id7f0b003a = 2131427386;

    public static int id7f0b003b = 2131427387;

    public static int id7f0b003c = 2131427388;

    public static int id7f0b003d = 2131427389;

    public static int id7f0b003e = 2131427390;

    public static int id7f0b003f = 2131427391;

    public static int id7f0b0040 = 2131427392;

    public static int id7f0b0041 = 2131427393;

    public static int id7f0b0042 = 2131427394;

    public static int id7f0b0043 = 2131427395;

    public static int id7f0b0044 = 2131427396;

    public static int id7f0b0045 = 2131427397;

    public static int id7f0b0046 = 2131427398;

    /**
     * Entries jump from 0x46 to 0x50 here; 0x50 is 80, giving 2131427408.
     */
    public static int id7f0b0050 = 2131427408;

    public static int id7f0b0051 = 2131427409;

    public static int id7f0b0053 = 2131427411;

    public static int id7f0b0054 = 2131427412;

    public static int id7f0b0055 = 2131427413;

    public static int id7f0b0056 = 2131427414;

    public static int id7f0b0057 = 2131427415;

    public static int id7f0b0058 = 2131427416;

    public static int id7f0b0059 = 2131427417;

    public static int activityBase = R.layout.activity_base;

    public static int fragmentAbout = R.layout.fragment_about;

    public static int fragment_about = R.layout.fragment_about;

    public static int fragmentAccessCode = R.layout.fragment_access_code;

    public static int fragment_access_code = R.layout.fragment_access_code;

    public static int fragmentClose = R.layout.fragment_close;

    public static int fragment_close = R.layout.fragment_close;

    public static int fragmentLicense = R.layout.fragment_license;

    public static int fragment_license = R.layout.fragment_license;

    public static int fragmentLocationServiceTerms = R.layout.fragment_location_service_terms;

    public static int fragment_location_service_terms = R.layout.fragment_location_service_terms;

    public static int fragmentRequestPermission = R.layout.fragment_request_permission;

    public static int fragment_request_permission = R.layout.fragment_request_permission;

    public static int fragmentReverseConn = R.layout.fragment_reverse_conn;

    public static int fragment_reverse_conn = R.layout.fragment_reverse_conn;

    public static int fragmentSetting = R.layout.fragment_setting;

    public static int fragment_setting = R.layout.fragment_setting;

    public static int layout_keypad = R.layout.layout_keypad;

    public static int layout_register_device = R.layout.layout_register_device;

    public static int layout_reverse_conn = R.layout.layout_reverse_conn;

    public static int layout_reverse_conn_retry = R.layout.layout_reverse_conn_retry;

    public static int layout_setting_auto_update = R.layout.layout_setting_auto_update;

    public static int layout_setting_proxy = R.layout.layout_setting_proxy;

    public static int layout_setting_reverse_conn = R.layout.layout_setting_reverse_conn;

    public static int layout_setting_server = R.layout.layout_setting_server;

    public static int menu_item = R.layout.menu_item;

    public static int option_dialog = R.layout.option_dialog;

    public static int option_item = R.layout.option_item;

    public static int messageDialog = R.layout.message_dialog;
    public static int activity_window_intro = R.layout.activity_window_intro;
    public static int activity_window_request = R.layout.activity_window_request;
    public static int standByLayout = R.layout.stand_by_layout;
    public static int activityBooking = R.layout.activity_booking;
    public static int activityCheckout = R.layout.activity_checkout;
    public static int multiPhotoSelectLayout = R.layout.multi_photo_select_layout;
    public static int item_photo = R.layout.item_photo;
    public static int videoSelectLayout = R.layout.video_select_layout;
    public static int videoSelectItem = R.layout.video_select_item;
    public static int imageSliderLayout = R.layout.image_slider_layout;
}
