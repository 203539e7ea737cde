/*
 * Turns single taps on RecyclerView rows into onItemClick calls that carry the tapped child view
 * and its adapter position. It does this by feeding intercepted touch events to a GestureDetector
 * that reports only a completed single tap.
 */
package com.telnovo.ontrack.login;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    GestureDetector gestureDetector;

    private OnItemClickListener listener;


    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                // Returning true here makes gestureDetector.onTouchEvent return true on the up
                // event of a single tap, which is the signal onInterceptTouchEvent checks.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        final View childView = rv.findChildViewUnder(e.getX(), e.getY());

        // Because of short-circuit evaluation, the detector only sees events that land on a child
        // while a listener is set. getChildAdapterPosition can return RecyclerView.NO_POSITION
        // (-1) for a view being removed. Both paths return false, so scrolling and child clicks
        // stay with the RecyclerView.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(childView, rv.getChildAdapterPosition(childView));
            return false;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
