/*
 * Binds one commodity record (LsyCommodityInfoSet) onto the views held by a GoodsDetailHolder and
 * turns the user's taps into integer result codes sent to a ResultCallback, so the host can act on
 * them. bindCommodityInfo is the entry point: it builds the three-page ViewPager, creates the
 * media controller, fills the summary views from getProductInfoBean() and attaches the listeners
 * once. The pageType string ("B2b" or "B2c") is compared throughout to pick the texts, the
 * visibilities and the statistics ids. setSelectedCode should run before a bind whose product has
 * cluster items, and updateCommodityInfo, playVideo and releaseVideo rely on objects that only
 * bindCommodityInfo creates. Separate state drives the scroll-triggered header animation, the
 * voucher countdown and the stopping of detail videos when the tab or scroll position changes.
 */
package com.mivaro.mobile.pscassistant.detail.B2B;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.components.media.view.VideoInfo;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.bean.YunXinCShopBean;
import com.mivaro.mobile.lsy.base.util.DataValidator;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.custom.MyLinearlayoutManager;
import com.mivaro.mobile.pscassistant.common.custom.view.flowlayout.FlowLayout;
import com.mivaro.mobile.pscassistant.common.custom.view.flowlayout.TagAdapter;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.CmmdtyClusterItemVO;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.CmmdtyMainParamVO;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.KitCmmdtyInfoVO;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyCommodityInfoSet;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyProductData;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.TagInfoListVO;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.TagVO;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.VisualParamValueVO;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.VisualParamsTypeVO;
import com.mivaro.mobile.pscassistant.detail.B2B.helper.ProgressDialogHelper;
import com.mivaro.mobile.pscassistant.detail.adapter.BundleListAdapter;
import com.mivaro.mobile.pscassistant.detail.adapter.KitItemAdapter;
import com.mivaro.mobile.pscassistant.detail.adapter.ViewPagerAdapter;
import com.mivaro.mobile.pscassistant.detail.adapter.VisibleParamAdapter;
import com.mivaro.mobile.pscassistant.detail.bean.GetLogisticsResp;
import com.mivaro.mobile.pscassistant.detail.bean.PackageUIBean;
import com.mivaro.mobile.pscassistant.detail.bean.VisibleParamBean;
import com.mivaro.mobile.pscassistant.detail.bean.WebTaskParams;
import com.mivaro.mobile.pscassistant.detail.event.ResultCallback;
import com.mivaro.mobile.pscassistant.detail.gallery.BaseController;
import com.mivaro.mobile.pscassistant.detail.gallery.CountdownHelper;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.GoodsDetailHolder;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.SpacingItemDecoration;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.ViewUtils;
import com.mivaro.mobile.pscassistant.detail.ui.ProductDetailLayout;
import com.mivaro.mobile.pscassistant.detail.ui.SeeLimitPricePopup;
import com.mivaro.mobile.pscassistant.ebuydetail.customview.ScrollViewContainer;
import com.mivaro.mobile.pscassistant.evaluate.view.EvaluateTabLayout;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.share.util.ShareUtil2;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.MSTRulesAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.dialog.OrderDialogs;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for most header, footer and summary views through the single onClick switch, and
 * receives the limit-price popup menu callbacks. startCountdown and onRelease are not declared
 * here and are inherited.
 */
public class CommodityDetailController extends BaseController implements
        View.OnClickListener, SeeLimitPricePopup.SeeLimitPriceListener {
    /**
     * Static and shared by every instance. Each method first passes its arguments to
     * PatchProxy.proxy together with this field. When the returned result reports isSupported, the
     * method returns at once, using proxyResult.result where a value is expected. Anonymous
     * listeners in this class read this same outer field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Activity activity;
    private final GoodsDetailHolder views;
    private final ResultCallback callback;
    /**
     * Current product data. bindCommodityInfo, bindLogistics and updateCommodityInfo replace it.
     * Most bind helpers call getProductInfoBean() on it directly, so they may only run after a
     * non-null set has been stored.
     */
    private LsyCommodityInfoSet commodityInfoSet;
    /**
     * First ViewPager page (index 0). It is created once and reused when the adapter is rebuilt.
     */
    private ProductDetailLayout summaryView;
    /**
     * Third ViewPager page (index 2). It is created in setupPageAdapter; its package clicks go to
     * openWebTask, and updateCommodityInfo dereferences it.
     */
    private GraphicDetailLayout moreInfoView;// 底部下拉图文详情
    /**
     * Created lazily by showMoreInfoView and added to the holder's moreInfoView container. It
     * stays null until the first scroll change.
     */
    private GraphicDetailLayout moreInfoPullDownView;// 底部下拉图文详情
    /**
     * Second ViewPager page (index 1), obtained from bundleHelper.getFilterPopup().
     */
    private EvaluateTabLayout evaluateView;
    /**
     * Created and given data only while null, so later binds do not rebind media. releaseMedia
     * sets it back to null, and playVideo/releaseVideo dereference it.
     */
    private ProductMediaController videoController;
    private ProductEvaluatePresenter bundleHelper;
    /**
     * Cleared at the end of bindCommodityInfo, so the delivery address from LoginSession is
     * written only on the first bind. setLocationText can replace it later.
     */
    private boolean firstBind = true;//是否第一次bindView
    /**
     * A new popup is assigned on every showLimitPricePopup call.
     */
    private SeeLimitPricePopup limitPricePopup;
    /**
     * Remaining voucher time in milliseconds, parsed from the voucher time string. For example
     * "5000" becomes 5000, and three onCountdownTick calls bring it to 4700.
     */
    private long voucherRemainMillis = 0;
    /**
     * Created on the first voucher countdown setup and reused on later binds.
     */
    private CountdownHelper voucherCountdown;
    /**
     * Passed as the label to updateTime on every tick. No method here assigns it, so it stays "".
     */
    private String countdownText = "";
    /**
     * Normalised to "1" when an empty value is given to updateSelectedText. getSelectedNum returns
     * null before the first successful call.
     */
    private String selectedNum;//bindsell点中的 num
    /**
     * Rebuilt from scratch on each updateSelectedText call that finds cluster info.
     */
    private String colorVersionText;
    /**
     * Holds the text-tag adapter. showActivityTags uses a local of the same name, so this field is
     * not changed there.
     */
    private TagAdapter tagFlowAdapter;
    /**
     * Compared against each cluster item's code with selectedCode.equals, so it must be set before
     * updateSelectedText runs on a product that has cluster items.
     */
    private String selectedCode;
    /**
     * Kept so the spacing decoration is added only once. addItemDecoration stacks a second
     * decoration if it is called again.
     */
    private SpacingItemDecoration itemDecoration;
    private boolean hasInitialized = false;
    /**
     * Last position reported by the scroll container. A new position greater than this one means
     * scrolling down, a smaller one means scrolling up.
     */
    public int scrollPosition = 0;
    /**
     * Index of the selected ViewPager page, written in onPageSelected.
     */
    public int currentPage = 0;
    /**
     * Set on the first scroll position change, so showMoreInfoView runs only once from the scroll
     * listener.
     */
    private boolean detailVideoStarted = false;// 向下滑动的时候 预加载视频
    public int statusCode = 0;
    /**
     * Expected to be "B2b" or "B2c". Branches that test for one value treat every other value as
     * the second, except where both values are checked explicitly.
     */
    private String pageType;

    /**
     * Only stores its arguments. No view is touched until bindCommodityInfo runs.
     */
    public CommodityDetailController(final Activity activity,
                                     final GoodsDetailHolder views, ResultCallback callback, String pageType) {
        this.activity = activity;
        this.views = views;
        this.callback = callback;
        this.pageType = pageType;
    }

    /**
     * Fluent setter. The media controller and evaluate presenter already received the old value at
     * construction and are not given the new one here. It takes effect in this class at the next
     * bind or click.
     */
    public CommodityDetailController setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    /**
     * Fluent setter for the cluster item code that updateSelectedText looks for.
     */
    public CommodityDetailController setSelectedCode(String code) {
        this.selectedCode = code;
        return this;
    }

    public String getSelectedNum() {
        return selectedNum;
    }

    /**
     * Stops video playback in whichever graphic detail layouts exist. It is called on
     * goods/evaluate tab clicks, on any page selection, on upward scrolling and from releaseMedia.
     */
    private void stopDetailVideo2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19882, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (GeneralUtils.isNotNull(moreInfoView)) {
            SuningLog.e("shipin", "stopDetailVideo: mMoreInfoView.stopVideo()");
            moreInfoView.stopVideo();
        }
        if (GeneralUtils.isNotNull(moreInfoPullDownView)) {
            SuningLog.e("shipin", "stopDetailVideo: mMoreInfoPullDownView.stopVideo()");
            moreInfoPullDownView.stopVideo();
        }
    }

    /**
     * A null info is ignored and the previous state is kept. The page adapter is built before the
     * summary views are bound, because the evaluate presenter captures commodityInfoSet when it is
     * first created. Listeners are attached only once, whatever the number of binds.
     */
    public void bindCommodityInfo(final LsyCommodityInfoSet info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 19883, new Class[]{LsyCommodityInfoSet.class}, Void.TYPE).isSupported) {
            return;
        }
        if (info == null) {
            return;
        }
        this.commodityInfoSet = info;
        // A new ViewPagerAdapter is set on every bind, but it wraps the same page objects created
        // on the first call.
        setupPageAdapter();
        // Only the first bind (or the first after releaseMedia) gives data to the media
        // controller. Later binds leave it on the earlier set.
        if (videoController == null) {
            videoController = new ProductMediaController(activity, views, pageType);
            videoController.bindData(commodityInfoSet);
        }
        // Every view helper reads getProductInfoBean(), so they are all skipped when it is null.
        // Listeners and the firstBind flag are still handled below.
        if (GeneralUtils.isNotNull(commodityInfoSet)
                && GeneralUtils.isNotNull(commodityInfoSet
                .getProductInfoBean())) {
            bindCommodityViews();
        } else {
            SuningLog.e("mCommodityInfoSet.getProductInfoBean()为空");
        }
        // Guarded by listenersNotBound, so repeat binds do not reattach listeners.
        bindClickListeners();
        onCommodityInfoReady();
        // Cleared after bindCommodityViews has used it, so the address line is filled only during
        // the first successful bind.
        firstBind = false;
    }

    /**
     * Builds the parameters for the package web task. A null bean gives an empty WebTaskParams.
     * The part number and supplier code come from the bean, and the region and store codes come
     * from LoginSession only when a store is present.
     */
    private WebTaskParams buildWebTaskParams(PackageUIBean packageUIBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{packageUIBean}, this, changeQuickRedirect, false, 19884, new Class[]{PackageUIBean.class}, WebTaskParams.class);
        if (proxyResult.isSupported) {
            return (WebTaskParams) proxyResult.result;
        }
        WebTaskParams params = new WebTaskParams();
        if (packageUIBean != null) {
            params.setPartNumber(packageUIBean.getCmmdtyCode())
                    .setSupplierCode(packageUIBean.getDistributorCode());
            StoreInfo store = LoginSession.getStoreInfo();
            if (store != null) {
                params.setCityCode(store.getCityCode()).setProvCode(store.getProvCode())
                        .setTownCode(store.getTownCode())
                        .setStoreCode(store.getStoreCode());
            }
        }
        return params;
    }


    private void onCommodityInfoReady() {
    }

    /**
     * Shows the voucher price block only when all of these hold: a non-empty selling price, an
     * empty fail code, voucher info present, and voucherLabel "1". Otherwise the normal price
     * layout is shown and studyYouhanText is hidden.
     */
    private void updatePriceView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19886, new Class[0], Void.TYPE).isSupported) {
            String discountPrice = null;
            LsyProductData productInfoBean = commodityInfoSet.getProductInfoBean();

            if (productInfoBean != null && productInfoBean.getPriceInfo() != null && !TextUtils.isEmpty(productInfoBean.getPriceInfo().getSellingPrice())
                    && GeneralUtils.isNullOrZeroLenght(productInfoBean.getFailCode())
                    && GeneralUtils.isNotNull(productInfoBean.getPriceInfo().getVoucherInfo())
                    && "1".equals(productInfoBean.getPriceInfo().getVoucherInfo().getVoucherLabel())) {
                views.promotionTimeLayout.setVisibility(View.VISIBLE);
                // With combinationFlag "1" the countdown row is hidden and no countdown is
                // started. Any other flag shows it and starts one.
                if (GeneralUtils.isNotNullOrZeroLenght(productInfoBean.getCombinationFlag()) && "1".equals(productInfoBean.getCombinationFlag())) {
                    views.countdownLayout.setVisibility(View.GONE);
                } else {
                    views.countdownLayout.setVisibility(View.VISIBLE);
                    setupVoucherCountdown();
                }
                discountPrice = productInfoBean.getPriceInfo().getSellingPrice();
                views.discountPriceText.setText(discountPrice);
                // The normal price layout is hidden because discountPriceText now carries the
                // selling price.
                views.priceLayout.setVisibility(View.GONE);

            } else {
                views.promotionTimeLayout.setVisibility(View.GONE);
                views.priceLayout.setVisibility(View.VISIBLE);
                views.studyYouhanText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the shared countdown helper to the day, hour, minute, second and millisecond text
     * views, then seeds and starts it from the voucher time. An empty or absent time string leaves
     * the countdown bound but not started.
     */
    private void setupVoucherCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (voucherCountdown == null) {
            voucherCountdown = new CountdownHelper(activity);
        }
        // The first and seventh view slots are passed as null; promotionTimeLayout is the last
        // argument.
        voucherCountdown.bindViews(null
                , views.remainDayText
                , views.remainHourText
                , views.remainMinText
                , views.remainSecondText
                , views.remainMillisecondText, null, views.promotionTimeLayout);
        String remainTimeStr = null;
        // The whole getter chain runs inside the try, so a null link throws an exception that is
        // caught and logged, and remainTimeStr stays null.
        try {
            remainTimeStr = commodityInfoSet.getProductInfoBean().getPriceInfo().getVoucherInfo().getVoucherTime();
        } catch (Exception e) {
            SuningLog.e(e.getMessage());
        }
        if (GeneralUtils.isNotNullOrZeroLenght(remainTimeStr)) {
            try {
                // A non-numeric string yields 0. A value such as "86400000" seeds the helper with
                // 86400000 ms, which onCountdownTick then decreases by 100 per tick.
                voucherRemainMillis = Long.parseLong(remainTimeStr);
            } catch (NumberFormatException e) {
                voucherRemainMillis = 0L;
            }
            voucherCountdown.updateTime("", voucherRemainMillis);
            startCountdown(voucherRemainMillis);
        }
    }

    /**
     * Page order is 0 summary, 1 evaluate, 2 graphic detail. The tab clicks in onClick and the
     * index cases in updateTabColors depend on this order. At the end it sets the initial header
     * state: tabs shown, name title hidden.
     */
    private void setupPageAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This local list shadows the holder field, so the holder is referenced as this.views in
        // the rest of this method.
        ArrayList<View> views = new ArrayList<>();
        if (summaryView == null) {
            summaryView = new ProductDetailLayout(activity, this.views);
        }
        if (moreInfoView == null) {
            moreInfoView = new GraphicDetailLayout(activity, this.views);
            moreInfoView.setPackageListener(new GraphicDetailLayout.PackageSelectListener() {
                // Package selections on the in-pager detail page go through the same web-task path
                // as those in the pull-down view.
                @Override
                public void onPackageSelected(PackageUIBean packageUIBean) {
                    if (PatchProxy.proxy(new Object[]{packageUIBean}, this, changeQuickRedirect, false, 19947, new Class[]{PackageUIBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    openWebTask(packageUIBean);
                }
            });
        }

        if (evaluateView == null) {
            // The presenter is built once with the commodity set current at that moment. Later
            // binds do not hand it a newer set here.
            if (bundleHelper == null) {
                bundleHelper = new ProductEvaluatePresenter(activity, this.views, commodityInfoSet, pageType);
            }
            evaluateView = bundleHelper.getFilterPopup();
        }

        // Adding order fixes the page indices used by setCurrentItem and by onPageSelected.
        views.add(summaryView);
        views.add(evaluateView);
        views.add(moreInfoView);
        final ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        this.views.mainViewPager.setAdapter(adapter);

        this.views.tabThreeLayout.setVisibility(View.VISIBLE);
        this.views.nameTitleText.setVisibility(View.GONE);
    }


    /**
     * Wraps the web task parameters in a Bundle under "key_web_task_params" and reports result
     * code 1017. Without a callback the tap has no effect.
     */
    private void openWebTask(PackageUIBean packageUIBean) {
        if (PatchProxy.proxy(new Object[]{packageUIBean}, this, changeQuickRedirect, false, 19889, new Class[]{PackageUIBean.class}, Void.TYPE).isSupported) {
            return;
        }
        WebTaskParams webTaskParams = buildWebTaskParams(packageUIBean);
        Bundle args = new Bundle();
        args.putParcelable("key_web_task_params", webTaskParams);
        if (callback != null) {
            callback.onResult(1017, args);
        }
    }

    /**
     * Collects the non-empty contents of the text tags. When prototypeFlag is "1", a fixed label
     * is inserted at index 0 so it comes first. An empty list still installs an adapter, which
     * replaces any earlier tags.
     */
    private void showTextTags(Boolean isSelf) {
        if (PatchProxy.proxy(new Object[]{isSelf}, this, changeQuickRedirect, false, 19890, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        final List<String> tags = new ArrayList<>();

        LsyProductData productInfoBean = commodityInfoSet.getProductInfoBean();
        if (GeneralUtils.isNull(productInfoBean)) {
            return;
        }
        if (GeneralUtils.isNotNull(productInfoBean.getTagInfoList()) && GeneralUtils.isNotNullOrZeroSize(productInfoBean.getTagInfoList().getTextTagList())) {
            List<TagVO> list = productInfoBean.getTagInfoList().getTextTagList();
            for (TagVO tag : list) {
                if (GeneralUtils.isNotNullOrZeroLenght(tag.getTagContent())) {
                    tags.add(tag.getTagContent());
                }
            }
        }
        if ("1".equals(productInfoBean.getPrototypeFlag())) {
            tags.add(0, "已出样");
        }
        // The adapter captures the final tags list and reads entries by position from it. Empty
        // entries produce a null view.
        tagFlowAdapter = new TagAdapter<String>(tags) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), s}, this, changeQuickRedirect, false, 19948, new Class[]{FlowLayout.class, Integer.TYPE, String.class}, View.class);
                if (proxyResult.isSupported) {
                    return (View) proxyResult.result;
                }
                View tv;
                if (GeneralUtils.isNotNullOrZeroSize(tags)
                        && GeneralUtils.isNotNullOrZeroLenght(tags.get(position))) {
                    tv = View.inflate(activity,
                            R.layout.item_tags_adapter, null);
                    TextView tagItemText = (TextView) tv.findViewById(R.id.tv_tag_name);
                    tagItemText.setBackgroundDrawable(activity.getResources().
                            getDrawable(R.drawable.shape_tags_1));
                    tagItemText.setText(tags.get(position));
                } else {
                    tv = null;
                }
                return tv;
            }
        };
        views.tagsFlowLayout.setAdapter(tagFlowAdapter, isSelf);
    }

    /**
     * 绑定商品信息
     */
    private void bindCommodityViews() {
        // Fills the summary page. updateFlagVisibility must run after updateLabelBadge, because it
        // reads the labelDescribeLayout visibility set there. The scroll container is bound last,
        // once the content views are filled.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19891, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // "B2c" pages hide the customer service text and icon. Every other pageType shows them.
        if ("B2c".equals(pageType)) {
            setCommodityVisibility(View.GONE);
        } else {
            setCommodityVisibility(View.VISIBLE);
        }
        // Both tag rows are bound with isSelf false.
        showTextTags(false);
        showActivityTags(false);
        updatePriceView();
        updateBrandName();
        showTagVisibility();
        bindSellPoints();
        updateLabelBadge();
        updateFlagVisibility();
        // Reads the store from LoginSession and joins province, city, district and town with
        // single spaces.
        if (firstBind) {
            StoreInfo storeInfo = LoginSession.getStoreInfo();
            views.sendToAddressText.setText(storeInfo.getProvName() + " " + storeInfo.getCityName()
                    + " "
                    + storeInfo.getDistrictName() + " " + storeInfo.getTownName());
        }

        // Each bind resets the selected quantity to "1" and rebuilds the spec line.
        updateSelectedText("1");
        showBundles();
        updateServiceTag();

        bindVisualParams();
        // For "B2c" the send-to row is hidden here. bindLogistics hides it again for the same
        // pageType.
        if ("B2c".equals(pageType)) {
            hideDeliveryTag();
        }
        updatePriceText();
        // bindStudyEntry handles state "2". updateStudyState then sets the request-info text for
        // every state.
        bindStudyEntry();
        updateStudyState();
        views.scrollViewContainer.bindViews(views.detailScrollView, views.moreInfoLayout, views.guessLikeUpIcon);
    }

    /**
     * @Desc 控制包括优惠券在内的规则信息的展示
     */
    private void showTagVisibility() {
        // Returns early when any link down to the tag info list is null. When no tag list
        // qualifies, tagRuleLayout keeps whatever visibility it already had.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19892, new Class[0], Void.TYPE).isSupported || commodityInfoSet == null ||
                commodityInfoSet.getProductInfoBean() == null || commodityInfoSet.getProductInfoBean().getTagInfoList() == null) {
            return;
        }
        TagInfoListVO tagInfoListVO = commodityInfoSet.getProductInfoBean().getTagInfoList();
        // Short-circuit order: the activity list is checked only if the text list fails, and the
        // explosive list only if both fail.
        if (hasVisibleTags(tagInfoListVO.getTextTagList())
                || hasVisibleTags(tagInfoListVO.getActivityTagList())) {
            views.tagRuleLayout.setVisibility(View.VISIBLE);
        } else if (hasVisibleTags(tagInfoListVO.getExplosiveTagList())) {
            views.tagRuleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true at the first tag whose type is "1" or "4" and whose description is non-empty;
     * as a side effect it also makes tagRuleLayout visible. For example [type "2", type "4" with a
     * description] returns true at index 1. A null or empty list returns false.
     */
    private boolean hasVisibleTags(List<TagVO> list) {
        boolean isTagsVisible = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19893, new Class[]{List.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (GeneralUtils.isNotNullOrZeroSize(list)) {
            for (int i = 0; i < list.size(); i++) {
                TagVO tagVO = list.get(i);
                if ("1".equals(tagVO.getTagType()) || "4".equals(tagVO.getTagType())) {
                    // 有描述才展示
                    if (!TextUtils.isEmpty(tagVO.getTagDescribe())) {
                        isTagsVisible = true;
                        views.tagRuleLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
        return isTagsVisible;
    }

    /**
     * 活动标签
     *
     * @param isSelf
     */
    private void showActivityTags(final boolean isSelf) {
        // Same flow as showTextTags, but it reads the activity tag list, skips null entries as
        // well as empty contents, adds no prefix label, and styles tags with the orange text and
        // stroke background.
        if (PatchProxy.proxy(new Object[]{new Byte(isSelf ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19894, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final List<String> tags = new ArrayList<>();
        // This local shadows the field of the same name, so the field keeps the text-tag adapter.
        TagAdapter tagFlowAdapter;
        LsyProductData productInfoBean = commodityInfoSet.getProductInfoBean();
        if (GeneralUtils.isNull(productInfoBean)) {
            return;
        }
        TagInfoListVO tagInfoList = productInfoBean.getTagInfoList();
        if (tagInfoList != null) {
            List<TagVO> list = tagInfoList.getActivityTagList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    TagVO tagVO = list.get(i);
                    if (tagVO != null && !TextUtils.isEmpty(tagVO.getTagContent()))
                        tags.add(tagVO.getTagContent());
                }
            }
        }
        tagFlowAdapter = new TagAdapter<String>(tags) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), o}, this, changeQuickRedirect, false, 19949, new Class[]{FlowLayout.class, Integer.TYPE, String.class}, View.class);
                if (proxyResult.isSupported) {
                    return (View) proxyResult.result;
                }
                View tv = null;
                String s = tags.get(position);
                if (!TextUtils.isEmpty(s)) {
                    tv = View.inflate(activity,
                            R.layout.item_tags_adapter, null);
                    TextView tagItemText = (TextView) tv.findViewById(R.id.tv_tag_name);
                    tagItemText.setTextColor(activity.getResources().getColor(R.color.pub_color_ff7b2b));
                    tagItemText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_ff7b2b_stroke_with_2px_radius));
                    tagItemText.setText(s);
                }
                return tv;
            }

        };

        views.activityTagsFlowLayout.setAdapter(tagFlowAdapter, isSelf);

    }

    /**
     * 绑定商品套装
     */
    private void showBundles() {
        // Runs only for combinationFlag "1". The count text shows the sum of all kit quantities,
        // and a horizontal recycler shows the kit images. For any other flag, both the bundle row
        // and the recycler are hidden.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19895, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (GeneralUtils.isNotNull(commodityInfoSet.getProductInfoBean())
                && GeneralUtils.isNotNullOrZeroLenght(commodityInfoSet.getProductInfoBean().getCombinationFlag()) && "1".equals(commodityInfoSet.getProductInfoBean().getCombinationFlag())) {
            LsyProductData productInfoBean = commodityInfoSet.getProductInfoBean();
            views.bundleLayout.setVisibility(View.VISIBLE);
            if (GeneralUtils.isNotNullOrZeroSize(productInfoBean.getKitCmmdtyList())) {
                final List<KitCmmdtyInfoVO> kitList = productInfoBean.getKitCmmdtyList();
                views.bundleNumText.setVisibility(View.VISIBLE);
                int bundleNum = 0;
                for (int i = 0; i < kitList.size(); i++) {
                    String max = kitList.get(i).getKitCmmdtyNum();
                    int num = 0;
                    // A quantity that fails to parse counts as 0. Kits with "2", "abc" and "3"
                    // give a total of 5.
                    try {
                        num = Integer.parseInt(max);
                    } catch (NumberFormatException e) {
                        SuningLog.e("", "showBundles: " + e);
                    }
                    bundleNum += num;
                }
                views.bundleNumText.setText(activity.getString(R.string.bundle_num, bundleNum));

                // 套装详情
                views.bundleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19950, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        OrderDialogs.showBundlesDialog(activity, buildBundleListItems(kitList));
                    }
                });
            } else {
                views.bundleNumText.setVisibility(View.GONE);
            }
            // When the kit list is empty, the recycler's visibility is left as it was.
            if (GeneralUtils.isNotNullOrZeroSize(productInfoBean.getKitCmmdtyList())) {
                final List<KitCmmdtyInfoVO> bundleKits = productInfoBean.getKitCmmdtyList();
                views.bundleRecyclerView.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                views.bundleRecyclerView.setLayoutManager(layoutManager);
                KitItemAdapter adapter = new KitItemAdapter(activity);
                adapter.setData(buildKitItems(bundleKits));
                views.bundleRecyclerView.setAdapter(adapter);
            }
        } else {
            views.bundleLayout.setVisibility(View.GONE);
            views.bundleRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps kits to image items and skips null entries. last is set by the original index, so with
     * three kits the item from index 2 is flagged. If that last element is null, no item is
     * flagged.
     */
    private List<KitItemAdapter.KitItem> buildKitItems(List<KitCmmdtyInfoVO> kitCmmdtyInfoVOs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{kitCmmdtyInfoVOs}, this, changeQuickRedirect, false, 19896, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<KitItemAdapter.KitItem> items = new ArrayList<>();
        if (kitCmmdtyInfoVOs != null) {
            for (int i = 0; i < kitCmmdtyInfoVOs.size(); i++) {
                KitCmmdtyInfoVO kitCmmdtyInfoVO = kitCmmdtyInfoVOs.get(i);
                if (kitCmmdtyInfoVO != null) {
                    KitItemAdapter.KitItem item = new KitItemAdapter.KitItem();
                    item.image = kitCmmdtyInfoVO.getKitCmmdtyImg();
                    item.last = i == kitCmmdtyInfoVOs.size() - 1;
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Copies quantity, code, distributor code, name and image of each non-null kit for the bundle
     * dialog. The quantity stays the raw string.
     */
    private List<BundleListAdapter.BundleItem> buildBundleListItems(List<KitCmmdtyInfoVO> bundleItems) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundleItems}, this, changeQuickRedirect, false, 19897, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<BundleListAdapter.BundleItem> kitCmmdtyInfos = new ArrayList<>();
        if (bundleItems != null) {
            for (int i = 0; i < bundleItems.size(); i++) {
                KitCmmdtyInfoVO kitCmmdtyInfoVO = bundleItems.get(i);
                if (kitCmmdtyInfoVO != null) {
                    BundleListAdapter.BundleItem bundleItem = new BundleListAdapter.BundleItem();
                    bundleItem.num = kitCmmdtyInfoVO.getKitCmmdtyNum();
                    bundleItem.productCode = kitCmmdtyInfoVO.getKitCmmdtyCode();
                    bundleItem.supplierCode = kitCmmdtyInfoVO.getKitCmmdtyDistributeCode();
                    bundleItem.name = kitCmmdtyInfoVO.getKitCmmdtyName();
                    bundleItem.image = kitCmmdtyInfoVO.getKitCmmdtyImg();
                    kitCmmdtyInfos.add(bundleItem);
                }
            }
        }
        return kitCmmdtyInfos;
    }

    /**
     * Applies one visibility to the customer service text and icon together.
     */
    private void setCommodityVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 19898, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        views.customServiceText.setVisibility(visibility);
        views.customServiceIcon.setVisibility(visibility);
    }

    /**
     * State "0" shows dark, enabled text whose click goes through onClick to code 1029. "1" shows
     * grey, disabled text, which does not fire clicks. "2" hides it. An empty state hides it. Any
     * other non-empty state shows it with its earlier colour and enabled state.
     */
    private void updateStudyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19899, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (GeneralUtils.isNotNullOrZeroLenght(commodityInfoSet.getProductInfoBean().getStudyState())) {
            final String statuStr = commodityInfoSet.getProductInfoBean().getStudyState();
            views.requestInfoText.setVisibility(View.VISIBLE);
            if ("0".equals(statuStr)) {
                views.requestInfoText.setEnabled(true);
                views.requestInfoText.setTextColor(Color.parseColor("#333333"));
                views.requestInfoText.setOnClickListener(this);
            } else if ("1".equals(statuStr)) {
                views.requestInfoText.setTextColor(Color.parseColor("#999999"));
                views.requestInfoText.setEnabled(false);
            } else if ("2".equals(statuStr)) {
                views.requestInfoText.setVisibility(View.GONE);
            }
        } else {
            views.requestInfoText.setVisibility(View.GONE);
        }
    }

    /**
     * Only state "2" shows the study entry. Its click reports code 1030, sends the STUDY_ENTRY
     * statistic and hides studyYouhanText. For other states studyText is not touched.
     */
    private void bindStudyEntry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19900, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if ("2".equals(commodityInfoSet.getProductInfoBean().getStudyState())) {
            views.studyText.setVisibility(View.VISIBLE);
            views.studyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19951, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (callback != null) {
                        callback.onResult(1030, null);
                    }
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.STUDY_ENTRY);
                }
            });
            views.studyYouhanText.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the rules row when no sell points exist. Otherwise the row opens the rules dialog, and
     * the first two non-empty points are shown with their first character as the icon text.
     */
    private void bindSellPoints() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19901, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (GeneralUtils.isNull(commodityInfoSet.getProductInfoBean().getTagInfoList()) || GeneralUtils.isNullOrZeroSize(commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList())) {
            views.rulesLayout.setVisibility(View.GONE);
            return;
        }
        views.rulesLayout.setVisibility(View.VISIBLE);
        views.rulesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19952, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Reads the sell point list from commodityInfoSet at click time, so a set replaced
                // after binding is the one shown.
                OrderDialogs.showRulesDialog(activity, buildSellPointItems(commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList()));
                StatisticsToolsUtil.setClickEvent("点击展开规则标签说明", "1401301");
            }
        });
        TagVO tagVO1 = null;
        TagVO tagVO2 = null;
        // Row one is only made visible here. When the first point is absent its rows keep their
        // earlier visibility. Row two is hidden explicitly when the second point is absent.
        if (GeneralUtils.isNotNull(commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList().get(0))
                && GeneralUtils.isNotNullOrZeroLenght(commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList().get(0).getTagContent())) {
            tagVO1 = commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList().get(0);
            views.rule1IconText.setVisibility(View.VISIBLE);
            views.rule1Text.setVisibility(View.VISIBLE);
        }
        if (commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList().size() > 1 &&
                GeneralUtils.isNotNull(commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList().get(1))
                && GeneralUtils.isNotNullOrZeroLenght(commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList().get(1).getTagContent())) {
            tagVO2 = commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList().get(1);
            views.rule2IconText.setVisibility(View.VISIBLE);
            views.rule2Text.setVisibility(View.VISIBLE);
        } else {
            views.rule2IconText.setVisibility(View.GONE);
            views.rule2Text.setVisibility(View.GONE);
        }
        if (GeneralUtils.isNotNull(tagVO1)
                && GeneralUtils.isNotNullOrZeroLenght(tagVO1.getTagContent())
                && GeneralUtils.isNotNullOrZeroLenght(tagVO1.getTagContent())) {
            // substring(0, 1) takes the first character: a point "Free install" gives "F" in the
            // icon and the full text beside it.
            views.rule1IconText.setText(tagVO1.getTagContent().substring(0, 1));
            views.rule1Text.setText(tagVO1.getTagContent());
        }
        if (GeneralUtils.isNotNull(tagVO2)
                && GeneralUtils.isNotNullOrZeroLenght(tagVO2.getTagContent())
                && GeneralUtils.isNotNullOrZeroLenght(tagVO2.getTagContent())) {
            views.rule2IconText.setText(tagVO2.getTagContent().substring(0, 1));
            views.rule2Text.setText(tagVO2.getTagContent());
        }
    }

    /**
     * Sets icon, name and detail of every rule to the same tag content. Null tags are skipped.
     */
    private List<MSTRulesAdapter.RuleBean> buildSellPointItems(List<TagVO> tagVOs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tagVOs}, this, changeQuickRedirect, false, 19902, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<MSTRulesAdapter.RuleBean> items = new ArrayList<>();
        if (tagVOs != null) {
            for (int i = 0; i < tagVOs.size(); i++) {
                TagVO tagVO = tagVOs.get(i);
                if (tagVO != null) {
                    MSTRulesAdapter.RuleBean ruleBean = new MSTRulesAdapter.RuleBean();
                    ruleBean.icon = tagVO.getTagContent();
                    ruleBean.name = tagVO.getTagContent();
                    ruleBean.detail = tagVO.getTagContent();
                    items.add(ruleBean);
                }
            }
        }
        return items;
    }

    /**
     * The divider above the spec row is shown only when the star tips row is visible and the label
     * row is hidden. The label row visibility comes from updateLabelBadge, called just before.
     */
    private void updateFlagVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19903, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (views.starTipsLayout.getVisibility() == View.VISIBLE
                && views.labelDescribeLayout.getVisibility() == View.GONE) {
            views.standardTopLine.setVisibility(View.VISIBLE);
        } else {
            views.standardTopLine.setVisibility(View.GONE);
        }
    }

    /**
     * Maps label codes "0" to "3" to 0 to 3, and any other value to -1.
     */
    private void updateLabelBadge() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19904, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int size = 0;
        if (!TextUtils.isEmpty(commodityInfoSet.getProductInfoBean()
                .getCmmdtyLabelCode())) {
            views.labelDescribeLayout.setVisibility(View.VISIBLE);
            String labelCode = commodityInfoSet.getProductInfoBean()
                    .getCmmdtyLabelCode();
            switch (labelCode) {
                case "0":
                    size = 0;
                    break;
                case "1":
                    size = 1;
                    break;
                case "2":
                    size = 2;
                    break;
                case "3":
                    size = 3;
                    break;
                default:
                    size = -1;
                    break;
            }
            // default sits on the same block as case 0, so -1 (for example code "7") hides the row
            // like "0" and "1". Only 2 and 3 keep the row visible and choose one of two icon
            // drawables. An empty code hides the row in the outer else.
            switch (size) {
                default:
                case 0:
                    views.labelDescribeLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    views.labelDescribeLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    views.labelDescribeIcon.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.forth_haiwaigou));
                    break;
                case 3:
                    views.labelDescribeIcon.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.forth_suning_jiwu));
                    break;
            }
        } else {
            views.labelDescribeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the price, currency sign, no-stock text and add-to-cart button. "B2b" honours the fail
     * code; "B2c" looks only at the price. Any other pageType changes nothing.
     */
    private void updatePriceText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String errCode = null;
        String errMsg = null;
        String price = null;
        // The three reads share one try, so a null price info still leaves errCode and errMsg set
        // while price stays null.
        try {
            errCode = commodityInfoSet.getProductInfoBean().getFailCode();
            errMsg = commodityInfoSet.getProductInfoBean().getFailMsg();
            price = commodityInfoSet.getProductInfoBean().getPriceInfo().getSellingPrice();
        } catch (Exception e) {
            SuningLog.e(e.getMessage());
        }
        if ("B2b".equals(pageType)) {
            // With a fail code the cart button is hidden and the fail message is shown. The price
            // slot shows the formatted price if there is one, or the fail message with an empty
            // currency sign.
            if (GeneralUtils.isNotNullOrZeroLenght(errCode)) {
                views.addCartButton.setVisibility(View.GONE);
                views.noStockText.setVisibility(View.VISIBLE);
                views.noStockText.setText(errMsg);
                if (GeneralUtils.isNotNullOrZeroLenght(price)) {
                    views.currencySignText.setText(activity.getResources()
                            .getString(R.string.renmingbi));
                    views.priceText.setText(GeneralUtils.formatDoubleReservedTwo(price));
                } else {
                    views.currencySignText.setText("");
                    views.priceText.setText(errMsg);
                }

            } else {
                // Without a fail code a non-empty price enables the cart button. An empty price
                // shows the no-price string in both the price slot and the no-stock text.
                if (GeneralUtils.isNotNullOrZeroLenght(price)) {
                    views.currencySignText.setText(activity.getResources()
                            .getString(R.string.renmingbi));
                    views.priceText.setText(GeneralUtils.formatDoubleReservedTwo(price));
                    views.noStockText.setVisibility(View.GONE);
                    views.addCartButton.setVisibility(View.VISIBLE);
                    views.addCartButton.setEnabled(true);
                } else {
                    views.currencySignText.setText("");
                    views.priceText.setText(activity.getResources().getString(
                            R.string.product_detail_no_price));
                    views.addCartButton.setVisibility(View.GONE);
                    views.noStockText.setVisibility(View.VISIBLE);
                    views.noStockText.setText(activity.getResources().getString(
                            R.string.product_detail_no_price));
                }
            }
        }
        if ("B2c".equals(pageType)) {
            if (GeneralUtils.isNotNullOrZeroLenght(price)) {
                views.currencySignText.setText(activity.getResources()
                        .getString(R.string.renmingbi));
                views.priceText.setText(GeneralUtils.formatDoubleReservedTwo(price));
                views.noStockText.setVisibility(View.GONE);
                views.addCartButton.setVisibility(View.VISIBLE);
                views.addCartButton.setEnabled(true);
            } else {
                views.currencySignText.setText("");
                views.priceText.setText(activity.getResources().getString(
                        R.string.product_detail_no_price));
                views.addCartButton.setVisibility(View.GONE);
                views.noStockText.setVisibility(View.VISIBLE);
                views.noStockText.setText(activity.getResources().getString(
                        R.string.product_detail_no_price));
            }
        }
    }

    /**
     * "B2c" always shows the fixed store text. Other page types show the first service tag when
     * the list is non-empty, and hide the row otherwise.
     */
    private void updateServiceTag() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19907, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if ("B2c".equals(pageType)) {
            views.deliverWhoLayout.setVisibility(View.VISIBLE);
            views.deliverWhoText.setText(R.string.tv_product_detail_store);


        } else if (commodityInfoSet != null && commodityInfoSet.getProductInfoBean() != null
                && commodityInfoSet.getProductInfoBean().getTagInfoList() != null && DataValidator.isNotEmpty(commodityInfoSet.getProductInfoBean().getTagInfoList().getServiceTagList())) {
            List<String> serviceTagList = commodityInfoSet.getProductInfoBean().getTagInfoList().getServiceTagList();
            views.deliverWhoText.setText(serviceTagList.get(0));
            views.deliverWhoLayout.setVisibility(View.VISIBLE);
        } else {
            views.deliverWhoLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 更新配置、颜色的选中结果
     *
     * @param selectedNum：选中件数
     */
    public void updateSelectedText(String selectedNum) {
        // Returns before storing anything when the text view is absent, so getSelectedNum keeps
        // its earlier value.
        if (PatchProxy.proxy(new Object[]{selectedNum}, this, changeQuickRedirect, false, 19908, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (views.standardDetailText == null) {
            SuningLog.e("showSelected", "showSelected: tvProductStandardSelectedDetail is null!");
            return;
        }
        views.standardDetailText.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(selectedNum)) {
            selectedNum = "1";
        }
        this.selectedNum = selectedNum;
        if (commodityInfoSet != null && commodityInfoSet.getProductInfoBean() != null
                && commodityInfoSet.getProductInfoBean().getClusterInfo() != null) {
            // Reset so that a colour/version from an earlier product cannot leak into this one.
            colorVersionText = null;
            List<CmmdtyClusterItemVO> list = commodityInfoSet.getProductInfoBean().getClusterInfo().getClusterItemList();
            if (GeneralUtils.isNotNullOrZeroSize(list)) {
                for (int i = 0; i < list.size(); i++) {
                    CmmdtyClusterItemVO itemVO = list.get(i);
                    String code = itemVO.getCmmdtyCode();
                    // Every matching item overwrites the text, so if several items share the code
                    // the last one wins. Colour and version are joined with a space when both
                    // exist. Otherwise the one that exists is used.
                    if (selectedCode.equals(code)) {
                        String cmmdtyColorDisplay = itemVO.getColorDispalyName();
                        String cmmdtyVersionDisplay = itemVO.getVersionDisplayName();
                        if (!TextUtils.isEmpty(cmmdtyColorDisplay) && !TextUtils.isEmpty(cmmdtyVersionDisplay)) {
                            colorVersionText = cmmdtyColorDisplay + " " + cmmdtyVersionDisplay;
                        } else if (!TextUtils.isEmpty(cmmdtyColorDisplay)) {
                            colorVersionText = cmmdtyColorDisplay;
                        } else {
                            colorVersionText = cmmdtyVersionDisplay;
                        }
                    }
                }
                // With colour "Black", version "128G" and quantity "2" the text becomes "Black
                // 128G 2件". With no match it is just "2件".
                if (TextUtils.isEmpty(colorVersionText)) {
                    colorVersionText = selectedNum + "件";
                } else {
                    colorVersionText = colorVersionText + " " + selectedNum + "件";
                }
                if (!TextUtils.isEmpty(colorVersionText)) {
                    views.standardDetailText.setText(buildSpannableLabel(colorVersionText));
                    return;
                }
            }
        }
        // Reached when there is no cluster info or the item list is empty.
        views.standardDetailText.setText(buildSpannableLabel(selectedNum + "件"));

    }

    /**
     * Returns the label text, followed by a fixed orange suffix only when the product has a
     * non-empty sunpackage list.
     */
    private SpannableStringBuilder buildSpannableLabel(String labelText) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{labelText}, this, changeQuickRedirect, false, 19909, new Class[]{String.class}, SpannableStringBuilder.class);
        if (proxyResult.isSupported) {
            return (SpannableStringBuilder) proxyResult.result;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(labelText);
        if (commodityInfoSet != null && commodityInfoSet.getProductInfoBean() != null &&
                GeneralUtils.isNotNullOrZeroSize(commodityInfoSet.getProductInfoBean().getSunpackageList())) {
            String text = " 可选增值服务";
            SpannableString spannableString = new SpannableString(text);
            // The colour span covers only the appended suffix, from index 0 to its length, and
            // leaves the label text unstyled.
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.pub_color_ff7b2b)),
                    0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            stringBuilder.append(spannableString);
        }
        return stringBuilder;
    }

    /**
     * 更新商品名称
     */
    private void updateBrandName() {
        // "B2c" sets the plain name. "B2b" prefixes the icon_self_support drawable when the
        // distributor code is the all-zero ten-digit string. Other page types leave the text
        // unchanged.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19910, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String centerName = commodityInfoSet.getProductInfoBean().getSnCmmdtyName();

        if ("B2c".equals(pageType)) {
            views.centerNameText.setText(centerName);
        }

        if ("B2b".equals(pageType)) {
            if ("0000000000".equals(commodityInfoSet.getProductInfoBean().getDistributorCode())) {
                ShareUtil2.setTextWithIcon(activity, views.centerNameText, centerName, R.drawable.icon_self_support, -1);
            } else {
                views.centerNameText.setText(centerName);
            }
        }
    }

    private void bindVisualParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19911, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both parameter views are hidden first, so only the branch chosen below can show one.
        views.singleParamsView.setVisibility(View.GONE);
        views.visibleParamsList.setVisibility(View.GONE);
        LsyProductData productInfoBean = commodityInfoSet.getProductInfoBean();
        if (productInfoBean == null) {
            return;
        }
        // With visual parameters, one bean is built per type and shown as a horizontal list.
        // Otherwise the plain text summary from bindSpecParams is used.
        if (GeneralUtils.isNotNullOrZeroSize(productInfoBean.getVisualParamsList())) {
            ArrayList<VisibleParamBean> visibleParamBeans = new ArrayList<>();
            List<VisualParamsTypeVO> visualParamsList = productInfoBean.getVisualParamsList();
            for (int i = 0, len = visualParamsList.size(); i < len; i++) {
                VisualParamsTypeVO visualParamsTypeVO = visualParamsList.get(i);
                VisibleParamBean visibleParamBean = new VisibleParamBean();
                visibleParamBean.setParamId(visualParamsTypeVO.getParamCode())
                        .setSmallImageUrl(visualParamsTypeVO.getParamPicURL());
                List<VisualParamValueVO> paramValList = visualParamsTypeVO.getParamValList();
                // Only the first value of each type is used. A type with no values still adds a
                // bean carrying just its id and small image.
                if (GeneralUtils.isNotNullOrZeroSize(paramValList)) {
                    VisualParamValueVO paramValueVO = paramValList.get(0);
                    visibleParamBean.setFullImageUrl(paramValueVO.getParamValPicURL())
                            .setParamName(paramValueVO.getParamValPicLabel())
                            .setFullImageTitle(visualParamsTypeVO.getParamDesc() + ": " + paramValueVO.getParameterVal())
                            .setFullImageContent(paramValueVO.getParamValPicText())
                            .setParamValue(paramValueVO.getParameterVal());
                }
                visibleParamBeans.add(visibleParamBean);
            }
            // A sentinel bean with id "idMoreVisibleParam" is always appended last. The click
            // listener recognises it, and openParamPreview removes it.
            VisibleParamBean moreVisibleParam = new VisibleParamBean();
            moreVisibleParam.setParamName("更多参数").setParamValue("MORE").setParamId("idMoreVisibleParam");
            visibleParamBeans.add(moreVisibleParam);
            showVisibleParams(visibleParamBeans);
        } else {
            bindSpecParams();
        }
    }

    /**
     * Joins up to three parameter values with spaces: five params A to E give "A B C". The
     * trailing space is deleted, which is safe because the list is non-empty.
     */
    private void bindSpecParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19912, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LsyProductData productInfoBean = commodityInfoSet.getProductInfoBean();
        if (productInfoBean == null) {
            return;
        }
        List<CmmdtyMainParamVO> snCmmdtyParamList = productInfoBean.getSnCmmdtyParamList();
        if (GeneralUtils.isNotNullOrZeroSize(snCmmdtyParamList)) {
            StringBuilder mainParams = new StringBuilder();
            int maxCount = 3;
            int length = snCmmdtyParamList.size();
            int validCount = length > maxCount ? maxCount : length;
            for (int i = 0; i < validCount; i++) {
                mainParams.append(snCmmdtyParamList.get(i).getParamValue()).append(" ");
            }
            mainParams.deleteCharAt(mainParams.length() - 1);
            views.singleParamsView.setVisibility(View.VISIBLE);
            views.goodsParamText.setText(mainParams.toString());
            views.paramBottomSplitLine.setVisibility(View.VISIBLE);
        } else {
            views.singleParamsView.setVisibility(View.GONE);
            views.paramBottomSplitLine.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list hides the list view. Otherwise it installs an adapter whose clicks open either
     * the full parameter dialog (for the sentinel) or the image preview at the tapped position,
     * with a page-specific statistic.
     */
    private void showVisibleParams(final ArrayList<VisibleParamBean> paramBeans) {
        if (PatchProxy.proxy(new Object[]{paramBeans}, this, changeQuickRedirect, false, 19913, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!GeneralUtils.isNotNullOrZeroSize(paramBeans)) {
            views.visibleParamsList.setVisibility(View.GONE);
            return;
        }
        VisibleParamAdapter adapter = new VisibleParamAdapter(paramBeans);
        adapter.setListener(new VisibleParamAdapter.OnParamClickListener() {
            @Override
            public void onClick(VisibleParamBean visibleParamBean, int position) {
                if (PatchProxy.proxy(new Object[]{visibleParamBean, new Integer(position)}, this, changeQuickRedirect, false, 19953, new Class[]{VisibleParamBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Because the sentinel is the last item, removing it in openParamPreview does not
                // shift the position of any real item.
                if ("idMoreVisibleParam".equals(visibleParamBean.getParamId())) {
                    openMoreParams();
                } else {
                    String pgUrl = "";
                    if ("B2c".equals(pageType)) {
                        pgUrl = "1390901";
                    } else if ("B2b".equals(pageType)) {
                        pgUrl = "1400901";
                    }
                    StatisticsToolsUtil.setClickEvent("点击可视化参数图片", pgUrl);
                    openParamPreview(paramBeans, position);
                }
            }
        });
        views.visibleParamsList.setVisibility(View.VISIBLE);
        views.paramBottomSplitLine.setVisibility(View.VISIBLE);
        if (itemDecoration == null) {
            itemDecoration = new SpacingItemDecoration(activity);
            views.visibleParamsList.addItemDecoration(itemDecoration);
        }
        views.visibleParamsList.setAdapter(adapter);
        // A new layout manager is set on every call. The decoration is added only once.
        MyLinearlayoutManager layoutManager = new MyLinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        views.visibleParamsList.setLayoutManager(layoutManager);
    }

    /**
     * The statistic is sent before the null check, so it is recorded even when there is no product
     * to show.
     */
    private void openMoreParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19914, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String pgUrl = "";
        if ("B2c".equals(pageType)) {
            pgUrl = "1390902";
        } else if ("B2b".equals(pageType)) {
            pgUrl = "1400902";
        }
        StatisticsToolsUtil.setClickEvent("点击点击更多参数（或 普通参数的三个点）", pgUrl);
        if (commodityInfoSet == null || commodityInfoSet.getProductInfoBean() == null) {
            return;
        }
        String specParamsHtml = commodityInfoSet.getProductInfoBean().getSpecParamsHtml();
        OrderDialogs.showParamsDialog(activity, specParamsHtml);
    }

    /**
     * Works on a copy, so the adapter's list keeps its sentinel. With four params plus the
     * sentinel, tapping index 2 opens a four-image preview at index 2.
     */
    private void openParamPreview(ArrayList<VisibleParamBean> visibleParamBeans, int position) {
        if (PatchProxy.proxy(new Object[]{visibleParamBeans, new Integer(position)}, this, changeQuickRedirect, false, 19915, new Class[]{ArrayList.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<VisibleParamBean> tempBeans = new ArrayList<>();
        tempBeans.addAll(visibleParamBeans);
        int morePosition = -1;
        for (int i = 0; i < tempBeans.size(); i++) {
            VisibleParamBean paramBean = tempBeans.get(i);
            if (paramBean != null && "idMoreVisibleParam".equals(paramBean.getParamId())) {
                morePosition = i;
                break;
            }
        }
        if (morePosition > -1)
            tempBeans.remove(morePosition);
        new IntentNavigator(activity).openFullImage(tempBeans, position);
    }

    /**
     * Public so the host can hide the service tag row after binding.
     */
    public void hideServiceTag() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19917, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        views.deliverWhoLayout.setVisibility(View.GONE);
    }

    /**
     * Public. bindCommodityViews also calls it for "B2c".
     */
    public void hideDeliveryTag() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19918, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        views.sendToLayout.setVisibility(View.GONE);
    }

    /**
     * Replaces the stored commodity set that later helpers read. For non-"B2c" pages the row is
     * shown with the no-time string. The string is replaced by the highlighted delivery info only
     * when logistics data exists and its flag is not "-1".
     */
    public void bindLogistics(LsyCommodityInfoSet info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 19919, new Class[]{LsyCommodityInfoSet.class}, Void.TYPE).isSupported) {
            return;
        }
        commodityInfoSet = info;
        if ("B2c".equals(pageType)) {
            // B2c 不展示物流信息
            views.sendToLayout.setVisibility(View.GONE);
        } else {
            views.sendToLayout.setVisibility(View.VISIBLE);
            views.deliverTimeText.setText(R.string.product_detail_no_time);
            if (GeneralUtils.isNotNull(commodityInfoSet.getLogisticsResp()) && GeneralUtils.isNotNull(commodityInfoSet.getLogisticsResp().getData())) {
                GetLogisticsResp.DataBean logisticsBean = commodityInfoSet.getLogisticsResp().getData();
                if (!"-1".equals(logisticsBean.getJudgeShowLogistics())) {
                    views.sendToLayout.setVisibility(View.VISIBLE);
                    views.deliverTimeText.setText(highlightDelivery(logisticsBean.getDeliveryInfo()));
                }
            }
        }
    }

    /**
     * Colours from the first "(" through the first ")" inclusive. In "Delivery (2 days) later" the
     * indices are 9 and 16, so the span 9 to 17 covers "(2 days)". Text with either bracket absent
     * is returned unstyled.
     */
    private CharSequence highlightDelivery(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 19920, new Class[]{String.class}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        int startPosition = text.indexOf("(");
        int endPosition = text.indexOf(")");
        if (startPosition == -1 || endPosition == -1) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.pub_color_F23800)), startPosition, endPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Starts true and becomes false on the first bindClickListeners call.
     */
    private boolean listenersNotBound = true;

    /**
     * Routes every registered view to onClick, attaches the scroll position listener and the page
     * change listener. Runs once per controller because of listenersNotBound.
     */
    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19921, new Class[0], Void.TYPE).isSupported || !listenersNotBound) {
            return;
        }
        listenersNotBound = false;
        views.scrollViewContainer.setStateListener(scrollListener);
        views.goToTopIcon.setOnClickListener(this);
        views.shareIcon.setOnClickListener(this);
        views.addCartButton.setOnClickListener(this);
        views.cartIcon.setOnClickListener(this);
        views.cartNumsText.setOnClickListener(this);
        views.newCustomerIcon.setOnClickListener(this);
        views.customServiceIcon.setOnClickListener(this);
        views.customServiceText.setOnClickListener(this);
        views.cartText.setOnClickListener(this);
        views.shareText.setOnClickListener(this);
        views.mainBackLayout.setOnClickListener(this);
        views.goodsTitleText.setOnClickListener(this);
        views.detailTitleText.setOnClickListener(this);
        views.evalTitleText.setOnClickListener(this);
        views.seeLimitPriceIcon.setOnClickListener(this);
        views.mainViewPager.setOnPageChangeListener(new PageChangeListener());
        views.standardLayout.setOnClickListener(this);
        views.singleParamsView.setOnClickListener(this);
        views.sendToLayout.setOnClickListener(this);
        views.extensionInsuranceText.setOnClickListener(this);
        views.tagRuleLayout.setOnClickListener(this);
    }

    /**
     * Sends the page-specific more-detail statistic, creates the pull-down detail view on first
     * use, adds it to its container and routes its package clicks to openWebTask. It then always
     * pushes the current commodity set to that view.
     */
    public void showMoreInfoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19923, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if ("B2c".equals(pageType)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_MORE_DETAIL);
        } else if ("B2b".equals(pageType)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_MORE_DETAIL);
        }
        if (moreInfoPullDownView == null) {
            moreInfoPullDownView = new GraphicDetailLayout(activity, views);
            views.moreInfoView.addView(moreInfoPullDownView);
            moreInfoPullDownView.setPackageListener(new GraphicDetailLayout.PackageSelectListener() {
                @Override
                public void onPackageSelected(PackageUIBean packageUIBean) {
                    if (PatchProxy.proxy(new Object[]{packageUIBean}, this, changeQuickRedirect, false, 19954, new Class[]{PackageUIBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    openWebTask(packageUIBean);
                }
            });
        }
        moreInfoPullDownView.setCommodityInfoSet(commodityInfoSet);
    }


    /**
     * Scrolling down (a new position greater than the stored one) locks ViewPager paging and
     * animates the name title in and the tabs out. Scrolling up unlocks paging and reverses this.
     * Equal positions do nothing.
     */
    private void animateSlide(int currentPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentPosition)}, this, changeQuickRedirect, false, 19924, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (scrollPosition < currentPosition) {
            views.mainViewPager.setPagingEnabled(false);
            Animation animationTitleUp = AnimationUtils.loadAnimation(activity,
                    R.anim.activity_slide_up_in);
            Animation animationTabDown = AnimationUtils.loadAnimation(activity,
                    R.anim.activity_slide_dwon_in);

            // Only the title animation has a listener. Its start and end callbacks set the
            // visibility of the title, the tabs and the go-to-top icon for both animations.
            animationTitleUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 19943, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    views.nameTitleText.setVisibility(View.GONE);
                    views.tabThreeLayout.setVisibility(View.VISIBLE);
                    views.goToTopIcon.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 19944, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    views.nameTitleText.setVisibility(View.VISIBLE);
                    views.tabThreeLayout.setVisibility(View.GONE);
                    views.goToTopIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            views.nameTitleText.startAnimation(animationTitleUp);
            views.tabThreeLayout.startAnimation(animationTabDown);
        } else if (scrollPosition > currentPosition) {
            views.mainViewPager.setPagingEnabled(true);
            Animation animationTitleDown = AnimationUtils.loadAnimation(activity,
                    R.anim.activity_slide_up_out);
            Animation animationTabUp = AnimationUtils.loadAnimation(activity,
                    R.anim.activity_slide_dwon_out);

            animationTitleDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 19945, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    views.nameTitleText.setVisibility(View.VISIBLE);
                    views.tabThreeLayout.setVisibility(View.GONE);
                    views.goToTopIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 19946, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    views.nameTitleText.setVisibility(View.GONE);
                    views.tabThreeLayout.setVisibility(View.VISIBLE);
                    views.goToTopIcon.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            views.nameTitleText.startAnimation(animationTitleDown);
            views.tabThreeLayout.startAnimation(animationTabUp);
        }
    }

    /**
     * Records the statistic for the page type, then performs the action or reports a result code
     * to the callback. In most cases any pageType other than "B2c" gets the B2B statistic. Without
     * a callback, the code-reporting cases do nothing beyond the statistic.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19925, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_new_customer:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_NEW_CUSTOMER);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_NEW_CUSTOMER);
                }
                new IntentNavigator(activity).openNewAddCustomer();
                break;
            case R.id.tv_share:
            case R.id.iv_share:
                if (callback != null) {
                    callback.onResult(1028, null);
                }
                break;
            case R.id.ll_commodity_main_back:
                if (callback != null) {
                    callback.onResult(1001, null);
                }
                break;
            // The tab clicks select pages 0, 1 and 2, matching setupPageAdapter. Goods and
            // evaluate also stop detail videos, while the detail tab does not.
            case R.id.tv_goods_title:
                views.mainViewPager.setCurrentItem(0);
                if ("B2c".equals(pageType)) {

                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_GOODS_TAB);
                } else {

                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_GOODS_TAB);
                }
                stopDetailVideo2();
                break;
            case R.id.tv_evel_title:
                if ("B2b".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_EVAL_TAB);
                } else {

                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_EVAL_TAB);
                }
                views.mainViewPager.setCurrentItem(1);
                stopDetailVideo2();
                break;
            case R.id.tv_detail_title:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_DETAIL_TAB);
                } else {

                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_DETAIL_TAB);
                }
                views.mainViewPager.setCurrentItem(2);
                break;
            case R.id.iv_see_limit_price:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_SEE_LIMIT_PRICE);
                } else {

                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_SEE_LIMIT_PRICE);
                }
                showLimitPricePopup();
                break;
            case R.id.iv_cart:
            case R.id.tv_cart:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_CART);
                } else {

                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_CART);
                }
                // ProgressDialogHelper.isCartAvailable decides whether the cart opens or the
                // unavailable handling runs. The same check applies to the cart count badge.
                if (ProgressDialogHelper.isCartAvailable(activity)) {
                    new IntentNavigator(activity).openShopcart();
                } else {
                    ProgressDialogHelper.handleCartUnavailable(activity);
                }
                break;
            case R.id.tv_cart_nums:
                if (ProgressDialogHelper.isCartAvailable(activity)) {
                    new IntentNavigator(activity).openShopcart();
                } else {
                    ProgressDialogHelper.handleCartUnavailable(activity);
                }
                break;
            case R.id.tv_custom_service:
            case R.id.iv_custom_service:
                //点击客服
                if (!"B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_CUSTOM_SERVICE);
                }
                // The all-zero distributor code opens the chat by the self-support channel id. Any
                // other code opens a product chat built by buildChatShop.
                if ("0000000000".equals(commodityInfoSet.getProductInfoBean().getDistributorCode())) {
                    YunXinUtils.launchChatActivityByChannelId(activity, UrlConfig.SELF_SUPPORT_CHANNEL_ID);
                } else {
                    YunXinUtils.launchChatActivityByProduct(activity, buildChatShop());
                }
                break;
            case R.id.btn_add_cart_init:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_ADD_CART);
                } else {

                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_ADD_CART);
                }
                if (callback != null) {
                    callback.onResult(1004, null);
                }
                break;
            case R.id.iv_goodsdetail_go_to_top:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_GO_TO_TOP);
                } else {

                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_GO_TO_TOP);
                }
                // Resets the scroll container. The returning scroll position change then reverses
                // the header animation through scrollListener.
                views.scrollViewContainer.reset();
                break;
            case R.id.tag_rule_ll:
                if (callback != null) {
                    callback.onResult(1033, null);
                }
                break;
            case R.id.tv_request_info:
                if (callback != null) {
                    callback.onResult(1029, null);
                }
                break;
            case R.id.tv_extension_insurance:
                if (callback != null) {
                    callback.onResult(1032, null);
                }
                break;
            case R.id.rl_product_standard:
                if (callback != null) {
                    // The statistic is only sent when a callback exists.
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.PRODUCT_STANDARD);
                    callback.onResult(1014, null);
                }
                break;
            // This is the only case that checks both page types explicitly, so other values send
            // no statistic.
            case R.id.rl_single_params:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_SINGLE_PARAMS);
                } else if ("B2b".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_SINGLE_PARAMS);
                }
                openMoreParams();
                break;
            case R.id.rl_product_detail_send_to:
                if (callback != null) {
                    callback.onResult(1015, null);
                }
                break;
            // The three quantity cases report 1009, 1011 and 1010 to the callback for the host to
            // change the quantity.
            case R.id.iv_edit_sub_bt:
                //减少商品数量
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_SUB_NUM);
                } else {

                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_SUB_NUM);
                }
                if (callback != null) {
                    callback.onResult(1009, null);
                }
                break;
            case R.id.tv_edit_product_num:
                //手动输入商品数量
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_EDIT_NUM);
                } else {

                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_EDIT_NUM);
                }
                if (callback != null) {
                    callback.onResult(1011, null);
                }
                break;
            case R.id.iv_edit_add_bt:
                //添加商品数量,加号
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_ADD_NUM);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_ADD_NUM);
                }
                if (callback != null) {
                    callback.onResult(1010, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the chat card from the product: the first image (or "" when there are none),
     * distributor code and name, product name and code. The price is set inside a try, so an
     * absent price info leaves it unset.
     */
    private YunXinCShopBean buildChatShop() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19926, new Class[0], YunXinCShopBean.class);
        if (proxyResult.isSupported) {
            return (YunXinCShopBean) proxyResult.result;
        }
        String imgUrl = "";
        if (GeneralUtils.isNotNullOrZeroSize(commodityInfoSet.getProductInfoBean().getImageUrlList())) {
            imgUrl = commodityInfoSet.getProductInfoBean().getImageUrlList().get(0);
        }
        YunXinCShopBean cShopBean = new YunXinCShopBean();
        cShopBean.setShopCode(commodityInfoSet.getProductInfoBean().getDistributorCode());
        cShopBean.setShopName(commodityInfoSet.getProductInfoBean().getDistributorName());
        cShopBean.setProductImg(imgUrl);
        cShopBean.setGoodsName(commodityInfoSet.getProductInfoBean().getSnCmmdtyName());
        cShopBean.setProductId(commodityInfoSet.getProductInfoBean().getSnCmmdtyCode());
        try {
            cShopBean.setGoods_price(commodityInfoSet.getProductInfoBean().getPriceInfo().getSellingPrice());
        } catch (Exception e) {
            SuningLog.e(e.getMessage());
        }
        cShopBean.setComeFrompage(YunXinUtils.YX_FOURGOODPAGE);
        return cShopBean;
    }

    /**
     * A new popup is built each time. The combination flag is passed when it is non-empty,
     * otherwise "". Menu actions come back through the SeeLimitPriceListener methods below.
     */
    private void showLimitPricePopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Vertical offset below the window top: an icon 48 px high with a 24 px status bar gives
        // 72 px.
        int offsetY = views.seeLimitPriceIcon.getHeight() + ViewUtils.getStatusBarHeight();
        String prototypeFlag = commodityInfoSet.getProductInfoBean().getPrototypeFlag();
        if (GeneralUtils.isNotNull(commodityInfoSet.getProductInfoBean())
                && GeneralUtils.isNotNullOrZeroLenght(commodityInfoSet.getProductInfoBean().getCombinationFlag())) {
            String bundleFlag = commodityInfoSet.getProductInfoBean().getCombinationFlag();
            limitPricePopup = new SeeLimitPricePopup(activity
                    , activity.getResources().getDimensionPixelSize(R.dimen.public_space_220px)
                    , ViewGroup.LayoutParams.WRAP_CONTENT, bundleFlag, prototypeFlag);
        } else {
            limitPricePopup = new SeeLimitPricePopup(activity
                    , activity.getResources().getDimensionPixelSize(R.dimen.public_space_220px)
                    , ViewGroup.LayoutParams.WRAP_CONTENT, "", prototypeFlag);
        }
        limitPricePopup.setListener(this);
        limitPricePopup.showAtLocation(views.tabThreeLayout, Gravity.TOP | Gravity.RIGHT
                , 0, offsetY);
    }

    /**
     * Overwrites the address text written on the first bind.
     */
    public void setLocationText(final String locationText) {
        if (PatchProxy.proxy(new Object[]{locationText}, this, changeQuickRedirect, false, 19928, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        views.sendToAddressText.setText(locationText);
    }

    /**
     * Empty or "0" hides the badge. The background is chosen by string length: "7" gets the
     * one-digit background, "45" the two-digit one, and "120" shows the more_than_99 string with
     * the wider background.
     */
    public void setCartCount(final String num) {
        if (PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 19929, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(num) && !"0".equals(num)) {
            views.cartNumsText.setVisibility(View.VISIBLE);
            int qtyLength = num.length();
            if (qtyLength < 3) {
                views.cartNumsText.setText(num);
            } else {
                views.cartNumsText.setText(activity.getResources().getString(R.string.more_than_99));
            }
            if (qtyLength < 2) {
                views.cartNumsText.setBackgroundResource(R.drawable.icon_cart_one_m);
            } else if (qtyLength < 3) {
                views.cartNumsText.setBackgroundResource(R.drawable.icon_cart_two_m);
            } else {
                views.cartNumsText.setBackgroundResource(R.drawable.icon_cart_more_m);
            }
        } else {
            views.cartNumsText.setVisibility(View.GONE);
        }
    }

    /**
     * moreInfoView must already exist, so this needs a prior bindCommodityInfo. The pull-down view
     * is updated only if it has been created.
     */
    public void updateCommodityInfo(LsyCommodityInfoSet info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 19930, new Class[]{LsyCommodityInfoSet.class}, Void.TYPE).isSupported) {
            return;
        }
        commodityInfoSet = info;
        moreInfoView.setAfterSaleInfoSet(commodityInfoSet);
        if (moreInfoPullDownView != null) {
            moreInfoPullDownView.setCommodityInfoSet(commodityInfoSet);
        }
    }

    /**
     * Depends on videoController, which bindCommodityInfo creates and releaseMedia clears.
     */
    public void playVideo(VideoInfo videoInfo) {
        if (PatchProxy.proxy(new Object[]{videoInfo}, this, changeQuickRedirect, false, 19931, new Class[]{VideoInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        videoController.updateVideoInfo(videoInfo);
    }

    public void releaseVideo(VideoInfo videoInfo) {
        if (PatchProxy.proxy(new Object[]{videoInfo}, this, changeQuickRedirect, false, 19932, new Class[]{VideoInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        videoController.restoreVideoState(videoInfo);
    }

    /**
     * Calls onClick2 on the summary page and resets the pages of both graphic detail layouts,
     * skipping any that were never created.
     */
    public void pauseMedia() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19933, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (summaryView != null) {
            summaryView.onClick2();
        }
        if (moreInfoView != null) {
            moreInfoView.resetPages();
        }
        if (moreInfoPullDownView != null) {
            moreInfoPullDownView.resetPages();
        }
    }

    /**
     * 释放展示的视频
     */
    public void releaseMedia() {
        // Order: stop detail videos, pause page media, pause and drop the media controller so the
        // next bindCommodityInfo creates a new one, then run the inherited onRelease.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        stopDetailVideo2();
        pauseMedia();
        if (videoController != null) {
            videoController.onPause();
            videoController = null;
        }
        onRelease();
    }

    private void updateTabColors(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 19935, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Without product data the tab colours are left unchanged.
        if (commodityInfoSet == null || commodityInfoSet.getProductInfoBean() == null) {
            return;
        }
        // All three titles are dimmed first, then the switch brightens the selected one. An
        // unknown index brightens the goods title.
        views.goodsTitleText.setTextColor(activity.getResources().getColor(R.color.pub_color_66FFFFFF));
        views.detailTitleText.setTextColor(activity.getResources().getColor(R.color.pub_color_66FFFFFF));
        views.evalTitleText.setTextColor(activity.getResources().getColor(R.color.pub_color_66FFFFFF));
        switch (index) {
            case 0:
                views.goodsTitleText.setTextColor(activity.getResources().getColor(R.color.pub_color_FFFFFF));
                break;
            case 1:
                // Selecting page 1 also pushes the current set into the in-pager detail view, but
                // only once that view reports isReady.
                if (moreInfoView != null && moreInfoView.isReady()) {
                    moreInfoView.setCommodityInfoSet(commodityInfoSet);
                }
                views.evalTitleText.setTextColor(activity.getResources().getColor(R.color.pub_color_FFFFFF));
                break;
            case 2:
                views.detailTitleText.setTextColor(activity.getResources().getColor(R.color.pub_color_FFFFFF));
                if (!hasInitialized) {
                }
                break;
            default:
                views.goodsTitleText.setTextColor(activity.getResources().getColor(R.color.pub_color_FFFFFF));
                break;
        }
    }

    /**
     * Popup menu action: statistic for the page type, then code 1025. onHome and onSearch follow
     * the same pattern with 1026 and 1027.
     */
    @Override
    public void onFeedBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19936, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if ("B2c".equals(pageType)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_FEEDBACK);
        } else {

            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_FEEDBACK);
        }
        if (callback != null) {
            callback.onResult(1025, null);
        }
    }

    @Override
    public void onHome() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19937, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if ("B2c".equals(pageType)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_HOME);
        } else {

            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_HOME);
        }
        if (callback != null) {
            callback.onResult(1026, null);
        }
    }

    @Override
    public void onSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if ("B2c".equals(pageType)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_SEARCH);
        } else {

            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_SEARCH);
        }
        if (callback != null) {
            callback.onResult(1027, null);
        }
    }

    /**
     * Sends no statistic and reports code 1031.
     */
    @Override
    public void onShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19939, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if ("B2c".equals(pageType)) {
        }
        if (callback != null) {
            callback.onResult(1031, null);
        }
    }

    /**
     * Reports code 1013 for the limit bonus menu entry.
     */
    @Override
    public void onSeeLimitBonus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19940, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (callback != null) {
            callback.onResult(1013, null);
        }
    }

    /**
     * Each tick subtracts 100 ms and redraws: 1000 becomes 900. voucherCountdown must already
     * exist, which setupVoucherCountdown ensures before startCountdown.
     */
    @Override
    public void onCountdownTick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19941, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final long tick = 100;
        voucherRemainMillis -= tick;
        voucherCountdown.updateTime(countdownText, voucherRemainMillis);
    }

    @Override
    public void onPopupDismiss() {
    }

    /**
     * Ignores repeated positions, and ignores every change while the callback is null
     * (scrollPosition is then not updated). Downward moves set the slide-down tip. Upward moves
     * set the slide-up tip and stop detail videos.
     */
    private ScrollViewContainer.OnPositionChangeListener scrollListener = new ScrollViewContainer.OnPositionChangeListener() {
        @Override
        public void onPositionChanged(int currentPosition) {
            if (PatchProxy.proxy(new Object[]{new Integer(currentPosition)}, this, changeQuickRedirect, false, 19942, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (scrollPosition != currentPosition && callback != null) {
                if (scrollPosition < currentPosition) {
                    views.guessLikeUpText.setText(activity.getResources().getString(R.string.slide_down_tips));
                } else {
                    views.guessLikeUpText.setText(activity.getResources().getString(R.string.slide_up_tips));
                    stopDetailVideo2();
                    SuningLog.e("shipin", "onScrollChanged:stopDetailVideo(); ");
                }
                // animateSlide compares against the old scrollPosition, so the new position is
                // stored only after it has run.
                animateSlide(currentPosition);
                // The first position change of any direction also creates and fills the pull-down
                // detail view.
                if (!detailVideoStarted) {
                    detailVideoStarted = true;
                    showMoreInfoView();
                }
                scrollPosition = currentPosition;
            }
        }
    };

    /**
     * Moves the tab underline, stops detail videos and recolours the tab titles whenever a page is
     * selected, whether by swipe or by setCurrentItem.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Declares its own static field, which shadows the controller's, so onPageSelected
         * consults this one.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 19955, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            currentPage = position;
            // The underline moves by one line width plus the dimension per page. With a 100 px
            // line and the dimension resolving to 40 px, page 2 is shifted 280 px over 200 ms.
            views.tabLine.animate()
                    .translationX(position * (views.tabLine.getWidth()
                            + activity.getResources().getDimensionPixelSize(R.dimen.public_space_70px)))
                    .setDuration(200).start();
            SuningLog.e("shipin", "onPageSelected: ");
            stopDetailVideo2();
            updateTabColors(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
