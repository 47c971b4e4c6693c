/*
 * Holds three flow slots (previous, current and staged next) with plain accessors and no checks of
 * its own. FlowManage keeps them consistent by moving next into current and current into previous.
 */
package com.mivaro.oneplayer.control.control.own.flow;

import com.mivaro.oneplayer.control.control.own.flow.bean.BaseFlow;

public class FlowTuple {
    private BaseFlow preFlow;
    private BaseFlow currentFlow;
    private BaseFlow nextFlow;

    public FlowTuple() {
    }

    public BaseFlow getPreFlow() {
        return preFlow;
    }

    public void setPreFlow(BaseFlow preFlow) {
        this.preFlow = preFlow;
    }

    public BaseFlow getCurrentFlow() {
        return currentFlow;
    }

    public void setCurrentFlow(BaseFlow currentFlow) {
        this.currentFlow = currentFlow;
    }

    public BaseFlow getNextFlow() {
        return nextFlow;
    }

    public void setNextFlow(BaseFlow nextFlow) {
        this.nextFlow = nextFlow;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FlowTuple{");
        sb.append("preFlow=").append(preFlow);
        sb.append(", currentFlow=").append(currentFlow);
        sb.append(", nextFlow=").append(nextFlow);
        sb.append('}');
        // The trailing newline plus the extra one goNextFlow2 adds leaves a blank line after each
        // logged tuple.
        return sb.toString() + "\n";
    }
}
