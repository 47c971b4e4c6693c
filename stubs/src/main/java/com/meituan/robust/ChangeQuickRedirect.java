/*
 * Stand-in for the Robust hot-fix framework (not served by any registry): a loaded patch would be a
 * ChangeQuickRedirect set into a class's static changeQuickRedirect field. No patch is ever loaded here,
 * so the fields stay null and every method runs its own body.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] args);

    Object accessDispatch(String methodName, Object[] args);
}
