package com.mivaro.mobile.lsy.base.module;

import android.content.Context;
import android.os.Bundle;

import com.mivaro.mobile.callback.ServeCallback;
import com.mivaro.service.ebuy.SNApplication;

/**
 * 用户数据模块：应用启动时初始化，按 action 处理其他模块的请求（处理了返回 true）。
 */
public interface UserDataSource {
    void onApplicationCreate(SNApplication app);

    boolean serve(Context context, String action, Bundle args, ServeCallback listener);
}
