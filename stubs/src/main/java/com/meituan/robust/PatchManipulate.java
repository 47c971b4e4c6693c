/*
 * Stand-in for the Robust hot-fix framework: the app's side of patching, which lists the patches to apply.
 */
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public abstract class PatchManipulate {
    protected abstract List<Patch> fetchPatchList(Context context);
}
