/*
 * Checks the contents of Android text fields on a form: non-blank text, dd.MM.yyyy dates that are
 * not earlier than a given date or another field, a two-digit rating, and a whole, non-negative
 * price. Each check reads the field's current text and returns false, rather than throwing, when
 * that text fails to parse. No state is kept between calls, so callers can use the static methods
 * directly or go through the shared instance. The date checks pass each parsed date through
 * DataUtils.toUtcDayMillis before comparing, and isDateAfter delegates to isDateOnOrAfter.
 */
package app.cards.data;

import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class InputValidator {
    /**
     * instance and INSTANCE point to the same object, and the private constructor means no other
     * instance is created here.
     */
    public static final InputValidator instance = new InputValidator();
    public static final InputValidator INSTANCE = instance;

    private InputValidator() {
    }

    /**
     * Returns true only when the text holds at least one character with a code above 32. A null
     * text returns false.
     */
    public static boolean hasNonBlankText(AutoCompleteTextView autoCompleteTextView) {
        Intrinsics.checkNotNullParameter(autoCompleteTextView, "textView");
        if (autoCompleteTextView.getText() != null) {
            CharSequence charSequence = autoCompleteTextView.getText().toString();
            // Trim leading and trailing characters <= ' ' before checking for emptiness
            int length = charSequence.length() - 1;
            // Example: for "  ab ", the start scan moves i to 2, the end scan lowers length from 4
            // to 3, and the kept slice is "ab".
            boolean startFound = false;
            int i = 0;
            while (i <= length) {
                // Only characters with code 32 or below count as blank, so a non-breaking space
                // (U+00A0) counts as real text.
                boolean isWhitespace = Intrinsics.compare(charSequence.charAt(!startFound ? i : length), 32) <= 0;
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        i++;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    length--;
                }
            }
            // All-blank text such as "   " pushes i past length (i = 3, length = 2), which leaves
            // the empty slice (3, 3). Empty text skips the loop and slices (0, 0).
            if (!Intrinsics.areEqual(charSequence.subSequence(i, length + 1).toString(), "")) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Runs the same trim-and-test as the AutoCompleteTextView version, but on an
     * AppCompatEditText.
     */
    public final boolean hasNonBlankText(AppCompatEditText appCompatEditText) {
        Intrinsics.checkNotNullParameter(appCompatEditText, "textView");
        if (appCompatEditText.getText() != null) {
            CharSequence text = String.valueOf(appCompatEditText.getText());
            // Trim leading and trailing characters <= ' ' before checking for emptiness
            int length = text.length() - 1;
            boolean startFound = false;
            int i = 0;
            while (i <= length) {
                boolean isWhitespace = Intrinsics.compare(text.charAt(!startFound ? i : length), 32) <= 0;
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        i++;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    length--;
                }
            }
            if (!Intrinsics.areEqual(text.subSequence(i, length + 1).toString(), "")) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns true when the second field's date, as DataUtils.toUtcDayMillis millis, equals or
     * follows the first field's date, so equal dates give true. If either field fails to parse as
     * dd.MM.yyyy, the result is false.
     */
    public final boolean isDateAfter(AppCompatEditText dateTextViewBefore, AppCompatEditText dateTextViewAfter) {
        Intrinsics.checkNotNullParameter(dateTextViewBefore, "dateTextViewBefore");
        Intrinsics.checkNotNullParameter(dateTextViewAfter, "dateTextViewAfter");
        boolean result = false;
        try {
            Date parsedDate = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                    .parse(String.valueOf(dateTextViewBefore.getText()));
            // A null here would throw NullPointerException, which the ParseException catch below
            // does not handle.
            Intrinsics.checkNotNull(parsedDate);
            // isDateOnOrAfter reads its field as the UTC day, so this date is taken the same way.
            parsedDate = DataUtils.INSTANCE.toDate(DataUtils.INSTANCE.toUtcDayMillis(parsedDate));
            if (isDateOnOrAfter(dateTextViewAfter, parsedDate)) {
                result = true;
            }
            return result;
        } catch (ParseException unused) {
        }
        // Reached only after a ParseException, while result is still false.
        return result;
    }

    /**
     * Parses the field as dd.MM.yyyy in the default locale and compares its
     * DataUtils.toUtcDayMillis value with date.getTime(). The caller's date must already be on
     * that same basis, as isDateAfter arranges.
     */
    public static boolean isDateOnOrAfter(AppCompatEditText appCompatEditText, Date date) {
        Intrinsics.checkNotNullParameter(appCompatEditText, "textView");
        Intrinsics.checkNotNullParameter(date, "notBeforeThisDate");
        boolean result = false;
        try {
            // When getText() is null, String.valueOf turns it into the string "null", which fails
            // to parse and gives false.
            Date parsedDate =
                    new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(String.valueOf(appCompatEditText.getText()));
            if (parsedDate != null) {
                Long millis = DataUtils.INSTANCE.toUtcDayMillis(parsedDate);
                // A null from toUtcDayMillis throws here, outside the ParseException catch.
                Intrinsics.checkNotNull(millis);
                // The bound is inclusive: equal millis give true.
                if (millis.longValue() >= date.getTime()) {
                    result = true;
                }
                return result;
            }
            return false;
        } catch (ParseException unused) {
        }
        return result;
    }

    /**
     * Performs the same check as the AppCompatEditText overload, for a TextInputEditText.
     */
    public final boolean isDateOnOrAfter(TextInputEditText textInputEditText, Date date) {
        Intrinsics.checkNotNullParameter(textInputEditText, "textView");
        Intrinsics.checkNotNullParameter(date, "notBeforeThisDate");
        boolean result = false;
        try {
            Date parsedDate =
                    new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(String.valueOf(textInputEditText.getText()));
            if (parsedDate != null) {
                Long millis = DataUtils.INSTANCE.toUtcDayMillis(parsedDate);
                Intrinsics.checkNotNull(millis);
                if (millis.longValue() >= date.getTime()) {
                    result = true;
                }
                return result;
            }
            return false;
        } catch (ParseException unused) {
        }
        return result;
    }

    /**
     * Kotlin Regex.matches needs the whole text to match, so only two-digit strings from 30 to 99
     * pass. "29", "100" and " 85" all give false.
     */
    public static boolean isValidRating(AutoCompleteTextView autoCompleteTextView) {
        Intrinsics.checkNotNullParameter(autoCompleteTextView, "textView");
        return autoCompleteTextView.getText() != null &&
                !Intrinsics.areEqual(autoCompleteTextView.getText().toString(), "") &&
                new kotlin.text.Regex("[3-9][0-9]").matches(autoCompleteTextView.getText().toString());
    }

    /**
     * True when the text is a whole number that is not negative, as the price is later read with
     * Integer.parseInt.
     */
    public static boolean isValidPrice(AppCompatEditText appCompatEditText) {
        Intrinsics.checkNotNullParameter(appCompatEditText, "textView");
        try {
            // parseInt accepts a leading '+' ("+5" gives true) but rejects spaces. Empty text, a
            // null text read as "null", and values above 2147483647 raise NumberFormatException
            // and return false.
            return Integer.parseInt(String.valueOf(appCompatEditText.getText())) >= 0;
        } catch (NumberFormatException unused) {
            return false;
        }
    }

    /**
     * Only checks that the text is non-null, so an empty field still returns true.
     */
    public final boolean isTextAvailable(AppCompatEditText appCompatEditText) {
        Intrinsics.checkNotNullParameter(appCompatEditText, "textView");
        return appCompatEditText.getText() != null;
    }
}
