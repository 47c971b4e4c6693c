/*
 * Seek state with code 11 and a seek type fixed at construction. FlowManage compares the type
 * against 1 and 2 to decide whether to return to main playback.
 */
package com.mivaro.oneplayer.control.control.own.flow.bean;

public class SeekFlow extends BaseFlow {
    private final int seekType;

    public SeekFlow(int seekType) {
        super(11, "seek操作");
        this.seekType = seekType;
    }

    public int getSeekType() {
        return seekType;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SeekFlow{");
        // Logged under the key mSeekType.
        sb.append("mSeekType=").append(seekType);
        sb.append(", flowCode=").append(flowCode);
        sb.append(", flowMsg='").append(flowMsg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
