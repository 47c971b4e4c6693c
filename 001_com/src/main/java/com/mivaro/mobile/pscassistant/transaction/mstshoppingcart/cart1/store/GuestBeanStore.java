package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.store;

import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.manager.CartManager;

import java.util.List;

/**
 * 购物车（旧）商品的蓝A金额：读取购物车中的商品，把改好的蓝A金额写回对应商品。
 */
public class GuestBeanStore {

    public static List<ProductBean> getCartProducts() {
        return CartManager.getProductList();
    }

    /**
     * 供应商编码与商品编码都相同的商品写入蓝A优惠金额与展示信息
     */
    public static void updateBlueAAmount(String supplierCode, String productCode, String realFavAmount, String realTotalFavAmount,
                                         String deficitFlag, String blueADisplayType, String blueADisplayMsg) {
        for (ProductBean product : CartManager.getProductList()) {
            if (productCode != null && productCode.equals(product.getCmmdtyCode())
                    && (supplierCode == null || supplierCode.equals(product.getSupplierCode()))) {
                product.setRealFavAmount(realFavAmount);
                product.setRealTotalFavAmount(realTotalFavAmount);
                product.setDeficitFlag(deficitFlag);
                product.setBlueADisplayType(blueADisplayType);
                product.setBlueADisplayMsg(blueADisplayMsg);
                product.setUsedBlueAFlag("1");
            }
        }
    }
}
