package lt.solderel.android.coffeeinn.custom

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback for plain views: the view is dimmed while a finger is down and gets its own alpha
 * back on release or cancel. The touch is never consumed, so click listeners still fire.
 */
class AlphaTouchListener : View.OnTouchListener {

    companion object {
        private const val PRESSED_ALPHA = 0.5f
    }

    private var releasedAlpha = 1f
    private var pressed = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The alpha before the press is kept, so a view that was already faded stays so.
                if (!pressed) {
                    releasedAlpha = v.alpha
                    pressed = true
                }
                v.alpha = PRESSED_ALPHA
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pressed) {
                    v.alpha = releasedAlpha
                    pressed = false
                }
            }
        }
        return false
    }
}
