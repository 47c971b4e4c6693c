/*
 * Carries no data of its own; its class alone identifies the event.
 */
package com.mivaro.mobile.pscassistant.workbench.order.event;

import com.mivaro.service.ebuy.service.base.SuningEvent;

public class CancelOrderSuccessEvent extends SuningEvent {

    public CancelOrderSuccessEvent() {
        super();
    }
}
