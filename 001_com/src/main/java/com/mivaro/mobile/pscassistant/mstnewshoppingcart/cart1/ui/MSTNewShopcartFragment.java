/*
 * Shows the first shopping-cart page. It builds request parameters from the store code and the
 * saved cart code, hands them to a CartOnePresenter, and renders the results it gets back through
 * the CartOneView callbacks. Successful deletes, clears, address changes and price updates end in
 * refreshCart, so the list, footer totals and empty view are redrawn from a fresh server response.
 * Edit mode is kept as a Boolean tag on the edit button and is reset on every redraw. Settlement
 * validates the cart first; a failed check can lead to an apply request, whose status is then
 * polled on a Handler every three seconds until it is decided, cancelled or the poll limit is
 * reached.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.base.entrance.ui.BaseFragment2;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.adapter.CartGroupAdapter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTApplyRequestBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTCartGroupList;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTCartOneAddressData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewCartOneData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTValidFailInfo;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.LoadingDialog;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.MSTCart1ErrorView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.MSTNewCart1FooterView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.MSTNewEditBlueAPriceDialog;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.PollDialog;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.view.CartOneView;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.event.ShopcartEvent;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.presenter.CartOnePresenter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.MSTNewProductInventoryDialog;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.SelectDistrictDialog;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.ui.MSTNewConfirmOrderInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class MSTNewShopcartFragment extends BaseFragment2 implements View.OnClickListener, CartOneView {
    /**
     * Created in onCreateView, so it exists before onActivityCreated runs initViews, which fills
     * in its views.
     */
    public CartViewHolder viewHolder;
    private View rootView;
    /**
     * Supplied through setLoadingDialog and may be null, so both quantity callbacks check it
     * before dismissing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set when a result with request code 1 and result code 4 arrives. The next onShow consumes it
     * and skips its automatic refresh, because the posted submitAuth already leads to a refresh
     * through onPriceUpdated.
     */
    private boolean returnedFromActivity = false;
    private CartGroupAdapter cartAdapter;
    /**
     * Area tree cached by onAreaLoaded. While it is null, tapping the location asks the presenter
     * for it instead of opening the picker.
     */
    private MSTAreaBean areaData;
    /**
     * Last address from onAddressLoaded. showAreaPicker compares its codes with the picked ones to
     * decide whether to send a change.
     */
    private MSTCartOneAddressData address;

    private MSTNewEditBlueAPriceDialog editPriceDialog;
    /**
     * Kept when the inventory dialog's apply action is chosen, and sent again when polling has
     * ended in status "99" and the user confirms.
     */
    private MSTApplyRequestBean applyRequest;
    /**
     * Assigned in onApplySubmitted; the handler and the status callbacks update or dismiss it.
     */
    private PollDialog pollDialog;

    /**
     * Message code for one poll tick.
     */
    private final int stateOne = 1;
    /**
     * Message code that runs onPollSuccess after a status has arrived.
     */
    private final int stateTwo = 2;
    private final int pollIntervalMs = 3000;
    /**
     * The handler compares with a post-increment, so the limit fires on the tick whose old count
     * is 200. That is the 201st undecided tick, about 201 × 3000 ms = 603 s after submission.
     */
    private final int maxPollCount = 200;
    /**
     * Counts undecided ticks. It is reset to 0 when the status is decided or the limit is reached.
     */
    private int pollCount = 0;
    private String applyId;
    /**
     * True while a status query is in flight, so a tick that arrives before the answer does not
     * send a second query.
     */
    private boolean applyPending = false;
    /**
     * Last known apply status. It is "0" after each submission, "1" or "2" lets onPollSuccess stop
     * polling, and "99" is set locally when the poll limit is reached.
     */
    private String authStatus = "0";
    /**
     * Delay before stateTwo after each received status, so the updated dialog stays visible for
     * one second before onPollSuccess may dismiss it.
     */
    private final int delayMs = 1000;
    // Polls the apply status until it is decided or the poll limit is reached
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ticks continue only while this branch reschedules itself. Breaking without sending,
            // on a decided status or at the limit, ends the chain.
            switch (msg.what) {
                case stateOne:
                    // A decided status only ends the tick chain here. Dismissing the dialog and
                    // refreshing are left to onPollSuccess, reached through stateTwo.
                    if ("1".equals(authStatus) || "2".equals(authStatus)) {
                        pollCount = 0;
                        break;
                    } else {
                        // Counts 0 to 199 keep polling. The tick that reads 200 marks the apply as
                        // "99", shows that in the dialog and stops rescheduling.
                        if (pollCount++ == maxPollCount) {
                            authStatus = "99";
                            pollDialog.update(authStatus, "0");
                            pollCount = 0;
                            break;
                        }
                        // Skips sending while the previous query is unanswered. The tick still
                        // reschedules, so the next one can try again.
                        if (!applyPending) {
                            startPolling(applyId);
                        }
                        sendEmptyMessageDelayed(stateOne, pollIntervalMs);
                        break;
                    }
                // Posted by onApplyStatusReceived one second after each status update.
                case stateTwo:
                    onPollSuccess();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Delegates to newPresenter, which returns a CartOnePresenter. Every cast of presenter in this
     * class relies on that type.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * Only inflates the layout and creates the holder; the views inside are looked up later, in
     * initViews. The root goes to the base class's setupContentView together with a colour
     * resource.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mst_fragment_cart1_list, container, false);
        viewHolder = new CartViewHolder();
        return setupContentView(rootView, R.color.pub_color_545266);
    }

    /**
     * Views are bound here, after the activity exists. initViews does nothing if no activity is
     * attached.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Fixed page identifier reported to the statistics tools.
     */
    @Override
    public String getPagerStatistics() {
        return "pageid:lsypos00015_pgcate:10009_pgtitle:购物车1_lsyshopid_roleid";
    }

    private void initViews() {
        if (getActivity() == null) return;
        viewHolder.locationIcon = (ImageView) rootView.findViewById(R.id.iv_location);
        viewHolder.locationText = (TextView) rootView.findViewById(R.id.tv_location);
        viewHolder.editButton = (TextView) rootView.findViewById(R.id.tv_edit);
        viewHolder.backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        viewHolder.editButton.setOnClickListener(this);
        viewHolder.locationText.setOnClickListener(this);
        viewHolder.locationIcon.setOnClickListener(this);
        viewHolder.backButton.setOnClickListener(this);
        viewHolder.cartListView = (ExpandableListView) rootView.findViewById(R.id.cart1_list);
        viewHolder.footerView = (MSTNewCart1FooterView) rootView.findViewById(R.id.cfv_cart1);

        // The footer's single action button deletes while in edit mode and settles otherwise.
        viewHolder.footerView.setFooterActionListener(new MSTNewCart1FooterView.FooterActionListener() {
            @Override
            public void onBatchDelete(boolean isClearAll) {
                if (isEditMode()) {
                    if (isClearAll) {
                        // Clearing everything goes through a confirmation first; success arrives
                        // in onCartCleared, which refreshes.
                        displayDialog(null, getString(R.string.shopcart_clear_all),
                                getString(R.string.app_dialog_cancel), null, getString(R.string.app_dialog_confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((CartOnePresenter) presenter).clearCart();
                            }
                        });
                    } else {
                        // Deletes the codes the adapter reports as selected, passed as one string.
                        // On success, onItemsDeleted refreshes.
                        displayDialog(null, getString(R.string.shoppingcart_delete_hint),
                                getString(R.string.app_dialog_cancel), null, getString(R.string.app_dialog_confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteCartItems(cartAdapter.getSelectedCartItemCodes());
                            }
                        });
                    }
                } else {
                    // Outside edit mode the button settles: it logs the click, then onSettleClick
                    // sends the user to login or validates the cart.
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.SETTLE_CART);
                    onSettleClick();
                }
            }

            @Override
            public void onSelectAllChanged(boolean checked) {
                cartAdapter.selectAll(checked);
            }
        });

        viewHolder.emptyView = (MSTCart1ErrorView) rootView.findViewById(R.id.empty_cart);

        viewHolder.emptyView.setErrorViewListener(new MSTCart1ErrorView.ErrorViewListener() {
            @Override
            public void onRetry(int errorType) {
                // Type 3 is the state set by showRefreshView, so its retry reloads the cart. Any
                // other type, such as the 2 set by showEmptyCart, goes to the home screen.
                if (errorType == 3)
                    refreshCart();
                else
                    new IntentNavigator(getActivity()).toHome();
            }
        });

        cartAdapter = new CartGroupAdapter(this, getActivity());

        viewHolder.cartListView.setAdapter(cartAdapter);
        // Returning true consumes the group click, so tapping a group header never collapses it.
        // showCartData expands every group after each load.
        viewHolder.cartListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    /**
     * Requires login; without it the retry view is shown, and its retry button calls back here.
     * Otherwise it sends the store code and the saved cart code to the presenter's refresh.
     */
    private void refreshCart() {
        if (!isLogin()) {
            showRefreshView();
            return;
        }
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        ((CartOnePresenter) presenter).refreshCart(params);
    }

    /**
     * Same parameters as refreshCart, but with no login check, and it calls the presenter's
     * loadCart instead. Used after onCartReceived and onCartEmpty.
     */
    private void loadCart() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        ((CartOnePresenter) presenter).loadCart(params);
    }

    /**
     * Public factory used by createPresenter.
     */
    public CartOnePresenter newPresenter() {
        return new CartOnePresenter(this);
    }

    /**
     * Settlement entry point from the footer. The confirm-order page opens only after the server
     * validates the cart, through onValidSuccess.
     */
    private void onSettleClick() {
        if (!isLogin()) {
            gotoLogin();
        } else {
            validateCart();
        }
    }

    /**
     * Deletes one item by code; the result comes back in onItemDeleted or onItemDeleteFail.
     */
    public void deleteCartItem(String cartItemCode) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cartItemCode", cartItemCode));
        params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        ((CartOnePresenter) presenter).deleteItem(params);
    }

    /**
     * The codes are sent as a single cartItemCodes value, in whatever form the caller built them.
     */
    public void deleteCartItems(String codes) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cartItemCodes", codes));
        params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));

        ((CartOnePresenter) presenter).deleteItems(params);
    }

    public void clearInvalidGoods() {
        ((CartOnePresenter) presenter).clearInvalidGoods();
    }

    /**
     * Flips the Boolean tag on the edit button, which isEditMode reads back, and keeps the button
     * label, the adapter and the footer in the same mode.
     */
    private void toggleEditMode() {
        boolean edit = !isEditMode();
        if (edit) {
            viewHolder.editButton.setText(R.string.shoppingcart_finish_edit_prompt);
            viewHolder.editButton.setTag(true);
        } else {
            viewHolder.editButton.setText(R.string.shoppingcart_edit_prompt);
            viewHolder.editButton.setTag(false);
        }
        cartAdapter.setEditMode(edit);
        setFooterEditMode(edit);
    }

    private void setFooterEditMode(boolean edit) {
        viewHolder.footerView.setEditMode(edit);
    }

    /**
     * The footer's select-all box is checked when the selected count equals the adapter total. For
     * example, 3 of 3 checks it and 2 of 3 leaves it unchecked; 0 of 0 also counts as all.
     */
    public void updateSelectedCount(int selectedCount) {
        viewHolder.footerView.updateCheckState(selectedCount, selectedCount == cartAdapter.getTotalCount());
    }

    /**
     * Edit mode is stored only in the edit button's tag. A missing or non-Boolean tag reads as not
     * editing.
     */
    private boolean isEditMode() {
        boolean edit = false;
        Object obj = viewHolder.editButton.getTag();
        if (obj != null && obj instanceof Boolean) {
            edit = (Boolean) obj;
        }
        return edit;
    }

    /**
     * Every redraw leaves edit mode, so a refresh after a delete returns to the normal view, with
     * settlement in the footer.
     */
    private void showCartData(MSTNewCartOneData bean) {
        cartAdapter.setEditMode(false);
        setFooterEditMode(false);
        viewHolder.editButton.setText(R.string.shoppingcart_edit_prompt);
        viewHolder.editButton.setTag(false);
        // Broadcasts the new total quantity as an application event. The empty view and the retry
        // view post an empty string instead.
        ShopcartEvent event = new ShopcartEvent(bean.getTotalQuantity());
        SuningApplication.getInstance().postEvent(event);

        String totalPrice = bean.getTotalPrice();
        String totalNumber = bean.getTotalQuantity();
        List<MSTCartGroupList> groupList = bean.getCartItemGroupList();

        // A null or empty group list is shown as the empty cart rather than as an empty list.
        if (GeneralUtils.isNotNullOrZeroSize(groupList)) {
            viewHolder.emptyView.setVisibility(View.GONE);
            viewHolder.cartListView.setVisibility(View.VISIBLE);
            viewHolder.footerView.setVisibility(View.VISIBLE);
            viewHolder.editButton.setVisibility(View.VISIBLE);
            cartAdapter.setGroupList(groupList);
            // Every group is expanded after new data arrives, since group clicks are consumed and
            // could not expand them.
            for (int i = 0; i < cartAdapter.getGroupCount(); i++) {
                viewHolder.cartListView.expandGroup(i);
            }
            setFooterPrice(totalPrice, totalNumber);
        } else {
            showEmptyCart();
        }
    }

    public void setFooterPrice(String totalPrice, String totalNumber) {
        viewHolder.footerView.setTotal(totalPrice, totalNumber);
    }

    /**
     * Retry state shown when the user is not logged in. It uses error type 3, posts an
     * empty-quantity event, and hides the list, footer and edit button.
     */
    @Override
    public void showRefreshView() {
        ShopcartEvent event = new ShopcartEvent("");
        SuningApplication.getInstance().postEvent(event);
        viewHolder.emptyView.setVisibility(View.VISIBLE);
        viewHolder.emptyView.setErrorType(3);
        viewHolder.cartListView.setVisibility(View.GONE);
        viewHolder.footerView.setVisibility(View.GONE);
        viewHolder.editButton.setVisibility(View.GONE);
    }

    /**
     * Same layout as the retry view but with error type 2, whose button leads home.
     */
    @Override
    public void showEmptyCart() {
        ShopcartEvent event = new ShopcartEvent("");
        SuningApplication.getInstance().postEvent(event);
        viewHolder.emptyView.setVisibility(View.VISIBLE);
        viewHolder.emptyView.setErrorType(2);
        viewHolder.cartListView.setVisibility(View.GONE);
        viewHolder.footerView.setVisibility(View.GONE);
        viewHolder.editButton.setVisibility(View.GONE);
    }

    /**
     * Validation passed: opens the confirm-order activity with no extras.
     */
    @Override
    public void onValidSuccess() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MSTNewConfirmOrderInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Shows the validation failure in an inventory dialog. Continue and close only refresh the
     * cart. Apply stores the request in applyRequest for later resubmission and submits it, and
     * polling then starts in onApplySubmitted.
     */
    @Override
    public void onValidFail(MSTValidFailInfo bean) {
        final MSTNewProductInventoryDialog dialog = new MSTNewProductInventoryDialog(getActivity());
        dialog.showFailInfo(bean);
        dialog.show();
        dialog.setActionListener(new MSTNewProductInventoryDialog.InventoryActionListener() {
            @Override
            public void onContinue() {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CLOSE_INVENTORY_DIALOG);
                dialog.dismiss();
                refreshCart();
            }

            @Override
            public void onClose() {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CLOSE_INVENTORY_DIALOG);
                dialog.dismiss();
                refreshCart();
            }

            @Override
            public void onApply(MSTApplyRequestBean bean) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.APPLY_FROM_INVENTORY);
                applyRequest = bean;
                ((CartOnePresenter) presenter).submitApply(bean);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onValidError(BaseRespBean bean) {
        MSTNetBackUtils.showFailedMessage(bean);
    }

    public void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public void setEditPriceDialog(MSTNewEditBlueAPriceDialog editPriceDialog) {
        this.editPriceDialog = editPriceDialog;
    }

    /**
     * Location icon and text share one path. The area tree is requested on the first tap and then
     * reused from areaData once onAreaLoaded has cached it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                toggleEditMode();
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_location:
            case R.id.tv_location:
                if (areaData != null) {
                    showAreaPicker();
                } else {
                    ((CartOnePresenter) presenter).queryArea(LoginSession.getStoreCode());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Not logged in shows the retry view instead of sending the request. On success,
     * onQuantityUpdated redraws from the returned cart.
     */
    public void updateQuantity(String cartItemCode, String quantity) {
        if (!isLogin()) {
            showRefreshView();
        } else {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("cartItemCode", cartItemCode));
            params.add(new BasicNameValuePair("quantity", quantity));
            params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
            params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
            ((CartOnePresenter) presenter).updateQuantity(params);
        }
    }

    /**
     * validDeficitFlag is always sent as "1". Results arrive in onValidSuccess, onValidFail or
     * onValidError.
     */
    public void validateCart() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("validDeficitFlag", "1"));
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        ((CartOnePresenter) presenter).validateCart(params);
    }

    public void loadAreas() {
        ((CartOnePresenter) presenter).loadAreas();
    }

    /**
     * For request 1 with result 4, the returned extras code, price, authType and applyId become a
     * price update. It is posted 50 ms later on the list view, and only if the list was bound.
     * returnedFromActivity is set first so that onShow does not start a second refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 4) {
            returnedFromActivity = true;
            if (viewHolder.cartListView != null) {
                viewHolder.cartListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        submitAuth(data.getStringExtra("code"), data.getStringExtra("price"), data.getStringExtra("authType"), data.getStringExtra("applyId"));
                    }
                }, 50);
            }
        } else if (requestCode == 5 && resultCode == 6) {
            // For request 5 with result 6, closes the edit-price dialog if it is currently
            // showing.
            if (editPriceDialog != null && editPriceDialog.getDialog() != null && editPriceDialog.getDialog().isShowing()) {
                editPriceDialog.dismiss();
            }
        }
    }

    /**
     * Maps the arguments to request names: cartItemCode to cartItemCode, auth to actualAuthType,
     * and so on. Success lands in onPriceUpdated, which refreshes the cart.
     */
    private void submitAuth(String cartItemCode, String orderPrice, String auth, String applyId) {
        if (!isLogin()) {
            showRefreshView();
        } else {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("cartItemCode", cartItemCode));
            params.add(new BasicNameValuePair("orderPrice", orderPrice));
            params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
            params.add(new BasicNameValuePair("actualAuthType", auth));
            params.add(new BasicNameValuePair("applyId", applyId));
            params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
            ((CartOnePresenter) presenter).updatePrice(params);
        }
    }

    /**
     * The cart code is saved before loadCart because loadCart reads it back from MSTCommonUtil. In
     * the other order the previously saved code would be sent.
     */
    @Override
    public void onCartReceived(MSTNewCartOneData bean) {
        MSTCommonUtil.saveCartCode(bean.getCartCode());
        loadCart();
        showCartData(bean);
    }

    /**
     * Shows the empty cart first, then still calls loadCart with whatever cart code is saved.
     */
    @Override
    public void onCartEmpty() {
        showEmptyCart();
        loadCart();
    }

    /**
     * Dismisses the loading dialog only if it was set and is showing, then redraws from the
     * returned cart.
     */
    @Override
    public void onQuantityUpdated(MSTNewCartOneData bean) {
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            loadingDialog.dismiss();
        }
        showCartData(bean);
    }

    @Override
    public void onQuantityUpdateFail(BaseRespBean baseRespBean) {
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            // dismissAllowingStateLoss does not throw if the fragment's state was already saved,
            // unlike the plain dismiss used on success.
            loadingDialog.dismissAllowingStateLoss();
        }
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    @Override
    public void onCartLoaded(MSTNewCartOneData bean) {
        showCartData(bean);
    }

    @Override
    public void onCartLoadFail(BaseRespBean baseRespBean) {
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    /**
     * Successful delete, clear, address change and price update all end in refreshCart. Their
     * failures only show the server message.
     */
    @Override
    public void onItemDeleted() {
        refreshCart();
    }

    @Override
    public void onItemDeleteFail(BaseRespBean baseRespBean) {
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    @Override
    public void onItemsDeleted() {
        refreshCart();
    }

    @Override
    public void onItemsDeleteFail(BaseRespBean baseRespBean) {
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    /**
     * Caches the area tree so later taps skip the request, then opens the picker. A null or empty
     * province list leaves the picker closed.
     */
    @Override
    public void onAreaLoaded(MSTAreaResp resp) {
        areaData = resp.getData();
        showAreaPicker();
    }

    @Override
    public void onAreaLoadFail(BaseRespBean baseRespBean) {
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    /**
     * Shows district plus town, cut to five characters plus "...". A seven-character result keeps
     * its first five; by Java string rules, a null part appears as the text "null".
     */
    @Override
    public void onAddressLoaded(MSTCartOneAddressData resp) {
        address = resp;
        String location = address.getDistrictName() + address.getTownName();
        if (location.length() > 5) {
            location = location.substring(0, 5) + "...";
        }
        viewHolder.locationIcon.setVisibility(View.VISIBLE);
        viewHolder.locationText.setText(location);
    }

    @Override
    public void onAddressLoadFail(BaseRespBean bean) {
    }

    @Override
    public void onCartCleared() {
        refreshCart();
    }

    @Override
    public void onCartClearFail(BaseRespBean bean) {
        MSTNetBackUtils.showFailedMessage(bean);
    }

    @Override
    public void onAddressChanged() {
        refreshCart();
    }

    @Override
    public void onAddressChangeFail(BaseRespBean bean) {
        MSTNetBackUtils.showFailedMessage(bean);
    }

    @Override
    public void onPriceUpdated() {
        refreshCart();
    }

    @Override
    public void onPriceUpdateFail(BaseRespBean bean) {
        MSTNetBackUtils.showFailedMessage(bean);
    }

    /**
     * Each time the page shows, the cart is refreshed 50 ms later. The exception is once, right
     * after the activity result handled in onActivityResult: the flag is cleared and the refresh
     * is skipped.
     */
    @Override
    public void onShow() {
        super.onShow();
        if (returnedFromActivity) {
            returnedFromActivity = false;
            return;
        }
        if (viewHolder.cartListView != null) {
            viewHolder.cartListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshCart();
                }
            }, 50);
        }
    }

    private void showAreaPicker() {
        if (areaData == null || GeneralUtils.isNullOrZeroSize(areaData.getProvList())) {
            return;
        }

        SelectDistrictDialog.Builder builder = new SelectDistrictDialog.Builder();
        builder.setArea(areaData);
        builder.setListener(new SelectDistrictDialog.OnDistrictSelectedListener() {
            @Override
            public void onAreaSelected(String provinceCode, String province, String cityCode, String city, String districtCode, String district, String streetCode, String street) {
                // Without a saved cart code no address change is sent, and a toast is shown
                // instead.
                if (GeneralUtils.isNotNullOrZeroLenght(MSTCommonUtil.getCartCode())) {
                    // With no address or an incomplete one, every pick is sent. A complete address
                    // changes only when the province, city, district or town code differs: the
                    // same district with another town still sends, while an identical pick sends
                    // nothing.
                    if (address == null || !address.isFull()) {
                        List<NameValuePair> params = new ArrayList<>();
                        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
                        params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
                        params.add(new BasicNameValuePair("provinceCode", provinceCode));
                        params.add(new BasicNameValuePair("cityCode", cityCode));
                        params.add(new BasicNameValuePair("provinceName", province));
                        params.add(new BasicNameValuePair("cityName", city));
                        params.add(new BasicNameValuePair("districtCode", districtCode));
                        params.add(new BasicNameValuePair("districtName", district));
                        params.add(new BasicNameValuePair("townCode", streetCode));
                        params.add(new BasicNameValuePair("townName", street));
                        ((CartOnePresenter) presenter).changeAddress(params);
                    } else if (!address.getProvinceCode().equals(provinceCode)
                            || !address.getCityCode().equals(cityCode)
                            || !address.getDistrictCode().equals(districtCode)
                            || !address.getTownCode().equals(streetCode)) {
                        List<NameValuePair> params = new ArrayList<>();
                        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
                        params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
                        params.add(new BasicNameValuePair("provinceCode", provinceCode));
                        params.add(new BasicNameValuePair("cityCode", cityCode));
                        params.add(new BasicNameValuePair("provinceName", province));
                        params.add(new BasicNameValuePair("cityName", city));
                        params.add(new BasicNameValuePair("districtCode", districtCode));
                        params.add(new BasicNameValuePair("districtName", district));
                        params.add(new BasicNameValuePair("townCode", streetCode));
                        params.add(new BasicNameValuePair("townName", street));
                        ((CartOnePresenter) presenter).changeAddress(params);
                    }
                } else {
                    ToastUtil.showMessage("需要添加商品后才能更改地址哦～");
                }
            }
        });
        // Uses the activity's platform fragment manager.
        builder.show(getActivity().getFragmentManager());
    }

    /**
     * Starts a new poll round: stores the id, resets the status to "0", shows the dialog and
     * schedules the first tick 3000 ms later.
     */
    @Override
    public void onApplySubmitted(String applyId) {
        this.applyId = applyId;
        authStatus = "0";
        PollDialog.Builder builder = new PollDialog.Builder();
        builder.setApplyId(applyId);
        builder.setStatus("0");
        builder.setListener(new PollDialog.Listener() {
            @Override
            public void onPollConfirm(String applyId) {
                // In "99", confirm dismisses the dialog and resubmits the stored applyRequest,
                // which leads back to onApplySubmitted. In any other state, confirm asks whether
                // to cancel the apply.
                if ("99".equals(authStatus)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.RESUBMIT_APPLY);
                    pollDialog.dismiss();
                    ((CartOnePresenter) presenter).submitApply(applyRequest);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CANCEL_APPLY);
                    showDeleteMessage(applyId);
                }
            }

            @Override
            public void onPollCancel(String applyId) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CLOSE_APPLY_DIALOG);
                // Closing while still "0" asks whether to cancel. After the limit it only stops
                // locally; otherwise onPollSuccess stops and refreshes if the status is "1" or
                // "2".
                if ("0".equals(authStatus)) {
                    showDeleteMessage(applyId);
                } else if ("99".equals(authStatus)) {
                    stopPolling();
                } else {
                    onPollSuccess();
                }
            }
        });
        builder.show(getActivity().getFragmentManager());
        handler.sendEmptyMessageDelayed(stateOne, pollIntervalMs);
        pollDialog = builder.build();
    }

    @Override
    public void onApplySubmitFail(BaseRespBean bean) {
        MSTNetBackUtils.showFailedMessage(bean);
    }

    /**
     * Only a decided status, "1" or "2", stops polling and reloads the cart. Other statuses leave
     * the dialog and the tick chain running.
     */
    private void onPollSuccess() {
        if ("1".equals(authStatus) || "2".equals(authStatus)) {
            stopPolling();
            refreshCart();
        }
    }

    /**
     * Polling stops whether the server accepted the cancellation or not.
     */
    @Override
    public void onApplyCancelled() {
        stopPolling();
    }

    @Override
    public void onApplyCancelFail() {
        stopPolling();
    }

    /**
     * Removes every pending handler message, ticks and stateTwo alike, and clears applyPending so
     * that a later round can query again.
     */
    private void stopPolling() {
        if (pollDialog != null) {
            pollDialog.dismissAllowingStateLoss();
        }
        handler.removeCallbacksAndMessages(null);
        applyPending = false;
    }

    /**
     * When logged in, asks the server to cancel with authStatus "-1"; both onApplyCancelled and
     * onApplyCancelFail stop polling. When logged out, it stops locally without a request.
     */
    private void showDeleteMessage(final String applyId) {
        displayDialog(null, getString(R.string.apply_hint_5), getString(R.string.cancel), null, getString(R.string.pub_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin()) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CANCEL_APPLY);
                    stopPolling();
                } else {
                    List<NameValuePair> params = new ArrayList<>();
                    params.add(new BasicNameValuePair("applyId", applyId));
                    params.add(new BasicNameValuePair("authStatus", "-1"));
                    ((CartOnePresenter) presenter).cancelApply(params);
                }
            }
        });
    }

    /**
     * applyPending is set only when a query is actually sent. A logged-out user is sent to login
     * and the flag stays false.
     */
    private void startPolling(String applyId) {
        if (!isLogin()) {
            gotoLogin();
        } else {
            applyPending = true;
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("applyId", applyId));
            ((CartOnePresenter) presenter).queryApplyStatus(params);
        }
    }

    /**
     * Clears the flag so that the next tick queries again.
     */
    @Override
    public void onApplyStatusFail() {
        applyPending = false;
    }

    /**
     * Stores the status, shows it in the dialog and lets onPollSuccess decide one second later
     * whether to stop. The handler's tick chain runs on its own until it sees a decided status.
     */
    @Override
    public void onApplyStatusReceived(String authStatus) {
        applyPending = false;
        this.authStatus = authStatus;
        pollDialog.update(authStatus, "0");
        handler.sendEmptyMessageDelayed(stateTwo, delayMs);
    }

    /**
     * Drops pending poll messages so that no tick or stateTwo runs after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Plain holder for the views found in initViews; created in onCreateView.
     */
    public class CartViewHolder {
        ImageView locationIcon;
        TextView locationText;
        TextView editButton;
        ImageView backButton;
        ExpandableListView cartListView;
        MSTNewCart1FooterView footerView;
        private MSTCart1ErrorView emptyView;
    }
}
