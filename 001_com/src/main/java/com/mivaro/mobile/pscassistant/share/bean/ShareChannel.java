/*
 * Describes one share target as a display name, an icon and an id. ShareChannelAdapter draws the
 * name and icon and hands the whole object back to its click listener. Setters return this for
 * chaining, and toString prints all three fields.
 */
package com.mivaro.mobile.pscassistant.share.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareChannel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String channelName;
    /**
     * Passed to ImageView.setImageResource by ShareChannelAdapter, so it must be a valid drawable
     * resource id.
     */
    private int channelIcon;
    /**
     * ShareChannelAdapter never reads this; it only travels with the object handed to the click
     * listener.
     */
    private int channelId;

    /**
     * Leaves the name null and both ints 0.
     */
    public ShareChannel() {
    }

    public ShareChannel(String channelName, int channelIcon, int channelId) {
        this.channelName = channelName;
        this.channelIcon = channelIcon;
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public ShareChannel setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public int getChannelIcon() {
        return channelIcon;
    }

    public ShareChannel setChannelIcon(int channelIcon) {
        this.channelIcon = channelIcon;
        return this;
    }

    public int getChannelId() {
        return channelId;
    }

    public ShareChannel setChannelId(int channelId) {
        this.channelId = channelId;
        return this;
    }

    @Override
    public String toString() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25608, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25608, new Class[0], String.class);
        }
        return "ShareChannel{" +
                "channelName='" + channelName + '\'' +
                ", channelIcon=" + channelIcon +
                ", channelId=" + channelId +
                '}';
    }
}
