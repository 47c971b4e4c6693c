/*
 * Static helpers for showing order data: joinPropertyValues turns a list of ProductProperty
 * objects into one line of their values separated by " | ", and payTypeNames maps payment-type
 * code strings to string resource ids. No instance is needed to use either member.
 */
package com.mivaro.mobile.pscassistant.workbench.order.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.ProductProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPropertyFormatter<T> {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Example: values A, B, C give "A | B | C", a single value gives "A", and a null or empty list
	 * gives "". A null value is appended as the text null.
	 */
	public static String joinPropertyValues(List<ProductProperty> productPropertyList){
		if(PatchProxy.isSupport(new Object[]{productPropertyList}, null, changeQuickRedirect, true, 28898, new Class[]{List.class}, String.class)){
			return (String)PatchProxy.accessDispatch(new Object[]{productPropertyList}, null, changeQuickRedirect, true, 28898, new Class[]{List.class}, String.class);
		}
		if (!GeneralUtils.isNotNullOrZeroSize(productPropertyList)) {
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < productPropertyList.size(); i++) {
			if(productPropertyList.size() > 1 && i != productPropertyList.size() - 1){
				buffer.append(productPropertyList.get(i).getValue()).append(" | ");
			}else{
				buffer.append(productPropertyList.get(i).getValue());
			}
		}
		return buffer.toString();
	}

	/**
	 * Filled once by the static block when the class loads; the codes "1" to "5" each map to one
	 * string resource id.
	 */
	static Map<String, Integer> payTypeNames = new HashMap<String, Integer>();
	static {
		payTypeNames.put("1", R.string.pay_type_cash);
		payTypeNames.put("2", R.string.pay_type_alipay);
		payTypeNames.put("3", R.string.pay_type_epay);
		payTypeNames.put("4", R.string.pay_type_unionpay);
		payTypeNames.put("5", R.string.pay_type_wechat);
	}
}
