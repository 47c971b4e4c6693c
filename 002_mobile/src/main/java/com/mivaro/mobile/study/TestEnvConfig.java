/*
 * Global mutable environment name, empty until initTestEnv sets it.
 */
package com.mivaro.mobile.study;

public class TestEnvConfig {
    public static String configEnv = "";

    public static void initTestEnv(String configEnv){
        TestEnvConfig.configEnv = configEnv;
    }
}
