/*
 * Routes product-detail requests from the view to one of two data sources, and turns network
 * results back into calls on the view. The data source is chosen once in the constructor from
 * productType, and both kinds are constructed with this presenter. onTaskResult switches on the
 * task id and checks for network success and the expected response type. It then calls a show
 * method or a failure method on the view, and for several ids it reports failures to
 * StatisticsToolsUtil first. Each method apart from the constructor starts with a PatchProxy check
 * that can replace its body.
 */
package com.mivaro.mobile.pscassistant.detail.presenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyProductBaseInfoResp;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyProductDetailInfoResp;
import com.mivaro.mobile.pscassistant.detail.B2B.datasource.ProductDetailDataSourceImpl;
import com.mivaro.mobile.pscassistant.detail.bean.GetLogisticsResp;
import com.mivaro.mobile.pscassistant.detail.bean.GetPosShareCmmdtyImageResp;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductBaseInfoResp;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductDetailInfoResp;
import com.mivaro.mobile.pscassistant.detail.bean.ReqCmmdtyDetailParams;
import com.mivaro.mobile.pscassistant.detail.bean.WebTaskParams;
import com.mivaro.mobile.pscassistant.detail.model.MSTProductDetailDataSource;
import com.mivaro.mobile.pscassistant.detail.model.MSTProductDetailRepository;
import com.mivaro.mobile.pscassistant.detail.view.ProductDetailView;
import com.mivaro.mobile.pscassistant.goods.list.model.LimitPriceAndBonusResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewDistrictListResp;

import java.util.List;

/**
 * Bound to a ProductDetailView through BasePresenter; the inherited view field can be null, and
 * onTaskResult guards against that.
 */
public class ProductDetailPresenter extends BasePresenter<ProductDetailView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; every request method delegates to it and nothing replaces it
     * afterwards.
     */
    private MSTProductDetailDataSource dataSource;
    /**
     * Kept so that onTaskResult parses ids 2 and 9 with the response classes that match the data
     * source chosen here.
     */
    private String productType;

    public ProductDetailPresenter(SuningLsyBaseActivity mContext, String productType) {
        this.productType = productType;
        // equals is called on the literal, so a null productType does not throw and goes to the
        // MST repository; the match is case-sensitive, so "B2B" goes there too.
        if ("B2b".equals(productType)) {
            dataSource = new ProductDetailDataSourceImpl(this, mContext);
        } else {
            dataSource = new MSTProductDetailRepository(this, mContext);
        }

    }

    /**
     * Returns nothing; the outcome arrives later through onTaskResult, whose id 3 branch expects a
     * GetLogisticsResp.
     */
    public void requestLogistics(String goodsNo, String supplier, String cityCode) {
        if (PatchProxy.proxy(new Object[]{goodsNo, supplier, cityCode}, this, changeQuickRedirect, false, 20569, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        dataSource.getLogistics(goodsNo, supplier, cityCode);
    }

    /**
     * Passes the whole StoreInfo and a province id instead of a city code; both overloads call a
     * getLogistics method on the data source.
     */
    public void requestLogisticsWithStore(String goodsNo, String supplier, StoreInfo storeInfo, String provinceId) {
        if (PatchProxy.proxy(new Object[]{goodsNo, supplier, storeInfo, provinceId}, this, changeQuickRedirect, false, 20570, new Class[]{String.class, String.class, StoreInfo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        dataSource.getLogistics(goodsNo, supplier, storeInfo, provinceId);
    }

    public void requestProductInfo(ReqCmmdtyDetailParams reqCmmdtyDetailParams) {
        if (PatchProxy.proxy(new Object[]{reqCmmdtyDetailParams}, this, changeQuickRedirect, false, 20571, new Class[]{ReqCmmdtyDetailParams.class}, Void.TYPE).isSupported) {
            return;
        }
        dataSource.getProductInfo(reqCmmdtyDetailParams);
    }

    public void requestShopCartNum() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dataSource.getShopCartNum();
    }

    public void requestSubCmmdtyChange(WebTaskParams taskParams) {
        if (PatchProxy.proxy(new Object[]{taskParams}, this, changeQuickRedirect, false, 20573, new Class[]{WebTaskParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // taskParams must be non-null, because its three getters are read here before the data
        // source is called.
        dataSource.changeSubCmmdtyInfo(taskParams.getPartNumber(), taskParams.getSupplierCode(), taskParams.getStoreCode());
    }

    public void requestAccountInfo(String gurantedCode) {
        if (PatchProxy.proxy(new Object[]{gurantedCode}, this, changeQuickRedirect, false, 20574, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        dataSource.reqAccountInfo(gurantedCode);
    }

    public void queryStoreSaleArea(String storeCode) {
        if (PatchProxy.proxy(new Object[]{storeCode}, this, changeQuickRedirect, false, 20575, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        dataSource.queryStoreSaleAreaInfo(storeCode);
    }

    public void requestDetailInfo(String detailUrl) {
        if (PatchProxy.proxy(new Object[]{detailUrl}, this, changeQuickRedirect, false, 20576, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        dataSource.requestInfo(detailUrl);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 20577, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null view means nothing is attached to show the result, so it is dropped without a
        // statistics report; a null result is dropped the same way.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 2://基础信息
                // Uses the same productType test as the constructor, so base info is parsed with
                // the response class of the data source that was created.
                if ("B2b".equals(productType)) {
                    handleBaseInfoResult(result, task);
                } else {
                    handleMSTBaseInfoResult(result, task);
                }
                break;
            case 3://配送信息
                if (result.isSuccess() && GeneralUtils.isNotNull(result.getData()) && result.getData() instanceof GetLogisticsResp) {
                    GetLogisticsResp resp = (GetLogisticsResp) result.getData();
                    if (GeneralUtils.isNotNull(resp)) {
                        // Network success is not enough: the response's own isSuccess flag
                        // decides. On failure the response itself, not null, goes to
                        // onRequestFailed, so the view can read its contents.
                        if (resp.isSuccess()) {
                            view.showLogistics(resp);
                        } else {
                            //信息异常上报钻目
                            StatisticsToolsUtil.bizCustomData(task);
                            //配送不可用
                            view.onRequestFailed(resp, 3);
                        }
                    } else {
                        //信息异常上报钻目
                        StatisticsToolsUtil.bizCustomData(task);
                        view.onRequestFailed(null, 3);
                    }
                } else {
                    //信息异常上报钻目
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onRequestFailed(null, 3);
                }
                break;
            case 9://产品信息
                if ("B2b".equals(productType)) {
                    handleProductDetailResult(result, task);
                } else {
                    handleMSTDetailResult(result, task);
                }
                break;
            case 4://区域列表
                // A successful call with null data calls nothing on the view, neither
                // showDistrictList nor onDistrictListFailed.
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        MSTNewDistrictListResp resp = (MSTNewDistrictListResp) result.getData();
                        view.showDistrictList(resp);
                    }
                } else {
                    //信息异常上报钻目
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onDistrictListFailed();
                }
                break;
            case 104://门店销售区域
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        view.showStoreSaleArea((MSTAreaResp) result.getData());
                    }
                } else {
                    //信息异常上报钻目
                    StatisticsToolsUtil.bizCustomData(task);
                    // The failure call passes an empty string rather than anything taken from the
                    // result.
                    view.onStoreSaleAreaFailed("");

                }
                break;
            // Ids 20 and 21 share one handler, and both expect a LimitPriceAndBonusResp.
            case 20://限价及奖励
            case 21:
                if (result.isSuccess() && result.getData() != null && result.getData() instanceof LimitPriceAndBonusResp) {
                    LimitPriceAndBonusResp resp = (LimitPriceAndBonusResp) result.getData();
                    if (resp != null) {
                        // Order matters. A response that reports failure goes to
                        // onLimitBonusFailed even if it carries data. Only a successful response
                        // with non-null data is shown, and a successful one without data is also
                        // treated as a failure.
                        if (!resp.isSuccess()) {
                            view.onLimitBonusFailed(resp);
                        } else if (resp.getData() != null) {
                            view.showLimitBonus(resp.getData());
                        } else {
                            view.onLimitBonusFailed((BaseRespBean) result.getData());
                        }
                    }
                } else {
                    // When the outer check fails but data exists, it is handed to the view as a
                    // BaseRespBean, otherwise null; no path for ids 20 and 21 reports statistics.
                    if (result.getData() != null) {
                        view.onLimitBonusFailed((BaseRespBean) result.getData());
                    } else {
                        view.onLimitBonusFailed(null);
                    }
                }
                break;
            case 16://推广
                // Unlike the logistics branch, a failure here goes straight to
                // onRequestFailed(null, 16) with no statistics report.
                if (result.isSuccess() && GeneralUtils.isNotNull(result.getData()) && result.getData() instanceof GetPosShareCmmdtyImageResp) {
                    GetPosShareCmmdtyImageResp resp = (GetPosShareCmmdtyImageResp) result.getData();
                    view.showShareImage(resp);
                } else {
                    view.onRequestFailed(null, 16);
                }
                break;
            case 18:
                // result.isSuccess is not checked. Any BaseRespBean in the data decides by its own
                // flag, and only missing or wrongly typed data is reported as an error.
                if (GeneralUtils.isNotNull(result.getData()) && result.getData() instanceof BaseRespBean) {
                    BaseRespBean baseRespBean = (BaseRespBean) result.getData();
                    if (baseRespBean.isSuccess()) {
                        view.onUnionGuaranteeSuccess();
                    } else {
                        view.onUnionGuaranteeFailed(baseRespBean);
                    }
                } else {
                    //信息异常上报钻目
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onUnionGuaranteeError();
                }
                break;
            case 7://子商品切换
                // An empty url stands for failure, so onSubCmmdtyChanged is called on every
                // outcome and the view tells the cases apart by the string.
                if (result.isSuccess() && result.getData() != null && result.getData() instanceof String) {
                    String url = (String) result.getData();
                    view.onSubCmmdtyChanged(url);
                } else {
                    view.onSubCmmdtyChanged("");
                }
                break;

            // Any other task id is ignored without touching the view.
            default:
                break;
        }
    }

    /**
     * A failure here reaches onProductDetailFailed with no statistics report, unlike the base-info
     * handlers.
     */
    private void handleProductDetailResult(SuningNetResult result, SuningJsonTask task) {
        if (PatchProxy.proxy(new Object[]{result, task}, this, changeQuickRedirect, false, 20578, new Class[]{SuningNetResult.class, SuningJsonTask.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result.isSuccess() && result.getData() != null && result.getData() instanceof LsyProductDetailInfoResp) {
            LsyProductDetailInfoResp resp = (LsyProductDetailInfoResp) result.getData();
            view.showB2bProductDetail(resp);
        } else {
            view.onProductDetailFailed();
        }
    }

    /**
     * @desc function : 获取门店详情信息
     */
    private void handleMSTDetailResult(SuningNetResult result, SuningJsonTask task) {
        if (PatchProxy.proxy(new Object[]{result, task}, this, changeQuickRedirect, false, 20579, new Class[]{SuningNetResult.class, SuningJsonTask.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result.isSuccess() && result.getData() != null && result.getData() instanceof MSTProductDetailInfoResp) {
            MSTProductDetailInfoResp resp = (MSTProductDetailInfoResp) result.getData();
            view.showMSTProductDetail(resp);
        } else {
            view.onProductDetailFailed();
        }
    }

    /**
     * @desc function : 获取基础信息
     */
    private void handleBaseInfoResult(SuningNetResult result, SuningJsonTask task) {
        if (PatchProxy.proxy(new Object[]{result, task}, this, changeQuickRedirect, false, 20580, new Class[]{SuningNetResult.class, SuningJsonTask.class}, Void.TYPE).isSupported) {
            return;
        }
        // Failure is checked at three levels: the call or the data type fails, the response is
        // null, or the response reports failure or has no data. Each level reports the task before
        // telling the view.
        if (result.isSuccess() && GeneralUtils.isNotNull(result.getData()) && result.getData() instanceof LsyProductBaseInfoResp) {
            LsyProductBaseInfoResp resp = (LsyProductBaseInfoResp) result.getData();
            if (GeneralUtils.isNotNull(resp)) {
                // A successful flag with null getData() still counts as a failure, and the failed
                // response is passed along with code 2.
                if (resp.isSuccess() && GeneralUtils.isNotNull(resp.getData())) {
                    view.showB2bBaseInfo(resp);
                } else {
                    //信息异常上报钻目
                    StatisticsToolsUtil.bizCustomData(task);
                    //刷新PDP基础信息失败
                    view.onRequestFailed(resp, 2);
                }
            } else {
                //信息异常上报钻目
                StatisticsToolsUtil.bizCustomData(task);
                //刷新PDP基础信息失败
                view.onRequestFailed(null, 2);
            }
        } else {
            //信息异常上报钻目
            StatisticsToolsUtil.bizCustomData(task);
            //刷新PDP基础信息失败
            if (!TextUtils.isEmpty(result.getErrorMessage())) {
                // A non-empty network error message is shown through onBaseInfoError. Otherwise
                // the generic onRequestFailed call is used, with the same code 2 as the other
                // base-info failures.
                view.onBaseInfoError(2, result.getErrorMessage());
            } else {
                view.onRequestFailed(null, 2);
            }
        }
    }

    /**
     * @desc function : 获取门店基础信息
     */
    private void handleMSTBaseInfoResult(SuningNetResult result, SuningJsonTask task) {
        // Follows handleBaseInfoResult step for step, with the MST response type and
        // showMSTBaseInfo, so it has the same three failure levels and prefers the error message
        // the same way.
        if (PatchProxy.proxy(new Object[]{result, task}, this, changeQuickRedirect, false, 20581, new Class[]{SuningNetResult.class, SuningJsonTask.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result.isSuccess() && GeneralUtils.isNotNull(result.getData()) && result.getData() instanceof MSTProductBaseInfoResp) {
            MSTProductBaseInfoResp resp = (MSTProductBaseInfoResp) result.getData();
            if (GeneralUtils.isNotNull(resp)) {
                if (resp.isSuccess() && GeneralUtils.isNotNull(resp.getData())) {
                    view.showMSTBaseInfo(resp);
                } else {
                    //信息异常上报钻目
                    StatisticsToolsUtil.bizCustomData(task);
                    //刷新PDP基础信息失败
                    view.onRequestFailed(resp, 2);
                }
            } else {
                //信息异常上报钻目
                StatisticsToolsUtil.bizCustomData(task);
                //刷新PDP基础信息失败
                view.onRequestFailed(null, 2);
            }
        } else {
            //信息异常上报钻目
            StatisticsToolsUtil.bizCustomData(task);
            //刷新PDP基础信息失败
            if (!TextUtils.isEmpty(result.getErrorMessage())) {
                view.onBaseInfoError(2, result.getErrorMessage());
            } else {
                view.onRequestFailed(null, 2);
            }

        }
    }

    /**
     * The name-value pairs go to the data source unchanged; the switch above handles a
     * LimitPriceAndBonusResp under ids 20 and 21.
     */
    public void requestLimitBonus(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20582, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        dataSource.requestLimitBonus(params);
    }

}
