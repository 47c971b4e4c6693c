package com.mivaro.mobile.epa.kits.common;

import android.text.TextUtils;

import com.mivaro.mobile.epa.kits.utils.LogUtil;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Server environment of the pay kits. The LOCAL environment points every server at the base
 * address the host hands in (setLocalBase, else the host's UrlConfig.LOCAL_BASE while its
 * environment is "local"), each server under its own path prefix; its RSA public
 * key is the one that server publishes, fetched once.
 */
public class Environment_Config {
    private static final String TAG = "Environment_Config";
    private static Environment_Config instance;
    public static NetType currentNetType = NetType.PRD;
    private static String localBase;

    public boolean isProduction;
    /** Base64 X.509 RSA public key of the pay server. */
    public String rsaPublicKey;

    private Environment_Config() {
        isProduction = currentNetType == NetType.PRD;
    }

    public static synchronized Environment_Config getInstance() {
        // The host's "local" environment keeps every pay server on its base.
        if ((currentNetType != NetType.LOCAL || localBase == null) && "local".equals(UrlConfig.ENV) && UrlConfig.LOCAL_BASE != null) {
            setLocalBase(UrlConfig.LOCAL_BASE);
        }
        if (instance == null) {
            instance = new Environment_Config();
        }
        if (instance.rsaPublicKey == null && currentNetType == NetType.LOCAL) {
            instance.rsaPublicKey = fetchPublicKey();
        }
        return instance;
    }

    /**
     * Selects the environment; base is the server base address used by LOCAL.
     */
    public static synchronized void setNetType(NetType netType, String base) {
        currentNetType = netType == null ? NetType.PRD : netType;
        if (!TextUtils.isEmpty(base)) {
            localBase = base.endsWith("/") ? base : base + "/";
        }
        instance = null;
    }

    public static void setLocalBase(String base) {
        setNetType(NetType.LOCAL, base);
    }

    public static String getLocalBase() {
        return localBase;
    }

    /**
     * Base URL of a server, ending in "/".
     */
    public String getServerUrl(boolean https, FTIS2ServerName serverName) {
        if (currentNetType == NetType.LOCAL && localBase != null) {
            return localBase + "epp/" + serverName.name() + "/";
        }
        return (https ? "https://" : "http://") + serverName.name() + currentNetType.getHost() + "/" + serverName.name() + "/";
    }

    private static String fetchPublicKey() {
        if (localBase == null) {
            return null;
        }
        final String[] key = new String[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(localBase + "epp/key/rsaPublicKey").openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    key[0] = new org.json.JSONObject(out.toString("UTF-8")).optString("publicKey", null);
                } catch (Exception e) {
                    LogUtil.error(TAG, "public key: " + e);
                }
            }
        });
        thread.start();
        try {
            thread.join(6000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return key[0];
    }

    public enum NetType {
        PRD(".example"),
        PRE("pre.example"),
        SIT("sit.example"),
        DEV("dev.example"),
        LOCAL("");

        private final String host;

        NetType(String host) {
            this.host = host;
        }

        public String getHost() {
            return host;
        }
    }

    /**
     * The pay servers.
     */
    public enum FTIS2ServerName {
        trade, account, member, risk, fund
    }
}
