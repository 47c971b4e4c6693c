/*
 * Handles return records and return requests. The query, submit, refresh, record, meal and cancel
 * methods forward their arguments to ReturnsModel, and onNetResult maps each reply's task id to a
 * ReturnChangeView callback. Several replies carry their own success flag inside the data, so
 * those cases check two levels: first the network result, then the bean's isSuccess and its inner
 * data. Empty inner data leads to showEmpty, and failures lead to showLoadFailed or a message.
 * Many of these paths log the task through StatisticsToolsUtil, and each method first lets
 * PatchProxy take the call.
 */
package com.mivaro.mobile.pscassistant.workbench.order.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ResponseReturnBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnsBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.PlatformReturnsQureyBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.ReturnMealQureyBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.ReturnsQureyBean;
import com.mivaro.mobile.pscassistant.workbench.order.model.ReturnsModel;
import com.mivaro.mobile.pscassistant.workbench.order.view.ReturnChangeView;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecorderBean;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecorderData;

/**
 * 退货记录
 */

public class ReturnsPresenter extends BasePresenter<ReturnChangeView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Log tag for the exception caught in case 1008.
     */
    private static final String TAG = ReturnsPresenter.class.getSimpleName();

    /**
     * Created once in the constructor and shared by every request method.
     */
    private ReturnsModel model;

    public ReturnsPresenter(SuningActivity activity) {
        model = new ReturnsModel(this, activity);
    }

    /**
     * queryReturns, submitReturns and refreshReturns take the same ReturnsBean and differ only in
     * which model method they call.
     */
    public void queryReturns(ReturnsBean returnsBean) {
        if (PatchProxy.proxy(new Object[]{returnsBean}, this, changeQuickRedirect, false, 28206, new Class[]{ReturnsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        model.queryReturns(returnsBean);
    }

    public void submitReturns(ReturnsBean returnsBean) {
        if (PatchProxy.proxy(new Object[]{returnsBean}, this, changeQuickRedirect, false, 28207, new Class[]{ReturnsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        model.submitReturns(returnsBean);
    }

    public void refreshReturns(ReturnsBean returnsBean) {
        if (PatchProxy.proxy(new Object[]{returnsBean}, this, changeQuickRedirect, false, 28208, new Class[]{ReturnsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        model.refreshReturns(returnsBean);
    }

    public void queryReturnRecord(String orderCode, String returnCode) {
        if (PatchProxy.proxy(new Object[]{orderCode, returnCode}, this, changeQuickRedirect, false, 28209, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        model.queryReturnRecord(orderCode, returnCode);
    }

    public void queryReturnMeal(String queryParams, String mealCode) {
        if (PatchProxy.proxy(new Object[]{queryParams, mealCode}, this, changeQuickRedirect, false, 28210, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        model.queryReturnMeal(queryParams, mealCode);
    }

    /**
     * Takes the same order and return codes as queryReturnRecord and cancelReturn, plus an item
     * number.
     */
    public void submitReturnRecord(String orderCode, String returnCode, String itemNum) {
        if (PatchProxy.proxy(new Object[]{orderCode, returnCode, itemNum}, this, changeQuickRedirect, false, 28211, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        model.submitReturnRecord(orderCode, returnCode, itemNum);
    }

    public void cancelReturn(String orderCode, String returnCode) {
        if (PatchProxy.proxy(new Object[]{orderCode, returnCode}, this, changeQuickRedirect, false, 28212, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        model.cancelReturn(orderCode, returnCode);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 28213, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNetResult(task, result);
        // The null guard runs after the base class, so every case below can use the result and the
        // view directly.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 3:
                // Three levels are checked: the network flag, a non-null ReturnRecorderBean, and
                // the bean's own isSuccess with its inner record. Only a missing inner record is
                // logged; the other failures show a message alone.
                if (result.isSuccess()) {
                    ReturnRecorderBean resultData = (ReturnRecorderBean) result.getData();
                    if (resultData != null) {
                        if (resultData.isSuccess()) {
                            ReturnRecorderData returnRecorderData = resultData.getData();
                            if (returnRecorderData != null) {
                                view.showReturnRecord(returnRecorderData);
                            } else {
                                view.showMessage("接口返回bean中无data！");
                                StatisticsToolsUtil.bizCustomData(task);
                            }
                        } else {
                            view.showMessage(resultData.getMsg());
                        }
                    } else {
                        // Reached only when the data is null after a successful flag. A cast of
                        // null does not throw, while a wrongly typed value would throw at the cast
                        // instead of getting here.
                        view.showMessage("类型转换异常，请检查接口返回bean！");
                    }
                } else {
                    view.showMessage(result.getErrorMessage());
                }
                break;
            case 1004:
                // On failure the data is cast to BaseRespBean and passed with false; on success it
                // is read as a ResponseReturnBean and passed with true.
                if (result == null || !result.isSuccess()) {
                    view.showSubmitResult(false, (BaseRespBean) result.getData());
                    StatisticsToolsUtil.bizCustomData(task);

                } else {
                    ResponseReturnBean resultData = (ResponseReturnBean) result.getData();
                    view.showSubmitResult(true, resultData);
                }
                break;
            case 1005:
                // Success passes null as the bean; only failures hand the reply data to
                // showCancelResult, and those are logged.
                if (result == null || !result.isSuccess()) {
                    view.showCancelResult(false, (BaseRespBean) result.getData());
                    StatisticsToolsUtil.bizCustomData(task);
                } else {
                    view.showCancelResult(true, null);
                }
                break;
            case 1006:

                // Outer failure, inner failure and a null bean all show showLoadFailed; empty
                // inner data shows showEmpty. Every one of these paths is logged.
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    view.showLoadFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                } else {
                    ReturnsQureyBean resultData = (ReturnsQureyBean) result.getData();
                    if (resultData != null) {
                        if (resultData.isSuccess()) {
                            if (resultData.getData() != null) {
                                view.showReturns(resultData);
                            } else {
                                view.showEmpty();
                                StatisticsToolsUtil.bizCustomData(task);
                            }
                        } else {
                            view.showLoadFailed();
                            StatisticsToolsUtil.bizCustomData(task);
                        }
                    } else {
                        view.showLoadFailed();
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                }
                break;
            case 1008:
                // No null or type checks are made on the data here. An exception from the cast or
                // from reading a null bean is caught and only written to the log, so the view gets
                // no callback.
                if (result.isSuccess()) {
                    try {
                        PlatformReturnsQureyBean resultData = (PlatformReturnsQureyBean) result.getData();
                        if (resultData.getResultData() != null) {
                            view.showPlatformReturns(resultData);
                        } else {
                            view.showEmpty();
                            StatisticsToolsUtil.bizCustomData(task);
                        }
                    } catch (Exception e) {
                        SuningLog.e(TAG, "onNetResult: " + e);
                    }
                } else {
                    // Only error code 24 shows the server's message; every other failure shows the
                    // generic load-failed view. Neither path is logged.
                    if (result.getErrorCode() == 24) {
                        view.showErrorMessage(result.getErrorMessage());
                    } else {
                        view.showLoadFailed();
                    }
                }
                break;
            case 1018:
                // Same checks as 1006, but with ReturnMealQureyBean and showReturnMeal on success.
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    view.showLoadFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                } else {
                    ReturnMealQureyBean resultData = (ReturnMealQureyBean) result.getData();
                    if (resultData != null) {
                        if (resultData.isSuccess()) {
                            if (resultData.getData() != null) {
                                view.showReturnMeal(resultData);
                            } else {
                                view.showEmpty();
                                StatisticsToolsUtil.bizCustomData(task);
                            }
                        } else {
                            view.showLoadFailed();
                            StatisticsToolsUtil.bizCustomData(task);
                        }
                    } else {
                        view.showLoadFailed();
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                }
                break;
            case 1019:
                // Same shape as 1004: false with the data as BaseRespBean, or true with it as
                // ResponseReturnBean, so one showSubmitResult serves both submit replies.
                if (result == null || !result.isSuccess()) {
                    view.showSubmitResult(false, (BaseRespBean) result.getData());
                    StatisticsToolsUtil.bizCustomData(task);
                } else {
                    view.showSubmitResult(true, (ResponseReturnBean) result.getData());
                }
                break;
            default:
                break;
        }
    }

}
