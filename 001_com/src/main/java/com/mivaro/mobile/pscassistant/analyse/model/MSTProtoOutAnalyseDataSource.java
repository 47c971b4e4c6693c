/*
 * Declares three void calls taking string codes: analysis by commodity and date, a count over two
 * items with a date, and move.
 */
package com.mivaro.mobile.pscassistant.analyse.model;

public interface MSTProtoOutAnalyseDataSource {
    public void getProtoCount(String itemCode1,String itemCode2,String date);
    public void getProtoOutAnalyseData(String cmmdtyCode,String date);
    public void move(String documentNo,String itemCode,String storeCode);
}
