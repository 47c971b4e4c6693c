/*
 * Builds an OrderInfo from an order id, item id and view type, and passes it to
 * StatisticsService.addEvent. Start and end log lines bracket the work.
 */
package com.mivaro.sastatistics.tools;

import com.mivaro.sastatistics.entity.BizData;

public final class OrderEventTask implements Runnable {

    final StatisticsService service;
    final String orderId;
    final String itemId;
    final String viewtp;

    OrderEventTask(StatisticsService service, String orderId, String itemId, String viewtp) {
        this.service = service;
        this.orderId = orderId;
        this.itemId = itemId;
        this.viewtp = viewtp;
    }

    @Override
    public void run() {
        Logger.log("StatisticsService", "order event start");

        BizData.OrderInfo orderInfo = new BizData.OrderInfo();
        orderInfo.clientTime = service.environment.currentTime();
        // Null order and item ids become empty strings, but viewtp is copied as given and may stay
        // null.
        orderInfo.orderId = orderId == null ? "" : orderId;
        orderInfo.sequenceNum = String.valueOf(service.sequence);
        orderInfo.itemId = itemId == null ? "" : itemId;
        orderInfo.viewtp = viewtp;

        // 11 is the type OrderCache uses.
        StatisticsService.addEvent(service, 11, orderInfo);

        Logger.log("StatisticsService", "order event end");
    }
}
