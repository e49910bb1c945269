package com.prilero.cardstack;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A scrollable stack of cards. The adapter creates the cards into a CardFrameLayout, each one
 * cardGap lower than the one before, so the top strip of every card shows; tapping a card is
 * handled by the adapter.
 */
public class CardStackLayout extends ScrollView {

    private static final float CARD_GAP_DP = 40f;

    private final float cardGap;
    private CardStackAdapter adapter;

    public CardStackLayout(Context context) {
        this(context, null);
    }

    public CardStackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cardGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CARD_GAP_DP,
                context.getResources().getDisplayMetrics());
    }

    public CardStackAdapter getAdapter() {
        return adapter;
    }

    /**
     * Replaces any earlier cards with the ones the adapter creates.
     */
    public void setAdapter(CardStackAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        CardFrameLayout frame = new CardFrameLayout(this);
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.fillStack(this, frame);
    }

    /**
     * The visible height of each card under the next one, in pixels.
     */
    public float getCardGap() {
        return cardGap;
    }
}
