package com.mivaro.sastatistics.entity;

import java.util.Map;

/**
 * 一条上报的业务数据：类型（与 InfoCache 的类型相同）与数据内容
 */
public class BizData {
    public int type;
    public Info info;

    public BizData(int type, Info info) {
        this.type = type;
        this.info = info;
    }

    /** 各类数据的公共字段 */
    public static abstract class Info {
        /** 客户端时间 yyyyMMddHHmmss */
        public String clientTime;
        public String viewtp;
    }

    /** 页面访问：进入与离开的时间、停留时长 */
    public static class PageInfo extends Info {
        public String pageName;
        public String startTime;
        public String endTime;
        public long duration;
        public String sequenceNum;
    }

    /** 页面进入 */
    public static class PageInInfo extends Info {
        public String pageName;
        public String sequenceNum;
    }

    public static class SearchInfo extends Info {
        public String searchWord;
        public String searchResultNum;
        public String searchType;
        public String zsSearchType;
        public String zsKeyWord;
        public String tgKeyWord;
        public String tgSearchType;
        public String sequenceNum;
        public String abTest;
        public Map extMap;
    }

    public static class RegisterInfo extends Info {
        public String registration;
        public String sequenceNum;
    }

    public static class OrderInfo extends Info {
        public String orderId;
        public String itemId;
        public String sequenceNum;
    }

    /** 自定义事件：事件类型（comclick、exposure ...）与事件内容 */
    public static class CustomEventInfo extends Info {
        public String eventType;
        public Map<String, String> eventInfo;
        public Map ext;
        public String sequenceNum;
    }

    public static class LaunchInfo extends Info {
        public String launchType;
        public String sequenceNum;
    }

    public static class LaunchStartInfo extends Info {
        public String sequenceNum;
    }

    public static class PlayInfo extends Info {
        public String id;
        public Map info;
        public Map ext;
    }

    public static class LoginInfo extends Info {
        public String loginUid;
        public String sequenceNum;
    }
}
