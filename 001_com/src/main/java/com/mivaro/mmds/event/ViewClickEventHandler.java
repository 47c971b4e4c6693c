/*
 * Builds a record with code 3 from handler parameters, reading the View at index 1 and an Integer
 * adapter position at index 2, or returns null for null or empty input.
 */
package com.mivaro.mmds.event;

import android.view.View;

import com.mivaro.mmds.EventRecord;

public class ViewClickEventHandler extends EventHandler {

    public ViewClickEventHandler(Object o) {
        super(o);
    }

    @Override
    protected EventRecord buildEvent(Object[] parameArr) {
        EventRecord mmd = null;
        if(parameArr != null && parameArr.length!= 0){
            View v = (View) parameArr[1];
            if(v != null){
                // A view without an id (negative, such as View.NO_ID) yields null; coordinates are
                // always stored as 0,0.
                if(v.getId()>=0){
                    int position = (int) parameArr[2];
                    long time = System.currentTimeMillis();
                    mmd = new EventRecord(time, 3, 0,v.getId(),0,0,position);
                }
            }
        }
        return mmd;

    }

}
