/*
 * Ft switch state with code 10. The switch type is fixed at construction and read by
 * isSwitchingToTypeOne. The last and new Ft values are set afterwards by FlowManage.switchFt and
 * read only by toString.
 */
package com.mivaro.oneplayer.control.control.own.flow.bean;

public class SwitchFtFlow extends BaseFlow {
    private final int switchFtType;
    private int lastFt;
    private int newFt;

    public SwitchFtFlow(int switchFtType) {
        super(10, "切换码流");
        this.switchFtType = switchFtType;
    }

    public int getSwitchFtType() {
        return switchFtType;
    }

    public void setLastFt(int lastFt) {
        this.lastFt = lastFt;
    }

    public void setNewFt(int newFt) {
        this.newFt = newFt;
    }

    /**
     * The only reader of lastFt and newFt, so these values show up in logs alone.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SwitchFtFlow{");
        sb.append("mSwitchFtType=").append(switchFtType);
        sb.append(", lastFt=").append(lastFt);
        sb.append(", newFt=").append(newFt);
        sb.append(", flowCode=").append(flowCode);
        sb.append(", flowMsg='").append(flowMsg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
