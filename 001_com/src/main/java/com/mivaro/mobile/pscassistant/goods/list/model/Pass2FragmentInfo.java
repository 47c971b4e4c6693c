/*
 * Bundles the values used to decide between showing store results and platform results: for each
 * source a show flag, a data object and an integer result type, plus the search parameters and the
 * tab titles to display. It holds no logic, and each setter stores the given value or reference
 * directly.
 */
package com.mivaro.mobile.pscassistant.goods.list.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public class Pass2FragmentInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both show flags default to false, so a view stays hidden unless its setter is called with
     * true.
     */
    private boolean isShowStoreFragment;
    private boolean isShowPlatformFragment;
    private PlatformGoodsBean.DataBean platformData;
    private StoreCommdtyModel.ResultDataBean storeData;
    /**
     * Both result types read 0 when never set; their meaning is decided by the code that reads
     * them.
     */
    private int platformResultType;
    private int storeResultType;

    private SearchParamsBean searchParams;
    /**
     * 用于显示的tab列表
     */
    private ArrayList<String> tabList;

    public ArrayList<String> getTabList() {
        return tabList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getTabList.
     */
    public void setTabList(ArrayList<String> tabList) {
        this.tabList = tabList;
    }

    public SearchParamsBean getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(SearchParamsBean searchParams) {
        this.searchParams = searchParams;
    }

    public int getStoreResultType() {
        return storeResultType;
    }

    public void setStoreResultType(int storeResultType) {
        this.storeResultType = storeResultType;
    }

    public StoreCommdtyModel.ResultDataBean getStoreData() {
        return storeData;
    }

    public void setStoreData(StoreCommdtyModel.ResultDataBean storeData) {
        this.storeData = storeData;
    }

    public int getPlatformResultType() {
        return platformResultType;
    }

    public void setPlatformResultType(int platformResultType) {
        this.platformResultType = platformResultType;
    }

    public PlatformGoodsBean.DataBean getPlatformData() {
        return platformData;
    }

    public void setPlatformData(PlatformGoodsBean.DataBean platformData) {
        this.platformData = platformData;
    }

    public boolean isShowStoreFragment() {
        return isShowStoreFragment;
    }

    public void setShowStoreFragment(boolean showStoreFragment) {
        isShowStoreFragment = showStoreFragment;
    }

    public boolean isShowPlatformFragment() {
        return isShowPlatformFragment;
    }

    public void setShowPlatformFragment(boolean showPlatformFragment) {
        isShowPlatformFragment = showPlatformFragment;
    }
}
