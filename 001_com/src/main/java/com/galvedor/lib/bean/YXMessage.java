package com.galvedor.lib.bean;

import java.io.Serializable;

/**
 * 云信推送消息，由各厂商推送的消息内容转换而来（字段名见 YxConstants.MessageConstants）
 */
public class YXMessage implements Serializable {

    /** 推送通道：0 友盟，2 小米，3 华为，4 魅族，6 OPPO */
    public int pushChannel;
    public String message = "";
    public String customized = "";
    /** 点击后打开的地址，例如 "...snstoreTypeCode=3300&addId=订单号" */
    public String action = "";
    public String sysFrom = "";
    public String adId = "";
    public String adTypeCode = "";
    public String actionType = "";
    public String actionParam = "";
    public String yxInfo = "";
    public String alert = "";
    public String badge = "";
    public String sound = "";
    public String title = "";
    public String userData = "";
    public String msgId = "";
    public String upnsId = "";
    public String image = "";

    public String getAction() {
        return action;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdTypeCode() {
        return adTypeCode;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "YXMessage{pushChannel=" + pushChannel + ", title='" + title + "', message='" + message
                + "', action='" + action + "', adId='" + adId + "', adTypeCode='" + adTypeCode
                + "', sysFrom='" + sysFrom + "', msgId='" + msgId + "', upnsId='" + upnsId + "'}";
    }
}
