/*
 * Holds typed references to the widgets of the goods detail screen, so other code can read and
 * update them without repeated lookups. The constructor binds the header, tab bar and bottom cart
 * bar from the activity at once. The scrolling content views stay null until bindContentViews is
 * given the inflated content root. The holder also wires two behaviours: the cart count badge
 * hides itself whenever its text is empty, and pageContentListener forwards a new detail page's
 * content view to the scroll container that bindContentViews finds, so it must not fire before
 * that call.
 */
package com.mivaro.mobile.pscassistant.detail.goodsdetail;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.custom.view.flowlayout.TagFlowLayout;
import com.mivaro.mobile.pscassistant.detail.customview.CustomViewPager;
import com.mivaro.mobile.pscassistant.detail.customview.GoodsDetailScrollView;
import com.mivaro.mobile.pscassistant.ebuydetail.customview.ScrollViewContainer;
import com.mivaro.mobile.pscassistant.evaluate.customview.DefaultMeasonListView;

/**
 * Description :商品详情展示页ViewHolder
 */
public class GoodsDetailHolder {
    /**
     * Every method of this class first passes its arguments through PatchProxy.proxy with this
     * field, and when the result reports isSupported the method's own body is skipped entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bindTopViews looks views up through this activity; content views come from the root
     * passed to bindContentViews instead.
     */
    public Activity activity;
    /**
     * Taken from the application singleton rather than from the activity passed in, so holding it
     * does not tie the holder to that activity's lifetime.
     */
    public Context context;

    /**
     * Binds the top views during construction, so the activity's layout must already be set;
     * otherwise findViewById returns null and adding the text watcher to cartNumsText throws a
     * NullPointerException.
     */
    public GoodsDetailHolder(Activity activity) {
        this.activity = activity;
        this.context = SuningApplication.getInstance().getApplicationContext();
        bindTopViews();
    }

    /**
     * bindTopViews fills this group from the activity's hierarchy, and each field is non-null once
     * the constructor returns, provided the layout contains its id.
     */
    public RelativeLayout bottomCartArea;//底部加入购物车布局
    public RelativeLayout commodityHeaderLayout;//头部导航View
    public LinearLayout mainBackLayout;//头部左侧返回区域
    public TextView goodsTitleText;//头部商品标题
    public TextView detailTitleText;//头部详情
    public TextView evalTitleText;//头部评价
    public RelativeLayout tabThreeLayout;//三个标签布局
    public ImageView seeLimitPriceIcon;//查看限价图标
    public View tabLine;//选中的下滑线
    public TextView nameTitleText;//标题名称文本
    public CustomViewPager mainViewPager;//商详主页显示滑动区
    public ImageView goToTopIcon;//返回顶部
    public ImageView newCustomerIcon;//新人专享

    public TextView cartText;//购物车
    public TextView cartNumsText;//底部购物车商品数
    /**
     * Declared as View but bound with an ImageView cast, so the layout element must still be an
     * ImageView or binding fails with a ClassCastException.
     */
    public View cartIcon;//购物车icon
    public TextView customServiceText;//客服
    public ImageView customServiceIcon;//在线客服icon
    public TextView shareText;//分享
    public ImageView shareIcon;//分享icon
    public TextView addCartButton;//加入购物车

    public TextView noStockText;//无货
    /**
     * Not looked up separately: bindTopViews points it at the same object as
     * commodityHeaderLayout.
     */
    public View guideAnchorView;//页面引导高亮的头部

    /**
     * 图文详情切换页面时告知新的内容视图
     */
    public interface PageContentListener {
        /**
         * Receives the content view of the detail page that just became current; the holder's
         * implementation hands it straight to scrollViewContainer.
         */
        void onContentViewChanged(View contentView);
    }

    /**
     * 上拉容器跟随图文详情当前页的内容视图滚动
     */
    public final PageContentListener pageContentListener = new PageContentListener() {
        // Created together with the holder but reads scrollViewContainer only when invoked, so a
        // call before bindContentViews dereferences null and throws; after each rebind it uses the
        // newest container.
        @Override
        public void onContentViewChanged(View contentView) {
            scrollViewContainer.setWebView(contentView);
        }
    };

    private void bindTopViews() {
        // The whole binding runs only when the patch proxy does not take over; when it does, every
        // field bound here stays null.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20817, new Class[0], Void.TYPE).isSupported) {
            // Each cast throws ClassCastException if the widget with that id has a different type,
            // and an id missing from the layout leaves the field null.
            bottomCartArea = (RelativeLayout) activity.findViewById(R.id.bottom_cart_area);
            commodityHeaderLayout = (RelativeLayout) activity.findViewById(R.id.rl_commodity_header);
            guideAnchorView = commodityHeaderLayout;
            mainBackLayout = (LinearLayout) activity.findViewById(R.id.ll_commodity_main_back);
            goodsTitleText = (TextView) activity.findViewById(R.id.tv_goods_title);
            detailTitleText = (TextView) activity.findViewById(R.id.tv_detail_title);
            evalTitleText = (TextView) activity.findViewById(R.id.tv_evel_title);
            tabThreeLayout = (RelativeLayout) activity.findViewById(R.id.rl_commodity_tab_three);
            seeLimitPriceIcon = (ImageView) activity.findViewById(R.id.iv_see_limit_price);
            tabLine = activity.findViewById(R.id.view_line_tab);
            nameTitleText = (TextView) activity.findViewById(R.id.tv_name_title);
            // Cast to the app's own CustomViewPager, so the layout must use that class rather than
            // a plain ViewPager.
            mainViewPager = (CustomViewPager) activity.findViewById(R.id.vp_commodity_main);
            goToTopIcon = (ImageView) activity.findViewById(R.id.iv_goodsdetail_go_to_top);
            newCustomerIcon = (ImageView) activity.findViewById(R.id.iv_new_customer);

            cartText = (TextView) activity.findViewById(R.id.tv_cart);
            cartNumsText = (TextView) activity.findViewById(R.id.tv_cart_nums);
            cartIcon = (ImageView) activity.findViewById(R.id.iv_cart);
            customServiceText = (TextView) activity.findViewById(R.id.tv_custom_service);
            customServiceIcon = (ImageView) activity.findViewById(R.id.iv_custom_service);
            shareText = (TextView) activity.findViewById(R.id.tv_share);
            shareIcon = (ImageView) activity.findViewById(R.id.iv_share);
            addCartButton = (TextView) activity.findViewById(R.id.btn_add_cart_init);
            noStockText = (TextView) activity.findViewById(R.id.tv_product_detail_no_stock);
            // Ties the badge's visibility to its text, so callers only set the count: setText("")
            // hides it, while setText("3") or even setText("0") shows it, because only emptiness
            // is checked.
            cartNumsText.addTextChangedListener(new TextWatcher() {
                // A separate static field belonging to the anonymous watcher class, independent of
                // the holder's own changeQuickRedirect.
                public static ChangeQuickRedirect changeQuickRedirect;

                // Only afterTextChanged reacts; this callback and onTextChanged are required by
                // the TextWatcher interface and are left empty.
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Reads the final text from editable, so the decision reflects the whole new
                    // content rather than just the changed range.
                    if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 20819, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                        //无数量时隐藏
                        if (TextUtils.isEmpty(editable.toString())) {
                            // GONE rather than INVISIBLE, so the empty badge also gives up its
                            // layout space.
                            cartNumsText.setVisibility(View.GONE);
                        } else {
                            cartNumsText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

        }
    }

    /**
     * Fields from here down stay null until bindContentViews runs, and each later call with a new
     * root replaces all of them.
     */
    public ScrollViewContainer scrollViewContainer; //顶部切换滚动类
    public GoodsDetailScrollView detailScrollView;//详情滚动主页试图
    public LinearLayout guessLikeBottomLayout;//猜你喜欢
    public TextView guessLikeUpText;//商品详情猜你喜欢内容
    public View rootView;//内部信息最上层布局
    public RelativeLayout moreInfoLayout;//内部信息展示布局
    public LinearLayout moreInfoView;//查看更多宝贝详情
    public ViewPager imageViewPager;//图片区banner
    public LinearLayout pointArea;//轮播点点的区域
    public TextView textArea;//设置轮播图上方文本框的显示
    public LinearLayout commodityIcdLayout;//商品信息区域

    /**
     * 评价布局
     */
    public RelativeLayout evaluateRelayLayout;//评价
    public TextView evaluateRateText;//好评率内容
    public TextView evaluateCountText;//评价个数
    public TextView allEvaluateText;//全部评价
    public DefaultMeasonListView threeListView;//评价列表

    public RelativeLayout rulesLayout;//详情规则布局
    public TextView rule1IconText;//规则1款标识
    public TextView rule1Text;//规则1内容
    public TextView rule2IconText;
    public TextView rule2Text;

    /**
     * 产品分类选择
     */
    public TextView standardDetailText;//选择分类详情显示
    public ImageView standardMoreIcon;//示意箭头标识
    public RelativeLayout standardLayout;//分类选择布局
    public View standardTopLine;//分类上方分割线

    /**
     * 推荐配装
     */
    public RelativeLayout bundleLayout;
    /**
     * Bundle list and count text are only bound here; no adapter or item decoration is attached,
     * so callers set those up after binding.
     */
    public RecyclerView bundleRecyclerView;
    public TextView bundleNumText;

    /**
     * 商品参数
     */
    public RecyclerView visibleParamsList;//可见参数列表
    public View singleParamsView;//顶部参数布局
    public TextView goodsParamText;//商品参数描述
    public ImageView singleParamMoreIcon;//更多
    public View paramBottomSplitLine;//参数下分割线

    /**
     * 配送详情
     */
    public TextView sendToAddressText;
    public TextView deliverTimeText;
    public RelativeLayout sendToLayout;
    public TextView deliverWhoText;
    public RelativeLayout deliverWhoLayout;

    /**
     * 头部商品信息
     */
    public TextView centerNameText;//商品名称
    public RelativeLayout starTipsLayout;//提示布局
    public TextView starTipsText;//提示文本
    public ImageView labelDescribeIcon;//标签描述说明
    public LinearLayout labelDescribeLayout;//标签描述说明
    public TagFlowLayout tagsFlowLayout;//商品标签
    public TagFlowLayout activityTagsFlowLayout;//活动标签
    public LinearLayout tagRuleLayout;//标签规则布局
    public ImageView moreTagsIcon;
    public TextView currencySignText;//人民币符号
    public TextView priceText;//商品价格
    public TextView studyText;
    public TextView requestInfoText;
    public TextView extensionInsuranceText;//延保
    public TextView studyYouhanText;
    public ImageView guessLikeUpIcon;

    /**
     * 优惠布局（包括倒计时）
     */
    public View priceLayout;
    public LinearLayout promotionTimeLayout;
    public RelativeLayout countdownLayout;
    public TextView discountPriceText;//优惠后的价格
    public TextView remainSecondText;
    public TextView remainMinText;
    public TextView remainHourText;
    public TextView remainDayText;
    public TextView promotionRemarkText;
    public TextView remainMillisecondText;

    /**
     * Binds every content field from the given root rather than from the activity, so views
     * outside that subtree are not found. Calling it again with another root overwrites all the
     * fields and moves pageContentListener's target to the new container.
     */
    public void bindContentViews(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20818, new Class[]{View.class}, Void.TYPE).isSupported) {
            rootView = view;
            // Must resolve to a non-null view, because setState is called on it a few lookups
            // later and would throw otherwise.
            scrollViewContainer = (ScrollViewContainer) rootView.findViewById(R.id.scl_goods_detail_view);
            detailScrollView = (GoodsDetailScrollView) rootView.findViewById(R.id.sv_gooddetail);
            guessLikeBottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_goodsdetail_guess_like_bottom);
            guessLikeUpText = (TextView) rootView.findViewById(R.id.tv_goodsdetail_guess_like_up);
            moreInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_goodsdetail_more_info);
            moreInfoView = (LinearLayout) rootView.findViewById(R.id.ll_moreinfoview);
            // A plain support ViewPager is enough here, unlike mainViewPager, which needs the
            // CustomViewPager subclass.
            imageViewPager = (ViewPager) rootView.findViewById(R.id.viewPager_image_show);
            pointArea = (LinearLayout) rootView.findViewById(R.id.point_area);
            textArea = (TextView) rootView.findViewById(R.id.text_area);
            commodityIcdLayout = (LinearLayout) rootView.findViewById(R.id.icd_cmmdty);
            evaluateRelayLayout = (RelativeLayout) rootView.findViewById(R.id.rl_goodsdetail_evaluate_relay);
            evaluateRateText = (TextView) rootView.findViewById(R.id.tv_goodsdetail_evaluate_rate);
            evaluateCountText = (TextView) rootView.findViewById(R.id.tv_goodsdetail_evaluat_nub);
            allEvaluateText = (TextView) rootView.findViewById(R.id.tv_eve_all_evel);
            threeListView = (DefaultMeasonListView) rootView.findViewById(R.id.list_three);
            // Puts the newly found container into state 0 on every bind, so each rebound content
            // root starts from the same state value.
            scrollViewContainer.setState(0);
            rulesLayout = (RelativeLayout) rootView.findViewById(R.id.rl_rules);
            rule1IconText = (TextView) rootView.findViewById(R.id.tv_rule1_icon);
            rule1Text = (TextView) rootView.findViewById(R.id.tv_rule1);
            rule2IconText = (TextView) rootView.findViewById(R.id.tv_rule2_icon);
            rule2Text = (TextView) rootView.findViewById(R.id.tv_rule2);
            standardDetailText = (TextView) rootView.findViewById(R.id.tv_product_standard_selected_detail);
            standardMoreIcon = (ImageView) rootView.findViewById(R.id.iv_standard_more);
            standardLayout = (RelativeLayout) rootView.findViewById(R.id.rl_product_standard);
            standardTopLine = rootView.findViewById(R.id.line_above_product_standard);
            bundleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_bundle_layout);
            bundleRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_bundle);
            bundleNumText = (TextView) rootView.findViewById(R.id.tv_bundle_num);
            visibleParamsList = (RecyclerView) rootView.findViewById(R.id.rv_visible_params_list);
            singleParamsView = rootView.findViewById(R.id.rl_single_params);
            goodsParamText = (TextView) rootView.findViewById(R.id.tv_goods_param);
            singleParamMoreIcon = (ImageView) rootView.findViewById(R.id.iv_single_param_more_icon);
            paramBottomSplitLine = rootView.findViewById(R.id.v_param_bottom_split_line);
            sendToAddressText = (TextView) rootView.findViewById(R.id.tv_product_detail_send_to_address);
            deliverTimeText = (TextView) rootView.findViewById(R.id.tv_product_deliver_time);
            sendToLayout = (RelativeLayout) rootView.findViewById(R.id.rl_product_detail_send_to);
            deliverWhoText = (TextView) rootView.findViewById(R.id.tv_product_detail_deliver_who);
            deliverWhoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_product_detail_deliver_who);
            centerNameText = (TextView) rootView.findViewById(R.id.tv_center_commdty_name);
            starTipsLayout = (RelativeLayout) rootView.findViewById(R.id.rl_star_tips);
            starTipsText = (TextView) rootView.findViewById(R.id.tv_star_tips);
            labelDescribeIcon = (ImageView) rootView.findViewById(R.id.iv_label_describe);
            labelDescribeLayout = (LinearLayout) rootView.findViewById(R.id.ll_label_describe);
            tagsFlowLayout = (TagFlowLayout) rootView.findViewById(R.id.tfl_tags);
            activityTagsFlowLayout = (TagFlowLayout) rootView.findViewById(R.id.tfl_activity_tags);
            tagRuleLayout = (LinearLayout) rootView.findViewById(R.id.tag_rule_ll);
            moreTagsIcon = (ImageView) rootView.findViewById(R.id.iv_more_tags);
            currencySignText = (TextView) rootView.findViewById(R.id.tv_renminbi_sign);
            priceText = (TextView) rootView.findViewById(R.id.tv_product_price);
            studyText = (TextView) rootView.findViewById(R.id.tv_study);
            requestInfoText = (TextView) rootView.findViewById(R.id.tv_request_info);
            extensionInsuranceText = (TextView) rootView.findViewById(R.id.tv_extension_insurance);
            studyYouhanText = (TextView) rootView.findViewById(R.id.tv_study_youhan);
            guessLikeUpIcon = (ImageView) rootView.findViewById(R.id.iv_goodsdetail_guess_like_up);
            priceLayout = rootView.findViewById(R.id.price_layout);
            promotionTimeLayout = (LinearLayout) rootView.findViewById(R.id.promotion_time_layout);
            countdownLayout = (RelativeLayout) rootView.findViewById(R.id.rl_countdown_time);
            discountPriceText = (TextView) rootView.findViewById(R.id.tv_youhan_price);
            remainSecondText = (TextView) rootView.findViewById(R.id.tv_remain_second);
            remainMinText = (TextView) rootView.findViewById(R.id.tv_remain_min);
            remainHourText = (TextView) rootView.findViewById(R.id.tv_remain_hour);
            remainDayText = (TextView) rootView.findViewById(R.id.tv_remain_day);
            promotionRemarkText = (TextView) rootView.findViewById(R.id.tv_promotion_remark);
            remainMillisecondText = (TextView) rootView.findViewById(R.id.tv_remain_millisecond);
        }
    }
}
