/*
 * Turns a type code and an address string into navigation. The entry point is routeWithBundle. It
 * first requires a logged-in user; otherwise it opens the login screen and stores the pair in
 * preferences. It then checks permission, trims the code and switches on it. Depending on the
 * code, it opens native screens through IntentNavigator, starts activities in the study plugin
 * through DLPluginManager, or hands the address to a link parser. Unmatched codes open the address
 * as a web URL. The static helpers append store and user query parameters to H5 URLs and either
 * open them or return a WebViewActivity intent.
 */
package com.mivaro.mobile.pscassistant.base.pageroute;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.PSCChannal;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.config.UrlConstants;
import com.mivaro.mobile.lsy.base.db.EmFunctionType;
import com.mivaro.mobile.lsy.base.db.FunctionDbHelper;
import com.mivaro.mobile.lsy.base.sdk.MetroSdk;
import com.mivaro.mobile.lsy.base.service.user.session.ChannelHolder;
import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.base.splash.service.InitialService;
import com.mivaro.mobile.ucwv.ui.WebViewActivity;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.statistics.util.StatisticsUtil;
import com.mivaro.mobile.pscassistant.common.utils.AuthorityUtil;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.protocol.PermissionChecker;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTOrderDetailActivity;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.ui.MSTReturnDetailsActivity;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;

import java.net.URLEncoder;
import java.util.regex.Pattern;

public abstract class PageRouter {

	/**
	 * Built once, when the class loads, by appending a path segment to the configured base URL.
	 */
	public static final String forgetPwdUrl = UrlConfig.BASE_URL + "forgetpwd";
	/**
	 * Used by every route to start activities and by each new IntentNavigator. Several handlers
	 * cast it to MainActivity, SuningActivity or WebViewActivity, so its runtime type must match
	 * the codes being routed.
	 */
	protected Context context;
	/**
	 * Created once in the constructor and used only by the 1004, 1026, 1025, 1226, 1002 and 1050
	 * cases; the other methods build a fresh IntentNavigator each call.
	 */
	private IntentNavigator navigator;

	public PageRouter(Context context) {
		this.context = context;
		navigator = new IntentNavigator(context);
	}

	/**
	 * Passes no bundle, so code 1004 always gets the search extras built from addId.
	 */
	public void route(String typeCode, String addrUrl) {
		routeWithBundle(typeCode, addrUrl, null);
	}

	public void routeWithBundle(String storeTypeCode, String addrUrl, Bundle b) {
		// The login gate runs before anything else. The login screen is started and the code and
		// address are saved under the keys actionAdTypeCode and yxOfflineAction. No route is
		// performed in this call.
		if (!SuningApplication.getInstance().getUserService().isLogin()) {
			Intent intent_all = new Intent();
			intent_all.setClass(context, LsyLoginActivity.class);
			context.startActivity(intent_all);
			SuningSP.getInstance().putPreferencesVal("actionAdTypeCode", storeTypeCode);
			SuningSP.getInstance().putPreferencesVal("yxOfflineAction", addrUrl);
			return;
		}
		// A null or empty code opens the default page before the permission check, so it never
		// reaches trim or the switch.
		if (TextUtils.isEmpty(storeTypeCode)) {
			openDefaultPage();
			return;
		}
		// When the permission check fails the call returns with no navigation and no message.
		if (!AuthorityUtil.hasPermission(storeTypeCode)){
			return;
		}
		SuningLog.e("storeTypeCode:---------------------------" + storeTypeCode);
		// Trimming lets a padded code such as " 1004 " match a case label, since a String switch
		// compares with equals.
		storeTypeCode = storeTypeCode.trim();
		Intent i = new Intent();
		// Caller extras are copied first, so extras added by a case afterwards override keys with
		// the same name.
		if (b != null) {
			i.putExtras(b);
		}
		// Only a non-empty address is rewritten and trimmed here; a null or empty one passes
		// unchanged to getAddId and the handlers.
		if (GeneralUtils.isNotNullOrZeroLenght(addrUrl)) {
			addrUrl = Pattern.compile("").matcher(addrUrl).replaceAll("").trim();
		}
		// Extracted once and shared by the 1004, 1002, 5001, 3300, 4000-series, 8312 and 8313
		// cases.
		String addId = YunXinUtils.getAddId(addrUrl);
		switch (storeTypeCode) {
			case "1004":
				StatisticsUtil.onEvent("");
				// With a caller bundle its extras are used as given; without one, addId becomes
				// the search keyword with searchScanType "0".
				if (b == null) {//楼层、广告的链接：按 addId 搜索商品
					i.putExtra("searchScanType", "0");
					i.putExtra("keyword", addId);
				}
				navigator.openCode1004Page(i);
				break;
			case "1026":
				StatisticsUtil.onEvent("");
				navigator.openCode1026Page(i);
				break;
			case "1025":
				StatisticsUtil.onEvent("");
				navigator.openCode1025Page(i);
				break;
			case "1034"://扫码页
				StatisticsUtil.onEvent("");
				// openScanSearch reads "addId" from the intent extras, which exist only if the
				// caller's bundle supplied them; the addId computed above is not passed.
				openScanSearch(i);
				break;
			case "1226":
				StatisticsUtil.onEvent("");
				// Opens the same page as 1004 but never adds the search extras.
				navigator.openCode1004Page(i);
				break;
			case "1002":
				StatisticsUtil.onEvent("");
				Bundle b1 = new Bundle();
				b1.putString("addId", addId);
				i.putExtras(b1);
				navigator.openCode1002Page(i);
				break;
			case "10021":
				// Codes 10021, 10022 and 10023 pass the whole cleaned address to the parser
				// matching its marker.
				handleCallIosWebViewLink(addrUrl);
				break;
			case "10022":
				handleUnderscoreLink(addrUrl);
				break;
			case "10023":
				handleSlashLink(addrUrl);
				break;
			case "1008":
				openSharedPage();
				break;
			case "1015":
				// Codes 1015 and 1016 require the context to be a MainActivity, and 1022 a
				// SuningActivity; any other type makes the cast throw.
				openWithCustNum(addrUrl);
				break;
			case "1016":
				ensureLogin();
				break;
			case "1005":
				// Matching 1005 keeps it out of the default web fallback; it performs no action.
				break;
			case "1020":
				openWebUrl(addrUrl);
				break;
			case "1022":
				finishActivity();
				break;
			case "3018":
				// 3018 closes the screen only when the router lives in a WebViewActivity;
				// otherwise nothing happens.
				if (context instanceof WebViewActivity) {
					((WebViewActivity) context).finish();
				}
				break;
			case "5001"://退货详情
				Intent intent_return = new Intent(context, MSTReturnDetailsActivity.class);
				// FLAG_ACTIVITY_NEW_TASK lets Android start the activity from a non-activity
				// context. Only element 0 of the split addId is used as the order code.
				intent_return.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent_return.putExtra("order_code", MSTCommonUtil.adIdSplitByPush(addId)[0]);//切分addId
				context.startActivity(intent_return);
				break;
			case "3300"://订单详情
				Intent intent_order = new Intent(context, MSTOrderDetailActivity.class);
				intent_order.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent_order.putExtra("order_code", MSTCommonUtil.adIdSplitByPush(addId)[0]);//切分addId
				context.startActivity(intent_order);
				break;
			case "4000":
				// When the study plugin package is loaded, the plugin activity starts. Otherwise
				// InitialService is started, and this call opens no page.
				if (DLPluginManager.getInstance(context).getPackage("com.mivaro.mobile.study") != null) {
					DLIntent intent = new DLIntent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setPluginPackage("com.mivaro.mobile.study");
					intent.setPluginClass("com.mivaro.mobile.study.learningtask.LearningTasksDetailActivity");
					intent.putExtra("task_id", MSTCommonUtil.adIdSplitByPush(addId)[0]);
					DLPluginManager.getInstance(context).startPluginActivity(context, intent);

				} else {
					InitialService.start(SuningApplication.getInstance());

				}

				break;
			case "4006":
				if (DLPluginManager.getInstance(context).getPackage("com.mivaro.mobile.study") != null) {
					DLIntent intent = new DLIntent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setPluginPackage("com.mivaro.mobile.study");
					intent.setPluginClass("com.mivaro.mobile.study.list.ui.CourseChannelListActivity");
					intent.putExtra("channel", MSTCommonUtil.adIdSplitByPush(addId)[0]);
					DLPluginManager.getInstance(context).startPluginActivity(context, intent);

				} else {
					InitialService.start(SuningApplication.getInstance());

				}
				break;
			case "4001":
				if (DLPluginManager.getInstance(context).getPackage("com.mivaro.mobile.study") != null) {
					DLIntent intent = new DLIntent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setPluginPackage("com.mivaro.mobile.study");
					intent.setPluginClass("com.mivaro.mobile.study.professional.ui.ProfessionDetailActivity");
					intent.putExtra("professionId", MSTCommonUtil.adIdSplitByPush(addId)[0]);
					// 4001 and 4005 start through startPluginActivityForResult with request code
					// -1, while 4000 and 4006 use startPluginActivity.
					DLPluginManager.getInstance(context).startPluginActivityForResult(context, intent, -1);

				} else {
					InitialService.start(SuningApplication.getInstance());

				}

				break;
			case "4005"://评论列表
				if (DLPluginManager.getInstance(context).getPackage("com.mivaro.mobile.study") != null) {
					DLIntent intent = new DLIntent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setPluginPackage("com.mivaro.mobile.study");
					intent.setPluginClass("com.mivaro.mobile.study.learningfiles.ui.MainCommentsActivity");
					intent.putExtra("course_id", MSTCommonUtil.adIdSplitByPush(addId)[0]);
					DLPluginManager.getInstance(context).startPluginActivityForResult(context, intent, -1);

				} else {
					InitialService.start(SuningApplication.getInstance());

				}
				break;
			case "1050":
				StatisticsUtil.onEvent("");
				navigator.openCode1050Page(i);
				break;
			case "5002":
				// Only requests the camera permission, with request code 49, when it is missing
				// and the context is an Activity; the answer goes to that activity's permission
				// callback.
				if (!PermissionChecker.hasCameraPermission(context)) {
					if(context instanceof Activity){
						ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA},
								49);
					}
				}
				break;
			case "1048":
				handleAddIdLink(addrUrl);
				break;
			case "8312":
				openWebWithUserParams(context, addId);
				break;
			case "8313":
				openWebWithStoreCode(context, addId);
				break;
			case "4007":
				refreshStoreData(context);
				break;
			case "1052":
				// The feedback URL gets storeCode and storeType from the login session and is
				// opened through a fresh IntentNavigator.
				StringBuilder urlBuilder = new StringBuilder(UrlConstants.H5_BASE_URL);
				urlBuilder.append("feedBack/#/myFeedback?");
				urlBuilder.append("storeCode=").append(LoginSession.getStoreCode()).append("&")
						.append("storeType=").append(LoginSession.getStoreType());
				new IntentNavigator(context).openWebUrl(urlBuilder.toString());
				break;
			default:
				// Any unmatched code, including one that passed the permission check, opens the
				// address as a web page even if it is null.
				openWebUrl(addrUrl);
				break;
		}
	}

	/**
	 * 处理 ADDID逻辑
	 *
	 * @param addrUrl
	 */
	private void handleAddIdLink(String addrUrl) {
		// For example, "p?addId=123_x" splits on "addId=" into "p?" and "123_x", and the part
		// before the first underscore, "123", is opened. When the value has no underscore,
		// addidValue stays empty and openAddIdPage gets an empty string. Without "addId=" nothing
		// happens. A null address throws.
		if (addrUrl.contains("addId=")) {
			//解析 addId参数
			String[] split = addrUrl.split("addId=");
			String addidValue = "";
			if (split.length > 1) {
				if (split[1].contains("_")) {
					String[] split1 = split[1].split("_");
					if (split1 != null && split1.length > 0) {
						addidValue = split1[0];
					}
				}
			}
			new IntentNavigator(context).openAddIdPage(addidValue);
		}
	}

	/**
	 * Also reached from routeWithBundle and routeAdvertisement when the code is empty.
	 */
	public void openDefaultPage() {
		new IntentNavigator(context).toDefaultPage();
	}

	public void openWebUrl(String addrUrl) {
		new IntentNavigator(context).openWebUrl(addrUrl);
	}

	public void openSharedPage() {
		new IntentNavigator(context).toSharedPage();
	}

	/**
	 * For example, "a:callioswebviewcontroller:page:0::1:77" splits on ":0::1:" into
	 * "a:callioswebviewcontroller:page" and "77". The last colon segment of the first part,
	 * "page", becomes the target and "77" the id. Parse errors are only printed.
	 */
	public void handleCallIosWebViewLink(String url) {
		if (url.contains("callioswebviewcontroller")) {
			url = url.replace("snstoreTypeCode=10021", "");
			try {
				String[] split = url.split(":0::1:");
				if (split.length >= 2) {
					String addId = split[split.length - 1];
					String[] split1 = split[split.length - 2].split(":");
					if (split1.length >= 1) {
						url = split1[split1.length - 1];
						new IntentNavigator(context).openLinkTarget(addId, url);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * After the marker is removed, the last path segment is split on underscores. For example
	 * "h/p/shoes_123" gives keyword "shoes" (second to last) and id "123" (last). A segment
	 * without an underscore opens nothing.
	 */
	public void handleUnderscoreLink(String url) {
		if (url.contains("snstoreTypeCode=10022")) {
			url = url.replace("snstoreTypeCode=10022", "");
			String[] names = url.split("/");
			try {
				if (names.length > 1) {
					int index = names.length - 1;
					String[] split = names[index].split("_");
					if (split.length > 1) {
						String keyWord = split[split.length - 2];
						String adId = split[split.length - 1];
						new IntentNavigator(context).openLinkTarget(adId, keyWord);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void handleSlashLink(String url) {
		if (url.contains("snstoreTypeCode=10023")) {
			url = url.replace(".htmlsnstoreTypeCode=10023", "");
			String[] names = url.split("/");
			try {
				int index = names.length;
				if (index > 1) {
					String keyWord = names[index - 1];
					String adId = names[index - 2];
					new IntentNavigator(context).openLinkTarget(adId, keyWord);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Login is checked again through MainActivity. The custnum parameter is appended with "&", so
	 * the address is expected to already carry a query string. The page opens with an empty title.
	 */
	public void openWithCustNum(String addrUrl) {
		MainActivity context1 = (MainActivity) this.context;
		if (context1.isLogin()) {
			StringBuffer sb = new StringBuffer(addrUrl);
			sb.append("&custnum=" + LoginSession.getCustNum());
			new IntentNavigator(this.context).openWebPage(sb.toString(), "");
		} else {
			context1.gotoLogin();
		}
	}

	/**
	 * Only opens login when MainActivity reports no login; a logged-in user stays on the current
	 * screen.
	 */
	public void ensureLogin() {
		MainActivity context = (MainActivity) this.context;
		if (!context.isLogin()) {
			context.gotoLogin();
		}
	}

	/**
	 * Throws if the context is not a SuningActivity.
	 */
	public void finishActivity() {
		((SuningActivity) context).finish();
	}

	/**
	 * Only an empty code has an effect: it opens the default page. A non-empty code is logged and
	 * trimmed, and the switch has only a default branch.
	 */
	public void routeAdvertisement(String adTypeCode, String adId) {
		if (TextUtils.isEmpty(adTypeCode)) {
			openDefaultPage();
			return;
		}
		SuningLog.e("adTypeCode:-------------------" + adTypeCode);
		adTypeCode = adTypeCode.trim();
		switch (adTypeCode) {
			default:
				break;
		}

	}

	public void handleStudyPluginRoute(String adTypeCode, String adId) {

		// An empty code returns without opening the default page, unlike routeWithBundle and
		// routeAdvertisement.
		if (TextUtils.isEmpty(adTypeCode)) {
			return;
		}
		adTypeCode = adTypeCode.trim();
		switch (adTypeCode) {

			case "1001"://专业详情
				// Everything after "addId=" is used, with no cut at underscores; for example
				// "x?addId=42_a" gives "42_a". Without "addId=" nothing opens. A null adId throws.
				int pos = adId.indexOf("addId=");
				if (pos != -1) {
					String tmpStr = adId.substring(pos + "addId=".length());
					if (DLPluginManager.getInstance(context).getPackage
							("com.mivaro.mobile.study") != null) {
						DLIntent intent = new DLIntent();
						intent.setPluginPackage("com" +
								".suning.mobile.study");
						intent.setPluginClass("com" +
								".suning.mobile.study.professional.ui.ProfessionDetailActivity");
						intent.putExtra("professionId", tmpStr);
						// Called with a third argument of false and without
						// FLAG_ACTIVITY_NEW_TASK, unlike the plugin launches in routeWithBundle.
						DLPluginManager.getInstance(context).startPluginActivity(context, intent, false);
					} else {
						InitialService.start(SuningApplication.getInstance());
					}
				}
				break;

			case "4000":
				int pos9 = adId.indexOf("addId=");
				if (pos9 != -1) {
					String tmpStr = adId.substring(pos9 + "addId=".length());
					if (DLPluginManager.getInstance(context).getPackage
							("com.mivaro.mobile.study") != null) {
						DLIntent intent = new DLIntent();
						intent.setPluginPackage("com" +
								".suning.mobile.study");
						intent.setPluginClass("com" +
								".suning.mobile.study.learningtask.LearningTasksDetailActivity");
						intent.putExtra("task_id", tmpStr);
						DLPluginManager.getInstance(context).startPluginActivity(context, intent, false);
					} else {
						InitialService.start(SuningApplication.getInstance());
					}
				}
				break;

			case "4006":
				int pos4 = adId.indexOf("addId=");
				if (pos4 != -1) {
					String tmpStr = adId.substring(pos4 + "addId=".length());
					if (DLPluginManager.getInstance(context).getPackage
							("com.mivaro.mobile.study") != null) {
						DLIntent intent = new DLIntent();
						intent.setPluginPackage("com" +
								".suning.mobile.study");
						intent.setPluginClass("com" +
								".suning.mobile.study.list.ui.CourseChannelListActivity");
						intent.putExtra("channel", tmpStr);
						DLPluginManager.getInstance(context).startPluginActivity(context, intent, false);
					} else {
						InitialService.start(SuningApplication.getInstance());
					}
				}
				break;

			case "4005":
				int pos5 = adId.indexOf("addId=");
				if (pos5 != -1) {
					String tmpStr = adId.substring(pos5 + "addId=".length());
					if (DLPluginManager.getInstance(context).getPackage
							("com.mivaro.mobile.study") != null) {
						DLIntent intent = new DLIntent();
						intent.setPluginPackage("com" +
								".suning.mobile.study");
						intent.setPluginClass("com" +
								".suning.mobile.study.learningfiles.ui.MainCommentsActivity");
						intent.putExtra("course_id", tmpStr);
						DLPluginManager.getInstance(context).startPluginActivity(context, intent, false);
					} else {
						InitialService.start(SuningApplication.getInstance());
					}
				}
				break;
			case "1003":
			case "1002":
				((WebViewActivity) context).finish();
				break;
			default:
				break;

		}

	}

	private void openScanSearch(Intent intent) {
		// For example, addId "IM1_S01" gives imeiId "IM1" and storeCode "S01". "abc_" splits to a
		// single element, so index 1 throws; the exception is caught and logged. Values without an
		// underscore do nothing.
		Bundle extras = intent.getExtras();
		if (extras != null) {
			String param = extras.getString("addId");
			if (!TextUtils.isEmpty(param)) {
				if (param.contains("_")) {
					String[] split1 = param.split("_");
					try {
						String imeiId = split1[0];
						String storeCode = split1[1];
						new IntentNavigator(context).toScanSearchActivity(imeiId, storeCode);
					} catch (Exception e) {
						SuningLog.e("SuningIntent_toScanSearchActivity", "");
					}
				}
			}
		}

	}

	/**
	 * 拼接门店和用户参数后打开h5
	 *
	 * @param mContext
	 * @param url
	 */
	public static void openWebWithUserParams(Context mContext, String url) {
		// Nothing is appended when the URL already has "cityCode=". Every parameter is joined with
		// "&", so the URL should already contain "?".
		StringBuffer webUrl =  new StringBuffer(url);
		if(!url.contains("cityCode=")){
			// When logged in, location fields come from the stored StoreInfo, and the detail
			// address is URL-encoded with the platform default charset. Without StoreInfo, the
			// keys are sent empty.
			if (SuningApplication.getInstance().getUserService().isLogin()) {
				StoreInfo storeInfo = LoginSession.getStoreInfo();
				if(storeInfo!=null){
					webUrl.append("&provCode=").append(storeInfo.getProvCode());
					webUrl.append("&cityCode=").append(storeInfo.getCityCode());
					webUrl.append("&districtCode=").append(storeInfo.getDistrictCode());
					webUrl.append("&town=").append(storeInfo.getTownCode());
					webUrl.append("&addrDetail=").append(URLEncoder.encode(storeInfo.getDetailAddress()));
					webUrl.append("&storeCode=").append(storeInfo.getStoreCode());
				}else{
					webUrl.append("&provCode=")
							.append("&cityCode=")
							.append("&districtCode=")
							.append("&town=")
							.append("&addrDetail=")
							.append("&storeCode=");

				}
				// The customer number and employee store come from the current account user, so a
				// logged-in state is assumed to have a user object.
				webUrl.append("&custNo=").append(MetroSdk.getCustomService().getAccountService().getUser().getCustNo());
				webUrl.append("&employeeStore=").append(MetroSdk.getCustomService().getAccountService().getUser().getEmployeeStore());
				PSCChannal.ChannelTempletBean channelTempletBean = ChannelHolder.getChannelTemplet();
				webUrl.append("&channelCode=");
				if(channelTempletBean!=null){
					webUrl.append(channelTempletBean.getChannelCode());
				}else{
					webUrl.append("&channelCode=");
				}
				// Each function flag in the local function table maps to 1 when present and 0
				// otherwise: goods detail to priceRole, add to cart to cartRole.
				if (FunctionDbHelper.hasFunction(SuningApplication.getInstance().getApplicationContext(), EmFunctionType.f_shop_goods_detail)) {
					webUrl.append("&priceRole=1");
				} else {
					webUrl.append("&priceRole=0");
				}
				if (FunctionDbHelper.hasFunction(SuningApplication.getInstance().getApplicationContext(), EmFunctionType.f_shop_add_shopcar)) {
					webUrl.append("&cartRole=1");
				} else {
					webUrl.append("&cartRole=0");
				}

			}else{
				// When logged out, every key is sent with an empty value and both roles as 0, so
				// the page always receives the same parameter names.
				webUrl.append("&provCode=")
						.append("&cityCode=")
						.append("&districtCode=")
						.append("&town=")
						.append("&addrDetail=")
						.append("&storeCode=")
						.append("&custNo=")
						.append("&channelCode=")
						.append("&employeeStore=")
						.append("&priceRole=0")
						.append("&cartRole=0");
			}
		}
		new IntentNavigator(mContext).openWebUrl(webUrl.toString());
	}

	/**
	 * 拼接门店编码后打开h5
	 * @param mContext
	 * @param url
	 */
	public static void openWebWithStoreCode(Context mContext, String url) {
		// The storeCode key is appended on every call without checking the URL or the login; its
		// value is empty when there is no StoreInfo.
		StringBuffer webUrl =  new StringBuffer(url);
		webUrl.append("&storeCode=");
		StoreInfo storeInfo = LoginSession.getStoreInfo();
		if(storeInfo!=null){
			webUrl.append(storeInfo.getStoreCode());
		}
		new IntentNavigator(mContext).openWebUrl(webUrl.toString());
	}

	/**
	 * 拼接门店和用户参数后生成h5页面的Intent
	 *
	 * @param mContext
	 * @param url
	 */
	public static Intent buildWebIntent(Context mContext, String url) {
		// Builds the same URL as openWebWithUserParams but opens nothing. The URL goes in the
		// "background" extra of a WebViewActivity intent, which the caller must start.
		StringBuffer webUrl =  new StringBuffer(url);
		if(!url.contains("cityCode=")){
			if (SuningApplication.getInstance().getUserService().isLogin()) {
				StoreInfo storeInfo = LoginSession.getStoreInfo();
				if(storeInfo!=null){
					webUrl.append("&provCode=").append(storeInfo.getProvCode());
					webUrl.append("&cityCode=").append(storeInfo.getCityCode());
					webUrl.append("&districtCode=").append(storeInfo.getDistrictCode());
					webUrl.append("&town=").append(storeInfo.getTownCode());
					webUrl.append("&addrDetail=").append(URLEncoder.encode(storeInfo.getDetailAddress()));
					webUrl.append("&storeCode=").append(storeInfo.getStoreCode());
				}else{
					webUrl.append("&provCode=")
							.append("&cityCode=")
							.append("&districtCode=")
							.append("&town=")
							.append("&addrDetail=")
							.append("&storeCode=");

				}
				webUrl.append("&custNo=").append(MetroSdk.getCustomService().getAccountService().getUser().getCustNo());
				webUrl.append("&employeeStore=").append(MetroSdk.getCustomService().getAccountService().getUser().getEmployeeStore());
				PSCChannal.ChannelTempletBean channelTempletBean = ChannelHolder.getChannelTemplet();
				webUrl.append("&channelCode=");
				if(channelTempletBean!=null){
					webUrl.append(channelTempletBean.getChannelCode());
				}else{
					webUrl.append("&channelCode=");
				}
				if (FunctionDbHelper.hasFunction(SuningApplication.getInstance().getApplicationContext(), EmFunctionType.f_shop_goods_detail)) {
					webUrl.append("&priceRole=1");
				} else {
					webUrl.append("&priceRole=0");
				}
				if (FunctionDbHelper.hasFunction(SuningApplication.getInstance().getApplicationContext(), EmFunctionType.f_shop_add_shopcar)) {
					webUrl.append("&cartRole=1");
				} else {
					webUrl.append("&cartRole=0");
				}

			}else{
				webUrl.append("&provCode=")
						.append("&cityCode=")
						.append("&districtCode=")
						.append("&town=")
						.append("&addrDetail=")
						.append("&storeCode=")
						.append("&custNo=")
						.append("&channelCode=")
						.append("&employeeStore=")
						.append("&priceRole=0")
						.append("&cartRole=0");
			}
		}
		final Intent intent = new Intent(mContext, WebViewActivity.class);
		intent.putExtra("background", webUrl.toString());
		return intent;
	}

	/**
	 * 拼接门店编码后生成h5页面的Intent
	 * @param mContext
	 * @param url
	 */
	public static Intent buildStoreWebIntent(Context mContext, String url) {
		// Same URL as openWebWithStoreCode, returned as a WebViewActivity intent under the
		// "background" extra for the caller to start.
		StringBuffer webUrl =  new StringBuffer(url);
		webUrl.append("&storeCode=");
		StoreInfo storeInfo = LoginSession.getStoreInfo();
		if(storeInfo!=null){
			webUrl.append(storeInfo.getStoreCode());
		}
		final Intent intent = new Intent(mContext, WebViewActivity.class);
		intent.putExtra("background", webUrl.toString());
		return intent;
	}

	/**
	 * Reached from routeWithBundle for code 4007, and callable directly with any context.
	 */
	public static void refreshStoreData(Context mContext){
		new IntentNavigator(mContext).refreshLoginData();
	}

}
