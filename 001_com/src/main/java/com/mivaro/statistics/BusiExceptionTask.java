/*
 * Builds a business error record from the values captured at construction and queues it on the
 * agent for upload. run() drops records that fail the required-field check and trims the error
 * detail. For status "3" it also skips records already in a 20-entry history. Accepted records go
 * to the JSON queue or the string queue, chosen by the agent's config, and more than 10 entries in
 * that queue triggers sendQueue.
 */
package com.mivaro.statistics;

import com.mivaro.statistics.beans.BusinessErrorData;
import com.mivaro.statistics.tools.Codec;
import com.mivaro.statistics.tools.TraceLogger;

// 业务异常数据的收集（用于多线程）
public final class BusiExceptionTask implements Runnable {
    final StatisticsCore agent;
    final String module;
    final String activityName;
    final String errInterface;
    final String errCode;
    final String errDetail;
    final String cost;
    final String status;
    final String hiroTraceId;
    final String errType;

    BusiExceptionTask(StatisticsCore agent, String module, String activityName, String errInterface, String errCode,
                      String errDetail, String cost, String status, String hiroTraceId, String errType) {
        this.agent = agent;
        this.module = module;
        this.activityName = activityName;
        this.errInterface = errInterface;
        this.errCode = errCode;
        this.errDetail = errDetail;
        this.cost = cost;
        this.status = status;
        this.hiroTraceId = hiroTraceId;
        this.errType = errType;
    }

    @Override
    public void run() {
        BusinessErrorData errorData = new BusinessErrorData();
        errorData.setCreateTime(Codec.currentTime());
        errorData.setModule(module);
        errorData.setActivityName(activityName);
        errorData.setErrInterface(errInterface);
        errorData.setErrCode(errCode);
        errorData.setErrDetail(errDetail);
        errorData.setCost(cost);
        errorData.setStatus(status);
        errorData.setHiroTraceId(hiroTraceId);
        errorData.setErrType(errType);

        // A rejected record is only logged; it reaches neither the history nor a queue.
        if (errorData.isIncomplete()) {
            TraceLogger.warn("业务数据添加失败，必填字段为空！");
            return;
        }
        errorData.truncateErrDetail();


        // Only status "3" records are deduplicated and kept in the history; records with any other
        // status are queued every time, even when identical.
        if (status.equals("3")) {//status为3时去重
            boolean exist = false;
            // Linear search using equals, so what counts as a duplicate is decided by
            // BusinessErrorData.equals.
            for (int i = 0; i < agent.busiExceptionHistory.size(); i++) {
                BusinessErrorData temp = (BusinessErrorData) agent.busiExceptionHistory.get(i);
                if (temp.equals(errorData)) {
                    exist = true;
                    break;
                }
            }
            if (exist) {
                TraceLogger.warn("自定义异常类型重复，忽略添加！");
                return;
            }
            // Caps the history at 20 by dropping the oldest first; with 20 held, index 0 is
            // removed and the new record lands at index 19.
            if (agent.busiExceptionHistory.size() >= 20) {
                agent.busiExceptionHistory.remove(0);
            }
            agent.busiExceptionHistory.add(errorData);
        }
        TraceLogger.verbose("setBusiExceptionData", errorData.describe());
        if (agent.getConfig().isJsonMode()) {
            agent.busiJsonQueue.add(errorData.toJson());
            // The 11th queued record is the first to trigger sendQueue; each mode passes its own
            // queue name.
            if (agent.busiJsonQueue.size() > 10) {
                agent.sendQueue("sendQueueBusiJson");
            }
        } else {
            agent.busiQueue.add(errorData.toString());
            if (agent.busiQueue.size() > 10) {
                agent.sendQueue("sendQueueBusi");
            }
        }
    }
}
