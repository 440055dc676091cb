package com.lorbevel.esell.mobile.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar;

/**
 * Numeric limit for a text field. The type picks the warning text shown when the maximum is
 * passed.
 */
public final class RangeInputFilter implements InputFilter {

    private float maxValue;
    private float minValue;
    private final String type;
    private final View view;

    public RangeInputFilter(float minValue, float maxValue, View view, String type) {
        super();

        this.minValue = minValue;
        this.maxValue = maxValue;
        this.view = view;
        this.type = type;
    }

    // Rejects input outside the range and shows a limit message for positive values.
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The candidate is the old text with the selection replaced by the new text at the
            // cursor.
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            float input = Float.parseFloat(result);
            // A positive value under the minimum is kept too, since more digits may bring it into range.
            if (isInRange(minValue, maxValue, input) || (input >= 0 && input < Math.min(minValue, maxValue))) {
                // Returning null keeps the edit, and the empty string returned at the end drops
                // it.
                return null;
            }

            // Out-of-range negatives are dropped without a message.
            if (input > 0) {
                String message = buildLimitMessage();
                if (message != null) {
                    CustomSnackbar.maker.make(view, message).setDuration(400).show();
                }
            }

        } catch (NumberFormatException e) {
            // A lone decimal point is let through so a value like ".5" can be typed. Other
            // unparsable text is dropped.
            if (source.equals(".")) {
                return null;
            }
        }

        return "";
    }

    private String buildLimitMessage() {
        if (type != null) {
            switch (type) {
                case "quantity":
                    // With maxValue 10 this reads "You have only 10.0 quantity available".
                    return "You have only " + maxValue + " quantity available";

                case "balance":
                    return "You have only " + maxValue + " balance available";

                default:
                    return null;
            }

        } else {
            return null;
        }
    }

    // The bounds may be given in either order.
    private boolean isInRange(float min, float max, float value) {
        // Both bounds are inclusive: with 0 and 100, the value 100 passes and 100.5 fails.
        return max > min ? value >= min && value <= max : value >= max && value <= min;
    }
}
