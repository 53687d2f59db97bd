/*
 * Collects four string resource ids (title, message, positive and negative label) into an
 * immutable StringResSet. Setters return this, so calls can be chained.
 */
package com.raltetix.rc.rcvp.core.util;

import androidx.annotation.StringRes;

public class StringResBuilder {

    @StringRes
    public int titleRes;
    @StringRes
    public int messageRes;
    @StringRes
    public int positiveRes;
    @StringRes
    public int negativeRes;

    /**
     * The ids are copied, so later setter calls leave an already built set unchanged. Any id never
     * set stays 0.
     */
    public StringResSet build() {
        return new StringResSet(this);
    }

    public StringResBuilder setMessageRes(@StringRes int messageRes) {
        this.messageRes = messageRes;
        return this;
    }

    public StringResBuilder setNegativeRes(@StringRes int negativeRes) {
        this.negativeRes = negativeRes;
        return this;
    }

    public StringResBuilder setPositiveRes(@StringRes int positiveRes) {
        this.positiveRes = positiveRes;
        return this;
    }

    public StringResBuilder setTitleRes(@StringRes int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

}
