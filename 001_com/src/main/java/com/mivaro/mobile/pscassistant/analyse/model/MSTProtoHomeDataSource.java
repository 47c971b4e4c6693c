/*
 * Declares three prototype-data calls that return nothing: one takes a single string, and the
 * other two take name/value request parameter lists.
 */
package com.mivaro.mobile.pscassistant.analyse.model;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;

import java.util.List;

public interface MSTProtoHomeDataSource {
    public void getProtoHomeData(String date);
    public void getSampleGoodsList(List<NameValuePair> requestParams);
    public void getSampleStatistics(List<NameValuePair> requestParams);
}
