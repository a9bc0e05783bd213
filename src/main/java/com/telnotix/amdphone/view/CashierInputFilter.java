package com.telnotix.amdphone.view;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filter for money amounts typed in a text field: digits and one decimal point, at most two
 * decimals, no leading zeros ("05"), and at most MAX_INTEGER_LENGTH digits before the point. An
 * edit that would break this is dropped; deleting text is always allowed.
 */
public class CashierInputFilter implements InputFilter {

    private static final int MAX_INTEGER_LENGTH = 8;
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9][0-9]{0," + (MAX_INTEGER_LENGTH - 1) + "})?(\\.[0-9]{0,2})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            // A deletion.
            return null;
        }
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (MONEY.matcher(result).matches()) {
            return null;
        }
        return "";
    }
}
