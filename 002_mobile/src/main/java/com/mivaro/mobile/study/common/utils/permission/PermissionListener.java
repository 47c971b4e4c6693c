/*
 * Callback receiving a permission prompt's outcome: allow or forbid.
 */
package com.mivaro.mobile.study.common.utils.permission;

public interface PermissionListener {

     void allow();
     void forbid();
}
