/*
 * Lets the user change the price of one shopping-cart item, asking for approval when the new price
 * is too low. `onCreate` builds the views and asks `AuthorizePresenter` for the item detail, and
 * the presenter calls back `showEditPriceDetail`, which fills the screen and stores `detailData`.
 * Save runs `checkPriceAndSubmit`, which either blocks the price, opens an approval request
 * through `submitPriceApply`, or returns the price to the caller with result code 4. After a
 * request, `onEditPriceMessage` opens `PriceAuthorizeDialog` and starts a `Handler` poll every 3
 * seconds. The poll, `onEditPriceResult` and the dialog listeners share `applyStatus`,
 * `applyPending`, `pollCount`, `authType`, `applyId` and `dialog`.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.image.ImageLoader;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.ClearEditText;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.CartItem;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTApplyRequestBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTQueryEditPriceDetailData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.MSTCart1ErrorView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.PriceAuthorizeDialog;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.view.EditPriceView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.presenter.AuthorizePresenter;

import java.util.ArrayList;
import java.util.List;

public class MSTNewEditPriceActivity extends SuningActivity implements View.OnClickListener, EditPriceView {

    private TextView sellPriceText;
    private TextView minPriceText;
    private TextView nameText;
    private ImageView itemImage;
    private ClearEditText priceEdit;
    private TextView saveText;

    /**
     * Set only by `showEditPriceDetail` with non-null data; the click handlers ignore clicks while
     * it is still null.
     */
    private MSTQueryEditPriceDetailData detailData;
    private TextView limitPriceText;
    private LinearLayout blueALayout;

    private ImageView minPriceIcon;
    /**
     * Tracks whether the cost shown in `minPriceText` is visible or masked as "***"; each click on
     * `minPriceLayout` flips it.
     */
    private boolean priceVisible;
    private LinearLayout minPriceLayout;

    private String cartItemCode;
    private TextView leftBlueAText;
    private LinearLayout ftPriceLayout;
    private TextView ftPriceText;
    private TextView hintText;
    private TextView ygPriceText;

    private MSTCart1ErrorView errorView;
    private LinearLayout blueADisableLayout;

    private TextView ygPriceHintText;

    /**
     * `POLL_MSG` triggers one status poll. `FINISH_MSG` is posted once a real result arrives, so
     * that `handleApplyResult` can act on it.
     */
    private static final int POLL_MSG = 0x01;
    private static final int FINISH_MSG = 0x02;

    private Handler handler;
    /**
     * Set by `submitPriceApply` to "0" or "1" depending on which threshold the price broke, and
     * overwritten by a non-empty type from `onEditPriceResult`; it is sent back to the caller with
     * an approved price.
     */
    private String authType = "";
    /**
     * The id of the current approval request, received in `onEditPriceMessage` and used by every
     * status query and cancel request.
     */
    private String applyId;

    private PriceAuthorizeDialog dialog;

    /**
     * 轮询次数
     */
    private int pollCount = 0;

    /**
     * 是否在查询授权审批状态
     */
    private boolean applyPending = false;
    /**
     * "0" means waiting and is reset on each new request. "1" leads to returning the price, "2"
     * closes the screen without a result, and "99" is set locally when polling gives up.
     */
    private String applyStatus = "0";

    /**
     * Milliseconds between showing a result in the dialog and acting on it in `handleApplyResult`.
     */
    private static final int FINISH_DELAY = 1000;

    @Override
    public AuthorizePresenter createPresenter() {
        return new AuthorizePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_new_price_edit_layout, true);
        setHeaderTitle(R.string.edit_price_title);
        setSatelliteMenuVisible(false);
        initViews();
        // Must run after `initViews`, because the detail callback writes into the views found
        // there.
        loadCartItemDetail();
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00021_pgcate:10009_pgtitle:修改价格_lsyshopid_roleid";
    }

    /**
     * Looks up every view and wires the save button, the cost toggle and the error view's retry.
     */
    private void initViews() {
        sellPriceText = (TextView) findViewById(R.id.tv_sell_price);
        minPriceText = (TextView) findViewById(R.id.tv_min_price);
        nameText = (TextView) findViewById(R.id.tv_name);
        itemImage = (ImageView) findViewById(R.id.iv_item_img);
        priceEdit = (ClearEditText) findViewById(R.id.edit_price);
        initPriceWatchers();
        SuningTextUtil.setPoint(priceEdit);
        saveText = (TextView) findViewById(R.id.tv_save_price);
        saveText.setOnClickListener(this);
        limitPriceText = (TextView) findViewById(R.id.tv_limit_price);
        blueALayout = (LinearLayout) findViewById(R.id.ll_blue_a);
        blueADisableLayout = (LinearLayout) findViewById(R.id.ll_blue_a_disable);
        minPriceIcon = (ImageView) findViewById(R.id.iv_min_price_ct);
        minPriceLayout = (LinearLayout) findViewById(R.id.ll_min_price);
        minPriceLayout.setOnClickListener(this);
        errorView = (MSTCart1ErrorView) findViewById(R.id.empty_cart);
        // Retry repeats the same detail request with the code read again from the intent.
        errorView.setErrorViewListener(new MSTCart1ErrorView.ErrorViewListener() {
            @Override
            public void onRetry(int type) {
                loadCartItemDetail();
            }
        });
        leftBlueAText = (TextView) findViewById(R.id.tv_left_blue_a);
        ftPriceLayout = (LinearLayout) findViewById(R.id.ll_ft_price);
        ftPriceText = (TextView) findViewById(R.id.tv_ft_price);
        hintText = (TextView) findViewById(R.id.tv_hint);
        ygPriceText = (TextView) findViewById(R.id.tv_yg_price);
        ygPriceHintText = (TextView) findViewById(R.id.tv_yg_price_hint);
    }

    private void initPriceWatchers() {
        // Logs an input event each time the price field gains focus, not once per screen.
        priceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_PRICE_INPUT); // 修改价格输入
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

    /**
     * Enables Save for any non-empty text, even text that will not parse; parsing happens later in
     * `checkPriceAndSubmit`.
     */
    private void updateSaveButton() {
        if (!TextUtils.isEmpty(priceEdit.getText().toString())) {
            saveText.setEnabled(true);
        } else {
            saveText.setEnabled(false);
        }
    }

    /**
     * The request carries the item code from the intent plus the session's store code and cart
     * code. The answer comes back through `showEditPriceDetail`, or through the error callbacks.
     */
    private void loadCartItemDetail() {
        cartItemCode = getIntent().getStringExtra("CART_ITEM_CODE");
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("cartItemCode", cartItemCode));
        pairs.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        pairs.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        ((AuthorizePresenter) presenter).queryAuthorizeState(pairs);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save_price:
                if (detailData != null) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_PRICE_SAVE);
                    checkPriceAndSubmit();
                }
                break;
            case R.id.ll_min_price:
                if (detailData != null) {
                    // Flips between showing the employee price formatted as a price and masking it
                    // as "***"; the text colour is the same in both states.
                    priceVisible = !priceVisible;
                    if (priceVisible) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_PRICE_SHOW_COST);//显示采购成本
                        minPriceText.setText(this.getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(detailData.getEmpPrice())));
                        minPriceText.setTextColor(getResources().getColor(R.color.pub_color_F23800));
                        minPriceIcon.setImageResource(R.mipmap.show_status);
                    } else {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_PRICE_HIDE_COST);//隐藏采购成本
                        minPriceText.setText("***");
                        minPriceText.setTextColor(getResources().getColor(R.color.pub_color_F23800));
                        minPriceIcon.setImageResource(R.drawable.pos_4_page_purchase_costs_status);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * `authType` is stored before sending, so that `onEditPriceMessage` can pass it to the dialog
     * and a timed-out retry can reuse it. With no network only a toast appears and no state
     * changes. The request always has apply type "1" and a single cart item priced with the raw
     * text from the field.
     */
    private void submitPriceApply(String type) {
        if (!isNetworkAvailable()) {
            showNetworkErrorToast();
        } else {
            this.authType = type;
            MSTApplyRequestBean request = new MSTApplyRequestBean();
            request.setStoreCode(LoginSession.getStoreCode());
            request.setCartCode(MSTCommonUtil.getCartCode());
            request.setApplyType("1");
            request.setAuthType(type);
            List<CartItem> list = new ArrayList<>();
            CartItem item = new CartItem();
            item.setCartItemCode(detailData.getCartItemCode());
            item.setApplyPrice(priceEdit.getText().toString());
            list.add(item);
            request.setCartItemList(list);
            ((AuthorizePresenter) presenter).applyAuthorize(request);
        }
    }

    /**
     * `applyPending` stays true until `onEditPriceResult` or `showEditPriceLoading` clears it, so
     * the poll never stacks queries. With no network the flag is not set, and the next tick tries
     * again.
     */
    private void queryApplyStatus(String applyId) {
        if (!isNetworkAvailable()) {
            showNetworkErrorToast();
        } else {
            applyPending = true;
            List<NameValuePair> pairs = new ArrayList<>();
            pairs.add(new BasicNameValuePair("applyId", applyId));
            ((AuthorizePresenter) presenter).queryEditPriceDetail(pairs);
        }
    }

    /**
     * Confirming sends a request of type "1" for this `applyId`. Without a network the screen
     * simply finishes, leaving the request as it is.
     */
    private void showCancelApplyDialog(final String applyId) {
        displayDialog(null, getString(R.string.apply_hint_5), getString(R.string.cancel), null,
                getString(R.string.pub_confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isNetworkAvailable()) {
                            finish();
                        } else {
                            List<NameValuePair> list = new ArrayList<>();
                            list.add(new BasicNameValuePair("applyId", applyId));
                            list.add(new BasicNameValuePair("type", "1"));
                            ((AuthorizePresenter) presenter).queryAuthorizeResult(list);
                        }
                    }
                });
    }

    @Override
    public void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(3);
    }

    @Override
    public void onRequestStart() {

    }

    /**
     * The checks run in a fixed order: factory floor price, then purchase cost with freight
     * (`fxPrice`), then employee price, and only the first one the price fails applies. An empty
     * employee price makes Save do nothing. Any exception thrown while parsing or comparing is
     * caught below and only printed.
     */
    @SuppressWarnings("deprecation")
    private void checkPriceAndSubmit() {
        if (!GeneralUtils.isNotNullOrZeroLenght(detailData.getEmpPrice())) {
            return;
        }
        try {
            Double price = GeneralUtils.parseDouble(detailData.getEmpPrice());
            Double factoryPrice = GeneralUtils.parseDouble(detailData.getFactoryFloorPrice());
            Double curPrice = GeneralUtils.parseDouble(priceEdit.getText().toString());
            double leftAmount = GeneralUtils.parseDouble(detailData.getLeftAmount());
            // Blue A counts as available only when the flag is "1" and the remaining amount is
            // above zero; when it is available the factory floor check is skipped.
            boolean showBlueA = "1".equals(detailData.getBlueAFlag()) && leftAmount > 0;
            /**
             * 无可用蓝A且修改后的价格低于厂价限价时，提示无法改价并显示厂价限价
             */
            if (!showBlueA && curPrice < factoryPrice) {
                if (!showBlueA && curPrice < factoryPrice) {
                    // Shows the blocking message with the factory floor price to two decimals, and
                    // offers no way to request approval.
                    displayAlertMessag(Html.fromHtml(getResources().getString(R.string.price_hint_4) + "<br>厂价限价：<font color='#ff7b2b'>¥" + SuningTextUtil.getTwoDecimal(detailData.getFactoryFloorPrice()) + "</font>"), "我知道了");
                }
                return;
            }
            /**
             * 判断修改价格时是否低于采购成本(含运费）
             */
            double fxPrice = GeneralUtils.parseDouble(detailData.getFxPrice());
            // Example: factory price 80, `fxPrice` 90, employee price 100. Entering 85 passes the
            // floor check but 85 < 90, so this dialog offers an approval request with type "0".
            if (curPrice < fxPrice) {
                // The cost amount appears in the message only when `fxPriceRole` is "1"; otherwise
                // the message only says the price is below cost.
                displayDialog(null,
                        "1".equals(detailData.getFxPriceRole()) ?
                                "该价格低于采购成本(含运费)¥" + SuningTextUtil.getTwoDecimal(detailData.getFxPrice()) + "，如需继续改价，请申请老板授权" :
                                "该价格低于采购成本(含运费)，如需继续改价，请申请老板授权",
                        getString(R.string.cancel),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_PRICE_AUTHORIZE_CANCEL);//取消修改价格
                            }

                        },
                        "申请授权",
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_PRICE_AUTHORIZE_APPLY);//申请授权修改价格

                                submitPriceApply("0");
                            }

                        });
                return;
            }
            // Continuing the example, 95 passes the cost check but 95 < 100. With a store manager
            // price of 97 the `apply_hint_1` path requests type "0`; with 93, or with no manager
            // price, the `apply_hint` path requests type "1".
            if (curPrice < price) {
                if (GeneralUtils.isNotNullOrZeroLenght(detailData.getStoreMgrPrice())) {
                    Double managePrice = GeneralUtils.parseDouble(detailData.getStoreMgrPrice());
                    if (curPrice < managePrice) {
                        displayDialog(null, getString(R.string.apply_hint_1), getString(R.string.cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_PRICE_APPLY_CANCEL);
                                    }
                                }, getString(R.string.pub_confirm), new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_PRICE_APPLY_CONFIRM);//申请老板授权修改价格按钮
                                        submitPriceApply("0");
                                    }
                                });
                    } else {
                        displayDialog(null, getString(R.string.apply_hint), getString(R.string.cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_PRICE_APPLY_CANCEL);
                                    }
                                }, getString(R.string.pub_confirm), new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_PRICE_APPLY_CONFIRM);//申请老板授权修改价格按钮
                                        submitPriceApply("1");
                                    }
                                });
                    }
                } else {
                    displayDialog(null, getString(R.string.apply_hint), getString(R.string.cancel),
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_PRICE_APPLY_CANCEL);
                                }

                            }, getString(R.string.pub_confirm), new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_PRICE_APPLY_CONFIRM);//申请老板授权修改价格按钮
                                    submitPriceApply("1");
                                }

                            });
                }
                return;
            }
            // Reached only when the price is at or above every threshold that applies, for example
            // 100 or more in the example. The raw text and the item code go back with result code
            // 4.
            Intent intent = new Intent();
            intent.putExtra("price", priceEdit.getText().toString());
            intent.putExtra("code", cartItemCode);
            setResult(4, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * `msg` is the new request id. Status resets to waiting, and the dialog is built from the
     * current type, the typed price and `fxPrice`.
     */
    @Override
    public void onEditPriceMessage(String msg) {
        this.applyId = msg;
        applyStatus = "0";
        PriceAuthorizeDialog.PriceAuthorizeBuilder builder = new PriceAuthorizeDialog.PriceAuthorizeBuilder();
        builder.setApplyId(msg);
        builder.setType(authType);
        builder.setPrice(priceEdit.getText().toString());
        builder.setFxPrice(detailData.getFxPrice());
        builder.setListener(new PriceAuthorizeDialog.PriceAuthorizeListener() {
            @Override
            public void onCancelClick(String applyId) {
                // After a timeout ("99"), Cancel sends a fresh request with the same type instead
                // of cancelling the old one.
                if ("99".equals(applyStatus)) {
                    dialog.dismiss();
                    submitPriceApply(authType);
                } else {
                    showCancelApplyDialog(applyId);
                }
            }

            @Override
            public void onCloseClick(String applyId) {
                // Closing while still waiting asks whether to cancel. After a timeout it just
                // finishes, and after a real result it acts on that result at once, without
                // waiting for `FINISH_MSG`.
                if ("0".equals(applyStatus)) {
                    showCancelApplyDialog(applyId);
                } else if ("99".equals(applyStatus)) {
                    finish();
                } else {
                    handleApplyResult();
                }
            }
        });
        builder.show(getFragmentManager());
        // The first poll fires 3 seconds after the dialog opens; later polls are scheduled by the
        // handler itself.
        handler.sendEmptyMessageDelayed(POLL_MSG, 3000);
        dialog = builder.getDialog();
    }

    @Override
    public void onEditPriceFailed(BaseRespBean result) {
        MSTNetBackUtils.showFailedMessage(result);
    }

    /**
     * Any reply clears `applyPending`. A "99" from the server is ignored, so polling continues.
     * Any other status updates the dialog and schedules `handleApplyResult`, which does nothing
     * for "0", so waiting goes on.
     */
    @Override
    public void onEditPriceResult(String status, String type) {
        applyPending = false;
        if (!"99".equals(status)) {
            if (GeneralUtils.isNotNullOrZeroLenght(type)) {
                authType = type;
            }
            applyStatus = status;
            dialog.updateState(status, authType);
            handler.sendEmptyMessageDelayed(FINISH_MSG, FINISH_DELAY);
        }
    }

    /**
     * "1" returns the price to the caller together with `authType` and `applyId`, using the same
     * result code 4 as a direct save. "2" finishes without setting a result, and any other status
     * leaves the screen open.
     */
    private void handleApplyResult() {
        if ("1".equals(applyStatus)) {
            Intent intent = new Intent();
            intent.putExtra("price", priceEdit.getText().toString());
            intent.putExtra("code", cartItemCode);
            intent.putExtra("authType", authType);
            intent.putExtra("applyId", applyId);
            setResult(4, intent);
            finish();
        } else if ("2".equals(applyStatus)) {
            finish();
        }
    }

    /**
     * Only clears the pending flag so that the next poll tick can query again.
     */
    @Override
    public void showEditPriceLoading() {
        applyPending = false;
    }

    @Override
    public void hideEditPriceLoading() {
        finish();
    }

    @Override
    public void showEditPriceError() {
        finish();
    }

    /**
     * Null data is ignored, and any error view already showing stays visible. The cost always
     * starts masked as "***".
     */
    @Override
    public void showEditPriceDetail(MSTQueryEditPriceDetailData data) {
        if (data != null) {
            errorView.setVisibility(View.GONE);
            detailData = data;
            sellPriceText.setText(this.getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(detailData.getSellingPrice())));
            minPriceText.setText("***");
            nameText.setText(detailData.getGoodsName());
            if (GeneralUtils.isNotNullOrZeroLenght(detailData.getGoodsImgUrl())) {
                String imageUrl = ImageURIBuilder.getSpellImageUrl(detailData.getGoodsImgUrl(), "400", "400");
                ImageLoader.getInstance().loadImage(this, imageUrl, itemImage, R.mipmap.default_backgroud);
            }

            double leftAmount = GeneralUtils.parseDouble(data.getLeftAmount());
            double limitPrice = GeneralUtils.parseDouble(data.getLimitPrice());
            double factoryPrice = GeneralUtils.parseDouble(data.getFactoryFloorPrice());
            double empPrice = GeneralUtils.parseDouble(data.getEmpPrice());
            boolean showBlueA = "1".equals(detailData.getBlueAFlag()) && leftAmount > 0;
            if (showBlueA) {
                // Example: limit 120 and factory price 100 show the blue A row with the limit and
                // the remaining amount; a limit of 90 shows the disabled notice instead.
                if (limitPrice >= factoryPrice) {
                    // 单品限价不低于厂价限价时显示蓝A
                    blueALayout.setVisibility(View.VISIBLE);
                    blueADisableLayout.setVisibility(View.GONE);
                    limitPriceText.setText(detailData.getLimitPrice());
                    leftBlueAText.setText(detailData.getLeftAmount());
                } else {
                    // 单品限价低于厂价限价时显示蓝A禁用提示
                    blueADisableLayout.setVisibility(View.VISIBLE);
                    blueALayout.setVisibility(View.GONE);
                }
            } else {
                blueALayout.setVisibility(View.GONE);
                blueADisableLayout.setVisibility(View.GONE);
            }
            // Both branches hide `ftPriceLayout` and `hintText`; the cost row appears only when an
            // employee price exists.
            if (GeneralUtils.isNotNullOrZeroLenght(data.getEmpPrice())) {
                minPriceLayout.setVisibility(View.VISIBLE);
                ftPriceLayout.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);
            } else {
                minPriceLayout.setVisibility(View.GONE);
                ftPriceLayout.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);
            }
            // With a `ygPrice` it is shown together with one hint; without it the price is hidden
            // and an alternative hint is shown.
            if (GeneralUtils.isNotNullOrZeroLenght(data.getYgPrice())) {
                ygPriceText.setVisibility(View.VISIBLE);
                ygPriceText.setText(this.getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(detailData.getYgPrice())));
                ygPriceHintText.setText(getString(R.string.yg_price_hint));
            } else {
                ygPriceText.setVisibility(View.GONE);
                ygPriceHintText.setText(getString(R.string.yg_price_hint_1));
            }
        }
    }

    /**
     * Shows the error view with its retry button instead of hiding anything.
     */
    @Override
    public void hideEditPriceError() {
        showErrorView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_PRICE_EXIT);
        // Removes every pending poll and finish message, so none of them runs against a destroyed
        // screen.
        handler.removeCallbacksAndMessages(null);
    }

    {
        // Created in an instance initializer, so it exists before `onCreate`. The no-argument
        // constructor binds it to the looper of the thread that constructs the activity.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case POLL_MSG:
                        // Once the status is "1" or "2", no new poll is posted, which ends the
                        // loop.
                        if (!("1".equals(applyStatus) || "2".equals(applyStatus))) {
                            // The post-increment compares the old count, so ticks 0 to 199 query
                            // and repost. The 201st tick, roughly ten minutes after the dialog
                            // opens, marks the request as timed out and does not repost.
                            if (pollCount++ == 200) {
                                applyStatus = "99";
                                dialog.updateState(applyStatus, authType);
                                pollCount = 0;
                            } else {
                                // A query still in flight skips this tick's request, but the next
                                // tick is still scheduled.
                                if (!applyPending) {
                                    queryApplyStatus(applyId);
                                }
                                handler.sendEmptyMessageDelayed(POLL_MSG, 3000);
                            }
                        } else {
                            // The counter is reset here so that a later request starts counting
                            // from zero.
                            pollCount = 0;
                        }
                        break;
                    case FINISH_MSG:
                        // Acts on the result shown one `FINISH_DELAY` earlier.
                        handleApplyResult();
                        break;
                    default:
                        break;
                }

            }
        };
    }

}
