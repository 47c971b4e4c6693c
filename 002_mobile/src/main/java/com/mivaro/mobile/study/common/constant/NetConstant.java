/*
 * Holds server result codes and network error messages: a string success code, a nested set of
 * message and integer code pairs numbered 21 to 26, two integer server codes, and the string flags
 * 1 and 0 for call success and failure.
 */
package com.mivaro.mobile.study.common.constant;

/**
 * Success has two distinct string values here, 000000 as a server return code and 1 as a call
 * result, so comparing a field against the wrong one never matches. The nested class pairs each
 * message string with the integer code declared right after it.
 */
public class NetConstant {
	/** 服务器返回码 000000 表示成功返回 **/
	public static final String NET_RESULT_SUCCESS = "000000";

    /** 网络异常 **/
    public static final class ServerResponse{
        /** 网络通讯异常 **/
        public static final String MSG_NET_ERROR = "网络通讯异常" ;
        /** 网络通讯异常 **/
        public static final int MSG_NET_ERROR_CODE = 21 ;
    
        /** 服务器未响应 **/
        public static final String MSG_SERVER_ERROR = "服务器未响应" ;
        /** 服务器未响应 **/
        public static final int MSG_SERVER_ERROR_CODE = 22 ;
    
        /** 接口调用失败 **/
        public static final String MSG_SERVER_INVOKE_ERROR = "接口调用失败" ;
        /** 接口调用失败 **/
        public static final int MSG_SERVER_INVOKE_ERROR_CODE = 23 ;
        
        /** 接口业务调用失败 **/
        public static final String MSG_BUSINESS_INVOKE_FAIL = "接口业务调用失败" ;
        /** 接口业务调用失败 **/
        public static final int MSG_BUSINESS_INVOKE_FAIL_CODE = 24 ;
        
        /** 服务器返回结果解析为空 **/
        public static final String MSG_SERVER_RETURN_NULL = "服务器返回结果解析为空" ;
        /** 服务器返回结果解析为空 **/
        public static final int MSG_SERVER_RETURN_NULL_CODE = 25 ;
        
        /** 类型转换错误 **/
        public static final String MSG_TYPE_TRANS_ERROR = "类型转换错误" ;
        /** 类型转换错误 **/
        public static final int MSG_TYPE_TRANS_ERROR_CODE = 26 ;
    }
	
    /** 错误返回码 4002 **/
    public static final int INTERGRAL_ERROR_MSG = 4002;
    
    /** 重新登录 **/
    public static final int SEND_LOGIN = 5015;
	
	/** 调用成功 **/
	public static final String CODE_SUCCESS = "1";
	
	/** 调用失败 **/
	public static final String CODE_FAIL = "0";
    
}
