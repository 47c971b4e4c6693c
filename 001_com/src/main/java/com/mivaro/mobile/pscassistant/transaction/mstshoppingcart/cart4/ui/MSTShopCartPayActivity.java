package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart4.ui;

import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.ui.MSTNewShopCartPayActivity;

/**
 * 开单成功、去收银台付款（旧购物车）：与新购物车的 MSTNewShopCartPayActivity 相同。
 */
public class MSTShopCartPayActivity extends MSTNewShopCartPayActivity {
}
