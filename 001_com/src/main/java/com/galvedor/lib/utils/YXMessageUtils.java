package com.galvedor.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvedor.lib.bean.YXMessage;
import com.galvedor.lib.constants.YxConstants.DeviceType;
import com.galvedor.lib.constants.YxConstants.MessageConstants;
import com.umeng.message.entity.UMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONObject;

import java.util.Map;

/**
 * 把各厂商推送的消息内容转换为 YXMessage
 */
public class YXMessageUtils {

    private static final String TAG = "YXMessageUtils";

    /** 华为通知点击时消息内容所在的 extra */
    public static final String KEY_HW_PUSH_MSG = "pushMsg";

    /**
     * 友盟消息：标题、内容取自消息本身，其余字段取自 custom（JSON）与 extra
     */
    public static YXMessage initYXMessage(UMessage uMessage) {
        if (uMessage == null) {
            return null;
        }
        YXMessage message = new YXMessage();
        message.pushChannel = DeviceType.DEVICE_TYPE_UMENG;
        message.msgId = valueOf(uMessage.msg_id);
        message.title = valueOf(uMessage.title);
        message.message = valueOf(uMessage.text);
        if (!TextUtils.isEmpty(uMessage.custom)) {
            fill(message, parse(uMessage.custom));
        }
        if (uMessage.extra != null) {
            fill(message, new JSONObject(uMessage.extra));
        }
        return message;
    }

    /**
     * 华为透传或通知消息内容（JSON）
     */
    public static YXMessage initYXMessageFromHuaWei(String content) {
        return fromJson(content, DeviceType.DEVICE_TYPE_HUAWEI);
    }

    /**
     * 小米消息：内容（JSON）与 extra
     */
    public static YXMessage initYXMessageFromMi(MiPushMessage miPushMessage) {
        if (miPushMessage == null) {
            return null;
        }
        YXMessage message = fromJson(miPushMessage.getContent(), DeviceType.DEVICE_TYPE_MI);
        if (TextUtils.isEmpty(message.title)) {
            message.title = valueOf(miPushMessage.getTitle());
        }
        if (TextUtils.isEmpty(message.message)) {
            message.message = valueOf(miPushMessage.getDescription());
        }
        if (TextUtils.isEmpty(message.msgId)) {
            message.msgId = valueOf(miPushMessage.getMessageId());
        }
        Map<String, String> extra = miPushMessage.getExtra();
        if (extra != null) {
            fill(message, new JSONObject(extra));
        }
        return message;
    }

    /**
     * 魅族自定义消息内容（JSON）
     */
    public static YXMessage initYXMessageFromMeiZu(String content) {
        return fromJson(content, DeviceType.DEVICE_TYPE_MEIZU);
    }

    /**
     * 华为通知点击打开启动页时，消息内容在 intent 的 pushMsg 中；没有时返回 null
     */
    public static YXMessage initYxMessageFromHuaWei(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }
        String content = intent.getStringExtra(KEY_HW_PUSH_MSG);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return initYXMessageFromHuaWei(content);
    }

    /**
     * OPPO 通知点击打开启动页时，消息字段直接放在 intent 的 extras 中；没有 extras 时返回 null
     */
    public static YXMessage initYxMessageFromOPPO(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                if (value instanceof String) {
                    json.put(key, value);
                }
            }
        } catch (Exception e) {
            YXLogUtils.w(TAG, "[initYxMessageFromOPPO] 解析 extras 失败：" + e);
        }
        YXMessage message = new YXMessage();
        message.pushChannel = DeviceType.DEVICE_TYPE_OPPO;
        fill(message, json);
        return message;
    }

    private static YXMessage fromJson(String content, int channel) {
        YXMessage message = new YXMessage();
        message.pushChannel = channel;
        fill(message, parse(content));
        return message;
    }

    private static JSONObject parse(String content) {
        if (TextUtils.isEmpty(content)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(content);
        } catch (Exception e) {
            YXLogUtils.w(TAG, "[parse] 消息内容不是 JSON：" + content);
            JSONObject json = new JSONObject();
            try {
                json.put(MessageConstants.KEY_MESSAGE, content);
            } catch (Exception ignore) {
                // 不会发生
            }
            return json;
        }
    }

    /**
     * 已有值的字段不被覆盖；customized 为对象或 JSON 字符串时，其中的字段同样读取
     */
    private static void fill(YXMessage m, JSONObject json) {
        m.message = pick(m.message, json, MessageConstants.KEY_MESSAGE);
        m.action = pick(m.action, json, MessageConstants.KEY_ACTION);
        m.sysFrom = pick(m.sysFrom, json, MessageConstants.KEY_SYS_FROM);
        m.adId = pick(m.adId, json, MessageConstants.KEY_AD_ID);
        m.adTypeCode = pick(m.adTypeCode, json, MessageConstants.KEY_AD_TYPE_CODE);
        m.actionType = pick(m.actionType, json, MessageConstants.KEY_ACTION_TYPE);
        m.actionParam = pick(m.actionParam, json, MessageConstants.KEY_ACTION_PARAM);
        m.yxInfo = pick(m.yxInfo, json, MessageConstants.KEY_YX_INFO);
        m.alert = pick(m.alert, json, MessageConstants.KEY_ALERT);
        m.badge = pick(m.badge, json, MessageConstants.KEY_BADGE);
        m.sound = pick(m.sound, json, MessageConstants.KEY_SOUND);
        m.title = pick(m.title, json, MessageConstants.KEY_TITLE);
        m.userData = pick(m.userData, json, MessageConstants.KEY_USER_DATA);
        m.msgId = pick(m.msgId, json, MessageConstants.KEY_MSG_ID);
        m.upnsId = pick(m.upnsId, json, MessageConstants.KEY_UPNS_ID);
        m.image = pick(m.image, json, MessageConstants.KEY_IMAGE);
        Object customized = json.opt(MessageConstants.KEY_CUSTOMIZED);
        if (customized instanceof JSONObject) {
            fill(m, (JSONObject) customized);
        } else if (customized instanceof String && ((String) customized).trim().startsWith("{")) {
            m.customized = (String) customized;
            fill(m, parse((String) customized));
        } else if (customized != null) {
            m.customized = String.valueOf(customized);
        }
    }

    private static String pick(String current, JSONObject json, String key) {
        if (!TextUtils.isEmpty(current) || !json.has(key) || json.isNull(key)) {
            return current;
        }
        return json.optString(key);
    }

    private static String valueOf(String s) {
        return s == null ? "" : s;
    }
}
