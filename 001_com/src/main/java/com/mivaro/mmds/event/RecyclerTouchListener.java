/*
 * Records touch activity on a RecyclerView into the shared EventCollector without consuming any
 * touch. Each intercepted event that is not ACTION_MOVE and has a positive raw coordinate is
 * logged as a raw record with fixed id 1 and position 0. Every intercepted event is then fed to a
 * GestureDetector, whose tap and long-press callbacks log a second record tied to the child view
 * and its adapter position. The child under the finger is kept in currentView, which the intercept
 * method refreshes only after the detector has run, so a tap detected on ACTION_UP reads the child
 * found for the preceding event.
 */
package com.mivaro.mmds.event;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.mivaro.mmds.EventCollector;
import com.mivaro.mmds.EventRecord;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;
    /**
     * Child view found under the last intercepted event, or null over empty space; the gesture
     * callbacks record nothing while it is null.
     */
    private View currentView;

    public RecyclerTouchListener(RecyclerView rv) {
        this.recyclerView = rv;
        gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                long time = System.currentTimeMillis();
                if(currentView != null){
                    EventRecord mmd = new EventRecord(time,4,e.getAction(),currentView.getId(),(int)e.getRawX(), (int)e.getRawY(), recyclerView.getChildAdapterPosition(currentView));
                    // A child with an id (non-negative, so not View.NO_ID) is always recorded; an
                    // id-less child is recorded only if either raw coordinate is positive, so a
                    // long press at raw (0,0) on an id-less child is dropped.
                    if (currentView.getId()>=0){
                        EventCollector.getInstance().addEvent(mmd);
                    }else if((int)e.getRawX()>0 || (int)e.getRawY()>0){
                        EventCollector.getInstance().addEvent(mmd);
                    }

                }
            }
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                long time = System.currentTimeMillis();
                if(currentView != null){
                    EventRecord mmd = new EventRecord(time,3,e.getAction(),currentView.getId(),(int)e.getRawX(), (int)e.getRawY(), recyclerView.getChildAdapterPosition(currentView));
                    // Same id-or-coordinate filter as for long presses, with code 3 instead of 4.
                    if (currentView.getId()>=0){
                        EventCollector.getInstance().addEvent(mmd);
                    }else if((int)e.getRawX()>0 || (int)e.getRawY()>0){
                        EventCollector.getInstance().addEvent(mmd);
                    }
                }
                // The detector's return value is ignored in onInterceptTouchEvent, so this has no
                // effect on RecyclerView dispatch.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        long time = System.currentTimeMillis();
        EventRecord mmd = new EventRecord(time,1,e.getAction(),1,(int)e.getRawX(), (int)e.getRawY(), 0);
        // move events are not recorded here
        if(((int)e.getRawX()>0 || (int)e.getRawY()>0) && e.getAction() != MotionEvent.ACTION_MOVE){
            EventCollector.getInstance().addEvent(mmd);
        }
        gestureDetector.onTouchEvent(e);
        currentView =  recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Returning false never intercepts, so the touch still reaches the children and
        // onTouchEvent below is never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
