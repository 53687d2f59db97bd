/*
 * Holds four final string resource ids for a title, message, positive and negative label. They
 * come from a StringResBuilder or are given directly.
 */
package com.raltetix.rc.rcvp.core.util;

import androidx.annotation.StringRes;

public class StringResSet {

    @StringRes
    public final int titleRes;

    @StringRes
    public final int messageRes;

    @StringRes
    public final int positiveRes;

    @StringRes
    public final int negativeRes;

    /**
     * Package-private; StringResBuilder.build uses it to copy the builder's ids into these final
     * fields.
     */
    StringResSet(StringResBuilder builder) {
        this.titleRes = builder.titleRes;
        this.messageRes = builder.messageRes;
        this.positiveRes = builder.positiveRes;
        this.negativeRes = builder.negativeRes;
    }

    public StringResSet(@StringRes int titleRes, @StringRes int messageRes, @StringRes int positiveRes, @StringRes int negativeRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.positiveRes = positiveRes;
        this.negativeRes = negativeRes;
    }

}
