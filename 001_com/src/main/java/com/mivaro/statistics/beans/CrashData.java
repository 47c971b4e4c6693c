/*
 * Collects one crash snapshot through setters: device state (CPU, memory, disk, battery,
 * orientation, charging), the foreground activity, the crash stack, other threads and logs.
 * toString flattens it into a 19-field pipe-separated line whose order is the record layout, and
 * describe gives a labelled form for reading. The exclusive value comes from ExtraParams once, in
 * the constructor, so it reflects the extra params current when the record was created. The crash
 * type is the only field with a getter; every other field is set from outside and read only by the
 * two output methods.
 */
package com.mivaro.statistics.beans;

import android.text.TextUtils;

/**
 * Crash模型
 */
public final class CrashData {

    private String createTime;               // 数据收集时间
    private String appStartTime;             // App启动时间
    private String sysRate;                  // CPU使用率
    private String appRate;                  // 应用CPU使用率
    private String sysMemory;                // 系统总内存
    private String appMemory;                // 应用使用内存
    private String freeMemory;               // 可用内存
    private String freeDisk;                 // 可用磁盘大小
    /**
     * Starts as "0.0", and setFreeBattery puts "0.0" back for null or empty input, so this field
     * is never null.
     */
    private String freeBattery = "0.0";      // 可用电池余量
    private String orientation;              // 手机的方向
    private String charging;                 //是否正在充电
    private String previousVersion;          // App版本，指上个版本
    private String screenActivity;           // App的activity
    private String trace;                    // Crash报错堆栈信息
    /**
     * otherThread, systemLog and userCustomLog default to "" so that an unset one prints as an
     * empty field; their setters store whatever they get, so passing null makes the field print
     * null.
     */
    private String otherThread = "";         // 其他线程
    private String systemLog = "";           // 重要的系统日志
    private String crash;                    // Crash类型
    private String exclusive;                //扩展字段
    private String userCustomLog = "";       //用户自定义日志

    /**
     * CrashData构造方法
     */
    public CrashData() {
        // Computed once here; it is "" when ExtraParams has no values.
        this.exclusive = ExtraParams.toEncryptedJson();
    }

    /**
     * 设置数据收集时间
     *
     * @param createTime 创建日志日期
     */
    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 获取Crash类型
     */
    public final String getCrash() {
        return crash;
    }

    /**
     * 设置Crash类型
     *
     * @param crash crash信息
     */
    public final void setCrash(String crash) {
        this.crash = crash;
    }

    /**
     * 设置App启动时间
     *
     * @param appStartTime 启动时间
     */
    public final void setAppStartTime(String appStartTime) {
        this.appStartTime = appStartTime;
    }

    /**
     * 设置当前CPU使用率
     *
     * @param sysRate SysRate
     */
    public final void setSysRate(String sysRate) {
        this.sysRate = sysRate;
    }

    /**
     * 设置当前应用CPU使用率
     *
     * @param apprate AppRate
     */
    public final void setAppRate(String apprate) {
        this.appRate = apprate;
    }

    /**
     * 设置当前系统的内存信息
     *
     * @param systemMemory SystemMemory
     */
    public final void setSysMemory(String systemMemory) {
        this.sysMemory = systemMemory;
    }

    /**
     * 设置当前App的内存信息
     *
     * @param appMemory AppMemory
     */
    public final void setAppMemory(String appMemory) {
        this.appMemory = appMemory;
    }

    /**
     * 设置当前报错的具体信息Trace
     *
     * @param trace Trace
     */
    public final void setTrace(String trace) {
        this.trace = trace;
    }

    /**
     * 设置其他线程的堆栈信息
     *
     * @param otherThread 其他线程信息
     */
    public final void setOtherThread(String otherThread) {
        this.otherThread = otherThread;
    }

    /**
     * 设置系统的一些信息
     *
     * @param systemLog 系统日志
     */
    public final void setSystemLog(String systemLog) {
        this.systemLog = systemLog;
    }

    /**
     * 设置前台应用Activity
     *
     * @param activity Activity
     */
    public final void setScreenActivity(String activity) {
        this.screenActivity = activity;
    }

    /**
     * 设置手机方向
     *
     * @param orientation 方向
     */
    public final void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    /**
     * 设置当前系统的可用内存
     *
     * @param freeMemory 可用内存
     */
    public final void setFreeMemory(String freeMemory) {
        this.freeMemory = freeMemory;
    }

    /**
     * 设置当前系统的可用磁盘空间
     *
     * @param freeDisk FreeDisk
     */
    public final void setFreeDisk(String freeDisk) {
        this.freeDisk = freeDisk;
    }

    /**
     * 设置当前电量信息
     *
     * @param freeBattery FreeBattery
     */
    public final void setFreeBattery(String freeBattery) {
        // Null or empty input stores "0.0"; any other string, even whitespace or non-numeric text,
        // is kept unchanged.
        if (TextUtils.isEmpty(freeBattery) || freeBattery.equals("") || freeBattery == null) {
            this.freeBattery = "0.0";
        } else {
            this.freeBattery = freeBattery;
        }
    }

    /**
     * 设置手机是否正在充电
     *
     * @param charging 充电状态
     */
    public final void setCharging(String charging) {
        this.charging = charging;
    }

    /**
     * 设置用户自定义日志
     *
     * @param userCustomLog 用户自定义的日志
     */
    public final void setUserCustomLog(String userCustomLog) {
        this.userCustomLog = userCustomLog;
    }

    /**
     * 设置上一个版本的名称
     *
     * @param previousVersion 上一个版本的信息
     */
    public final void setPreviousVersion(String previousVersion) {
        this.previousVersion = previousVersion;
    }

    /**
     * 将Crash信息转为字符串输出
     */
    @Override
    public final String toString() {

        StringBuffer buffer = new StringBuffer(100);

        // The order differs from the declaration order: crash comes second, and trace, otherThread
        // and systemLog come before the activity and the memory, disk and battery values. Example:
        // with only createTime "t" and crash "c" set, the line starts "t|c|null|" and ends
        // "|null|null|0.0|null||null|" followed by exclusive.
        buffer.append(this.createTime).append("|").append(this.crash).append("|").append(this
                .appStartTime).append("|").append(this.sysRate)
                .append("|").append(this.appRate).append("|").append(this.sysMemory).append
                ("|").append(this.appMemory)
                .append("|").append(this.trace).append("|").append(this.otherThread).append
                ("|").append(this.systemLog)
                .append("|").append(this.screenActivity).append("|").append(this.orientation)
                .append("|")
                .append(this.freeMemory).append("|").append(this.freeDisk).append("|").append
                (this.freeBattery).append("|")
                .append(this.charging).append("|").append(this.userCustomLog).append("|").append
                (this.previousVersion)
                .append("|").append(this.exclusive);
        return buffer.toString();
    }

    /**
     * 格式化全部数据输出
     */
    public final String describe() {
        // The order here and some label spellings (sysrate, apprate) differ from toString, so this
        // output does not line up with the positional fields.
        final StringBuilder sb = new StringBuilder("CrashData{");
        sb.append("createTime='").append(createTime).append('\'');
        sb.append(", appStartTime='").append(appStartTime).append('\'');
        sb.append(", sysrate='").append(sysRate).append('\'');
        sb.append(", apprate='").append(appRate).append('\'');
        sb.append(", sysmemory='").append(sysMemory).append('\'');
        sb.append(", appmemory='").append(appMemory).append('\'');
        sb.append(", freeMemory='").append(freeMemory).append('\'');
        sb.append(", freeDisk='").append(freeDisk).append('\'');
        sb.append(", freeBattery='").append(freeBattery).append('\'');
        sb.append(", orientation='").append(orientation).append('\'');
        sb.append(", charging='").append(charging).append('\'');
        sb.append(", previousVersion='").append(previousVersion).append('\'');
        sb.append(", screenActivity='").append(screenActivity).append('\'');
        sb.append(", trace='").append(trace).append('\'');
        sb.append(", systemLog='").append(systemLog).append('\'');
        sb.append(", crash='").append(crash).append('\'');
        sb.append(", otherThread='").append(otherThread).append('\'');
        sb.append(", exclusive='").append(exclusive).append('\'');
        sb.append(", userCustomLog='").append(userCustomLog).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
