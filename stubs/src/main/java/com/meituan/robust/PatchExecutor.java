/*
 * Stand-in for the Robust hot-fix framework: fetches the patch list on its own thread and reports it.
 * This stand-in can't load patch code, so each listed patch is reported as not applied.
 */
package com.meituan.robust;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class PatchExecutor extends Thread {
    private final Context context;
    private final PatchManipulate patchManipulate;
    private final RobustCallBack robustCallBack;

    public PatchExecutor(Context context, PatchManipulate patchManipulate, RobustCallBack robustCallBack) {
        this.context = context.getApplicationContext();
        this.patchManipulate = patchManipulate;
        this.robustCallBack = robustCallBack;
    }

    @Override
    public void run() {
        List<Patch> patches = patchManipulate.fetchPatchList(context);
        if (patches == null) {
            patches = Collections.emptyList();
        }
        robustCallBack.onPatchListFetched(true, false, patches);
        for (Patch patch : patches) {
            robustCallBack.onPatchApplied(false, patch);
        }
    }
}
