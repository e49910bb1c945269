/*
 * Pairs an EditText with a label and a required length, and checks the field's current text
 * against them.
 */
package lt.solderel.android.coffeeinn.models;

import android.content.Context;
import android.widget.EditText;

import lt.solderel.android.coffeeinn.R;

public class ValidationObject {
    public EditText et;
    public String label;
    public int validLength;

    public ValidationObject(EditText et, String label, int validLength) {
        this.et = et;
        this.label = label;
        this.validLength = validLength;
    }

    public boolean isEmpty() {
        // Only spaces and newlines are stripped, so text made only of tabs still counts as
        // non-empty.
        return et.getText().toString().replace(" ", "").replace("\n", "").isEmpty();
    }

    public boolean isValid() {
        // Length is measured on the raw text, spaces included. For example, with validLength 4,
        // "12 4" passes but "1234 " fails.
        return et.getText().length() == validLength && !isEmpty();
    }

    public String message(Context context) {
        // Any non-blank text gets the length message, even when it is longer than validLength.
        if (!isEmpty()) {
            return context.getResources().getString(R.string.error_field_short, label, validLength);
        }

        return context.getResources().getString(R.string.error_field, label);
    }
}
