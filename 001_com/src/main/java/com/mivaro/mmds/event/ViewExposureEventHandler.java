/*
 * Builds a record with code 4 for a View passed at index 1 and a position at index 2, or returns
 * null for null or empty input.
 */
package com.mivaro.mmds.event;

import android.view.View;

import com.mivaro.mmds.EventRecord;

public class ViewExposureEventHandler extends EventHandler {

    public ViewExposureEventHandler(Object o) {
        super(o);
    }

    @Override
    protected EventRecord buildEvent(Object[] parameArr) {
        EventRecord mmd = null;
        if(parameArr == null || parameArr.length == 0){
            return mmd;
        }
        View v = (View) parameArr[1];
        if(v != null){
            // The position is unboxed before the id check, so a non-Integer at index 2 throws even
            // when the view has no id.
            int position = (int)parameArr[2];
            long time = System.currentTimeMillis();
            if(v.getId() >= 0 ){
                mmd = new EventRecord(time,4,0,v.getId(),0,0,position);
            }
        }
        return mmd;
    }

}
