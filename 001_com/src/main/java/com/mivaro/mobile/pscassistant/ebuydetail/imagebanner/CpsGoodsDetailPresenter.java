/*
 * Fills a two-page goods detail screen from a ProductSet and routes the screen's clicks, tab
 * swipes and vertical scroll changes. bindProduct runs the setup in a fixed order: it builds the
 * pager pages, refreshes the image banner, writes the name, code, supplier, delivery and spec
 * text, attaches the listeners once, then colours the tabs. A click either changes the pager page,
 * copies the goods code, opens the share UI, or passes a numeric action code to the
 * OnDetailActionListener. A scroll-container listener keeps the vertical page in currentPage,
 * swaps the header between the tab strip and the name title with animations, and adds the summary
 * page on the first change. The pager listener keeps selectedPage and moves the tab underline.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.imagebanner;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.share.ShareManager;
import com.mivaro.mobile.pscassistant.common.share.param.RebateShareParam;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.ViewUtils;
import com.mivaro.mobile.pscassistant.detail.ui.SharePopupWindow;
import com.mivaro.mobile.pscassistant.ebuydetail.listener.OnDetailActionListener;
import com.mivaro.mobile.pscassistant.detail.adapter.DetailPagerAdapter;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.ImageUrlInfo;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.ProductSet;
import com.mivaro.mobile.pscassistant.ebuydetail.customview.ScrollViewContainer;
import com.mivaro.mobile.pscassistant.ebuydetail.ui.CpsCommodityDetailView;
import com.mivaro.mobile.pscassistant.ebuydetail.ui.CpsGoodsDetailActivity;
import com.mivaro.mobile.pscassistant.ebuydetail.ui.GoodsDetailViews;
import com.mivaro.mobile.pscassistant.ebuydetail.ui.GraphicDetailView;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.share.util.ShareUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the page views it creates and reuses them across repeated bindProduct calls; recycleViews
 * and destroy reset or release them.
 */
public class CpsGoodsDetailPresenter implements View.OnClickListener {

    /**
     * Static redirect passed to every PatchProxy.proxy guard below; when the proxy reports the
     * call as supported, the guarded method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CpsGoodsDetailActivity activity;
    private final GoodsDetailViews viewHolder;
    private static final String LOG_TAG = CpsGoodsDetailPresenter.class
            .getSimpleName();
    /**
     * Application context taken in the constructor, used for resources, the clipboard and the
     * share popup; the page views and animations are built with the activity instead.
     */
    private Context context;
    /**
     * Goods code after StringUtil.trimStartZero, set in bindProductInfo; the copy action reads it,
     * so copying before any bind puts an empty clip on the clipboard.
     */
    private String goodsCode;
    /**
     * Created on the first bindProduct and set to null by destroy; shareProduct reads its image
     * list.
     */
    private GoodsImageBanner imageHelper;
    private ProductSet productSet;
    private final OnDetailActionListener detailListener;
    /**
     * goodsPage and detailPage are the two pager pages, created once; summaryPage is added to
     * moreInfoContainer on the first vertical page change.
     */
    private CpsCommodityDetailView goodsPage;
    private GraphicDetailView detailPage;
    private GraphicDetailView summaryPage;
    private boolean hasDetailLoaded = false;
    /**
     * Vertical page index last reported by the scroll container, starting at 0; returning to 0
     * also resets the pager to its first item.
     */
    public int currentPage = 0;
    /**
     * Pager item last selected, written only by PageChangeListener.
     */
    public int selectedPage = 0;
    /**
     * Becomes true on the first vertical page change, so that path calls showSummaryBar only once.
     */
    private boolean isBottomLoaded = false;
    public int pageOffset = 0;
    /**
     * Makes bindListeners register its listeners on the first bind only, so repeated binds never
     * stack duplicates.
     */
    private boolean isFirstBind = true;

    public CpsGoodsDetailPresenter(CpsGoodsDetailActivity activity, GoodsDetailViews holder, OnDetailActionListener listener) {
        this.activity = activity;
        this.viewHolder = holder;
        context = SuningApplication.getInstance().getApplicationContext();
        this.detailListener = listener;
    }

    /**
     * 主要方法：填充数据
     */
    public void bindProduct(ProductSet product) {
        // Entry point for new data; a null product is ignored and the screen keeps its earlier
        // content. The order matters: setupViewPager creates detailPage, which updateProductSet
        // needs later, and bindProductInfo sets goodsCode and distributorCode, which copy and
        // share read later.
        if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 20939, new Class[]{ProductSet.class}, Void.TYPE).isSupported) {
            return;
        }
        if (product == null) {
            return;
        }
        productSet = product;
        // Each bind builds a fresh adapter, but the same two page views are put back into it.
        setupViewPager();
        if (imageHelper == null) {
            imageHelper = new GoodsImageBanner(activity, viewHolder);
        }
        imageHelper.refreshImages(productSet);
        bindProductInfo();
        bindListeners();
        // Runs last so the goods title ends up highlighted and the detail title dimmed, matching
        // pager item 0.
        applyTextColors();
    }

    /**
     * 设置TabTitle颜色
     */
    private void applyTextColors() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20940, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewHolder.goodsTitle.setTextColor(context.getResources().getColor(R.color.pub_color_FFFFFF));
        viewHolder.detailTitle.setTextColor(context.getResources().getColor(R.color.pub_color_66FFFFFF));
    }


    /**
     * 装载TabTItle页面
     */
    private void setupViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20941, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The pager holds two pages in this order: index 0 is the goods view and index 1 the
        // graphic detail view; the setCurrentItem calls elsewhere rely on this order.
        ArrayList<View> pages = new ArrayList<View>();
        if (goodsPage == null) {
            goodsPage = new CpsCommodityDetailView(activity, viewHolder);
        }
        if (detailPage == null) {
            detailPage = new GraphicDetailView(activity, viewHolder);
        }
        pages.add(goodsPage);
        pages.add(detailPage);

        DetailPagerAdapter pagerAdapter = new DetailPagerAdapter(pages);
        viewHolder.mainPager.setAdapter(pagerAdapter);
        // Shows the tab strip and hides the name title; animatePageSwitch later swaps the
        // visibility of these two views.
        viewHolder.tabThreeLayout.setVisibility(View.VISIBLE);
        viewHolder.nameTitle.setVisibility(View.GONE);
    }

    /**
     * 商品名称等基本信息填充
     */
    private void bindProductInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20942, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String name = productSet.productName;
        goodsCode = productSet.goodsCode;
        String price = productSet.goodsPrice;
        String distributorCode = productSet.vendorCode;
        // Left-pads vendorCode with zeros to ten characters, e.g. "12345" becomes "0000012345"; a
        // null code or one of ten or more characters passes through unchanged.
        if (distributorCode != null) {
            int len = distributorCode.length();
            if (len < 10) {
                for (int i = 0; i < 10 - len; i++) {
                    distributorCode = "0" + distributorCode;
                }
            }
        }
        productSet.distributorCode = distributorCode;
        // ziYin holds only when the padded code equals the ten-character constant; it chooses
        // between the ShareUtil2 title and plain text, and the supplier label below uses the same
        // test.
        productSet.ziYin = "0000000000".equals(distributorCode);
        if (productSet.ziYin) {
            ShareUtil2.setSelfOperatedTitle(activity, name, viewHolder.centerNameText, -1);
        } else {
            viewHolder.centerNameText.setText(name);
        }
        // productSet.goodsCode itself is left untouched: the label and copy use the trimmed value,
        // while shareProduct sends the original.
        goodsCode = StringUtil.trimStartZero(goodsCode);
        viewHolder.goodsCodeText.setText(activity.getString(R.string.cps_goods_detail_goods_code, goodsCode));
        viewHolder.supplyName.setText(activity.getString(R.string.cps_goods_detail_deliver_and_sales, "0000000000".equals(distributorCode) ? "示例商城" : "店铺"));
        // Delivery area text joins the province, city and district names from LoginSession with
        // single spaces.
        String distribution = LoginSession.getProvinceName() + " "
                + LoginSession.getCityName() + " "
                + LoginSession.getDistrictName();
        viewHolder.distributionPositionText.setText(distribution);
        String shipOffSet = productSet.shipOffSetText;
        // Hides the tip row when shipOffSetText is null or empty; otherwise it is shown with that
        // text.
        if (TextUtils.isEmpty(shipOffSet)) {
            viewHolder.distributionTipText.setVisibility(View.GONE);
        } else {
            viewHolder.distributionTipText.setVisibility(View.VISIBLE);
            viewHolder.distributionTipText.setText(shipOffSet);
        }
        // Null color or version counts as empty. Color "Red" with version "64G" gives "Red, 64G";
        // only one of them gives that value alone; neither gives "" and hides typeLayout.
        String color = productSet.productColor == null ? "" : productSet.productColor;
        String version = productSet.productVersion == null ? "" : productSet.productVersion;
        String type;
        if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(color)) {
            type = (color + ", " + version);
        } else {
            type = (color + version);
        }
        if (GeneralUtils.isNotNullOrZeroLenght(type)) {
            viewHolder.typeLayout.setVisibility(View.VISIBLE);
            viewHolder.typeValueText.setText(type);
        } else {
            viewHolder.typeLayout.setVisibility(View.GONE);
        }

        // Hands the scroll container the detail scroll view, the more-info layout and the icon it
        // moves between.
        viewHolder.scrollContainer.bindViews(viewHolder.detailScrollView,
                viewHolder.moreInfoLayout, viewHolder.guessLikeIcon);
    }

    /**
     * 设置监听器
     */
    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20943, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Later binds keep the listeners set here; they read the productSet and goodsCode fields
        // when clicked, so they see the newest data.
        if (isFirstBind) {
            isFirstBind = false;
            // Clears the detail scroll view's own listener; vertical movement is reported through
            // scrollContainer's state listener instead.
            viewHolder.detailScrollView.setScrollListener(null);
            viewHolder.scrollContainer.setStateListener(scrollListener);
            viewHolder.centerNameText.setOnClickListener(this);
            viewHolder.goToTopIcon.setOnClickListener(this);
            viewHolder.backLayout.setOnClickListener(this);
            viewHolder.copyCodeText.setOnClickListener(this);
            viewHolder.goodsTitle.setOnClickListener(this);
            viewHolder.detailTitle.setOnClickListener(this);
            viewHolder.evalTitle.setOnClickListener(this);

            viewHolder.moreInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20955, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The more menu opens a popup whose two items send action codes 33 and 1025.
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.MORE_MENU_CLICK);
                    showSharePopup();
                }
            });
            viewHolder.salesServiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20956, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    onServiceClick();
                }
            });

            viewHolder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20957, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The pay button forwards action code 34 with no payload; nothing happens when
                    // no listener was given.
                    if (detailListener != null) {
                        detailListener.onAction(34, null);
                    }
                }
            });
            viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20958, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    shareProduct();
                }
            });

            // A pager selection updates selectedPage, the underline position and the tab colours.
            PageChangeListener pageChangeListener = new PageChangeListener();
            viewHolder.mainPager.setOnPageChangeListener(pageChangeListener);
        }


    }

    /**
     * 点服服务
     */
    private void onServiceClick() {

    }

    /**
     * 分享加收藏
     */
    private void showSharePopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20944, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Vertical offset is the header height plus the status bar height, so the popup, anchored
        // to the top-right, opens just below the header.
        int height = viewHolder.headerLayout.getHeight() + ViewUtils.getStatusBarHeight();
        int width = context.getResources().getDimensionPixelSize(R.dimen.public_space_160px);
        // A new popup is built on each click, with its width from public_space_160px and a
        // wrap-content height.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(context, width, WindowManager.LayoutParams.WRAP_CONTENT);
        sharePopupWindow.showAtLocation(viewHolder.moreInfoView, Gravity.RIGHT | Gravity.TOP, 0, height);
        sharePopupWindow.setItemClickListener(new SharePopupWindow.OnItemClickListener() {
            @Override
            public void onFirstItemClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20959, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Each item sends its action code only when a listener exists, but logs its click
                // event either way.
                if (detailListener != null) {
                    detailListener.onAction(33, null);
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.POPUP_FIRST_ITEM_CLICK);
            }

            @Override
            public void onSecondItemClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20960, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (detailListener != null) {
                    detailListener.onAction(1025, null);
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.POPUP_SECOND_ITEM_CLICK);
            }

        });

    }

    /**
     * 分享商品
     */
    private void shareProduct() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20945, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.SHARE_GOODS_CLICK);
        // Collects each banner image URL, keeping the order of getImageUrlList.
        List<ImageUrlInfo> imageList = imageHelper.getImageUrlList();
        ArrayList<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            imageUrls.add(imageList.get(i).getmImageurl());
        }

        RebateShareParam cpsShareParam = new RebateShareParam();
        // Goods and product code both take the untrimmed productSet.goodsCode; distributorCode is
        // the padded value from bindProductInfo, so sharing needs a prior bind.
        cpsShareParam.setGoodsCode(productSet.goodsCode);
        cpsShareParam.setProductCode(productSet.goodsCode);
        cpsShareParam.setDistributorCode(productSet.distributorCode);
        cpsShareParam.setProductName(productSet.productName);
        cpsShareParam.setGoodsPrice(productSet.goodsPrice);
        cpsShareParam.setPgPrice(productSet.pgPrice);
        cpsShareParam.setImageUrls(imageUrls);
        // Share type, goods type and source are fixed string codes passed as they stand.
        cpsShareParam.setShareType("1");
        cpsShareParam.setGoodsType("1");
        cpsShareParam.setShareSource("3");
        ShareManager.getInstance().share(activity, cpsShareParam);

    }

    /**
     * 添加图文详情页
     */
    public void showSummaryBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20946, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The summary view is added to moreInfoContainer only once; later calls just rebind it to
        // the current productSet.
        if (summaryPage == null) {
            summaryPage = new GraphicDetailView(activity, viewHolder);

            viewHolder.moreInfoContainer.addView(summaryPage);
        }
        summaryPage.bindProductSet(productSet);
    }

    private void animatePageSwitch(int direction) {
        // direction is the new vertical page index, compared with currentPage before the caller
        // overwrites it. Equal indexes do nothing.
        if (PatchProxy.proxy(new Object[]{new Integer(direction)}, this, changeQuickRedirect, false, 20947, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 滑到下家了
        if (currentPage < direction) {
            // Moving to a higher index disables horizontal paging and slides the name title in; it
            // ends with the name visible and the tab strip hidden.
            viewHolder.mainPager.setScrollEnabled(false);
            Animation animIn = AnimationUtils.loadAnimation(activity,
                    R.anim.activity_slide_up_in);
            Animation animCtrlIn = AnimationUtils.loadAnimation(activity,
                    R.anim.activity_slide_dwon_in);
            animIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 20961, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    viewHolder.nameTitle.setVisibility(View.GONE);
                    viewHolder.tabThreeLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 20962, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    viewHolder.nameTitle.setVisibility(View.VISIBLE);
                    viewHolder.tabThreeLayout.setVisibility(View.GONE);
                }
            });
            // Only the name animation has a listener, so the visibility changes follow its timing
            // while the tab strip animates alongside.
            viewHolder.nameTitle.startAnimation(animIn);
            viewHolder.tabThreeLayout.startAnimation(animCtrlIn);

        } else if (currentPage > direction) {
            // Moving back to a lower index re-enables paging; both views show while animating, and
            // it ends with the tab strip visible and the name hidden.
            viewHolder.mainPager.setScrollEnabled(true);
            Animation animIn = AnimationUtils.loadAnimation(activity,
                    R.anim.activity_slide_up_out);
            Animation animCtrlIn = AnimationUtils.loadAnimation(activity,
                    R.anim.activity_slide_dwon_out);
            animIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 20963, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    viewHolder.nameTitle.setVisibility(View.VISIBLE);
                    viewHolder.tabThreeLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 20964, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    viewHolder.nameTitle.setVisibility(View.GONE);
                    viewHolder.tabThreeLayout.setVisibility(View.VISIBLE);
                }
            });
            viewHolder.nameTitle.startAnimation(animIn);
            viewHolder.tabThreeLayout.startAnimation(animCtrlIn);
        }
    }

    private ScrollViewContainer.OnPositionChangeListener scrollListener = new ScrollViewContainer.OnPositionChangeListener() {
        @Override
        public void onPositionChanged(int direction) {
            // Ignores reports of the same page. When no detailListener exists it also returns
            // early, leaving currentPage, the tips and the header unchanged.
            if (PatchProxy.proxy(new Object[]{new Integer(direction)}, this, changeQuickRedirect, false, 20954, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            SuningLog.i(LOG_TAG, "onScrollChanged: cuPage = "
                    + direction);
            if (currentPage == direction) {
                return;
            }
            if (null == detailListener) {
                return;
            }
            // The tip is chosen before currentPage is overwritten: a higher index shows
            // slide_down_tips, any lower one slide_up_tips.
            if (currentPage < direction) {
                viewHolder.guessLikeText.setText(context.getResources().getString(R.string.slide_down_tips));
            } else {
                viewHolder.guessLikeText.setText(context.getResources().getString(R.string.slide_up_tips));
            }
            // Must run before currentPage is updated, since animatePageSwitch compares the old
            // index with the new one.
            animatePageSwitch(direction);
            // The summary page is created on the first change in either direction.
            if (isBottomLoaded == false) {
                isBottomLoaded = true;
                showSummaryBar();
            }
            currentPage = direction;
            // Returning to page 0 also snaps the pager back to the goods page.
            if (currentPage == 0) {
                viewHolder.mainPager.setCurrentItem(0);
            }
        }
    };


    @Override
    public void onClick(View v) {
        // Dispatches by view id, and ids not listed fall to default and do nothing. Back sends
        // action code 1001 with no payload.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20948, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_commodity_main_back:
                if (detailListener != null) {
                    detailListener.onAction(1001, null);
                }
                break;
            case R.id.tv_goods_title:
                // Tab clicks only select a pager item; onPageSelected then handles the underline
                // and colours.
                viewHolder.mainPager.setCurrentItem(0);
                StatisticsToolsUtil.setClickEvent(ClickEventIds.GOODS_TAB_CLICK);
                break;

            case R.id.tv_evel_title:
                viewHolder.mainPager.setCurrentItem(2);
                break;

            case R.id.tv_detail_title:
                viewHolder.mainPager.setCurrentItem(1);
                StatisticsToolsUtil.setClickEvent(ClickEventIds.DETAIL_TAB_CLICK);
                break;
            case R.id.iv_goodsdetail_go_to_top:
                // Logs the event, switches to item 0 only when another item is showing, then
                // resets the scroll container in every case.
                StatisticsToolsUtil.setClickEvent("回到顶部","1410501");
                if (viewHolder.mainPager.getCurrentItem() != 0) {
                    viewHolder.mainPager.setCurrentItem(0);
                }
                viewHolder.scrollContainer.reset();
                break;

            case R.id.cps_copy_code:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.COPY_GOODS_CODE_CLICK);
                // Copies the trimmed goodsCode from the last bind.
                copyGoodsCode(goodsCode);
                break;
            default:
                break;
        }
    }

    /**
     * 复制商品编码
     */
    private void copyGoodsCode(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 20949, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty code puts an empty string on the clipboard under the label
        // "bonusGoodsCode"; the success toast shows only when the clipboard service was obtained.
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = null;
        if (GeneralUtils.isNotNullOrZeroLenght(code)) {
            clipData = ClipData.newPlainText("bonusGoodsCode", code);
        } else {
            clipData = ClipData.newPlainText("bonusGoodsCode", "");
        }
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.showMessage("复制成功");
        }
    }

    /**
     * 更新数据
     */
    public void updateProductSet(ProductSet product) {
        if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 20950, new Class[]{ProductSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // bindProduct must have run first so that detailPage exists; only the detail page is
        // refreshed here, and the header labels keep their earlier values.
        productSet = product;
        detailPage.updateProductSet(productSet);
    }


    public void recycleViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each page is reset only if it was created, so this is safe to call before any bind; the
        // views stay attached for reuse.
        if (goodsPage != null) {
            goodsPage.reset();
        }
        if (detailPage != null) {
            detailPage.resetPages();
        }
        if (summaryPage != null) {
            summaryPage.resetPages();
        }
    }


    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets the page state, then drops the banner helper; the next bindProduct creates a new
        // one.
        recycleViews();
        if (imageHelper != null) {
            imageHelper = null;
        }
    }

    /**
     * 切换Tab 颜色
     */
    private void updateTabColors(int page) {
        if (PatchProxy.proxy(new Object[]{new Integer(page)}, this, changeQuickRedirect, false, 20953, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Returns before any bind. Otherwise it dims both titles, then brightens the one for page;
        // page 1 also rebinds the detail page, but only when isReady reports true.
        if (productSet == null) {
            return;
        }
        viewHolder.goodsTitle.setTextColor(context.getResources().getColor(
                R.color.pub_color_66FFFFFF));
        viewHolder.detailTitle.setTextColor(context.getResources().getColor(
                R.color.pub_color_66FFFFFF));
        switch (page) {
            case 0:
            // default shares the goods highlight with case 0, so an index outside 0 to 2 lights
            // the goods tab.
            default:
                viewHolder.goodsTitle.setTextColor(context.getResources().getColor(
                        R.color.pub_color_FFFFFF));
                break;
            case 1:
                if ((detailPage != null) && (detailPage.isReady())) {
                    detailPage.bindProductSet(productSet);
                }
                viewHolder.detailTitle.setTextColor(context.getResources().getColor(
                        R.color.pub_color_FFFFFF));
                break;
            case 2:
                // Page 2 also lights the goods title, since no third title is recoloured here.
                viewHolder.goodsTitle.setTextColor(context.getResources().getColor(
                        R.color.pub_color_FFFFFF));
                if (hasDetailLoaded == false) {
                }
                break;
        }
    }

    /**
     * Of the three callbacks, only onPageSelected does any work.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int page) {
            if (PatchProxy.proxy(new Object[]{new Integer(page)}, this, changeQuickRedirect, false, 20965, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            StatisticsToolsUtil.setClickEvent(ClickEventIds.TAB_PAGE_SELECTED);
            selectedPage = page;
            // The underline moves by the tab line width plus public_space_70px for each page
            // index. For example, if the line is 100 px wide and the spacing resolves to 35 px,
            // page 1 puts it at 135 px; the move animates over 200 ms.
            viewHolder.tabLine.animate()
                    .translationX((viewHolder.tabLine.getWidth() + context.getResources().getDimensionPixelSize(R.dimen.public_space_70px)) * page)
                    .setDuration(200).start();
            updateTabColors(page);
        }
    }
}
