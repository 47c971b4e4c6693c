package com.mivaro.mobile.lsy.base.task;

import com.mivaro.mobile.lsy.base.net.BaseRequest;

/**
 * 把响应解析成 T 的任务，同 BaseRequest。
 */
public abstract class BaseTask<T> extends BaseRequest<T> {
}
