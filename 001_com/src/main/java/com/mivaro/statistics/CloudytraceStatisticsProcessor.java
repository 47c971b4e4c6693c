/*
 * Static entry point of the tracking SDK. The caller registers an app key to get a Build, chains
 * configuration setters and calls start, which initializes the StatisticsCore singleton with the
 * context and hands it the builder. Most reporting methods return at once unless the core reports
 * itself enabled. Where a data type can be refused, they check the core's sampling config, and
 * then they post a task object to the core's handler, so the recording runs later when the handler
 * processes it rather than inside the call. The setCustomData overloads all funnel into one
 * six-argument version.
 */
package com.mivaro.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.mivaro.maa.MAAGlobal;
import com.mivaro.statistics.agent.outenum.AppLaunchType;
import com.mivaro.statistics.agent.outenum.ModuleDataType;
import com.mivaro.statistics.beans.ExtraParams;
import com.mivaro.statistics.beans.MiniProgramErr;
import com.mivaro.statistics.beans.NetworkDiagnosisData;
import com.mivaro.statistics.core.PageTrackManager;
import com.mivaro.statistics.tools.Codec;
import com.mivaro.statistics.tools.TraceLogger;

/**
 * 埋点SDK入口类，提供静态API。
 */
public class CloudytraceStatisticsProcessor {
    /** 组件初始化时间 */
    private static long initTime;

    /**
     * 注册AppKey,返回SDK启动Builder
     */
    public static synchronized Build setAppKey(String appKey) {
        // initTime is set only by the first setAppKey call, and start later logs the time elapsed
        // since then, so repeated calls do not reset the measurement. If start runs on a builder
        // created without setAppKey, initTime is still 0 and the logged figure is the raw clock
        // value.
        if (0 == initTime) { // 记录首次调用的时间
            initTime = System.currentTimeMillis();
        }
        // Each call returns a fresh Build, so settings made on an earlier builder are not carried
        // over.
        return new Build().setAppKey(appKey);
    }

    @Deprecated
    public static void setCellPhoneType(String cellPhoneType) {
    }

    /**
     * 设置环境
     * @see Build#setEnv(int)
     * @param serverEnv 服务器环境
     */
    @Deprecated
    public static void setUrlsitOrprd(int serverEnv) {
        setServerEnv(serverEnv);
    }

    @Deprecated
    public static void setServerEnv(int serverEnv) {
        // Changes the environment on the core directly, unlike Build.setEnv, whose value is copied
        // into the core as a string only when start runs.
        StatisticsCore.getInstance().setServerEnv(serverEnv);
    }

    /**
     * @param context 活动上下文
     * @deprecated 该API不再需要使用。
     */
    @Deprecated
    public static void onResume(Context context) {}

    /**
     * @deprecated 请使用 {@link #setPageTraceName(Context, String)}
     * @param traceName 页面名字
     */
    @Deprecated
    public static void onResume(Context context, String traceName) {
        // The two-argument onResume only registers a page alias; the one-argument onResume and
        // onPause do nothing.
        setPageTraceName(context, traceName);
    }

    /**
     * @param context
     * @deprecated 该API不再需要使用。
     */
    @Deprecated
    public static void onPause(Context context) {}

    /**
     * 设置页面名称的别名
     * @param context
     * @param traceName 页面名字
     */
    public static void setPageTraceName(Context context, String traceName) {
        // The alias is registered synchronously on the caller's thread, not posted to the handler
        // like the data-reporting methods.
        if (StatisticsCore.getInstance().isEnabled()) {
            PageTrackManager.getInstance().registerPageAlias(context, traceName);
        }
    }

    /**
     * 上报性能数据
     */
    public static void setPerfData(String trace, String message, String associateId, String characterString, String resultCode) {
        StatisticsCore processor = StatisticsCore.getInstance();
        if (processor.isEnabled()) {
            // PerfDataTask receives the core and all five strings unchanged; nothing is validated
            // here.
            processor.getHandler().post(
                    new PerfDataTask(processor, trace, message, associateId, characterString, resultCode));
        }
    }

    /**
     * 自定义的字段
     * @param eventName 事件名
     * @param key 键
     * @param value 值
     */
    public static void setCustomData(String eventName, String key, Object value) {
        // Defaults to not reserved and not urgent. Every shorter overload ends in the six-argument
        // version, with an empty subEventName when none is given.
        setCustomData(eventName, key, value, false,false);
    }

    public static void setCustomData(String eventName, String key, Object value,boolean reserve) {
        setCustomData(eventName, key, value, reserve,false);
    }

    /**
     * 自定义的字段
     * @param eventName 事件名
     * @param key 键
     * @param value 值
     * @param reserved 是否保留
     * @param urgent 是否即时发送的日志
     */
    public static void setCustomData(String eventName, String key, Object value, boolean reserved,boolean urgent) {
        setCustomData(eventName, "", key, value, reserved,urgent);
    }

    /**
     * 自定义的字段
     * @param eventName 事件名
     * @param subEventName 子事件名
     * @param key 键
     * @param value 值
     */
    public static void setCustomData(String eventName, String subEventName, String key, Object value) {
        setCustomData(eventName, subEventName, key, value, false,false);
    }

    /**
     * 自定义的字段
     * @param eventName 事件名
     * @param subEventName 子事件名
     * @param key 键
     * @param value 值
     * @param reserved 是否保留
     */
    public static void setCustomData(String eventName, String subEventName, String key, Object value, boolean reserved){
        setCustomData(eventName, subEventName, key, value, reserved,false);
    }
    /**
     * 自定义的字段
     * @param eventName 事件名
     * @param subEventName 子事件名
     * @param key 键
     * @param value 值
     * @param reserved 是否保留
     * @param urgent 是否即时发送的日志
     */
    public static void setCustomData(String eventName, String subEventName, String key, Object value, boolean reserved,boolean urgent) {
        // The core receives the negation of reserved, so reserved=true arrives as false and the
        // default reserved=false arrives as true.
        StatisticsCore.getInstance().addCustomData(eventName, subEventName, key, value, !reserved, urgent);
    }

    /**
     * 需要采样的开关数据
     * @return 返回采样数据
     */
    public static String getCustomSampling(){
        // Returns null while the core is disabled, whereas getDeviceToken returns an empty string
        // in that state.
        return !StatisticsCore.getInstance().isEnabled() ? null
               : StatisticsCore.getInstance().getSamplingConfig().getCustomSampling(); 
    }
    
    /**
     * Reports a business exception or a normal business event; type decides which sampling switch
     * applies.
     */
    public static void setBusiExceptionData(String busiExceptionName, String busiExceptionCode, String exceptionDesc,
            String exceptionTime, String JsonData, String requestHost, String type, String pageName, String errorUrl) {
        try {
            StatisticsCore processor = StatisticsCore.getInstance();
            if (processor.isEnabled()) {
                // Type "3" needs business-exception permission, and types "1" and "2" need
                // business-normal permission. Any other type, including null, skips both checks
                // and is posted.
                if ("3".equals(type) && !processor.getSamplingConfig().isBusiExceptionAllowed()) {
                    TraceLogger.warn("业务数据添加失败，配置拒绝 业务异常数据！");
                    return;
                } else if (("1".equals(type) || "2".equals(type)) && !processor.getSamplingConfig().isBusiNormalAllowed()) {
                    TraceLogger.warn("业务数据添加失败，配置拒绝 业务正常数据！");
                    return;
                }
                processor.getHandler().post(
                        new BusiExceptionTask(processor, busiExceptionName, busiExceptionCode, exceptionDesc,
                                exceptionTime, JsonData, requestHost, type, pageName, errorUrl));
            }
        } catch (Exception e) {
            // Any Exception raised while checking or posting is logged and swallowed, so callers
            // never receive it.
            TraceLogger.logError("setBusiExceptionData", e);
        }
    }

    /**
     * 设置用户ID
     * @param userId 用户ID
     */
    public static void setUserId(String userId) {
        // Passes empty strings for the user grade and the VIP flag.
        setUserId(userId, "", "");
    }

    /**
     * 设置用户信息
     * @param userId 用户ID
     * @param userGrade 用户等级
     * @param isSuperVip 是否VIP用户
     */
    public static void setUserId(String userId, String userGrade, String isSuperVip) {
        StatisticsCore processer = StatisticsCore.getInstance();
        processer.getHandler().post(new UserInfoTask(processer, userId, userGrade, isSuperVip));
    }

    /**
     * 设置非资源请求采样率
     * @param intNoResRate 请求非资源采样率
     * @deprecated 此方法不再使用
     */
    @Deprecated
    public static void setNoResUrlSamplingRate(final int intNoResRate) {
        if (StatisticsCore.getInstance().isEnabled()) {
            // Writes the rate straight into the sampling config on the caller's thread;
            // setResUrlSamplingRate below does the same for resource requests.
            StatisticsCore.getInstance().getSamplingConfig().setNoResSamplingRate(intNoResRate);
        }
    }

    /**
     * 设置资源请求采样率
     * @param intResRate 请求资源采样率
     * @deprecated 此方法不再使用
     */
    @Deprecated
    public static void setResUrlSamplingRate(final int intResRate) {
        StatisticsCore.getInstance().getSamplingConfig().setResSamplingRate(intResRate);
    }

    /**
     * 设置MAA的WebView加速开关
     * @param isWebViewFaster
     */
    public static void setWebViewFaster(boolean isWebViewFaster) {
        if (StatisticsCore.getInstance().isEnabled()) {
            // Sets a global MAA flag directly; the call has no effect while the core is disabled.
            MAAGlobal.isWebViewFaster = isWebViewFaster;
        }
    }

    /**
     * App启动耗时数据打点
     * @param appLaunchType 启动类型/途径，为空时按icon处理
     * @param appLaunchTime 耗时,单位毫秒，负数按0处理
     */
    public static void setAppLaunchTimeData(AppLaunchType appLaunchType, String appLaunchId, long appLaunchTime) {
        if (StatisticsCore.getInstance().isEnabled()) {
            // Negative durations are clamped before sampling is checked, e.g. -15 becomes 0, and a
            // null type is treated as an icon launch.
            if (0 > appLaunchTime) {
                appLaunchTime = 0;
            }
            if (null == appLaunchType) {
                appLaunchType = AppLaunchType.icon;
            }
            
            StatisticsCore processor = StatisticsCore.getInstance();
            if (processor.isEnabled()) {
                // Launch data is accepted only when the launch sampling rate is exactly 1; any
                // other value, such as 0, drops it with a warning.
                if (processor.getSamplingConfig().getLaunchSamplingRate() != 1) {
                    TraceLogger.warn("采样策略不为ALL ,拒绝冷启动数据！");
                    return;
                }
                processor.getHandler().post(new AppLaunchTask(processor, appLaunchId, appLaunchTime, appLaunchType));
            }
        }
    }

    /**
     * App各模块启动耗时打点
     * @param moduleId 模块id
     * @param traceName 模块标记
     */
    public static String moduleStart(String moduleId, String traceName) {
        // Returns the string produced by the core's startModule unchanged.
        return StatisticsCore.getInstance().startModule(moduleId, traceName);
    }
    
    /**
     * App 模块启动耗时打点
     * @param dataType 耗时类型
     * @param moduleId 阶段唯一标示，不能为空
     */
    public static void setModuleInitTimeData(ModuleDataType dataType, String moduleId) {
        StatisticsCore processor = StatisticsCore.getInstance();
        if (processor.isEnabled()) {
            // An empty or null moduleId is refused with a warning before anything is posted.
            if (TextUtils.isEmpty(moduleId)) {
                TraceLogger.warn("setModuleTime", "id不能为空");
                return ;
            }
            // The timestamp is taken on the caller's thread before posting, so it records the
            // moment of the call rather than the moment the task runs.
            long nowMillis = Codec.nowMillis();
            processor.getHandler().post(
                    new ModuleDataTask(processor, moduleId, dataType, nowMillis));
        }
    }

    /**
     * 埋点SDK关键时刻打点
     * @param traceName 关键时刻，不能为空
     * @param time1
     * @param time2
     * @param time3
     * @param time4
     * @param time5
     * @param time6
     */
    public static void setModuleTime(String traceName, long time1, long time2, long time3, long time4, long time5,long time6) {
        StatisticsCore processor = StatisticsCore.getInstance();
        if (processor.isEnabled()) {
            if (TextUtils.isEmpty(traceName)) {
                TraceLogger.warn("setModuleTime", "id不能为空");
                return ;
            }
            // traceName must be non-empty; the six times are passed through with no checks on sign
            // or order.
            processor.getHandler()
                    .post(new ModuleTimeTask(processor, traceName, time1, time2, time3, time4, time5, time6));
        }
    }

    /**
     * 上传日志文件接口
     * @param dir 日志目录
     * @param data 随上传任务传递的数据
     * @param isPermitSampling 是否按采样率决定是否上传
     * @param isUrgentUpload 是否急时上传
     * @param pushStart
     */
    public static boolean uploadLogFile(String dir, Object data, boolean isPermitSampling, boolean isUrgentUpload, boolean pushStart) {
        // Same as the six-argument version with a null listener.
        return uploadLogFile(dir, data, isPermitSampling, isUrgentUpload, pushStart, null);
    }

    /**
     * 上传日志文件接口
     * @param dir 日志目录
     * @param data 随上传任务传递的数据
     * @param isPermitSampling 是否按采样率决定是否上传
     * @param isUrgentUpload 是否急时上传
     * @param pushStart
     * @param statisticsFileUploadListener 上传结果回调
     */
    public static boolean uploadLogFile(String dir, Object data, boolean isPermitSampling, boolean isUrgentUpload, 
                                          boolean pushStart, CloudytraceLogFileUploadListener statisticsFileUploadListener) {
        if (StatisticsCore.getInstance().isEnabled()) {
            StatisticsCore processor = StatisticsCore.getInstance();
            if (processor.isEnabled()) {
                // Sampling is consulted only when isPermitSampling is true. In that case
                // isUrgentUpload chooses between the urgent and the normal decision, and a refusal
                // returns false without posting anything.
                if(isPermitSampling){
                    boolean isSampling = isUrgentUpload ? processor.isUrgentLogSampled()
                                                        : processor.isNormalLogSampled();
                    
                    if(!isSampling){
                        TraceLogger.warn("StatisticsService.uploadLogFile",
                                "上传失败！当前上传类型是："+(isUrgentUpload?"紧急上传":"非紧急上传")+",但采样率配置拒绝此次上传");
                        return false;
                    }
                }     

                processor.getHandler().post(new LogFileUploadTask(processor, data, dir, isUrgentUpload,pushStart, statisticsFileUploadListener));
                // True means only that the upload task was queued, not that the upload finished.
                return true;
            } 
        }
        // False is returned whenever the core is disabled.
        return false;
    }
    
    /**
     * 设置日志文件缓存上限
     * @param sizeLimit
     */
    public static void setLogFileCacheSize(long sizeLimit) {
        StatisticsCore.getInstance().setLogFileCacheSize(sizeLimit);
    }

    /**
     * 上传网络诊断数据
     * @param hostId 唯一标示
     * @param code 诊断类型
     * @param url 诊断地址
     * @param testNet
     */
    public static boolean postNetcheck(String hostId, int code, String url, boolean testNet) {
        if (StatisticsCore.getInstance().isEnabled()) {
            // Network checks are not posted to the handler: Codec.dispatchNetcheck is called
            // directly and its boolean is returned. testNet is stored as the data's
            // ignore-interval flag.
            NetworkDiagnosisData data = new NetworkDiagnosisData(hostId, code, url);
            data.setIgnoreInterval(testNet);
            return Codec.dispatchNetcheck(data);
        }
        return false;
    }

    /**
     * 业务自定义位置信息
     */
    public static void setCustomLocation(String areaCode, String citybarstyle, String cityname,
                                        String bLocation, String gLocation, String serviceAreaNode) {
        StatisticsCore processor = StatisticsCore.getInstance();
        if (processor.isEnabled()) {
            // The argument order differs here: areaCode comes first in this method but is passed
            // to LocationTask third, after citybarstyle and cityname.
            processor.getHandler().post(
                    new LocationTask(processor, citybarstyle, cityname, areaCode, bLocation, gLocation,
                            serviceAreaNode));
        }
    }
    
    /**
     * 是否采样上传日志
     * @param isNeedUrgent 是否急时日志上传
     * @return
     */
    public static boolean isLogFileSampling(boolean isNeedUrgent){
        if(StatisticsCore.getInstance().isEnabled()){
            // Gives the same sampling decision that uploadLogFile uses, and false while the core
            // is disabled.
            return isNeedUrgent ? StatisticsCore.getInstance().isUrgentLogSampled() 
                                : StatisticsCore.getInstance().isNormalLogSampled();
        }
        return false;
    }
    
    /**
     * 获取页面来源请求头的字段名
     * @return
     */
    public static String getPageHeaderKey(){
        // A fixed header name, returned whether or not the core is enabled.
        return "sn_page_source";
    }

    /**
     * 更新appkey及其他参数
     */
    public static void refreshAppExclusiveInfo(String appKey, String serviceAreaNode, String districtNode, String deviceId,
                                               String uuid, String auth, String ip, String confirm, String urlsit, String cPoint){
        if(StatisticsCore.getInstance().isEnabled()){
            // ExtraParams.update is called statically with all ten values on the caller's thread.
            ExtraParams.update(appKey, serviceAreaNode, districtNode, deviceId, uuid, auth, ip, confirm, urlsit, cPoint);
        }
    }
    
    /**
     * 埋点小程序异常信息
     * @param miniProgramErr
     */
    public static void miniProgramError(MiniProgramErr miniProgramErr){
        StatisticsCore processor = StatisticsCore.getInstance();
        if (processor.isEnabled()) {
            // The sampling check comes first, so while mini-program data is refused the method
            // only logs a warning, even for a null or incomplete argument. After that check, a
            // null argument, empty required fields or an error type other than "0" or "1" throws
            // IllegalArgumentException, which, unlike in setBusiExceptionData, reaches the caller.
            if(!processor.getSamplingConfig().isMiniProgramAllowed()){
                TraceLogger.warn("小程序异常添加失败，配置拒绝发送！");
                return;
            }
            
            if(null == miniProgramErr){
                throw new IllegalArgumentException("MiniProgramErr is null");
            }
            if(miniProgramErr.isEmpty()){
                throw new IllegalArgumentException("MiniProgramErr 必填属性不能为空 或 空字符串");
            }
            if(!(miniProgramErr.getErrorType().equals("1") || miniProgramErr.getErrorType().equals("0"))){
                throw new IllegalArgumentException("MiniProgramErr.errType 必须为：MiniProgramErr.BIZ_ERR/MiniProgramErr.SYS_ERR");
            }
            processor.getHandler().post(new MiniProgramErrTask(processor, miniProgramErr));
        }
    }
    
    /**
     * 获取设备标识
     * @return
     */
    public static String getDeviceToken(){
        // Reads the "sysDeviceID" entry from the core's storage; an empty string is returned both
        // as its default and while the core is disabled.
        return !StatisticsCore.getInstance().isEnabled() ? "" 
                : StatisticsCore.getInstance().getStorage().getString("sysDeviceID", "");
    }
    
    /**
     * 结束埋点组件收尾工作
     */
    public static void onKillProcess(){
    	// release is called on the singleton whatever the enabled state.
    	StatisticsCore.getInstance().release();    	
    }
    
    /**
     * 埋点SDK服务初始化类
     */
    public static class Build {
        /*-------------------基本配置相关 -------------------*/
        /** 应用key */
        String appKey;
        /** App分包渠道名称 */
        String channel;
        /** 代理参数 */
        String proxyParameter;
        /** 是否更新配置信息 */
        boolean isUpdateRatio = true;
        /** 是否开启地址定位 */
        boolean isEnableLocation = true;
        /** 是否输出调试日志 */
        boolean isDebug;
        /** 服务器环境 */
        int serverEnv = 1;
        /*-------------------回调监听相关-------------------*/
        /** 日志采样率监听*/
        CloudytraceListener cloudytraceListener;
        /** 手动配置监听*/
        ManuallySpecifyListener manuallySpecifyListener;
        /*-------------------MAA加速相关 -------------------*/
        /** MAA服务AppKey*/
        String maaKey;
        /** 是否开启DNS加速*/
        boolean isDnsFastest =false;
        /** 是否开启http加速*/
        boolean isHttpFastest =false;
        /** 是否开启https加速*/
        boolean isHttpsFastest =false;
        /** 代理或加密方式*/
        int encrypt = 0;
        /*-------------------崩溃服务相关 -------------------*/
        /** 是否捕捉异常*/
        boolean isCatchCrash = true;
        /** 是否捕捉JNI异常*/
        boolean isCatchNativeCrash = true;
        /** 是否捕捉致命异常*/
        boolean isCatchFatalException = false;
        /** 小程序业务埋点过滤开关 */
        boolean miniProgramFilterFlag = true;
        
        /**
         * 注册appkey
         * @param appKey 应用key
         */
        public Build setAppKey(String appKey) {
            // Every setter assigns one field and returns this so that calls can be chained.
            // Nothing takes effect until start hands the builder to the core, where ConfigInitTask
            // copies the fields.
            this.appKey = appKey;
            return this;
        }

        /**
         * 设置是否更新配置信息
         * @param isUpdateRatio 是否更新配置信息，默认为true
         */
        public Build setIsUpdateRatio(boolean isUpdateRatio) {
            this.isUpdateRatio = isUpdateRatio;
            return this;
        }

        /**
         * @param channel 应用分包渠道名称
         */
        public Build setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * @param proxyParameter 代理参数
         */
        public Build setProxyParameter(String proxyParameter) {
            this.proxyParameter = proxyParameter;
            return this;
        }

        /**
         * 设置采样率获取监听器
         * @param listener 日志监听器，可以为null
         */
        public Build setStatisticsListener(CloudytraceListener listener) {
            cloudytraceListener = listener;
            return this;
        }
        
        /**
         * 设置手动触发监听器
         */
        public Build setManuallySpecifyListener(ManuallySpecifyListener manuallySpecifyListener) {
            this.manuallySpecifyListener = manuallySpecifyListener;
            return this;
        }

        /**
         * 设置是否开启地址定位
         * @param isEnable 是否开启地址定位
         */
        public Build enableLocation(boolean isEnable) {
            this.isEnableLocation = isEnable;
            return this;
        }

        /**
         * 设置是否产生调试日志
         * @param isDebug 是否产生调试日志
         */
        public Build enableDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }
        
        /**
         * @param serverEnv 服务器环境
         * @see Build#setEnv(int)
         * @deprecated
         */
        @Deprecated
        public Build setUrlsitOrprd(int serverEnv) {
            this.serverEnv = serverEnv;
            return this;
        }
        
        /**
         * 设置服务器环境,默认值为1
         * @param env 服务器环境
         */
        public Build setEnv(int env) {
            // Stored here as an int; ConfigInitTask converts it with String.valueOf, so the
            // default 1 reaches the core as "1".
            this.serverEnv = env;
            return this;
        }
   
        /**
         * 设置代理或加密方式
         * @param proxyOrEncrypt
         */
        public Build setProxyOrEncrypt(int proxyOrEncrypt) {
            this.encrypt = proxyOrEncrypt;
            return this;
        }
        
        /**
         * 设置MAA Key值
         * @param maaKey
         * maa key
         */
        public Build setMAAKey(String maaKey) {
            this.maaKey = maaKey;
            return this;
        }
        
        /**
         * 启用DNS加速解析
         * @param isDnsFastest DNS加速解析
         */
        public Build enableDnsAccelerate(boolean isDnsFastest) {
            // DNS acceleration alone does not enable MAA: ConfigInitTask initializes MAA only when
            // maaKey is non-empty and HTTP or HTTPS acceleration is on.
            this.isDnsFastest = isDnsFastest;
            return this;
        }

        /**
          * 启用Http加速
          * @param isHttpFastest http加速
          */
        public Build enableHttpAccelerate(boolean isHttpFastest) {
            this.isHttpFastest = isHttpFastest;
            return this;
        }
       /**
         * 启用Https加速
         * @param isHttpsFastest https加速
         */
        public Build enableHttpsAccelerate(boolean isHttpsFastest) {
            this.isHttpsFastest = isHttpsFastest;
            return this;
        }
        
        /**
         * 是否捕获异常
         * 默认设置 = true
         * @param isCatchCrash 是否捕捉异常
         */
        public Build enableCrash(boolean isCatchCrash) {
            this.isCatchCrash = isCatchCrash;
            return this;
        }
        
        /**
         * 是否开启捕捉JNI异常
         * 默认设置 = true
         * @param isCatchNativeCrash 是否捕捉JNI异常
         */
        public Build enableNativeCrash(boolean isCatchNativeCrash) {
            this.isCatchNativeCrash = isCatchNativeCrash;
            return this;
        }
        
        /**
         * 是否捕获致命异常
         * 默认设置 = false
         * @param isCatchFatalException 是否捕捉致命异常
         */
        public Build enableCatchFatalException(boolean isCatchFatalException) {
            this.isCatchFatalException = isCatchFatalException;
            return this;
        }
        
        /**
         * 小程序业务埋点过滤开关
         * @param flag
         */
        public Build miniProgramFilterSwitch(boolean flag) {
            this.miniProgramFilterFlag = flag;
            return this;
        }

        /**
         * 启动埋点SDK服务
         * @param context 上下文
         */
        public void start(Context context) {
            // init is given the context before configure receives this builder. Any Throwable from
            // either step, Errors included, is logged and reported and never propagates to the
            // app.
            try {
                StatisticsCore.init(context);
                StatisticsCore.getInstance().configure(this);
                TraceLogger.verbose("initTime", (System.currentTimeMillis() - initTime)+" ms");
            } catch (Throwable e) {
                TraceLogger.logAndReport("CloudTraceInit", e, true);
            }
        }
    }

}
