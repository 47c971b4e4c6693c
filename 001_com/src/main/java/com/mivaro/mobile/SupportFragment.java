package com.mivaro.mobile;

import android.app.Activity;
import android.app.Fragment;

import com.mivaro.service.ebuy.SNApplication;
import com.mivaro.service.ebuy.service.base.event.MessageEvent;
import com.mivaro.service.ebuy.service.user.UserService;

/**
 * Fragment 基类：取应用的用户服务；onMessageUpdate 收到最新的消息（子类按需覆写）。
 */
public class SupportFragment extends Fragment {

    public UserService getUserService() {
        Activity activity = getActivity();
        if (activity != null && activity.getApplication() instanceof SNApplication) {
            return ((SNApplication) activity.getApplication()).getUserService();
        }
        return null;
    }

    /** 最新的消息（没有时为 null）。 */
    public void onMessageUpdate(MessageEvent message) {
    }
}
