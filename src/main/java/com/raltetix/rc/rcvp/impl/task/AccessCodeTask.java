/*
 * Validates an access code and, when the device is online, starts a short request with it through
 * AppUtils. register checks connectivity first, then classifies the codes with determineCodeType.
 * Each early exit shows a message on the TaskHost and still calls callback.onComplete, so the
 * caller's chain continues. The chosen code type (0 for fallback, 1 for primary) goes with the
 * request into a DialogTaskCallback, which reads the primary code and host back through the static
 * accessors.
 */
package com.raltetix.rc.rcvp.impl.task;

import android.text.TextUtils;

import com.raltetix.rc.rcvp.core.util.NetworkUtils;
import com.raltetix.rc.rcvp.core.util.ResultListener;
import com.raltetix.rc.rcvp.core.util.SimpleCallback;
import com.raltetix.rs.util.AppUtils;
import com.raltetix.rtc.ResourceIdsPrimary;

import error.ErrorFormatter;

public class AccessCodeTask implements ResultListener {

    /**
     * A primary code counts as valid only at exactly this length; both shorter and longer strings
     * give type -1.
     */
    public static final int ACCESS_CODE_LENGTH = 6;

    private final String primaryCode;
    private final String fallbackCode;
    private final TaskHost host;

    public AccessCodeTask(String primaryCode, TaskHost host) {
        this.primaryCode = primaryCode;
        // With no fallback, isFallbackOnly is always false here, so only a six-character primary
        // code can pass.
        this.fallbackCode = null;
        this.host = host;
    }

    public AccessCodeTask(String primaryCode, String fallbackCode, TaskHost host) {
        this.primaryCode = primaryCode;
        this.fallbackCode = fallbackCode;
        this.host = host;
    }

    static String getPrimaryCode(AccessCodeTask task) {
        return task.primaryCode;
    }

    static TaskHost getHost(AccessCodeTask task) {
        return task.host;
    }

    // 0: only the fallback code is set, 1: a full-length primary code, -1: neither is usable.
    private short determineCodeType(String primary, String fallback) {
        // The fallback test runs first and ignores the fallback's length: primary "" with fallback
        // "AB" gives 0, while primary "123456" with any fallback gives 1.
        if (isFallbackOnly(primary, fallback)) {
            return 0;
        }
        if (isValidCode(primary)) {
            return 1;
        }
        return -1;
    }

    private boolean isFallbackOnly(String primary, String fallback) {
        return TextUtils.isEmpty(primary) && !TextUtils.isEmpty(fallback);
    }

    private boolean isValidCode(String code) {
        return code != null && code.length() == ACCESS_CODE_LENGTH;
    }

    @Override
    public void register(SimpleCallback callback) {
        // Offline case: the host shows the message for 63005 and no request is started.
        if (!NetworkUtils.isConnectedContext(host.getActivity())) {
            String errorMessage = ErrorFormatter.getErrorMessage(63005);
            host.showMessage(errorMessage);
            callback.onComplete();
            return;
        }
        short codeType = determineCodeType(primaryCode, fallbackCode);
        if (codeType < 0) {
            String message = host.getActivity().getString(ResourceIdsPrimary.invalidCodeMessage);
            host.showMessage(message);
            callback.onComplete();
            return;
        }
        // Type 0 sends fallbackCode and type 1 sends primaryCode; -1 has already returned above.
        String code = (codeType == 0) ? fallbackCode : primaryCode;
        AppUtils.startShortRequest(host.getActivity(), codeType, code, new DialogTaskCallback(this, callback, codeType));
    }

    @Override
    public boolean equals(Object obj) {
        boolean matches = false;
        // Only primaryCode is compared, so a task whose primary code is null equals no task at
        // all.
        if (obj != null && obj instanceof AccessCodeTask) {
            AccessCodeTask other = (AccessCodeTask) obj;
            if (primaryCode != null && primaryCode.equals(other.primaryCode)) {
                matches = true;
            }
        }
        return matches;
    }
}
