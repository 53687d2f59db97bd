/*
 * Holds int identifiers in public static fields, none of them final, so callers read whatever
 * value is current. The first block uses literal hexadecimal values. The second copies R.string
 * and R.color values when the class initializes, so despite its name the class also holds color
 * ids.
 */
package com.raltetix.rtc;

public final class StringIds {
    /**
     * Within each letter group the values ascend with the letter, and every LOWER value is smaller
     * than every UPPER value, so the two groups never overlap.
     */
    public static int STRING_ID_UPPER_A = 0x7F050058;

    public static int STRING_ID_UPPER_B = 0x7F050059;

    public static int STRING_ID_UPPER_C = 0x7F050066;

    public static int STRING_ID_UPPER_D = 0x7F050067;

    public static int STRING_ID_UPPER_E = 0x7F050068;

    public static int STRING_ID_UPPER_F = 0x7F050073;

    public static int STRING_ID_UPPER_G = 0x7F050074;

    public static int STRING_ID_UPPER_H = 0x7F050083;

    /**
     * LOWER_B through LOWER_W run in steps of 1 with no gaps, while LOWER_A, X, Y and Z sit apart
     * from that run.
     */
    public static int STRING_ID_LOWER_A = 0x7F05001D;

    public static int STRING_ID_LOWER_B = 0x7F05002A;

    public static int STRING_ID_LOWER_C = 0x7F05002B;

    public static int STRING_ID_LOWER_D = 0x7F05002C;

    public static int STRING_ID_LOWER_E = 0x7F05002D;

    public static int STRING_ID_LOWER_F = 0x7F05002E;

    public static int STRING_ID_LOWER_G = 0x7F05002F;

    public static int STRING_ID_LOWER_H = 0x7F050030;

    public static int STRING_ID_LOWER_I = 0x7F050031;

    public static int STRING_ID_LOWER_J = 0x7F050032;

    public static int STRING_ID_LOWER_K = 0x7F050033;

    public static int STRING_ID_LOWER_L = 0x7F050034;

    public static int STRING_ID_LOWER_M = 0x7F050035;

    public static int STRING_ID_LOWER_N = 0x7F050036;

    public static int STRING_ID_LOWER_O = 0x7F050037;

    public static int STRING_ID_LOWER_P = 0x7F050038;

    public static int STRING_ID_LOWER_Q = 0x7F050039;

    public static int STRING_ID_LOWER_R = 0x7F05003A;

    public static int STRING_ID_LOWER_S = 0x7F05003B;

    public static int STRING_ID_LOWER_T = 0x7F05003C;

    public static int STRING_ID_LOWER_U = 0x7F05003D;

    public static int STRING_ID_LOWER_V = 0x7F05003E;

    public static int STRING_ID_LOWER_W = 0x7F05003F;

    public static int STRING_ID_LOWER_X = 0x7F05004B;

    public static int STRING_ID_LOWER_Y = 0x7F050050;

    public static int STRING_ID_LOWER_Z = 0x7F050053;

    /**
     * Private, so no code outside the class can create an instance; every member here is static.
     */
    private StringIds() {
    }

    /**
     * This field and the next two copy R.color values, not string ones.
     */
    public static int menu_divider = R.color.menu_divider;

    public static int disabled_text_color = R.color.disabled_text_color;

    public static int disabled_background_color = R.color.disabled_background_color;
    /**
     * From here through window_list_title, each field copies the R.string field of the same name,
     * read once when StringIds initializes; reassigning one of these fields later leaves the
     * R.string field unchanged.
     */
    public static int booking_button = R.string.booking_button;
    public static int cancel_button = R.string.cancel_button;
    public static int check_input_message = R.string.check_input_message;
    public static int continue_button = R.string.continue_button;
    public static int dismiss_button = R.string.dismiss_button;
    public static int error_409_format = R.string.error_409_format;
    public static int error_806_format = R.string.error_806_format;
    public static int error_901_format = R.string.error_901_format;
    public static int error_999_format = R.string.error_999_format;
    public static int file_size_title = R.string.file_size_title;
    public static int file_too_large_format = R.string.file_too_large_format;
    public static int mobile_network_message = R.string.mobile_network_message;
    public static int mobile_network_title = R.string.mobile_network_title;
    public static int network_unavailable_message = R.string.network_unavailable_message;
    public static int notice_title = R.string.notice_title;
    public static int ok_button = R.string.ok_button;
    public static int request_title = R.string.request_title;
    public static int select_button = R.string.select_button;
    public static int support_closed_message = R.string.support_closed_message;
    public static int support_unavailable_message = R.string.support_unavailable_message;
    public static int view_title = R.string.view_title;
    public static int waiting_time_format = R.string.waiting_time_format;
    public static int window_list_title = R.string.window_list_title;
    /**
     * The last two fields return to R.color and use camelCase names, unlike the snake_case ones
     * above.
     */
    public static int photoPlaceholder = R.color.photoPlaceholder;
    public static int thumbnailBackground = R.color.thumbnailBackground;
}
