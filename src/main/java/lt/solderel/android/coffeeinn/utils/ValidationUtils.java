package lt.solderel.android.coffeeinn.utils;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.models.ValidationObject;

public class ValidationUtils {

    private static final int PASSWORD_LENGTH = 4;
    private static final int LOYALTY_LENGTH = 13;

    /**
     * Checks if list of ValidationObjects contains any invalid {@link HighlightEditText}
     *
     * @param context Context used to access Resources.
     * @param objects Fields that need to be validated.
     * @return True if every field is validated successfully. False otherwise.
     */
    public static boolean checkValid(final Context context, final ValidationObject... objects) {
        // Varargs form. It wraps the array in a fixed-size list view and uses the same rules as
        // the List overload.
        return checkValid(context, Arrays.asList(objects));
    }


    /**
     * Checks if list of ValidationObjects contains any invalid {@link HighlightEditText}
     *
     * @param context Context used to access Resources.
     * @param objects Fields that need to be validated.
     * @return True if every field is validated successfully. False otherwise.
     */
    public static boolean checkValid(final Context context, final List<ValidationObject> objects) {
        boolean allValid = true;
        // The loop does not stop at the first failure, so isValid() is still called on every
        // object.
        for (ValidationObject object : objects) {
            if (!object.isValid()) {
                // Only the first invalid field takes focus and shows a toast, so the user sees one
                // message at a time.
                if (allValid) {
                    object.et.requestFocus();
                    Toast.makeText(context, object.message(context), Toast.LENGTH_SHORT).show();
                    allValid = false;
                }
            }
        }
        return allValid;
    }

    /**
     * Validates {@link HighlightEditText}s for not containing numbers.
     *
     * @param context Context used to access Resources.
     * @param nameEt  Fields that need to be validated.
     * @return True if every field is validated successfully. False otherwise.
     */
    public static boolean validateNames(final Context context, final HighlightEditText... nameEt) {
        boolean valid = true;
        for (final HighlightEditText et : nameEt) {
            if (et.getText() != null) {
                // Hidden fields always pass. The pattern rejects any ASCII digit and accepts empty
                // text, so "Anna" passes and "Anna2" fails.
                if (et.getVisibility() == View.VISIBLE && !et.getText().matches("^([^0-9]*)$")) {
                    et.setHasError(true);
                    Toast.makeText(context, context.getString(R.string.error_field_wrong, et.getHint()),
                            Toast.LENGTH_SHORT).show();
                    valid = false;
                } else {
                    et.setHasError(false);
                }
            } else {
                // Null text counts as an error even when the field is hidden, and shows the "empty
                // field" message rather than the "wrong" one.
                Toast.makeText(context, context.getString(R.string.error_field, et.getHint()),
                        Toast.LENGTH_SHORT).show();
                valid = false;
                et.setHasError(true);
            }
        }
        return valid;
    }

    public static boolean checkEmptyVisibleEditTexts(final Context context,
                                                     final HighlightEditText... editTexts) {
        boolean valid = true;
        for (final HighlightEditText editText : editTexts) {
            // Every empty visible field is flagged and toasted, so several toasts can queue.
            // Fields that are valid or hidden have their error cleared.
            if (editText.getVisibility() == View.VISIBLE && !validate(editText.getText())) {
                editText.setHasError(true);
                Toast.makeText(context, context.getString(R.string.error_field, editText.getHint()),
                        Toast.LENGTH_SHORT).show();
                valid = false;
            } else {
                editText.setHasError(false);
            }
        }
        return valid;
    }

    public static boolean checkEmptyVisibleEditTexts(final Context context, final EditText... editTexts) {
        for (final EditText editText : editTexts) {
            // Unlike the overload above, this one stops at the first empty field, focuses it, and
            // sets no error state.
            if (editText.getVisibility() == View.VISIBLE && !validate((editText.getText().toString()))) {
                editText.requestFocus();
                Toast.makeText(context, context.getString(R.string.error_field, editText.getHint()),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Verifies that passwords are correct lengths and match.
     */
    public static boolean validatePasswords(final Context context,
                                            final HighlightEditText passwordEt,
                                            final HighlightEditText passwordAgainEt) {
        // Only the first field's length is checked. The second only has to equal it exactly,
        // including case.
        if (passwordEt.getText().length() < PASSWORD_LENGTH) {
            Toast.makeText(context, context.getResources()
                    .getString(R.string.error_field_short,
                            passwordEt.getHint(), PASSWORD_LENGTH), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (passwordEt.getText().equals(passwordAgainEt.getText()) == false) {
            Toast.makeText(context, context.getResources()
                    .getString(R.string.error_field_mismatch, passwordEt.getHint()), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Verifies that card number is of appropriate length.
     */
    public static boolean validateLoyaltyCard(final Context context, final HighlightEditText cardEditText) {
        // Spaces are stripped before counting, so "1234 5678 9012 3" counts as 13. This is a
        // minimum only, and longer input passes.
        if (cardEditText.getText().replace(" ", "").length() < LOYALTY_LENGTH) {
            Toast.makeText(context, String.format(
                    context.getResources()
                            .getString(R.string.error_field_short),
                    cardEditText.getHint(), String.valueOf(LOYALTY_LENGTH)), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Validates user password.
     */
    public static boolean validatePassword(final Context context, final HighlightEditText passwordEditText) {

        // If password is not the appropriate length.
        if (passwordEditText.getText().length() < PASSWORD_LENGTH) {
            Toast.makeText(context, context.getResources()
                    .getString(R.string.error_field_short,
                            passwordEditText.getHint(), PASSWORD_LENGTH), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    /**
     * Null, or text made only of spaces and newlines, counts as empty. Tabs and other whitespace
     * count as content.
     */
    private static boolean validate(String text) {
        return text != null && !(text.replace(" ", "").replace("\n", "").isEmpty());
    }

    /**
     * Verifies that the phone number has the +371 prefix and a valid format. When areUsingApp is
     * true, short local numbers are given the prefix first.
     */
    public static boolean validateNumber(final Context context,
                                         final HighlightEditText phoneEditText,
                                         final Boolean areUsingApp) {
        // Unboxing a null areUsingApp throws NullPointerException.
        if (areUsingApp) {
            String tempPrefix = phoneEditText.getEditField().getText().toString();
            // The length is measured on the raw text, spaces included. "21234567" becomes
            // "+37121234567", which is 11 digits after '+'.
            if (tempPrefix.length() == 8 || tempPrefix.length() == 7) {
                tempPrefix = "+371" + tempPrefix;

            } else if (tempPrefix.replace(" ", "").length() == 9 &&
                    tempPrefix.replace(" ", "").startsWith("86")) {
                tempPrefix = "+3706" + tempPrefix.replace(" ", "")
                        .substring(2);
            }

            if (!tempPrefix.startsWith("+371")) {
                Toast.makeText(context, context.getString(R.string.phone_prefix_error) +
                        "+371", Toast.LENGTH_SHORT).show();
                return false;
            }

            // Spaces are removed before matching, so "+371 2123 4567" passes. The text must be '+'
            // then 10 to 13 digits.
            if (!(tempPrefix.replace(" ", "").matches("^[+][0-9]{10,13}$"))) {
                Toast.makeText(context, R.string.phone_invalid_format, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            // In this branch no prefix is added and spaces are not removed, so the user must type
            // the full number without spaces.
            if (!phoneEditText.getEditField().getText().toString().startsWith("+371")) {
                Toast.makeText(context, context.getString(R.string.phone_prefix_error) +
                        "+371", Toast.LENGTH_SHORT).show();
                return false;
            }

            // regex for phone numbers, should have 10-13 numbers
            if (!phoneEditText.getEditField().getText().toString().matches("^[+][0-9]{10,13}$")) {
                Toast.makeText(context, R.string.phone_invalid_format, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
}
