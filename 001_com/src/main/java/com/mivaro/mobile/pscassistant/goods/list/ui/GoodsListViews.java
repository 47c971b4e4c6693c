package com.mivaro.mobile.pscassistant.goods.list.ui;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;

/**
 * 商品列表页（activity_goods_list）的控件
 */
public class GoodsListViews {
    public View rootView;
    public ImageView ivBack;
    public LinearLayout linSearch;
    /**
     * 标题栏里显示的搜索词
     */
    public TextView searchText;
    public TextView searchBox;
    public ImageView ivScan;
    public ImageView ivNewCustomer;
    public ImageView ivGoodsCart;
    /**
     * 购物车角标：内容变化时 GoodsListPresenter 决定它的显示与底图
     */
    public TextView searchInput;
    public TextView cartBadge;
    public TextView noticeView;
    public AppBarLayout headerView;
    public TabLayout tabLayout;
    public View tabDivider;
    public ViewPager viewPager;
    /**
     * 门店与平台都没有商品
     */
    public View defaultView;
    /**
     * 加载失败或无网络，带刷新按钮
     */
    public View secondaryView;
    public TextView tvRefresh;
    /**
     * 首次加载中
     */
    public View placeholderView;
    public ImageView ivGoTop;
    /**
     * 加购物车动画飞向的图标，即购物车图标
     */
    public ImageView goTopView;

    public GoodsListViews(Activity activity) {
        rootView = activity.findViewById(R.id.goods_list_root);
        ivBack = (ImageView) activity.findViewById(R.id.iv_back);
        linSearch = (LinearLayout) activity.findViewById(R.id.lin_search);
        searchText = (TextView) activity.findViewById(R.id.tv_search);
        searchBox = searchText;
        ivScan = (ImageView) activity.findViewById(R.id.iv_scan);
        ivNewCustomer = (ImageView) activity.findViewById(R.id.iv_new_customer);
        ivGoodsCart = (ImageView) activity.findViewById(R.id.iv_goods_cart);
        searchInput = (TextView) activity.findViewById(R.id.tv_cart_nums);
        cartBadge = searchInput;
        noticeView = (TextView) activity.findViewById(R.id.goods_list_notice);
        headerView = (AppBarLayout) activity.findViewById(R.id.goods_list_appbar);
        tabLayout = (TabLayout) activity.findViewById(R.id.goods_list_tabs);
        tabDivider = activity.findViewById(R.id.view_line_tab);
        viewPager = (ViewPager) activity.findViewById(R.id.goods_list_pager);
        defaultView = activity.findViewById(R.id.empty_view);
        secondaryView = activity.findViewById(R.id.error_view);
        tvRefresh = (TextView) activity.findViewById(R.id.tv_refresh);
        placeholderView = activity.findViewById(R.id.loading_view);
        ivGoTop = (ImageView) activity.findViewById(R.id.iv_go_top);
        goTopView = ivGoodsCart;
    }
}
