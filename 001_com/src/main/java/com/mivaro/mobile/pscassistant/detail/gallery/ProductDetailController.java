/*
 * Runs the product detail screen. It fills a three-page view pager (product, evaluations, detail)
 * and the product page's tags, sell points, parameters, price, spec and delivery rows, all through
 * the views held by a GoodsDetailHolder. bindCommodityInfo is the entry point: it stores the data,
 * builds the pages, creates the image gallery the first time, binds the product fields when
 * product data is present and attaches the listeners once. Later public calls refresh single parts
 * of the screen from new data or input: updateLogisticsInfo, updateCommodityInfo, setCartCount,
 * showSelectedSpec and setLocationText. Most clicks go through onClick, which logs a statistics
 * event picked by pageType and passes an integer result code to the ResultCallback. A scroll
 * listener on the container swaps the title bar between the tab strip and the name title, and
 * builds the pull-down detail view on the first scroll.
 */
package com.mivaro.mobile.pscassistant.detail.gallery;

import android.app.Activity;
import android.graphics.Color;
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
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.components.media.view.VideoInfo;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.bean.YunXinCShopBean;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.custom.MyLinearlayoutManager;
import com.mivaro.mobile.pscassistant.common.custom.view.flowlayout.FlowLayout;
import com.mivaro.mobile.pscassistant.common.custom.view.flowlayout.TagAdapter;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.TagVO;
import com.mivaro.mobile.pscassistant.detail.B2B.helper.ProgressDialogHelper;
import com.mivaro.mobile.pscassistant.detail.adapter.DetailPagerAdapter;
import com.mivaro.mobile.pscassistant.detail.adapter.VisibleParamAdapter;
import com.mivaro.mobile.pscassistant.detail.bean.GetLogisticsResp;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductClusterItem;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductData;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductParamVal;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductSnCmmdtyParam;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductTagInfo;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductVisualParam;
import com.mivaro.mobile.pscassistant.detail.bean.VisibleParamBean;
import com.mivaro.mobile.pscassistant.detail.event.ResultCallback;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.GoodsDetailHolder;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.SpacingItemDecoration;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.ViewUtils;
import com.mivaro.mobile.pscassistant.detail.model.MSTCommodityInfoSet;
import com.mivaro.mobile.pscassistant.detail.ui.GoodsDetailTabView;
import com.mivaro.mobile.pscassistant.detail.ui.ProductDetailLayout;
import com.mivaro.mobile.pscassistant.detail.ui.SeeLimitPricePopup;
import com.mivaro.mobile.pscassistant.ebuydetail.customview.ScrollViewContainer;
import com.mivaro.mobile.pscassistant.evaluate.presenter.EvaluateSummaryPresenter;
import com.mivaro.mobile.pscassistant.evaluate.view.EvaluateTabLayout;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.MSTRulesAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.dialog.OrderDialogs;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailController extends BaseDetailController implements View.OnClickListener, SeeLimitPricePopup.SeeLimitPriceListener {

    /**
     * Redirect hook passed to the PatchProxy.proxy call at the top of each method. When that call
     * reports isSupported, the method returns at once, or returns the proxy's result, and skips
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives integer result codes for actions the controller leaves to its owner, always with
     * null data. Every use is null-checked, so a null callback turns those actions into no-ops.
     * Statistics events placed before the check are still logged.
     */
    private final ResultCallback callback;
    /**
     * Last position reported by the scroll container. animateContentSwitch compares it with the
     * new position to choose a direction, so it is updated only after that comparison.
     */
    public int scrollY = 0;
    /**
     * Index of the pager page last selected, written by PageChangeListener.onPageSelected.
     */
    public int currentPage = 0;
    public int tabIndex = 0;
    /**
     * Created and added to the parameter list only once, so repeated binds don't stack extra
     * spacing decorations.
     */
    private SpacingItemDecoration itemDecoration;
    private String pageType;
    private String productCode;
    /**
     * Created when the evaluation page is first needed. Its loader view becomes pager page 1. It
     * receives the commodity data that was current when it was created.
     */
    private EvaluateSummaryPresenter evaluateAdapter;
    /**
     * Kept so the expand arrow's click handler can apply the same tags again with a new expanded
     * flag.
     */
    private TagAdapter tagFlowAdapter;
    private ScrollController scrollController;
    /**
     * Image and video gallery. It is built on the first bindCommodityInfo and set to null in
     * releaseResources, so a later bind builds a new one.
     */
    private GoodsImageGallery videoPlayer;
    private ProductDetailLayout detailInfoView;
    private EvaluateTabLayout evaluateView;
    private GoodsDetailTabView moreInfoView;
    /**
     * Second copy of the detail tab view, added to moreInfoView. It is created on the first scroll
     * change by initMoreInfoPullDown.
     */
    private GoodsDetailTabView moreInfoPullDownView;
    /**
     * Count last given to showSelectedSpec, with empty input stored as "1". It is returned by
     * getSelectedNum.
     */
    private String selectedNum;
    private String selectedSpecName;
    /**
     * Moved back by 100 on each onRewind and passed on with videoTag.
     */
    private long elapsedTime = 0;
    private String videoTag = "";
    private MSTCommodityInfoSet commodityInfoSet;
    private SeeLimitPricePopup specPopupWindow;
    /**
     * True until the first bindCommodityInfo completes. bindProductInfo writes the send-to address
     * from the login store only while it is true, so a later rebind does not overwrite text set by
     * setLocationText.
     */
    private boolean isFirstBind = true;
    /**
     * Set on the first scroll change, so initMoreInfoPullDown runs from the listener only once per
     * controller.
     */
    private boolean detailVideoStarted = false;
    /**
     * Reacts to position changes of the scroll container that holds the product page and the
     * detail layout beneath it.
     */
    private ScrollViewContainer.OnPositionChangeListener scrollListener = new ScrollViewContainer.OnPositionChangeListener() {
        @Override
        public void onPositionChanged(int currentY) {
            if (PatchProxy.proxy(new Object[]{new Integer(currentY)},this,changeQuickRedirect,false,
                    20490,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
                return;
            }
            // Repeat reports of the same position are ignored, and nothing happens at all without
            // a callback.
            if (scrollY != currentY) {
                if (null != callback) {
                    // A larger Y shows the slide-down hint. A smaller Y shows the slide-up hint
                    // and stops detail videos. Example: with scrollY 0 and currentY 800, the down
                    // hint is shown, and animateContentSwitch(800) sees 0 < 800 and hides the tab
                    // strip.
                    if (scrollY < currentY) {
                        binding.guessLikeUpText.setText(activity.getResources().getString(R.string.slide_down_tips));
                    } else {
                        binding.guessLikeUpText.setText(activity.getResources().getString(R.string.slide_up_tips));
                        stopDetailVideo();
                        SuningLog.e("shipin", "onScrollChanged:stopDetailVideo(); ");
                    }
                    animateContentSwitch(currentY);
                    if (!detailVideoStarted) {
                        detailVideoStarted = true;
                        initMoreInfoPullDown();
                    }
                    // Stored last, because animateContentSwitch above still needs the previous
                    // value.
                    scrollY = currentY;
                }

            }
        }
    };
    private boolean commentTabReady = false;
    private boolean isExpanded = true;
    /**
     * True means bindListeners has not yet run. bindListeners clears it on its first call, so
     * click and page listeners are registered only once, however often data is bound.
     */
    private boolean listenersAttached = true;
    private final Activity activity;
    private final GoodsDetailHolder binding;

    /**
     * Only stores references. No view is touched until bindCommodityInfo.
     */
    public ProductDetailController(Activity activity, GoodsDetailHolder binding, ResultCallback callback, String pageType) {
        this.activity = activity;
        this.binding = binding;
        this.callback = callback;
        this.pageType = pageType;
    }

    /**
     * Fluent setter. pageType "B2c" selects the B2C layout and events throughout. "B2b" and any
     * other value mostly take the other branch.
     */
    public ProductDetailController setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    /**
     * Must be set before showSelectedSpec runs with cluster items, because that method calls
     * productCode.equals on each item code.
     */
    public ProductDetailController setProductCode(String productCode) {
        this.productCode = productCode;
        return this;
    }

    public String getSelectedNum() {
        return selectedNum;
    }

    /**
     * Stops video in both detail tab views. Either view may still be null before it is created,
     * hence the separate checks.
     */
    private void stopDetailVideo() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,20433,
                new Class[0],Void.TYPE).isSupported){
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
     * A null argument returns without changing any state. The data is stored before initDetailTabs
     * because the evaluation presenter is built from commodityInfoSet. Product fields are bound
     * only when productInfoBean is present, but listeners are attached in both cases.
     */
    public void bindCommodityInfo(MSTCommodityInfoSet commodityInfo) {
        if (PatchProxy.proxy(new Object[]{commodityInfo},this,changeQuickRedirect,false,
                20434,new Class[]{MSTCommodityInfoSet.class},Void.TYPE).isSupported){
            return;
        }
        if (commodityInfo == null) {
            return;
        }
        this.commodityInfoSet = commodityInfo;

        initDetailTabs();

        // The gallery is built and bound only on the first call, so later binds do not pass new
        // data to it.
        if (videoPlayer == null) {
            videoPlayer = new GoodsImageGallery(activity, binding,pageType);
            videoPlayer.bindCommodity(commodityInfoSet);
        }

        if (GeneralUtils.isNotNull(commodityInfoSet) && GeneralUtils.isNotNull(commodityInfoSet.getProductInfoBean())) {

            bindProductInfo();
        } else {
            SuningLog.e("mCommodityInfoSet.getProductInfoBean()为空");
        }

        // Registers the listeners only the first time, guarded by listenersAttached.
        bindListeners();
        onBindFinished();

        // Cleared after the first full bind, so the address line is filled from the login store
        // only once.
        isFirstBind = false;

    }


    private void onBindFinished() {

    }


    /**
     * Sets the plain price state: price row shown, promotion countdown and the companion study
     * text hidden.
     */
    private void showPrimaryView() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20436,new Class[0],Void.TYPE).isSupported){
            return;
        }
        binding.promotionTimeLayout.setVisibility(View.GONE);
        binding.priceLayout.setVisibility(View.VISIBLE);
        binding.studyYouhanText.setVisibility(View.GONE);

    }

    /**
     * Builds the pager's page list on every call but reuses page views once they exist. The add
     * order fixes the pager indexes (0 product, 1 evaluation, 2 detail), and onClick and
     * updateTabColors depend on those indexes.
     */
    private void initDetailTabs() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20437,new Class[0],Void.TYPE).isSupported){
            return;
        }
        ArrayList<View> mPageList = new ArrayList<>();

        if (detailInfoView == null) {
            detailInfoView = new ProductDetailLayout(activity, binding);
        }


        if (moreInfoView == null) {
            moreInfoView = new GoodsDetailTabView(activity, binding);
            // The tab-change listener overrides nothing, so tab changes inside this view have no
            // effect here.
            moreInfoView.setTabChangeListener(new GoodsDetailTabView.OnTabChangeListener() {
            });
        }

        if (evaluateView == null) {
            if (evaluateAdapter == null) {
                evaluateAdapter = new EvaluateSummaryPresenter(activity, binding,commodityInfoSet,pageType);
            }
            evaluateView = evaluateAdapter.getLoader();
        }


        mPageList.add(detailInfoView);
        mPageList.add(evaluateView);
        mPageList.add(moreInfoView);
        // A new adapter is set on each bind, so the pager rebuilds its pages from the reused
        // views.
        DetailPagerAdapter pageAdapter = new DetailPagerAdapter(mPageList);
        binding.mainViewPager.setAdapter(pageAdapter);
        // Starts with the tab strip showing and the name title hidden. animateContentSwitch later
        // swaps the two.
        binding.tabThreeLayout.setVisibility(View.VISIBLE);
        binding.nameTitleText.setVisibility(View.GONE);

    }

    /**
     * Collects the non-empty text tag contents into a flow layout. It returns before touching any
     * adapter when there is no product data. isExpand is passed to the flow layout to choose full
     * or folded display.
     */
    private void bindTagList(Boolean isExpand) {
        if (PatchProxy.proxy(new Object[]{isExpand},this,changeQuickRedirect,false,
                20439,new Class[]{Boolean.class},Void.TYPE).isSupported){
            return;
        }
        final List<String> tags = new ArrayList<>();
        final MSTProductData productInfo = commodityInfoSet.getProductInfoBean();
        if (GeneralUtils.isNull(productInfo)) {
            return;
        }
        if (GeneralUtils.isNotNull(productInfo.getTagInfoList()) && GeneralUtils.isNotNullOrZeroSize(productInfo.getTagInfoList().getTextTagList())) {
            for (TagVO tagVO : productInfo.getTagInfoList().getTextTagList()) {
                if (GeneralUtils.isNotNullOrZeroLenght(tagVO.getTagContent())) {
                    tags.add(tagVO.getTagContent());
                }
            }
        }
        // Kept in tagFlowAdapter so the expand arrow can reuse it.
        tagFlowAdapter = new TagAdapter<String>(tags) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {

                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), o},this,changeQuickRedirect,false,
                        20497,new Class[]{FlowLayout.class, Integer.TYPE, String.class},View.class);
                if (patchResult.isSupported){
                    return (View) patchResult.result;
                }
                // Returns no view for an empty list or an empty entry. Entries were already
                // filtered to non-empty content above.
                if (!GeneralUtils.isNotNullOrZeroSize(tags) || !GeneralUtils.isNotNullOrZeroLenght(tags.get(position))) {
                    return null;
                }
                View root = View.inflate(activity, R.layout.item_tags_adapter, null);
                TextView tagText = root.findViewById(R.id.tv_tag_name);

                // Backgrounds alternate in runs of three. Positions 0 to 2 use shape_tags_1, 3 to
                // 5 use shape_tags_2, 6 to 8 use shape_tags_1 again. Example: position 4 gives 4/3
                // = 1 and 1%2 = 1, so the second shape.
                if (((position / 3) % 2) == 0) {
                    tagText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_tags_1));
                } else {
                    tagText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_tags_2));
                }

                tagText.setText(tags.get(position));
                return root;

            }
        };
        binding.tagsFlowLayout.setAdapter(tagFlowAdapter, isExpand);
        // The expand arrow is shown only when the tags wrap past one line.
        binding.tagsFlowLayout.setOnMultiLineListener(new FlowLayout.OnMultiLineListener() {
            @Override
            public void onMultiLine(boolean isMultiLine) {
                if (PatchProxy.proxy(new Object[]{new Byte(isMultiLine?(byte)1:(byte)0)},this,changeQuickRedirect,false,
                        20498,new Class[]{boolean.class},Void.TYPE).isSupported){
                    return;
                }
                if (!isMultiLine) {
                    binding.moreTagsIcon.setVisibility(View.GONE);
                } else {
                    binding.moreTagsIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        // fromD and toD hold the rotation angles for the current toggle. They are recomputed on
        // each click.
        binding.moreTagsIcon.setOnClickListener(new View.OnClickListener() {
            float fromD;
            float toD;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,
                        20499,new Class[]{View.class},Void.TYPE).isSupported){
                    return;
                }
                // isExpanded is a field that starts true, so the first click collapses the tags.
                // Expanding rotates 180 to 0 degrees, collapsing rotates 0 to 180.
                isExpanded = !isExpanded;

                if (isExpanded) {
                    fromD = 180f;
                    toD = 0;
                } else {
                    fromD = 0;
                    toD = 180;
                }

                Animation rotateAnim = createRotateAnimation(fromD, toD);

                binding.moreTagsIcon.startAnimation(rotateAnim);
                if (isExpanded) {
                }
                // Applies the same adapter again with the new flag, so the flow layout lays the
                // tags out again folded or in full.
                binding.tagsFlowLayout.setAdapter(tagFlowAdapter, isExpanded);
            }
        });
    }

    /**
     * The caller has already checked that productInfoBean is non-null. hideExtraView must run
     * before updateSideMenuVisibility, because the latter reads the visibility of
     * labelDescribeLayout. Ends by handing the scroll container its detail scroll view, more-info
     * layout and arrow.
     */
    private void bindProductInfo() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20440,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // "B2c" hides the customer service entries. Any other page type, null included, shows
        // them.
        if ("B2c".equals(pageType)) {
            setActionVisibility(View.GONE);
        } else {
            setActionVisibility(View.VISIBLE);
        }
        bindTagList(true);
        bindActivityTags(false);
        showPrimaryView();
        bindGoodsName();
        bindSellPoints();
        hideExtraView();
        updateSideMenuVisibility();
        // Fills the address line from the login store's province, city, district and town, joined
        // by single spaces.
        if (isFirstBind) {
            StoreInfo storeInfo = LoginSession.getStoreInfo();
            binding.sendToAddressText.setText(storeInfo.getProvName() + " " + storeInfo.getCityName() + " "
                    + storeInfo.getDistrictName() + " " + storeInfo.getTownName());
        }
        // Resets the spec line to a count of 1 on every bind.
        showSelectedSpec("1");
        hideExtraLabels();
        bindStoreLabel();
        bindVisualParams();
        if ("B2c".equals(pageType)) {
            hideLogisticsView();
        }
        bindPrice();
        bindStudyButton();
        bindStudyState();

        binding.scrollViewContainer.bindViews(binding.detailScrollView, binding.moreInfoLayout, binding.guessLikeUpIcon);
    }

    /**
     * Activity tags use a fixed orange text colour and border. Null TagVOs are skipped, but their
     * content is added unfiltered, so the adapter returns no view for an entry with empty content.
     */
    private void bindActivityTags(boolean isExpand) {
        if (PatchProxy.proxy(new Object[]{new Byte(isExpand?(byte)1:(byte)0)},this,changeQuickRedirect,false,
                20441,new Class[]{boolean.class},Void.TYPE).isSupported){
            return;
        }
        final List<String> tags = new ArrayList<>();
        final MSTProductData productInfo = commodityInfoSet.getProductInfoBean();
        if (GeneralUtils.isNull(productInfo)) {
            return;
        }

        MSTProductTagInfo tagInfo = productInfo.getTagInfoList();
        if (tagInfo != null && tagInfo.getActivityTagList() != null) {
            List<TagVO> activityTags = tagInfo.getActivityTagList();
            for (int index = 0; index < activityTags.size(); index++) {
                TagVO tagVO = activityTags.get(index);
                if (tagVO == null) {
                    continue;
                }
                tags.add(tagVO.getTagContent());
            }
        }

        TagAdapter adapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), o},this,changeQuickRedirect,false,
                        20500,new Class[]{FlowLayout.class, Integer.TYPE, String.class},View.class);
                if (patchResult.isSupported){
                    return (View) patchResult.result;
                }
                String tagName = tags.get(position);
                if (TextUtils.isEmpty(tagName)) {
                    return null;
                }

                View root = View.inflate(activity, R.layout.item_tags_adapter, null);
                TextView tagText = root.findViewById(R.id.tv_tag_name);
                tagText.setTextColor(activity.getResources().getColor(R.color.pub_color_ff7b2b));
                tagText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_ff7b2b_stroke_with_2px_radius));
                tagText.setText(tagName);
                return root;
            }
        };
        // Called with false from bindProductInfo, so activity tags start folded.
        binding.activityTagsFlowLayout.setAdapter(adapter, isExpand);

    }

    private void hideExtraLabels() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20442,new Class[0],Void.TYPE).isSupported){
            return;
        }
        binding.bundleLayout.setVisibility(View.GONE);
        binding.bundleRecyclerView.setVisibility(View.GONE);
    }


    /**
     * Shows or hides the customer service icon and text together.
     */
    private void setActionVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)},this,changeQuickRedirect,false,
                20445,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        binding.customServiceText.setVisibility(visibility);
        binding.customServiceIcon.setVisibility(visibility);
    }

    /**
     * An empty or null study state hides the request text. For "0" it becomes enabled, dark and
     * clickable, and onClick reports 1029. For "1" it is grey and disabled. For "2" it is hidden.
     * Any other non-empty value leaves it visible with the styling it already had.
     */
    private void bindStudyState() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20446,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if (!GeneralUtils.isNotNullOrZeroLenght(commodityInfoSet.getProductInfoBean().getStudyState())) {
            binding.requestInfoText.setVisibility(View.GONE);
        } else {
            String studyState = commodityInfoSet.getProductInfoBean().getStudyState();
            binding.requestInfoText.setVisibility(View.VISIBLE);
            if ("0".equals(studyState)) {
                binding.requestInfoText.setEnabled(true);
                binding.requestInfoText.setTextColor(Color.parseColor("#333333"));
                binding.requestInfoText.setOnClickListener(this);
            }
            if ("1".equals(studyState)) {
                binding.requestInfoText.setTextColor(Color.parseColor("#999999"));
                binding.requestInfoText.setEnabled(false);
            } else if ("2".equals(studyState)) {
                binding.requestInfoText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only study state "2" shows the study text. Its click reports 1030 and then logs the study
     * event. Other states leave its visibility as it was.
     */
    private void bindStudyButton() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20447,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if ("2".equals(commodityInfoSet.getProductInfoBean().getStudyState())) {
            binding.studyText.setVisibility(View.VISIBLE);
            binding.studyText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,
                            20501,new Class[]{View.class},Void.TYPE).isSupported){
                        return;
                    }
                    if (null != callback) {
                        callback.onResult(1030, null);
                    }
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.STUDY_CLICK);

                }
            });

            binding.studyYouhanText.setVisibility(View.GONE);


        }
    }

    /**
     * The rules row is hidden when tag info is missing or the sell point list is empty. Otherwise
     * it shows at most the first two sell points, each with an icon label made of the content's
     * first character. Example: content "Free delivery" gives the icon "F".
     */
    private void bindSellPoints() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20448,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if (!GeneralUtils.isNotNull(commodityInfoSet.getProductInfoBean().getTagInfoList()) || GeneralUtils.isNullOrZeroSize(commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList())) {
            binding.rulesLayout.setVisibility(View.GONE);
        } else {
            binding.rulesLayout.setVisibility(View.VISIBLE);
            // The dialog's rule list is built at click time from the commodityInfoSet current
            // then, not from the one present at bind.
            binding.rulesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,
                            20502,new Class[]{View.class},Void.TYPE).isSupported){
                        return;
                    }
                    OrderDialogs.showRulesDialog(activity, convertToRules(commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList()));
                    StatisticsToolsUtil.setClickEvent("点击展开规则标签说明", "1401301");
                }
            });


            TagVO tag1 = null, tag2 = null;

            // The first row is made visible only for a non-null entry with content. Otherwise its
            // views keep the visibility they had before.
            if (GeneralUtils.isNotNull(commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList().get(0)) && GeneralUtils.isNotNullOrZeroLenght(commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList().get(0).getTagContent())) {
                tag1 = commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList().get(0);
                binding.rule1IconText.setVisibility(View.VISIBLE);
                binding.rule1Text.setVisibility(View.VISIBLE);
            }
            // The second row needs at least two entries. Otherwise both of its views are hidden.
            if (commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList().size() > 1 && GeneralUtils.isNotNull(commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList().get(1)) && GeneralUtils.isNotNullOrZeroLenght(commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList().get(1).getTagContent())) {
                tag2 = commodityInfoSet.getProductInfoBean().getTagInfoList().getSellPointList().get(1);
                binding.rule2IconText.setVisibility(View.VISIBLE);
                binding.rule2Text.setVisibility(View.VISIBLE);
            } else {
                binding.rule2IconText.setVisibility(View.GONE);
                binding.rule2Text.setVisibility(View.GONE);
            }

            // The content was checked as non-empty, so substring(0, 1) always has a character to
            // take.
            if (GeneralUtils.isNotNull(tag1) && GeneralUtils.isNotNullOrZeroLenght(tag1.getTagContent())) {
                if (GeneralUtils.isNotNullOrZeroLenght(tag1.getTagContent())) {
                    binding.rule1IconText.setText(tag1.getTagContent().substring(0, 1));
                }
                binding.rule1Text.setText(tag1.getTagContent());
            }
            if (GeneralUtils.isNotNull(tag2) && GeneralUtils.isNotNullOrZeroLenght(tag2.getTagContent())) {
                if (GeneralUtils.isNotNullOrZeroLenght(tag2.getTagContent())) {
                    binding.rule2IconText.setText(tag2.getTagContent().substring(0, 1));
                }
                binding.rule2Text.setText(tag2.getTagContent());
            }
        }
    }

    /**
     * Maps each non-null sell point to a RuleBean whose icon, name and detail all hold the same
     * tag content. A null list gives an empty list.
     */
    private List<MSTRulesAdapter.RuleBean> convertToRules(List<TagVO> sellPointList) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{sellPointList},this,changeQuickRedirect,false,
                20449,new Class[]{List.class},List.class);
        if (patchResult.isSupported){
            return (List<MSTRulesAdapter.RuleBean>) patchResult.result;
        }
        List<MSTRulesAdapter.RuleBean> rules = new ArrayList<>();
        if (sellPointList != null) {
            for (int i = 0; i < sellPointList.size(); i++) {
                TagVO sellPoint = sellPointList.get(i);
                if (sellPoint == null) {
                    continue;
                }
                MSTRulesAdapter.RuleBean ruleBean = new MSTRulesAdapter.RuleBean();
                ruleBean.icon = sellPoint.getTagContent();
                ruleBean.name = sellPoint.getTagContent();
                ruleBean.detail = sellPoint.getTagContent();
                rules.add(ruleBean);
            }
        }
        return rules;
    }

    /**
     * The top line is shown only when the star tips are VISIBLE and the label description is GONE.
     * Example: star tips INVISIBLE and label GONE gives GONE, because INVISIBLE is not VISIBLE.
     */
    private void updateSideMenuVisibility() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20450,new Class[0],Void.TYPE).isSupported){
            return;
        }
        int visibility1 = binding.starTipsLayout.getVisibility();
        int visibility2 = binding.labelDescribeLayout.getVisibility();
        int result = (visibility1 == View.VISIBLE && visibility2 == View.GONE) ? View.VISIBLE : View.GONE;
        binding.standardTopLine.setVisibility(result);
    }


    /**
     * Always hides the label description, which makes updateSideMenuVisibility depend only on the
     * star tips.
     */
    private void hideExtraView() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20451,new Class[0],Void.TYPE).isSupported){
            return;
        }
        binding.labelDescribeLayout.setVisibility(View.GONE);
    }

    /**
     * Runs only for "B2c". A non-empty sale status means the item cannot be bought: add-to-cart is
     * hidden and the status message is shown, with the price still formatted to two decimals if
     * present, or the message itself in the price slot. With no sale status, a price enables
     * add-to-cart. A missing price puts the no-price text in both the price and the stock slot.
     */
    private void bindPrice() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20452,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if (!"B2c".equals(pageType)) {
            return;
        }
        if (GeneralUtils.isNotNullOrZeroLenght(commodityInfoSet.getProductInfoBean().getSaleStatus())) {
            binding.addCartButton.setVisibility(View.GONE);
            binding.noStockText.setVisibility(View.VISIBLE);
            binding.noStockText.setText(commodityInfoSet.getProductInfoBean().getSaleStatusMsg());
            if (GeneralUtils.isNotNullOrZeroLenght(commodityInfoSet.getProductInfoBean().getSellingPrice())) {
                binding.currencySignText.setText(activity.getResources().getString(R.string.renmingbi));
                binding.priceText.setText(GeneralUtils.formatDoubleReservedTwo(commodityInfoSet.getProductInfoBean().getSellingPrice()));
            } else {
                binding.currencySignText.setText("");
                binding.priceText.setText(commodityInfoSet.getProductInfoBean().getSaleStatusMsg());
            }
        } else {
            if (GeneralUtils.isNotNullOrZeroLenght(commodityInfoSet.getProductInfoBean().getSellingPrice())) {
                binding.currencySignText.setText(activity.getResources().getString(R.string.renmingbi));
                binding.priceText.setText(GeneralUtils.formatDoubleReservedTwo(commodityInfoSet.getProductInfoBean().getSellingPrice()));
                binding.noStockText.setVisibility(View.GONE);
                binding.addCartButton.setVisibility(View.VISIBLE);
                binding.addCartButton.setEnabled(true);
            } else {
                binding.currencySignText.setText("");
                binding.priceText.setText(activity.getResources().getString(R.string.product_detail_no_price));
                binding.addCartButton.setVisibility(View.GONE);
                binding.noStockText.setVisibility(View.VISIBLE);
                binding.noStockText.setText(activity.getResources().getString(R.string.product_detail_no_price));
            }
        }

    }


    /**
     * Only "B2c" shows the store label. Other types leave the row as it was.
     */
    private void bindStoreLabel() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20453,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if ("B2c".equals(pageType)) {
            binding.deliverWhoLayout.setVisibility(View.VISIBLE);
            binding.deliverWhoText.setText(R.string.tv_product_detail_store);
        }
    }

    /**
     * Builds the spec summary. The cluster item whose code equals productCode supplies colour and
     * version, and the count plus the 件 unit is appended. Example: colour "Red", version "128G",
     * count "2" gives "Red 128G 2件". Without a match it gives "2件". The loop does not stop at a
     * match, so the last matching item wins.
     */
    public void showSelectedSpec(String count) {
        if (PatchProxy.proxy(new Object[]{count},this,changeQuickRedirect,false,
                20454,new Class[]{String.class},Void.TYPE).isSupported){
            return;
        }
        // With no spec view it logs and returns before selectedNum is stored.
        if (null == binding.standardDetailText) {
            SuningLog.e("showSelected", "showSelected: tvProductStandardSelectedDetail is null!");
            return;
        } else {
            binding.standardDetailText.setVisibility(View.VISIBLE);
        }

        // A null or empty count is taken as "1".
        if (TextUtils.isEmpty(count)) {
            count = "1";
        }
        selectedNum = count;

        if (null != commodityInfoSet && commodityInfoSet.getProductInfoBean() != null && commodityInfoSet.getProductInfoBean().getClusterInfo() != null) {

            // Cleared so that an earlier product's spec name does not carry over.
            selectedSpecName = null;
            List<MSTProductClusterItem> cluterItems = commodityInfoSet.getProductInfoBean().getClusterInfo().getClusterItemList();

            if (GeneralUtils.isNotNullOrZeroSize(cluterItems)) {
                String cmmdtyCode;
                for (int i = 0; i < cluterItems.size(); i++) {
                    MSTProductClusterItem clusterItem = cluterItems.get(i);
                    cmmdtyCode = clusterItem.getCmmdtyCode();
                    if (productCode.equals(cmmdtyCode)) {
                        String colorName = clusterItem.getColorDispalyName();
                        String versionName = clusterItem.getVersionDisplayName();
                        if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(versionName)) {
                            selectedSpecName = colorName + " " + versionName;
                        } else {
                            if (!TextUtils.isEmpty(colorName)) {
                                selectedSpecName = colorName;
                            } else {
                                selectedSpecName = versionName;
                            }
                        }
                    }
                }
                // A match with neither colour nor version leaves the name empty, which also falls
                // back to the count alone.
                if (TextUtils.isEmpty(selectedSpecName)) {
                    selectedSpecName = count + "件";
                } else {
                    selectedSpecName += " " + count + "件";
                }
                // The name is non-empty at this point, so this branch always returns. The final
                // line is reached only without cluster info or cluster items.
                if (!TextUtils.isEmpty(selectedSpecName)) {
                    binding.standardDetailText.setText(buildSpecText(selectedSpecName));
                    return;
                }
            }
        }
        binding.standardDetailText.setText(buildSpecText(count + "件"));

    }

    /**
     * Appends an orange " 可选增值服务" suffix when the product's sunpackage list is non-empty. The span
     * is set on the separate SpannableString before it is appended, so only the suffix is coloured
     * and the spec name keeps its default colour.
     */
    private SpannableStringBuilder buildSpecText(String selectedSpecName) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{selectedSpecName},this,changeQuickRedirect,false,
                20455,new Class[]{String.class},SpannableStringBuilder.class);
        if (patchResult.isSupported){
            return (SpannableStringBuilder) patchResult.result;
        }
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append(selectedSpecName);
        if (commodityInfoSet != null && commodityInfoSet.getProductInfoBean() != null
                && GeneralUtils.isNotNullOrZeroSize(commodityInfoSet.getProductInfoBean().getSunpackageList())) {
            SpannableString extraValueServiceFlag = new SpannableString(" 可选增值服务");
            extraValueServiceFlag.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.pub_color_ff7b2b)),
                    0, " 可选增值服务".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableBuilder.append(extraValueServiceFlag);
        }
        return spannableBuilder;
    }

    /**
     * Only "B2c" writes the goods name into the centre title.
     */
    private void bindGoodsName() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20456,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if ("B2c".equals(pageType)) {
            binding.centerNameText.setText(commodityInfoSet.getProductInfoBean().getGoodsName());
        }
    }

    /**
     * Both parameter views are hidden first, so missing data leaves them hidden. Each visual
     * parameter becomes one bean, with the full-image fields taken from its first value. An extra
     * "more" entry is then appended, and the click handler and showParamImages recognise it by its
     * id. Example: three parameters give four items, and the last one opens the full parameter
     * dialog. Without visual parameters it falls back to bindSnParams.
     */
    private void bindVisualParams() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20457,new Class[0],Void.TYPE).isSupported){
            return;
        }
        binding.singleParamsView.setVisibility(View.GONE);
        binding.visibleParamsList.setVisibility(View.GONE);
        MSTProductData productInfo = commodityInfoSet.getProductInfoBean();

        if (productInfo == null) {
            return;
        }

        if (GeneralUtils.isNotNullOrZeroSize(productInfo.getVisualParamsList())) {

            ArrayList<VisibleParamBean> paramsList = new ArrayList<>();
            List<MSTProductVisualParam> visualParams = productInfo.getVisualParamsList();
            int size = visualParams.size();
            for (int i = 0; i < size; i++) {
                MSTProductVisualParam visualParam = visualParams.get(i);

                VisibleParamBean paramBean = new VisibleParamBean();

                paramBean.setParamId(visualParam.getParamCode())
                        .setSmallImageUrl(visualParam.getParamPicURL());
                List<MSTProductParamVal> paramValList = visualParam.getParamValList();
                if (GeneralUtils.isNotNullOrZeroSize(paramValList)) {
                    MSTProductParamVal paramVal = paramValList.get(0);
                    // The full-image title joins the parameter description and value with ": ".
                    // Example: "Screen" and "6.1" give "Screen: 6.1".
                    paramBean.setFullImageUrl(paramVal.getParamValPicURL()).setParamName(paramVal.getParamValPicLabel()).setFullImageTitle(visualParam.getParamDesc() + ": " + paramVal.getParameterVal())
                            .setFullImageContent(paramVal.getParamValPicText())
                            .setParamValue(paramVal.getParameterVal());
                }

                paramsList.add(paramBean);
            }
            // Trailing entry that opens the full parameter list
            VisibleParamBean paramBean = new VisibleParamBean();
            paramBean.setParamName("更多参数").setParamValue("MORE").setParamId("idMoreVisibleParam");
            paramsList.add(paramBean);

            bindParamList(paramsList);
        } else {
            bindSnParams();
        }


    }

    /**
     * Joins the values of at most the first three parameters with single spaces. Example: values
     * A, B, C, D give "A B C".
     */
    private void bindSnParams() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20458,new Class[0],Void.TYPE).isSupported){
            return;
        }
        MSTProductData productInfo = commodityInfoSet.getProductInfoBean();

        if (productInfo == null) {
            return;
        }

        List<MSTProductSnCmmdtyParam> snCmmdtyParams = productInfo.getSnCmmdtyParamList();
        if (GeneralUtils.isNotNullOrZeroSize(snCmmdtyParams)) {
            StringBuilder sb = new StringBuilder();
            int size = snCmmdtyParams.size();
            if (size > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                MSTProductSnCmmdtyParam param = snCmmdtyParams.get(i);
                sb.append(param.getParamValue()).append(" ");
            }
            // The list was checked non-empty, so the loop appended at least one trailing space for
            // deleteCharAt to remove.
            sb.deleteCharAt(sb.length() - 1);
            binding.singleParamsView.setVisibility(View.VISIBLE);
            binding.goodsParamText.setText(sb.toString());
            binding.paramBottomSplitLine.setVisibility(View.VISIBLE);
            return;
        } else {
            binding.singleParamsView.setVisibility(View.GONE);
            binding.paramBottomSplitLine.setVisibility(View.GONE);
        }
    }

    /**
     * Clicking the "more" entry opens the parameter dialog. Any other entry logs an event whose id
     * depends on page type ("B2c", "B2b", otherwise empty) and opens the full-image viewer at the
     * clicked position. An empty list hides the view.
     */
    private void bindParamList(final ArrayList<VisibleParamBean> paramsList) {
        if (PatchProxy.proxy(new Object[]{paramsList},this,changeQuickRedirect,false,
                20459,new Class[]{ArrayList.class},Void.TYPE).isSupported){
            return;
        }
        if (GeneralUtils.isNotNullOrZeroSize(paramsList)) {
            VisibleParamAdapter paramAdapter = new VisibleParamAdapter(paramsList);
            paramAdapter.setOnItemClickListener(new VisibleParamAdapter.OnItemClickListener() {
                @Override
                public void onClick(VisibleParamBean paramBean, int position) {
                    if (PatchProxy.proxy(new Object[]{paramBean, new Integer(position)},this,changeQuickRedirect,false,
                            20503,new Class[]{VisibleParamBean.class, Integer.TYPE},Void.TYPE).isSupported){
                        return;
                    }
                    if ("idMoreVisibleParam".equals(paramBean.getParamId())) {
                        openMoreParams();
                    } else {
                        String statEventId = "";
                        if ("B2c".equals(pageType)) {
                            statEventId = "1390901";
                        } else if ("B2b".equals(pageType)) {
                            statEventId = "1400901";
                        }
                        StatisticsToolsUtil.setClickEvent("点击可视化参数图片", statEventId);
                        showParamImages(paramsList, position);
                    }

                }
            });

            binding.visibleParamsList.setVisibility(View.VISIBLE);
            binding.paramBottomSplitLine.setVisibility(View.VISIBLE);
            // The decoration is added only once, because addItemDecoration would otherwise stack
            // spacing on every bind.
            if (itemDecoration == null) {
                itemDecoration = new SpacingItemDecoration(activity);
                binding.visibleParamsList.addItemDecoration(itemDecoration);
            }
            binding.visibleParamsList.setAdapter(paramAdapter);
            // A new horizontal layout manager is set on every bind.
            MyLinearlayoutManager layoutManager = new MyLinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            binding.visibleParamsList.setLayoutManager(layoutManager);
            return;
        } else {
            binding.visibleParamsList.setVisibility(View.GONE);
        }
    }

    /**
     * The click event is logged before the data check, so it is recorded even when no dialog
     * opens. The dialog receives the product's spec parameters as HTML.
     */
    private void openMoreParams() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20460,new Class[0],Void.TYPE).isSupported){
            return;
        }
        String eventId = "";
        if ("B2c".equals(pageType)) {
            eventId = "1390902";
        } else if ("B2b".equals(pageType)) {
            eventId = "1400902";
        }
        StatisticsToolsUtil.setClickEvent("点击点击更多参数（或 普通参数的三个点）", eventId);

        if (commodityInfoSet == null || commodityInfoSet.getProductInfoBean() == null) {
            return;
        }
        String specParamsHtml = commodityInfoSet.getProductInfoBean().getSpecParamsHtml();
        OrderDialogs.showParamsDialog(activity, specParamsHtml);
    }

    /**
     * Copies the list so the adapter's own list keeps the "more" entry, then removes the first
     * "more" entry from the copy. selectedIndex is passed on unchanged. That holds because the
     * "more" entry is last, so every index before it matches in both lists.
     */
    private void showParamImages(ArrayList<VisibleParamBean> paramsList, int selectedIndex) {
        if (PatchProxy.proxy(new Object[]{paramsList, new Integer(selectedIndex)},this,changeQuickRedirect,false,
                20461,new Class[]{ArrayList.class, Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        ArrayList<VisibleParamBean> params = new ArrayList<>();
        params.addAll(paramsList);

        int removeIndex = -1;

        for (int i = 0; i < params.size(); i++) {
            VisibleParamBean param = params.get(i);
            if (param != null && "idMoreVisibleParam".equals(param.getParamId())) {
                removeIndex = i;
                break;
            }
        }

        if (removeIndex > -1) {
            params.remove(removeIndex);
        }

        IntentNavigator intentNavigator = new IntentNavigator(activity);
        intentNavigator.openFullImage(params, selectedIndex);
    }


    /**
     * Rotates about the view's centre for 200 ms at constant speed. setFillAfter keeps the end
     * angle, so the arrow stays turned after the animation.
     */
    private Animation createRotateAnimation(float fromDegrees, float toDegrees) {

        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Float(fromDegrees), new Float(toDegrees)},this,changeQuickRedirect,false,
                20462,new Class[]{Float.TYPE, Float.TYPE},Animation.class);
        if (patchResult.isSupported){
            return (Animation) patchResult.result;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setDuration(200);

        animation.setFillAfter(true);

        animation.setInterpolator(new LinearInterpolator());

        return animation;
    }

    /**
     * Public hook that hides the deliver-by row.
     */
    public void hideStoreView() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20463,new Class[0],Void.TYPE).isSupported){
            return;
        }
        binding.deliverWhoLayout.setVisibility(View.GONE);
    }


    /**
     * Public hook that hides the send-to row. bindProductInfo also calls it for "B2c".
     */
    public void hideLogisticsView() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20464,new Class[0],Void.TYPE).isSupported){
            return;
        }
        binding.sendToLayout.setVisibility(View.GONE);
    }

    /**
     * Replaces the stored data. "B2c" hides the send-to row and stops there. For other types the
     * no-time placeholder is set first, so a missing response, missing data or a judge value of
     * "-1" each return leaving the row visible with that placeholder.
     */
    public void updateLogisticsInfo(MSTCommodityInfoSet commodityInfos) {
        if (PatchProxy.proxy(new Object[]{commodityInfos},this,changeQuickRedirect,false,
                20465,new Class[]{MSTCommodityInfoSet.class},Void.TYPE).isSupported){
            return;
        }
        this.commodityInfoSet = commodityInfos;

        if ("B2c".equals(pageType)) {
            binding.sendToLayout.setVisibility(View.GONE);
            return;
        } else {
            binding.sendToLayout.setVisibility(View.VISIBLE);
        }

        binding.deliverTimeText.setText(R.string.product_detail_no_time);

        if (!GeneralUtils.isNotNull(commodityInfoSet.getLogisticsResp()) || !GeneralUtils.isNotNull(commodityInfoSet.getLogisticsResp().getData())) {
            return;
        }

        GetLogisticsResp.DataBean logisticsBean = commodityInfoSet.getLogisticsResp().getData();

        String judgeShowLogistics = logisticsBean.getJudgeShowLogistics();
        if ("-1".equals(judgeShowLogistics)) {
            return;
        }

        binding.sendToLayout.setVisibility(View.VISIBLE);

        binding.deliverTimeText.setText(buildDeliveryText(logisticsBean.getDeliveryInfo()));

    }

    /**
     * Colours from the first "(" through the first ")" when both are present. Otherwise the plain
     * string is returned unchanged.
     */
    private CharSequence buildDeliveryText(String deliveryInfo) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{deliveryInfo},this,changeQuickRedirect,false,
                20466,new Class[]{String.class},CharSequence.class);
        if (patchResult.isSupported){
            return (CharSequence) patchResult.result;
        }
        CharSequence result = deliveryInfo;
        int beginIndex = deliveryInfo.indexOf("(");
        int endIndex = deliveryInfo.indexOf(")");
        // Highlight the bracketed part, brackets included
        if (beginIndex != -1 && endIndex != -1) {
            SpannableStringBuilder style = new SpannableStringBuilder(deliveryInfo);
            result = style;

            // endIndex + 1 because the span end is exclusive. Example: "ab(cd)e" gives begin 2 and
            // end 5, so the span 2 to 6 covers "(cd)".
            style.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.pub_color_F23800)), beginIndex, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    /**
     * Registers this controller as the click handler for the header, cart, service, share, tab,
     * spec, parameter, send-to and insurance views, and onClick then dispatches by view id. The
     * guard makes every call after the first return at once.
     */
    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20467,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if (!listenersAttached) {
            return;
        } else {
            listenersAttached = false;
        }


        // The container reports scroll positions to scrollListener, which drives the title swap
        // and builds the pull-down view.
        binding.scrollViewContainer.setStateListener(scrollListener);

        binding.goToTopIcon.setOnClickListener(this);
        binding.newCustomerIcon.setOnClickListener(this);
        binding.addCartButton.setOnClickListener(this);
        binding.cartText.setOnClickListener(this);
        binding.cartNumsText.setOnClickListener(this);
        binding.cartIcon.setOnClickListener(this);
        binding.customServiceIcon.setOnClickListener(this);
        binding.customServiceText.setOnClickListener(this);
        binding.shareText.setOnClickListener(this);
        binding.shareIcon.setOnClickListener(this);
        binding.mainBackLayout.setOnClickListener(this);
        binding.goodsTitleText.setOnClickListener(this);
        binding.detailTitleText.setOnClickListener(this);
        binding.evalTitleText.setOnClickListener(this);
        binding.seeLimitPriceIcon.setOnClickListener(this);
        // The page listener moves the tab underline and updates the tab colours on each page
        // change.
        PageChangeListener pageListener = new PageChangeListener();
        binding.mainViewPager.setOnPageChangeListener(pageListener);
        binding.standardLayout.setOnClickListener(this);
        binding.singleParamsView.setOnClickListener(this);
        binding.sendToLayout.setOnClickListener(this);
        binding.extensionInsuranceText.setOnClickListener(this);
    }

    /**
     * Logs the pull-down event by page type on every call. The pull-down view is created and added
     * to moreInfoView only once, then given the current data on each call.
     */
    public void initMoreInfoPullDown() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20469,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if ("B2c".equals(pageType)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_PULL_DOWN_DETAIL);
        } else if ("B2b".equals(pageType)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_PULL_DOWN_DETAIL);
        }
        if (moreInfoPullDownView == null) {
            moreInfoPullDownView = new GoodsDetailTabView(activity, binding);
            binding.moreInfoView.addView(moreInfoPullDownView);
            // The tab-change listener overrides nothing, like the one on the pager's detail page.
            moreInfoPullDownView.setTabChangeListener(new GoodsDetailTabView.OnTabChangeListener() {
            });
        }
        moreInfoPullDownView.setCommodityInfo(commodityInfoSet);
    }

    /**
     * Must run before scrollY is updated, since it compares the new position with the old one.
     * Scrolling to a larger Y disables pager swiping, and when its animation ends the name title
     * and go-to-top icon are shown and the tab strip hidden. A smaller Y enables swiping and does
     * the reverse. An equal Y does nothing.
     */
    private void animateContentSwitch(int aY) {
        if (PatchProxy.proxy(new Object[]{new Integer(aY)},this,changeQuickRedirect,false,
                20470,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        if (scrollY < aY) {
            binding.mainViewPager.setScrollEnabled(false);
            Animation upInAnim = AnimationUtils.loadAnimation(activity, R.anim.activity_slide_up_in);
            Animation downInAnim = AnimationUtils.loadAnimation(activity, R.anim.activity_slide_dwon_in);
            // Only the name title's animation has a listener, so that animation's start and end
            // callbacks set the final visibility of all three views, while the tab strip's
            // animation only plays.
            upInAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation},this,changeQuickRedirect,false,
                            20492,new Class[]{Animation.class},Void.TYPE).isSupported){
                        return;
                    }
                    binding.nameTitleText.setVisibility(View.GONE);
                    binding.tabThreeLayout.setVisibility(View.VISIBLE);
                    binding.goToTopIcon.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation},this,changeQuickRedirect,false,
                            20493,new Class[]{Animation.class},Void.TYPE).isSupported){
                        return;
                    }
                    binding.nameTitleText.setVisibility(View.VISIBLE);
                    binding.tabThreeLayout.setVisibility(View.GONE);
                    binding.goToTopIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.nameTitleText.startAnimation(upInAnim);
            binding.tabThreeLayout.startAnimation(downInAnim);
        } else if (scrollY > aY) {
            binding.mainViewPager.setScrollEnabled(true);
            Animation upOutAnim = AnimationUtils.loadAnimation(activity, R.anim.activity_slide_up_out);
            Animation downOutAnim = AnimationUtils.loadAnimation(activity, R.anim.activity_slide_dwon_out);
            upOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation},this,changeQuickRedirect,false,
                            20494,new Class[]{Animation.class},Void.TYPE).isSupported){
                        return;
                    }
                    binding.nameTitleText.setVisibility(View.VISIBLE);
                    binding.tabThreeLayout.setVisibility(View.GONE);
                    binding.goToTopIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation},this,changeQuickRedirect,false,
                            20495,new Class[]{Animation.class},Void.TYPE).isSupported){
                        return;
                    }
                    binding.nameTitleText.setVisibility(View.GONE);
                    binding.tabThreeLayout.setVisibility(View.VISIBLE);
                    binding.goToTopIcon.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.nameTitleText.startAnimation(upOutAnim);
            binding.tabThreeLayout.startAnimation(downOutAnim);
        }
    }

    /**
     * Dispatches clicks by view id. Tab titles select pager pages 0 (goods), 2 (detail) and 1
     * (evaluation), which match the order set in initDetailTabs. Most other actions log an event
     * chosen by page type and report a result code to the callback with null data. Unknown ids do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,
                20471,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }

        switch (v.getId()) {
            case R.id.ll_commodity_main_back:
                if (null != callback) {
                    callback.onResult(1001, null);
                }
                break;
            case R.id.tv_goods_title:
                binding.mainViewPager.setCurrentItem(0);
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_GOODS_TAB);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_GOODS_TAB);
                }
                // Leaving for the goods page stops any detail-tab video. The detail tab does not
                // stop it, because it shows that content.
                stopDetailVideo();
                break;

            case R.id.tv_detail_title:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_DETAIL_TAB);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_DETAIL_TAB);
                }
                binding.mainViewPager.setCurrentItem(2);
                break;
            case R.id.tv_evel_title:
                if ("B2b".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_EVALUATE_TAB);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_EVALUATE_TAB);
                }

                binding.mainViewPager.setCurrentItem(1);
                stopDetailVideo();
                break;
            case R.id.iv_see_limit_price:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_SEE_LIMIT_PRICE);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_SEE_LIMIT_PRICE);
                }
                showPriceLimitPopup();
                break;
            case R.id.iv_cart:
            case R.id.tv_cart:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_CART);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_CART);
                }
                // The cart opens only when ProgressDialogHelper reports it available. Otherwise
                // that helper handles the refusal.
                if (ProgressDialogHelper.isCartAvailable(activity)) {
                    new IntentNavigator(activity).openShopcart();
                } else {
                    ProgressDialogHelper.handleCartUnavailable(activity);
                }
                break;
            // The count badge opens the cart like the cart icon, but logs no event.
            case R.id.tv_cart_nums:
                if (ProgressDialogHelper.isCartAvailable(activity)) {
                    new IntentNavigator(activity).openShopcart();
                } else {
                    ProgressDialogHelper.handleCartUnavailable(activity);
                }
                break;
            case R.id.iv_custom_service:
            case R.id.tv_custom_service:
                // Only non-"B2c" pages log a customer service event.
                if (!"B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_CUSTOM_SERVICE);
                }

                // A distributor code equal to the ten-zero literal opens chat by the configured
                // service channel. Any other code opens product chat with the shop bean built
                // below.
                if ("0000000000".equals(commodityInfoSet.getProductInfoBean().getDistributorCode())) {
                    YunXinUtils.launchChatActivityByChannelId(activity, UrlConfig.SERVICE_CHANNEL_ID);
                } else {
                    YunXinUtils.launchChatActivityByProduct(activity, buildChatShopBean());
                }
                break;
            case R.id.btn_add_cart_init:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_ADD_CART);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_ADD_CART);
                }
                if (null != callback) {
                    callback.onResult(1004, null);
                }
                break;
            case R.id.iv_goodsdetail_go_to_top:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_GO_TO_TOP);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_GO_TO_TOP);
                }
                // Resetting the container makes the scroll listener see a smaller Y, so the tab
                // strip comes back.
                binding.scrollViewContainer.reset();
                break;
            case R.id.tv_request_info:
                if (null != callback) {
                    callback.onResult(1029, null);
                }
                break;
            case R.id.tv_extension_insurance:
                if (null != callback) {
                    callback.onResult(1032, null);
                }
                break;
            case R.id.tv_share:
            case R.id.iv_share:
                if (null != callback) {
                    callback.onResult(1028, null);
                }
                break;
            case R.id.rl_product_standard:
                // The standard-spec event is logged only when a callback exists.
                if (null != callback) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.PRODUCT_STANDARD);
                    callback.onResult(1014, null);
                }
                break;
            case R.id.iv_new_customer:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_NEW_CUSTOMER);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_NEW_CUSTOMER);
                }
                IntentNavigator intentNavigator = new IntentNavigator(activity);
                intentNavigator.openNewAddCustomer();
                break;
            case R.id.rl_single_params:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_SINGLE_PARAMS);
                } else if ("B2b".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_SINGLE_PARAMS);
                }
                openMoreParams();
                break;
            case R.id.rl_product_detail_send_to:
                if (null != callback) {
                    callback.onResult(1015, null);
                }
                break;
            case R.id.iv_edit_sub_bt:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_EDIT_SUB);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_EDIT_SUB);
                }
                if (null != callback) {
                    callback.onResult(1009, null);
                }
                break;
            case R.id.tv_edit_product_num:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_EDIT_NUM);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_EDIT_NUM);
                }
                if (null != callback) {
                    callback.onResult(1011, null);
                }
                break;
            case R.id.iv_edit_add_bt:
                if ("B2c".equals(pageType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_EDIT_ADD);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_EDIT_ADD);
                }
                if (null != callback) {
                    callback.onResult(1010, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The product image is the first URL in the image list, or an empty string when there is none.
     * The shop name is always left blank.
     */
    private YunXinCShopBean buildChatShopBean() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20472,new Class[0],YunXinCShopBean.class);
        if (patchResult.isSupported){
            return (YunXinCShopBean) patchResult.result;
        }
        String productPic = "";
        if (GeneralUtils.isNotNullOrZeroSize(commodityInfoSet.getProductInfoBean().getImageUrlList())) {
            productPic = commodityInfoSet.getProductInfoBean().getImageUrlList().get(0);
        }

        YunXinCShopBean yunXinCShopBean = new YunXinCShopBean();
        yunXinCShopBean.setShopCode(commodityInfoSet.getProductInfoBean().getDistributorCode());
        yunXinCShopBean.setShopName("");
        yunXinCShopBean.setProductImg(productPic);
        yunXinCShopBean.setGoodsName(commodityInfoSet.getProductInfoBean().getGoodsName());
        yunXinCShopBean.setGoods_price(commodityInfoSet.getProductInfoBean().getSellingPrice());
        yunXinCShopBean.setProductId(commodityInfoSet.getProductInfoBean().getSnCmmdtyCode());
        yunXinCShopBean.setComeFrompage(YunXinUtils.YX_FOURGOODPAGE);
        return yunXinCShopBean;
    }

    /**
     * Creates a new popup on every click and sets this controller as its listener. It is anchored
     * top-right of the tab strip, offset down by the icon height plus the status bar height.
     * Example: a 60 px icon and a 72 px status bar give y = 132.
     */
    private void showPriceLimitPopup() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20473,new Class[0],Void.TYPE).isSupported){
            return;
        }
        int offsetY = binding.seeLimitPriceIcon.getHeight() + ViewUtils.getStatusBarHeight();
        specPopupWindow = new SeeLimitPricePopup(activity, activity.getResources().getDimensionPixelSize(R.dimen.public_space_220px),
                ViewGroup.LayoutParams.WRAP_CONTENT, "", "0");
        specPopupWindow.setListener(this);
        specPopupWindow.showAtLocation(binding.tabThreeLayout, Gravity.TOP | Gravity.RIGHT, 0, offsetY);
    }

    /**
     * Returns for every value of what. The switch has only a default branch.
     */
    public void onPopupStateChanged(int what, boolean on) {
        switch (what) {
            default:
                return;
        }
    }

    /**
     * Replaces the send-to address line, for example after the user picks a new area.
     */
    public void setLocationText(String province) {
        if (PatchProxy.proxy(new Object[]{province},this,changeQuickRedirect,false,
                20476,new Class[]{String.class},Void.TYPE).isSupported){
            return;
        }
        binding.sendToAddressText.setText(province);
    }

    /**
     * An empty count or "0" hides the badge. Counts of one or two characters are shown as they
     * are, and three or more show the more-than-99 text. The background follows the length: "7"
     * uses the one-digit shape, "42" the two-digit shape, "150" the wider shape.
     */
    public void setCartCount(String cartNums) {
        if (PatchProxy.proxy(new Object[]{cartNums},this,changeQuickRedirect,false,
                20477,new Class[]{String.class},Void.TYPE).isSupported){
            return;
        }
        if (TextUtils.isEmpty(cartNums) || "0".equals(cartNums)) {
            binding.cartNumsText.setVisibility(View.GONE);
            return;
        } else {
            binding.cartNumsText.setVisibility(View.VISIBLE);
        }
        int nums = cartNums.length();
        if (nums < 3) {
            binding.cartNumsText.setText(cartNums);
        } else {
            binding.cartNumsText.setText(activity.getResources().getString(R.string.more_than_99));
        }

        binding.cartNumsText.setBackgroundResource(nums < 2 ? R.drawable.icon_cart_one_m : nums < 3 ? R.drawable.icon_cart_two_m : R.drawable.icon_cart_more_m);

    }

    /**
     * Stores the new data and passes it to both detail tab views that exist. Product page fields
     * are not rebound here.
     */
    public void updateCommodityInfo(MSTCommodityInfoSet commodityInfo) {
        if (PatchProxy.proxy(new Object[]{commodityInfo},this,changeQuickRedirect,false,
                20478,new Class[]{MSTCommodityInfoSet.class},Void.TYPE).isSupported){
            return;
        }
        this.commodityInfoSet = commodityInfo;
        if (null != moreInfoView) {
            moreInfoView.updateCommodityInfo(commodityInfoSet);
        }

        if (null != moreInfoPullDownView) {
            moreInfoPullDownView.setCommodityInfo(commodityInfoSet);
        }
    }

    /**
     * Passes the video info to the gallery created by bindCommodityInfo.
     */
    public void playVideo(VideoInfo videoInfo) {
        if (PatchProxy.proxy(new Object[]{videoInfo},this,changeQuickRedirect,false,
                20479,new Class[]{VideoInfo.class},Void.TYPE).isSupported){
            return;
        }
        videoPlayer.setVideoInfo(videoInfo);
    }

    /**
     * Passes the video info to the gallery's applyVideoInfo.
     */
    public void pauseVideo(VideoInfo videoInfo) {
        if (PatchProxy.proxy(new Object[]{videoInfo},this,changeQuickRedirect,false,
                20480,new Class[]{VideoInfo.class},Void.TYPE).isSupported){
            return;
        }
        videoPlayer.applyVideoInfo(videoInfo);
    }

    /**
     * Resets the product page and both detail tab views, each only if it has been created.
     */
    public void pauseAllMedia() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20481,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if (null != detailInfoView) {
            detailInfoView.onClick2();
        }

        if (null != moreInfoView) {
            moreInfoView.reset();
        }

        if (null != moreInfoPullDownView) {
            moreInfoPullDownView.reset();
        }
    }

    /**
     * Stops detail videos and resets the pages first. Then the gallery restores its video state
     * and is set to null, and the base class's onRelease runs last.
     */
    public void releaseResources() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20482,new Class[0],Void.TYPE).isSupported){
            return;
        }
        stopDetailVideo();
        pauseAllMedia();

        if (null != videoPlayer) {
            videoPlayer.restoreVideoState();
            videoPlayer = null;
        }
        onRelease();
    }

    /**
     * Dims all three tab titles and then highlights the selected one. Selecting evaluations also
     * gives the detail view current data once it is initialised. Positions other than 0 to 2
     * highlight the goods title. Without product data it returns early and leaves the colours as
     * they were.
     */
    private void updateTabColors(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)},this,changeQuickRedirect,false,
                20483,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        if (null == commodityInfoSet || null == commodityInfoSet.getProductInfoBean()) {
            return;
        }
        binding.goodsTitleText.setTextColor(activity.getResources().getColor(R.color.pub_color_66FFFFFF));
        binding.detailTitleText.setTextColor(activity.getResources().getColor(R.color.pub_color_66FFFFFF));
        binding.evalTitleText.setTextColor(activity.getResources().getColor(R.color.pub_color_66FFFFFF));
        switch (position) {
            case 0://product
                binding.goodsTitleText.setTextColor(activity.getResources().getColor(R.color.pub_color_FFFFFF));
                break;
            case 1://eval
                if (null != moreInfoView && moreInfoView.isInitialized()) {
                    moreInfoView.setCommodityInfo(commodityInfoSet);
                }
                binding.evalTitleText.setTextColor(activity.getResources().getColor(R.color.pub_color_FFFFFF));
                break;
            case 2://detail
                binding.detailTitleText.setTextColor(activity.getResources().getColor(R.color.pub_color_FFFFFF));

                if (!commentTabReady) {


                }
                break;
            default:
                binding.goodsTitleText.setTextColor(activity.getResources().getColor(R.color.pub_color_FFFFFF));
                break;
        }
    }


    /**
     * Popup callback. It logs feedback by page type and reports 1025.
     */
    @Override
    public void onFeedBack() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20484,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if ("B2c".equals(pageType)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_FEEDBACK);
        } else {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_FEEDBACK);
        }
        if (null != callback) {
            callback.onResult(1025, null);
        }
    }

    /**
     * Popup callback. It logs the home event by page type and reports 1026.
     */
    @Override
    public void onHome() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20485,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if ("B2c".equals(pageType)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_HOME);
        } else {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_HOME);
        }
        if (null != callback) {
            callback.onResult(1026, null);
        }
    }

    /**
     * Popup callback. It logs the search event by page type and reports 1027.
     */
    @Override
    public void onSearch() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20486,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if ("B2c".equals(pageType)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_SEARCH);
        } else {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_SEARCH);
        }
        if (null != callback) {
            callback.onResult(1027, null);
        }
    }

    /**
     * Popup callback. It reports 1031 and logs no statistics for any page type.
     */
    @Override
    public void onShare() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20487,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if ("B2c".equals(pageType)) {

        }
        if (null != callback) {
            callback.onResult(1031, null);
        }
    }

    /**
     * Popup callback. It reports 1013 without logging.
     */
    @Override
    public void onSeeLimitBonus() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20488,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if (null != callback) {
            callback.onResult(1013, null);
        }
    }

    /**
     * Moves elapsedTime back by 100 on each call. Example: two calls from 0 give -200. It passes
     * the result with videoTag to scrollController when that field is set.
     */
    @Override
    public void onRewind() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,
                20489,new Class[0],Void.TYPE).isSupported){
            return;
        }
        elapsedTime -= 100;
        if (null != scrollController) {
            scrollController.update(videoTag, elapsedTime);
        }
    }

    @Override
    public void onVideoEnd() {

    }


    /**
     * Keeps the tab underline, current page and tab colours in step with the pager.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.proxy(new Object[]{new Integer(position)},this,changeQuickRedirect,false,
                    20504,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
                return;
            }
            // Saved before the underline animation, so currentPage reflects the selection right
            // away.
            currentPage = position;
            // The underline moves by the underline's width plus the public_space_70px dimension
            // per page. Example: a width of 100 and a dimension of 70 put page 2 at 340, over 200
            // ms.
            binding.tabLine.animate().translationX((binding.tabLine.getWidth()
                    + activity.getResources().getDimensionPixelSize(R.dimen.public_space_70px)) * position).setDuration(200).start();
            SuningLog.e("shipin", "onPageSelected: ");
            // Any page change stops detail videos before the tab colours are updated.
            stopDetailVideo();
            updateTabColors(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
