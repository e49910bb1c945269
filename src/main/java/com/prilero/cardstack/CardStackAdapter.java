package com.prilero.cardstack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the cards of a CardStackLayout and moves them when one is tapped. A tap on a card in the
 * stack opens it: subclasses give each card's animator for that (getAnimatorForView). A tap on the
 * open card closes it, and every card slides back to its place in the stack. Touches are taken
 * while the cards move, so a tap can't start another move half way.
 */
public abstract class CardStackAdapter implements View.OnTouchListener, View.OnClickListener {

    private static final int NO_SELECTION = -1;

    private final Context context;
    private final List<View> cards = new ArrayList<>();
    private CardStackLayout stackLayout;
    private int selectedPosition = NO_SELECTION;
    private AnimatorSet runningAnimation;

    public CardStackAdapter(Context context) {
        this.context = context;
    }

    public abstract View createView(int position, ViewGroup container);

    public abstract int getCount();

    /**
     * The animator that moves the card at currentCardPosition while the card at
     * selectedCardPosition opens; null leaves that card where it is.
     */
    protected abstract Animator getAnimatorForView(View view, int currentCardPosition, int selectedCardPosition);

    /**
     * Called by CardStackLayout.setAdapter: creates every card into container at its place in the
     * stack, the later cards on top.
     */
    void fillStack(CardStackLayout stackLayout, ViewGroup container) {
        this.stackLayout = stackLayout;
        cards.clear();
        selectedPosition = NO_SELECTION;
        for (int position = 0; position < getCount(); position++) {
            View card = createView(position, container);
            card.setOnTouchListener(this);
            card.setOnClickListener(this);
            container.addView(card);
            card.setY(getCardOriginalY(position));
            cards.add(card);
        }
    }

    /**
     * Y of the card's place in the closed stack: one gap below the card before it.
     */
    public float getCardOriginalY(int position) {
        return position * stackLayout.getCardGap();
    }

    /**
     * Y of the card while another card is open: the open card takes the top, so the others move
     * down by one card height and keep their gaps.
     */
    public float getCardFinalY(int position) {
        return getFullCardHeight() + getCardOriginalY(position);
    }

    /**
     * Height of the tallest card. Cards not measured yet are measured here as a parent would,
     * from their layout params, at the stack's width.
     */
    public int getFullCardHeight() {
        int height = 0;
        int width = stackLayout != null ? stackLayout.getWidth() : 0;
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (View card : cards) {
            if (card.getMeasuredHeight() == 0) {
                ViewGroup.LayoutParams params = card.getLayoutParams();
                card.measure(ViewGroup.getChildMeasureSpec(widthSpec, 0, params.width),
                        ViewGroup.getChildMeasureSpec(heightSpec, 0, params.height));
            }
            height = Math.max(height, card.getMeasuredHeight());
        }
        return height;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return runningAnimation != null && runningAnimation.isRunning();
    }

    @Override
    public void onClick(View v) {
        int position = cards.indexOf(v);
        if (position < 0) {
            return;
        }
        int selected = position == selectedPosition ? NO_SELECTION : position;

        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            View card = cards.get(i);
            Animator animator = selected == NO_SELECTION
                    ? ObjectAnimator.ofFloat(card, View.Y, card.getY(), getCardOriginalY(i))
                    : getAnimatorForView(card, i, selected);
            if (animator != null) {
                animators.add(animator);
            }
        }
        selectedPosition = selected;

        if (runningAnimation != null) {
            runningAnimation.cancel();
        }
        final AnimatorSet animation = new AnimatorSet();
        animation.playTogether(animators);
        animation.setDuration(context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (runningAnimation == animation) {
                    runningAnimation = null;
                }
            }
        });
        runningAnimation = animation;
        animation.start();
    }
}
