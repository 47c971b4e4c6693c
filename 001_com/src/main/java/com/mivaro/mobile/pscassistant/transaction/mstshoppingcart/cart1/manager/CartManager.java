package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTCartSupplierList;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTGuestBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 购物车（旧）：按供应商分组的商品与本单的顾客，保存在内存中；backupCart 记下当前内容，restoreCart 还原。
 */
public class CartManager {
    private static final Gson GSON = new Gson();
    private static List<MSTCartSupplierList> supplierList = new ArrayList<>();
    private static String backup;
    private static MSTGuestBean guest;

    public static synchronized List<MSTCartSupplierList> getSupplierList() {
        return supplierList;
    }

    public static synchronized List<MSTCartSupplierList> getCartSupplierList() {
        return supplierList;
    }

    /**
     * 有效商品（失效的供应商组除外）
     */
    public static synchronized List<ProductBean> getProductList() {
        List<ProductBean> products = new ArrayList<>();
        for (MSTCartSupplierList supplier : supplierList) {
            if (!"-1".equals(supplier.getSupplierType()) && supplier.getCartItemDto() != null) {
                products.addAll(supplier.getCartItemDto());
            }
        }
        return products;
    }

    public static synchronized void removeProduct(ProductBean product) {
        Iterator<MSTCartSupplierList> suppliers = supplierList.iterator();
        while (suppliers.hasNext()) {
            MSTCartSupplierList supplier = suppliers.next();
            if (supplier.getCartItemDto() != null) {
                Iterator<ProductBean> products = supplier.getCartItemDto().iterator();
                while (products.hasNext()) {
                    if (same(products.next(), product)) {
                        products.remove();
                    }
                }
            }
            if (supplier.getCartItemDto() == null || supplier.getCartItemDto().isEmpty()) {
                suppliers.remove();
            }
        }
    }

    /**
     * 没有库存的商品移出购物车
     */
    public static synchronized void removeSoldOutProduct(ProductBean product) {
        removeProduct(product);
    }

    public static synchronized void removeSupplier(MSTCartSupplierList supplier) {
        supplierList.remove(supplier);
    }

    /**
     * 用改过的商品替换购物车中的同一商品
     */
    public static synchronized void saveProduct(ProductBean product) {
        for (MSTCartSupplierList supplier : supplierList) {
            List<ProductBean> products = supplier.getCartItemDto();
            for (int i = 0; products != null && i < products.size(); i++) {
                if (same(products.get(i), product)) {
                    products.set(i, product);
                }
            }
        }
    }

    public static synchronized void clearCart() {
        supplierList.clear();
        guest = null;
    }

    public static synchronized void backupCart() {
        backup = GSON.toJson(supplierList);
    }

    public static synchronized void restoreCart() {
        if (backup != null) {
            supplierList = GSON.fromJson(backup, new TypeToken<List<MSTCartSupplierList>>() {
            }.getType());
        }
    }

    public static synchronized MSTGuestBean getGuest() {
        return guest;
    }

    public static synchronized void setGuest(MSTGuestBean guestBean) {
        guest = guestBean;
    }

    public static synchronized MSTGuestBean getGuestBean() {
        return guest;
    }

    public static synchronized void setGuestBean(MSTGuestBean guestBean) {
        guest = guestBean;
    }

    private static boolean same(ProductBean a, ProductBean b) {
        return a == b || a != null && b != null && a.getCmmdtyCode() != null && a.getCmmdtyCode().equals(b.getCmmdtyCode())
                && (a.getSupplierId() == null ? b.getSupplierId() == null : a.getSupplierId().equals(b.getSupplierId()));
    }
}
