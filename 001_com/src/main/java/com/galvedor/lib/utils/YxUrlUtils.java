/*
 * Resolves the endpoint for each of the four request kinds, collect, startup, user info and push
 * switch, from the YxConstants tables. Each public getter reads supportEncrypt() and
 * getEnvConfig() afresh on every call, so a change to either takes effect on the next call. The
 * chosen URL always passes through local(), which alters it only in the local environment. No
 * state is kept between calls.
 */
package com.galvedor.lib.utils;

import com.galvedor.lib.GalveDorManager;
import com.galvedor.lib.constants.YxConstants.EncryptUrlConstants;
import com.galvedor.lib.constants.YxConstants.Env;
import com.galvedor.lib.constants.YxConstants.UrlConstants;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;

/**
 * Picks an endpoint for each request kind from two inputs. GalveDorManager.supportEncrypt() chooses
 * between EncryptUrlConstants and UrlConstants, and getEnvConfig() chooses the environment within
 * that table.
 */
public class YxUrlUtils {
    private final static String TAG = "YxUrlUtils";

    /**
     * 本地环境时把地址的路径接到本地后台 UrlConfig.LOCAL_BASE + "push/" 之后，其余环境原样返回
     */
    private static String local(String url) {
        // Any environment other than local, or an unset LOCAL_BASE, returns the URL unchanged.
        // Because equals is called on the constant, a null environment also takes this path.
        if (!Env.ENV_LOCAL.equals(GalveDorManager.getEnvConfig()) || UrlConfig.LOCAL_BASE == null) {
            return url;
        }
        // This finds the first slash after the scheme separator, which is where the path starts.
        // For the prd collect URL, "://" sits at 5, so the search starts at 8 and finds the path
        // slash at 20, giving LOCAL_BASE + "push/upns/vendor/notice.do". The input URL must have a
        // path after its host.
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return UrlConfig.LOCAL_BASE + "push" + url.substring(path);
    }

    /**
     * Returns the vendor notice endpoint: the table comes from encryption support, then the entry
     * comes from the environment.
     */
    public static String getYXCollectUrl() {
        String yxCollectUrl;
        if (GalveDorManager.supportEncrypt()) {
            // A switch on a String throws NullPointerException when the value is null, so the
            // environment must be set before any getter runs.
            switch (GalveDorManager.getEnvConfig()) {
                case Env.ENV_PRD:
                    yxCollectUrl = EncryptUrlConstants.YX_COLLECT_URL_PRD;
                    break;
                case Env.ENV_PRE:
                    yxCollectUrl = EncryptUrlConstants.YX_COLLECT_URL_PRE;
                    break;
                case Env.ENV_XGPRE:
                    yxCollectUrl = EncryptUrlConstants.YX_COLLECT_URL_XGPRE;
                    break;
                // This default catches ENV_LOCAL and any unrecognised value. In local mode the pre
                // URL only lends its path to local().
                default:
                    yxCollectUrl = EncryptUrlConstants.YX_COLLECT_URL_PRE;
                    break;
            }
        } else {
            switch (GalveDorManager.getEnvConfig()) {
                case Env.ENV_PRD:
                    yxCollectUrl = UrlConstants.YX_COLLECT_URL_PRD;
                    break;
                case Env.ENV_PRE:
                    yxCollectUrl = UrlConstants.YX_COLLECT_URL_PRE;
                    break;
                case Env.ENV_XGPRE:
                    yxCollectUrl = UrlConstants.YX_COLLECT_URL_XGPRE;
                    break;
                default:
                    yxCollectUrl = UrlConstants.YX_COLLECT_URL_PRE;
                    break;
            }
        }
        // Rewriting after selection means local mode reuses the v2 or plain path, whichever
        // supportEncrypt() picked.
        return local(yxCollectUrl);
    }

    /**
     * Although it is named for gather, this getter returns the STARTUP entries, chosen the same
     * way as the collect URL.
     */
    public static String getYXGatherUrl() {
        String yxGatherUrl;
        if (GalveDorManager.supportEncrypt()) {
            switch (GalveDorManager.getEnvConfig()) {
                case Env.ENV_PRD:
                    yxGatherUrl = EncryptUrlConstants.YX_STARTUP_URL_PRD;
                    break;
                case Env.ENV_PRE:
                    yxGatherUrl = EncryptUrlConstants.YX_STARTUP_URL_PRE;
                    break;
                case Env.ENV_XGPRE:
                    yxGatherUrl = EncryptUrlConstants.YX_STARTUP_URL_XGPRE;
                    break;
                default:
                    yxGatherUrl = EncryptUrlConstants.YX_STARTUP_URL_PRE;
                    break;
            }
        } else {
            switch (GalveDorManager.getEnvConfig()) {
                case Env.ENV_PRD:
                    yxGatherUrl = UrlConstants.YX_STARTUP_URL_PRD;
                    break;
                case Env.ENV_PRE:
                    yxGatherUrl = UrlConstants.YX_STARTUP_URL_PRE;
                    break;
                case Env.ENV_XGPRE:
                    yxGatherUrl = UrlConstants.YX_STARTUP_URL_XGPRE;
                    break;
                default:
                    yxGatherUrl = UrlConstants.YX_STARTUP_URL_PRE;
                    break;
            }
        }
        return local(yxGatherUrl);
    }

    /**
     * The local variable reuses the name yxGatherUrl, but it holds a GET_USER_INFO entry from the
     * chosen table.
     */
    public static String getYXUserInfoGatherUrl() {
        String yxGatherUrl;
        if (GalveDorManager.supportEncrypt()) {
            switch (GalveDorManager.getEnvConfig()) {
                case Env.ENV_PRD:
                    yxGatherUrl = EncryptUrlConstants.YX_GET_USER_INFO_URL_PRD;
                    break;
                case Env.ENV_PRE:
                    yxGatherUrl = EncryptUrlConstants.YX_GET_USER_INFO_URL_PRE;
                    break;
                case Env.ENV_XGPRE:
                    yxGatherUrl = EncryptUrlConstants.YX_GET_USER_INFO_URL_XGPRE;
                    break;
                default:
                    yxGatherUrl = EncryptUrlConstants.YX_GET_USER_INFO_URL_PRE;
                    break;
            }
        } else {
            switch (GalveDorManager.getEnvConfig()) {
                case Env.ENV_PRD:
                    yxGatherUrl = UrlConstants.YX_GET_USER_INFO_URL_PRD;
                    break;
                case Env.ENV_PRE:
                    yxGatherUrl = UrlConstants.YX_GET_USER_INFO_URL_PRE;
                    break;
                case Env.ENV_XGPRE:
                    yxGatherUrl = UrlConstants.YX_GET_USER_INFO_URL_XGPRE;
                    break;
                default:
                    yxGatherUrl = UrlConstants.YX_GET_USER_INFO_URL_PRE;
                    break;
            }
        }
        return local(yxGatherUrl);
    }

    /**
     * In local mode the rewritten switch path differs between the two tables:
     * "push/gather/device/v2/pushSwitch.do" when encrypting, versus "push/device/pushSwitch.do"
     * without encryption.
     */
    public static String getYXSwitchUrl() {
        String yxSwitchUrl;
        if (GalveDorManager.supportEncrypt()) {
            switch (GalveDorManager.getEnvConfig()) {
                case Env.ENV_PRD:
                    yxSwitchUrl = EncryptUrlConstants.YX_SWITCH_URL_PRD;
                    break;
                case Env.ENV_PRE:
                    yxSwitchUrl = EncryptUrlConstants.YX_SWITCH_URL_PRE;
                    break;
                case Env.ENV_XGPRE:
                    yxSwitchUrl = EncryptUrlConstants.YX_SWITCH_URL_XGPRE;
                    break;
                default:
                    yxSwitchUrl = EncryptUrlConstants.YX_SWITCH_URL_PRE;
                    break;
            }
        } else {
            switch (GalveDorManager.getEnvConfig()) {
                case Env.ENV_PRD:
                    yxSwitchUrl = UrlConstants.YX_SWITCH_URL_PRD;
                    break;
                case Env.ENV_PRE:
                    yxSwitchUrl = UrlConstants.YX_SWITCH_URL_PRE;
                    break;
                case Env.ENV_XGPRE:
                    yxSwitchUrl = UrlConstants.YX_SWITCH_URL_XGPRE;
                    break;
                default:
                    yxSwitchUrl = UrlConstants.YX_SWITCH_URL_PRE;
                    break;
            }
        }
        return local(yxSwitchUrl);
    }
}
