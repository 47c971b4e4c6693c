package com.mivaro.mobile.paysdk.kernel.base;

import android.support.v4.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Base of the kernel's fragments.
 */
public class BaseFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
}
