package com.mivaro.service.ebuy.service.base.event;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 应用退出。
 */
public class ExitAppEvent extends SuningEvent {
}
