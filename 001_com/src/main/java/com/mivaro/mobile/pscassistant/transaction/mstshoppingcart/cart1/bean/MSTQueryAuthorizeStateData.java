package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean;

import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewQueryAuthorizeStateData;

/**
 * 授权状态：与新购物车的 MSTNewQueryAuthorizeStateData 相同。
 */
public class MSTQueryAuthorizeStateData extends MSTNewQueryAuthorizeStateData {
}
