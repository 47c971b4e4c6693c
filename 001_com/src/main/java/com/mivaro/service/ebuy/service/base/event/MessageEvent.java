package com.mivaro.service.ebuy.service.base.event;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 消息变化：messageType 为消息种类，numText 为要显示的未读数文字（空表示没有未读）。
 */
public class MessageEvent extends SuningEvent {
    public int messageType;
    public String numText;

    public MessageEvent() {
    }

    public MessageEvent(int messageType, String numText) {
        this.messageType = messageType;
        this.numText = numText;
    }
}
