package com.mivaro.mobile.epa.riskcheckmanager.processor;

/**
 * Makes the processor of a kind of risk check.
 */
public class RiskCheckProcessorFactory {
    private static RiskCheckProcessorFactory instance;

    public enum ProcessorType {
        /** The checks before a pay password is set or reset. */
        PPWD
    }

    public static synchronized RiskCheckProcessorFactory getInstance() {
        if (instance == null) {
            instance = new RiskCheckProcessorFactory();
        }
        return instance;
    }

    public RiskCheckProcessor createProcessor(ProcessorType type) {
        return type == ProcessorType.PPWD ? new RiskCheckProcessor() : null;
    }
}
