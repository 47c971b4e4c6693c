/*
 * Shows the paged list of commission goods, with a right-side drawer that filters them by category
 * and by a start/end date range. Both the first load and the filter's confirm button funnel into
 * requestGoodsList, which sends pageNo, the dash-free date bounds and the comma-joined category
 * codes to BonusListPresenter. The presenter answers through the IBonusListView callbacks, which
 * switch between list, empty and error states and roll pageNo back when a later page fails. A
 * privacy check and the goods-list response each feed a shared gate that shows at most one
 * certification dialog. Every method first offers its call to PatchProxy and returns the patched
 * result instead when isSupported is true.
 */
package com.mivaro.mobile.pscassistant.workbench.bonus.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.service.ebuy.service.statistics.StatisticsTools;
import com.mivaro.mobile.lsy.base.immersionbar.g;
import com.mivaro.mobile.lsy.base.util.ToastUtil;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.PageRouter;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.statistics.StatisticsConstants;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.EmptyView;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckCertificationResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckPrivacyResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.ui.IDCertificationActivity;
import com.mivaro.mobile.pscassistant.workbench.bonus.adapter.MSTBonusGoodsListAdapter;
import com.mivaro.mobile.pscassistant.workbench.bonus.adapter.CategoryAdapter;
import com.mivaro.mobile.pscassistant.workbench.bonus.bean.BonusGoodsListBean;
import com.mivaro.mobile.pscassistant.workbench.bonus.bean.CategoryItemBean;
import com.mivaro.mobile.pscassistant.workbench.bonus.bean.GoodsBean;
import com.mivaro.mobile.pscassistant.workbench.bonus.presenter.BonusListPresenter;
import com.mivaro.mobile.pscassistant.workbench.bonus.view.IBonusListView;
import com.mivaro.mobile.pscassistant.workbench.bonus.widget.CommissionTimePickerView;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.view.TimePickerView;
import com.mivaro.mobile.pscassistant.workbench.miningsales.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MSTBonusListActivity extends SuningActivity implements View.OnClickListener, CategoryAdapter.OnCategoryClickListener, IBonusListView {
    /**
     * Read by every PatchProxy.proxy call in this class; each anonymous listener declares its own
     * field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView backButton, searchButton;
    private PullToRefreshListView goodsListView;
    private EmptyView emptyView;
    private MSTBonusGoodsListAdapter goodsAdapter;
    /**
     * Page count as text from the last successful response; it is compared to pageNo by turning
     * pageNo into a string, so "3" matches page 3.
     */
    private String totalPages;
    /**
     * One-based number of the page last requested; 0 until the first refresh sets it to 1.
     */
    private int pageNo = 0;
    private TextView commissionRuleView;
    private DrawerLayout drawerLayout;
    /**
     * Category list applied by the last confirm; null or empty means no category filter, and
     * buildCategoryCodes reads only its selected entries.
     */
    private List<CategoryItemBean> selectedCategories;
    private LinearLayout topContentLayout;
    private TextView searchView, filterView, resetView, sureView;
    private TextView startTimeView, endTimeView;
    private CommissionTimePickerView timePicker;
    /**
     * Tells the one shared time-picker listener whether the chosen date goes to the start field
     * (true) or the end field (false).
     */
    private boolean pickingStartTime = false;
    private RecyclerView categoryListView;
    private CategoryAdapter categoryAdapter;
    /**
     * Date bounds sent with each request, taken from the field text with dashes removed; "" when a
     * field was blank at confirm.
     */
    private String startDateParam = "", endDateParam = "";
    private TextView toCertificationView, certificationDescView;
    private Dialog privacyDialog;
    private LinearLayout errorLayout;
    private TextView errorTextView;
    private TextView refreshView;
    /**
     * Set from each goods-list response; "2" and "1" are the only values that lead to a dialog in
     * showCertificationDialogIfNeeded.
     */
    private String certificationFlag = "";
    /**
     * Becomes true once the privacy check succeeds with data other than "0", fails, or the
     * agreement succeeds; until then no certification dialog is shown.
     */
    private boolean privacyChecked = false;
    /**
     * Stays true after the first certification dialog, so later responses never show a second one
     * in this activity instance.
     */
    private boolean certificationDialogShown = false;
    /**
     * Set when IDCertificationActivity returns RESULT_OK, so the next goods-list response is used
     * only for its certification fields and the list is left as it is.
     */
    private boolean returnedFromCertification = false;
    /**
     * Dates picked in the drawer, used only to check start against end inside the picker listener;
     * reset clears them.
     */
    private Date startDate = null, endDate = null;


    /**
     * The cast of presenter to BonusListPresenter elsewhere in this class depends on this
     * returning the object that createBonusPresenter builds.
     */
    @Override
    public BasePresenter createPresenter() {
        return createBonusPresenter();
    }

    /**
     * Builds the presenter with this activity as its IBonusListView, so all of its results come
     * back to the callbacks below.
     */
    public BonusListPresenter createBonusPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26045, new Class[]{}, BonusListPresenter.class);
        return proxy.isSupported ? (BonusListPresenter) proxy.result : new BonusListPresenter(MSTBonusListActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26046, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // initViews must run before initData and bindListeners, since both use the views and
        // adapters it looks up and creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus);
        initBar(false);
        initViews();
        initData();
        bindListeners();
    }

    private void initViews() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26047, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        goodsListView = (PullToRefreshListView) findViewById(R.id.ptr_list);
        searchButton = (ImageView) findViewById(R.id.iv_search);
        backButton = (ImageView) findViewById(R.id.iv_back);
        errorLayout = (LinearLayout) findViewById(R.id.lin_refresh);
        errorTextView = (TextView) findViewById(R.id.tv_error_text);
        refreshView = (TextView) findViewById(R.id.tv_refresh);
        emptyView = (EmptyView) findViewById(R.id.empty_view);
        // The empty view's text and icon are set once here; showEmptyState later only toggles its
        // visibility.
        emptyView.setMessage("暂无提成商品");
        emptyView.setIconResource(R.mipmap.empty_bg);
        goodsAdapter = new MSTBonusGoodsListAdapter(MSTBonusListActivity.this);
        ((ListView) goodsListView.i()).setAdapter(goodsAdapter);
        goodsListView.a(PullToRefreshBase.Mode.PULL_FROM_START);
        // ---- filter views
        commissionRuleView = (TextView) findViewById(R.id.tv_commission_rule);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_commission_goods);
        topContentLayout = (LinearLayout) findViewById(R.id.ll_top_content);
        searchView = (TextView) findViewById(R.id.tv_search);
        filterView = (TextView) findViewById(R.id.tv_filter);
        resetView = (TextView) findViewById(R.id.tv_reset);
        sureView = (TextView) findViewById(R.id.tv_sure);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        endTimeView = (TextView) findViewById(R.id.tv_end_time);
        toCertificationView = (TextView) findViewById(R.id.tv_to_certification);
        certificationDescView = (TextView) findViewById(R.id.tv_certification_desc);

        categoryListView = (RecyclerView) findViewById(R.id.rv_category);
        // Categories are laid out three per row in the drawer.
        categoryListView.setLayoutManager(new GridLayoutManager(MSTBonusListActivity.this, 3));
        // Starts with an empty list; the categories are filled in each time the filter drawer is
        // opened.
        categoryAdapter = new CategoryAdapter(this, new ArrayList<CategoryItemBean>(), this);
        categoryListView.setAdapter(categoryAdapter);
    }

    /**
     * Returns the applied selectedCategories list itself when it has entries, so the drawer
     * reopens with the last confirmed choices; otherwise it builds a fresh, all-unselected list
     * from a string resource.
     */
    private List<CategoryItemBean> buildCategoryItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26048, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Each resource entry has the form code=name; for an entry "x=y" the code is "x" and the
        // name is "y".
        String[] categoryWords = getResources().getStringArray(R.array.filter_category_word);
        List<CategoryItemBean> items = selectedCategories;
        if (GeneralUtils.isNullOrZeroSize(selectedCategories)) {
            items = new ArrayList<>();
            for (int i = 0; i < categoryWords.length; i++) {
                String key = categoryWords[i];
                if (!TextUtils.isEmpty(key)) {
                    String[] result = key.split("=");
                    // Empty entries and entries with no "=" are skipped; any text after a second
                    // "=" is ignored.
                    if (result.length > 1) {
                        CategoryItemBean bean = new CategoryItemBean();
                        bean.setCategoryCode(result[0]);
                        bean.setCategoryName(result[1]);
                        bean.setSelected(false);
                        items.add(bean);
                    }
                }
            }
        }
        return items;
    }

    /**
     * Starts the privacy check and the first page load side by side; the certification dialog
     * waits on both, see showCertificationDialogIfNeeded.
     */
    private void initData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26049, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        //检查隐私协议和身份识别
        ((BonusListPresenter) presenter).checkPrivacyAndCertification();
        refreshGoodsList();
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                26050, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        refreshView.setOnClickListener(this);
        // Item taps only record a statistics click event; no detail page is opened from here.
        goodsListView.a(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 26076,
                        new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE},
                        Void.TYPE).isSupported) {
                    StatisticsTools.setClickEvent(StatisticsConstants.BONUS_GOODS_ITEM);
                }
            }
        });
        // a reloads from page one, while b loads the next page after the one last loaded.
        goodsListView.a(new PullToRefreshBase.d<ListView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Restarts from page 1 through refreshGoodsList, which also checks the network.
            @Override
            public void a(PullToRefreshBase<ListView> refreshView) {
                if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 26078,
                        new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    return;
                }
                refreshGoodsList();
            }

            // Does nothing once pageNo equals totalPages; for example, with totalPages "3" and
            // pageNo 2 it asks for page 3, and at page 3 it stops.
            @Override
            public void b(PullToRefreshBase<ListView> refreshView) {
                if (!PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 26079,
                        new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported &&
                        !(pageNo + "").equals(totalPages)) {
                    if (isNetworkAvailable()) {
                        // pageNo is raised before the request; the success and fail callbacks
                        // lower it again if that page cannot be used.
                        pageNo++;
                        requestGoodsList();
                    } else {
                        ToastUtil.showMessage(R.string.net_connetion_error_to_chk);
                    }
                }
            }
        });
        commissionRuleView.setOnClickListener(this);
        //filter views
        searchView.setOnClickListener(this);
        filterView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        toCertificationView.setOnClickListener(this);

        // One picker serves both date fields; pickingStartTime, set by showStartTimePicker or
        // showEndTimePicker, decides which field a choice goes to.
        timePicker = new CommissionTimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);
        timePicker.setOnTimeSelectListener(new CommissionTimePickerView.OnTimeSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Accepts a date only between today and 30 days from now and in order with the other
            // bound; it returns true only when it writes the date to a field and field state.
            @Override
            public boolean onTimeSelect(Date date) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 26080, new Class[]{Date.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return (boolean) proxy.result;
                }
                // Stays false when currentDate cannot be parsed, so no date is accepted in that
                // case.
                boolean result = false;
                Calendar current = Calendar.getInstance();
                // today without the time of day
                Date currentDate = DateUtils.parseDate(DateUtils.formatDate(current.getTime()));
                if (currentDate != null) {
                    // The upper bound is now plus 30 days, keeping the current time of day; a date
                    // past it moves the picker back to that bound and is rejected.
                    current.add(Calendar.DATE, 30);
                    Date maxDate = current.getTime();
                    // Each branch clamps the picker to the allowed window first and only then
                    // checks the date against the other bound.
                    if (pickingStartTime) {
                        if (date.after(maxDate)) {
                            timePicker.setTime(maxDate);
                        } else if (date.before(currentDate)) {
                            timePicker.setTime(currentDate);
                        } else if (endDate != null && date.after(endDate)) {
                            ToastUtil.showMessage("开始时间不能大于结束时间");
                        } else {
                            startTimeView.setText(DateUtils.formatDate(date));
                            startDate = date;
                            result = true;
                        }
                    } else {
                        if (date.after(maxDate)) {
                            timePicker.setTime(maxDate);
                        } else if (date.before(currentDate)) {
                            timePicker.setTime(currentDate);
                        } else if (startDate != null && date.before(startDate)) {
                            ToastUtil.showMessage("结束时间不能小于开始时间");
                        } else {
                            endTimeView.setText(DateUtils.formatDate(date));
                            endDate = date;
                            result = true;
                        }
                    }
                }
                return result;
            }
        });
    }

    /**
     * Resets to page 1 even when offline, so the next successful response replaces the list rather
     * than appending to it.
     */
    private void refreshGoodsList() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26051, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pageNo = 1;
        if (isNetworkAvailable()) {
            requestGoodsList();
        } else {
            ToastUtil.showMessage(R.string.net_connetion_error_to_chk);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26052, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            StatisticsTools.setClickEvent(StatisticsConstants.BONUS_BACK);
            finish();
        } else if (id == R.id.iv_search || id == R.id.tv_search) {
            StatisticsTools.setClickEvent(StatisticsConstants.BONUS_SEARCH);
            startActivity(new Intent(this, MSTSearchBonusGoodsActivity.class));
        } else if (id == R.id.tv_refresh) {
            refreshGoodsList();
        } else if (id == R.id.tv_commission_rule) {
            showCommissionRule();
        } else if (id == R.id.tv_filter) {
            // The category list is rebuilt before the drawer opens, so it shows the last confirmed
            // choices or a fresh list.
            categoryAdapter.setCategories(buildCategoryItems());
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else if (id == R.id.tv_reset) {
            resetFilter();
        } else if (id == R.id.tv_sure) {
            applyFilter();
        } else if (id == R.id.tv_start_time) {
            showStartTimePicker();
        } else if (id == R.id.tv_end_time) {
            showEndTimePicker();
        } else if (id == R.id.tv_to_certification) {
            //身份识别
            StatisticsTools.setClickEvent(StatisticsConstants.BONUS_TO_CERTIFICATION);
            openIdCertification();
        }

    }

    /**
     * Called with the response for pageNo; it also handles a response requested after
     * certification, see returnedFromCertification.
     */
    @Override
    public void onBonusGoodsListSuccess(BonusGoodsListBean.BonusGoodsBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 26053, new Class[]{BonusGoodsListBean.BonusGoodsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (goodsListView != null) {
            goodsListView.o();
        }
        // Only the certification fields are taken from this response; the list, page count and
        // pageNo are left unchanged, and the flag is cleared.
        if (returnedFromCertification) {
            if (bean != null) {
                applyCertificationState(bean.getCheckCertificationFlag(), bean.getCheckCertificationTips());
            }
            returnedFromCertification = false;
        } else if (bean != null) {
            // totalPages is stored before the last-page test below, which compares it with the
            // current pageNo.
            totalPages = bean.getTotalPageCount();
            List<GoodsBean> datas = bean.getCommisionInfoList();
            applyCertificationState(bean.getCheckCertificationFlag(), bean.getCheckCertificationTips());
            if (GeneralUtils.isNotNullOrZeroSize(datas)) {
                showListState();
                // The last item of the page is marked when this is the final page; for example,
                // with pageNo 3 and totalPages "3", the last row gets setLast(true).
                if (("" + pageNo).equals(totalPages)) {
                    datas.get(datas.size() - 1).setLast(true);
                } else {
                    datas.get(datas.size() - 1).setLast(false);
                }
                // Page 1 replaces the adapter data, as after a refresh or a confirmed filter; any
                // later page is appended.
                if (pageNo == 1) {
                    goodsAdapter.setData(datas);
                } else {
                    goodsAdapter.addData(datas);
                }
                // On the final page the list allows only the start-side pull; otherwise it uses
                // BOTH, so the end-side pull can reach listener b and load more.
                if (datas.get(datas.size() - 1).isLast()) {
                    goodsListView.a(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    goodsListView.a(PullToRefreshBase.Mode.BOTH);
                }
            } else {
                if (pageNo == 1) {
                    showEmptyState();
                }
            }
        } else {
            // A null response on page 1 shows the error layout; on a later page pageNo goes back
            // by one, so the next load-more asks for the same page again.
            if (pageNo == 1) {
                showErrorMessage(getString(R.string.net_error));
            } else if (pageNo > 1) {
                pageNo--;
            }
        }
    }

    /**
     * Mirrors the null-bean case of the success callback: an error layout on page 1 (with the
     * server text when there is any), and on later pages a step back of pageNo, for example from 3
     * to 2.
     */
    @Override
    public void onBonusGoodsListFail(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 26054, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (goodsListView != null) {
            goodsListView.o();
        }
        if (returnedFromCertification) {
            returnedFromCertification = false;
        }
        if (pageNo == 1) {
            if (TextUtils.isEmpty(error)) {
                showErrorMessage(getString(R.string.net_error));
            } else {
                showErrorMessage(error);
            }
        } else if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void onCheckCertificationSuccess(CheckCertificationResp bean) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Data "0" shows the blocking privacy dialog; any other value counts as checked and may show
     * the certification dialog at once.
     */
    @Override
    public void onCheckPrivacySuccess(CheckPrivacyResp bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 26055, new Class[]{CheckPrivacyResp.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.equals("0", bean.getData())) {
            showPrivacyDialog();
        } else {
            privacyChecked = true;
            showCertificationDialogIfNeeded();
        }
    }

    /**
     * A failed privacy check still counts as checked after a toast, so a failure alone does not
     * keep the certification dialog from showing.
     */
    @Override
    public void onCheckPrivacyFail(String s, String msg) {
        if (PatchProxy.proxy(new Object[]{s, msg}, this, changeQuickRedirect, false, 26056, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtil.showMessage(MSTNetBackUtils.showFailedMessage(s, msg));
        privacyChecked = true;
        showCertificationDialogIfNeeded();
    }

    /**
     * The privacy dialog closes only when the code is "000000"; with any other code it stays open
     * and nothing else happens.
     */
    @Override
    public void onAgreePrivacySuccess(BaseRespBean baseRespBean) {
        if (PatchProxy.proxy(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 26057, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.equals(baseRespBean.getCode(), "000000")) {
            if (privacyDialog != null) {
                privacyDialog.dismiss();
            }
            privacyChecked = true;
            showCertificationDialogIfNeeded();
        }
    }

    /**
     * Only a toast is shown; the privacy dialog stays open, so the user can tap agree again or
     * cancel.
     */
    @Override
    public void onAgreePrivacyFail(String s, String msg) {
        if (PatchProxy.proxy(new Object[]{s, msg}, this, changeQuickRedirect, false, 26058, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtil.showMessage(MSTNetBackUtils.showFailedMessage(s, msg));
    }

    @Override
    public void onCheckCertificationFail(String s, String s1) {

    }

    /**
     * Fixed page label handed to the statistics layer for this screen.
     */
    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00059_pgcate:10009_pgtitle:提成商品_lsyshopid_roleid";
    }

    /**
     * Request code 5 matches the code used in openIdCertification; it requests the current pageNo
     * again, and the response is used only for certification fields.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 26059, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK && requestCode == 5) {
                returnedFromCertification = true;
                requestGoodsList();
            }
        }
    }

    /**
     * The link to certification is hidden first and shown again only for flag "2"; the description
     * keeps its old text when the tips are empty.
     */
    private void applyCertificationState(String certificationFlag, String certificationTips) {
        if (PatchProxy.proxy(new Object[]{certificationFlag, certificationTips}, this, changeQuickRedirect, false, 26060, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.certificationFlag = certificationFlag;
        toCertificationView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(certificationTips)) {
            certificationDescView.setText(certificationTips);
        }
        if (TextUtils.equals("2", certificationFlag)) {
            toCertificationView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("1", certificationFlag)) {
        }
        // Called on each list response, so a certification dialog can show here if the privacy
        // check finished first.
        showCertificationDialogIfNeeded();
    }

    /**
     * Both async paths, the privacy result and the list response, call this gate; the dialog shows
     * only after privacy is settled and a flag is known, on whichever of the two arrives second.
     */
    private void showCertificationDialogIfNeeded() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26061, new Class[0], Void.TYPE).isSupported && privacyChecked) {
            // The shown flag is set before the dialog is built, so a second call cannot stack
            // another dialog; flags other than "1" and "2" show nothing and leave it unset.
            if (!certificationDialogShown) {
                if (!TextUtils.isEmpty(certificationFlag)) {
                    if (TextUtils.equals("2", certificationFlag)) {
                        certificationDialogShown = true;
                        showIdCertificationDialog();
                    } else if (TextUtils.equals("1", certificationFlag)) {
                        certificationDialogShown = true;
                        showSuggestCertificationDialog();
                    }
                }
            }
        }
    }

    /**
     * Opens a page bundled in the app's assets in a web view.
     */
    private void showCommissionRule() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PageRouter router = new PageRouter(MSTBonusListActivity.this);
        router.openWebView("file:///android_asset/commission-rule.html", true);
    }

    /**
     * The result comes back to onActivityResult with request code 5.
     */
    private void openIdCertification() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26063, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(MSTBonusListActivity.this, IDCertificationActivity.class);
        startActivityForResult(intent, 5);
    }

    /**
     * The picker opens on the date already shown in the start field, or on now when the field is
     * blank.
     */
    private void showStartTimePicker() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26064, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        pickingStartTime = true;
        String startTime = startTimeView.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            timePicker.setTime(new Date());
        } else {
            timePicker.setTime(DateUtils.parseDate(startTime));
        }
        timePicker.show();
    }

    /**
     * Same as showStartTimePicker, but for the end field; pickingStartTime is set to false so the
     * listener writes the end date.
     */
    private void showEndTimePicker() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26065, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        pickingStartTime = false;
        String endTime = endTimeView.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            timePicker.setTime(new Date());
        } else {
            timePicker.setTime(DateUtils.parseDate(endTime));
        }
        timePicker.show();
    }

    /**
     * Clears the drawer's dates and categories but does not request anything, and does not change
     * startDateParam or endDateParam; the list changes only after confirm.
     */
    private void resetFilter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26066, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        startTimeView.setText("");
        endTimeView.setText("");
        startDate = null;
        endDate = null;
        // selectedCategories is nulled for a moment so buildCategoryItems builds an all-unselected
        // list, then restored, so the applied filter holds until the next confirm.
        List<CategoryItemBean> appliedCategories = selectedCategories;
        selectedCategories = null;
        categoryAdapter.setCategories(buildCategoryItems());
        selectedCategories = appliedCategories;
    }

    /**
     * Saves what the drawer shows as the applied filter, reloads from page 1 and closes the
     * drawer.
     */
    private void applyFilter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26067, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        String startSupend = startTimeView.getText().toString();
        String endSupend = endTimeView.getText().toString();
        // The adapter's list becomes the applied category filter before requestGoodsList reads it
        // through buildCategoryCodes.
        selectedCategories = categoryAdapter.getCategories();
        if (!TextUtils.isEmpty(startSupend)) {
            // Dashes are removed for the request, so digit groups joined by "-" are sent as one
            // run of digits.
            startDateParam = startSupend.replace("-", "");
        } else {
            startDateParam = "";
        }
        if (!TextUtils.isEmpty(endSupend)) {
            endDateParam = endSupend.replace("-", "");
        } else {
            endDateParam = "";
        }
        // Going back to page 1 makes the response replace the adapter data instead of adding to
        // it.
        pageNo = 1;
        requestGoodsList();
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Builds a full-screen dialog that cannot be dismissed by back or an outside touch; only
     * agreeing (and a successful agree response) or cancelling closes it.
     */
    private void showPrivacyDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        privacyDialog = new Dialog(this, R.style.Dialog_Fullscreen_Register);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_commission_privacy, null);
        g.a(MSTBonusListActivity.this, privacyDialog).a();
        view.findViewById(R.id.tv_protocol).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26081,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsTools.setClickEvent(StatisticsConstants.BONUS_PRIVACY_PROTOCOL);
                PageRouter router = new PageRouter(MSTBonusListActivity.this);
                router.openWebView(UrlConfig.H5_BASE_URL + "lsyboss-h5/#/addsRules", true);
            }
        });
        ((TextView) view.findViewById(R.id.tv_content)).setText(Html.fromHtml("<strong>【审慎阅读】</strong>您在申请注册流程中点击同意前，应当认真阅读以下协议。请您务必审慎阅读、充分理解协议中相关条款内容，其中包括：<br/>" +
                "<strong>1. 与您约定免除或限制责任的条款；</strong><br/>" +
                "<strong>2. 与您约定法律适用和管辖的条款；</strong><br/>" +
                "<strong>3. 其他以粗体下划线标识的重要条款。</strong><br/>" +
                "如您对协议有任何疑问，可向平台客服咨询。<br/>" +
                "<strong>【特别提示】</strong>当您按照注册页面提示填写信息、阅读并同意协议且完成全部注册程序后，即表示您已充分阅读、理解并接受协议的全部内容。<br/>" +
                "<strong>阅读协议的过程中，如果您不同意相关协议或其中任何条款约定，您应立即停止注册程序。</strong>"));
        // Cancelling the agreement closes this whole screen, not only the dialog.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26082,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsTools.setClickEvent(StatisticsConstants.BONUS_PRIVACY_CANCEL);
                privacyDialog.dismiss();
                finish();
            }
        });
        // Agreeing only calls the presenter; the dialog is closed later by onAgreePrivacySuccess.
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26083,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsTools.setClickEvent(StatisticsConstants.BONUS_PRIVACY_AGREE);
                //kpi 隐私协议-同意隐私协议
                ((BonusListPresenter) presenter).agreePrivacy();
            }
        });
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.setContentView(view);
        privacyDialog.setCancelable(false);
        privacyDialog.show();
    }

    /**
     * Used for flag "1": the same certification layout, with a plain acknowledge button; both
     * buttons only close the dialog and log an event.
     */
    private void showSuggestCertificationDialog() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26069, new Class[0], Void.TYPE).isSupported) {
            final Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen_Register);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_commission_certification, null);
            g.a(MSTBonusListActivity.this, dialog).a();
            ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.yfb_cetification_suggest_content);
            TextView nextView = (TextView) view.findViewById(R.id.tv_next);
            nextView.setText(R.string.known);
            nextView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26084,
                            new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    StatisticsTools.setClickEvent(StatisticsConstants.BONUS_SUGGEST_CERTIFICATION_KNOWN);
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26085,
                            new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    StatisticsTools.setClickEvent(StatisticsConstants.BONUS_SUGGEST_CERTIFICATION_CLOSE);
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Used for flag "2": the button closes the dialog and opens IDCertificationActivity, while the
     * close icon only closes it.
     */
    private void showIdCertificationDialog() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26070, new Class[0], Void.TYPE).isSupported) {
            final Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen_Register);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_commission_certification, null);
            g.a(MSTBonusListActivity.this, dialog).a();
            ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.lsy_cetification_suggest_content);
            TextView nextView = (TextView) view.findViewById(R.id.tv_next);
            nextView.setText(R.string.id_certification);
            nextView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26086,
                            new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    StatisticsTools.setClickEvent(StatisticsConstants.BONUS_ID_CERTIFICATION_CONFIRM);
                    dialog.dismiss();
                    openIdCertification();
                }
            });
            view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26077,
                            new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    StatisticsTools.setClickEvent(StatisticsConstants.BONUS_ID_CERTIFICATION_CLOSE);
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * One of three display states (list, empty, error) that the helpers below switch between; this
     * one hides the list and the empty view.
     */
    private void showErrorMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 26071, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (goodsListView != null && goodsListView.getVisibility() == View.VISIBLE) {
            goodsListView.setVisibility(View.GONE);
        }
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
        // The message is written only when the error layout was hidden, so a second error while it
        // is showing leaves the first text in place.
        if (errorLayout != null && errorLayout.getVisibility() == View.GONE) {
            errorTextView.setText(message);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shown only for an empty first page; it hides the list and the error layout.
     */
    private void showEmptyState() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (goodsListView != null && goodsListView.getVisibility() == View.VISIBLE) {
            goodsListView.setVisibility(View.GONE);
        }
        if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
        }
        if (emptyView != null && emptyView.getVisibility() == View.GONE) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called whenever a page brings items; it also hides the error layout left by an earlier
     * failed load.
     */
    private void showListState() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26073, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (goodsListView != null && goodsListView.getVisibility() == View.GONE) {
            goodsListView.setVisibility(View.VISIBLE);
        }
        if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
        }
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the current pageNo and the applied date and category filters; the third argument is
     * always "".
     */
    private void requestGoodsList() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String filterCodes = buildCategoryCodes();
        ((BonusListPresenter) presenter).requestBonusGoodsList(startDateParam, endDateParam, "", pageNo + "", filterCodes);
    }

    /**
     * Joins the codes of the selected, non-empty categories with commas, for example "A" and "C"
     * give "A,C"; it returns null, not "", when nothing is selected.
     */
    private String buildCategoryCodes() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26075, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String filterCodes = null;
        StringBuilder codeSB = new StringBuilder();
        if (GeneralUtils.isNotNullOrZeroSize(selectedCategories)) {
            for (int i = 0; i < selectedCategories.size(); i++) {
                CategoryItemBean item = selectedCategories.get(i);
                if (item != null && item.isSelected()) {
                    String categoryCode = item.getCategoryCode();
                    if (!TextUtils.isEmpty(categoryCode)) {
                        // A comma is added only between codes, never before the first one.
                        if (!TextUtils.isEmpty(codeSB.toString()) && !codeSB.toString().endsWith(",")) {
                            codeSB.append(",");
                        }
                        codeSB.append(categoryCode);
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(codeSB.toString())) {
            filterCodes = codeSB.toString();
        }
        return filterCodes;
    }

    @Override
    public void onClick(CategoryItemBean data) {

    }
}
