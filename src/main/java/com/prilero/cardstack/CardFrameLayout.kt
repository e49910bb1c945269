/*
 * Sizes this frame to fit a stacked deck of cards taken from the parent CardStackLayout's adapter,
 * keeping the width spec it is given; without an adapter it measures as a plain FrameLayout.
 */
package com.prilero.cardstack

import android.widget.FrameLayout

class CardFrameLayout(
    private val parent: CardStackLayout
) : FrameLayout(parent.context) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val adapter = parent.adapter
        if (adapter != null) {
            // Tall enough for one full card plus the visible gap of every other card
            val height = adapter.fullCardHeight + (adapter.count - 1) * parent.cardGap
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(
                widthMeasureSpec,
                heightMeasureSpec
            )
        }
    }
}
