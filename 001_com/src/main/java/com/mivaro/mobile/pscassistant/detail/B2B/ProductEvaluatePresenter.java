/*
 * Drives the review section of a product detail screen. The constructor builds one EvaluateProduct
 * from the commodity info and hides the section. bindEvaluateInfo then fills the good-rate and
 * count labels, shows the section only when reviews exist, wires the clicks and starts a
 * ReviewListTask for up to three preview reviews, which reports back through onResult. Clicks on
 * the rate or "all reviews" text log an event picked by pageSource and switch the main pager to
 * page 1. Each method except the constructor first asks PatchProxy whether a patch handles the
 * call, and returns early if so.
 */
package com.mivaro.mobile.pscassistant.detail.B2B;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyCommodityInfoSet;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.GoodsDetailHolder;
import com.mivaro.mobile.pscassistant.evaluate.adapter.EvaThreeItemAdapter;
import com.mivaro.mobile.pscassistant.evaluate.view.EvaluateTabLayout;
import com.mivaro.mobile.pscassistant.evaluate.model.EvaListItemInfo;
import com.mivaro.mobile.pscassistant.evaluate.model.EvaluateProduct;
import com.mivaro.mobile.pscassistant.evaluate.model.EveluateInfo;
import com.mivaro.mobile.pscassistant.evaluate.review.ReviewListTask;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情评价模块
 */
public class ProductEvaluatePresenter implements View.OnClickListener,SuningNetTask.OnResultListener{
    /**
     * Passed to every PatchProxy.proxy call; the shown code never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;
    private final GoodsDetailHolder views;

    /** 商品对象*/
    public final EvaluateProduct evaluateProduct;

    private EvaluateTabLayout filterPopup; // 过滤器
    private ReviewListTask evaluateTask; // 任务

    LsyCommodityInfoSet commodityInfoSet;
    private String pageSource; // 页面来源统计

    public ProductEvaluatePresenter(
            Activity activity, GoodsDetailHolder views, LsyCommodityInfoSet commodityInfoSet,String pageSource){
        this.activity = activity;
        this.views = views;
        this.commodityInfoSet = commodityInfoSet;

        // Built once and final, so the review task and the filter popup share the same product
        // description.
        this.evaluateProduct = buildEvaluateProduct(commodityInfoSet);
        this.evaluateTask = new ReviewListTask();
        // The section stays hidden until bindEvaluateInfo runs, and stays hidden if that call
        // finds no reviews.
        this.views.commodityIcdLayout.setVisibility(View.GONE);

        this.pageSource = pageSource;
    }

    /** 绑定数据*/
    public void bindEvaluateInfo(EveluateInfo info) {
        // When a patch reports the call as supported, the patch's work replaces this body.
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 19875, new Class[]{EveluateInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // 显示该模块
        views.commodityIcdLayout.setVisibility(View.VISIBLE);
        // Scrolls the detail page back to the top before the section is shown.
        views.detailScrollView.smoothScrollTo(0, 0);

        //好评率
        String percentString = MessageFormat.format(activity.getResources().getString(R.string.eva_percent), info.getTotalCount() == 0 ? 100 : (info.getGoodCount() * 100 / info.getTotalCount()));
        // The good rate uses integer division: 37 good of 40 gives 3700 / 40 = 92; a total of 0
        // shows 100 instead of dividing by zero.
        views.evaluateRateText.setText(activity.getString(R.string.act_goods_detail_good_rate) + percentString);

        //评价数量
        int totalCount = info.getTotalCount();
        int index = 0;
        // Counts above 1000 are cut to their leading digit; 25000 first becomes 25 with index
        // 1000, then 2 with index 10000, which prints "20000+".
        int baseCount = totalCount;
        // 超过1000时只保留最高位，例如 25000 显示为 20000+
        do {
            // baseCount equals totalCount only on the first pass, before any division; 1500 gives
            // 1 × 1000, which prints "1000+", and 10500 stops at 10, which prints "10000+".
            if (baseCount == totalCount) {
                baseCount = baseCount <= 1000 ? totalCount : totalCount / 1000;
                index = 1000;
            } else {
                baseCount /= 10;
                index *= 10;
            }
        } while (totalCount > 1000 && baseCount > 10);
        String countString;
        // A count of 1000 or less is printed exactly, because the loop leaves baseCount unchanged
        // in that case.
        if(totalCount <= 1000){
            countString = "" + baseCount;
        }else {
            countString = (baseCount * index) + "+";
        }

        // The count is wrapped between the left and right string resources.
        views.evaluateCountText.setText(activity.getString(R.string.left) + countString + activity.getString(R.string.right));

        //无评价时不显示评价模块
        if (totalCount == 0) views.commodityIcdLayout.setVisibility(View.GONE);
        //点击事件
        views.evaluateRelayLayout.setOnClickListener(this);
        views.allEvaluateText.setOnClickListener(this);
        views.evaluateRateText.setOnClickListener(this);
        //加载前三条数据
        requestPreviewEvaluates(info);
    }

    /** 获取前三条数据*/
    private void requestPreviewEvaluates(EveluateInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 19876, new Class[]{EveluateInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no good reviews no request is made, so the preview list keeps whatever state it
        // already had.
        if (info == null || info.getGoodCount() == 0) return;

        // Asks for min(goodCount, 3) items; a goodCount of 5 requests 3.
        int count = info.getGoodCount() > 3 ? 3 : info.getGoodCount();
        evaluateTask.configureByStar(evaluateProduct, count);
        // The listener must be set before execute so that the result reaches onResult.
        evaluateTask.setOnResultListener(this);
        evaluateTask.execute();
    }

    /** 显示前三条列表*/
    private void showPreviewList(List<EvaListItemInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19877, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copies at most the first three items, whatever size the server returned, and builds a
        // new adapter on each call.
        List<EvaListItemInfo> needList = new ArrayList<>();
        int size = list.size() > 3 ? 3 : list.size();
        for (int i = 0; i < size; i++) {
            needList.add(list.get(i));
        }
        views.threeListView.setAdapter(new EvaThreeItemAdapter(activity, needList));
    }

    /** 过滤器*/
    public EvaluateTabLayout getFilterPopup() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19878, new Class[0], EvaluateTabLayout.class);
        if (proxyResult.isSupported) {
            return (EvaluateTabLayout) proxyResult.result;
        }
        // The popup is created once and then reused, but setData is called again with the same
        // fixed arguments on every call.
        if (filterPopup == null) {
            filterPopup = new EvaluateTabLayout(activity, this);
        }
        if (filterPopup != null) {
            filterPopup.setData(evaluateProduct, null, 0D, 0, null,pageSource);
        }

        return filterPopup;
    }

    private EvaluateProduct buildEvaluateProduct(LsyCommodityInfoSet info){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 19879, new Class[]{LsyCommodityInfoSet.class}, EvaluateProduct.class);
        if(proxyResult.isSupported){
            return (EvaluateProduct) proxyResult.result;
        }

        EvaluateProduct instance =new EvaluateProduct();

        // A null or empty distributor code falls back to the shop id "0000000000".
        instance.productCode = info.productInfoBean.getSnCmmdtyCode();
        if(info.productInfoBean.getDistributorCode() == null || "".equals(info.productInfoBean.getDistributorCode())){
            instance.shopId = "0000000000";
        } else {
            instance.shopId = info.productInfoBean.getDistributorCode();
        }
        String snCategory = info.productInfoBean.getCategoryCode();
        // A package always wins. After that, an empty, null or "1" category is "general". Category
        // "2" is "style" and uses the pass code only when that code is non-empty. Anything else,
        // such as "2" with an empty pass code, falls back to "general" with the commodity code.
        if (info.isPackage()) {
            instance.prdType ="package";
            instance.prdTypeVal = info.productInfoBean.getSnCmmdtyCode();
        }else if (snCategory == null||"".equals(snCategory) || "1".equals(snCategory)) {
            instance.prdType ="general";
            instance.prdTypeVal = info.productInfoBean.getSnCmmdtyCode();
        } else if ("2".equals(snCategory) && info.productInfoBean.getPassCode() != null && !"".equals(info.productInfoBean.getPassCode())) {
            instance.prdType ="style";
            instance.prdTypeVal = info.productInfoBean.getPassCode();
        } else {
            instance.prdType ="general";
            instance.prdTypeVal = info.productInfoBean.getSnCmmdtyCode();
        }
        return instance;
    }

    @Override
    public void onClick(View view){
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19880, new Class[]{View.class}, Void.TYPE).isSupported){
            return;
        }
        switch(view.getId()) {
            case R.id.tv_goodsdetail_evaluate_rate://好评率
                // The exact, case-sensitive "B2b" picks the B2B event id; any other pageSource,
                // null included, logs the other id.
                if("B2b".equals(pageSource)){
                    StatisticsToolsUtil.setClickEvent("点击好评率","1401001");
                }else{
                    StatisticsToolsUtil.setClickEvent("点击好评率","1391001");
                }
                // Index 1 of the main pager is opened from both of the handled views.
                views.mainViewPager.setCurrentItem(1);
                break;
            case R.id.tv_eve_all_evel://查看全部
                if("B2b".equals(pageSource)){
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_ALL_EVALUATE_CLICK);
                }else{
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.ALL_EVALUATE_CLICK);
                }
                views.mainViewPager.setCurrentItem(1);
                break;
        }

    }

    @Override
    public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
        if(PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 19881, new Class[]{SuningNetTask.class, SuningNetResult.class}, Void.TYPE).isSupported){
            return;
        }

        // Only ReviewListTask results are handled; other task types are ignored.
        if (task instanceof ReviewListTask) {
            if (result.isSuccess()) {
                // The cast is unchecked, so the result data must be a list of EvaListItemInfo.
                List<EvaListItemInfo> list = (List<EvaListItemInfo>) result.getData();
                if (list != null && list.size() > 0) {
                    // The list is made visible before it is filled; a failed request or an empty
                    // result hides it instead.
                    views.threeListView.setVisibility(View.VISIBLE);
                    showPreviewList(list);
                } else {
                    views.threeListView.setVisibility(View.GONE);
                }
            } else {
                views.threeListView.setVisibility(View.GONE);
            }
        }


    }
}
