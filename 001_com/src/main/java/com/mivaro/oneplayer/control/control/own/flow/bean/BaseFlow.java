/*
 * Base of every flow: a numeric code and a text label, set once in the constructor and printed by
 * toString. Subclasses pass fixed values; for example, PauseFlow passes 6.
 */
package com.mivaro.oneplayer.control.control.own.flow.bean;

public class BaseFlow {
    /**
     * Package-private so subclass toString methods can read the fields directly.
     */
    int flowCode;
    String flowMsg;

    public BaseFlow(int flowCode, String flowMsg) {
        this.flowCode = flowCode;
        this.flowMsg = flowMsg;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BaseFlow{");
        sb.append("flowCode=").append(flowCode);
        sb.append(", flowMsg='").append(flowMsg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
