package com.mivaro.mobile.lsy.base.service.user.session;

import com.mivaro.mobile.lsy.base.bean.PSCChannal;
import com.mivaro.mobile.lsy.base.service.user.account.LsyAccountService;

/**
 * 当前会话的数据：主渠道模板。
 */
public class UserSession {
    public static PSCChannal.ChannelTempletBean getChannelTemplet() {
        return LsyAccountService.getChannelTemplet();
    }
}
