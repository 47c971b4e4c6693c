package com.mivaro.mobile.login.register.task;

import com.mivaro.mobile.login.rebind.task.RebindBaseTask;

/**
 * Sends a code to the phone for a scene ("..._VOICE": read out in a call). With the image code and
 * its uuid when a picture check was passed. Refusals: 796 call offered, 797 failed, 798 used up,
 * 799 not now, 800 the server's message, 802 no more codes.
 */
public class VoiceCodeTask extends RebindBaseTask {
    private final String account;
    private final String scene;
    private final boolean rebind;
    private final String code;
    private final String uuid;

    public VoiceCodeTask(String account, String scene, boolean rebind) {
        this(account, scene, rebind, null, null);
    }

    public VoiceCodeTask(String account, String scene, boolean rebind, String code, String uuid) {
        this.account = account;
        this.scene = scene;
        this.rebind = rebind;
        this.code = code;
        this.uuid = uuid;
    }

    @Override
    protected String path() {
        return "code/send.do";
    }

    @Override
    protected String[] fields() {
        return new String[]{"phone", account, "scene", scene, "rebind", String.valueOf(rebind), "imageCode", code, "uuid", uuid};
    }
}
