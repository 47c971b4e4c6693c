/*
 * Decides whether the logged-in user may open a numeric route code, based on the comma-separated
 * role codes from the account service. A static map, built once when the class loads, ties each
 * role code to a comma-joined string of the route codes that role may open. hasPermission first
 * checks whether the route is guarded at all, and only then looks for any of the user's roles
 * whose string contains it. A refusal also shows a toast, so callers only need the boolean result.
 */
package com.mivaro.mobile.pscassistant.common.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.module.BaseModule;
import com.mivaro.mobile.lsy.base.util.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class AuthorityUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Guarded routes. A route whose text does not appear in this string is allowed for everyone.
     */
    static String ROLE_ALL_ROUTERS = "3300,1010,4005,4006,1003,1002,5001,1001";
    static String ROLE_CODE_BOSS_ROUTES = "1010,1002";
    static String ROLE_CODE_MANAGER_ROUTES = "";
    static String ROLE_CODE_ASSISTANT_ROUTES = ROLE_ALL_ROUTERS;
    static String ROLE_CODE_CASHIER_ROUTES = ROLE_ALL_ROUTERS;
    static String ROLE_CODE_KEEPER_ROUTES = ROLE_ALL_ROUTERS;
    static String ROLE_CODE_BUYER_ROUTES = "1002";
    static String ROLE_CODE_ACCOUNTANT_ROUTES = "1002";
    static String ROLE_TOTAL_CASHIER_ROUTES = "";

    /**
     * The boss role is keyed by the literal text "null", not by a null reference.
     */
    static String ROLE_CODE_BOSS = "null";
    static String ROLE_CODE_MANAGER = "1";
    static String ROLE_CODE_ASSISTANT = "2";
    static String ROLE_CODE_CASHIER = "3";
    static String ROLE_CODE_KEEPER = "4";
    static String ROLE_CODE_BUYER = "5";
    static String ROLE_CODE_ACCOUNTANT = "6";
    static String ROLE_TOTAL_CASHIER = "7";//总收银员


    /**
     * Filled once in the static block below. ROLE_TOTAL_CASHIER is never added, so role code "7"
     * has no entry.
     */
    private static Map<String, String> rolePermissionMap;

    static {
        rolePermissionMap = new HashMap<>();
        rolePermissionMap.put(ROLE_CODE_BOSS, ROLE_CODE_BOSS_ROUTES);
        rolePermissionMap.put(ROLE_CODE_MANAGER, ROLE_CODE_MANAGER_ROUTES);
        rolePermissionMap.put(ROLE_CODE_ASSISTANT, ROLE_CODE_ASSISTANT_ROUTES);
        rolePermissionMap.put(ROLE_CODE_CASHIER, ROLE_CODE_CASHIER_ROUTES);
        rolePermissionMap.put(ROLE_CODE_KEEPER, ROLE_CODE_KEEPER_ROUTES);
        rolePermissionMap.put(ROLE_CODE_BUYER, ROLE_CODE_BUYER_ROUTES);
        rolePermissionMap.put(ROLE_CODE_ACCOUNTANT, ROLE_CODE_ACCOUNTANT_ROUTES);
    }

    /**
     * 是否有权限访问指定路由
     * 不在 ROLE_ALL_ROUTERS 中的路由总是允许访问
     */
    public static boolean hasPermission(String route) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{route}, null, changeQuickRedirect, true, 19345, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Log.i("AuthorityUtil", "-=-=-=hasPermission:" + route);
        boolean rs = true;
        String roles = BaseModule.getInstance().getAccountService().getUserInfo().getRoleCodes();
        // This is String.contains on the joined list, so "1003" counts as guarded. A null route
        // throws NullPointerException here.
        if (ROLE_ALL_ROUTERS.contains(route)) {
            rs = false;
            // With no role codes, a guarded route stays refused. Example: with roles "5,2" and
            // route "1003", role 5 maps to "1002" and does not match; role 2 maps to the full list
            // and matches, so the result is true.
            if (GeneralUtils.isNotNullOrZeroLenght(roles)) {
                String[] roleArray = roles.split(",");
                for (int i = 0; i < roleArray.length; i++) {
                    String role = roleArray[i];
                    // Codes without a map entry give null and are skipped. The manager's empty
                    // string matches no non-empty route.
                    String routers = rolePermissionMap.get(role);
                    if (routers != null && routers.contains(route)) {
                        rs = true;
                        break;
                    }
                }
            }
        }
        if (!rs) {
            ToastHelper.show("\u8be5\u7528\u6237\u89d2\u8272\u65e0\u6743\u9650\u4f7f\u7528");
        }
        return rs;


    }
}
