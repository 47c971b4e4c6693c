/*
 * Mutable search inputs whose four public string fields all start non-null.
 */
package com.mivaro.mobile.pscassistant.goods.list.model;

/**
 * 搜索信息
 */

public class SearchParam {

    /**搜索关键字*/
    public String mKeyWord = "";
    public String mSt = "0";
    public String mCf = "";
    public String mIv = "-1";

}
