package lt.solderel.android.coffeeinn.utils;

import android.graphics.Point;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import lt.solderel.android.coffeeinn.custom.HighlightEditText;

public class ViewUtils {

    /**
     * Sets partly bold text to text given by two string ids.
     *
     * @param view        {@link TextView} in which text will be set.
     * @param normalId    String id of part of text that should stay normal.
     * @param boldTextId  String id of part of text that should be bold.
     */
    public static void setPartlyBoldText(final TextView view, final int normalId, final int boldTextId) {
        String normalText = view.getContext().getString(normalId);
        String boldText = view.getContext().getString(boldTextId);

        // The appended copy is always the last occurrence of boldText, so lastIndexOf bolds it
        // even if the normal text contains the same words. For "Hello" and "World", the bold span
        // is 6 to 11.
        final String fullText = normalText + " " + boldText;

        final SpannableStringBuilder str = new SpannableStringBuilder(fullText);
        final int startBold = fullText.lastIndexOf(boldText);
        final int endBold = startBold + boldText.length();

        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span later is not bold.
        str.setSpan(new StyleSpan(Typeface.BOLD), startBold, endBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(str);
    }

    /**
     * Applies editor action listener to EditText that, when user presses enter or done, will perform
     * auto click on given Button.
     *
     * @param editText      EditText that will have listener attached.
     * @param buttonToClick Button to get clicked when user presses enter.
     */
    public static void buttonClickOnDone(final EditText editText, final View buttonToClick) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This fires on a hardware Enter key event or the IME "done" action. A null button
                // makes it a no-op.
                if ((buttonToClick != null) && ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)
                        || (actionId == EditorInfo.IME_ACTION_DONE))) {
                    buttonToClick.performClick();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the click.
                return false;
            }
        });
    }

    /**
     * Applies editor action listener to HighlightEditText that, when user presses enter or done, will
     * perform auto click on given Button.
     *
     * @param highlightEditText HighlightEditText that will have listener attached.
     * @param buttonToClick     Button to get clicked when user presses enter.
     */
    public static void buttonClickOnDone(final HighlightEditText highlightEditText, final View buttonToClick) {
        highlightEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((buttonToClick != null) && ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)
                        || (actionId == EditorInfo.IME_ACTION_DONE))) {
                    buttonToClick.performClick();
                }
                return false;
            }
        });
    }


    /**
     * Calculate screen percentages in pixels.
     *
     * @param activity FragmentActivity to get display size.
     * @param amount   amount of screen to get (1.0 - 100%, 0.5 - 50%);
     * @param vertical flag to specify if amount must be taken from screen height or width.
     * @return calculated amount in pixels(px).
     */
    public static float getAmountOfScreen(final FragmentActivity activity, final float amount, final boolean vertical) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The result is fractional pixels. With a height of 1920 and amount 0.5, it returns 960.
        return vertical ? size.y * amount : size.x * amount;
    }

    /**
     * Disable swipe for parent container that will interrupt touch movement.
     *
     * @param v {@link View} for which parent swiping needs to be disabled.
     */
    public static void disableParentSwipe(final View v) {
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v1, MotionEvent event) {
                if (v1.getId() == v.getId()) {
                    // This asks the parent not to steal the gesture, such as a swipe, while the
                    // finger is down. It is released again on ACTION_UP.
                    v1.getParent().requestDisallowInterceptTouchEvent(true);
                    // The mask strips the pointer index bits so multi-touch events still match.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v1.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                // Returning false lets the view handle the touch itself as usual.
                return false;
            }
        });
    }


    /**
     * Calculate view values
     *
     * @param view   View from which value will be taken
     * @param amount amount of value to get
     * @param height true - height, false - right edge position;
     * @return calculated value.
     */
    public static float getAmountOfScreen(final View view, final float amount, final boolean height) {
        int screenHeight = view.getHeight();
        // getRight() is the right edge in parent coordinates, not the width. With left 20 and
        // width 100 it is 120. Both values are 0 before layout.
        int screenWidth = view.getRight();
        int value = height ? screenHeight : screenWidth;
        return value * amount;
    }


    /**
     * Animates {@link View} by amount of screen height from bottom up.
     *
     * @param context {@link FragmentActivity} of the view.
     * @param view    The view that need to be animated. {@link View}
     * @param delay   The delay of start animation in milliseconds.
     */
    public static void animateUp(final FragmentActivity context,
                                 final View view,
                                 final int delay) {

        // The view starts one full display height below its resting place, then slides to 0 over
        // 500 ms after the delay.
        view.setTranslationY(ViewUtils.getAmountOfScreen(context, 1f, true));
        view.animate()
                .translationY(0)
                .setDuration(500)
                .setStartDelay(delay)
                .start();
    }

    /**
     * @param position   chosen button position
     * @param buttonList list of buttons
     */
    public static void simulateGroupCheck(int position,
                                          List<Button> buttonList) {
        // Exactly the button at position is selected. An out-of-range position leaves every button
        // deselected.
        for (int i = 0; i < buttonList.size(); i++) {
            if (i == position) {
                buttonList.get(i).setSelected(true);
            } else {
                buttonList.get(i).setSelected(false);
            }
        }
    }

    /**
     * @param buttonList list of buttons
     * @return int position of selected button or -1 if nothing was selected
     */
    public static int selectedButtonPosition(
            List<Button> buttonList) {
        // Returns the first selected index, so if several are selected the lowest wins. An empty
        // list returns -1.
        for (int i = 0; i < buttonList.size(); i++) {
            if (buttonList.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }
}
