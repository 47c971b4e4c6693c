/*
 * Starts the fund unfreeze flow from a host app. startUnfreeze stores the calling Activity and
 * result listener in static fields. It then pushes the source type, user agent, Application and
 * network type into UnfreezeConfig and ExchangeRmdNumUtil, may install the host's cookie store,
 * shows a loading view and hands off to ExchangeRmdNumUtil.startExchange with an ExchangeCallback.
 * All of this setup is static, so each new start overwrites the previous caller's activity,
 * listener and settings. broadcastFinish closes the flow's screens together with the auth and
 * face-verification screens.
 */
package com.mivaro.fundunfreeze;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.mivaro.fundunfreeze.logic.UnfreezeHelper;
import com.mivaro.fundunfreeze.config.UnfreezeConfig;
import com.mivaro.fundunfreeze.model.IFundUnfreezeResult;
import com.mivaro.mobile.epa.NetworkKits.net.cookie.CookieStoreHolder;
import com.mivaro.mobile.epa.exchangerandomnum.ExchangeRmdNumUtil;
import com.mivaro.mobile.epa.kits.common.Environment_Config;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;
import com.mivaro.mobile.faceid.FaceIdSdk;
import com.mivaro.mobile.faceid.auth.AuthEntry;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.CookieStore;

public class FundUnfreezeEntry {
	
	/**
	 * Channel tag for the flow. Each constant carries the string that getResult and toString
	 * return, and that string is what goes to UnfreezeConfig and to the exchange utility.
	 */
	public static enum SourceType {

        SDK_ANDROID("SDK_ANDROID"),
        EPP_ANDROID("EPP_ANDROID"),
        SN_ANDROID("SN_ANDROID"),
        OTHER_ANDROID("SN_ANDROID");


	    private String result;

	    /**
	     * Filled once by the static block and keyed by toString, which is the result string, so
	     * fromString returns null for any string no constant carries.
	     */
	    private static final Map<String,SourceType> lookupMap = new HashMap<String,SourceType>();
	    static
	    {

	        for (SourceType s : SourceType.values())
	        {
	            lookupMap.put(s.toString(), s);
	        }
	    }

	    private SourceType(String result)
	    {
	        this.result = result;
	    }

	    public String getResult()
	    {
	        return this.result;
	    }

	    @Override
		public String toString()
	    {
	        return this.result;
	    }

	    public static SourceType fromString(String result)
	    {
	        return lookupMap.get(result);
	    }

	}
	
    public static IFundUnfreezeResult unfreezeResult;

    public static Activity activity;

    public static Application application = null;
    
	static UnfreezeHelper.Listener callback = new UnfreezeListener();
    
    /**
     * activity must be non-null because its Application and package name are read. A null
     * sourceType clears the configured source type instead of keeping the previous one.
     */
    public static void startUnfreeze(Context context, Activity activity, Environment_Config.NetType netType, CookieStore cookieStore, SourceType sourceType, String userAgent, IFundUnfreezeResult result){
    	FundUnfreezeEntry.activity = activity;
    	unfreezeResult = result;
    	if(sourceType != null){
    		UnfreezeConfig.setSourceType(sourceType.getResult());
    	}else{
    		UnfreezeConfig.setSourceType(null);
    	}
    	UnfreezeConfig.setUserAgent(userAgent);
    	setApplication(activity.getApplication());
    	setNetType(netType);
    	// The host's cookie store is installed only when a store is given and the caller's package
    	// is not com.mivaro.mobile.epa; otherwise CookieStoreHolder keeps whatever it already
    	// holds.
    	if(!activity.getPackageName().equals("com.mivaro.mobile.epa") && cookieStore != null){
    		CookieStoreHolder.setCookieStore(cookieStore);
    	}
		// With no context, the loading view is shown on the activity alone; otherwise the context
		// is passed to it as well.
		if(context == null){
			LoadingHelper.getInstance().show(FundUnfreezeEntry.activity);
		} else {			
			LoadingHelper.getInstance().show(FundUnfreezeEntry.activity, context,-1);
		}
    	startExchangeFlow(context, activity, cookieStore, sourceType, userAgent);;
    }
    
    private static void startExchangeFlow(Context context, Activity activity, CookieStore cookieStore, SourceType sourceType, String userAgent){
		// The entry's SourceType is converted to the exchange utility's own enum through its
		// result string, and a null source is passed on as null.
		ExchangeRmdNumUtil.startExchange(null, sourceType == null ? null : ExchangeRmdNumUtil.SourceType.fromString(sourceType.getResult()) , userAgent, null , activity, cookieStore , new ExchangeCallback());
    }

	/**
	 * 解冻入口接入方法,此为Activity中调用，非Activity或Service中调用请用第一个方法
	 * @param netType		网络环境选择
	 * @param sourceType	回包标记渠道SourceType
	 */
	public static void startUnfreezeFromActivity(Activity activity, Environment_Config.NetType netType, CookieStore cookieStore, SourceType sourceType, String userAgent, IFundUnfreezeResult result) {
		FundUnfreezeEntry.startUnfreeze(null, activity, netType, cookieStore, sourceType, userAgent, result);
	}

	/**
	 * 发送通知，关闭所有解冻流程页面
	 */
	public static void broadcastFinish(Context context) {
		// The intent is limited to the caller's own package, so only receivers in this app that
		// listen for this action get it.
		Intent intent = new Intent("com.mivaro.fundunfreeze.all.finish");
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
		
		AuthEntry.finishAll(context);
		
		FaceIdSdk.Companion.finishAll(context);
	}
    
    /**
     * The same Application is given to ExchangeRmdNumUtil and kept in the static field, so both
     * refer to one instance.
     */
    public static void setApplication(Application application) {
        ExchangeRmdNumUtil.setApplication(application);
        FundUnfreezeEntry.application = application;
    }

    /**
     * 设置网络环境
     */
    public static void setNetType(Environment_Config.NetType netType) {
        ExchangeRmdNumUtil.setNetType(netType);
    }
}
