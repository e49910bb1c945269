/*
 * A draggable floating order indicator whose wave animation fills up to show order progress. It
 * handles its own touches. ACTION_DOWN records the finger position and its offset from the view,
 * ACTION_MOVE keeps the view under the finger inside the parent less the margins, and ACTION_UP
 * snaps it to the nearer side edge and treats a short movement as a click. setProgress maps an
 * order status string to a fill percentage or to the canceled or completed end state.
 */
package lt.solderel.android.coffeeinn.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.OrderFabBinding
import lt.solderel.android.coffeeinn.liveActivity.OrderStatusNotificationState.*
import lt.solderel.android.coffeeinn.utils.animateVisibility
import lt.solderel.android.coffeeinn.utils.toOrderStatusNotificationState

class OrderFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    private val binding: OrderFabBinding = OrderFabBinding.inflate(LayoutInflater.from(context), this)

   
    /**
     * 150 px: a release within this distance of the press on both axes counts as a click.
     */
    private var touchThreshold = (10.0 * 15f).toFloat()
    private  var downRawX = 0f
    private var downRawY = 0f
    private var dX = 0f
    private var dY = 0f

    private var isDrag = false
    private var externalClickListener: OnClickListener? = null

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.OrderFab, 0, 0).recycle()

        binding.waveAnimation.setWaveHeight(10);
        binding.waveAnimation.startAnimation()

        setOnTouchListener { view, motionEvent ->
            onTouch(view, motionEvent)
        }
    }



    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {

        val layoutParams = view.layoutParams as MarginLayoutParams

        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                // Offset between the view's position and the finger, kept so the view moves with
                // the finger instead of jumping its corner to the touch point.
                dX = view.x - downRawX
                dY = view.y - downRawY
                return true // Consumed
            }
            MotionEvent.ACTION_MOVE -> {
                val viewWidth = view.width
                val viewHeight = view.height
                val viewParent = view.parent as View
                val parentWidth = viewParent.width
                val parentHeight = viewParent.height
                var newX =  motionEvent.rawX + dX
                // Clamped to leftMargin through parentWidth - viewWidth - rightMargin; with parent
                // 1080, view 200 and margins 16 that is 16 to 864. min is applied last, so it wins
                // if the range is empty.
                newX = max(layoutParams.leftMargin.toFloat(), newX)
                newX = min((parentWidth - viewWidth - layoutParams.rightMargin).toFloat(), newX)
                var newY =  motionEvent.rawY + dY
                newY = max(layoutParams.topMargin.toFloat(), newY)
                newY = min((parentHeight - viewHeight -layoutParams.bottomMargin).toFloat(), newY)
                // A zero-duration animation places the view at once.
                view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start()

                return true
            }
            MotionEvent.ACTION_UP -> {
                val upRawX = motionEvent.rawX
                val upRawY = motionEvent.rawY
                val upDX = upRawX - downRawX
                val upDY = upRawY - downRawY

                val viewParent = view.parent as View
                val parentWidth = viewParent.width
                val leftBorder = 0f
                val rightBorder = parentWidth - view.width

                // Compares the view's centre with the parent's centre, ignoring margins: with
                // parent 1080, view 200 and rawX + dX = 500, the centre is 600 > 540, so x snaps
                // to 880.
                var newX =  if((motionEvent.rawX + dX + view.width/2) > (parentWidth/2)){
                    rightBorder.toFloat()
                } else {
                    leftBorder.toFloat()
                }

                view.animate()
                    .x(newX)
                    .setDuration(200)
                    .start()

                // Example: a release 40 px right and 10 px down stays under 150 on both axes, so
                // performClick runs and its result is returned.
                return if (abs(upDX) < touchThreshold && abs(upDY) < touchThreshold) {
                    performClick()
                } else {
                    true // Consumed
                }
            }
            else -> {
                // Other actions, such as ACTION_CANCEL, fall back to the normal touch handling.
                return super.onTouchEvent(motionEvent)
            }
        }
    }

    fun setProgress(state: String) {
        // PAID and CONFIRMED fill to 20 and 50 percent; the last four statuses all show the
        // completed state.
        when(state.toOrderStatusNotificationState()){
            CANCELED -> setCanceled()
            PAID -> binding.waveAnimation.setPercentage(20f)
            CONFIRMED -> binding.waveAnimation.setPercentage(50f)
            PREPARED,
            SENT,
            READY,
            DELIVERED -> setCompleted()
        }
    }

    /**
     * Hides the time texts, shows the canceled label and fills the wave fully in a fixed color.
     */
    fun setCanceled() {
        binding.timeMain.animateVisibility(false)
        binding.timeDescription.animateVisibility(false)
        binding.timeCanceled.animateVisibility(true)

        binding.waveAnimation.setColor(Color.parseColor("#ff0000"))

        binding.waveAnimation.setPercentage(100f)
    }

    /**
     * Same as setCanceled, but it shows the tick and uses a different fixed color.
     */
    fun setCompleted() {
        binding.timeMain.animateVisibility(false)
        binding.timeDescription.animateVisibility(false)
        binding.timeTick.animateVisibility(true)

        binding.waveAnimation.setColor(Color.parseColor("#00B876"))

        binding.waveAnimation.setPercentage(100f)
    }

}
