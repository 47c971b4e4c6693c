/*
 * Hosts the app's bottom tab bar and startup flow: onCreate sizes the tabs, queues the protocol,
 * upgrade, page-guide and advertisement dialogs, listens for the study-mark broadcast, and picks
 * the first tab. Network requests are told apart by task id: 3 loads advertisement content into a
 * cache, 4 loads news that drives the study tab mark, and 7, sent on every resume, loads the cart
 * count. onNetResult routes each result by that id. Settings pass between launches through a
 * preference store, for example the advertisement switch, the time the advertisement was last
 * shown and a saved route that onResume opens once. The back key either hands off to the current
 * tab's fragment, returns to the first tab or needs a second press to exit.
 */
package com.mivaro.mobile.pscassistant.base.entrance.ui;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.upgrade.manager.UpgradeManager;
import com.mivaro.mobile.lsy.base.util.dialogqueue.DialogQueue;
import com.mivaro.mobile.lsy.base.util.dialogqueue.DialogTask;
import com.mivaro.mobile.lsy.pageguide.ui.POSRookieGuideActivity;
import com.mivaro.mobile.lsy.pageguide.util.PageGuideDialog;
import com.mivaro.mobile.lsy.pageguide.helper.PageGuideHelper;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.analyse.ProtoAnalyseWebFragment;
import com.mivaro.mobile.pscassistant.base.entrance.bean.MSTAdvertiseContentResp;
import com.mivaro.mobile.pscassistant.base.entrance.bean.NewsBean;
import com.mivaro.mobile.pscassistant.base.entrance.request.AdvertiseContentRequest;
import com.mivaro.mobile.pscassistant.base.entrance.request.NewsRequest;
import com.mivaro.mobile.pscassistant.base.pageroute.DefaultPageRouter;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.AdvertisingUtil;
import com.mivaro.mobile.pscassistant.common.utils.AuthorityUtil;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.MSTStudyDLUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.TimesUtils;
import com.mivaro.mobile.pscassistant.goods.category.page.CategoryFragment;
import com.mivaro.mobile.pscassistant.goods.list.net.CartGoodsCountTask;
import com.mivaro.mobile.pscassistant.home.ui.HomeFragment;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.event.ShopcartEvent;
import com.mivaro.mobile.pscassistant.myinfo.homepage.ui.MyInfoFragment;
import com.mivaro.mobile.pscassistant.protocol.ProtocolDialog;
import com.mivaro.mobile.pscassistant.protocol.prefs.ProtocolPrefKeys;
import com.mivaro.mobile.pscassistant.study.StudyFragment;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.ui.MSTGatherMoneyBindActivity;
import com.mivaro.mobile.pscassistant.workbench.order.dialog.OrderDialogs;
import com.mivaro.mobile.pscassistant.workbench.pay.ActivityResultHandler;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;
import com.mivaro.screenshot.capture.ScreenshotPopup;
import com.mivaro.service.ebuy.service.base.event.UserEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity registers itself as its own pre-tab-change listener in onCreate, so each tab switch
 * goes through onPreTabChanged first.
 */
public class MainActivity extends SuningTabActivity implements SuningTabHost.OnPreTabChangedListener {

	/**
	 * Holds the id of the tab last passed to onPreTabChanged. It starts as "Home" so that tapping
	 * Home again is recognised as a reselect.
	 */
	private String currentTab = "Home";

	/**
	 * Both views are assigned only in createTabWithMark, so they stay null when the study tab is
	 * not built. Any code that uses them must allow for null.
	 */
	public TextView tabRootView;
	public TextView tabMarkView;

	/**
	 * True during the two seconds after the first back press on tab 0. A second press inside that
	 * window exits.
	 */
	private boolean exitPending;
	private Context activityContext;
	private XueyuanMsgDotReceiver msgDotReceiver;

	/**
	 * Cached by checkLoginInfo from the login session, and only when pay is enabled.
	 */
	private String userId;
	private String storeId;

	private boolean fromAdFlag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Empties the dialog queue before initSetup adds this instance's four dialog tasks.
		DialogQueue.getInstance().clear();
		activityContext = this;
		// The tab height keeps a ratio of 98 to 720 of the screen width. For example, a width of
		// 1080 gives 1080 * 98 / 720 = 147. The multiply comes before the integer division, so no
		// precision is lost first.
		setTabHeight(getScreenWidth() * 98 / 720);
		setOnPreTabChangedListener(this);
		initSetup();
		registerMsgDotReceiver();
		// The badge shows "0" until task 7 returns a count after onResume.
		setCartNum("0");
		
		loadHomeAdContent();

		SuningLog.e("\u7b2c\u4e00\u6b21\u83b7\u53d6\u9891\u9053\u4fe1\u606f");
		
		MSTStudyDLUtils.init();
		// the login of this start came before this page could hear its event: hand its cookies to the pay SDKs now
		synPayCookie();
		// The "login_gotomain" extra selects the login prompt: 1 asks the user to bind, 2 reports
		// a store mismatch, and the default 0 shows nothing.
		int loginExtra = getIntent().getIntExtra("login_gotomain", 0);
		if (loginExtra != 0) {
			showLoginSuggestDialog(loginExtra);
		}
		getIntent().getStringExtra("BIND_FLAG");
		if (PayUtils.isPayEnabled()) {
			checkLoginInfo();
		}
		
		// When opened from an advertisement with the study tab enabled, index 3 is the Study tab
		// (Home, Share, Data, Study, Myinfo). The switch is posted with a 50 ms delay on the mark
		// view, which exists only in that case. In every other case the first tab is selected.
		fromAdFlag  = getIntent().getBooleanExtra("is_from_ad_to_main", false);
		if (fromAdFlag && LoginSession.isStudyEnabled()) {
			tabRootView.postDelayed(new Runnable() {
				@Override
				public void run() {
					setCurrentTab(3);
				}
			},50L);
		} else {
			setCurrentTab(0);
		}
		// The result comes back as task 4 and sets the study mark in onNetResult.
		loadNews();
	}

	/**
	 * Queues the startup dialogs: protocol, upgrade, page guide and advertisement.
	 */
	private void initSetup() {
		// Each call adds one task to DialogQueue, keyed "0", "1", "2" and "4" in that order. Each
		// task's listener calls DialogQueue.finish with its DialogTask when it shows nothing or
		// when its dialog is closed.
		checkProtocol();
		checkUpgrade();
		checkPageGuide();
		showFirstLaunchAd();
	}

	/**
	 * Requests the number of goods in the shopping cart.
	 */
	private void loadShopcartNum() {
		CartGoodsCountTask cartTask = new CartGoodsCountTask();
		// Id 7 is the value onNetResult matches to post the cart count as a ShopcartEvent.
		cartTask.setLoadingType(0);
		cartTask.setId(7);
		executeNetTask(cartTask);
	}

	/**
	 * Registers the receiver that toggles the study tab mark.
	 */
	private void registerMsgDotReceiver() {
		IntentFilter filter = new IntentFilter();
		// The receiver reads the boolean extra "IS_SHOW" from broadcasts with this action. The
		// registration is undone in onDestroy.
		filter.addAction("com.mivaro.mobile.xueyuan.msgdot");
		msgDotReceiver = new XueyuanMsgDotReceiver();
		registerReceiver(msgDotReceiver, filter);
	}

	/**
	 * Starts the pay flow when the stored login info is incomplete.
	 */
	private void checkLoginInfo() {
		userId = LoginSession.getUserId();
		storeId = LoginSession.getStoreId();
		// An empty user id or an empty store id is enough to start pay authorisation with request
		// code 6. Its result comes back through onActivityResult to PayUtils.handleActivityResult.
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(storeId)) {
			PayUtils.requestPayAuth(this, 6);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		// Starts a fresh request, but the dialog below reads whatever advertisement was cached
		// earlier from a task 3 result.
		loadHomeAdContent();
		if("1".equals(SuningSP.getInstance().getPreferencesVal("home_page_ad_switch", ""))) {
			MSTAdvertiseContentResp.DataBean.AdvertisingVO cacheAdContent = AdvertisingUtil.getValidAdContent(AdvertisingUtil.HOME_AD_CONTENT);
			// 21600000 ms is 6 * 60 * 60 * 1000, so the cached advertisement shows again only when
			// the interval check against that span passes. The check is followed by storing
			// "time_interval_tag".
			if (GeneralUtils.isNotNull(cacheAdContent) && TimesUtils.validateTimeInterval(21600000L)) {
				OrderDialogs.showAdvertisementDialog(this, cacheAdContent);
				// remember when the advertisement was last shown
				SuningSP.getInstance().putPreferencesObj("time_interval_tag", new Date());
			}
		}
		
		// Only the values "0" and "1" are saved back and passed to changeShopcart. Any other login
		// state leaves both untouched.
		if ("0".equals(LoginSession.getLoginState())) {
			LoginSession.saveLoginState("0");
			changeShopcart(("0"));
		} else if ("1".equals(LoginSession.getLoginState())) {
			LoginSession.saveLoginState("1");
			changeShopcart(("1"));
		}
		MSTStudyDLUtils.init();
		LoginSession.setLoginStateChange("");
		// Reuses this activity for navigation: the caller picks the tab through "main_tab_index",
		// which defaults to the first tab.
		setCurrentTab(intent.getIntExtra("main_tab_index", 0));
		int loginExtra = intent.getIntExtra("login_gotomain", 0);
		if (loginExtra != 0) {
			showLoginSuggestDialog(loginExtra);
		}
		intent.getStringExtra("BIND_FLAG");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The list order defines the tab indices. With study enabled the tabs are Home 0, Share 1,
	 * Data 2, Study 3, Myinfo 4; without it, Myinfo becomes 3. Code that selects a tab by number
	 * depends on this order. Note that "Home" hosts CategoryFragment and "Share" hosts
	 * HomeFragment.
	 */
	@Override
	public List<TabEntry> getTabList() {
		// The login state is normalised, and its change flag cleared, before the tabs are built.
		resetLoginState();
		List<TabEntry> tablist = new ArrayList<TabEntry>();
		tablist.add(createTab("Home", CategoryFragment.class,
				R.drawable.tab_bill, null));
		tablist.add(createTab("Share", HomeFragment.class,
				R.drawable.tab_share, null));
		tablist.add(createTab("Data", ProtoAnalyseWebFragment.class,
				R.drawable.tab_data, null));
		if (LoginSession.isStudyEnabled())
			tablist.add(createTabWithMark("Study", StudyFragment.class,
					R.drawable.tab_study, null));
		tablist.add(createTab("Myinfo", MyInfoFragment.class,
				R.drawable.tab_myinfo, null));

		return tablist;
	}

	/**
	 * <p>
	 * Title: resetLoginState
	 * <p>
	 * Description: re-saves the login state, "0" or "1", and clears the state change
	 */
	private void resetLoginState() {
		// Only "0" and "1" are written back. Any other stored value is left as it is, while the
		// change flag is still cleared.
		if ("0".equals(LoginSession.getLoginState())) {
			LoginSession.saveLoginState("0");
		} else if ("1".equals(LoginSession.getLoginState())) {
			LoginSession.saveLoginState("1");
		}
		LoginSession.setLoginStateChange("");
	}

	@Override
	public void onResume() {
		super.onResume();
		// The cart count is refreshed on every resume, and its result arrives as task 7.
		loadShopcartNum();

		// Runs after each resume, so a route saved while the activity was in the background opens
		// on return.
		routeSavedAction();
	}

	@Override
	public void onNetResult(SuningJsonTask task, SuningNetResult result) {
		super.onNetResult(task, result);
		if (null == result || null == task) {
			return;
		}
		// Task 3 is checked separately from the chain below. The advertisement data is cached only
		// on success, with response code "000000" and a non-null body.
		if (task.getId() == 3 && result.isSuccess() && result.getData() != null && result.getData() instanceof MSTAdvertiseContentResp) {
			MSTAdvertiseContentResp adContentResp = (MSTAdvertiseContentResp) result.getData();
			if (adContentResp != null && "000000".equals(adContentResp.getCode()) && adContentResp.getData() != null) {
				AdvertisingUtil.saveAdContentCache(adContentResp.getData());
			}
		}
		if (task.getId() == 4) {
			// For news, an isHotNews of "1" shows the study mark and any other value hides it. A
			// failed request or a code other than "000000" leaves the mark as it was.
			if(result.isSuccess() && result.getData() != null) {
				NewsBean newsBean = (NewsBean) result.getData();
				if("000000".equals(newsBean.getCode()) && newsBean.getData() != null) {
					if("1".equals(newsBean.getData().getIsHotNews())) {
						setMarkVisible(true);
					} else {
						setMarkVisible(false);
					}
				}
			}
			
		} else if (7 == task.getId()) {
			// The count is not applied directly. It is posted as a ShopcartEvent that
			// onSuningEvent(ShopcartEvent) receives and passes to setCartNum.
			if (result.isSuccess() && result.getData() instanceof String) {
				String cartProductNum = (String) result.getData();
				SuningApplication.getInstance().postEvent(new ShopcartEvent(cartProductNum));
			}
		}
	}

	/**
	 * Receives the event posted for task 7 results, and possibly events posted by other code.
	 */
	public void onSuningEvent(ShopcartEvent event) {
		setCartNum(event.getShopCartProductNum());
	}

	@Override
	public void onRestart() {
		super.onRestart();
		SuningLog.e("--------hou----onRestart-------------");
	}

	@Override
	public boolean isPagerStatisticsEnable() {
		return false;
	}

	@Override
	public String getStatisticsTitle() {
		return "pageid:lsypos00083_pgcate:10009_pgtitle:\u5e95\u90e8tab_lsyshopid_roleid";
	}

	@Override
	public void pagerStatisticsOnResume() {
		super.pagerStatisticsOnResume();
	}

	/**
	 * Id 4 routes the result to the study-mark branch of onNetResult.
	 */
	public void loadNews() {
		NewsRequest newsRequest = new NewsRequest();
		newsRequest.setId(4);
		newsRequest.setLoadingType(0);
		executeNetTask(newsRequest);
	}
	/**
	 * The indicator is a bare ImageButton with no padding and a transparent background, so only
	 * the icon shows.
	 */
	private TabEntry createTab(String tabId, Class<?> cls, int iconId,
			Bundle args) {
		TabHost.TabSpec tabSpec = createTabSpec(tabId);
		ImageButton tabbtn = new ImageButton(this);
		tabbtn.setPadding(0, 0, 0, 0);
		tabbtn.setBackgroundColor(Color.TRANSPARENT);
		tabbtn.setImageResource(iconId);
		tabSpec.setIndicator(tabbtn);
		return new TabEntry(tabSpec, cls, args);
	}

	/**
	 * The indicator is an inflated layout holding the icon and a mark TextView. That view is kept
	 * in tabMarkView for setMarkVisible.
	 */
	private TabEntry createTabWithMark(String tabId, Class<?> cls, int iconId,
			Bundle args) {
		TabHost.TabSpec tabSpec = createTabSpec(tabId);
		View view = getLayoutInflater().inflate(
				R.layout.tab_item_small_icon_mark, null, false);
		view.setFocusable(true);
		ImageButton tabbtn = (ImageButton) view.findViewById(R.id.iv_tab_icon);
		tabbtn.setImageResource(iconId);
		tabMarkView = (TextView) view.findViewById(R.id.tv_tab_mark);
		// 从广告进入时经它延时切到学习 tab
		tabRootView = tabMarkView;
		tabSpec.setIndicator(view);
		return new TabEntry(tabSpec, cls, args);
	}
	@Override
	public void setTab(int tabIndex, Bitmap normalBitmap, Bitmap selectedBitmap) {
		// Only index 2 is handled here. The icon is looked up by R.id.iv_tab_icon inside the tab's
		// view and given a normal/selected state-list drawable. The method returns quietly when
		// the view is missing or the icon is not an ImageView.
		if(tabIndex == 2) {
			View tabContentView = getTabContentView(tabIndex);
			if (null == tabContentView)
				return;

			View tabIcon = tabContentView.findViewById(R.id.iv_tab_icon);
			if (null == tabIcon || !(tabIcon instanceof ImageView))
				return;

			BitmapDrawable normalDrawable = new BitmapDrawable(getResources(), normalBitmap);
			BitmapDrawable selectedDrawable = new BitmapDrawable(getResources(), selectedBitmap);
			((ImageView) tabIcon).setImageDrawable(getStateListDrawable(normalDrawable, selectedDrawable));
			
			
		} else {
			super.setTab(tabIndex, normalBitmap, selectedBitmap);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration made in onCreate.
		unregisterReceiver(msgDotReceiver);
	}

	@Override
	public boolean onBackKeyPressed() {
		SuningLog.d(TAG, " onBackKeyPressed()");
		// on another tab: let the fragment handle back, otherwise go to the first tab
		if (getCurrentTab() != 0) {
			Fragment currentFragment = getCurrentFragment();
			if (currentFragment instanceof BaseFragment2
					&& currentFragment != null
					&& ((BaseFragment2) currentFragment).onBackKeyPressed()) {
				SuningLog.d(TAG, " onBackKeyPressed() currentFragment");
				return true;
			}
			setCurrentTab(0);
			SuningLog.d(TAG, " onBackKeyPressed() setCurrentTab 0");
		} else {
			exitOnDoubleBack();
		}
		return true;
	}

	/**
	 * Exits to the home screen when back is pressed twice within two seconds.
	 */
	private void exitOnDoubleBack() {
		// Example: a press at 0 s shows the toast and a press at 1.5 s exits. A press at 2.5 s
		// comes after the timer has reset the flag, so it counts as a first press again.
		if (!exitPending) {
			exitPending = true;
			displayToast(R.string.click_twice_to_exit_app);
			new Timer().schedule(new TimerTask() {
				@Override
				public void run() {
					exitPending = false;
				}
			}, 2000L);
		} else {
			// Exiting moves the task behind the home screen before the application's exit call.
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
			SuningApplication.getInstance().exit();
		}
	}

	@Override
	public void onSuningEvent(UserEvent event) {
		super.onSuningEvent(event);
		SuningLog.d(TAG, " onSuningEvent: " + isLogin());
		// A login syncs the pay cookies again, and a logout removes the stored "keyword_list".
		// Other event types are only passed on to super.
		if (event.getEventType() == UserEvent.TYPE_LOGIN) {
			synPayCookie();
		} else if (event.getEventType() == UserEvent.TYPE_LOGOUT) {
			SuningSP.getInstance().removeSP("keyword_list");
		}
	}

	@Override
	public boolean onPreTabChanged(String tabId) {
		SuningLog.d(TAG, " onPreTabChanged: " + tabId);
		// Tapping Home while it is already the current tab triggers the refresh listener, when one
		// is set.
		if (currentTab.equals(tabId) && "Home".equals(tabId)
				&& null != refreshListener) {
			refreshListener.onRefresh();
		}
		currentTab = tabId;

		// Records one click statistic per known tab id. Unknown ids record nothing.
		switch (currentTab) {
		case "Home":
			StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_TAB_HOME);
			break;
		case "Workspace":
			StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_TAB_WORKSPACE);
			break;
		case "Data":
			StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_TAB_DATA);
			break;
		case "Myinfo":
			StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_TAB_MYINFO);
			break;
		case "Study":
			StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_TAB_STUDY);
			break;
		default:
			break;
		}
		return false;
	}

	public void setCartNum(String cartNum) {
		MSTCommonUtil.setCartNum(cartNum);
	}

	/**
	 * <p>
	 * Title: setMarkVisible
	 * <p>
	 * Description: shows or hides the mark on the study tab
	 * 
	 * @param isShow
	 */
	public void setMarkVisible(boolean isShow) {

		// Null when the study tab was not built, in which case broadcasts and news results have no
		// effect.
		if (null == tabMarkView) {
			return;
		}
		if (!isShow) {
			tabMarkView.setVisibility(View.GONE);
		} else {
			tabMarkView.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Called from onPreTabChanged when Home is selected again. Left unset, that reselect does
	 * nothing.
	 */
	private RefreshListener refreshListener;

	/**
	 * <p>Title: showLoginSuggestDialog
	 * <p>Description: 登录提示弹窗 1:提示绑定小店  2:提示门店不一致
	 *
	 * @param loginGoToMain 登录跳转类型
	 */
	private void showLoginSuggestDialog(int loginGoToMain) {
		// Any value other than 1 or 2 shows no dialog.
		if (1 == loginGoToMain) {
			View.OnClickListener confirmLis = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activityContext, MSTGatherMoneyBindActivity.class);
					startActivity(intent);
				}
			};
			displayDialog(
					null,
					getResources().getString(R.string.login_suggest_bind),
					getResources().getString(R.string.app_dialog_cancel),
					null, getResources().getString(R.string.login_action_bind),
					confirmLis);
		} else if (2 == loginGoToMain) {
			displayDialog(null, getResources().getString(R.string.login_suggest_store_nosame), getResources().getString(R.string.login_action_iknow), null, null, null);
		}
	}

	public interface RefreshListener {
		void onRefresh();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes request results on to the pay handling, including the request code 6 started by
		// checkLoginInfo.
		PayUtils.handleActivityResult(new ActivityResultHandler(), requestCode, resultCode, data);
	}

	/**
	 * Shows or hides the study tab mark on broadcast.
	 */
	public class XueyuanMsgDotReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				// A missing extra counts as false and hides the mark.
				boolean isShow = intent.getBooleanExtra("IS_SHOW", false);
				setMarkVisible(isShow);
			}
		}
	}

	/**
	 * Requests the home advertisement content.
	 */
	private void loadHomeAdContent() {
		// The request is scoped to the current shop code. Id 3 makes onNetResult cache the
		// response.
		AdvertiseContentRequest advertiseContent = new AdvertiseContentRequest(LoginSession.getShopCode());
		advertiseContent.setId(3);
		advertiseContent.setLoadingType(0);
		executeNetTask(advertiseContent);
	}

	/**
	 * Checks for an app upgrade.
	 */
	private void checkUpgrade() {
		DialogQueue.getInstance().add("1", new DialogQueue.OnTurnListener() {
			@Override
			public void onTurn(final DialogTask info) {
				// The upgrade check runs against the last activity that ScreenshotPopup reports.
				// Only onClose finishes the queue task; onDownload does nothing.
				new UpgradeManager(ScreenshotPopup.getLastNonDlActivity(MainActivity.this), true, new UpgradeManager.UpgradeListener() {
					@Override
					public void onDownload(boolean isSuc) {
					}

					@Override
					public void onClose(boolean isShowed) {
						DialogQueue.getInstance().finish(info);
					}
				}).start();
			}
		});
	}

	/**
	 * Shows the protocol dialog until the user has agreed once.
	 */
	private void checkProtocol() {
		DialogQueue.getInstance().add("0", new DialogQueue.OnTurnListener() {
			@Override
			public void onTurn(final DialogTask info) {
				// The stored agreed flag, defaulting to false, skips the dialog once set.
				// Confirming finishes the task and then stores the flag. Cancelling goes to the
				// home screen and exits without finishing the task.
				if(!SuningSP.getInstance().getPreferencesVal(ProtocolPrefKeys.getAgreedKey(), false)) {
					ProtocolDialog.showProtocolDialog(ScreenshotPopup.getLastNonDlActivity(MainActivity.this), new ProtocolDialog.Callback() {
						@Override
						public void onConfirm() {
							DialogQueue.getInstance().finish(info);
							SuningSP.getInstance().putPreferencesVal(ProtocolPrefKeys.getAgreedKey(), true);
						}

						@Override
						public void onCancel() {
							Intent intent = new Intent(Intent.ACTION_MAIN);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.addCategory(Intent.CATEGORY_HOME);
							startActivity(intent);
							SuningApplication.getInstance().exit();
						}
					});
				} else {
					DialogQueue.getInstance().finish(info);
				}
			}
		});
	}

	/**
	 * Shows the page guide when needed.
	 */
	private void checkPageGuide() {
		DialogQueue.getInstance().add("2", new DialogQueue.OnTurnListener() {
			@Override
			public void onTurn(final DialogTask info) {
				// Both buttons finish the task. The second one also opens POSRookieGuideActivity.
				if (PageGuideHelper.shouldShowGuide()) {
					PageGuideDialog.show(ScreenshotPopup.getLastNonDlActivity(MainActivity.this), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DialogQueue.getInstance().finish(info);
						}
					}, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DialogQueue.getInstance().finish(info);
							Intent intent = new Intent();
							intent.setClass(MainActivity.this, POSRookieGuideActivity.class);
							startActivity(intent);
						}
					});
				} else {
					DialogQueue.getInstance().finish(info);
				}
			}
		});
	}

	/**
	 * Shows the home advertisement after the first launch.
	 */
	private void showFirstLaunchAd() {
		DialogQueue.getInstance().add("4", new DialogQueue.OnTurnListener() {
			@Override
			public void onTurn(final DialogTask info) {
				// The advertisement is considered only when the "is_first_ad_show" flag is set and
				// the switch is "1". A missing or out-of-window advertisement finishes the task at
				// once.
				if(SuningSP.getInstance().getPreferencesVal("is_first_ad_show",false) && "1".equals(SuningSP.getInstance().getPreferencesVal("home_page_ad_switch",""))) {
					MSTAdvertiseContentResp.DataBean.AdvertisingVO cacheAdContent = AdvertisingUtil.getValidAdContent(AdvertisingUtil.HOME_AD_CONTENT);
					if (GeneralUtils.isNotNull(cacheAdContent) && TimesUtils.validateTimeInterval(21600000L)) {
						OrderDialogs.showAdvertisementDialog(ScreenshotPopup.getLastNonDlActivity(MainActivity.this), cacheAdContent);
						// remember when the advertisement was last shown
						SuningSP.getInstance().putPreferencesObj("time_interval_tag", new Date());
					} else {
						DialogQueue.getInstance().finish(info);
					}
				} else {
					DialogQueue.getInstance().finish(info);
				}
			}
		});
		// Written true every time this method runs, so any launch after the first reads it as
		// true.
		SuningSP.getInstance().putPreferencesVal("is_first_ad_show", true);
	}

	/**
	 * Opens the page saved from an advertisement or offline message, then clears it.
	 */
	private void routeSavedAction() {
		String adType = SuningSP.getInstance().getPreferencesVal("actionAdTypeCode","");
		String offlineAction = SuningSP.getInstance().getPreferencesVal("yxOfflineAction","");
		// A saved advertisement type takes priority over an offline action. In both branches,
		// routing by type needs AuthorityUtil permission for that type.
		if (GeneralUtils.isNotNullOrZeroLenght(adType)) {
			if (AuthorityUtil.hasPermission(adType)) {
				DefaultPageRouter pageRouter = new DefaultPageRouter(this);
				pageRouter.a(adType,offlineAction);
			}
		} else if (GeneralUtils.isNotNullOrZeroLenght(offlineAction)) {
			// An offline action carrying "snstoreTypeCode=" is routed by the type taken from it.
			// Any other action string is opened in a web view.
			if (offlineAction.contains("snstoreTypeCode=")) {
				String realType = YunXinUtils.getSnstoreTypeCode(offlineAction);
				if (AuthorityUtil.hasPermission(realType)) {
					DefaultPageRouter pageRouter = new DefaultPageRouter(this);
					pageRouter.a(realType,offlineAction);
				}
			} else {
				IntentNavigator intentNavigator = new IntentNavigator(this);
				intentNavigator.openWebViewWithTitle(offlineAction, "no");
			}
		}
		// Both keys are removed whatever happened above, including when permission was refused, so
		// a saved route is attempted at most once.
		SuningSP.getInstance().removeSP("actionAdTypeCode");
		SuningSP.getInstance().removeSP("yxOfflineAction");
	}
}
