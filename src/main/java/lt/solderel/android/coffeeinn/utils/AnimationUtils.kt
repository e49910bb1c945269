/*
 * View extensions for fade and slide animations, plus a builder of shimmer placeholder lists.
 * animateDialogUp and animateDialogDown are a mirrored pair: up makes the view visible, then fades
 * it in to its resting place. Down slides the view by its own height while fading it out, then
 * removes it from layout.
 */
package lt.solderel.android.coffeeinn.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import lt.solderel.android.coffeeinn.groupie.ShimmerHeight
import lt.solderel.android.coffeeinn.groupie.ShimmerItem

fun View.animateDialogUp(){
    animate()
        .setDuration(300)
        .alpha(1F)
        .translationY(0F)
        .withStartAction {
            visibility = View.VISIBLE
        }
        .start()
}

/**
 * Before layout, height is 0, so the view then only fades without moving.
 */
fun View.animateDialogDown(){
    animate()
        .alpha(0F)
        .setDuration(300)
        .translationY(height.toFloat())
        .withEndAction {
            visibility = View.GONE
        }
        .start()
}

fun View.animateToStartingPosition(){
    animate()
        .translationY(0F)
        .setDuration(200)
        .start()
}

/**
 * Each ShimmerHeight maps to a fixed count, for example Products gives 10 identical items. The
 * exhaustive when forces a branch for any new enum value.
 */
fun getShimmerItems(shimmerHeight: ShimmerHeight): List<ShimmerItem> {
    val list = mutableListOf<ShimmerItem>()
    val numberOfItems: Int = when(shimmerHeight){
        ShimmerHeight.Category -> 5
        ShimmerHeight.Products -> 10
        ShimmerHeight.OrderHistory-> 2
        ShimmerHeight.CreditCards -> 2
        ShimmerHeight.SearchUI -> 10
        ShimmerHeight.Modifiers -> 2
        ShimmerHeight.OrdersHistory -> 5
    }

    for(i in 1 .. numberOfItems) {
        list.add(ShimmerItem(shimmerHeight))
    }

    return list
}

/**
 * Fading in runs only if the view is not already VISIBLE. Fading out is skipped only when GONE and
 * ends INVISIBLE, so the view keeps its layout space. A second hide call on an INVISIBLE view
 * replays the fade.
 */
fun View.animateVisibility(makeVisible: Boolean) {
    val view = this
    if (makeVisible && view.visibility != View.VISIBLE) {
        view.alpha = 0f
        view.visibility = View.VISIBLE

        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        alpha.duration = 600
        alpha.start()
    } else if (!makeVisible) {
        if (view.visibility == View.GONE) return

        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        alpha.duration = 600
        alpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.INVISIBLE
            }
        })
        alpha.start()
    }
}
