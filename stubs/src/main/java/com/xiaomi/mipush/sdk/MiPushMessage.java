/*
 * Stand-in for the Xiaomi push SDK: a message as the SDK hands it to the app's PushMessageReceiver.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private String messageId;
    private String title;
    private String description;
    private String content;
    private HashMap<String, String> extra = new HashMap<>();

    public MiPushMessage(String messageId, String title, String description, String content) {
        this.messageId = messageId;
        this.title = title;
        this.description = description;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", title=" + title + ", description=" + description
                + ", content=" + content + ", extra=" + extra + "}";
    }
}
