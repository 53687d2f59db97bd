/*
 * Immutable pair of icon and text resource ids for one direction, tagged with the toast that built
 * it.
 */
package com.raltetix.rc.rcvp.impl.ui.toast;

class DirectionInfo {
    final DirectionToast owner;
    final int iconRes;
    final int textRes;

    DirectionInfo(DirectionToast owner, int iconRes, int textRes) {
        this.owner = owner;
        this.iconRes = iconRes;
        this.textRes = textRes;
    }


}
