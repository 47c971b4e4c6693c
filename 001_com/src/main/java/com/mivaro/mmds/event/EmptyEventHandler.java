/*
 * Event handler whose buildEvent ignores its parameters and always returns null, so it builds no
 * record.
 */
package com.mivaro.mmds.event;

import com.mivaro.mmds.EventRecord;

public class EmptyEventHandler extends EventHandler {

    public EmptyEventHandler(Object o) {
        super(o);
    }

    @Override
    protected EventRecord buildEvent(Object[] parameArr) {
        return null;

    }
}
