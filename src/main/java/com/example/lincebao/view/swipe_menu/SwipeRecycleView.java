/*
 * A RecyclerView that coordinates touches with SwipeMenuLayout rows. On each down it records the
 * row under the finger, or it closes a row left open at another position and takes that gesture.
 * After that, it stops intercepting whenever the move is mainly horizontal or the recorded row's
 * swipeState is not 0, so the row handles its own drag. Moving or releasing the list closes a
 * recorded row that is fully open.
 */
package com.example.lincebao.view.swipe_menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeRecycleView extends RecyclerView {

    protected int touchSlop;

    private int hitX;
    private int hitY;

    /**
     * Starts at 0 and changes only when the touched item is a SwipeMenuLayout.
     */
    private int touchedPosition;
    private SwipeMenuLayout touchedMenu;


    public SwipeRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);



        ViewConfiguration conf = ViewConfiguration.get(getContext());
        touchSlop = conf.getScaledTouchSlop();
    }


    private int downX;
    private int downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {


        boolean intercepted = super.onInterceptTouchEvent(ev);

        switch (ev.getAction()) {

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                int dX = (int) (downX - ev.getX());
                int dY = (int) (downY - ev.getY());

                // Beyond touchSlop and more horizontal than vertical, the gesture belongs to the
                // row, so the list never intercepts it.
                if( Math.abs(dX) > touchSlop &&  Math.abs(dX)> Math.abs(dY)){
                    return false;
                }
                if (touchedMenu != null &&  touchedMenu.swipeState!=0) {
                    return false;
                }

                break;



            case MotionEvent.ACTION_DOWN:

                hitX = (int) ev.getX();
                hitY = (int) ev.getY();


                downX = (int) ev.getX();
                downY = (int) ev.getY();

                View touchedView = findChildViewUnder(hitX, hitY);
                if (touchedView == null) {
                    return false;
                }

                int position = getChildAdapterPosition(touchedView);

                // Touching another position while the last row is not at rest closed spends this
                // tap: a fully open menu animates shut, and the list takes the gesture.
                if ( position != touchedPosition &&
                        touchedMenu != null && touchedMenu.swipeState!=0) {
                    if (touchedMenu.isMenuOpen()) {
                        touchedMenu.smoothClose();
                    }
                    return true;
                }


                RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(position);

                if (viewHolder != null && viewHolder.itemView != null &&
                        viewHolder.itemView instanceof SwipeMenuLayout) {
                    touchedMenu = ((SwipeMenuLayout) viewHolder.itemView);
                    touchedPosition = position;
                }

                // Down is otherwise never intercepted, so the row receives it and can start its
                // own drag.
                return false;
            default:

        }

        return intercepted;
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // While the recorded row is not fully closed, the list refuses the down and gets
                // none of that gesture.
                if(touchedMenu != null && !touchedMenu.isMenuClosed()){
                    return false;

                }

                break;
            case MotionEvent.ACTION_UP:

                // Scrolling or releasing the list closes a row that is still fully open.
                if (touchedMenu != null && touchedMenu.isMenuOpen()) {
                    touchedMenu.smoothClose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedMenu != null && touchedMenu.isMenuOpen()) {

                    touchedMenu.smoothClose();

                }
                break;
        }

        return super.onTouchEvent(event);
    }



}
