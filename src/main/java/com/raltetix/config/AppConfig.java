/*
 * Holds shared constants for buffer size, retry count, modes, quality, session timeout and run
 * states, plus a name table that is built once when the class loads. The table's first entry is
 * the lowercased app name resource, and its other eighteen entries come from the two string
 * decoders in turn.
 */
package com.raltetix.config;

import com.raltetix.rs.codec.AppNameResolver;
import com.raltetix.rs.text.ErrorMessages;
import com.raltetix.rs.util.StringDecoder;
import com.raltetix.rtc.R;

public final class AppConfig {
    /**
     * 20480 bytes is 20 × 1024.
     */
    public static final int BUFFER_SIZE = 20480;
    public static final int MAX_RETRIES = 11;
    /**
     * MODE_DEFAULT and MODE_PRIMARY share the value 1, so a comparison against either one accepts
     * both.
     */
    public static final int MODE_DEFAULT = 1;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    /**
     * Not final, so both the array reference and its entries can be replaced at run time.
     */
    public static String[] NAME_TABLE = new String[]{AppNameResolver.getString(R.string.common_app_name).toLowerCase(), ErrorMessages.decode(""), StringDecoder.decode(""), ErrorMessages.decode(""), StringDecoder.decode(""), ErrorMessages.decode(""), StringDecoder.decode(""), ErrorMessages.decode(""), StringDecoder.decode(""), ErrorMessages.decode(""), StringDecoder.decode(""), ErrorMessages.decode(""), StringDecoder.decode(""), ErrorMessages.decode(""), StringDecoder.decode(""), ErrorMessages.decode(""), StringDecoder.decode(""), ErrorMessages.decode(""), StringDecoder.decode("")};
    public static final int QUALITY_LEVEL = 7;
    public static final String EMPTY_TEXT = StringDecoder.decode("");
    /**
     * 1800000 ms is 30 minutes.
     */
    public static final long SESSION_TIMEOUT_MS = 1800000L;
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    /**
     * STATE_STOPPED and STATE_IDLE are both 0, so these two states cannot be told apart by value.
     */
    public static final int STATE_STOPPED = 0;
    public static final int STATE_UNKNOWN = -1;
}
