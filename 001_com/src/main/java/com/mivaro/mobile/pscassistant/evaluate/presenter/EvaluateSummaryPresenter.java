/*
 * Fills the evaluation summary block of a goods detail screen and loads a short review preview
 * into it. The constructor builds the EvaluateProduct from the commodity's product info and hides
 * the block; showSummary must then be called with the counts to show the good rate and total, wire
 * click listeners and start a ReviewListTask for up to three reviews. That task reports back
 * through onResult, which either fills the list via showPreview or hides it. Clicks on the rate or
 * all-reviews text log a channel-specific statistic and switch the holder's main pager to page 1,
 * and getLoader lazily builds the full evaluation tab layout.
 */
package com.mivaro.mobile.pscassistant.evaluate.presenter;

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
import com.mivaro.mobile.pscassistant.detail.goodsdetail.GoodsDetailHolder;
import com.mivaro.mobile.pscassistant.detail.model.MSTCommodityInfoSet;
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
 * 评价摘要
 */
public class EvaluateSummaryPresenter implements View.OnClickListener, SuningNetTask.OnResultListener {

    /**
     * Hot-patch hook; when PatchProxy reports a call as supported, the guarded method returns the
     * patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Activity activity;

    private final GoodsDetailHolder detailFragment;
    /**
     * The constructor reads productInfoBean from this set at once, so it must not be null when the
     * presenter is built.
     */
    MSTCommodityInfoSet commodityInfoSet;
    public final EvaluateProduct product;
    private EvaluateTabLayout loader;

    private ReviewListTask previewTask;
    /**
     * Compared with the exact, case-sensitive string "B2b" to choose which click statistics are
     * logged.
     */
    private String channel;

    public EvaluateSummaryPresenter(Activity activity, GoodsDetailHolder detailFragment, MSTCommodityInfoSet commodityInfoSet, String channel) {
        this.activity = activity;
        this.detailFragment = detailFragment;
        this.commodityInfoSet = commodityInfoSet;
        this.product = buildProduct(commodityInfoSet);
        previewTask = new ReviewListTask();
        // The summary block stays hidden until showSummary has real counts to display.
        this.detailFragment.commodityIcdLayout.setVisibility(View.GONE);
        this.channel = channel;
    }

    public void showSummary(final EveluateInfo evaluateInfo) {
        if (PatchProxy.proxy(new Object[]{evaluateInfo}, this, changeQuickRedirect, false, 21196, new Class[]{EveluateInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        detailFragment.commodityIcdLayout.setVisibility(View.VISIBLE);
        detailFragment.detailScrollView.smoothScrollTo(0, 0);
        String eva_percent = activity.getResources().getString(R.string.eva_percent);
        // Integer division truncates: 45 good out of 60 total gives 4500 / 60 = 75; a total of 0
        // is shown as 100 rather than dividing by zero.
        String percent = MessageFormat.format(eva_percent, evaluateInfo.getTotalCount() == 0 ? 100 : evaluateInfo.getGoodCount() * 100 / evaluateInfo.getTotalCount());
        detailFragment.evaluateRateText.setText(activity.getString(R.string.act_goods_detail_good_rate) + percent);
        int count = evaluateInfo.getTotalCount();
        int newCount = count;
        int minCount = 0;
        // 超过1000条时只保留最高位数字，例如 25000 显示为 20000+
        do {
            if (newCount == count) {
                newCount = newCount <= 1000 ? count : count / 1000;
                minCount = 1000;
            } else {
                newCount /= 10;
                minCount *= 10;
            }
        } while (count > 1000 && newCount > 10);
        String countTxt = count > 1000 ? minCount * newCount + "+" : "" + newCount;
        detailFragment.evaluateCountText.setText(activity.getString(R.string.left) + countTxt + activity.getString(R.string.right));
        // The text is still set for a zero count, but the whole block is hidden again, and
        // requestPreview below skips the request since the good count is then also 0.
        if (count == 0) {
            detailFragment.commodityIcdLayout.setVisibility(View.GONE);
        }
        detailFragment.evaluateRelayLayout.setOnClickListener(this);
        detailFragment.allEvaluateText.setOnClickListener(this);
        detailFragment.evaluateRateText.setOnClickListener(this);
        requestPreview(evaluateInfo);
    }


    private void requestPreview(EveluateInfo evaluateInfo) {
        if (PatchProxy.proxy(new Object[]{evaluateInfo}, this, changeQuickRedirect, false, 21197, new Class[]{EveluateInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // 请求评价列表
        if (evaluateInfo != null && evaluateInfo.getGoodCount() != 0) {
            // At most three reviews are requested; 7 good reviews asks for 3, 2 asks for 2.
            int count = evaluateInfo.getGoodCount() > 3 ? 3 : evaluateInfo.getGoodCount();
            previewTask.configureByStar(product, count);
            // The result comes back asynchronously through onResult on this presenter.
            previewTask.setOnResultListener(this);
            previewTask.execute();
        }
    }

    private void showPreview(List<EvaListItemInfo> body) {
        if (PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 21198, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        List<EvaListItemInfo> prewList = new ArrayList<>();
        // Copies only the first three items, so the adapter never holds more than three even if
        // the task returns a longer list.
        int count = body.size() > 3 ? 3 : body.size();
        for (int i = 0; i < count; i++) {
            prewList.add(body.get(i));
        }
        EvaThreeItemAdapter adapter = new EvaThreeItemAdapter(activity, prewList);
        detailFragment.threeListView.setAdapter(adapter);
    }

    public EvaluateTabLayout getLoader() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21199, new Class[0], EvaluateTabLayout.class);
        if (proxyResult.isSupported) {
            return (EvaluateTabLayout) proxyResult.result;
        }
        // The tab layout is created once and reused on later calls.
        if (loader == null) {
            loader = new EvaluateTabLayout(activity, this);
        }
        if (loader != null) {
            // Runs on every call, so each getLoader resets the layout's data to this product and
            // channel, with null and zero for the other arguments.
            loader.setData(product, null, 0.0, 0, null, channel);
        }
        return loader;
    }

    private EvaluateProduct buildProduct(MSTCommodityInfoSet commodityInfoSet) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{commodityInfoSet}, this, changeQuickRedirect, false, 21200, new Class[]{MSTCommodityInfoSet.class}, EvaluateProduct.class);
        if (proxyResult.isSupported) {
            return (EvaluateProduct) proxyResult.result;
        }
        EvaluateProduct product = new EvaluateProduct();
        product.productCode = commodityInfoSet.productInfoBean.getSnCmmdtyCode();
        // A null or empty distributor code falls back to the fixed literal "0000000000" as shopId.
        if (commodityInfoSet.productInfoBean.getDistributorCode() != null
                && !"".equals(commodityInfoSet.productInfoBean.getDistributorCode())) {
            product.shopId = commodityInfoSet.productInfoBean.getDistributorCode();
        } else {
            product.shopId = "0000000000";
        }
        product.prdType = "general";
        // productCode and prdTypeVal both carry the same commodity code, with prdType fixed to
        // "general".
        product.prdTypeVal = commodityInfoSet.productInfoBean.getSnCmmdtyCode();
        return product;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21201, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both handled ids move the pager to index 1; any other view id is ignored.
        switch (v.getId()) {
            case R.id.tv_goodsdetail_evaluate_rate:
                if ("B2b".equals(channel)) {
                    StatisticsToolsUtil.setClickEvent("点击好评率", "1401001");
                } else {
                    StatisticsToolsUtil.setClickEvent("点击好评率", "1391001");
                }
                detailFragment.mainViewPager.setCurrentItem(1);
                break;
            case R.id.tv_eve_all_evel:
                if ("B2b".equals(channel)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_EVALUATE_ALL_CLICK);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.EVALUATE_ALL_CLICK);
                }
                detailFragment.mainViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public <T> void onResult(SuningNetTask<T> task,
                             SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 21202, new Class[]{SuningNetTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Results from other task types are ignored; for a review task the data is cast unchecked
        // to a list of EvaListItemInfo.
        if (task instanceof ReviewListTask) {
            if (result.isSuccess()) {
                List<EvaListItemInfo> body = (List<EvaListItemInfo>) result.getData();
                // A null or empty list hides the preview list the same way a failed request does.
                if (body == null || body.size() <= 0) {
                    detailFragment.threeListView.setVisibility(View.GONE);
                    return;
                }
                detailFragment.threeListView.setVisibility(View.VISIBLE);
                showPreview(body);
            } else {
                detailFragment.threeListView.setVisibility(View.GONE);
            }
        }
    }

}
