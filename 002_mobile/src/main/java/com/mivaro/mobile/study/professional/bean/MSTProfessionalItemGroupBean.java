/*
 * Groups a list of MSTProfessionalItemBean entries; one level in MSTProfessionalGroup holds
 * several of these groups.
 */
package com.mivaro.mobile.study.professional.bean;

import java.util.List;

public class MSTProfessionalItemGroupBean {
    List<MSTProfessionalItemBean> itemList;

    public List<MSTProfessionalItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<MSTProfessionalItemBean> itemList) {
        this.itemList = itemList;
    }
}
