package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task;

/**
 * 购物车发起的支付请求：失败时不弹出服务器的提示（见 BasePayTask.toNetResult）。
 */
public interface MutedCartTask {
}
