/*
 * Groups the push library's fixed values into nested holder classes: version numbers, switch and
 * callback codes, device-type codes, stored-data keys, message payload keys, cipher names with two
 * public keys, and two endpoint tables. UrlConstants and EncryptUrlConstants each hold four
 * request kinds for the pre, xgpre and prd environments. YxUrlUtils picks one entry from them
 * using GalveDorManager.supportEncrypt() and the configured environment. The key arrays are
 * decoded once, when Encrypt is first initialised.
 */
package com.galvedor.lib.constants;

import android.util.Base64;

public class YxConstants {

    public final static String VERSION = "2.3.1";
    public final static int DEVICE_MEIZU_PUSH_VRESION = 6;

    /**
     * Switch states are the strings "1" and "0", not booleans, so compare them with equals rather
     * than parsing them.
     */
    public static class PushSwitch {
        public static final String OPEN = "1";
        public static final String CLOSE = "0";
    }

    /**
     * These values are matched against GalveDorManager.getEnvConfig() in YxUrlUtils. ENV_LOCAL has
     * no case there, so it falls to the default, which picks the pre entries before local()
     * rewrites them.
     */
    public static class Env {
        public static final String ENV_PRE = "pre";
        public static final String ENV_PRD = "prd";
        public static final String ENV_XGPRE = "xgpre";
        /** 本地环境：地址的路径接在 UrlConfig.LOCAL_BASE + "push/" 之后 */
        public static final String ENV_LOCAL = "local";
    }

    public static class CBType {
        public static final String ARRIVE = "0";
        public static final String CLICK = "1";
    }

    /**
     * Two separate code families live here: the String codes tell phone from tablet, and the int
     * codes tell push channels apart. The int values start at 0 and skip 1, so they cannot serve
     * as dense array indices.
     */
    public static class DeviceType {
        public static final String DEVICE_TYPE_ANDROID = "1";
        public static final String DEVICE_TYPE_ANDROID_PAD = "4";
        public static final int DEVICE_TYPE_UMENG = 0;
        public static final int DEVICE_TYPE_MI = 2;

        public static final int DEVICE_TYPE_HUAWEI = 3;
        public static final int DEVICE_TYPE_MEIZU = 4;
        public static final int DEVICE_TYPE_SAMSUNG = 5;
        public static final int DEVICE_TYPE_OPPO = 6;
        public static final int DEVICE_TYPE_VIVO = 7;
    }

    /**
     * Names for locally stored push data; each value is a literal key string.
     */
    public static class FileConstants {
        public static final String YUNXIN_PUSH_INFO = "yunxin_push_info";
        public static final String DEFAULT_USER_ID = "user_id";
        public static final String DEFAULT_HUAWEI_TOKEN = "huawei_token";
        public static final String DEFAULT_OPPO_TOKEN = "oppo_token";
        public static final String DEFAULT_SUNING_TOKEN = "suning_token";
    }

    /**
     * Keys into push message payloads. KEY_MSG_ID and KEY_UPNS_ID contain hyphens, so they can
     * only be read by string lookup and cannot map onto Java field names.
     */
    public static class MessageConstants {
        public static final String KEY_MESSAGE = "message";
        public static final String KEY_CUSTOMIZED = "customized";
        public static final String KEY_ACTION = "action";
        public static final String KEY_SYS_FROM = "sysFrom";
        public static final String KEY_AD_ID = "adId";
        public static final String KEY_AD_TYPE_CODE = "adTypeCode";
        public static final String KEY_ACTION_TYPE = "actionType";
        public static final String KEY_ACTION_PARAM = "actionParam";
        public static final String KEY_YX_INFO = "YXInfo";
        public static final String KEY_ALERT = "alert";
        public static final String KEY_BADGE = "badge";
        public static final String KEY_SOUND = "sound";
        public static final String KEY_TITLE = "title";
        public static final String KEY_USER_DATA = "userData";
        public static final String KEY_MSG_ID = "msg-id";
        public static final String KEY_UPNS_ID = "upns-id";
        public static final String KEY_IMAGE = "image";
    }

    /**
     * Names for the standard JCA lookup. ECB_PKCS1_PADDING is a full RSA transformation string,
     * while AES and RSA are bare algorithm names, for which the provider chooses its default mode
     * and padding.
     */
    public static class Encrypt {
        public static final String AES = "AES";
        public static final String RSA = "RSA";
        public static final String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";
        /**
         * Both keys are decoded with NO_WRAP while the class initialises. A malformed string would
         * make Base64.decode throw IllegalArgumentException and fail that initialisation. The
         * arrays are public and writable, so callers must not change their contents.
         */
        public static final byte[] RAS_PUBLIC_KEY_PRE_XGPRE = Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCUxmZCFf98OBLpgo4ceFc+vvXefAtzvpEH/LGvvNTeF9j5DIPgKwah53kbrEg/Kb4jnCvABCYSvfrZ2T0g3SnQHv0l5HN2sf9BUsiH1LjGW4SGXmcrbM/s0tEo9B8+qPw+Bw0PrWl0g+9kbShk1nzc4zDSxpUzbay0rNvAMjvYGQIDAQAB", Base64.NO_WRAP);
        public static final byte[] RSA_PUBLIC_KEY_PRD = Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCpfBz8UE2ZkpDXIQnYCOMAQxgTmq7F6kVbomCBUnsf39QTvvAxo8H4woet+icHRi94HFY6w3j2uDVENE7hgij7R+c8O+cVYdf65oXzzMw/FbBIZ/dO2dS/1Q9g2xxCi+9crSHpJMDJNc3j16keDOJL1fI55+8t1MgSfkh5uVHouQIDAQAB", Base64.NO_WRAP);
    }

    /**
     * Endpoints for requests sent without encryption, one per request kind and environment. The
     * prd entries use https, and the pre and xgpre entries use http.
     */
    public static class UrlConstants {
        public final static String YX_STARTUP_URL_PRE = "http://gather-pre.example/gather/device/startup.do";
        public final static String YX_STARTUP_URL_XGPRE = "http://gather-xgpre.example/gather/device/startup.do";
        public final static String YX_STARTUP_URL_PRD = "https://gather.example/gather/device/startup.do";

        public final static String YX_COLLECT_URL_PRE = "http://upns-pre.example/upns/vendor/notice.do";
        public final static String YX_COLLECT_URL_XGPRE = "http://upns-xgpre.example/upns/vendor/notice.do";
        public final static String YX_COLLECT_URL_PRD = "https://upns.example/upns/vendor/notice.do";

        public final static String YX_GET_USER_INFO_URL_PRE = "http://upns-pre.example/upns/client/startup.do";
        public final static String YX_GET_USER_INFO_URL_XGPRE = "http://upns-xgpre.example/upns/client/startup.do";
        public final static String YX_GET_USER_INFO_URL_PRD = "https://upns.example/upns/client/startup.do";

        public final static String YX_SWITCH_URL_PRE = "http://gather-pre.example/device/pushSwitch.do";
        public final static String YX_SWITCH_URL_XGPRE = "http://gather-xgpre.example/device/pushSwitch.do";
        public final static String YX_SWITCH_URL_PRD = "https://gather.example/device/pushSwitch.do";

        public final static int TIMEOUT_IN_MILLIONS = 5000;
    }

    /**
     * These are the counterparts of UrlConstants, used when supportEncrypt() is true. Each path
     * gains a v2 segment, and the switch paths also gain a gather prefix that the plain table
     * lacks. Keep the two tables in step by field name, not by path shape.
     */
    public static class EncryptUrlConstants {
        public final static String YX_STARTUP_URL_PRE = "https://gather-pre.example/gather/device/v2/startup.do";
        public final static String YX_STARTUP_URL_XGPRE = "https://gather-xgpre.example/gather/device/v2/startup.do";
        public final static String YX_STARTUP_URL_PRD = "https://gather.example/gather/device/v2/startup.do";

        public final static String YX_COLLECT_URL_PRE = "http://upns-pre.example/upns/vendor/v2/notice.do";
        public final static String YX_COLLECT_URL_XGPRE = "http://upns-xgpre.example/upns/vendor/v2/notice.do";
        public final static String YX_COLLECT_URL_PRD = "https://upns.example/upns/vendor/v2/notice.do";

        public final static String YX_GET_USER_INFO_URL_PRE = "http://upns-pre.example/upns/client/v2/startup.do";
        public final static String YX_GET_USER_INFO_URL_XGPRE = "http://upns-xgpre.example/upns/client/v2/startup.do";
        public final static String YX_GET_USER_INFO_URL_PRD = "https://upns.example/upns/client/v2/startup.do";

        public final static String YX_SWITCH_URL_PRE = "https://gather-pre.example/gather/device/v2/pushSwitch.do";
        public final static String YX_SWITCH_URL_XGPRE = "https://gather-xgpre.example/gather/device/v2/pushSwitch.do";
        public final static String YX_SWITCH_URL_PRD = "https://gather.example/gather/device/v2/pushSwitch.do";
    }

}
