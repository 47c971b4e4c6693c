/*
 * Describes one log file queued for upload: its time, source path, package information and
 * handling flags, plus a compressed-file path filled in later through setLogZipPath. toJson and
 * fromJson convert the record to and from a JSON string with the same eight keys. toLogString
 * gives a labelled form for diagnostics.
 */
package com.mivaro.statistics.beans;

import android.text.TextUtils;

import com.mivaro.statistics.tools.TraceLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据实体
 * 保存日志信息
 */
public final class LogFileData {

	private String logTime;
	private String logPath;//日志文件路径
	private String logZipPath;// 压缩后日志的路径
	private String packageInfo;//上传日志 包信息
	private boolean isSendImmediately;
	private boolean isDeleteLogSourceFile;// 处理过后是否删除源文件
	private boolean isStructured;
	private boolean isSDKLog;// 是否是SDK日志

	public LogFileData(){}

	public LogFileData(String logTime, String logPath, String packageInfo, boolean isSendImmediately,boolean isDeleteLogSourceFile,boolean isStructured,boolean isSDKLog) {
		super();
		this.logTime = logTime;
		this.logPath = logPath;
		// The zip path stays null until setLogZipPath is called.
		this.logZipPath = null;
		this.packageInfo = packageInfo;
		this.isSendImmediately = isSendImmediately;
		this.isDeleteLogSourceFile = isDeleteLogSourceFile;
		this.isStructured = isStructured;
		this.isSDKLog = isSDKLog;
	}

	public final String getPackageInfo() {
		return packageInfo;
	}

	public final String getLogPath() {
		return logPath;
	}

    public final boolean isSendImmediately() {
		return isSendImmediately;
	}

	public final boolean isDeleteLogSourceFile() {
		return isDeleteLogSourceFile;
	}

	public final String toLogString() {
		final StringBuilder sb = new StringBuilder("LogFileData{");
		sb.append("logTime='").append(logTime).append('\'');
		sb.append(", logPath='").append(logPath).append('\'');
		sb.append(", logZipPath='").append(logZipPath).append('\'');
		sb.append(", packageInfo='").append(packageInfo).append('\'');
		sb.append(", isSendImmediately=").append(isSendImmediately);
		sb.append(", isDeleteLogSourceFile=").append(isDeleteLogSourceFile);
		sb.append(", isStructured=").append(isStructured);
		sb.append(", isSDKLog=").append(isSDKLog);
		sb.append('}');
		return sb.toString();
	}

	/**
	 * 将LogFileData对象信息json化
	 */
	public final String toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("logTime", logTime);
			json.put("logPath", logPath);
			json.put("packageInfo",packageInfo);
			json.put("isSendImmediately",isSendImmediately);
			json.put("isDeleteLogSourceFile",isDeleteLogSourceFile);
			json.put("isStructured",isStructured);
			json.put("isSDKLog",isSDKLog);
			// Android's JSONObject.put removes the key when the value is null, so a null
			// logZipPath or logTime is simply absent from the output.
			json.put("logZipPath",logZipPath);
		} catch (JSONException e) {
			TraceLogger.logError("Bean2Json LogFileData error:",e);
		}
		// If a put fails, the keys already added are still returned.
		return json.toString();
	}

	/**
	 * 根据json串解析出LogFileData对象
	 */
	public static LogFileData fromJson(String strJson) {
		LogFileData uploadMessage = null;
		// Null or empty input returns null without parsing.
		if(!TextUtils.isEmpty(strJson)) {
			try{
				// Malformed JSON throws here before the object is created, so the method returns
				// null in that case too.
				JSONObject json = new JSONObject(strJson);
				uploadMessage = new LogFileData();
				// optString returns "" for a missing key, so a field that was null when written
				// comes back as "". For example, a record saved before setLogZipPath was called
				// restores with logZipPath "" rather than null.
				uploadMessage.logTime = json.optString("logTime");
				uploadMessage.logPath = json.optString("logPath");
				uploadMessage.packageInfo = json.optString("packageInfo");
				// Missing boolean keys read as false.
				uploadMessage.isSendImmediately = json.optBoolean("isSendImmediately");
				uploadMessage.isDeleteLogSourceFile = json.optBoolean("isDeleteLogSourceFile");
				uploadMessage.isStructured = json.optBoolean("isStructured");
				uploadMessage.isSDKLog = json.optBoolean("isSDKLog");
				uploadMessage.logZipPath = json.optString("logZipPath");
			} catch (JSONException e) {
				TraceLogger.logError("解析uploadLogInfo json成LogFileData对像出错.", e);
			}
		}
		return uploadMessage;
	}

	public final String getLogZipPath() {
		return logZipPath;
	}

	public final void setLogZipPath(String logZipPath) {
		this.logZipPath = logZipPath;
	}

	public final boolean isSDKLog() {
		return isSDKLog;
	}

}
