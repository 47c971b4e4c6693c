package com.mivaro.statistics.process;

/**
 * 当前进程：包名、进程号与进程名
 */
public final class ProcessInfo {
    private String packageName;
    private int pid;
    private String processName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    @Override
    public String toString() {
        return packageName + "|" + pid + "|" + processName;
    }
}
