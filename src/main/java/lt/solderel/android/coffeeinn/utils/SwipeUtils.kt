/*
 * Attaches a SwipeDetector to a view. A downward drag moves the view, and a long enough drag
 * animates it away and calls onClose. An early lift-off sends the view back to its start.
 */
package lt.solderel.android.coffeeinn.utils

import android.view.View
import lt.solderel.android.coffeeinn.utils.SwipeDetector.SwipeTypeEnum
import kotlin.math.abs

fun View.addSwipeDetector(onClose: (() -> Unit)? = null) {
    val dialogSwipeDetector =
        SwipeDetector(this)
    dialogSwipeDetector.setOnSwipeListener(object :
        SwipeDetector.onSwipeEvent {
        override fun SwipeEventDetected(
            v: View?,
            ste: SwipeTypeEnum?,
            distance: Float?
        ) {
            if (ste == SwipeTypeEnum.DRAG_TOP_TO_BOTTOM && distance != null) {
                // Moves the view by a tenth of the reported distance on each event.
                v?.y = (v?.y?.minus(distance / 10))!!
                // Uses the absolute value, so 160 and -160 both close it.
                if (abs(distance) > 150) {
                    if (v != null) {
                        v.animateDialogDown()
                    }
                    onClose?.invoke()
                }
            } else if (ste == SwipeTypeEnum.EARLY_LIFT_OFF) {
                v?.animateToStartingPosition()
            }
        }
    })
}
