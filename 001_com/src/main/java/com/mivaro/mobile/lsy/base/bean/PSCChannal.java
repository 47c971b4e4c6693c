package com.mivaro.mobile.lsy.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 员工可用的渠道：渠道模板列表。
 */
public class PSCChannal implements Serializable {
    private List<ChannelTempletBean> channelTemplet;

    public List<ChannelTempletBean> getChannelTemplet() {
        return channelTemplet;
    }

    public void setChannelTemplet(List<ChannelTempletBean> channelTemplet) {
        this.channelTemplet = channelTemplet;
    }

    /**
     * 一个渠道模板：渠道编码与名称。
     */
    public static class ChannelTempletBean implements Serializable {
        private String channelCode;
        private String channelName;

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }
    }
}
