/*
 * Describes one goods line of an outbound sale record as eight string fields with plain getters
 * and setters and no logic of its own. Quantities are kept as strings, so any comparison or
 * arithmetic, such as quantity minus returnedQuantity, needs the caller to parse them first. Any
 * field that was never set reads as null.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class SaleOutGoodsVO{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 货品编号
     */
    private String goodsCode;
    /**
     * 货品名称
     */
    private String goodsName;
    /**
     * 数量
     */
    private String quantity;
    /**
     * 出库单状态
     */
    private String outStatus;
    /**
     *    小票条码
     */
    private String outItemId;
    /**
     *    锁定状态
     */
    private String lockStatus;
    /**
     *    已退数量
     */
    private String returnedQuantity;
    /**
     * 	  	货品图片地址
     */
    private String imageUrl;

    public String getGoodsCode() {

        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {

        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {

        return goodsName;
    }

    public void setGoodsName(String goodsName) {

        this.goodsName = goodsName;
    }

    /**
     * Returns the raw string, so "3" and "03" count as different values here. Parse the value
     * before comparing amounts.
     */
    public String getQuantity() {

        return quantity;
    }

    public void setQuantity(String quantity) {

        this.quantity = quantity;
    }
    public String getOutStatus() {

        return outStatus;
    }

    public void setOutStatus(String outStatus) {

        this.outStatus = outStatus;
    }

    public String getOutItemId() {

        return outItemId;
    }

    public void setOutItemId(String outItemId) {

        this.outItemId = outItemId;
    }

    public String getLockStatus() {

        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {

        this.lockStatus = lockStatus;
    }

    /**
     * The returned amount is stored apart from quantity, and nothing in this class keeps it at or
     * below quantity.
     */
    public String getReturnedQuantity() {

        return returnedQuantity;
    }

    public void setReturnedQuantity(String returnedQuantity) {

        this.returnedQuantity = returnedQuantity;
    }

    public String getImageUrl() {

        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {

        this.imageUrl = imageUrl;
    }
}
