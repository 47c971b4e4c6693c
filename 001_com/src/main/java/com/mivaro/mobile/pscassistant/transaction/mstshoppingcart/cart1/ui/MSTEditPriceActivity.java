/*
 * Screen for changing one cart product's selling price. The product comes in as a Parcelable
 * extra; a price at or above its lowest (guide) price is saved through CartManager at once, while
 * a lower price needs remote approval. For a lower price the user confirms a prompt,
 * submitPriceApply sends the request through PriceApplyPresenter, and onApplyCreated opens a
 * PriceApplyDialog and starts a Handler loop that calls queryApplyStatus every 3000 ms. Status
 * replies update applyState (0 pending, 1 approved, 2 rejected, 99 after too many polls), which
 * decides whether finishWithResult saves the price, just closes, or the dialog offers a second
 * request.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.store.StoreHelper;
import com.mivaro.mobile.pscassistant.common.custom.view.ClearEditText;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;
import com.mivaro.mobile.pscassistant.goods.list.utils.FreightUtils;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.custom.PriceApplyDialog;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.presenter.PriceApplyPresenter;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.manager.CartManager;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.view.PriceApplyView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as click listener for its own views and as the PriceApplyView that receives the
 * apply id, status replies and close requests.
 */
public class MSTEditPriceActivity extends SuningActivity implements OnClickListener, PriceApplyView {
    private TextView applyPriceId;
    private TextView minPriceText;
    private TextView itemName;
    private ImageView itemImage;
    private ClearEditText priceEdit;
    private TextView saveButton;
    private ImageLoader imageLoader;
    private ProductBean product;
    /**
     * Authorization type sent with the request: "0" when the price is below the store manager
     * price, "1" otherwise; a non-empty type in a status reply replaces it.
     */
    private String authType = "";
    // 申请ID
    private String applyId;
    private final int stateApproved = 1;
    private final int stateRejected = 2;
    private final int pollIntervalMs = 3000;
    /**
     * With 3000 ms between ticks, 200 polls allow roughly 200 × 3 s, about ten minutes, before the
     * state is set to 99.
     */
    private final int maxPollCount = 200;
    /**
     * Counts poll ticks for the current request; it is reset on a final state or on timeout so
     * that a second request gets the full window.
     */
    private int pollCount = 0;
    /**
     * True while a status query is outstanding; ticks skip sending a new query until onApplyResult
     * or resetApplyState clears it, so slow replies do not pile up.
     */
    private boolean applyInProgress = false;
    //申请的状态  0审核中  1同意  2拒绝
    private String applyState = "0";
    /**
     * How long the dialog shows a final result before message 2 runs finishWithResult.
     */
    private final int resultDelayMs = 1000;
    // 申请弹窗
    private PriceApplyDialog applyDialog;
    // 蓝A专享价
    private TextView limitPriceText;
    /**
     * Shown by initProductInfo only for blue-A products with a positive favourable amount.
     */
    private LinearLayout blueALayout;
    // 导购限价
    private ImageView lowestPriceIcon;
    /**
     * Flipped on each tap of the lowest-price row; false matches the masked *** text set at start.
     */
    private boolean showLowestPrice = false;
    private TextView freightText;
    private LinearLayout lowestPriceLayout;

    /**
     * Message 1 is one poll tick and message 2 the delayed finish after a status reply; the
     * no-argument Handler uses the looper of the thread that creates the activity, the main
     * thread.
     */
    private Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 轮询
                    if (!"1".equals(applyState) && !"2".equals(applyState)) {
                        // The post-increment compares the old count, so with maxPollCount 200 the
                        // 201st tick sets state 99, tells the dialog, and posts no further tick,
                        // which lets the dialog offer a second request.
                        if (pollCount++ == maxPollCount) {
                            applyState = "99";
                            applyDialog.updateState(applyState, authType);
                            pollCount = 0;//重置第二次申请弹窗轮询次数
                            break;
                        }
                        // A tick that finds a query still in flight sends nothing but still counts
                        // toward the limit.
                        if (!applyInProgress) {
                            queryApplyStatus(applyId);
                        }
                        // Re-posts itself, so ticks continue until a final state or the limit is
                        // reached; states 0 and 99 both keep ticking.
                        pollHandler.sendEmptyMessageDelayed(1, pollIntervalMs);
                    } else {
                        // Approved or rejected: the counter is reset and no further tick is
                        // posted.
                        pollCount = 0;
                        // 若同意/拒绝 关闭轮询
                    }
                    break;
                case 2:
                    // Posted by onApplyResult after resultDelayMs so the user sees the result in
                    // the dialog first.
                    finishWithResult();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public BasePresenter createPresenter() {
        // The returned presenter is stored by the base class; request methods cast it back to
        // PriceApplyPresenter.
        return createPricePresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mst_price_edit_layout, true);
        setHeaderTitle(R.string.edit_price_title);
        setSatelliteMenuVisible(false);
        // Views must be bound before initProductInfo fills them.
        bindViews();
        initProductInfo();
    }

    public PriceApplyPresenter createPricePresenter() {
        return new PriceApplyPresenter(this);
    }

    @Override
    public String getPagerStatistics() {
        return "修改价格_138";
    }

    private void bindViews() {
        applyPriceId = (TextView) findViewById(R.id.tv_sell_price);
        minPriceText = (TextView) findViewById(R.id.tv_min_price);
        itemName = (TextView) findViewById(R.id.tv_name);
        itemImage = (ImageView) findViewById(R.id.iv_item_img);
        priceEdit = (ClearEditText) findViewById(R.id.edit_price);
        initPriceInput();
        SuningTextUtil.setPoint(priceEdit);
        saveButton = (TextView) findViewById(R.id.tv_save_price);
        saveButton.setOnClickListener(this);

        limitPriceText = (TextView) findViewById(R.id.tv_limit_price);
        blueALayout = (LinearLayout) findViewById(R.id.ll_blue_a);

        lowestPriceIcon = (ImageView) findViewById(R.id.iv_min_price_ct);
        freightText = (TextView) findViewById(R.id.tv_carriage);

        lowestPriceLayout = (LinearLayout) findViewById(R.id.ll_min_price);
        // The whole lowest-price row toggles the guide price between shown and masked.
        lowestPriceLayout.setOnClickListener(this);
    }

    private void initPriceInput() {
        priceEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent("输入价格", "1380201");
                }
            }
        });

        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButton();
            }
        });
    }

    private void updateSaveButton() {
        // After each edit, save is enabled whenever the field holds any text; whether it parses as
        // a number is only checked in checkAndSubmitPrice.
        if (!TextUtils.isEmpty(priceEdit.getText().toString())) {
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(false);
        }
    }

    private void initProductInfo() {

        product = getIntent().getParcelableExtra("PRODUCT_BEAN");
        imageLoader = new ImageLoader(this);
        // Without a product the method returns after creating the image loader, leaving the views
        // as laid out.
        if (product == null) {
            return;
        }
        // 初始化运费信息
        if (TextUtils.isEmpty(product.getShowFreight()) || !FreightUtils.isValidFreight(product.getShowFreight())) {
            // The freight line is hidden when the value is empty or FreightUtils rejects it, and
            // its text is cleared too.
            freightText.setVisibility(View.GONE);
            freightText.setText("");
        } else {
            freightText.setVisibility(View.VISIBLE);
            freightText.setText(getString(R.string.carriage_price) + StringUtil.formatPrice(product.getShowFreight()));
        }
        applyPriceId.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(product.getRetailPrice())));
        // The guide price starts masked and is shown only through the lowest-price row toggle.
        minPriceText.setText("***");
        itemName.setText(product.getCmmdtyName());
        if (GeneralUtils.isNotNullOrZeroLenght(product.getImageUrl())) {
            imageLoader.loadImage(product.getImageUrl(), itemImage, R.mipmap.default_backgroud);
        }
        // isU becomes true only when favAmount parses as a float above 0: "5.00" gives true, while
        // "0", an empty value or "abc" give false, the last through the caught
        // NumberFormatException.
        boolean isU = false;
        try {
            if (GeneralUtils.isNotNullOrZeroLenght(product.getFavAmount()) && Float.parseFloat(product.getFavAmount()) > 0) {
                isU = true;
            }
        } catch (NumberFormatException e) {
            isU = false;
            e.printStackTrace();
        }
        // The blue-A row and its limit price show only when blueAFlag is "1" and the favourable
        // amount is positive.
        if ("1".equals(product.getBlueAFlag()) && isU) {
            blueALayout.setVisibility(View.VISIBLE);
            limitPriceText.setText(product.getLimitPrice());
        } else {
            blueALayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save_price:
                StatisticsToolsUtil.setClickEvent("保存", "1380301");
                checkAndSubmitPrice();
                break;
            case R.id.ll_min_price:
                // Each tap flips between the formatted lowest price in highlight colour with the
                // show icon and the masked text with the hide icon.
                showLowestPrice = !showLowestPrice;
                if (showLowestPrice) {
                    StatisticsToolsUtil.setClickEvent("查看导购限价", "1380501");
                    minPriceText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(product.getLowestPrice())));
                    minPriceText.setTextColor(getResources().getColor(R.color.pub_color_F23800));
                    lowestPriceIcon.setImageResource(R.mipmap.show_status);
                } else {
                    StatisticsToolsUtil.setClickEvent("隐藏导购限价", "1380601");
                    minPriceText.setText("***");
                    minPriceText.setTextColor(getResources().getColor(R.color.pub_color_333333));
                    lowestPriceIcon.setImageResource(R.mipmap.hide_status);
                }
                break;
        }
    }

    /**
     * Sends the approval request built from product fields and the typed price; onApplyCreated,
     * the view callback that receives the new apply id, then opens the dialog and starts polling.
     */
    private void submitPriceApply(String type) {
        if (!isNetworkAvailable()) {
            showNetworkErrorToast();
            return;
        }
        // Stored only after the network check passes, so onApplyCreated hands it to the dialog and
        // a second request can reuse it.
        authType = type;

        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("storeCode", StoreHelper.getStoreCode()));//门店编码
        nvps.add(new BasicNameValuePair("cmmdtyCode", product.getCmmdtyCode()));//商品id
        nvps.add(new BasicNameValuePair("retailPrice", product.getRetailPrice()));
        nvps.add(new BasicNameValuePair("guidePrice", product.getLowestPrice()));//导购限价
        nvps.add(new BasicNameValuePair("storeMgrPrice", product.getLowestPriceMgr()));//店长限价
        // The raw text of the price field, sent without formatting.
        nvps.add(new BasicNameValuePair("applyPrice", priceEdit.getText().toString()));//申请价格
        nvps.add(new BasicNameValuePair("purchasePrice", product.getPrice()));//采购价格
        nvps.add(new BasicNameValuePair("merchantCustNo", StoreHelper.getMerchantCustNo()));//商家ID

        nvps.add(new BasicNameValuePair("cmmdtyType", product.getOrderMode()));//商品类型
        nvps.add(new BasicNameValuePair("supplier", product.getSupplierName()));//供应商
        nvps.add(new BasicNameValuePair("isBlueA", product.getUsedBlueAFlag()));//是否是蓝A
        nvps.add(new BasicNameValuePair("blueACoupon", product.getRealFavAmount()));//蓝A优惠券
        nvps.add(new BasicNameValuePair("limitPrice", product.getLimitPrice()));//限制价格
        nvps.add(new BasicNameValuePair("authType", type));
        nvps.add(new BasicNameValuePair("imageUrl", product.getImageUrl()));//图片url
        nvps.add(new BasicNameValuePair("property", product.getPropVal()));

        nvps.add(new BasicNameValuePair("cmmdtyName", product.getCmmdtyName()));//商品名称
        nvps.add(new BasicNameValuePair("deficitFlag", product.getDeficitFlag()));

        ((PriceApplyPresenter) presenter).submitApply(nvps);
    }

    private void queryApplyStatus(String applyId) {
        // When offline the flag is not set, so the next tick tries again and shows the network
        // toast again.
        if (!isNetworkAvailable()) {
            showNetworkErrorToast();
            return;
        }
        // Set before sending so ticks do not start a second query; onApplyResult or
        // resetApplyState clears it.
        applyInProgress = true;
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("applyId", applyId));
        ((PriceApplyPresenter) presenter).queryStatus(nvps);
    }

    /**
     * Asks before cancelling; the cancel button has no listener, and confirming sends the apply id
     * with type "1" to cancelApply.
     */
    private void showCancelApplyDialog(final String applyId) {
        displayDialog(null, getString(R.string.apply_hint_5),
                getString(R.string.cancel), null, getString(R.string.pub_confirm), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Offline the request cannot be cancelled remotely, so the screen closes
                        // without sending anything.
                        if (!isNetworkAvailable()) {
                            finish();
                            return;
                        }
                        List<NameValuePair> nvps = new ArrayList<>();
                        nvps.add(new BasicNameValuePair("applyId", applyId));
                        nvps.add(new BasicNameValuePair("type", "1"));
                        ((PriceApplyPresenter) presenter).cancelApply(nvps);
                    }
                });
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadFinish() {
    }

    /**
     * Compares the typed price with the guide (lowest) price and the store manager price. With
     * guide 100 and manager 80: typing 120 or 100 saves directly, 90 prompts and applies with
     * authType "1", and 70 prompts with apply_hint_1 and applies with authType "0". With no
     * manager price any price under 100 applies with "1". With no guide price the tap does
     * nothing.
     */
    private void checkAndSubmitPrice() {
        boolean hasLowestPrice = GeneralUtils.isNotNullOrZeroLenght(product.getLowestPrice());
        // Any exception, such as the typed text or a stored price not parsing as a number, is
        // caught at the end and the tap has no effect.
        try {
            if (hasLowestPrice) {
                //导购限价
                double minPrice = Double.parseDouble(product.getLowestPrice());
                //申请价格
                Double ecstorePrice = Double.parseDouble(priceEdit.getText().toString());
                //申请价格<导购限价时，显示申请弹框
                if (ecstorePrice < minPrice) {
                    // Only with a manager price can the stricter type "0" be chosen; otherwise
                    // every price below the guide uses "1".
                    if (GeneralUtils.isNotNullOrZeroLenght(product.getLowestPriceMgr())) {
                        //店长限价
                        double managerPrice = Double.parseDouble(product.getLowestPriceMgr());
                        //申请价格<店长限价
                        if (ecstorePrice < managerPrice) {
                            displayDialog(null, getString(R.string.apply_hint_1),
                                    getString(R.string.cancel), new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            StatisticsToolsUtil.setClickEvent("申请弹窗点击取消", "1380702");
                                        }
                                    }, getString(R.string.pub_confirm), new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            StatisticsToolsUtil.setClickEvent("申请弹窗点击确认", "1380701");
                                            submitPriceApply("0");
                                        }
                                    });
                        } else {
                            // 申请价小于导购限价, 不小于店长限价
                            displayDialog(null, getString(R.string.apply_hint),
                                    getString(R.string.cancel), new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            StatisticsToolsUtil.setClickEvent("申请弹窗点击取消", "1380702");
                                        }
                                    }, getString(R.string.pub_confirm), new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            StatisticsToolsUtil.setClickEvent("申请弹窗点击确认", "1380701");
                                            submitPriceApply("1");
                                        }
                                    });

                        }
                    } else {
                        // 申请价小于导购限价, 店长限价不存在
                        displayDialog(null, getString(R.string.apply_hint),
                                getString(R.string.cancel), new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        StatisticsToolsUtil.setClickEvent("申请弹窗点击取消", "1380702");
                                    }
                                }, getString(R.string.pub_confirm), new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        StatisticsToolsUtil.setClickEvent("申请弹窗点击确认", "1380701");
                                        submitPriceApply("1");
                                    }
                                });
                    }
                }
                //申请价格大于等于导购限价
                else {
                    // At or above the guide price no approval is needed: the typed text becomes
                    // the sell price and the product is saved.
                    product.setSellPrice(priceEdit.getText().toString());

                    if ("1".equals(product.getBlueAFlag())) {
                        // 标记是否修改过
                        product.setChangeFlag("1");
                    }
                    CartManager.saveProduct(product);
                    Intent intent = new Intent();
                    if ("1".equals(product.getBlueAFlag())) {
                        // Result code 2 for blue-A products and 4 otherwise, the same codes
                        // finishWithResult uses after an approval; the Intent carries no extras.
                        setResult(2, intent);

                    } else {
                        setResult(4, intent);
                    }
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the new apply id, builds the dialog from the id, auth type, typed price and deficit
     * flag, and posts the first tick 3000 ms later.
     */
    @Override
    public void onApplyCreated(String applyId) {
        this.applyId = applyId;
        PriceApplyDialog.Builder builder = new PriceApplyDialog.Builder();
        builder.setApplyId(applyId);
        builder.setAuthType(authType);
        builder.setPrice(priceEdit.getText().toString());
        builder.setDeficitFlag(product.getDeficitFlag());
        builder.setCallback(new PriceApplyDialog.ApplyCallback() {
            @Override
            public void onSuccess(String applyId) {
                // 第二次 申请
                if ("99".equals(applyState)) {
                    // After a timeout (state 99) the dialog's action resends the request with the
                    // earlier authType; in any other state it offers to cancel the current one.
                    submitPriceApply(authType);
                } else {
                    // 申请中 取消本次申请
                    showCancelApplyDialog(applyId);
                }
            }

            // Closing the dialog depends on applyState: pending asks to cancel, 99 closes the
            // screen, and approved or rejected go through finishWithResult.
            @Override
            public void onFailure(String applyId) {
                // 申请中 点击 关闭 取消申请
                if ("0".equals(applyState)) {
                    showCancelApplyDialog(applyId);
                } else if ("99".equals(applyState)) {
                    // 二次弹框主动关闭
                    MSTEditPriceActivity.this.finish();
                } else {
                    // 申请成功 执行跳转
                    finishWithResult();
                }
            }
        });
        builder.show(getFragmentManager());
        //发送轮询请求
        pollHandler.sendEmptyMessageDelayed(1, pollIntervalMs);
        // Assigned after the first tick is posted; that tick uses applyDialog but runs from this
        // thread's queue only after this method has returned.
        applyDialog = builder.build();
    }

    @Override
    public void showToast() {
        ToastUtil.showMessage(getString(R.string.apply_hint_6));
    }

    /**
     * Clears the in-flight flag and, for any status but 99, takes a non-empty returned authType,
     * stores the status, updates the dialog and posts message 2 one second later. A pending "0"
     * also posts message 2, which finishWithResult ignores, and ticks keep going.
     */
    @Override
    public void onApplyResult(String statusStr, String authType) {
        // 查询结束
        applyInProgress = false;
        if (!"99".equals(statusStr)) {
            if (GeneralUtils.isNotNullOrZeroLenght(authType)) {
                this.authType = authType;
            }
            applyState = statusStr;
            applyDialog.updateState(statusStr, this.authType);
            // 此处保留一段时间, 查看效果
            pollHandler.sendEmptyMessageDelayed(2, resultDelayMs);
        }
    }

    /**
     * Acts only on final states: approved saves the typed price, auth type and apply id onto the
     * product and returns result 2 or 4, rejected just closes, and any other state leaves the
     * screen open.
     */
    private void finishWithResult() {
        //申请同意
        if ("1".equals(applyState)) {
            product.setAuthType(authType);
            //当前商品设为新的价格
            product.setSellPrice(priceEdit.getText().toString());
            if ("1".equals(product.getBlueAFlag())) {
                // 标记是否修改过
                product.setChangeFlag("1");
            }
            // 保存申请单号
            product.setApplyPriceId(applyId);
            CartManager.saveProduct(product);
            Intent intent = new Intent();
            if ("1".equals(product.getBlueAFlag())) {
                setResult(2, intent);

            } else {
                setResult(4, intent);
            }
            finish();
        }
        // 申请被拒绝 关闭
        else if ("2".equals(applyState)) {
            finish();
        }
    }

    @Override
    public void resetApplyState() {
        applyInProgress = false;
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void closeOnError() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The back statistic is sent on every destroy, not only on back presses; then all queued
        // tick and finish messages are removed so none runs after the activity is gone.
        StatisticsToolsUtil.setClickEvent("返回", "1380101");
        // 中断轮询
        pollHandler.removeCallbacksAndMessages(null);
    }
}
