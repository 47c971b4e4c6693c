/*
 * Applies a builder's settings to the statistics core and brings up its runtime pieces in a fixed
 * order. Run copies each configuration value into fields on the core and optionally initializes
 * MAA acceleration. It then obtains the handler and executor from TaskExecutor, starts activity
 * lifecycle monitoring and the core services, and finally submits an InitFollowUpTask to the
 * executor.
 */
package com.mivaro.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.mivaro.maa.GlobalContext;
import com.mivaro.maa.MAAGlobal;
import com.mivaro.statistics.core.ActivityLifecycleMonitor;
import com.mivaro.statistics.core.executor.TaskExecutor;
import com.mivaro.statistics.tools.TraceLogger;

/**
 * 配置组件任务，主要用于配置组件信息
 */
public final class ConfigInitTask implements Runnable {
    /** 埋点组件实例 */
    final StatisticsCore processor;
    
    /** 组件配置 */
    final CloudytraceStatisticsProcessor.Build config;
    
    /**
     * 构造方法
     * @param processor 埋点组件实例
     * @param config 组件配置
     */
    ConfigInitTask(StatisticsCore processor, CloudytraceStatisticsProcessor.Build config) {
        this.processor = processor;
        this.config = config;
    }

    /**
     * Listener fields may be null and are copied as they are.
     */
    @Override
    public final void run() {
        //App配置信息赋值给StatisticsCore
        processor.updateRatio = config.isUpdateRatio;
        processor.appKey = config.appKey;
        processor.channel = config.channel;
        processor.locationEnabled = config.isEnableLocation;
        // serverEnv becomes a string here, e.g. 1 becomes "1".
        processor.serverEnv = String.valueOf(config.serverEnv);
        processor.catchCrash = config.isCatchCrash;
        processor.catchFatalException = config.isCatchFatalException;
        processor.catchNativeCrash = config.isCatchNativeCrash;
        processor.miniProgramFilter = config.miniProgramFilterFlag;
        processor.listener = config.cloudytraceListener;
        processor.manuallySpecifyListener = config.manuallySpecifyListener;
        
        //MAA加速初始化
        Context context = StatisticsCore.appContext;
        CloudytraceStatisticsProcessor.Build maaParam = config;
        // MAA setup is skipped with an error log when the application context has not been set.
        if (null == context || null == maaParam) {
            TraceLogger.error("MAAService", "context or config is null");
        } else {
            // MAA starts only with a non-empty maaKey and at least one of HTTP or HTTPS
            // acceleration on; the DNS flag is forwarded but cannot enable MAA by itself. The
            // proxy parameter and the encryption mode are set before GlobalContext.setContext. Any
            // Throwable here is logged, so the rest of initialization still runs.
            if (!TextUtils.isEmpty(maaParam.maaKey)
                    && (maaParam.isHttpFastest
                    	|| maaParam.isHttpsFastest)) {
                try {
                    MAAGlobal.setProxyParameter(
                            maaParam.proxyParameter);
                    MAAGlobal.setProxyOrEncrypt(maaParam.encrypt);
                    GlobalContext.setContext(context, TraceLogger.enabled,
                            maaParam.isDnsFastest,
                            maaParam.isHttpFastest,
                            maaParam.isHttpsFastest,
                            maaParam.maaKey);
                    TraceLogger.verbose("MAAService", "启用MAA加速");
                } catch (Throwable e) {
                    TraceLogger.logError(e);
                }
            }
        }

        //初始化任务线程组件
        processor.handler = TaskExecutor.getHandler();
        processor.executor = TaskExecutor.getExecutor();
        
        //初始化页面生命周期监听并启动核心服务
        ActivityLifecycleMonitor.getInstance().init(StatisticsCore.appContext, processor);
        StatisticsCore.startCoreServices();
        
        //执行配置收尾工作
        processor.executor.execute(new InitFollowUpTask(this));
    }
}
