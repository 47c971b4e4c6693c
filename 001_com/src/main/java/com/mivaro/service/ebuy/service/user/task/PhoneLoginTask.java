/*
 * Exchanges an SMS login access token for a session by posting it, together with device detect
 * data and fingerprint, to "smsLogin/checkLoginToken.do". The reply is classified by two keys into
 * phone-login failure, auto-login failure or success. An optional listener receives a callback for
 * each outcome, and on success the custno and custLevel cookies are copied into SuningSP. The
 * listener must be set before the reply arrives for either the callbacks or the cookie copy to
 * happen.
 */
package com.mivaro.service.ebuy.service.user.task;

import android.content.Context;
import android.text.TextUtils;

import com.mivaro.mmds.Collector;
import com.mivaro.mobile.app.ApplicationHolder;
import com.mivaro.mobile.detect.DetectHelper;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.service.ebuy.SNApplication;
import com.mivaro.service.ebuy.config.SuningUrl;
import com.mivaro.service.ebuy.service.system.DeviceInfoService;
import com.mivaro.service.ebuy.utils.DeviceFpManager;

import java.net.HttpCookie;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PhoneLoginTask extends SuningJsonTask {
    //是否为手机自动登录
    public interface AutoPhoneLoginListener{
        void autoPhoneLoginFail(BasicNetResult netResult);
        
        void phoneLoginFail(BasicNetResult netResult);
        
        void autoPhoneLoginSucess();
    }
    private AutoPhoneLoginListener mAutoPhoneLoginListener;
    public void setAutoPhoneLoginListener(AutoPhoneLoginListener error){
        mAutoPhoneLoginListener = error;
    }
    
    private String acessToken;
    private Context mContext;

    /**
     * The context is read only to add "appVersion", and only when it is the SNApplication
     * instance.
     */
    public PhoneLoginTask(Context context,String acessToken) {
        this.acessToken = acessToken;
        this.mContext = context;
    }

    public PhoneLoginTask(String acessToken) {
        this.acessToken = acessToken;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return SuningUrl.REG_SUNING_COM +"smsLogin/checkLoginToken.do";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // A null or empty token is sent as "". Otherwise it is URL-decoded with the
        // single-argument decoder, which uses the platform default charset.
        nameValuePairs.add(new BasicNameValuePair("acessToken", TextUtils.isEmpty(acessToken) ? "" : URLDecoder.decode(acessToken)));
        nameValuePairs.add(new BasicNameValuePair("type", "2"));
        nameValuePairs.add(new BasicNameValuePair("rememberMe","true"));

        if (mContext != null && mContext instanceof SNApplication) {
            DeviceInfoService dis = ((SNApplication) mContext).getDeviceInfoService();
            nameValuePairs.add(new BasicNameValuePair("appVersion", dis.versionName));
        }
        nameValuePairs.add(new BasicNameValuePair("detect", DetectHelper.getDetect(ApplicationHolder.getApplication(), Collector.SCENE.REGISTER)));
        nameValuePairs.add(new BasicNameValuePair("dfptoken", DeviceFpManager.getToken()));
        nameValuePairs.add(new BasicNameValuePair("appcode", "YOUR_APP_CODE"));

        return nameValuePairs;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
    	SuningLog.e("may", "jsonObject:"+jsonObject.toString());
        // errorMessage holds the reply's "code" value and code holds its "errorCode" value.
        String errorMessage = jsonObject.optString("code");
        String code = jsonObject.optString("errorCode");
        // A non-empty "code" is checked before "errorCode". The listener is notified only when set;
        // with none set, no cookies are copied.
        if (TextUtils.isEmpty(errorMessage) == false) {
            if (null != this.mAutoPhoneLoginListener) {
                mAutoPhoneLoginListener.phoneLoginFail(new BasicNetResult(false,jsonObject));
            }
            return new BasicNetResult(false);
        }if(TextUtils.isEmpty(code) == false){
        	if (null != this.mAutoPhoneLoginListener) {
        		mAutoPhoneLoginListener.autoPhoneLoginFail(new BasicNetResult(false,jsonObject));
        	}
        	return  new BasicNetResult(false);
        }else {
			// The returned success result does not depend on the listener, but the cookie copy
			// does.
			if (null != this.mAutoPhoneLoginListener) {
				HttpCookie cookie = SuningCaller.getInstance().getCookie("custno");
				HttpCookie custLevelCookie = SuningCaller.getInstance().getCookie("custLevel");
				SuningLog.i("custno cookie " + cookie + " custLevelCookie " + custLevelCookie);
				if (cookie != null && cookie.getValue() != null) {
					SuningSP.getInstance().putPreferencesVal("logonCustnum", cookie.getValue());
				}
				if (custLevelCookie != null && custLevelCookie.getValue() != null) {
					SuningSP.getInstance().putPreferencesVal("logonCustLevel", custLevelCookie.getValue());
				}
				mAutoPhoneLoginListener.autoPhoneLoginSucess();
			}
			return new BasicNetResult(true);
		}

    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        return new BasicNetResult(false);
    }
}
