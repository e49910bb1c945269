/*
 * A custom view that fills its bottom part with colour up to a fill level, with a sine wave along
 * the top edge. updateWavePath rebuilds one cached Path from the size, fill percentage, amplitude
 * and phase offset. Size changes, the looping wave animator and the percentage animator each
 * rebuild it and then invalidate, while onDraw only draws the cached path. The wave moves only
 * after startAnimation has created the animator. Attaching the view restarts that animator and
 * detaching cancels it.
 */
package lt.solderel.android.coffeeinn.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.sin

class WaveView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private var mWavePath = Path()
    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#FF6C00") // orange by default
    }

    private var mWaveOffset = 0f
    private var mWaveHeight = 15      // default: wave amplitude in pixels
    private var mWaveSpeed = 0.2f     // default: wave speed coefficient
    private var mPercentage = 30f   // default: 30% filled
    private var mCurrentColor: Int = Color.parseColor("#FF6C00") // initial color
    private var mWaveAnimator: ValueAnimator? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateWavePath()
    }

    private fun updateWavePath() {
        mWavePath.reset()
        mWavePath.moveTo(0f, height.toFloat())

        // For example, height 200 at 30% gives 200 * 0.7 = 140, so the water line sits 140 px from
        // the top.
        val waterLevelY = height * (1 - mPercentage / 100f)

        var x = 0f
        while (x <= width) {
            // The x pixel counts as degrees, so one wave period spans 360 px, and the offset of 0
            // to 360 shifts its phase.
            val y = waterLevelY + (mWaveHeight * sin((mWaveOffset + x) * Math.PI / 180)).toFloat()
            mWavePath.lineTo(x, y)
            // One line segment per pixel column, up to and including width.
            x += 1f
        }

        // Fill the bottom
        mWavePath.lineTo(width.toFloat(), height.toFloat())
        // Closing joins the bottom-right corner back to the starting point (0, height), which
        // gives a filled shape.
        mWavePath.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(mWavePath, mPaint)
    }

    // Call this to start the wave animation
    fun startAnimation() {
        mWaveAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 360f).apply {
            // For example, speed 0.2 gives 1000 / 0.2 = 5000 ms for each full phase cycle.
            duration = (1000 / mWaveSpeed).toLong()
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                mWaveOffset = it.animatedValue as Float
                updateWavePath()
                invalidate()
            }
        }
        mWaveAnimator = animator
        animator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This does something only if startAnimation ran earlier; it restarts an animator that
        // detaching cancelled.
        mWaveAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        mWaveAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    // Optional: allow to control wave parameters
    fun setWaveHeight(height: Int) {
        // The new amplitude shows only on the next path rebuild.
        mWaveHeight = height
    }

    fun setSpeed(speed: Float) {
        // The speed is read only when startAnimation builds the animator, so set it before that
        // call.
        mWaveSpeed = speed
    }

    // Smooth transition to a target fill percentage (0-100)
    fun setPercentage(targetPercentage: Float) {
        // Exact float equality is used, so a nearly equal target still animates.
        if (targetPercentage == mPercentage) return

        val animator = ValueAnimator.ofFloat(mPercentage, targetPercentage).apply {
            duration = 1500
            addUpdateListener {
                mPercentage = it.animatedValue as Float
                updateWavePath()
                invalidate()
            }
            interpolator = AccelerateDecelerateInterpolator()
        }
        animator.start()
    }


    fun setColor(targetColor: Int) {
        // Starting from mCurrentColor lets a new call continue from the colour currently shown.
        val colorAnimator = ValueAnimator.ofArgb(mCurrentColor, targetColor).apply {
            duration = 1500L // transition duration in ms
            addUpdateListener {
                mCurrentColor = it.animatedValue as Int
                // Only the paint changes here, so the path is not rebuilt.
                mPaint.color = mCurrentColor
                invalidate() // redraw
            }
            interpolator = AccelerateDecelerateInterpolator()
        }
        colorAnimator.start()
    }
}
