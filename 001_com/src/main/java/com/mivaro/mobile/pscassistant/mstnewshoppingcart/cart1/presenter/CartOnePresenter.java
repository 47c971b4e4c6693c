/*
 * Forwards cart-page requests from the view to a CartOneModel and turns each finished network task
 * into a call on the CartOneView. Each public request method first asks PatchProxy.proxy whether
 * changeQuickRedirect takes over the call, and returns early if it does; otherwise it hands its
 * argument unchanged to the model method of the same name. Network results arrive through the
 * overridden onTaskResult, which lets the base class see the result, stops when the result or the
 * view is null, and then switches on the task id. Many failure branches record the task with
 * StatisticsToolsUtil.bizCustomData before notifying the view.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.model.CartOneModel;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTApplyRequestBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTCartOneAddressResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTCartOneInfoResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewApplyAuthorizeData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewApplyAuthorizeResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewCartOneData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewQueryAuthorizeStateData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewQueryAuthorizeStateResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTToCartTwoResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.view.CartOneView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;

import java.util.List;

/**
 * 购物车1 presenter
 */
public class CartOnePresenter extends BasePresenter2<CartOneView> {

    /**
     * Static, so one redirect object serves every instance; each method hands it to
     * PatchProxy.proxy and runs its own body only when the returned result is not marked
     * supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created once in the constructor and never replaced; every request method delegates to it, so
     * no request can run without it.
     */
    private CartOneModel cartModel;

    /**
     * The view given here goes only to the model; this constructor does not set the typed view
     * field that onTaskResult reads, and while that field is null onTaskResult returns before
     * dispatching.
     */
    public CartOnePresenter(BaseView view) {
        super();
        cartModel = new CartOneModel(this, view);
    }

    public void refreshCart(List<NameValuePair> params) {
        // When the redirect reports the call as supported, it has handled the call itself and the
        // model is not reached; the same guard opens every method below.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24140, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The parameter list is passed on as given; nothing here checks it for null or empty.
        cartModel.refreshCart(params);
    }

    public void updateQuantity(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24141, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Like the other list-based requests, this only delegates; its outcome is reported later
        // through onTaskResult, not returned here.
        cartModel.updateQuantity(params);
    }

    public void deleteItem(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24142, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartModel.deleteItem(params);
    }

    public void updatePrice(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24143, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartModel.updatePrice(params);
    }

    public void changeAddress(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24144, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartModel.changeAddress(params);
    }

    public void cancelApply(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24145, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartModel.cancelApply(params);
    }

    public void validateCart(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24146, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartModel.validateCart(params);
    }

    /**
     * One of three request methods that take no arguments, together with clearCart and
     * clearInvalidGoods.
     */
    public void loadAreas() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24147, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cartModel.loadAreas();
    }

    public void clearCart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24148, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cartModel.clearCart();
    }

    /**
     * The only request keyed by a plain String; storeCode is forwarded with no null or empty check
     * in this class.
     */
    public void queryArea(String storeCode) {
        if (PatchProxy.proxy(new Object[]{storeCode}, this, changeQuickRedirect, false, 24149, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        cartModel.queryArea(storeCode);
    }

    public void queryApplyStatus(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24150, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartModel.queryApplyStatus(params);
    }

    /**
     * Takes a request bean instead of name-value pairs and forwards it unchanged.
     */
    public void submitApply(MSTApplyRequestBean requestBean) {
        if (PatchProxy.proxy(new Object[]{requestBean}, this, changeQuickRedirect, false, 24151, new Class[]{MSTApplyRequestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        cartModel.submitApply(requestBean);
    }

    public void deleteItems(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24152, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartModel.deleteItems(params);
    }

    public void clearInvalidGoods() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24156, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cartModel.clearInvalidGoods();
    }

    public void loadCart(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24153, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartModel.loadCart(params);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult netResult) {
        if (PatchProxy.proxy(new Object[]{task, netResult}, this, changeQuickRedirect, false, 24154, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class sees every result first, including null ones, before the null checks
        // below.
        super.onTaskResult(task, netResult);
        // A null result or a null view stops dispatch here, so no statistics are recorded and no
        // view method runs.
        if (netResult == null || view == null) {
            return;
        }
        // Ids without a case fall through with no view call, so a new kind of request needs its
        // own case to reach the view.
        switch (task.getId()) {
            case 1://购物车2
                if (netResult.isSuccess()) {
                    if (netResult.getData() != null) {
                        // The cast assumes a body of type MSTToCartTwoResp for this task; a body
                        // of another type would throw ClassCastException.
                        MSTToCartTwoResp resp = (MSTToCartTwoResp) netResult.getData();
                        // Success with a body still needs the code "000000"; any other code, for
                        // example one arriving with a fail list of two entries, goes to
                        // onValidFail, and the same code with an empty fail list goes to
                        // onValidError.
                        if ("000000".equals(resp.getCode())) {
                            view.onValidSuccess();
                        } else {
                            // A non-empty fail list takes priority. When the valid-fail info is
                            // missing or its list is empty, the whole response goes to
                            // onValidError instead.
                            if (GeneralUtils.isNotNull(resp.getData()) && GeneralUtils.isNotNull(resp.getData().getValidFailInfo())
                                    && GeneralUtils.isNotNullOrZeroSize(resp.getData().getValidFailInfo().getFailList())) {
                                view.onValidFail(resp.getData().getValidFailInfo());
                            } else {
                                // Statistics are recorded only on the error path; onValidFail
                                // above is sent without them.
                                StatisticsToolsUtil.bizCustomData(task);
                                view.onValidError(resp);
                            }
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        // The body is null on this branch, so onValidError receives null.
                        view.onValidError((MSTCartOneInfoResp) netResult.getData());
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onValidError((MSTCartOneInfoResp) netResult.getData());
                }
                break;
            case 5://购物车信息
                if (netResult.isSuccess()) {
                    if (netResult.getData() != null) {
                        MSTCartOneInfoResp resp = (MSTCartOneInfoResp) netResult.getData();
                        // Inner data is read before its null check, so a response whose data field
                        // is null still counts as a received body.
                        MSTNewCartOneData oneData = resp.getData();
                        // A body without inner data goes to showEmptyCart with no
                        // statistics call. Only a null body or a failed request is reported as
                        // empty.
                        if (GeneralUtils.isNotNull(oneData)) {
                            view.onCartReceived(oneData);
                        } else {
                            view.showEmptyCart();
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        view.onCartEmpty();
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onCartEmpty();
                }
                break;
            // Data goes to onQuantityUpdated; every other outcome records statistics and calls
            // onQuantityUpdateFail, with the response object when one exists and null otherwise.
            case 6:
                if (netResult.isSuccess()) {
                    if (netResult.getData() != null) {
                        MSTCartOneInfoResp resp = (MSTCartOneInfoResp) netResult.getData();
                        MSTNewCartOneData oneData = resp.getData();
                        if (GeneralUtils.isNotNull(oneData)) {
                            view.onQuantityUpdated(oneData);
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            view.onQuantityUpdateFail(resp);
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        // The body is null here, so onQuantityUpdateFail receives null.
                        view.onQuantityUpdateFail((MSTCartOneInfoResp) netResult.getData());
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onQuantityUpdateFail((MSTCartOneInfoResp) netResult.getData());
                }
                break;
            // Same shape as case 6: data goes to onCartLoaded; a body without data, a null body or
            // a failed request each record statistics and call onCartLoadFail.
            case 7:
                if (netResult.isSuccess()) {
                    if (netResult.getData() != null) {
                        MSTCartOneInfoResp resp = (MSTCartOneInfoResp) netResult.getData();
                        MSTNewCartOneData oneData = resp.getData();
                        if (GeneralUtils.isNotNull(oneData)) {
                            view.onCartLoaded(oneData);
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            view.onCartLoadFail(resp);
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        // The body is null here, so onCartLoadFail receives null.
                        view.onCartLoadFail((MSTCartOneInfoResp) netResult.getData());
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onCartLoadFail((MSTCartOneInfoResp) netResult.getData());
                }
                break;
            // Success depends only on isSuccess and any body is ignored; on failure the body,
            // possibly null, reaches the view as a BaseRespBean and no statistics are recorded.
            // Cases 11, 12, 18 and 21 follow the same pattern.
            case 10:
                if (netResult.isSuccess()) {
                    view.onItemDeleted();
                } else {
                    // A body that is not a BaseRespBean would throw ClassCastException at this
                    // cast.
                    view.onItemDeleteFail((BaseRespBean) netResult.getData());
                }
                break;
            case 11:
                if (netResult.isSuccess()) {
                    view.onItemsDeleted();
                } else {
                    view.onItemsDeleteFail((BaseRespBean) netResult.getData());
                }
                break;
            case 12:
                if (netResult.isSuccess()) {
                    view.onCartCleared();
                } else {
                    view.onCartClearFail((BaseRespBean) netResult.getData());
                }
                break;
            case 18:
                if (netResult.isSuccess()) {
                    view.onAddressChanged();
                } else {
                    view.onAddressChangeFail((BaseRespBean) netResult.getData());
                }
                break;
            case 19:
                // Unlike case 10, success also needs a body; a successful result with a null body
                // goes to onAreaLoadFail with null.
                if (netResult.isSuccess() && netResult.getData() != null) {
                    view.onAreaLoaded((MSTAreaResp) netResult.getData());
                } else {
                    view.onAreaLoadFail((BaseRespBean) netResult.getData());
                }
                break;
            case 20:
                // Needs success, a body and inner data; a body without data is passed whole to
                // onAddressLoadFail, and otherwise the raw body, possibly null, is passed.
                if (netResult.isSuccess() && netResult.getData() != null) {
                    MSTCartOneAddressResp resp = (MSTCartOneAddressResp) netResult.getData();
                    if (resp.getData() != null) {
                        view.onAddressLoaded(resp.getData());
                    } else {
                        view.onAddressLoadFail(resp);
                    }
                } else {
                    view.onAddressLoadFail((BaseRespBean) netResult.getData());
                }
                break;
            case 21:
                if (netResult.isSuccess()) {
                    // Price and item updates report success with no payload, so the view must
                    // fetch any new totals itself if it needs them.
                    view.onPriceUpdated();
                } else {
                    view.onPriceUpdateFail((BaseRespBean) netResult.getData());
                }
                break;
            case 22://申请授权
                if (netResult.isSuccess()) {
                    if (netResult.getData() != null) {
                        // Three nested checks each have their own failure branch: body, inner
                        // data, then applyId; all three record statistics before
                        // onApplySubmitFail.
                        MSTNewApplyAuthorizeResp resp = (MSTNewApplyAuthorizeResp) netResult.getData();
                        MSTNewApplyAuthorizeData data = resp.getData();
                        if (data != null) {
                            String authCode = data.getApplyId();
                            // The request can succeed and still count as failed. An applyId that
                            // is null or zero-length is reported through onApplySubmitFail.
                            if (GeneralUtils.isNotNullOrZeroLenght(authCode)) {
                                //授权申请成功
                                view.onApplySubmitted(authCode);
                            } else {
                                StatisticsToolsUtil.bizCustomData(task);
                                view.onApplySubmitFail(resp);
                            }
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            // A body without data still fails, and the full response object is
                            // handed to the view.
                            view.onApplySubmitFail(resp);
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        // The body is null here, so onApplySubmitFail receives null.
                        view.onApplySubmitFail((MSTNewApplyAuthorizeResp) netResult.getData());
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onApplySubmitFail((MSTNewApplyAuthorizeResp) netResult.getData());
                }
                break;
            case 23:
                // A cancelled apply calls onApplyCancelled; a failed request calls
                // onApplyCancelFail.
                if (netResult.isSuccess()) {
                    view.onApplyCancelled();
                } else {
                    // No statistics are recorded on this failure path, and no response body is
                    // passed.
                    view.onApplyCancelFail();
                }
                break;
            case 24://查询授权状态
                if (netResult.isSuccess()) {
                    if (netResult.getData() != null) {
                        MSTNewQueryAuthorizeStateResp resp1 = (MSTNewQueryAuthorizeStateResp) netResult.getData();
                        MSTNewQueryAuthorizeStateData data = resp1.getData();
                        if (data != null) {
                            // Only presence is checked: any authStatus of length one or more is
                            // passed through unchanged, with no check against known states.
                            String authStatus = data.getAuthStatus();
                            if (GeneralUtils.isNotNullOrZeroLenght(authStatus)) {
                                //展示授权状态
                                view.onApplyStatusReceived(authStatus);
                            } else {
                                StatisticsToolsUtil.bizCustomData(task);
                                // Every failure path in this case calls
                                // onApplyStatusFail without arguments, so the view gets
                                // no response body.
                                view.onApplyStatusFail();
                            }
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            view.onApplyStatusFail();
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        // Statistics are recorded before the callback on each of the four failure
                        // paths in this case.
                        view.onApplyStatusFail();
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onApplyStatusFail();
                }
                break;
        }
    }

    /**
     * Array-task results are left entirely to the base class; no view method is called from here.
     */
    @Override
    public void onJsonArrayTaskResult(SuningJsonArrayTask task, SuningNetResult netResult) {
        if (PatchProxy.proxy(new Object[]{task, netResult}, this, changeQuickRedirect, false, 24155, new Class[]{SuningJsonArrayTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Since only the base handling runs, a request answered as a JSON array never reaches the
        // view through this presenter.
        super.onJsonArrayTaskResult(task, netResult);
    }
}
