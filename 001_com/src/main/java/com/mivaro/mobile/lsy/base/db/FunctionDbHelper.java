package com.mivaro.mobile.lsy.base.db;

import android.content.Context;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.lsy.base.bean.PSCPermissionDetail;

import java.util.List;

/**
 * 当前员工的功能权限：查登录后保存的权限列表（UserPreferences.setPermissionData）中有没有该功能。
 */
public class FunctionDbHelper {
    public static boolean hasFunction(Context context, EmFunctionType type) {
        Object data = SuningSP.getInstance().getPreferencesObj("PERMISSION_DATA");
        if (!(data instanceof List) || type == null) {
            return false;
        }
        for (Object item : (List<?>) data) {
            if (item instanceof PSCPermissionDetail
                    && type.name().equals(((PSCPermissionDetail) item).getFunctionCode())) {
                return true;
            }
        }
        return false;
    }
}
