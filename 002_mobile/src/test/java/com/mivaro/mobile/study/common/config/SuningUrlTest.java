package com.mivaro.mobile.study.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SuningUrlTest {

    @Test
    public void environmentNamesPickTheirHostsAndUnknownFallsBackToProduction() {
        SuningUrl.initEnvironment("sit");
        assertEquals("sit", SuningUrl.ENVIRONMENT);
        assertTrue(SuningUrl.BASE_URL_NEW.contains("api-sit."));

        SuningUrl.initEnvironment("prexg");
        assertEquals("pre", SuningUrl.ENVIRONMENT);
        assertTrue(SuningUrl.BASE_URL_NEW.contains("api-pre."));

        SuningUrl.initEnvironment("");
        assertEquals("pre", SuningUrl.ENVIRONMENT);

        SuningUrl.initEnvironment("nonsense");
        assertEquals("prd", SuningUrl.ENVIRONMENT);
        assertTrue(SuningUrl.BASE_URL_EXAM.startsWith("https://wap.study.example/"));
    }
}
