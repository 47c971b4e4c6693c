/*
 * Model of one specification group, typed as a DetailItem: a title, a style id and a list of
 * ItemBean options, each with a name and two flags saying whether it can be chosen and whether it
 * is chosen. Both classes use chained setters that return this. Both toString methods first let a
 * Robust patch supply the string. The group's toString embeds the list, and the list's own
 * toString calls each ItemBean.toString.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.detail.event.DetailItem;

import java.util.List;

public class GoodsStandardItem implements DetailItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 标题
     */
    private String title;
    /**
     * 属性列表
     */
    private List<ItemBean> itemList;

    /**
     * Primitive int, so an item whose style id is never set reports 0.
     */
    private int styleId;

    @Override
    public String toString() {
        // If PatchProxy reports the call as supported, its result is returned and the body below
        // is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20180, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Example: title "Color", styleId 1 and one option Red that can be chosen gives
        // GoodsStandardItem{styleId=1, title='Color', itemList=[ItemBean{name='Red',
        // canChoice=true, isChoiced=false}]}; a null list prints as null.
        return "GoodsStandardItem{" +
                "styleId=" + styleId +
                ", title='" + title + '\'' +
                ", itemList=" + itemList +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public GoodsStandardItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getStyleId() {
        return styleId;
    }

    public GoodsStandardItem setStyleId(int styleId) {
        this.styleId = styleId;
        return this;
    }

    public List<ItemBean> getItemList() {
        return itemList;
    }

    public GoodsStandardItem setItemList(List<ItemBean> itemList) {
        this.itemList = itemList;
        return this;
    }

    public static class ItemBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 名称
         */
        private String name;
        /**
         * 是否可选
         */
        private boolean canChoice;
        /**
         * 是否已选
         */
        private boolean isChoiced;

        public String getName() {
            return name;
        }

        /**
         * The no-arg form leaves name null and both flags false; the three-argument form sets all
         * three fields at once.
         */
        public ItemBean() {
        }

        public ItemBean(String name, boolean canChoice, boolean isChoiced) {
            this.name = name;
            this.canChoice = canChoice;
            this.isChoiced = isChoiced;
        }

        public ItemBean setName(String name) {
            this.name = name;
            return this;
        }

        public boolean isCanChoice() {
            return canChoice;
        }

        public ItemBean setCanChoice(boolean canChoice) {
            this.canChoice = canChoice;
            return this;
        }

        public boolean isChoiced() {
            return isChoiced;
        }

        /**
         * The two flags are set independently; nothing here ties isChoiced to canChoice.
         */
        public ItemBean setChoiced(boolean choiced) {
            isChoiced = choiced;
            return this;
        }

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20181, new Class[]{}, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return "ItemBean{" +
                    "name='" + name + '\'' +
                    ", canChoice=" + canChoice +
                    ", isChoiced=" + isChoiced +
                    '}';
        }
    }
}
