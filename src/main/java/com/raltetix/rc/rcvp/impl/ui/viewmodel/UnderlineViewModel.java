/*
 * Bindable holder for a fixed text, a helper that underlines any text, and a flag that can only
 * turn on.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import androidx.databinding.Bindable;

public class UnderlineViewModel extends BaseViewModel {

    private final String text;

    private boolean shown;

    public UnderlineViewModel(String text) {
        this.text = text;
    }

    
    public CharSequence underline(CharSequence text) {
        SpannableString spanned = new SpannableString(text);
        // The span covers the whole text, from 0 to its length, with flags 0.
        spanned.setSpan(new UnderlineSpan(), 0, spanned.length(), 0);

        return spanned;
    }

    public String getText() {
        return text;
    }

    @Bindable
    public boolean isShown() {
        return shown;
    }
    public void markShown() {
        // The notification fires only on the first call; later calls change nothing.
        if (shown == false) {
            shown = true;

            notifyPropertyChanged(11);
        }
    }
}
