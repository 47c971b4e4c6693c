package com.mivaro.mobile.pscassistant.goods.list.model;

/**
 * 列表请求失败时的结果：type 1 网络错误，2 解析异常，3 接口返回失败
 */
public class NetModel {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
