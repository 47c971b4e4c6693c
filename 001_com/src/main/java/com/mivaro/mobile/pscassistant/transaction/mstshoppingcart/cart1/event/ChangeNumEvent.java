/*
 * Plain event that carries a ProductBean together with a free-form type string. It has no
 * constructor logic, so both values must be set through the setters before the event is sent, and
 * either may be null.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.event;

import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;
import com.mivaro.service.ebuy.service.base.SuningEvent;

public class ChangeNumEvent extends SuningEvent{
    private ProductBean productBean;
    private String type;

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
