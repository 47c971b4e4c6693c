package com.mivaro.mmds;

/**
 * 一次用户操作：时间、种类（1 触摸、3 点击、4 曝光）、动作、View id、屏幕坐标与列表位置。
 */
public class EventRecord {
    public final long time;
    public final int type;
    public final int action;
    public final int viewId;
    public final int x;
    public final int y;
    public final int position;

    public EventRecord(long time, int type, int action, int viewId, int x, int y, int position) {
        this.time = time;
        this.type = type;
        this.action = action;
        this.viewId = viewId;
        this.x = x;
        this.y = y;
        this.position = position;
    }

    @Override
    public String toString() {
        return time + "," + type + "," + action + "," + viewId + "," + x + "," + y + "," + position;
    }
}
