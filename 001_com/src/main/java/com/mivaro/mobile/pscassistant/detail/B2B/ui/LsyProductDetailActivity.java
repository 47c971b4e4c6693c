/*
 * Shows one product's detail page in "B2b" mode and routes user actions and server replies through
 * a ProductDetailPresenter. onCreate reads the product and supplier codes, builds the view holder
 * and a CommodityDetailController, then sends the product-info and web-task requests. Replies come
 * back through the ProductDetailView callbacks, which fill one shared LsyCommodityInfoSet and pass
 * it to the controller. Clicks reach the activity as numeric codes in the controller's
 * ResultCallback, and picking an address stores a StoreInfo and reloads the detail for that store.
 * Most methods first ask PatchProxy, with changeQuickRedirect and a method id, whether to return
 * early or return a redirected result.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.components.media.view.VideoInfo;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.config.UrlConstants;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.event.SrcUserEvent;
import com.mivaro.mobile.lsy.base.util.ErrorMessageUtil;
import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.lsy.pageguide.callback.PageGuideCallback;
import com.mivaro.mobile.lsy.pageguide.helper.PageGuideHelper;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.base.pageroute.PageRouter2;
import com.mivaro.mobile.pscassistant.base.splash.service.InitialService;
import com.mivaro.mobile.pscassistant.common.share.ShareManager;
import com.mivaro.mobile.pscassistant.common.share.param.RebateShareParam;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.detail.B2B.CommodityDetailController;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyCommodityInfoSet;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyProductBaseInfoResp;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyProductData;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyProductDetailData;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyProductDetailInfoResp;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.TagInfoListVO;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.TagVO;
import com.mivaro.mobile.pscassistant.detail.message.ProductCodeEvent;
import com.mivaro.mobile.pscassistant.detail.message.ProductRefreshEvent;
import com.mivaro.mobile.pscassistant.detail.bean.GetLogisticsResp;
import com.mivaro.mobile.pscassistant.detail.bean.GetPosShareCmmdtyImageResp;
import com.mivaro.mobile.pscassistant.detail.bean.ReqCmmdtyDetailParams;
import com.mivaro.mobile.pscassistant.detail.bean.WebTaskParams;
import com.mivaro.mobile.pscassistant.detail.presenter.ProductDetailPresenter;
import com.mivaro.mobile.pscassistant.detail.event.ResultCallback;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.GoodsDetailHolder;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.PlaceholderFormatter;
import com.mivaro.mobile.pscassistant.detail.ui.address.AddressPickerDialog;
import com.mivaro.mobile.pscassistant.detail.ui.address.AddressSelectListener;
import com.mivaro.mobile.pscassistant.detail.view.ProductDetailView;
import com.mivaro.mobile.pscassistant.goods.list.model.LimitPriceAndBonusResp;
import com.mivaro.mobile.pscassistant.goods.list.utils.PriceDialogUtils;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.event.ShopcartEvent;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewDistrictListResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.SelectDistrictDialog.OnDistrictSelectedListener;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.SelectDistrictDialog;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.LogoutTask;
import com.mivaro.mobile.pscassistant.share.ShareProxy;
import com.mivaro.mobile.pscassistant.share.util.ShareImageSender;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.AccountInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.StreetInfo;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;
import com.mivaro.service.ebuy.service.base.event.UserEvent;
import com.mivaro.service.ebuy.service.user.UserService;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 零售云商品详情
 */
public class LsyProductDetailActivity extends SuningActivity implements ProductDetailView {

    /**
     * Hook passed to PatchProxy by every guarded method of this class; each anonymous callback
     * below declares its own hook for its own guarded methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in initPresenters and shared with the controller. onDestroy, the guide code and the
     * learning-material handlers reach its views directly, so initPresenters must have run before
     * any of them.
     */
    private GoodsDetailHolder viewHolder;
    private float offset; // 引导提示与高亮区域之间的间距
    /**
     * Binds commodity data into the views and reports clicks back through the ResultCallback.
     * onDestroy releases its media and sets it to null, which is why most later uses check it
     * first.
     */
    private CommodityDetailController detailBinder;

    /**
     * Area tree from the last onAreaListLoaded reply, kept only when its province list is
     * non-empty; showAreaPicker reads it.
     */
    private MSTAreaBean areaBean;
    /**
     * Display text of the last address picked in either dialog, for example "prov city county
     * district"; onLogisticsLoaded and saveStoreInfo write it into the location label.
     */
    private String areaName;
    /**
     * Product code sent with the detail, logistics, bonus and web-task requests. parseIntent pads
     * short values, and a ProductCodeEvent can replace it while the page is open.
     */
    private String commodityCode;
    /**
     * Search keyword from the launching intent, forwarded unchanged to the buy panel.
     */
    private String keyWord;
    /**
     * Districts from onDistrictListLoaded; given to AddressPickerDialog only when non-null.
     */
    private List<AccountInfo.DataBean.DistrictDTOListBean> districtList;
    /**
     * Latest product payload from onProductBaseInfo, null until the first reply with data. The
     * share, bonus, outflow and learning-material click codes read it directly, so those actions
     * assume such a reply has arrived.
     */
    private LsyProductData productData;
    /**
     * Collects product info, detail info and logistics from separate replies so the controller can
     * bind them from one object. It is created in parseIntent, before any request goes out, so the
     * reply callbacks can write into it without a null check.
     */
    private LsyCommodityInfoSet commodityInfoSet;
    /**
     * True from a ProductCodeEvent until the next base-info reply or error. While it is set, a
     * base-info reply is rebroadcast as a ProductRefreshEvent, and a type-2 request error does not
     * show the dialog that closes the page.
     */
    private boolean refreshPending;
    /**
     * Null until the user picks an address in either dialog. Once set, it is sent with the detail
     * request, used for the store-specific logistics call and passed to the buy panel.
     */
    private StoreInfo storeInfo;
    /**
     * Supplier code from the intent or saved state. parseIntent widens an eight-character value to
     * ten characters and replaces an empty one with a fixed default.
     */
    private String supplierCode;
    /**
     * Optional intent extra, forwarded unchanged to the buy panel.
     */
    private String sourceType;

    /**
     * Created last in onCreate and released in onDestroy.
     */
    private ShareProxy shareHelper;

    @Override
    public BasePresenter createPresenter() {
        // The base class uses this as its presenter, so every later cast of presenter to
        // ProductDetailPresenter holds unless a PatchProxy redirect returns another type.
        return buildPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20075, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Read before any guide can show, because the second guide highlight adds this gap below
        // the highlighted header.
        offset = getResources().getDimension(R.dimen.public_space_20px);
        initBar(false);
        // Order matters. parseIntent sets the codes and commodityInfoSet, initPresenters builds
        // viewHolder and detailBinder, and only then does requestProductDetail send the codes.
        // Moving the request earlier would send codes that are not yet set, and replies would find
        // no holder or controller to bind into.
        parseIntent(savedInstanceState);
        initPresenters();
        requestProductDetail();
        ShareImageSender.init(this);

        // A separate web-task request uses the same product and supplier codes plus the logged-in
        // store code. Callback code 1017 can send later ones with parameters supplied by the
        // controller.
        WebTaskParams webTaskParams = new WebTaskParams();
        webTaskParams.setPartNumber(commodityCode)
                .setSupplierCode(supplierCode)
                .setStoreCode(LoginSession.getStoreCode());
        requestWebTask(webTaskParams);

        shareHelper = new ShareProxy(this);
    }

    /**
     * Reads the codes from the launching intent, or from the saved state only when there is no
     * intent, then normalises them. A missing product or supplier extra shows an error toast and
     * calls finish(). finish() does not return from this method, so the padding steps and the
     * commodityInfoSet creation still run.
     */
    private void parseIntent(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20076, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (null != intent) {
            keyWord = intent.getStringExtra(getString(R.string.FLAG_KEY_WORD));
            sourceType = intent.getStringExtra("sourceType");
            // Accepts the product code only when the extra is non-empty. A null or empty extra is
            // treated the same as a missing one.
            if (!TextUtils.isEmpty(intent.getStringExtra(getString(R.string.FLAG_CMMDTY_CODE)))) {
                commodityCode = intent.getStringExtra(getString(R.string.FLAG_CMMDTY_CODE));
            } else {
                ToastUtil.showMessage(getString(R.string.product_detail_error));
                finish();
            }
            // A supplier code that GeneralUtils.isNotNull rejects takes the same toast-and-finish
            // path as a missing product code.
            if (GeneralUtils.isNotNull(intent.getStringExtra("supplierCode"))) {
                supplierCode = intent.getStringExtra("supplierCode");
            } else {
                ToastUtil.showMessage(getString(R.string.product_detail_error));
                finish();
            }
        } else if (null != savedInstanceState) {
            // Restores both codes from the saved-state keys "productCode" and "shopCode"; either
            // may be null here.
            commodityCode = savedInstanceState.getString("productCode");
            supplierCode = savedInstanceState.getString("shopCode");
        }
        if (!TextUtils.isEmpty(commodityCode)) {
            // Any code shorter than ten characters gets exactly nine zeros in front, whatever its
            // length. For example, "12345" (5 characters) becomes "00000000012345" (14). Codes of
            // ten or more characters pass through unchanged.
            if (commodityCode.length() < 10) {
                commodityCode = "000000000" + commodityCode;
            }
        }
        // This fallback runs before the length check below, so that check never sees a null
        // supplier code.
        if (TextUtils.isEmpty(supplierCode)) {
            supplierCode = "0000000000";
        }
        // Only an eight-character code is widened, for example "12345678" to "0012345678". Every
        // other length passes through unchanged.
        if (supplierCode.length() == 8) {
            supplierCode = "00" + supplierCode;
        }
        commodityInfoSet = new LsyCommodityInfoSet();
    }

    @Override
    public void onDestroy() {
        // Controller media are released first and the controller is then cleared, so the event
        // handlers that check detailBinder ignore events arriving after this point.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20077, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (null != detailBinder) {
            detailBinder.releaseMedia();
            detailBinder = null;
        }
        // viewHolder itself is used without a null check here, so this relies on initPresenters
        // having run.
        if (viewHolder.scrollViewContainer != null) {
            viewHolder.scrollViewContainer.release();
        }
        if (null != shareHelper) {
            shareHelper.release();
        }
    }

    private void initPresenters() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The holder must exist before the controller, which takes it as a constructor argument.
        viewHolder = new GoodsDetailHolder(this);
        // The controller is tagged with the same "B2b" key as the presenter and the detail
        // request. Its clicks come back through onResult below.
        detailBinder = new CommodityDetailController(this, viewHolder, new ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int what, Bundle bundle) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(what), bundle}, this, changeQuickRedirect, false, 20109, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
                    return;
                }
                switch (what) {
                    case 1005:
                        // Reloads the product detail with the current codes and store.
                        requestProductDetail();
                        break;
                    case 1013:
                        // The bonus query carries the store code, goodsType "1", the distributor
                        // from productData, the product code and pageType "4". A click event is
                        // recorded before the request is sent.
                        List<NameValuePair> nameValuePairs = new ArrayList<>();
                        nameValuePairs.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_LIMIT_BONUS);
                        nameValuePairs.add(new BasicNameValuePair("goodsType", "1"));
                        nameValuePairs.add(new BasicNameValuePair("distributorCode", productData.getDistributorCode()));
                        nameValuePairs.add(new BasicNameValuePair("goodsCode", commodityCode));
                        nameValuePairs.add(new BasicNameValuePair("pageType", "4"));
                        ((ProductDetailPresenter) presenter).requestLimitBonus(nameValuePairs);
                        break;
                    case 1028:
                        // Sharing needs a name, a first image URL and a formatted price that is
                        // non-empty and not "0". For example, a product with no images gets url ""
                        // and shows a toast instead of sharing.
                        String name = productData.getSnCmmdtyName();
                        String url;
                        if (GeneralUtils.isNotNullOrZeroSize(productData.getImageUrlList())) {
                            url = productData.getImageUrlList().get(0);
                        } else {
                            url = "";
                        }
                        String price = StringUtil.formatPrice(productData.getPriceInfo().getSellingPrice());
                        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url) || TextUtils.isEmpty(price) || "0".equals(price)) {
                            ToastUtil.showMessage("服务器开小差了，暂不支持分享");
                        } else {
                            // The same product code fills both the commodity code and the part
                            // number, and the full image list is passed rather than only the first
                            // image.
                            RebateShareParam shareParam = new RebateShareParam();
                            shareParam.setCmmdtyCode(productData.getSnCmmdtyCode());
                            shareParam.setPartNumber(productData.getSnCmmdtyCode());
                            shareParam.setDistributorCode(productData.getDistributorCode());
                            shareParam.setCmmdtyName(productData.getSnCmmdtyName());
                            shareParam.setPrice(productData.getPriceInfo().getSellingPrice());

                            shareParam.setImageUrlList(productData.getImageUrlList());
                            shareParam.setShareType("0");
                            shareParam.setPageType("4");
                            ShareManager.getInstance().share(LsyProductDetailActivity.this, shareParam);
                        }
                        break;
                    case 1001:
                        // Steps the pager back to its first page, or closes the screen when it is
                        // already there.
                        backToFirstTab();
                        break;
                    case 1029:
                        ((ProductDetailPresenter) presenter).requestDetailInfo(productData.getSnCmmdtyCode());
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_REQUEST_LEARNING_MATERIAL);
                        break;
                    case 1026:
                        new IntentNavigator(LsyProductDetailActivity.this).openSearch();
                        break;
                    case 1027:
                        new IntentNavigator(LsyProductDetailActivity.this).goToMainTab();
                        break;
                    case 1004:
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_OPEN_BUY_PANEL);
                        // Here the buy panel opens only when isLogin() is true, while code 1014
                        // below opens it without that check.
                        if (isLogin())
                            openBuyPanel();
                        break;
                    case 1014:
                        StatisticsToolsUtil.setClickEvent("点击已选行", "1400601");
                        openBuyPanel();
                        break;
                    case 1015: // 切换地址
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_SWITCH_ADDRESS);
                        ((ProductDetailPresenter) presenter).queryStoreSaleArea(LoginSession.getStoreCode());
                        break;
                    case 1017:
                        // The controller must supply a non-null bundle holding the parameters
                        // under "key_web_task_params".
                        WebTaskParams webTaskParams = bundle.getParcelable("key_web_task_params");
                        requestWebTask(webTaskParams);

                        break;
                    case 1025:
                        // Builds the feedback page URL from the H5 base plus the store code and
                        // type as query parameters, for example
                        // "...feedBack/#/home?storeCode=A1&storeType=2".
                        StringBuilder sb = new StringBuilder();
                        sb.append(UrlConstants.H5_BASE_URL + "feedBack/#/home?")
                                .append("storeCode=").append(LoginSession.getStoreCode())
                                .append("&storeType=").append(LoginSession.getStoreType());
                        new IntentNavigator(LsyProductDetailActivity.this).openWebView(sb.toString());
                        break;
                    case 1032:
                        // Opens the learning URL held in the current product info through
                        // PageRouter2.
                        PageRouter2.getInstance().openUrl(LsyProductDetailActivity.this, commodityInfoSet.getProductInfoBean().getSpLearningUrl());
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_COURSE_INTRODUCE);
                        break;
                    case 1031:
                        new IntentNavigator(LsyProductDetailActivity.this).openOutAnalyse(productData.getSnCmmdtyCode());
                        break;
                    case 1030:
                        // When the study plugin package is loaded, its comments activity opens
                        // with the product's course code. Otherwise the plugins are loaded and
                        // nothing opens on this tap.
                        if (DLPluginManager.getInstance(LsyProductDetailActivity.this).getPackage("com.mivaro.mobile.study") != null) {
                            DLIntent intent = new DLIntent();
                            intent.setPluginPackage("com.mivaro.mobile.study");
                            intent.setPluginClass("com.mivaro.mobile.study.learningfiles.ui.MainCommentsActivity");
                            intent.putExtra("course_id", commodityInfoSet.getProductInfoBean().getCourseCode());
                            DLPluginManager.getInstance(LsyProductDetailActivity.this).startPluginActivity(LsyProductDetailActivity.this, intent);
                        } else {
                            InitialService.loadPlugins(LsyProductDetailActivity.this);
                        }
                        break;
                    case 1033:
                        // Sends the filtered rule tags to TagRuleBottomSheetActivity under
                        // "ruleTags". The cast holds because buildTagList always returns an
                        // ArrayList.
                        Bundle tagsBundle = new Bundle();
                        tagsBundle.putParcelableArrayList("ruleTags", (ArrayList<? extends Parcelable>) buildTagList());
                        Intent tagsIntent = new Intent();
                        tagsIntent.putExtras(tagsBundle);
                        tagsIntent.setClass(LsyProductDetailActivity.this, TagRuleBottomSheetActivity.class);
                        startActivity(tagsIntent);
                        break;
                }
            }

            // Joins the filtered text, activity and explosive tag lists, in that order. It returns
            // an empty list when the info set, its product info or its tag info is null.
            private List<? extends Parcelable> buildTagList() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20110, new Class[]{}, List.class);
                if (proxyResult.isSupported) {
                    return (List) proxyResult.result;
                }
                List<TagVO> ruleTagList = new ArrayList<>();
                if (commodityInfoSet != null
                        && commodityInfoSet.getProductInfoBean() != null
                        && commodityInfoSet.getProductInfoBean().getTagInfoList() != null) {
                    TagInfoListVO tagInfoListVO = commodityInfoSet.getProductInfoBean().getTagInfoList();
                    ruleTagList.addAll(filterTags(tagInfoListVO.getTextTagList()));
                    ruleTagList.addAll(filterTags(tagInfoListVO.getActivityTagList()));
                    ruleTagList.addAll(filterTags(tagInfoListVO.getExplosiveTagList()));
                }
                return ruleTagList;
            }

            // Keeps only tags of type "1" or "4" that have a non-empty description. For example,
            // from [type "1"/"a", type "2"/"b", type "4"/""] only the first is kept. Null or empty
            // input gives an empty list.
            private List<TagVO> filterTags(List<TagVO> tagVOList) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tagVOList}, this, changeQuickRedirect, false, 20111, new Class[]{List.class}, List.class);
                if (proxyResult.isSupported) {
                    return (List) proxyResult.result;
                }
                List<TagVO> validTagList = new ArrayList<>();
                if (GeneralUtils.isNotNullOrZeroSize(tagVOList)) {
                    for (TagVO tagVO : tagVOList) {
                        if (("1".equals(tagVO.getTagType()) || "4".equals(tagVO.getTagType())) && !TextUtils.isEmpty(tagVO.getTagDescribe())) {
                            validTagList.add(tagVO);
                        }
                    }
                }
                return validTagList;
            }
        }, "B2b");
    }

    /**
     * Single entry for web-task requests, used by onCreate and by callback code 1017.
     */
    public void requestWebTask(WebTaskParams webTaskParams) {
        if (PatchProxy.proxy(new Object[]{webTaskParams}, this, changeQuickRedirect, false, 20079, new Class[]{WebTaskParams.class}, Void.TYPE).isSupported) {
            return;
        }
        ((ProductDetailPresenter) presenter).requestSubCmmdtyChange(webTaskParams);
    }


    @Override
    public void switchToYgAccount(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20080, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the switch-account button gets a listener; the cancel button has none.
        displayDialog(null, getString(R.string.feedback_text), getString(R.string.app_dialog_cancel), null, getString(R.string.switch_account), new android.view.View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20112, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent("点击退出", "1290402");
                // Two-stage logout: the user service logs out first, and LogoutTask runs only when
                // that step reports success. A failed first step shows a toast instead.
                getUserService().logout(new UserService.LogoutCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onLogoutResult(final boolean success) {
                        if (PatchProxy.proxy(new Object[]{Byte.valueOf(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20113, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        hideLoadingView();
                        if (success) {
                            LogoutTask logoutTask = new LogoutTask();
                            logoutTask.setOnResultListener(new SuningNetTask.OnResultListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
                                    if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 20114, new Class[]{SuningNetTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // Runs on any LogoutTask result, with no check of the result.
                                    // It broadcasts both logout events, logs out of YunXin with
                                    // the current user id, clears cookies and opens the login
                                    // screen.
                                    SuningApplication.getInstance().postEvent(
                                            new UserEvent(UserEvent.TYPE_LOGOUT));
                                    SuningApplication.getInstance().postEvent(new SrcUserEvent(1));
                                    YunXinUtils.logout(SuningApplication.getInstance(), LoginSession.getUserId());
                                    SuningCaller.getInstance().removeAllCookies();
                                    // 登陆页面
                                    Intent loginIntent = new Intent();
                                    loginIntent
                                            .setClass(context, LsyLoginActivity.class);
                                    // CLEAR_TOP removes any activities above an existing login
                                    // activity in the task, and "position" is set to 1 for the
                                    // login screen.
                                    loginIntent.putExtra("position", 1);
                                    loginIntent.setFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(loginIntent);
                                }
                            });
                            logoutTask.execute();
                        } else {
                            displayToast(getString(R.string.cancel_error));
                        }
                    }
                });
            }
        });
    }

    public void onSuningEvent(ProductCodeEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20081, new Class[]{ProductCodeEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Switches to the new product code and reloads it, keeping the supplier code and store.
        // The flag set afterwards makes the next reply be rebroadcast to listeners.
        commodityCode = event.getProductCode();
        requestProductDetail();
        refreshPending = true;
    }

    public void onSuningEvent(ShopcartEvent event) {
        // Refreshes the cart count only while the controller exists, so events arriving after
        // onDestroy are ignored.
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20082, new Class[]{ShopcartEvent.class}, Void.TYPE).isSupported || detailBinder == null) {
            return;
        }
        ((ProductDetailPresenter) presenter).requestShopCartNum();
    }

    private boolean backToFirstTab() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20083, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_BACK);
        // Example: on pager page 2, this animates to page 0 and returns true. On page 0, or
        // without a pager, it finishes the activity and returns false.
        if (viewHolder != null && viewHolder.mainViewPager != null && viewHolder.mainViewPager.getCurrentItem() > 0) {
            viewHolder.mainViewPager.setCurrentItem(0, true);
            return true;
        }
        finish();
        return false;
    }

    public ProductDetailPresenter buildPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20084, new Class[0], ProductDetailPresenter.class);
        if (proxy.isSupported) {
            return (ProductDetailPresenter) proxy.result;
        }
        // Builds the presenter in "B2b" mode; createPresenter hands it to the base class.
        return new ProductDetailPresenter(this, "B2b");
    }


    private void requestProductDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20085, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((ProductDetailPresenter) presenter).requestProductInfo(buildDetailParams());
    }

    private ReqCmmdtyDetailParams buildDetailParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20086, new Class[0], ReqCmmdtyDetailParams.class);
        if (proxy.isSupported) {
            return (ReqCmmdtyDetailParams) proxy.result;
        }
        // Takes a snapshot of the current fields at call time. storeInfo is null until an address
        // is chosen.
        ReqCmmdtyDetailParams detailParams = new ReqCmmdtyDetailParams();
        detailParams.setCmmdtyCode(commodityCode)
                .setFuncKey("B2b")
                .setSupplierCode(supplierCode)
                .setStoreInfo(storeInfo);
        return detailParams;
    }


    private void openBuyPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20087, new Class[0], Void.TYPE).isSupported || detailBinder == null) {
            return;
        }
        // Passes the controller's selected quantity, a fixed 1, the product data and the chosen
        // store along to the buy panel.
        new IntentNavigator(this).openGoodsDetailStandard("B2b", keyWord, supplierCode, commodityCode, productData, detailBinder.getSelectedNum(), 1, sourceType, storeInfo);
    }

    @Override
    public void onProductBaseInfo(BaseRespBean goodsInfo) {
        if (PatchProxy.proxy(new Object[]{goodsInfo}, this, changeQuickRedirect, false, 20088, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replies of any other response type are ignored completely: no rebroadcast, no cart
        // refresh and no guide.
        if (goodsInfo instanceof LsyProductBaseInfoResp) {
            LsyProductBaseInfoResp response = (LsyProductBaseInfoResp) goodsInfo;
            // The rebroadcast happens before the data check, so listeners get the response even
            // when it carries no data.
            if (refreshPending) {
                SuningApplication.getInstance().postEvent(new ProductRefreshEvent(response));
            }
            if (GeneralUtils.isNotNull(response) && GeneralUtils.isNotNull(response.getData())
                    && GeneralUtils.isNotNull(response.getData())) {
                // Product data replaces the previous value and goes into the shared info set
                // before the controller binds it.
                productData = response.getData();
                SuningLog.d(TAG, "getGoodsInfoSuccess: " + productData);
                commodityInfoSet.setProductInfoBean(productData);

                if (detailBinder != null) {
                    // The controller receives the page type and the selected code before binding,
                    // so both bind calls see them.
                    detailBinder.setPageType("B2b").setSelectedCode(commodityCode);
                    detailBinder.bindCommodityInfo(commodityInfoSet);
                    detailBinder.updateCommodityInfo(commodityInfoSet);
                }
                // Logistics wait for product info because they need its combination flag. The
                // store variant is used once the user has picked an address.
                String combinationFlag = commodityInfoSet.productInfoBean.getCombinationFlag();
                if (GeneralUtils.isNotNull(storeInfo)) {
                    ((ProductDetailPresenter) presenter).requestLogisticsWithStore(commodityCode, supplierCode, storeInfo, combinationFlag);
                } else {
                    ((ProductDetailPresenter) presenter).requestLogistics(commodityCode, supplierCode, combinationFlag);
                }
            }

            ((ProductDetailPresenter) presenter).requestShopCartNum();

            // Cleared here so only the first reply after a ProductCodeEvent is rebroadcast.
            refreshPending = false;
            // Posting to the header view defers the guide check until after the current binding
            // pass, so the header and price layouts can be measured when highlighted.
            viewHolder.commodityHeaderLayout.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20115, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    com.mivaro.mobile.lsy.pageguide.PageGuideManager.checkGuide(4, new com.mivaro.mobile.lsy.pageguide.PageGuideManager.OnGuideCheckListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onChecked(boolean isFirstInstall) {
                            if (PatchProxy.proxy(new Object[]{Byte.valueOf(isFirstInstall ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20116, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A first install shows guide 4 over the header and price layouts.
                            // Otherwise guide 253 is shown only when it is enabled.
                            if (isFirstInstall) {
                                new PageGuideHelper()
                                        .showGuide(LsyProductDetailActivity.this, 4, new PageGuideCallback(LsyProductDetailActivity.this),
                                                viewHolder.commodityHeaderLayout,
                                                viewHolder.priceLayout);
                            } else if (com.mivaro.mobile.lsy.pageguide.PageGuideManager.isGuideEnabled(253)) {
                                // Two highlights on the same header view, shown in sequence, each
                                // with its own layout and position rule.
                                new com.mivaro.mobile.lsy.pageguide.PageGuideManager.Builder()
                                        .with(LsyProductDetailActivity.this)
                                        .addHighlight(viewHolder.commodityHeaderLayout, R.layout
                                                        .lsy_guide_pos_bottom_i_know,
                                                new com.mivaro.mobile.lsy.pageguide.core.position.OnPositionCallback() {
                                                    public static ChangeQuickRedirect changeQuickRedirect;

                                                    @Override
                                                    public void onPosition(float scrollX, float scrollY, RectF containerRectF, PageGuideCallback.GuidePosition pos) {
                                                        if (PatchProxy.proxy(new Object[]{Float.valueOf(scrollX), Float.valueOf(scrollY), containerRectF, pos}, this, changeQuickRedirect, false, 20118, new Class[]{Float.TYPE, Float.TYPE, RectF.class, PageGuideCallback.GuidePosition.class}, Void.TYPE).isSupported) {
                                                            return;
                                                        }
                                                        // The first tip sits flush right with a bottom
                                                        // margin equal to the public_space_160px dimension.
                                                        pos.rightMargin = 0;
                                                        pos.bottomMargin = getResources()
                                                                .getDimension(R.dimen
                                                                        .public_space_160px);
                                                    }
                                                }
                                                , new com.mivaro.mobile.lsy.pageguide.core.shape.HighlightShape()
                                        )
                                        .addHighlight(viewHolder.commodityHeaderLayout, R.layout.lsy_guide_pos_lsy_gooddetail_part1, new com.mivaro.mobile.lsy.pageguide.core.position.OnPositionCallback() {
                                                    public static ChangeQuickRedirect changeQuickRedirect;

                                                    @Override
                                                    public void onPosition(float scrollX, float scrollY, RectF viewRectF, PageGuideCallback.GuidePosition pos) {
                                                        if (PatchProxy.proxy(new Object[]{Float.valueOf(scrollX), Float.valueOf(scrollY), viewRectF, pos}, this, changeQuickRedirect, false, 20117, new Class[]{Float.TYPE, Float.TYPE, RectF.class, PageGuideCallback.GuidePosition.class}, Void.TYPE).isSupported) {
                                                            return;
                                                        }
                                                        // The second tip is placed below the highlighted
                                                        // view: top = rect.top + rect.height + offset. For
                                                        // example, top 300, height 200 and offset 20 give a
                                                        // top margin of 520.
                                                        pos.leftMargin = 1.0f;
                                                        pos.topMargin = (viewRectF.top
                                                                + viewRectF.height()
                                                                + offset);
                                                    }
                                                }
                                                , new com.mivaro.mobile.lsy.pageguide.core.shape.HighlightShape()
                                        ).build().show();
                            }


                        }
                    });

                }
            });
        }
    }


    @Override
    public void onLogisticsLoaded(GetLogisticsResp getLogisticsResp) {
        if (PatchProxy.proxy(new Object[]{getLogisticsResp}, this, changeQuickRedirect, false, 20089, new Class[]{GetLogisticsResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logistics are stored in the shared set before binding so the controller reads them from
        // it.
        commodityInfoSet.setLogisticsResp(getLogisticsResp);
        if (detailBinder != null) {
            detailBinder.bindLogistics(commodityInfoSet);
            // The area name is written only when there is no store. saveStoreInfo already sets the
            // label when it creates a store.
            if (!TextUtils.isEmpty(areaName) && null == storeInfo) {
                detailBinder.setLocationText(String.format("%s", areaName));
            }
        }
    }

    @Override
    public void onDistrictListLoaded(MSTNewDistrictListResp districtListResp) {
        if (PatchProxy.proxy(new Object[]{districtListResp}, this, changeQuickRedirect, false, 20090, new Class[]{MSTNewDistrictListResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // The response must be non-null. The picker opens right away with the loaded districts.
        districtList = districtListResp.getData();
        showAddressPicker();
    }

    private void showAddressPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20091, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AddressPickerDialog pickerDialog = new AddressPickerDialog();
        if (districtList != null) {
            pickerDialog.setDistrictList(districtList);
        }
        // Province and city are fixed to the logged-in store's area, so the user picks only the
        // district and town.
        pickerDialog.setProvinceCity(LoginSession.getStoreArea().getProvName(), LoginSession.getStoreArea().getCityName());
        pickerDialog.setOnAddressSelectListener(new AddressSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAddressSelected(String district, StreetInfo.DataBean townData) {
                if (PatchProxy.proxy(new Object[]{district, townData}, this, changeQuickRedirect, false, 20119, new Class[]{String.class, StreetInfo.DataBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The address reads "province city district". The province code comes from the
                // store area, and the city, town and area codes come from the chosen town data.
                String address = LoginSession.getStoreArea().getProvName() + " " + LoginSession.getStoreArea().getCityName() + " " + district;
                saveStoreInfo(address, LoginSession.getStoreArea().getProvCode(), townData.getCityCode(), townData.getTownCode(), townData.getAreaCode());
            }

        });
        pickerDialog.show(getFragmentManager());
    }

    private void saveStoreInfo(String address, String provCode, String cityCode, String countyCode, String districtCode) {
        if (PatchProxy.proxy(new Object[]{address, provCode, cityCode, countyCode, districtCode}, this, changeQuickRedirect, false, 20092, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new StoreInfo replaces any previous one. The fourth argument becomes the district code
        // and the fifth the town code.
        storeInfo = new StoreInfo();
        storeInfo.setProvCode(provCode);
        storeInfo.setCityCode(cityCode);
        storeInfo.setDistrictCode(countyCode);
        storeInfo.setTownCode(districtCode);
        areaName = address;
        if (detailBinder != null) {
            detailBinder.setLocationText(String.format("%s", areaName));
        }
        // Reloads the detail so it and the following logistics request carry the new store.
        requestProductDetail();
    }


    @Override
    public void onAreaListLoaded(MSTAreaResp mstAreaResp) {
        if (PatchProxy.proxy(new Object[]{mstAreaResp}, this, changeQuickRedirect, false, 20093, new Class[]{MSTAreaResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null data or an empty province list leaves areaBean unchanged and shows no picker.
        if (mstAreaResp != null && mstAreaResp.getData() != null && GeneralUtils.isNotNullOrZeroSize(mstAreaResp.getData().getProvList())) {
            areaBean = mstAreaResp.getData();
            showAreaPicker();
        }
    }

    private void showAreaPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20094, new Class[0], Void.TYPE).isSupported || areaBean == null || GeneralUtils.isNullOrZeroSize(areaBean.getProvList())) {
            return;
        }
        SelectDistrictDialog.Builder selectDistrictDialog = new SelectDistrictDialog.Builder();
        selectDistrictDialog.setArea(areaBean);
        // Town selection is turned off, so this picker stops at the district level.
        selectDistrictDialog.setShowTown(false);
        selectDistrictDialog.setListener(new OnDistrictSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAreaSelected(String provCode, String provName, String cityCode, String cityName, String countyCode, String countyName, String districtCode, String districtName) {
                if (PatchProxy.proxy(new Object[]{provCode, provName, cityCode, cityName, countyCode, countyName, districtCode, districtName}, this, changeQuickRedirect, false, 20120, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Null names become empty strings so the address never contains "null". For
                // example, "A", "B", null, null gives "A B  " with trailing spaces.
                provName = provName == null ? "" : provName;
                cityName = cityName == null ? "" : cityName;
                countyName = countyName == null ? "" : countyName;
                districtName = districtName == null ? "" : districtName;
                String address = provName + " " + cityName + " " + countyName + " " + districtName;
                saveStoreInfo(address, provCode, cityCode, countyCode, districtCode);
            }
        });
        selectDistrictDialog.show(getFragmentManager());
    }

    @Override
    public void onCitySelected(String provName) {
        if (PatchProxy.proxy(new Object[]{provName}, this, changeQuickRedirect, false, 20095, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ((ProductDetailPresenter) presenter).requestAccountInfo(LoginSession.getStoreArea().getCityCode());
    }

    @Override
    public void onAddressTextChanged(String storeName) {
        if (PatchProxy.proxy(new Object[]{storeName}, this, changeQuickRedirect, false, 20096, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // detailBinder is used without a null check here, so this needs the controller to still
        // exist.
        detailBinder.setCartCount(storeName);
    }

    @Override
    public void onProductDetailInfoLoaded(BaseRespBean goodsDetailInfo) {
        if (PatchProxy.proxy(new Object[]{goodsDetailInfo}, this, changeQuickRedirect, false, 20097, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only stores the detail data in the shared set. Nothing is rebound here, and replies of
        // other types are ignored.
        if (goodsDetailInfo instanceof LsyProductDetailInfoResp) {
            LsyProductDetailData data = ((LsyProductDetailInfoResp) goodsDetailInfo).getData();
            commodityInfoSet.setGoodsDetailBean(data);
        }

    }

    @Override
    public void onDetailLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Routes through the type-2 error dialog, whose OK button closes the screen.
        onErrorDialog(2, "详情获取失败");

    }

    @Override
    public void onShareImageLoaded(GetPosShareCmmdtyImageResp posShareCmmdtyImage) {

    }

    @Override
    public void onLearningMaterialSubmitted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20099, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        displayAlertMessag("学习资料申请已提交，我们会尽快补充此商品的学习资料", "我知道了");
        // Disables the request text and greys it out, so the same request cannot be sent twice.
        viewHolder.requestInfoText.setEnabled(false);
        viewHolder.requestInfoText.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void onServerError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20100, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastUtil.showMessage("服务器开小差了，请稍后再试！");
    }

    @Override
    public void onErrorCode(BaseRespBean errorResp) {
        if (PatchProxy.proxy(new Object[]{errorResp}, this, changeQuickRedirect, false, 20101, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // This specific error code disables the request text the same way a successful submission
        // does. The error message is shown in every case.
        if ("DAS_POSF_FOURTH_PAGE_0015".equals(errorResp.getCode())) {
            viewHolder.requestInfoText.setEnabled(false);
            viewHolder.requestInfoText.setTextColor(Color.parseColor("#999999"));
        }
        ErrorMessageUtil.showErrorMessage(errorResp);
    }

    @Override
    public void onBaseError(BaseRespBean errorResp) {
        if (PatchProxy.proxy(new Object[]{errorResp}, this, changeQuickRedirect, false, 20102, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ErrorMessageUtil.showErrorMessage(errorResp);
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onEmptyResult() {

    }

    @Override
    public void onLimitPriceLoaded(LimitPriceAndBonusResp.LimitPriceAndBonusData LimitPriceAndBonusReq) {
        if (PatchProxy.proxy(new Object[]{LimitPriceAndBonusReq}, this, changeQuickRedirect, false, 20103, new Class[]{LimitPriceAndBonusResp.LimitPriceAndBonusData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the current selling price, or "" when the info set, product info or price info is
        // null.
        PriceDialogUtils.showLimitedPriceDetailDialog(this, LimitPriceAndBonusReq, commodityInfoSet != null && commodityInfoSet.getProductInfoBean() != null
                && commodityInfoSet.getProductInfoBean().getPriceInfo() != null ? commodityInfoSet.getProductInfoBean().getPriceInfo().getSellingPrice() : "", true);
    }

    @Override
    public void onRequestError(BaseRespBean errorResp, int type) {
        if (PatchProxy.proxy(new Object[]{errorResp, Integer.valueOf(type)}, this, changeQuickRedirect, false, 20104, new Class[]{BaseRespBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only types 2, 16, 5 and 3 have their own handling. All types, including unlisted ones,
        // reach the reset and broadcast below.
        switch (type) {
            case 2:
                // While a refresh is pending, the closing dialog is skipped and the page keeps
                // showing the previous product.
                if (!refreshPending) {
                    displayAlertMessag(getString(R.string.product_detail_get_failed), getString(R.string.btn_ok), new android.view.View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20121, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            finish();
                        }
                    });
                }
                break;
            case 16:
                ToastUtil.showMessage("服务器开小差了，请稍后再试");
                break;
            case 5:
                ErrorMessageUtil.showErrorMessage(errorResp);
                break;
            case 3:
                if (detailBinder != null) {
                    // Type 3 hides the controller's service tag when the controller still exists.
                    detailBinder.hideServiceTag();
                }
                break;
        }
        // An empty ProductRefreshEvent is broadcast so listeners waiting for a refresh also learn
        // that the request failed.
        refreshPending = false;
        SuningApplication.getInstance().postEvent(new ProductRefreshEvent());
    }


    @Override
    public void onErrorDialog(int type, String errorMessage) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type), errorMessage}, this, changeQuickRedirect, false, 20105, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only type 2 shows a dialog, and its OK button closes the screen. Every type still clears
        // the flag and broadcasts an empty refresh event.
        switch (type) {
            case 2:
                displayAlertMessag(errorMessage, getString(R.string.btn_ok), new android.view.View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20122, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        finish();
                    }
                });
                break;


        }
        refreshPending = false;
        SuningApplication.getInstance().postEvent(new ProductRefreshEvent());
    }

    @Override
    public String getStatisticsTitle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20107, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Page-statistics template with the markers #1 and #2.
        String pageName = "pageid:lsypos00012_pgcate:10008_prdid:#1_lsysupid:#2_pgtitle:四级页--零售云_lsyshopid_roleid";
        // Values are passed in this order, product code then supplier code, alongside the
        // template's #1 and #2 markers.
        String[] values = new String[]{commodityCode, supplierCode};
        return PlaceholderFormatter.formatPlaceholders(pageName, values);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 20108, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class gets the result first, then request codes 1, 257 and 258 are handled
        // here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // For request 1, result code 1234 closes this page. Result -100 with data updates
                // the selected-quantity text from the "number" extra.
                if (resultCode == 1234) {
                    finish();
                } else if (resultCode == -100 && data != null) {
                    String num = data.getStringExtra("number");
                    if (detailBinder != null) {
                        detailBinder.updateSelectedText(num);
                    }
                }
                break;
            case 257:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Requests 257 and 258 need RESULT_OK and data. The "video_info" extra is then
                    // played or released, and detailBinder is used without a null check.
                    VideoInfo videoInfo = data.getParcelableExtra("video_info");
                    detailBinder.playVideo(videoInfo);
                }
                break;
            case 258:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    VideoInfo videoInfo = data.getParcelableExtra("video_info");
                    detailBinder.releaseVideo(videoInfo);
                }
                break;

        }
    }

}
