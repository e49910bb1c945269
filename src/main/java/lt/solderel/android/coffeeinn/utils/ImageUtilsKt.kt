/*
 * Image helpers: Glide loading into an ImageView with a placeholder, dp-to-pixel conversion by
 * display density, and a circular progress ring drawn into a new bitmap as a faint full circle
 * under a white arc.
 */
@file:JvmName("ImageUtilsKt")

package lt.solderel.android.coffeeinn.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.widget.ImageView

import com.bumptech.glide.Glide

import kotlin.math.roundToInt

import lt.solderel.android.coffeeinn.R

fun ImageView.load(url: String?) {
    Glide.with(context)
        .load(url)
        .placeholder(R.drawable.dummy_image)
        .crossFade()
        .into(this)
}

/**
 * Rounds to the nearest pixel: 10 at density 2.75 gives 27.5, which becomes 28.
 */
fun Int.dpToPx(context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (this * scale).roundToInt()
}

fun createProgressBitmap(progress: Int, width: Int, height: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val backgroundPaint = Paint().apply {
        color = Color.argb(255 * 70 / 100, 255, 255, 255) // 70% opaque white
        style = Paint.Style.STROKE
        strokeWidth = 20f
        isAntiAlias = true
    }

    val progressPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 20f
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }

    // A stroke is centred on its path, so the oval is inset by half the stroke width; a 100x100
    // bitmap gives 80 here and an oval from 10 to 90, keeping the ring inside.
    val radius = (width.coerceAtMost(height) - backgroundPaint.strokeWidth).toFloat()
    val oval = RectF(
        backgroundPaint.strokeWidth / 2,
        backgroundPaint.strokeWidth / 2,
        radius + backgroundPaint.strokeWidth / 2,
        radius + backgroundPaint.strokeWidth / 2
    )

    // Draw background circle
    canvas.drawArc(oval, 0f, 360f, false, backgroundPaint)

    // Draw progress arc starting from the top
    val sweepAngle = 360 * progress / 100f
    // Angle 0 points right, so -90 starts at the top; progress 25 sweeps 90 degrees clockwise.
    canvas.drawArc(oval, -90f, sweepAngle, false, progressPaint)

    return bitmap
}
