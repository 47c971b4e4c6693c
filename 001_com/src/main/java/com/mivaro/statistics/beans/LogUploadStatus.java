package com.mivaro.statistics.beans;

/**
 * 用户日志发送控制策略
 */
public final class LogUploadStatus {
	/** 是否应上传用户日志,默认情况下不上传 */
	public boolean isEnabled = false;
	/** 控制策略返回的错误码 */
	public int statusCode;
	/** 控制策略返回的错误描述 */
	public String errorMessage = "";
	
}
