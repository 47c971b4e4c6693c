package com.mivaro.mobile.lsy.base.upgrade.patch;

import com.meituan.robust.Patch;
import com.meituan.robust.RobustCallBack;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.util.List;

/**
 * 打补丁的结果：写入日志。
 */
public class UpgradeCallback implements RobustCallBack {
    private static final String TAG = "UpgradeCallback";

    @Override
    public void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {
        SuningLog.i(TAG, "patch list fetched: " + result + ", " + (patches == null ? 0 : patches.size()) + " patches");
    }

    @Override
    public void onPatchApplied(boolean result, Patch patch) {
        SuningLog.i(TAG, "patch " + patch.getName() + " applied: " + result);
    }
}
