/*
 * Shows one product's detail page built from an intent parameter. Data flows in a chain:
 * loadDetail issues task 1, a successful result binds the product through the presenter and issues
 * the price task 135, and the price result sets the price text, tag and pay button. The pay action
 * issues QR task 136, whose image is shown in a fading overlay. Every network result returns
 * through onNetResult, keyed by the id set when the task was built. The fields productSet,
 * goodsDetailParam and priceInfo carry data between these steps, while maskVisible,
 * brokerageDialogShowing and lastPauseTime decide when a resume reloads the page and how Back
 * behaves.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.lsy.base.config.UrlConstants;
import com.mivaro.mobile.lsy.pageguide.callback.PageGuideCallback;
import com.mivaro.mobile.lsy.pageguide.helper.PageGuideHelper;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.TagVO;
import com.mivaro.mobile.pscassistant.ebuydetail.animation.AnimationListenerAdapter;
import com.mivaro.mobile.pscassistant.ebuydetail.listener.OnDetailActionListener;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.CpsGoodsDetailParam;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.CpsPriceInfo;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.ProductSet;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.YGSunCodeResp;
import com.mivaro.mobile.pscassistant.ebuydetail.imagebanner.CpsGoodsDetailPresenter;
import com.mivaro.mobile.pscassistant.ebuydetail.request.CpsPriceRequest;
import com.mivaro.mobile.pscassistant.ebuydetail.request.GoodsDetailTask;
import com.mivaro.mobile.pscassistant.ebuydetail.request.YgQrCodeRequest;
import com.mivaro.mobile.pscassistant.goods.list.utils.PriceDialogUtils;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.math.BigDecimal;
import java.util.List;

public class CpsGoodsDetailActivity extends SuningActivity {

    /**
     * Passed to every PatchProxy.proxy call below; each method gives its own numeric id and skips
     * its body when the proxy result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProductSet productSet;
    private CpsGoodsDetailParam goodsDetailParam;
    private CpsGoodsDetailPresenter presenter;
    private GoodsDetailViews views;
    private Context context;
    /**
     * Set by showPriceInfo and cleared by onPriceFailed; showEarningsDetail reads it, so the
     * earnings dialog opens only after a successful price response.
     */
    private CpsPriceInfo priceInfo;
    private YgQrCodeRequest qrCodeTask;
    /**
     * Changes only when the overlay fade ends, not when it starts; read by onResume and
     * handleBackPressed.
     */
    private boolean maskVisible = false;//遮罩层是否显示
    /**
     * True from the moment the brokerage dialog is shown until its button is clicked; while true,
     * onResume does not reload.
     */
    private boolean brokerageDialogShowing = false;
    /**
     * Starting at -1 makes the first onResume interval roughly the current epoch time, far above
     * 60000 ms, so the initial loadDetail happens on the first resume.
     */
    private long lastPauseTime = -1;


    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 21000, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNetResult(task, result);
        // Nothing is dispatched without both a task and a result, because the ids and the success
        // flag are read from them.
        if (task == null || result == null) {
            return;
        }

        int taskId = task.getId();
        // Ids match those set when the tasks are built: 1 in loadDetail, 135 in requestPrice, 136
        // in requestQrCode; 133 carries a ratio string for the brokerage dialog.
        switch (taskId) {
            case 1:
                handleNetResult(task, result);
                break;
            case 135:
                // The only place that hides the loading view shown by loadDetail, so it stays
                // visible across both the detail and the price requests.
                hideLoading();
                if (result.isSuccess()) {
                    showPriceInfo((CpsPriceInfo) result.getData());
                } else {
                    onPriceFailed(result.getErrorMessage());
                }
                break;
            case 133:
                hideLoadingView();
                if (result.isSuccess()) {
                    showBrokerageDialog((String) result.getData());
                } else {
                    // On failure the dialog is still shown with ratio "0", so the computed
                    // commission is zero, e.g. 0 × 199 formats to two decimals.
                    showBrokerageDialog("0");
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            case 136:
                hideLoadingView();
                // The instanceof check guards the casts below; a failed result, another data type
                // or an empty URL all lead to the toast instead.
                if (result.isSuccess() && (result.getData() instanceof YGSunCodeResp)
                        && !TextUtils.isEmpty(((YGSunCodeResp) result.getData()).getData().getSpQrcodeUrl())) {
                    showQrCode(((YGSunCodeResp) result.getData()).getData().getSpQrcodeUrl());
                } else {
                    ToastUtil.showMessage(this, getString(R.string.get_union_url_fail));
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
        }
    }

    /**
     * Clearing priceInfo keeps showEarningsDetail from opening a dialog with figures from an
     * earlier price response.
     */
    private void onPriceFailed(String errorMessage) {
        if (PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 21001, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showNotOnSale();
        priceInfo = null;
    }

    private void showPriceInfo(CpsPriceInfo cpsPriceInfo) {
        if (PatchProxy.proxy(new Object[]{cpsPriceInfo}, this, changeQuickRedirect, false, 21002, new Class[]{CpsPriceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        this.priceInfo = cpsPriceInfo;
        // Hidden first so the tag stays hidden whenever the response has no tags.
        views.highCommissionTag.setVisibility(View.GONE);
        if (cpsPriceInfo != null) {
            if (!TextUtils.isEmpty(cpsPriceInfo.getPrice())) {
                views.priceText.setTextColor(Color.parseColor("#F23800"));
                views.priceText.setText("¥" + StringUtil.formatPrice2(cpsPriceInfo.getPrice()));
            } else {
                views.priceText.setTextColor(Color.parseColor("#F23800"));
                // The placeholder text also switches to the smaller 28px dimension, unlike the
                // formatted price branch.
                views.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.public_text_size_28px));
                views.priceText.setText("暂无价格");
            }
            List<TagVO> textTagList = cpsPriceInfo.getTextTagList();
            if (GeneralUtils.isNotNullOrZeroSize(textTagList)) {//是否展示高佣标签
                // Only the first tag's content is shown, however many the list holds.
                TagVO tag = textTagList.get(0);
                views.highCommissionTag.setVisibility(View.VISIBLE);
                views.highCommissionTag.setText(tag.getTagContent());
            } else {
                views.highCommissionTag.setVisibility(View.GONE);
            }
            // An empty failMsg enables the button; any failMsg replaces the label and disables it,
            // so the pay action cannot start from the button.
            if (TextUtils.isEmpty(cpsPriceInfo.getFailMsg())) {
                views.payButton.setText("顾客扫码购买");
                views.payButton.setEnabled(true);
            } else {
                views.payButton.setText(cpsPriceInfo.getFailMsg());
                views.payButton.setEnabled(false);
            }
        } else {
            SuningLog.d("cpsPriceInfo is null!");
            showNotOnSale();
        }
    }

    /**
     * 显示暂未销售
     */
    private void showNotOnSale() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same price placeholder as the empty-price branch of showPriceInfo, plus a disabled pay
        // button.
        views.payButton.setText("暂不销售");
        views.payButton.setEnabled(false);
        views.priceText.setTextColor(Color.parseColor("#F23800"));
        views.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.public_text_size_28px));
        views.priceText.setText("暂无价格");
    }

    /**
     * Called with the URL from the task 136 result: fades the overlay in, loads the image into
     * qrView and wires the close button to fade it out.
     */
    private void showQrCode(String qrCode) {
        if (PatchProxy.proxy(new Object[]{qrCode}, this, changeQuickRedirect, false, 21004, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        hideLoadingView();
        showOverlay();
        // Setting a listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        views.qrDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21028, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                System.out.println("v = [" + v + "]");
            }
        });
        ActivityStack.getInstance().loadImage(this, qrCode, views.qrView);
        views.qrCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21029, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The close click is recorded as a statistics event before the fade-out
                    // starts.
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CPS_DETAIL_CLOSE_QR);
                    hideOverlay();
                }
            }
        });
    }

    private void showOverlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        animateOverlay(true);
    }

    private void hideOverlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21006, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        animateOverlay(false);
    }

    /**
     * Visibility is applied at once while alpha runs 0→1 or 1→0 over 400 ms; setFillAfter keeps
     * the final alpha until the end callback clears the animation.
     */
    private void animateOverlay(final boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 21007, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int fromAlpha = visible ? 0 : 1;
        int toAlpha = visible ? 1 : 0;
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setFillAfter(true);
        animation.setDuration(400L);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 21030, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                views.qrDialog.clearAnimation();
                // During the 400 ms fade maskVisible still holds the old value, so Back during a
                // fade-in does not close the overlay.
                maskVisible = visible;
            }
        });
        views.qrDialog.setVisibility(visible ? View.VISIBLE : View.GONE);
        views.qrDialog.setAnimation(animation);
        animation.start();
    }

    /**
     * Multiplies the ratio by the product price, e.g. ratio "0.05" × pgPrice "199" = 9.95, then
     * shows it formatted to two decimals.
     */
    private void showBrokerageDialog(String ratio) {
        if (PatchProxy.proxy(new Object[]{ratio}, this, changeQuickRedirect, false, 21008, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // No dialog is shown and the flag stays false when productSet is missing.
        if (productSet == null) {
            SuningLog.e(TAG, "onGetBrokerage: mProductSet is null!");
            return;
        }
        String caculatePrice = "0.00";

        String price = productSet.goodsPrice;
        String cmmdtyPrice = productSet.pgPrice;

        // The BigDecimal constructor throws NumberFormatException for a string that is not a
        // decimal number, and the same holds for the prices below.
        BigDecimal  brok=new BigDecimal(ratio);
        BigDecimal brokerage;

        boolean isError = false;
        BigDecimal cmmdtyPriceBigDecimal;
        // pgPrice wins over goodsPrice; when both are empty the product is skipped and isError is
        // set.
        if (!TextUtils.isEmpty(cmmdtyPrice)) {
            cmmdtyPriceBigDecimal = new BigDecimal(cmmdtyPrice);
        } else if (!TextUtils.isEmpty(price)) {
            cmmdtyPriceBigDecimal = new BigDecimal(price);
        } else {
            cmmdtyPriceBigDecimal = null;
            isError = true;
        }

        if (!isError) {
            brokerage = brok.multiply(cmmdtyPriceBigDecimal);
            caculatePrice = brokerage.toString();
        }

        // In the error case the raw "0.00" is shown; otherwise the product text goes through
        // getTwoDecimal.
        displayAlertMessag(getString(R.string.brokerage_value, isError ? caculatePrice
                : SuningTextUtil.getTwoDecimal(caculatePrice)), "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21031, new Class[]{View.class}, Void.TYPE).isSupported) {
                    brokerageDialogShowing = false;
                }
            }
        });
        // Set after the dialog is displayed; only the dialog button's listener clears it.
        brokerageDialogShowing = true;
    }

    private void showEarningsDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21009, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a successful price response nothing opens, as the figures come from priceInfo.
        if (priceInfo != null) {
            PriceDialogUtils.showCommissionDialog(this,
                    StringUtil.formatDouble(priceInfo.getCpsAmt()),
                    StringUtil.formatDouble(priceInfo.getCpsRebate()),
                    StringUtil.formatDouble(priceInfo.getStimatedEarnings()),
                    priceInfo.getCpsRebateFlag());
        }
    }

    private void requestQrCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (goodsDetailParam != null) {
            // Any earlier QR request still pending is cancelled first, so only one id 136 request
            // is active at a time.
            cancelTask(qrCodeTask);
            // Converts 280 dp to pixels for the requested QR width, e.g. density 3.0 gives 840.
            int maxWidth = (int) (280 * getResources().getDisplayMetrics().density);
            qrCodeTask = new YgQrCodeRequest(goodsDetailParam.getGoodsCode()
                    , LoginSession.getStoreCode()
                    , String.valueOf(maxWidth)
                    , productSet.distributorCode, LoginSession.getUserCode());
            qrCodeTask.setId(136);
            executeNetTask(qrCodeTask);
        } else {
            ToastUtil.showMessage(this, getString(R.string.get_union_url_fail));
            SuningLog.i(TAG, "onClickToPayButton: 'mGoodsBean' maybe null!");
        }
    }

    /**
     * Returns true only when it cancels a task now; a null task or one already cancelled gives
     * false, which lets Back use it to decide whether the key press was consumed.
     */
    private boolean cancelTask(SuningNetTask task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 21011, new Class[]{SuningNetTask.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (task != null && !task.isCanceled()) {
            task.cancel();
            SuningLog.i(TAG, "cancelTask: " + task.getTag() + " is canceled");
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21012, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The content view, bar, params and views must exist before the guide, which anchors on
        // views.headerLayout; no load starts here, as onResume triggers it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cps_activity_goods_detail);
        initBar(false);
        initParams();
        initViews();
        //处理新手引导的主逻辑，检查是否进入引导
        PageGuideHelper.showGuideIfNeeded(this, 64, new PageGuideCallback(this), views.headerLayout);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21013, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        long interval = System.currentTimeMillis() - lastPauseTime;
        // A reload after more than 60 s away (e.g. paused 90000 ms) rebuilds the page, but not
        // while the QR overlay or the brokerage dialog is open, so they are not torn down.
        if (!maskVisible && !brokerageDialogShowing && interval > 60 * 1000) {//从后台进入超过一定时间要刷新
            loadDetail();
        }
    }

    /**
     * 获取商城价接口
     */
    private void requestPrice() {
        // Reached only from a successful detail result, so productSet.goodsCode has already been
        // set for the request.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21014, new Class[0], Void.TYPE).isSupported) {
            CpsPriceRequest priceTask = new CpsPriceRequest();
            priceTask.setParams(productSet.goodsCode, goodsDetailParam.getYgCmmdtyType(), goodsDetailParam.getSupplierCode(), LoginSession.getStoreInfo().getStoreCode());
            priceTask.setLoadingType(0);
            priceTask.setTag("GetPriceTask");
            priceTask.setId(135);
            executeNetTask(priceTask);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        lastPauseTime = System.currentTimeMillis();
    }

    /**
     * productSet is always created, even without the intent parameter; goodsCode and vendorCode
     * are copied only when the parameter is present.
     */
    private void initParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            goodsDetailParam = intent.getParcelableExtra("goods_params");
        }
        productSet = new ProductSet();
        if (goodsDetailParam != null) {
            productSet.goodsCode = goodsDetailParam.getGoodsCode();
            productSet.vendorCode = goodsDetailParam.getSupplierCode();
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21017, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The application context, not the activity, supplies resources, the navigator in
        // actionListener and the dialog button text.
        context = SuningApplication.getInstance().getApplicationContext();
        views = new GoodsDetailViews(this);
        // actionListener is a field initialized during construction, before onCreate, so the
        // presenter receives a non-null listener.
        presenter = new CpsGoodsDetailPresenter(this, views, actionListener);
    }

    private void loadDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21018, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Recycles the presenter's views and clears productSet's cache before a new request, so a
        // reload starts from empty state.
        if (presenter != null) {
            presenter.recycleViews();
        }
        if (productSet != null) {
            productSet.clearCache();
        }
        showLoading();
        GoodsDetailTask goodsDetailTask = new GoodsDetailTask(productSet);
        goodsDetailTask.bindParam(goodsDetailParam);
        goodsDetailTask.setLoadingType(0);
        goodsDetailTask.setTag("GoodsDetailHkitemsaleTask");
        goodsDetailTask.setId(1);
        executeNetTask(goodsDetailTask);
    }

    private void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21019, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        views.loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        views.loadingView.setVisibility(View.GONE);
    }

    private void handleNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 21021, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Success chains into the price request; failure shows a dialog whose confirm button
        // finishes the activity.
        if (result.isSuccess()) {
            if (presenter != null) {
                presenter.bindProduct( productSet );
                presenter.updateProductSet(productSet);
                requestPrice();
            }
        } else {
            showLoadFailedDialog();
            StatisticsToolsUtil.bizCustomData(task);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 21022, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 21023, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        // Only the first back key event (repeat count 0) goes to handleBackPressed; repeats and
        // other keys go to the superclass.
        return proxyResult.isSupported ? (Boolean) proxyResult.result : keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 ? handleBackPressed() : super.onKeyDown(keyCode, event);
    }

    /**
     * Handles Back in priority order: close the overlay, cancel a pending QR request, collapse the
     * presenter's later page, return the pager to item 0, else finish; every branch returns true.
     */
    private boolean handleBackPressed() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21024, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        /**
         * 返回
         */
        StatisticsToolsUtil.setClickEvent("返回", "1410101");
        if (maskVisible) {
            hideOverlay();
            return true;
        } else if (cancelTask(qrCodeTask)) {
            return true;
        } else if (presenter != null && presenter.currentPage > 0) {
            // When presenter.currentPage is above 0, the pager goes to item 0 and the scroll
            // container is reset and collapsed in one press.
            if (views.mainPager != null && views.mainPager.getCurrentItem() > 0) {
                views.mainPager.setCurrentItem(0);
            }
            views.scrollContainer.reset();
            views.scrollContainer.setExpanded(false);
            return true;
        } else if (views != null && views.mainPager != null && views.mainPager.getCurrentItem() > 0) {
            views.mainPager.setCurrentItem(0, true);
            return true;
        } else {
            finish();
            return true;
        }
    }

    private void exitPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21025, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.CPS_DETAIL_EXIT);
        // The QR request is cancelled before finish so its result no longer reaches this activity.
        cancelTask(qrCodeTask);
        finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21026, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Releases what ActivityStack holds for this activity, then destroys the presenter and
        // drops it so later null checks skip it.
        ActivityStack.getInstance().release(this);
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00013_pgcate:10009_pgtitle:四级页--苏宁易购_lsyshopid_roleid";
    }

    /**
     * Routes presenter actions by id: 1025 opens a feedback web page, 33 the earnings dialog, 34
     * the QR request, 1005 a full reload, 1001 exit.
     */
    private final OnDetailActionListener actionListener = new OnDetailActionListener() {

        @Override
        public void onDetailAction(int actionId, Bundle extra) {
            if (PatchProxy.proxy(new Object[]{new Integer(actionId), extra}, this, changeQuickRedirect, false, 21032, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (actionId) {
                case 1025:
                    // The URL is WEB_HOST plus the feedback path, with the store code and store
                    // type as query parameters.
                    StringBuilder builder = new StringBuilder();
                    builder.append(UrlConstants.WEB_HOST + "feedBack/#/home?")
                            .append("storeCode=").append(LoginSession.getStoreCode())
                            .append("&storeType=").append(LoginSession.getStoreType());
                    new IntentNavigator(context).openWebView(builder.toString());
                    break;
                case 33://收益详情
                    showEarningsDetail();
                    break;
                case 34://支付
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CPS_DETAIL_PAY);
                    requestQrCode();
                    break;
                case 1005:
                    loadDetail();//暂时这么处理
                    break;
                case 1001:
                    exitPage();
                    break;
            }
        }

    };

    private void showLoadFailedDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a confirm button is shown, and it finishes the activity, so a failed detail load
        // always leaves the page.
        displayDialog("", getString(R.string.product_detail_get_failed), "", null, context.getString(R.string.pub_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21033, new Class[]{View.class}, Void.TYPE).isSupported) {
                    finish();
                }
            }
        });
    }
}
