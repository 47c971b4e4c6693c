/*
 * Six fixed event kinds; declaration order sets each constant's ordinal.
 */
package com.mivaro.statistics.beans;

/**
 * JS采集的数据类型
 */
public enum JsEventType {
    onPushPageData,
    onPushResData,
    onPushAjaxData,
    onSaveResult,
    onCollectJsError,
    logDebug,
}
