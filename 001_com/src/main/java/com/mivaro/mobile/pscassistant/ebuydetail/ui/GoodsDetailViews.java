/*
 * Keeps public references to the views of the goods detail screen so other classes can read and
 * change them without repeating lookups. Binding happens in two steps. The constructor looks up
 * the header, tab bar, main pager, bottom buttons, loading view and QR dialog in the activity's
 * layout. bindDetailViews later looks up the scrollable content area inside a separately supplied
 * root view. Fields filled by bindDetailViews stay null until it runs, and calling it again
 * rebinds them to the new root.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.detail.customview.CustomViewPager;
import com.mivaro.mobile.pscassistant.ebuydetail.customview.GoodsDetailScrollView;
import com.mivaro.mobile.pscassistant.ebuydetail.customview.ScrollViewContainer;

/**
 * 商品详情UI所需的View
 *
 */
public class GoodsDetailViews {
    /**
     * Patch redirect hook checked at the start of each binding method. A supported patch skips the
     * method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor from the activity's layout. It is null if the layout lacks the id.
     */
    public View rootGroup;  //  全局
    public View loadingView;
    public RelativeLayout headerLayout;  // 头部区域
    public LinearLayout backLayout;
    public ImageView shareIcon;
    public TextView goodsTitle,detailTitle,evalTitle;
    public RelativeLayout tabThreeLayout;
    public View tabLine;
    public TextView nameTitle;
    /**
     * Set by bindDetailViews. Every later content field is looked up among this view's children.
     */
    public View rootView; // 显示内容
    public View promotionTimeLayout;//抢购时间布局
    public ImageView promotionTitleIcon;//抢购状态图片
    public TextView promotionRemarkText;//抢购说明文本
    /**
     * These eight digit views (two each for days, hours, minutes and seconds) are bound by
     * bindDetailViews and are null before it runs.
     */
    public TextView countdownDay1;//时钟 第一位数
    public TextView countdownDay2;//时钟 第二位数
    public TextView countdownHour1;//时钟 第三位数
    public TextView countdownHour2;//时钟 第四位数
    public TextView countdownMinute1;//时钟 分钟10
    public TextView countdownMinute2;//时钟 分钟1
    public TextView countdownSecond1;//时钟 秒10
    public TextView countdownSecond2;//时钟 秒1
    public LinearLayout baseInfoLayout; // 基本信息
    public TextView supplyName;
    public TextView priceText;
    public TextView centerNameText;
    public TextView centerShareText;
    public RelativeLayout typeLayout; //  商品类型
    public TextView goodsCodeText;//编号
    public TextView copyCodeText;//复制编号
    public TextView distributionPositionText;
    public TextView distributionTipText;
    public TextView typeValueText;//商品类型值
    public TextView afterSalesText;
    public View salesServiceLayout; // 售后服务
    public View moreInfoView; // 查看图文详情
    /**
     * Bound in the constructor from the activity, unlike imagePager, which needs the detail root.
     */
    public CustomViewPager mainPager; // 主商详页 pager
    public ViewPager imagePager; // 图片
    public LinearLayout pointArea;
    public Button payButton;
    public Button shareButton;
    /**
     * GraphicDetailView hands the visible tab's WebView to this container. bindDetailViews must
     * therefore run before any tab is shown, or that handoff throws.
     */
    public ScrollViewContainer scrollContainer; // 滚动容器
    public GoodsDetailScrollView detailScrollView; // 商品详情滚动视图
    public ImageView qrView;
    public LinearLayout qrDialog;
    public View qrCloseView;
    public TextView highCommissionTag;
    /**
     * Holds the application context rather than the activity, so keeping this reference does not
     * keep the activity alive.
     */
    public Context context;
    /**
     * Owning screen. Every lookup in bindViews searches its content views.
     */
    public CpsGoodsDetailActivity activity;
    public RelativeLayout moreInfoLayout;
    public LinearLayout moreInfoContainer; // 图文详情容器
    public ImageView goToTopIcon;

    public LinearLayout guessLikeLayout;
    public TextView guessLikeText;
    public ImageView guessLikeIcon;



    public GoodsDetailViews(CpsGoodsDetailActivity activity) {
        this.activity = activity;
        // Taken from the application singleton rather than from the activity passed in.
        this.context = SuningApplication.getInstance().getApplicationContext();
        // Runs during construction, so the activity must have set its content view first.
        // Otherwise every lookup returns null.
        bindViews();
    }

    private void bindViews() {
        // When a patch handles binding, none of the fields below are set by this method.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21048, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 绑定总体区域
        rootGroup = activity.findViewById(R.id.goods_detail_root_group);
        loadingView = activity.findViewById(R.id.rl_loading);
        qrDialog = (LinearLayout) activity.findViewById(R.id.qr_dialog);
        // qrDialog is used immediately, so the activity's layout must contain qr_dialog or
        // construction throws.
        qrView = (ImageView) qrDialog.findViewById(R.id.qr_view);
        qrCloseView = qrDialog.findViewById(R.id.close_view);

        // 绑定头部
        headerLayout = (RelativeLayout) activity.findViewById(R.id.rl_commodity_header);
        backLayout = (LinearLayout) activity.findViewById(R.id.ll_commodity_main_back);
        shareIcon = (ImageView) activity.findViewById(R.id.iv_share_goods);
        goodsTitle = (TextView) activity.findViewById(R.id.tv_goods_title);
        detailTitle = (TextView) activity.findViewById(R.id.tv_detail_title);
        evalTitle = (TextView) activity.findViewById(R.id.tv_evel_title);

        //tab
        tabThreeLayout = (RelativeLayout)activity.findViewById(R.id.rl_commodity_tab_three);
        tabLine = activity.findViewById(R.id.view_line_tab);
        nameTitle = (TextView)activity.findViewById(R.id.tv_name_title);

        // 主商详页 pager
        mainPager = (CustomViewPager) activity.findViewById(R.id.vp_commodity_main);
        // 详情区域 按钮
        moreInfoView = activity.findViewById(R.id.goods_detail_more_info);
        payButton = (Button) activity.findViewById(R.id.cps_goods_detail_bottom_pay_enter);
        shareButton = (Button) activity.findViewById(R.id.cps_goods_detail_bottom_share);
    }

    /**
     * 绑定详情内容区域的 View
     */
    public void bindDetailViews(View rootView) {
        // A supported patch skips the whole rebind, leaving the previous root and fields in place.
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 21049, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept so later code can reach the content root. A second call replaces it and every field
        // below.
        this.rootView = rootView;
        // 滚动容器
        scrollContainer = (ScrollViewContainer) rootView.findViewById(R.id.scl_goods_detail_view);
        detailScrollView = (GoodsDetailScrollView) rootView.findViewById(R.id.sv_gooddetail);
        guessLikeLayout = (LinearLayout) rootView.findViewById(R.id.ll_goodsdetail_guess_like_bottom);
        guessLikeText = (TextView) rootView.findViewById(R.id.tv_goodsdetail_guess_like_up);
        guessLikeIcon = (ImageView) rootView.findViewById(R.id.iv_goodsdetail_guess_like_up);
        moreInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_goodsdetail_more_info);
        moreInfoContainer = (LinearLayout) rootView.findViewById(R.id.ll_moreinfoview);
        goToTopIcon = (ImageView) rootView.findViewById(R.id.iv_goodsdetail_go_to_top);
        imagePager = (ViewPager) rootView.findViewById(R.id.viewPager_image_show);
        pointArea = (LinearLayout) rootView.findViewById(R.id.point_area);
        // Both calls act on the views just found. Each time a root is bound, the scroll listener
        // is cleared and the header offset is set to zero.
        detailScrollView.setScrollListener(null);
        scrollContainer.setHeaderOffset(0);

        // 供应方信息
        supplyName = (TextView) rootView.findViewById(R.id.cmmdty_supply_name);
        afterSalesText = (TextView) rootView.findViewById(R.id.tv_cmmdty_after_sales);
        // 商品简介区域
        baseInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_center_base_info);
        highCommissionTag = (TextView) rootView.findViewById(R.id.tv_high_commision_tag);
        priceText = (TextView) rootView.findViewById(R.id.cmmdty_price);
        centerNameText = (TextView) rootView.findViewById(R.id.tv_center_commdty_name);
        centerShareText = (TextView) rootView.findViewById(R.id.tv_center_commdty_share);
        goodsCodeText = (TextView) rootView.findViewById(R.id.tv_cmmdty_goods_code);
        typeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_cmmdty_type);
        copyCodeText = (TextView) rootView.findViewById(R.id.cps_copy_code);
        typeValueText = (TextView) rootView.findViewById(R.id.cmmdty_type_value);
        distributionPositionText = (TextView)rootView.findViewById(R.id.cmmdty_distribution_position);
        distributionTipText = (TextView)rootView.findViewById(R.id.cmmdty_distribution_tip);
        salesServiceLayout = rootView.findViewById(R.id.ll_goodsdetail_sales_service);
        promotionTimeLayout = rootView.findViewById(R.id.promotion_time_layout);
        promotionTitleIcon = (ImageView)rootView.findViewById(R.id.iv_promotion_title);
        // Each lookup is independent, so the seconds-to-days order has no effect on the result.
        countdownSecond1 = (TextView) rootView.findViewById(R.id.tv_remain_second1);
        countdownSecond2 = (TextView) rootView.findViewById(R.id.tv_remain_second2);
        countdownMinute1 = (TextView) rootView.findViewById(R.id.tv_remain_min1);
        countdownMinute2 = (TextView) rootView.findViewById(R.id.tv_remain_min2);
        countdownHour1 = (TextView) rootView.findViewById(R.id.tv_remain_hour1);
        countdownHour2 = (TextView) rootView.findViewById(R.id.tv_remain_hour2);
        countdownDay1 = (TextView) rootView.findViewById(R.id.tv_remain_day1);
        countdownDay2 = (TextView) rootView.findViewById(R.id.tv_remain_day2);
        promotionRemarkText = (TextView)rootView.findViewById(R.id.tv_promotion_remark);
    }
}
