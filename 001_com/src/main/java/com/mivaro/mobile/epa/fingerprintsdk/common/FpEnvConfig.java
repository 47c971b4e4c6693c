/*
 * Lazily creates one shared holder for the biometric pay-type endpoint URL, built once from the
 * trade server address that Environment_Config returns plus a fixed path. getInstance creates the
 * instance under a lock, and the constructor fills url. Later changes to Environment_Config do not
 * reach an instance that already exists. A deprecated NetType enum and a static netType field sit
 * beside it. netType is set to PRE when the class loads, and the URL code never reads either of
 * them.
 */
package com.mivaro.mobile.epa.fingerprintsdk.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.common.Environment_Config;

import java.util.HashMap;
import java.util.Map;

public final class FpEnvConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Object lock = new Object();
    @Deprecated
    public static NetType netType;
    private static FpEnvConfig instance;
    public String url;

    private FpEnvConfig() {
        this.initUrl();
    }

    public static FpEnvConfig getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 6944, new Class[0], FpEnvConfig.class);
        if (result.isSupported) {
            return (FpEnvConfig)result.result;
        } else {
            // Double-checked locking on lock. The unlocked null test skips the lock once the
            // instance exists. The second test inside the lock stops two threads that both saw
            // null from each building an instance.
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        instance = new FpEnvConfig();
                    }
                }
            }

            return instance;
        }
    }

    private void initUrl() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6945, new Class[0], Void.TYPE).isSupported) {
            // The path is appended directly to whatever getServerUrl returns, so url is only a
            // complete endpoint if that server URL ends with a separator.
            this.url = Environment_Config.getInstance().getServerUrl(true, Environment_Config.FTIS2ServerName.trade) + "paytype/paytypeBiometric";
        }
    }

    static {
        netType = NetType.PRE;
    }

    @Deprecated
    public static enum NetType {
        PRD(""),
        PRE(""),
        SIT(""),
        DEV("DEV");

        private static final Map<String, NetType> typesByText;
        public static ChangeQuickRedirect changeQuickRedirect;
        private String value;

        private NetType(String value) {
            this.value = value;
        }

        public String getText() {
            return this.value;
        }

        public String toString() {
            return this.value;
        }

        static {
            // The map is filled once, when the enum class loads, and is keyed by each constant's
            // toString text rather than its name.
            typesByText = new HashMap();
            NetType[] types = values();
            int count = types.length;

            for(int i = 0; i < count; ++i) {
                NetType type = types[i];
                typesByText.put(type.toString(), type);
            }

        }

        /**
         * Looks the text up in typesByText and returns null for any text that is not a key there.
         */
        public static NetType fromString(String text) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, (Object)null, changeQuickRedirect, true, 6949, new Class[]{String.class}, NetType.class);
            return result.isSupported ? (NetType)result.result : (NetType)typesByText.get(text);
        }
    }
}
