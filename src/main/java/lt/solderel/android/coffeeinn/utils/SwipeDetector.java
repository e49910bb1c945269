package lt.solderel.android.coffeeinn.utils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Watches a view for a downward drag and reports it while the finger moves. The distance is the
 * start point minus the current point in screen pixels, so it is negative for a downward drag.
 * Once the drag passes SWIPE_DISTANCE the swipe is complete: it is reported one last time and the
 * rest of that gesture is ignored. A drag lifted off before that is reported as EARLY_LIFT_OFF.
 */
public class SwipeDetector implements View.OnTouchListener {

    private static final int SWIPE_DISTANCE = 150;

    public enum SwipeTypeEnum {
        DRAG_TOP_TO_BOTTOM,
        EARLY_LIFT_OFF
    }

    public interface onSwipeEvent {
        void SwipeEventDetected(View v, SwipeTypeEnum ste, Float distance);
    }

    private final View view;
    private onSwipeEvent swipeEventListener;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean completed;

    @SuppressLint("ClickableViewAccessibility")
    public SwipeDetector(View view) {
        this.view = view;
        view.setOnTouchListener(this);
    }

    public void setOnSwipeListener(onSwipeEvent listener) {
        swipeEventListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates, because the view itself moves while it is dragged.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                completed = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (completed) {
                    return true;
                }
                float distanceY = downY - event.getRawY();
                float distanceX = downX - event.getRawX();
                // Only a mostly vertical, downward movement counts.
                if (distanceY < 0 && Math.abs(distanceY) > Math.abs(distanceX)) {
                    dragging = true;
                    completed = Math.abs(distanceY) > SWIPE_DISTANCE;
                    report(SwipeTypeEnum.DRAG_TOP_TO_BOTTOM, distanceY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && !completed) {
                    report(SwipeTypeEnum.EARLY_LIFT_OFF, null);
                }
                dragging = false;
                return true;
            default:
                return false;
        }
    }

    private void report(SwipeTypeEnum type, Float distance) {
        if (swipeEventListener != null) {
            swipeEventListener.SwipeEventDetected(view, type, distance);
        }
    }
}
