package com.mivaro.statistics;

/**
 * 手动配置监听，随组件配置（Build）交给 StatisticsCore
 */
public interface ManuallySpecifyListener {
}
