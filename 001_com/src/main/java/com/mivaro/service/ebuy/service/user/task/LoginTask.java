/*
 * Builds the POST body for a password login to the passport "ids/login" endpoint and turns the
 * JSON reply into a success or failure result. The constructor a caller picks sets the credential
 * shape and one of three verification modes: the image code with uuid, the slider code, or the iar
 * code. Setters for context, channel, terminal, theme, detect data and location are optional. They
 * must run before the body is built, because getRequestBody reads the fields at that point and
 * fills any empty ones with defaults or values computed then. On success the custno and custLevel
 * cookies from the shared SuningCaller are copied into SuningSP preferences.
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
import com.mivaro.service.ebuy.service.location.LocationService;
import com.mivaro.service.ebuy.service.statistics.custom.CustomLogManager;
import com.mivaro.service.ebuy.service.system.DeviceInfoService;
import com.mivaro.service.ebuy.utils.DeviceFpManager;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录接口
 *
 */
public class LoginTask extends SuningJsonTask {
    private String loginName;
    private String encryptedName;
    private String password;
    private String encrypedPassword;
    private String uuid;
    private String vertifyCode;
    /**
     * Detect string and device fingerprint token supplied through setLoginDetect; when either is
     * empty, getRequestBody computes a fresh value instead.
     */
    private String mDetect;
    private String mDfptoken;
    private String sliderCode;
    private String commonVerifyCode;
    private String iarVerifyCode;
    /**
     * The constructors set at most one of these flags, and getRequestBody checks isIarCode first.
     * When neither is set, the request uses the image verify code with uuid.
     */
    private boolean isIarCode = false,isSliderCode = false;
    private LocationService mLocation;
    private String mVersion;
    private String loginChannel;
    private String terminal;
    private Context mCtx;
    private String mLoginTheme;

    /**
     * Image-code mode; with version "1.0" or empty the plain loginName is sent, otherwise
     * encryptedName is sent.
     */
    public LoginTask(String loginName, String encryptedName, String password, String encrypedPassword, String vertifyCode, String uuid, String version) {
        this.loginName = loginName;
        this.password = password;
        this.encrypedPassword = encrypedPassword;
        this.vertifyCode = vertifyCode;
        this.uuid = uuid;
        this.encryptedName = encryptedName;
        this.mVersion = version;
    }

    @Deprecated
    public LoginTask(String loginName, String encryptedName, String password, String encrypedPassword, String vertifyCode, String uuid, String version, LocationService location) {
        this.loginName = loginName;
        this.password = password;
        this.encrypedPassword = encrypedPassword;
        this.vertifyCode = vertifyCode;
        this.uuid = uuid;
        this.mLocation = location;
        this.encryptedName = encryptedName;
        this.mVersion = version;
    }

    /**
     * Leaves mVersion null, so the username is always the plain loginName and no "version" pair is
     * sent.
     */
    public LoginTask(String loginName, String password, String encrypedPassword, String vertifyCode, String uuid) {
        this.loginName = loginName;
        this.password = password;
        this.encrypedPassword = encrypedPassword;
        this.vertifyCode = vertifyCode;
        this.uuid = uuid;
    }

    @Deprecated
    public LoginTask(String loginName, String password, String encrypedPassword, String vertifyCode, String uuid, LocationService location) {
        this.loginName = loginName;
        this.password = password;
        this.encrypedPassword = encrypedPassword;
        this.vertifyCode = vertifyCode;
        this.uuid = uuid;
        this.mLocation = location;
    }

    /**
     * Slider mode; vertifyCode and uuid stay null, but that branch of getRequestBody is not taken.
     */
    public LoginTask(String loginName, String password, String encrypedPassword, String sliderCode) {
        this.loginName = loginName;
        this.password = password;
        this.encrypedPassword = encrypedPassword;
        this.isSliderCode = true;
        this.sliderCode = sliderCode;
    }

    @Deprecated
    public LoginTask(String loginName, String password, String encrypedPassword, String sliderCode, LocationService location) {
        this.loginName = loginName;
        this.password = password;
        this.encrypedPassword = encrypedPassword;
        this.isSliderCode = true;
        this.sliderCode = sliderCode;
        this.mLocation = location;
    }

    public LoginTask(String loginName,String encryptedName, String password, String encrypedPassword, String sliderCode, String version) {
        this.loginName = loginName;
        this.password = password;
        this.encrypedPassword = encrypedPassword;
        this.isSliderCode = true;
        this.sliderCode = sliderCode;
        this.encryptedName = encryptedName;
        this.mVersion = version;
    }

    @Deprecated
    public LoginTask(String loginName,String encryptedName, String password, String encrypedPassword, String sliderCode, String version,LocationService location) {
        this.loginName = loginName;
        this.password = password;
        this.encrypedPassword = encrypedPassword;
        this.isSliderCode = true;
        this.sliderCode = sliderCode;
        this.mLocation = location;
        this.encryptedName = encryptedName;
        this.mVersion = version;
    }

    @Deprecated
    public LoginTask(String loginName,String encryptedName, String password, String encrypedPassword, String mVersion, LocationService location,String iarVerifyCode) {
        this.loginName = loginName;
        this.password = password;
        this.encrypedPassword = encrypedPassword;
        this.mLocation = location;
        this.encryptedName = encryptedName;
        this.mVersion = mVersion;
        this.isIarCode = true;
        this.iarVerifyCode = iarVerifyCode;
    }

    @Deprecated
    public LoginTask(String loginName,String encryptedName, String password, String encrypedPassword, String mVersion, LocationService location,String iarVerifyCode,String commonVerifyCode) {
        this.loginName = loginName;
        this.password = password;
        this.encrypedPassword = encrypedPassword;
        this.mLocation = location;
        this.encryptedName = encryptedName;
        this.mVersion = mVersion;
        this.isIarCode = true;
        this.iarVerifyCode = iarVerifyCode;
        this.commonVerifyCode = commonVerifyCode;
    }


    /**
     * An empty or null theme is sent as "b2c".
     */
    public void setLoginTheme(String loginTheme){
        mLoginTheme = loginTheme;
    }
    /**
     * 设置Context
     * @param ctx
     */
    public void setContext(Context ctx) {
        this.mCtx = ctx;
    }
    
    /**
     * 设置登陆渠道
     * @param loginChannel 渠道名字
     */
    public void setLoginChannel(String loginChannel) {
    	this.loginChannel = loginChannel;
    }

    public void setTerminal(String terminal){
        this.terminal = terminal;
    }

    /**
     * 设置登录所需要返回的参数
     * @param detect
     * @param dfpToken
     */
    public void setLoginDetect(String detect, String dfpToken) {
        mDetect = detect;
        mDfptoken = dfpToken;
    }

    /**
     * 设置地址信息
     * @param mLocation
     */
    public void setLocationService(LocationService mLocation) {
        this.mLocation = mLocation;
    }

    /**
     * Returns the plain name even when the request sends encryptedName.
     */
    public String getLoginName() {
        return loginName;
    }

	@Override
	public int getMethod() {
        return Method.POST;
	}

    @Override
    public String getUrl() {
        return SuningUrl.PASSPORT_SUNING_COM + "ids/login";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("jsonViewType", "true"));
        // Examples: mVersion null gives username=loginName and no version; "1.0" gives
        // username=loginName and version=1.0; "2.0" gives username=encryptedName and version=2.0.
        if (TextUtils.isEmpty(mVersion)) {
            nameValuePairs.add(new BasicNameValuePair("username", loginName));
        } else if ("1.0".equals(mVersion)) {
            //当版本号为默认版本号的时候，不加密
            nameValuePairs.add(new BasicNameValuePair("username", loginName));
            nameValuePairs.add(new BasicNameValuePair("version", mVersion));
        }else {
            //加密版本号的用户名
            nameValuePairs.add(new BasicNameValuePair("username", encryptedName));
            nameValuePairs.add(new BasicNameValuePair("version", mVersion));
        }
        // Only one password form is sent: the encrypted one under "password2" when present,
        // otherwise the plain one under "password".
        if (TextUtils.isEmpty(encrypedPassword)) {
            nameValuePairs.add(new BasicNameValuePair("password", password));
        } else {
            nameValuePairs.add(new BasicNameValuePair("password2", encrypedPassword));
        }
        //区分验证码登录还是滑块登录
        if(isIarCode) {
            if("true".equals(commonVerifyCode)) {
                nameValuePairs.add(new BasicNameValuePair("commonVerifyCode", commonVerifyCode));
            }
            nameValuePairs.add(new BasicNameValuePair("iarVerifyCode", iarVerifyCode));
            nameValuePairs.add(new BasicNameValuePair("slideVerifyCode", ""));
        } else if(isSliderCode) {
            nameValuePairs.add(new BasicNameValuePair("slideVerifyCode", sliderCode));
            nameValuePairs.add(new BasicNameValuePair("iarVerifyCode", ""));
        } else {
            // Overwrites the field itself, so a null code becomes "" both for this request and for
            // any later rebuild. uuid is not defaulted and may still be null.
            if(TextUtils.isEmpty(vertifyCode)) {
                vertifyCode = "";
            }
            nameValuePairs.add(new BasicNameValuePair("verifyCode",vertifyCode));
            nameValuePairs.add(new BasicNameValuePair("sceneId", "logonImg"));
            nameValuePairs.add(new BasicNameValuePair("uuid", uuid));
        }
        if (TextUtils.isEmpty(mLoginTheme)) {
            nameValuePairs.add(new BasicNameValuePair("loginTheme", "b2c"));
        } else {
            nameValuePairs.add(new BasicNameValuePair("loginTheme", mLoginTheme));
        }
        if (TextUtils.isEmpty(loginChannel)) {
            nameValuePairs.add(new BasicNameValuePair("loginChannel", "208000202003"));
        } else {
            nameValuePairs.add(new BasicNameValuePair("loginChannel", loginChannel));
        }

        nameValuePairs.add(new BasicNameValuePair("rememberMe", "true"));
        nameValuePairs.add(new BasicNameValuePair("rememberMeType", "app"));
	    nameValuePairs.add(new BasicNameValuePair("client", "app"));
        // Longitude comes first, e.g. longitude 118.7 and latitude 32.0 give "118.7,32.0".
        if (mLocation != null) {
            String lotAndLat = mLocation.getLongitude() + "," + mLocation.getLatitude();
            nameValuePairs.add(new BasicNameValuePair("lotAndLat", lotAndLat));
        }
        // The "service" value is an auth URL whose targetUrl is the member base-info API. Its path
        // differs by environment.
        StringBuilder targetUrl = new StringBuilder();
        targetUrl.append(SuningUrl.AQ_SUNING_COM).append("asc/auth?targetUrl=");

        // The comparison ignores case, so "SIT" also selects the "msi-web/" path prefix.
        if("sit".equalsIgnoreCase(SuningUrl.ENVIRONMENT)) {
            //sit 测试环境 服务器地址
            targetUrl.append(SuningUrl.MY_API_SUNING_COM);
            targetUrl.append("msi-web/api/member/queryMemberBaseInfo.do");

        }else {
            targetUrl.append(SuningUrl.MY_API_SUNING_COM);
            targetUrl.append("api/member/queryMemberBaseInfo.do");
        }
        nameValuePairs.add(new BasicNameValuePair("service", targetUrl.toString()));

        // The fallback calls DetectHelper with the REGISTER scene each time the body is built.
        if (TextUtils.isEmpty(mDetect)) {
            nameValuePairs.add(new BasicNameValuePair("detect", DetectHelper.getDetect(ApplicationHolder.getApplication(), Collector.SCENE.REGISTER)));
        } else {
            nameValuePairs.add(new BasicNameValuePair("detect", mDetect));
        }

        // A context that is not the application object, such as an Activity, leaves out
        // "appVersion".
        if (mCtx != null && mCtx instanceof SNApplication) {
            DeviceInfoService dis = ((SNApplication) mCtx).getDeviceInfoService();
            nameValuePairs.add(new BasicNameValuePair("appVersion", dis.versionName));
        }
        if (TextUtils.isEmpty(mDfptoken)) {
            nameValuePairs.add(new BasicNameValuePair("dfptoken", DeviceFpManager.getToken()));
        } else {
            nameValuePairs.add(new BasicNameValuePair("dfptoken", mDfptoken));
        }
        if (TextUtils.isEmpty(terminal)) {
            nameValuePairs.add(new BasicNameValuePair("terminal", "MOBILE"));
        } else {
            nameValuePairs.add(new BasicNameValuePair("terminal", terminal));
        }
        return nameValuePairs;
	}

	@Override
	public SuningNetResult onNetResponse(JSONObject jsonObject) {
        if(mCtx != null) {
            CustomLogManager.get(mCtx).collect(this,"\u4f1a\u5458","\u767b\u5f55");
        }
		SuningLog.i("LoginTask response " + jsonObject);
        // optBoolean yields false when the key is missing, so a reply without "success" or
        // "dfpTokenExpired" reads as false for that key.
        boolean success = jsonObject.optBoolean("success");
        boolean dfpTokenExpired = jsonObject.optBoolean("dfpTokenExpired");
        String code = jsonObject.optString("code");
        // "-1" stays unless code is "1" and "data" has a first element. For example,
        // {"code":"1","data":[{"status":"1"}]} counts as success even without a "success" key.
        String status = "-1";

        if ("1".equals(code)) {
            JSONArray data;
            try {
                data = jsonObject.optJSONArray("data");
                if(data != null && data.length() > 0) {
                    status = data.getJSONObject(0).optString("status");
                }
            } catch (JSONException e) {
                SuningLog.d("logintask", e.getMessage());
            }

        }

        if("1".equals(status) || success){
	        // Each cookie is stored only when it and its value are non-null, so an earlier saved
	        // value is kept when a cookie is absent.
	        HttpCookie cookie = SuningCaller.getInstance().getCookie("custno");
            HttpCookie custLevelCookie = SuningCaller.getInstance().getCookie("custLevel");
            SuningLog.i("custno cookie " + cookie + " custLevelCookie " + custLevelCookie);
            if (cookie != null && cookie.getValue() != null) {
                SuningSP.getInstance().putPreferencesVal("logonCustnum", cookie.getValue());
            }
            if (custLevelCookie != null && custLevelCookie.getValue() != null) {
                SuningSP.getInstance().putPreferencesVal("logonCustLevel", custLevelCookie.getValue());
            }
            // A success result carries dfpTokenExpired as its data, while a failure carries the
            // whole reply object for the caller to inspect.
            return new BasicNetResult(true, Boolean.valueOf(dfpTokenExpired));
        }
        return new BasicNetResult(false, jsonObject);
	}

	@Override
	public SuningNetResult onNetErrorResponse(SuningNetError error) {
        if(mCtx != null) {
            CustomLogManager.get(mCtx).collect(this,"\u4f1a\u5458","\u767b\u5f55");
        }
		return new BasicNetResult(1010, error.statusCode, error.getMessage());
	}
}
