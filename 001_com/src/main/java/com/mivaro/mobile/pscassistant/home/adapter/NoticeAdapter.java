package com.mivaro.mobile.pscassistant.home.adapter;

import com.mivaro.mobile.pscassistant.home.bean.PSCNoticeModel;
import com.mivaro.mobile.pscassistant.home.view.AutoSwitchTV;

import java.util.List;

/**
 * 首页公告轮播的数据
 */
public class NoticeAdapter implements AutoSwitchTV.NoticeAdapter {
    private final List<PSCNoticeModel> notices;

    public NoticeAdapter(List<PSCNoticeModel> notices) {
        this.notices = notices;
    }

    @Override
    public int getCount() {
        return notices == null ? 0 : notices.size();
    }

    @Override
    public PSCNoticeModel getNotice(int index) {
        return notices.get(index);
    }
}
