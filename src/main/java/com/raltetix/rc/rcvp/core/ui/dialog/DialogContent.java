package com.raltetix.rc.rcvp.core.ui.dialog;

/**
 * 다이얼로그 본문에 표시할 내용을 제공합니다.
 */
public interface DialogContent {

    /**
     * The whole body text for a custom dialog; CustomDialogBuilder holds one such provider, which
     * is null until set.
     */
    CharSequence getText();
}
