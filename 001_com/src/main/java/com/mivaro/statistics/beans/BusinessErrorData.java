/*
 * Holds one business error report filled through setters and renders it three ways: a
 * pipe-separated line from toString, a labelled string from describe, and a JSONObject from toJson
 * that uses its own key names. The exclusive value is read from ExtraParams once, when the object
 * is created, so later ExtraParams.update calls leave existing records unchanged. Before output,
 * truncateErrDetail caps the detail and isIncomplete flags records that lack module, activityName,
 * status or errType. equals compares five identifying fields and ignores time, cost, status, trace
 * id and type.
 */
package com.mivaro.statistics.beans;

import android.text.TextUtils;

import com.mivaro.statistics.tools.TraceLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务错误信息类
 */
public final class BusinessErrorData {

    private String createTime;        // 数据收集时间
    private String module;            // 模块名
    private String activityName;      // 报错模块名
    private String errInterface;      // 出错接口
    private String errCode;           // 错误码
    private String errDetail;         // 错误详情
    private String cost;              // 耗时
    private String status;            // 响应状态
    private String hiroTraceId; // 全链路请求的唯一id
    private String errType;            // 接口错误类型

    /**
     * Evaluated once per instance as it is constructed; it is "" when ExtraParams holds no values.
     */
    private String exclusive = ExtraParams.toEncryptedJson();         //扩展字段

    /**
     * 设置数据收集时间
     *
     * @param createTime 数据创建时间
     */
    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 设置发生错误的模块
     *
     * @param module 错误模块
     */
    public final void setModule(String module) {
        this.module = module;
    }

    /**
     * 设置发送错误的自定义模块名
     *
     * @param name 错误模块名
     */
    public final void setActivityName(String name) {
        this.activityName = name;
    }

    /**
     * 设置错误接口，为空时置为空字符串
     *
     * @param errInterface 错误接口
     */
    public final void setErrInterface(String errInterface) {
        // Null and empty input are both stored as "", so toString never writes the text null for
        // this field.
        if ("".equals(errInterface) || TextUtils.isEmpty(errInterface)) {
            this.errInterface = "";
        } else {
            this.errInterface = errInterface;
        }

    }

    /**
     * 设置错误编码
     *
     * @param errCode 错误编码
     */
    public final void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    /**
     * 设置错误详情
     *
     * @param errDetail 错误详情
     */
    public final void setErrDetail(String errDetail) {
        this.errDetail = errDetail;
    }

    /**
     * 设置接口耗时，为空时置为"0"
     *
     * @param cost 耗时
     */
    public final void setCost(String cost) {
        // A missing cost is stored as "0" instead of null; e.g. setCost("") followed by toString
        // puts 0 in the seventh pipe field.
        if ("".equals(cost) || TextUtils.isEmpty(cost)) {
            this.cost = "0";
        } else {
            this.cost = cost;
        }

    }

    /**
     * 设置响应状态
     *
     * @param status 响应状态
     */
    public final void setStatus(String status) {
        this.status = status;
    }

    /**
     * 设置全链路请求的唯一id
     *
     * @param id 全链路请求id
     */
    public final void setHiroTraceId(String id) {
        // Same normalization as errInterface: a null or empty trace id is stored as "".
        if ("".equals(id) || TextUtils.isEmpty(id)) {
            this.hiroTraceId = "";
        } else {
            this.hiroTraceId = id;
        }
    }

    /**
     * 设置接口错误类型
     *
     * @param errType 错误类型
     */
    public final void setErrType(String errType) {
        this.errType = errType;
    }

    /**
     * 将数据输出转为字符串
     */
    @Override
    public final String toString() {

        // The append order is the positional layout of the line, eleven fields from createTime to
        // exclusive. Fields without normalization, such as module or errCode, print as null when
        // unset, and values are appended as they are, so a "|" inside one adds a field for anyone
        // splitting the line.
        StringBuffer buffer = new StringBuffer(100);
        buffer.append(this.createTime).append("|").append(this.module).append("|").append(this
                .activityName)
                .append("|").append(this.errInterface).append("|").append(this.errCode)
                .append("|").append(this.errDetail)
                .append("|").append(this.cost).append("|").append(this.status).append
                ("|").append(this.hiroTraceId)
                .append("|").append(this.errType).append("|").append(this.exclusive);

        return buffer.toString();
    }

    /**
     * 格式化全部数据输出
     */
    public final String describe() {
        final StringBuilder sb = new StringBuilder("BusinessErrorData{");
        sb.append("createTime='").append(createTime).append('\'');
        sb.append(", module='").append(module).append('\'');
        sb.append(", activityName='").append(activityName).append('\'');
        sb.append(", errInterface='").append(errInterface).append('\'');
        sb.append(", errCode='").append(errCode).append('\'');
        sb.append(", errDetail='").append(errDetail).append('\'');
        sb.append(", cost='").append(cost).append('\'');
        sb.append(", status='").append(status).append('\'');
        sb.append(", hiro_trace_id='").append(hiroTraceId).append('\'');
        sb.append(", errType='").append(errType).append('\'');
        sb.append(", exclusive='").append(exclusive).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Keys differ from field names (createTime goes out as logTime, errType as etype), and
     * org.json drops a key whose value is null, so unset fields are absent from the object.
     */
    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("logTime", createTime);
            jsonObject.put("module", module);
            jsonObject.put("activityName", activityName);
            jsonObject.put("errorInterface", errInterface);
            jsonObject.put("errorCode", errCode);
            jsonObject.put("errorDetail", errDetail);
            jsonObject.put("cost", cost);
            jsonObject.put("status", status);
            jsonObject.put("hiro_trace_id", hiroTraceId);
            jsonObject.put("etype", errType);
            jsonObject.put("exclusive", exclusive);
        } catch (JSONException e) {
            // The failure is only logged, and the partly filled object is still returned, so
            // callers never receive null.
            TraceLogger.error("get BusinessError data happen JSONException: " + e);
        }
        return jsonObject;
    }

    /**
     * Two records are equal when module, activityName, errInterface, errCode and errDetail all
     * match; TextUtils.equals treats two nulls as equal, and a non-BusinessErrorData argument
     * gives false.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof BusinessErrorData) {
            BusinessErrorData tmp = ((BusinessErrorData) o);
            if (TextUtils.equals(this.module, tmp.module) &&
                    TextUtils.equals(this.activityName, tmp.activityName) &&
                    TextUtils.equals(this.errInterface, tmp.errInterface) &&
                    TextUtils.equals(this.errCode, tmp.errCode) &&
                    TextUtils.equals(this.errDetail, tmp.errDetail)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 截取errDetail到4000
     */
    public final void truncateErrDetail() {
        if (!TextUtils.isEmpty(errDetail)) {
            // Details of 4000 characters or fewer are left alone; e.g. a 4500-character detail
            // becomes its first 4000 characters plus "...", 4003 in all.
            if (errDetail.length() > 4000) {
                errDetail = errDetail.substring(0, 4000) + "...";
                TraceLogger.warn("BusinessErrorData.errDetail>4000,截断操作");
            }
        }
    }

    /**
     * True if any of the four fields is null or empty; errInterface, errCode, errDetail and cost
     * are not checked.
     */
    public final boolean isIncomplete() {
        return TextUtils.isEmpty(module) || TextUtils.isEmpty(activityName) || TextUtils.isEmpty(status) ||
                TextUtils.isEmpty(errType);
    }
}
