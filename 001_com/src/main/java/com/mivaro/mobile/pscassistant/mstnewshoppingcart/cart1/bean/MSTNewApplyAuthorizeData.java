package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTApplyAuthorizeData;

/**
 * 授权申请结果（applyId）：与旧购物车的 MSTApplyAuthorizeData 相同。
 */
public class MSTNewApplyAuthorizeData extends MSTApplyAuthorizeData {
}
