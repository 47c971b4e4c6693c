/*
 * Shows one product's display analysis: on creation it binds the header and summary views, reads
 * the product code from the launching intent and asks an OutAnalysePresenter for data with the
 * logged-in account id. The presenter answers through the ProtoAnalyseView callbacks. showData
 * fills the summary texts and the detail list adapter, while showEmpty, showLoading, onFailure and
 * onError switch to the shared error view or show a failure message. accountId, commodityCode and
 * category are kept in fields so the retry button, the move confirmation and the category row can
 * reuse them after loading. Most methods first offer the call to PatchProxy and run their own body
 * only when the returned result is not marked supported.
 */
package com.mivaro.mobile.pscassistant.analyse;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.analyse.adapter.MSTProtoOutAnalyseAdapter;
import com.mivaro.mobile.pscassistant.analyse.model.ProtoAnalyseBean;
import com.mivaro.mobile.pscassistant.analyse.model.ProtoUpgradeDetailBean;
import com.mivaro.mobile.pscassistant.analyse.presenter.OutAnalysePresenter;
import com.mivaro.mobile.pscassistant.analyse.view.ConfirmDialog;
import com.mivaro.mobile.pscassistant.analyse.view.ProtoAnalyseView;
import com.mivaro.mobile.pscassistant.analyse.view.ProtoPopupWindow;
import com.mivaro.mobile.pscassistant.analyse.view.ProtoTipDialog;
import com.mivaro.mobile.pscassistant.common.custom.view.ListViewForScrollView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventConstants;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.PSCCart1ErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品出样分析
 */

public class MSTProtoOutAnalyseActivity extends SuningActivity implements ProtoAnalyseView, ProtoPopupWindow.PopupActionListener {
    /**
     * Hook object passed to every PatchProxy.proxy call in this class; each method body runs only
     * when the proxy result is not marked supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListViewForScrollView listView;
    private MSTProtoOutAnalyseAdapter adapter;
    /**
     * Summary views filled by bindData; the two total views get a leading slash so that each rank
     * reads as a rank over a total.
     */
    private TextView nameText, numText, moneyText, marginText, sortText, totalText, localSortText, localTotalText, timeText, dayText, numTotalText, evaluationText;
    private String accountId;
    private String commodityCode;
    /**
     * Category of the first detail row, set by bindData; it stays null until a response with a
     * non-empty detail list arrives.
     */
    private String category;
    private String spuCode = "";
    private PSCCart1ErrorView errorView;
    private RelativeLayout rlTotal;
    /**
     * Backing list handed to the adapter; bindData clears and refills this same list instead of
     * replacing the reference.
     */
    private List<ProtoUpgradeDetailBean.DataBean> detailList;
    private ProtoPopupWindow popupWindow;

    /**
     * Delegates to newPresenter so the presenter is an OutAnalysePresenter, which the casts in
     * initData, the retry click and the move confirmation rely on.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews runs before initData so errorView and the text views exist before any
        // presenter callback can touch them.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16568, new Class[]{Bundle.class}, void.class).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_proto_out_analyse, true);
            setHeaderTitle("单品出样分析");
            setHeaderBackVisible(true);
            setSatelliteMenuVisible(false);
            initViews();
            initData();
        }
    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16569, new Class[0], void.class).isSupported) {
            accountId = LoginSession.getAccountId();
            // The product code comes from the launching intent's snCmmdtyCode extra; if the extra
            // is absent it is null and is passed on unchanged.
            commodityCode = getIntent().getStringExtra("snCmmdtyCode");
            ((OutAnalysePresenter) presenter).loadProtoOutAnalyseData(accountId, commodityCode);
        }
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16570, new Class[0], void.class).isSupported) {
            setHeaderBackVisible(true);
            setSatelliteMenuVisible(false);
            setHeaderTitle("单品出样分析");
            nameText = (TextView) findViewById(R.id.tv_name);
            numText = (TextView) findViewById(R.id.tv_num);
            moneyText = (TextView) findViewById(R.id.tv_money);
            marginText = (TextView) findViewById(R.id.tv_margin);
            sortText = (TextView) findViewById(R.id.tv_sort);
            totalText = (TextView) findViewById(R.id.tv_total);
            localSortText = (TextView) findViewById(R.id.tv_local_sort);
            localTotalText = (TextView) findViewById(R.id.tv_local_total);
            timeText = (TextView) findViewById(R.id.tv_time);
            dayText = (TextView) findViewById(R.id.tv_day);
            numTotalText = (TextView) findViewById(R.id.tv_num_total);
            evaluationText = (TextView) findViewById(R.id.tv_evaluation);
            rlTotal = (RelativeLayout) findViewById(R.id.rl_total);
            // 品类排名一行：打开该商品所在品类的出样分析
            rlTotal.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16598, new Class[]{View.class},
                            void.class).isSupported) {
                        // Reads category at click time, so a click before data has arrived passes
                        // null.
                        new IntentNavigator(MSTProtoOutAnalyseActivity.this).openCategoryAnalysis(category);
                    }
                }
            });
            listView = (ListViewForScrollView) findViewById(R.id.lv_out_proto_detail);
            detailList = new ArrayList<ProtoUpgradeDetailBean.DataBean>();
            adapter = new MSTProtoOutAnalyseAdapter(MSTProtoOutAnalyseActivity.this);
            listView.setAdapter(adapter);
            //异常提示空界面页
            errorView = (PSCCart1ErrorView) findViewById(R.id.error_view);
            // Retry hides the error view and reloads with the account id and product code that
            // initData saved.
            errorView.retryView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16582, new Class[]{View.class},
                            void.class).isSupported) {
                        errorView.setVisibility(View.GONE);
                        ((OutAnalysePresenter) presenter).loadProtoOutAnalyseData(accountId, commodityCode);
                    }
                }
            });
        }
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:aG8iJEAaAA_pgcate:10009_pgtitle:单品出样分析_lsyshopid_roleid_companyid";
    }

    public OutAnalysePresenter newPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16571, new Class[0], OutAnalysePresenter.class);
        // If the hook handles the call, its result becomes the presenter; otherwise a new
        // OutAnalysePresenter is created with this activity as its view.
        return result.isSupported ? (OutAnalysePresenter) result.result : new OutAnalysePresenter(this);
    }

    @Override
    public void showLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16572, new Class[0], void.class).isSupported) {
            // Loading is shown through the error view itself (type 3), which stays over the
            // content until showData or showEmpty changes it.
            errorView.setErrorType(3);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing; the loading state ends only when showData hides the error view or showEmpty
     * switches its type.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16573, new Class[0], void.class).isSupported) {
            // Type 2 with the no-entry image and a no-data message; showData also lands here when
            // the bean is null.
            errorView.setErrorType(2);
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorImage(R.drawable.psc_not_enter);
            errorView.setErrorMessage("暂无数据");
        }
    }

    @Override
    public void showData(ProtoAnalyseBean bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 16574, new Class[]{ProtoAnalyseBean.class},
                void.class).isSupported) {
            // A null bean counts as empty data rather than as an error.
            if (GeneralUtils.isNotNull(bean)) {
                errorView.setVisibility(View.GONE);
                bindData(bean);
            } else {
                showEmpty();
            }
        }
    }

    private void bindData(ProtoAnalyseBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 16575, new Class[]{ProtoAnalyseBean.class},
                void.class).isSupported) {
            return;
        }
        spuCode = bean.getSpuCode();
        nameText.setText(bean.getSpuName());
        // Count, margin, dates, totals and evaluation are set as raw strings; only the money goes
        // through formatePrice and the four ranking fields through returnShowString.
        numText.setText(bean.getSalesNum());
        moneyText.setText(StringUtil.formatePrice(bean.getSalesMoney()));
        marginText.setText(bean.getGrossMargin());
        sortText.setText(StringUtil.returnShowString(bean.getCategoryRanking()));
        // Example: a category ranking of 3 and a total of 120 show as "3" and "/120" in adjacent
        // views.
        totalText.setText("/" + StringUtil.returnShowString(bean.getCategoryTotalNum()));
        localSortText.setText(StringUtil.returnShowString(bean.getStoreRanking()));
        localTotalText.setText("/" + StringUtil.returnShowString(bean.getStoreTotalNum()));
        timeText.setText(bean.getSaleDate());
        dayText.setText(bean.getSaleDay());
        numTotalText.setText(bean.getSaleTotal());
        evaluationText.setText(bean.getEvaluation());
        // Levels 1, 2 and 3 pick three different colours; any other level leaves whatever colour
        // the view already had from the layout or an earlier bind.
        if ("1".equals(bean.getEvaluationLevel())) {
            evaluationText.setTextColor(getResources().getColor(R.color.pub_color_3377FF));
        } else if ("2".equals(bean.getEvaluationLevel())) {
            evaluationText.setTextColor(getResources().getColor(R.color.pub_color_FC6C0E));
        } else if ("3".equals(bean.getEvaluationLevel())) {
            evaluationText.setTextColor(getResources().getColor(R.color.pub_color_DE1801));
        }

        // A null or empty detail list leaves the earlier rows and category untouched.
        if (GeneralUtils.isNotNullOrZeroSize(bean.getDetailList())) {
            detailList.clear();
            detailList.addAll(bean.getDetailList());
            adapter.setListBean(detailList);
            // Only the first row supplies the category; a null first row keeps the previous value.
            if (GeneralUtils.isNotNull(bean.getDetailList().get(0))) {
                category = bean.getDetailList().get(0).getCategory();
            }
        }
    }


    @Override
    public void onRetry() {
        // Only switches to the loading view; the actual reload is done by the retry button's
        // listener in initViews.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16576, new Class[0], void.class).isSupported) {
            showLoading();
        }
    }

    @Override
    public void showMoveDialog(final String itemCode, String info) {
        if (PatchProxy.proxy(new Object[]{itemCode, info}, this, changeQuickRedirect, false, 16577, new Class[]{String.class, String.class},
                void.class).isSupported) {
            return;
        }
        // info is read as comma-separated parts: part 0 goes to moveItems and part 1 becomes the
        // dialog message. For example, "A,text" sends "A" and shows "text". An info string without
        // a comma makes parts[1] throw ArrayIndexOutOfBoundsException.
        final String[] parts = info.split(",");
        ConfirmDialog.ConfirmListener listener = new ConfirmDialog.ConfirmListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirm() {
                // The move is requested only after the user confirms, with the captured itemCode
                // and the accountId field as it is at that moment.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16583, new Class[0], void.class).isSupported) {
                    ((OutAnalysePresenter) presenter).moveItems(itemCode, parts[0], accountId);
                }
            }
        };
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder();
        builder.setListener(listener);
        builder.setItemCode(itemCode);
        builder.setMessage(parts[1]);
        builder.show(getFragmentManager());

    }

    @Override
    public void onFailure(BaseRespBean baseRespBean) {
        // Failures and errors are handled alike by showing the response's message; the error view
        // is left in its current state.
        if (!PatchProxy.proxy(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 16578, new Class[]{BaseRespBean.class}, void.class).isSupported) {
            MSTNetBackUtils.showFailedMessage(baseRespBean);
        }
    }

    @Override
    public void onError(BaseRespBean baseRespBean) {
        if (!PatchProxy.proxy(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 16579, new Class[]{BaseRespBean.class}, void.class).isSupported) {
            MSTNetBackUtils.showFailedMessage(baseRespBean);
        }
    }

    /**
     * Each call builds a new popup, replacing the field, with a fixed width from
     * public_space_220px and wrap-content height.
     */
    public void showPopup(View view, int enterPrice, int offsetX, int offsetY, String title, String price) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(enterPrice), new Integer(offsetX), new Integer(offsetY), title, price}, this, changeQuickRedirect,
                false, 16580, new Class[]{View.class, int.class, int.class, int.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        int viewHeight = view.getHeight();
        popupWindow = new ProtoPopupWindow(MSTProtoOutAnalyseActivity.this
                , getResources().getDimensionPixelOffset(R.dimen.public_space_220px), ViewGroup.LayoutParams.WRAP_CONTENT, title, price);
        // This activity receives the popup's actions as its PopupActionListener.
        popupWindow.setActionListener(this);
        // The horizontal offset is fixed at 50 and the vertical offset is the anchor's height plus
        // offsetY; for example, a height of 80 and offsetY of 12 give 92.
        popupWindow.showAtLocation(view, 53, 50, viewHeight + offsetY);
    }

    @Override
    public void showTip(String tip, String categoryName) {
        if (!PatchProxy.proxy(new Object[]{tip, categoryName}, this, changeQuickRedirect, false, 16581, new Class[]{String.class, String.class},
                void.class).isSupported) {
            // Each call opens a new tip dialog and records one PROTO_ANALYSE_TIP click event.
            new ProtoTipDialog(MSTProtoOutAnalyseActivity.this, tip).show();
            StatisticsToolsUtil.setClickEvent(ClickEventConstants.PROTO_ANALYSE_TIP);
        }
    }
}
