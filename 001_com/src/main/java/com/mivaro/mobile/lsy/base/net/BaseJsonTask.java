package com.mivaro.mobile.lsy.base.net;

/**
 * JSON 任务的基类，同 BaseNetTask：子类覆写 onNetResponse(JSONObject) 解析响应。
 */
public abstract class BaseJsonTask extends BaseNetTask {
}
