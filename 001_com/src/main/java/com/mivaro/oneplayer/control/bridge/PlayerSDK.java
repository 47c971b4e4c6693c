package com.mivaro.oneplayer.control.bridge;

import android.content.Context;

/**
 * 播放器SDK的初始化状态。未初始化时PlayerSDKBridge不创建控制层
 */
public class PlayerSDK {
    /** 初始化时保存的应用上下文 */
    public static Context context;

    private static PlayerSDK instance;

    private boolean init;

    private PlayerSDK() {
    }

    public static synchronized PlayerSDK getInstance() {
        if (instance == null) {
            instance = new PlayerSDK();
        }
        return instance;
    }

    /**
     * 保存应用上下文并标记已初始化
     */
    public synchronized void init(Context appContext) {
        context = appContext.getApplicationContext();
        init = true;
    }

    public boolean isInit() {
        return init;
    }
}
