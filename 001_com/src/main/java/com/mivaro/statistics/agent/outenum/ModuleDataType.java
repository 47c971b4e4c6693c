package com.mivaro.statistics.agent.outenum;

/**
 * 模块启动耗时的打点类型
 */
public enum ModuleDataType {
    httpStart, httpEnd, jsonStart, jsonEnd, viewStart, viewEnd, jsonToBeanStart, jsonToBeanEnd, moduleEnd
}
