/*
 * Table from binding variable ids to their names, read by
 * DataBinderMapperImpl.convertBrIdToString; the ids run from 0 to 28 with no gaps, matching the
 * initial capacity of 29.
 */
package com.raltetix.rtc;

import android.util.SparseArray;

class DataBindingBrIds {
    static final SparseArray<String> BR_NAMES = new SparseArray<>(29);

    static {
        // Id 0 holds _all, and the rest follow in alphabetical order of name. The keys therefore
        // ascend, so each put lands at the end of the SparseArray and no existing entries need
        // shifting.
        BR_NAMES.put(0, "_all");
        BR_NAMES.put(1, "accessCodeEmpty");
        BR_NAMES.put(2, "accessCodeFull");
        BR_NAMES.put(3, "accessCodeText");
        BR_NAMES.put(4, "connectable");
        BR_NAMES.put(5, "deviceCode");
        BR_NAMES.put(6, "deviceRegisterError");
        BR_NAMES.put(7, "deviceRegistering");
        BR_NAMES.put(8, "dialog");
        BR_NAMES.put(9, "finished");
        BR_NAMES.put(10, "gatewayConnected");
        BR_NAMES.put(11, "licenseTextClick");
        BR_NAMES.put(12, "preview");
        BR_NAMES.put(13, "previewAction");
        BR_NAMES.put(14, "progressing");
        BR_NAMES.put(15, "proxyEnabled");
        BR_NAMES.put(16, "proxyServerPort");
        BR_NAMES.put(17, "reconnectable");
        BR_NAMES.put(18, "reconnected");
        BR_NAMES.put(19, "registerDeviceEnabled");
        BR_NAMES.put(20, "restarted");
        BR_NAMES.put(21, "retryMode");
        BR_NAMES.put(22, "reverseCode");
        BR_NAMES.put(23, "reverseCodeTimeout");
        BR_NAMES.put(24, "reverseConnEnabled");
        BR_NAMES.put(25, "saved");
        BR_NAMES.put(26, "terms");
        BR_NAMES.put(27, "toastMessage");
        BR_NAMES.put(28, "viewModel");
    }

    private DataBindingBrIds() {
    }
}
