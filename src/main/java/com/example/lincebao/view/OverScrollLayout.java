/*
 * Linear layout whose first child, a RecyclerView with a LinearLayoutManager and an adapter, gets
 * a rubber-band over-scroll. When the list is at its top and the finger drags down, or at its
 * bottom and the finger drags up, the list's own handling is cancelled and it is laid out shifted
 * by 30% of the drag. On release, or when the touch leaves the list's rest bounds, the list
 * animates back to the rectangle recorded in onLayout, and a registered ScrollListener gets
 * onRelease if the shift exceeded 120 pixels. Other touches go to the children unchanged.
 */
package com.example.lincebao.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class OverScrollLayout extends LinearLayout {
    /**
     * Rest bounds of the RecyclerView from the last layout pass: shifts are applied relative to it
     * and touch positions are tested against it.
     */
    private Rect originRect = new Rect();
    /**
     * Start of the current over-scroll drag; reset on every pass-through event so a drag is
     * measured only from where the edge was reached.
     */
    private float downY;
    private boolean isMoving = false;
    /**
     * canScrollDown gates pulling down past the top (isAtTop); canScrollUp gates pulling up past
     * the bottom (isAtBottom).
     */
    private boolean canScrollDown = true;
    private boolean canScrollUp = true;
    private ScrollListener scrollListener;
    /**
     * Last shift in pixels, kept after release so the onRelease threshold can be tested.
     */
    private int offset = 0;
    /**
     * True when the latest down or move was forwarded to the children, so the up is forwarded too.
     */
    private boolean passThrough= false;
    private RecyclerView recyclerView;

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * At top when position 0 is the first visible item and its top edge is not above the list, or
     * when the adapter is empty; with no children the top counts as 0.
     */
    private boolean isAtTop() {
        if (!canScrollDown) {
            return false;
        }

        if(((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0){
            int firstViewTop = 0;
            if(recyclerView.getChildCount() > 0) firstViewTop = recyclerView.getChildAt(0).getTop();
            return firstViewTop >= 0;
        }else{
            if(recyclerView.getAdapter().getItemCount() == 0){
                int firstViewTop = 0;
                if(recyclerView.getChildCount() > 0) firstViewTop = recyclerView.getChildAt(0).getTop();
                return firstViewTop >= 0;
            }else{
                return false;
            }
        }
    }

    private boolean isAtBottom() {
        if (!canScrollUp) {
            return false;
        }

        boolean atBottom=false;
        int lastPosition=recyclerView.getAdapter().getItemCount()-1;
        if (((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= lastPosition){
            // Child index of the last visible item, found as last minus first visible position and
            // capped at the last attached child.
            final View lastChild = recyclerView.getChildAt(
                    Math.min(((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition() - ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition(),
                            recyclerView.getChildCount() - 1));
            if (lastChild != null) {
                // The child's bottom is relative to the list, so it is compared with the list's
                // height; a last row ending within the list counts as the bottom.
                atBottom=lastChild.getBottom() <= recyclerView.getBottom()
                        - recyclerView.getTop();
            }
        }
        return atBottom;

    }

    /**
     * Sends the event to the children as ACTION_CANCEL so the list stops its own scroll while the
     * layout moves it; the event object is changed in place.
     */
    private void dispatchCancel(MotionEvent ev) {
        ev.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(ev);
    }

    private void resetPosition() {
        // The list is laid out at rest at once while the animation starts at the old shift, e.g.
        // 60 pixels down, and eases to zero over 400 ms.
        TranslateAnimation anim = new TranslateAnimation(0, 0, recyclerView.getTop()-originRect.top, 0);
        anim.setDuration(400);
        recyclerView.startAnimation(anim);
        recyclerView.layout(originRect.left, originRect.top, originRect.right, originRect.bottom);
        isMoving = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float moveY = ev.getY();
        // A touch on or beyond the rest bounds, in this layout's coordinates, ends any over-scroll
        // and is consumed without reaching the children.
        if (moveY >= originRect.bottom || moveY <= originRect.top) {
            if (isMoving) {
                resetPosition();
                if (scrollListener != null && Math.abs(offset) > 120) {
                    scrollListener.onRelease();
                }
            }
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // falls through: a down event is handled like a move with zero offset
            case MotionEvent.ACTION_MOVE:
                int deltaY = (int) (ev.getY() - downY);
                // A positive deltaY means the finger moved down since downY; each edge check runs
                // only for its own direction.
                boolean isAtTop = deltaY > 0 && isAtTop();
                boolean isAtBottom = deltaY < 0 && isAtBottom();
                if (isAtTop || isAtBottom) {
                    dispatchCancel(ev);
                    // Damped shift: a 200 pixel drag moves the list 60 pixels, so onRelease needs
                    // a drag of more than 400 pixels to pass 120.
                    offset = (int) (deltaY * 0.3F);
                    recyclerView.layout(originRect.left, originRect.top + offset, originRect.right, originRect.bottom + offset);
                    isMoving = true;
                    passThrough = false;
                } else {
                    // Moving the start point keeps a later over-scroll from jumping by the
                    // distance already scrolled normally.
                    downY = ev.getY();
                    isMoving = false;
                    passThrough = true;
                    return super.dispatchTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isMoving) {
                    resetPosition();
                    if (scrollListener != null && Math.abs(offset) > 120) {
                        scrollListener.onRelease();
                    }
                }
                if(passThrough){
                    // The up of a pass-through gesture goes to the children so the list can finish
                    // its scroll or click; false is returned only when they do not handle it.
                    if(!super.dispatchTouchEvent(ev)) return false;
                }
                break;
            default:
                // Other actions, such as cancel or secondary pointers, are consumed here and never
                // forwarded.
                return true;
        }
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child is cast to RecyclerView; the edge checks and shifts all rely on it.
        recyclerView = (RecyclerView) getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recorded on every layout pass, so the rest position follows size changes.
        originRect.set(recyclerView.getLeft(), recyclerView.getTop(), recyclerView.getRight(), recyclerView.getBottom());
    }

    public void setCanScrollDown(boolean canScrollDown) {
        this.canScrollDown = canScrollDown;
    }

    public void setCanScrollUp(boolean canScrollUp) {
        this.canScrollUp = canScrollUp;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onRelease();
    }
}
