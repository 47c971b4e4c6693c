/*
 * Turns a View at index 0 and its MotionEvent at index 1 into a touch record with raw screen
 * coordinates, keeping only down, up and move actions and returning null for anything else.
 */
package com.mivaro.mmds.event;

import android.view.MotionEvent;
import android.view.View;

import com.mivaro.mmds.EventRecord;

public class ViewTouchEventHandler extends EventHandler {

    public ViewTouchEventHandler(Object o) {
        super(o);
    }

    @Override
    protected EventRecord buildEvent(Object[] parameArr) {
        EventRecord mmd = null;
        if(parameArr == null || parameArr.length == 0){
            return mmd;
        }
        View v = (View) parameArr[0];
        if(v != null){
            MotionEvent e = (MotionEvent)parameArr[1];
            long time = System.currentTimeMillis();
            if(e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP){
                // Kept if the view has an id or either raw coordinate is nonzero: id -1 at raw
                // (0,0) is dropped, id -1 at (5,0) is kept.
                if(v.getId() >= 0 || (int)e.getRawX() != 0 || (int)e.getRawY() != 0){
                    mmd = new EventRecord(time,1,e.getAction(),v.getId(),(int)e.getRawX(), (int)e.getRawY(), 0);
                }
            }else if(e.getAction() == MotionEvent.ACTION_MOVE){
                if(v.getId() >= 0 || (int)e.getRawX() != 0 || (int)e.getRawY() != 0){
                    // A move is stored with action ACTION_DOWN, so a drag shows up as a run of
                    // down records.
                    mmd = new EventRecord(time,1,MotionEvent.ACTION_DOWN,v.getId(),(int)e.getRawX(), (int)e.getRawY(), 0);
                }
            }
        }
        return mmd;
    }

}
