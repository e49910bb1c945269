package lt.solderel.android.coffeeinn.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.databinding.HighlightEditTextBinding;

/**
 * A text field that can be marked as wrong: the error state tints the field with the error colour
 * and shows the icon beside it. android:hint, android:inputType and android:imeOptions given on
 * this view in a layout are passed to the inner EditText. The hint doubles as the field's name in
 * validation messages and in matching server errors to fields.
 */
public class HighlightEditText extends FrameLayout {

    // Framework attributes read from the layout; obtainStyledAttributes needs them in ascending id
    // order (hint 0x01010150, inputType 0x01010220, imeOptions 0x01010264).
    private static final int[] ATTRS = {
            android.R.attr.hint,
            android.R.attr.inputType,
            android.R.attr.imeOptions
    };

    private final HighlightEditTextBinding binding;
    // The tint the layout gave the field, put back when the error is cleared.
    private final ColorStateList normalTint;

    public HighlightEditText(Context context) {
        this(context, null);
    }

    public HighlightEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HighlightEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = HighlightEditTextBinding.inflate(LayoutInflater.from(context), this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            binding.selectableEdit.setHint(typedArray.getText(0));
            if (typedArray.hasValue(1)) {
                binding.selectableEdit.setInputType(typedArray.getInt(1, 0));
            }
            if (typedArray.hasValue(2)) {
                binding.selectableEdit.setImeOptions(typedArray.getInt(2, 0));
            }
        } finally {
            typedArray.recycle();
        }

        // Every HighlightEditText holds an inner field with the same id, so the inner fields would
        // overwrite each other's saved text; they don't save state, the screens fill them again.
        binding.selectableEdit.setSaveEnabled(false);
        normalTint = binding.selectableEdit.getBackgroundTintList();
        setHasError(false);
    }

    public EditText getEditField() {
        return binding.selectableEdit;
    }

    public String getText() {
        return binding.selectableEdit.getText().toString();
    }

    public void setText(String text) {
        binding.selectableEdit.setText(text);
    }

    /**
     * Never null: a field without a hint gives "".
     */
    public String getHint() {
        CharSequence hint = binding.selectableEdit.getHint();
        return hint != null ? hint.toString() : "";
    }

    public void setHasError(boolean hasError) {
        binding.selectableEdit.setBackgroundTintList(hasError
                ? ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.error))
                : normalTint);
        binding.selectableEditIcon.setVisibility(hasError ? View.VISIBLE : View.GONE);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        binding.selectableEdit.setOnEditorActionListener(listener);
    }

    /**
     * Focuses the field with the cursor after its text and opens the keyboard.
     */
    public void gainFocus() {
        EditText editText = binding.selectableEdit;
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
