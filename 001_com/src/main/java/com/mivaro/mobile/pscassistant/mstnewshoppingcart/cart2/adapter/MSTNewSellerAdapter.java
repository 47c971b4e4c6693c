package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.adapter;

import android.content.Context;

import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.adapter.MSTSellerAdapter;
import com.mivaro.mobile.pscassistant.workbench.staffmanager.bean.PSCStaffBean;

import java.util.List;

/**
 * 导购员列表：与旧购物车的 MSTSellerAdapter 相同。
 */
public class MSTNewSellerAdapter extends MSTSellerAdapter {

    public MSTNewSellerAdapter(Context context, List<PSCStaffBean> showList) {
        super(context, showList);
    }
}
