package com.mivaro.mobile.pscassistant.common.share;

import android.content.Context;

import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.common.share.param.RebateShareParam;

/**
 * 返利分享：打开生成分享图的页面
 */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void share(Context context, RebateShareParam param) {
        new IntentNavigator(context).openCreateShare(param);
    }

    public void shareRebate(Context context, RebateShareParam param) {
        share(context, param);
    }
}
