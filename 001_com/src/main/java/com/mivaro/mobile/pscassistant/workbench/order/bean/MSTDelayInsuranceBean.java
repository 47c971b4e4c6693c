/*
 * Read-only details of the insured product in an insurance response: code, image, name, price,
 * quantity and two flags, all kept as strings that only deserialization can fill, since there are
 * no setters.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class MSTDelayInsuranceBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String cmmdtyCode;//商品编码
    private String cmmdtyImage;//商品图标
    private String cmmdtyName;//商品名称
    /**
     * No numeric parsing happens here, so callers must convert the price text themselves before
     * doing arithmetic.
     */
    private String cmmdtyPrice;// "9979.40", //商品价格
    private String entImeiFlag;// "1",//enterpriseinfo : 1 控制imei展示，0不展示
    private String mustNeedEnt;// "1",//	1:	必须录入串码信息  0：非必须,(必须就是必须了,预填就是没数据,不能修改)
    private String quantity;// "1"//购买个数

    public String getCmmdtyCode() {
        return cmmdtyCode;
    }

    public String getCmmdtyImage() {
        return cmmdtyImage;
    }

    public String getCmmdtyPrice() {
        return cmmdtyPrice;
    }

    public String getCmmdtyName() {
        return cmmdtyName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getEntImeiFlag() {
        return entImeiFlag;
    }

    public String getMustNeedEnt() {
        return mustNeedEnt;
    }

}
