package com.mivaro.mobile.epa.riskcheckmanager.data;

/**
 * Device data a risk check may collect, and the callback that receives it.
 */
public class RiskDataHelper {

    public static class RiskData {
        public String code;
        public String message;
    }

    public interface RiskDataCallback extends com.mivaro.mobile.epa.riskcheckmanager.net.callback.RiskDataCallback {
    }
}
