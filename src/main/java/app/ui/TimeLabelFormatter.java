package app.ui;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.raltetix.rtc.R;

import java.util.Locale;

/**
 * Display helpers of the reverse connection screen: the digit icons of the reverse access code and
 * the "mm:ss" text of the time left before the code expires.
 */
public class TimeLabelFormatter {

    private static final int[] DIGIT_ICONS = {
            R.drawable.digit_0, R.drawable.digit_1, R.drawable.digit_2, R.drawable.digit_3, R.drawable.digit_4,
            R.drawable.digit_5, R.drawable.digit_6, R.drawable.digit_7, R.drawable.digit_8, R.drawable.digit_9
    };

    private final Resources resources;

    public TimeLabelFormatter(Resources resources) {
        this.resources = resources;
    }

    /**
     * Icon of the single digit key ("0" to "9"), or fallback for anything else.
     */
    public int getDigitIcon(String key, int fallback) {
        if (key == null || key.length() != 1 || !Character.isDigit(key.charAt(0))) {
            return fallback;
        }
        return DIGIT_ICONS[key.charAt(0) - '0'];
    }

    /**
     * Icon of the digit at position index of code, or 0 (no image) when code has none there.
     */
    public int getDigitLabel(String code, int index) {
        if (code == null || index < 0 || index >= code.length()) {
            return 0;
        }
        return getDigitIcon(code.substring(index, index + 1), 0);
    }

    /**
     * "mm:ss" of the time left; a time already past shows as "00:00".
     */
    public Spannable buildDurationText(long remainingMs) {
        long seconds = Math.max(remainingMs, 0) / 1000;
        return new SpannableString(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
    }

    /**
     * Binding adapter: shows the drawable resId, or no image for 0.
     */
    @BindingAdapter("imageRes")
    public static void setImageRes(ImageView view, int resId) {
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }
}
