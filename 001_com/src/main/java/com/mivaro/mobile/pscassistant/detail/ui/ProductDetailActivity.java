/*
 * Shows one product's detail page and routes its clicks. onCreate reads the commodity code,
 * supplier code and func key from the launching intent (or saved state), pads them, builds the
 * view holder and the ProductDetailController, then asks the ProductDetailPresenter for product
 * info and a web task. The presenter answers through the ProductDetailView callbacks here.
 * Base-info, detail and logistics responses are stored in one shared MSTCommodityInfoSet, and that
 * set is handed to the controller to redraw. Page clicks arrive through a single ResultCallback
 * keyed by integer action ids. An address picked in either picker becomes a StoreInfo that is sent
 * with each later detail request. The hasPendingRequest flag, raised by a ProductCodeEvent,
 * controls what the load callbacks post and show.
 */
package com.mivaro.mobile.pscassistant.detail.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.components.media.view.VideoInfo;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.config.UrlConstants;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.util.ErrorMessageUtil;
import com.mivaro.mobile.lsy.pageguide.PageGuide;
import com.mivaro.mobile.lsy.pageguide.core.GuideLayer;
import com.mivaro.mobile.lsy.pageguide.core.callback.PositionCallback;
import com.mivaro.mobile.lsy.pageguide.core.shape.LightShape;
import com.mivaro.mobile.lsy.pageguide.view.impl.GuideDisplayer;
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
import com.mivaro.mobile.pscassistant.detail.message.ProductCodeEvent;
import com.mivaro.mobile.pscassistant.detail.message.ProductRefreshEvent;
import com.mivaro.mobile.pscassistant.detail.bean.GetLogisticsResp;
import com.mivaro.mobile.pscassistant.detail.bean.GetPosShareCmmdtyImageResp;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductBaseInfoResp;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductData;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductDetailData;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductDetailInfoResp;
import com.mivaro.mobile.pscassistant.detail.bean.ReqCmmdtyDetailParams;
import com.mivaro.mobile.pscassistant.detail.bean.WebTaskParams;
import com.mivaro.mobile.pscassistant.detail.presenter.ProductDetailPresenter;
import com.mivaro.mobile.pscassistant.detail.ui.address.AddressPickerDialog;
import com.mivaro.mobile.pscassistant.detail.ui.address.AddressSelectListener;
import com.mivaro.mobile.pscassistant.detail.event.ResultCallback;
import com.mivaro.mobile.pscassistant.detail.gallery.ProductDetailController;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.GoodsDetailHolder;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.PlaceholderFormatter;
import com.mivaro.mobile.pscassistant.detail.model.MSTCommodityInfoSet;
import com.mivaro.mobile.pscassistant.detail.view.ProductDetailView;
import com.mivaro.mobile.pscassistant.goods.list.model.LimitPriceAndBonusResp;
import com.mivaro.mobile.pscassistant.goods.list.utils.PriceDialogUtils;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.event.ShopcartEvent;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewDistrictListResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.SelectDistrictDialog;
import com.mivaro.mobile.pscassistant.share.ShareProxy;
import com.mivaro.mobile.pscassistant.share.util.ShareImageSender;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.AccountInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.StreetInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class ProductDetailActivity extends SuningActivity implements ProductDetailView {

    /**
     * The view-side controller, separate from the inherited presenter that this class casts to
     * ProductDetailPresenter for network requests. onDestroy releases it and sets it to null,
     * which is why several callbacks check it before use.
     */
    private ProductDetailController detailPresenter;
    /**
     * Set to true only by the ProductCodeEvent handler. While it is true, a base-info load posts
     * its response inside a ProductRefreshEvent, and an event-2 request error skips the closing
     * dialog. It is cleared by the base-info callback, handleRequestError and showErrorDialog2.
     */
    private boolean hasPendingRequest; // 是否有待处理的商品详情接口请求
    private GoodsDetailHolder contentViews;
    /**
     * Read from a dimension resource in onCreate. It is added below the highlighted rect when the
     * second local guide is placed.
     */
    private float offset; // 引导提示与高亮区域之间的间距
    /**
     * After parseIntentExtras, any non-empty code shorter than 10 characters carries nine extra
     * leading zeros. A ProductCodeEvent replaces it as given.
     */
    private String commodityCode;
    /**
     * Never empty after parsing: it defaults to ten zeros, and an 8-character code is padded to
     * 10.
     */
    private String supplierCode;
    private String funcKey;
    private String keyWord;
    private Context context;
    /**
     * Shared accumulator for base info, detail data and logistics. Each load callback updates its
     * part and passes the whole set to the controller. It is created in parseIntentExtras, so it
     * exists only once onCreate has parsed the extras.
     */
    public MSTCommodityInfoSet commodityInfoSet;// 商品信息集
    /**
     * Base data from the latest base-info response, and null before the first one. Click actions
     * 1013, 1028, 1029 and 1031 read their codes, name, price and images from it.
     */
    private MSTProductData productData;// 商品数据

    /**
     * Supplies the presenter instance that every request in this class casts to
     * ProductDetailPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Loaded before the guides can be shown, because the guides only run after a base-info
        // response arrives.
        offset = getResources().getDimension(R.dimen.public_space_20px);
        initBar(false);
        // Must run before initComponents and requestDetail. The controller needs funcKey, and the
        // request needs the parsed and padded codes plus the commodityInfoSet the callbacks write
        // into.
        parseIntentExtras(savedInstanceState);
        context = this;
        initComponents();
        // storeInfo is still null here, so the first request carries no custom address.
        requestDetail();
        ShareImageSender.register(this);
        // The web task uses the padded commodity code as its part number, along with the supplier
        // code and the logged-in store code.
        WebTaskParams webTaskParams = new WebTaskParams();
        webTaskParams.setPartNumber(commodityCode)
                .setSupplierCode(supplierCode).setStoreCode(LoginSession.getStoreCode());
        queryWebTask(webTaskParams);
        // Created last. onDestroy null-checks it before releasing it.
        shareHelper = new ShareProxy(this);
    }

    /**
     * 发起网页任务请求
     */
    public void queryWebTask(WebTaskParams webTaskParams) {
        ((ProductDetailPresenter) presenter).requestSubCmmdtyChange(webTaskParams);
    }

    /**
     * Rebuilds the parameters from the current fields on every call, so a changed commodityCode or
     * newly picked storeInfo is picked up. It is called from onCreate, the ProductCodeEvent
     * handler, action 1005 and saveStoreLocation.
     */
    private void requestDetail() {
        ((ProductDetailPresenter) presenter).requestProductInfo(buildDetailParams());
    }

    private ReqCmmdtyDetailParams buildDetailParams() {
        ReqCmmdtyDetailParams reqParams = new ReqCmmdtyDetailParams();
        reqParams.setCmmdtyCode(commodityCode)
                .setFuncKey(funcKey)
                .setSupplierCode(supplierCode)
                .setStoreInfo(storeInfo);
        return reqParams;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public ProductDetailPresenter newPresenter() {
        // The presenter always receives the fixed string "B2c", whatever funcKey the intent
        // supplied.
        return new ProductDetailPresenter(this, "B2c");
    }

    /**
     * A shopping-cart event refreshes the cart count. It does nothing once onDestroy has nulled
     * the controller.
     */
    @SuppressWarnings("unused")
    public void onSuningEvent(final ShopcartEvent event) {
        if (detailPresenter != null) {
            ((ProductDetailPresenter) presenter).requestShopCartNum();
        }
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        // The presenter's message string is passed to the controller's cart-count setter.
        detailPresenter.setCartCount(errorMessage);
    }

    /**
     * Acts only on an MSTProductDetailInfoResp whose data is non-null. Other responses are ignored
     * silently. The detail data is stored in the shared set, and the whole set is pushed to the
     * controller again.
     */
    @Override
    public void onProductDetailLoaded(BaseRespBean baseRespBean) {
        if (baseRespBean instanceof MSTProductDetailInfoResp) {
            MSTProductDetailInfoResp productModel = (MSTProductDetailInfoResp) baseRespBean;
            if (GeneralUtils.isNotNull(productModel.getData())) {
                MSTProductDetailData productDetailInfo = productModel.getData();
                commodityInfoSet.setGoodsDetailBean(productDetailInfo);
                detailPresenter.updateCommodityInfo(commodityInfoSet);
            }
        }
    }

    @Override
    public void showDetailLoadFailed() {
        // Module 2 of showErrorDialog2 shows an alert whose OK button closes the page. It also
        // clears hasPendingRequest and posts an empty refresh event.
        showErrorDialog2(2, "详情获取失败");
    }

    @Override
    public void onShareImageLoaded(GetPosShareCmmdtyImageResp data) {
        // empty
    }

    /**
     * After the learning-material request succeeds, this shows a confirmation and greys out the
     * request text so it cannot be tapped again.
     */
    @Override
    public void disableLearningButton() {
        displayAlertMessag("学习资料申请已提交，我们会尽快补充此商品的学习资料",
                "我知道了");
        contentViews.requestInfoText.setEnabled(false);
        contentViews.requestInfoText.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void showServerBusyToast() {
        ToastUtil.showMessage("服务器开小差了，请稍后再试！");
    }

    @Override
    public void handleServerFailure(BaseRespBean baseRespBean) {
        // This single response code also disables the request text, the same way
        // disableLearningButton does. The error itself is shown for every code.
        if ("DAS_POSF_FOURTH_PAGE_0015".equals(baseRespBean.getCode())) {
            contentViews.requestInfoText.setEnabled(false);
            contentViews.requestInfoText.setTextColor(Color
                    .parseColor("#999999"));
        }
        ErrorMessageUtil.showError(baseRespBean);
    }

    @Override
    public void showErrorMessage(BaseRespBean baseRespBean) {
        ErrorMessageUtil.showError(baseRespBean);
    }

    @Override
    public void onLimitPriceLoaded(LimitPriceAndBonusResp.LimitPriceAndBonusData data) {
        // The selling price is passed only when both the set and its product bean exist. Otherwise
        // an empty string is passed.
        PriceDialogUtils.showLimitedPriceDetailDialog(this, data, (commodityInfoSet != null
                        && commodityInfoSet.getProductInfoBean() != null
                        && commodityInfoSet.getProductInfoBean() != null) ? commodityInfoSet.getProductInfoBean().getSellingPrice() : "",
                false);
    }

    @SuppressWarnings("unused")
    public void onSuningEvent(final ProductCodeEvent event) {
        // 改变商品编码，刷新详情
        commodityCode = event.getCommodityCode();
        requestDetail();

        // Marks the reload as event-driven, so the next base-info response is forwarded in a
        // ProductRefreshEvent.
        hasPendingRequest = true;
    }

    /**
     * With an intent, funcKey and a commodity code are required, and "B2b" also requires
     * supplierCode. A missing value calls finish() (with a toast for the codes). finish() only
     * schedules closing, so the method continues and still builds commodityInfoSet. The saved
     * bundle is read only when getIntent() returns null.
     */
    private void parseIntentExtras(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {

            funcKey = intent.getStringExtra(getString(R.string.FLAG_FUNCKEY));
            keyWord = intent.getStringExtra(getString(R.string.FLAG_KEY_WORD));
            sourceType = intent.getStringExtra("sourceType");

            if (GeneralUtils.isNotNullOrZeroLenght(funcKey)) {
                if (!TextUtils.isEmpty(intent
                        .getStringExtra(getString(R.string.FLAG_CMMDTY_CODE)))) {
                    commodityCode = intent
                            .getStringExtra(getString(R.string.FLAG_CMMDTY_CODE));
                } else {
                    ToastUtil.showMessage(getString(R.string.product_detail_error));
                    finish();
                }
                if ("B2b".equals(funcKey)) {
                    if (GeneralUtils.isNotNull(intent
                            .getStringExtra("supplierCode"))) {
                        supplierCode = intent.getStringExtra("supplierCode");
                    } else {
                        ToastUtil.showMessage(getString(R.string.product_detail_error));
                        finish();
                    }
                }
            } else {
                finish();
            }

        } else if (savedInstanceState != null) {
            commodityCode = savedInstanceState.getString("productCode");
            supplierCode = savedInstanceState.getString("shopCode");
            funcKey = savedInstanceState.getString("funckey");
        }
        // Pads by prepending nine zeros regardless of length. For example, "12345" (5 characters)
        // becomes "00000000012345". A code of length 10 or more is left unchanged.
        if (!TextUtils.isEmpty(commodityCode)) {
            if (commodityCode.length() < 10) {
                commodityCode = "000000000" + commodityCode;
            }
        }
        // An empty or null supplier code becomes ten zeros. An 8-character code such as "12345678"
        // becomes "0012345678". Other lengths pass unchanged.
        if (TextUtils.isEmpty(supplierCode)) {
            supplierCode = "0000000000";
        }
        if (supplierCode.length() == 8) {
            supplierCode = "00" + supplierCode;
        }
        // Recreated on every parse and tagged with funcKey.
        commodityInfoSet = new MSTCommodityInfoSet();
        commodityInfoSet.funcKey = funcKey;
    }

    /**
     * Uses the same keys that parseIntentExtras reads back when there is no intent.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("productCode", commodityCode);
        outState.putString("shopCode", supplierCode);
        outState.putString("funckey", funcKey);
    }

    private void initComponents() {
        contentViews = new GoodsDetailHolder(this);
        // actionListener is a field initializer, so it is already assigned when onCreate reaches
        // this line.
        detailPresenter = new ProductDetailController(this, contentViews, actionListener, funcKey);
    }

    /**
     * Opens the standard goods-detail page through IntentNavigator. It passes the page state, the
     * controller's selected quantity, a fixed 1, sourceType and the current storeInfo. It does
     * nothing after the controller is released.
     */
    private void shareProduct() {
        if (detailPresenter != null) {
            new IntentNavigator(this).openGoodsDetailStandard(funcKey, keyWord,
                    supplierCode, commodityCode, productData, detailPresenter.getSelectedNum(), 1, sourceType, storeInfo);
        }
    }

    // 详情页各控件的点击动作分发
    private final ResultCallback actionListener = new ResultCallback() {

        // Dispatches page actions by id. 1001 is back. 1004 records a share click per funcKey and
        // calls shareProduct only when logged in. 1005 reloads the detail. 1014 records "selected
        // row" with a property picked from funcKey (empty for other keys) and then calls
        // shareProduct without a login check. 1015 queries the store's sale area, whose result
        // reaches onAreaLoaded. 1017 reads WebTaskParams from the bundle, so that action needs a
        // non-null bundle.
        @Override
        public void onResult(int actionId, Bundle bundle) {

            switch (actionId) {
                case 1001:
                    handleBackPress();
                    break;
                case 1004:
                    if ("B2c".equals(funcKey)) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.SHARE_B2C);
                    } else if ("B2b".equals(funcKey)) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.SHARE_B2B);
                    }

                    if (isLogin()) {

                        shareProduct();


                    }

                    break;
                case 1005:
                    requestDetail();
                    break;
                case 1013:// 查年单限价 年单奖励
                    // Builds the limit-price query from the store code plus the distributor and
                    // goods codes in productData. goodsType is fixed at "0" and pageType at "4".
                    // The result returns through onLimitPriceLoaded.
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));

                    StatisticsToolsUtil.setClickEvent(ClickEventIds.QUERY_LIMIT_PRICE);// 查询限价

                    params.add(new BasicNameValuePair("goodsType", "0"));
                    params.add(new BasicNameValuePair("distributorCode",
                            productData.getDistributorCode()));
                    params.add(new BasicNameValuePair("goodsCode", productData
                            .getGoodsCode()));
                    params.add(new BasicNameValuePair("pageType", "4"));
                    ((ProductDetailPresenter) presenter).requestLimitBonus(params);
                    break;
                case 1014:
                    String property = "";

                    if ("B2c".equals(funcKey)) {
                        property = "1390601";
                    } else if ("B2b".equals(funcKey)) {
                        property = "1400601";
                    }

                    StatisticsToolsUtil.setClickEvent("点击已选行", property);

                    shareProduct();

                    break;
                case 1015:
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.SELECT_ADDRESS);
                    ((ProductDetailPresenter) presenter).queryStoreSaleArea(LoginSession.getStoreCode());
                    break;
                case 1017:
                    WebTaskParams params2 = bundle.getParcelable("key_web_task_params");
                    submitWebTask(params2);
                    break;
                case 1025:
                    // 拼接Url
                    StringBuilder batchPurchaseUrl = new StringBuilder();
                    // Produces H5_BASE_URL + "feedBack/#/home?storeCode=<store>&storeType=<type>"
                    // from the logged-in session.
                    batchPurchaseUrl
                            .append(UrlConstants.H5_BASE_URL + "feedBack/#/home?")
                            .append("storeCode=").append(LoginSession.getStoreCode())
                            .append("&storeType=").append(LoginSession.getStoreType());
                    IntentNavigator builder = new IntentNavigator(ProductDetailActivity.this);
                    builder.openWebView(batchPurchaseUrl.toString());

                    break;

                case 1026:
                    IntentNavigator mainTabIntentBuilder = new IntentNavigator(context);
                    mainTabIntentBuilder.goToMainTab();
                    break;
                case 1027:
                    IntentNavigator searchIntentBuilder = new IntentNavigator(context);
                    searchIntentBuilder.openSearch();
                    break;
                case 1028:
                    // The rebate share needs a name, a first image URL and a formatted price that
                    // is neither empty nor "0". For example, a price that formats to "0" shows the
                    // toast and returns, which leaves onResult entirely rather than only the
                    // switch.
                    String cmmdtyName = productData.getGoodsName();
                    String cmmdtyPictureUrl = "";
                    if (GeneralUtils.isNotNullOrZeroSize(productData.getImageUrlList())) {
                        cmmdtyPictureUrl = productData.getImageUrlList().get(0);
                    }
                    String cmmdtyPlatformPrice = StringUtil.formatPrice(productData.getSellingPrice());
                    if (TextUtils.isEmpty(cmmdtyName)
                            || TextUtils.isEmpty(cmmdtyPictureUrl)
                            || TextUtils.isEmpty(cmmdtyPlatformPrice)
                            || "0".equals(cmmdtyPlatformPrice)) {
                        ToastUtil.showMessage("服务器开小差了，暂不支持分享");
                        return;
                    }
                    // Share type "2" and source "5" are fixed values handed to ShareManager
                    // together with the product fields.
                    RebateShareParam param = new RebateShareParam();
                    param.setGoodsCode(productData.getGoodsCode());
                    param.setSnCmmdtyCode(productData.getSnCmmdtyCode());
                    param.setDistributorCode(productData.getDistributorCode());
                    param.setGoodsName(productData.getGoodsName());
                    param.setSellingPrice(productData.getSellingPrice());
                    param.setImageUrlList(productData.getImageUrlList());
                    param.setShareType("2");
                    param.setShareSource("5");
                    ShareManager.getInstance().shareRebate(ProductDetailActivity.this, param);
                    break;
                case 1029:
                    ((ProductDetailPresenter) presenter).requestDetailInfo(productData.getSnCmmdtyCode());
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.REQUEST_INFO);
                    break;

                case 1030:
                    // 学习插件已安装则打开评论页，否则先加载插件
                    if (DLPluginManager.getInstance(context).getPackage("com.mivaro.mobile.study") != null) {
                        DLIntent dlIntent = new DLIntent();
                        dlIntent.setPluginPackage("com.mivaro.mobile.study");
                        dlIntent.setPluginClass("com.mivaro.mobile.study.learningfiles.ui.MainCommentsActivity");
                        dlIntent.putExtra("course_id", commodityInfoSet.getProductInfoBean().getCourseCode());
                        DLPluginManager.getInstance(context).startPluginActivity(context, dlIntent);
                    } else {
                        InitialService.loadPlugins(ProductDetailActivity.this);
                    }
                    break;

                case 1031:
                    IntentNavigator intentNavigator = new IntentNavigator(context);
                    intentNavigator.openOutAnalyse(productData.getSnCmmdtyCode());
                    break;

                case 1032:
                    // Opens the product's learning URL through PageRouter2, which assumes base
                    // info has set the product bean.
                    PageRouter2.getInstance().openUrl(ProductDetailActivity.this, commodityInfoSet.getProductInfoBean().getSpLearningUrl());
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.SP_LEARNING);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The last area response with a non-empty province list. It is kept for showAreaPicker.
     */
    private MSTAreaBean areaBean;
    /**
     * Null until the user picks an address. buildDetailParams sends it with every detail request,
     * and shareProduct passes it on.
     */
    private StoreInfo storeInfo;// 自定义地址

    /**
     * Replaces storeInfo with the picked codes and stores the display text. It updates the
     * controller's location label, then re-requests the detail so the new address is sent.
     */
    private void saveStoreLocation(String text, String provCode, String cityCode, String districtCode,
                                   String townCode) {
        storeInfo = new StoreInfo();
        storeInfo.setProvCode(provCode);
        storeInfo.setCityCode(cityCode);
        storeInfo.setDistrictCode(districtCode);
        storeInfo.setTownCode(townCode);
        addressText = text;

        if (detailPresenter != null) {
            detailPresenter.setLocationText(String.format("%s", addressText));
        }

        requestDetail();
    }

    @Override
    public void onDistrictListLoaded(MSTNewDistrictListResp districtResponse) {
        // Stores the districts for the picker, then opens it straight away.
        districtList = ((MSTNewDistrictListResp) districtResponse).getData();
        showAddressPicker();
    }

    @Override
    public void onAreaLoaded(MSTAreaResp mAreaResp) {
        // A null response, null data or an empty province list returns without opening any picker.
        if (mAreaResp == null || mAreaResp.getData() == null
                || !GeneralUtils
                .isNotNullOrZeroSize(mAreaResp.getData().getProvList())) {
            return;
        }
        areaBean = mAreaResp.getData();
        showAreaPicker();
    }

    private void showAreaPicker() {
        if (areaBean != null
                && !GeneralUtils.isNullOrZeroSize(areaBean.getProvList())) {
            SelectDistrictDialog.Builder builder = new SelectDistrictDialog.Builder();
            builder.setArea(areaBean);
            // Town selection is hidden in this dialog.
            builder.setShowTown(false);
            builder.setListener(new SelectDistrictDialog.OnDistrictSelectedListener() {
                @Override
                public void onAreaSelected(String provinceCode, String provinceName, String cityCode,
                                           String cityName, String districtCode, String districtName,
                                           String townCode, String townName) {
                    // Null names become empty strings, and the four parts are joined with single
                    // spaces. For example, "P", "C", "D" and a null town give "P C D " with a
                    // trailing space.
                    String addrTile = (provinceName == null ? "" : provinceName)
                            + (" " + (cityName == null ? "" : cityName))
                            + (" " + (districtName == null ? "" : districtName))
                            + " " + (townName == null ? "" : townName);
                    saveStoreLocation(addrTile, provinceCode, cityCode, districtCode, townCode);
                }
            });
            builder.show(getFragmentManager());
        }
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onEmptyState() {

    }

    @Override
    public void handleRequestError(BaseRespBean baseRespBean, int eventId) {
        switch (eventId) {
            case 2:
                if (!hasPendingRequest) {
                    displayAlertMessag(getString(R.string.product_detail_get_failed),
                            getString(R.string.btn_ok), new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                }
                break;
            case 3:
                // 查询失败
                if (detailPresenter != null) {
                    detailPresenter.hideLogisticsView();
                }
                break;
            case 5:
                ErrorMessageUtil.showError(baseRespBean);
                break;
            case 16:
                ToastUtil.showMessage("服务器开小差了，请稍后再试");
                break;
            default:
                break;
        }

        // Runs for every eventId. It clears the pending flag and posts a ProductRefreshEvent with
        // no model.
        hasPendingRequest = false;
        SuningApplication.getInstance().postEvent(new ProductRefreshEvent());
    }

    @Override
    public void showErrorDialog2(int errorModule, String msg) {
        // Only module 2 shows a dialog, and its OK button finishes the page. Every module clears
        // the flag and posts an empty refresh event.
        switch (errorModule) {
            case 2:
                displayAlertMessag(msg, getString(R.string.btn_ok),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                break;
            default:
                break;
        }
        hasPendingRequest = false;
        SuningApplication.getInstance().postEvent(new ProductRefreshEvent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1: result 1234 closes this page, and result -100 with data shows the returned
        // spec number. Requests 257 and 258 play or pause the returned VideoInfo. Each of these
        // branches needs RESULT_OK or its code plus non-null data.
        switch (requestCode) {
            case 1:
                if (resultCode == 1234) {
                    finish();
                } else if (resultCode == -100 && data != null) {
                    String number = data.getStringExtra("number");
                    if (detailPresenter != null) {
                        detailPresenter.showSelectedSpec(number);
                    }
                }
                break;

            case 257:
                if (resultCode == RESULT_OK && data != null) {
                    VideoInfo videoInfo = data.getParcelableExtra("video_info");
                    detailPresenter.playVideo(videoInfo);
                }
                break;
            case 258:
                if (resultCode == RESULT_OK && data != null) {
                    VideoInfo videoInfo = data.getParcelableExtra("video_info");
                    detailPresenter.pauseVideo(videoInfo);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProductBaseInfoLoaded(BaseRespBean baseRespBean) {
        if (baseRespBean instanceof MSTProductBaseInfoResp) {
            MSTProductBaseInfoResp productModel = (MSTProductBaseInfoResp) baseRespBean;
            // Checked before the flag is cleared below, so only a reload triggered by
            // ProductCodeEvent forwards the loaded model.
            if (hasPendingRequest) {
                SuningApplication.getInstance().postEvent(new ProductRefreshEvent(productModel));
            }
            // Runs for every base-info response, before the data check.
            commodityInfoSet.clearDataAttache();

            if (GeneralUtils.isNotNull(productModel.getData())
                    && GeneralUtils.isNotNull(productModel.getData())) {
                productData = productModel.getData();
                commodityInfoSet.setProductInfoBean(productData);

                // Sets the page type and code before binding, then pushes the set and sends state
                // 1009 with false.
                if (detailPresenter != null) {
                    detailPresenter.setPageType(funcKey).setProductCode(commodityCode);
                    detailPresenter.bindCommodityInfo(commodityInfoSet);
                    detailPresenter.updateCommodityInfo(commodityInfoSet);
                    detailPresenter.onPopupStateChanged(1009, false);
                }
            }
            ((ProductDetailPresenter) presenter).requestShopCartNum();

            hasPendingRequest = false;

            // Queued on the root view so the guide logic runs after this callback returns and the
            // views just updated are in place.
            contentViews.rootView.post(new Runnable() {

                @Override
                public void run() {
                    // 页面引导：可展示时用引导页展示，否则按需叠加本地引导
                    PageGuide.queryShowState(4, new PageGuide.ShowStateCallback() {
                        @Override
                        public void onResult(boolean shouldShow) {
                            if (shouldShow) {
                                new GuideDisplayer().display(ProductDetailActivity.this, 4,
                                        new GuideLayer(ProductDetailActivity.this),
                                        contentViews.rootView, contentViews.guideAnchorView);
                            } else if (PageGuide.needShow(253)) {
                                new PageGuide.Builder().with(ProductDetailActivity.this)
                                        .addGuide(contentViews.rootView,
                                                R.layout.lsy_guide_pos_bottom_i_know,
                                                new PositionCallback() {
                                                    @Override
                                                    public void onPosition(float rightSpace, float bottomSpace, RectF rectF,
                                                                           GuideLayer.MarginInfo marginInfo) {
                                                        marginInfo.leftMargin = 0.0F;
                                                        // Pins the first guide to the left edge, lifted by
                                                        // the 160px dimension.
                                                        marginInfo.bottomMargin = ProductDetailActivity.this.getResources()
                                                                .getDimension(R.dimen.public_space_160px);
                                                    }
                                                }, new LightShape())
                                        .addGuide(contentViews.rootView,
                                                R.layout.lsy_guide_pos_lsy_gooddetail_part1,
                                                new PositionCallback() {
                                                    @Override
                                                    public void onPosition(float rightSpace, float bottomSpace, RectF rectF,
                                                                           GuideLayer.MarginInfo marginInfo) {
                                                        marginInfo.rightMargin = 1.0F;
                                                        // Places the second guide below its highlight. For
                                                        // example, rect top 300, height 80 and offset 20
                                                        // give a top margin of 400.
                                                        marginInfo.topMargin = rectF.top + rectF.height() + offset;
                                                    }
                                                }, new LightShape())
                                        .build().show();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onLogisticsLoaded(GetLogisticsResp logisticsResp) {
        // Stored even when the controller has been released. The view update below is skipped in
        // that case.
        commodityInfoSet.setLogisticsResp(logisticsResp);
        if (detailPresenter != null) {
            detailPresenter.updateLogisticsInfo(commodityInfoSet);
            if (!TextUtils.isEmpty(addressText) && storeInfo == null) {
                detailPresenter.setLocationText(String.format("%s", addressText));
            }
        }
    }

    /**
     * The dialog receives the district list when one is loaded, plus the store's province and city
     * names. On selection, the label becomes "<province> <city> <address>". saveStoreLocation
     * receives the store's province code and the street data's city code, then its town code and
     * area code as the district and town arguments.
     */
    private void showAddressPicker() {
        AddressPickerDialog addressDialog = new AddressPickerDialog();
        if (districtList != null) {
            addressDialog.setDistrictList(districtList);
        }
        addressDialog.setProvinceCity(LoginSession.getStoreArea().getProvName(), LoginSession.getStoreArea().getCityName());
        addressDialog.setOnAddressSelectListener(new AddressSelectListener() {
            @Override
            public void onAddressSelected(String currentAddress, StreetInfo.DataBean data) {
                String area = LoginSession.getStoreArea().getProvName() + " "
                        + LoginSession.getStoreArea().getCityName() + " " + currentAddress;
                saveStoreLocation(area,
                        LoginSession.getStoreArea().getProvCode(),
                        data.getCityCode(),
                        data.getTownCode(),
                        data.getAreaCode());
            }
        });
        addressDialog.show(getFragmentManager());
    }

    /**
     * Created at the end of onCreate and released in onDestroy.
     */
    private ShareProxy shareHelper;

    /**
     * 提交网页任务请求
     */
    public void submitWebTask(WebTaskParams webTaskParams) {
        ((ProductDetailPresenter) presenter).requestSubCmmdtyChange(webTaskParams);
    }

    /**
     * Records a back click: B2c is counted as such, and any other funcKey is counted as B2b. If
     * the pager is past its first page, it scrolls back to page 0 and returns true. Otherwise it
     * finishes the page and returns false.
     */
    private boolean handleBackPress() {
        boolean handled = true;
        if ("B2c".equals(funcKey)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.BACK_B2C);
        } else {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.BACK_B2B);
        }
        if (contentViews != null && contentViews.mainViewPager != null && contentViews.mainViewPager.getCurrentItem() > 0) {
            contentViews.mainViewPager.setCurrentItem(0, true);
        } else {
            finish();
            handled = false;
        }
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Releases the controller and nulls it, so later callbacks that check it skip their view work.
     * The scroll container and share helper are released after it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailPresenter != null) {
            detailPresenter.releaseResources();
            detailPresenter = null;
        }
        if (contentViews.scrollViewContainer != null) {
            contentViews.scrollViewContainer.release();
        }

        if (shareHelper != null) {
            shareHelper.release();
        }
    }

    /**
     * Filled by onDistrictListLoaded. It stays null until then, and the address picker skips it
     * while null.
     */
    private List<AccountInfo.DataBean.DistrictDTOListBean> districtList;
    /**
     * The address label last set by saveStoreLocation.
     */
    private String addressText;
    /**
     * Read from the intent and forwarded to the goods-detail navigation.
     */
    private String sourceType;

    @Override
    public String getStatisticsTitle() {
        // Fills the #1 and #2 markers in the page-statistics template with the padded commodity
        // and supplier codes.
        return PlaceholderFormatter.formatPlaceholders("pageid:lsypos00011_pgcate:10008_prdid:#1_lsysupid:#2_pgtitle:四级页--门店现货_lsyshopid_roleid",
                new String[]{commodityCode, supplierCode});
    }

    @Override
    public void requestCityData(String cityCode) {
        ((ProductDetailPresenter) presenter).requestAccountInfo(LoginSession.getStoreArea().getCityCode());
    }

}
