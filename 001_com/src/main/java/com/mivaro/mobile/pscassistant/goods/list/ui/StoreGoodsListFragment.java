/*
 * Shows a paged list of in-store goods for one search inside MSTGoodsListActivity, acting as the
 * view for StoreGoodsListPresenter. The first result comes in through fragment arguments and is
 * drawn by showGoodsResult. When scrolling nears the end, pageNum goes up and the presenter is
 * asked for the next page, which comes back through onLoadMoreResult. When the server corrected or
 * rewrote the keyword, a tip bar shows that word, and tapping the original keyword searches it
 * again without rewriting. Price and add-to-cart taps also go through the presenter, while fields
 * such as pageNum, totalPageCount, loadingMore, rewriting and reWrittenText carry state between
 * these callbacks.
 */
package com.mivaro.mobile.pscassistant.goods.list.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.util.NetBackUtils;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.base.entrance.ui.BaseFragment2;
import com.mivaro.mobile.pscassistant.common.custom.view.ViewFlyAnimator;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.detail.bean.AddShopCartReq;
import com.mivaro.mobile.pscassistant.goods.list.adapter.StoreGoodsAdapter;
import com.mivaro.mobile.pscassistant.goods.list.model.AddShopCartBean;
import com.mivaro.mobile.pscassistant.goods.list.model.LimitPriceAndBonusResp;
import com.mivaro.mobile.pscassistant.goods.list.model.SearchParamsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.StoreCommdtyModel;
import com.mivaro.mobile.pscassistant.goods.list.presenter.StoreGoodsListPresenter;
import com.mivaro.mobile.pscassistant.goods.list.view.GoodsListView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.EmptyView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.HeaderFooterAdapter;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.NetErrorView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.WrapRecyclerView;
import com.mivaro.mobile.pscassistant.goods.list.utils.PriceDialogUtils;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsHelper;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsInfo;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsTracker;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class StoreGoodsListFragment extends BaseFragment2 implements NetErrorView.RetryListener, GoodsListView {
    /**
     * Hook read by the PatchProxy.proxy calls at the top of most methods. When a call reports
     * isSupported, the hook's result is used and the method body is skipped, so each body runs
     * only when the hook declines.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated once and then reused. Later onCreateView calls return this same view instead of
     * inflating again, so the list and its state survive view recreation.
     */
    private View rootView;

    private Context context;

    private LayoutInflater inflater;

    private EmptyView emptyView;
    private NetErrorView netErrorView;
    private WrapRecyclerView recyclerView;
    private StoreGoodsAdapter goodsAdapter;
    private GridLayoutManager layoutManager;

    private HeaderFooterAdapter headerWrapperAdapter;
    private LinearLayout footerView;

    private TextView footerText;

    private ProgressBar footerProgress;
    private RelativeLayout footerLayout;

    private ImageView footerIcon;

    private TextView rewriteTipsText;

    private LinearLayout rewriteTipsLayout;

    private View topMarginView;

    /**
     * List handed to StoreGoodsAdapter at construction; showGoodsResult clears it and refills it
     * with the first page.
     */
    private List<StoreCommdtyModel.ResultDataBean.DataListBean> goodsList = new ArrayList<>();

    /**
     * 1-based page currently shown. It is raised before a load-more request and lowered again in
     * onLoadMoreResult when that page comes back empty or failed.
     */
    private int pageNum = 1;

    /**
     * True from showLoadingFooter until hideLoadingFooter; onScrolled checks it so only one page
     * request is in flight at a time.
     */
    private boolean loadingMore = false;

    private SearchParamsBean searchParams;
    /**
     * Latest first-page result. showRewriteTips reads its corrected and rewritten words from here,
     * so onLoadMoreResult must replace it before calling that method.
     */
    private StoreCommdtyModel.ResultDataBean resultData;

    /**
     * Result code: 0 means data came back, 4 means an empty result, and any other value is handled
     * as a network error, following the switches in showGoodsResult and onLoadMoreResult.
     */
    private int resultType;

    private String searchText;

    /**
     * Word the server searched in place of the user's keyword. hideRewriteTips(true) copies it
     * into the activity's search box, and setSearchText, the original-keyword tap and that revert
     * all clear it.
     */
    private String reWrittenText;

    /**
     * Page count from the last successful response. It stays 0 until one arrives, which makes
     * pageNum < totalPageCount false and selects the no-more footer.
     */
    private int totalPageCount;

    /**
     * Hit count sent with the search statistics report. It changes only on a code-0 response, so
     * an empty or failed first load reports the previous value, which is 0 at start.
     */
    private int totalCount;

    /**
     * Search type from the request; only "0" lets showRewriteTips show the tip bar.
     */
    private String searchType;

    /**
     * Value stored when a price is tapped and passed to the floor price dialog once the presenter
     * answers.
     */
    private String pendingGoodsCode;

    /**
     * Set when the user taps the original keyword to search again without rewriting. While it is
     * true, showRewriteTips shows nothing, and only showEmptyState clears it, handing over to the
     * activity's resetStoreState.
     */
    private boolean rewriting = false;

    /**
     * End point of the add-to-cart fly animation, taken from the host's getGoTopView in
     * readArguments. It stays null under any other host activity, which turns the animation off.
     */
    private ImageView cartIconView;
    private ViewFlyAnimator flyAnimator;
    /**
     * Goods item and tapped image from the last add-to-cart tap. They are kept until the presenter
     * answers so that playAddToCartAnimation can start from that image.
     */
    private StoreCommdtyModel.ResultDataBean.DataListBean selectedGoods;
    private ImageView flyImageView;

    /**
     * The other methods cast presenter to StoreGoodsListPresenter, which is the type
     * newStorePresenter builds.
     */
    @Override
    public BasePresenter createPresenter() {
        return newStorePresenter();
    }

    /**
     * Clearing reWrittenText here stops a later hideRewriteTips(true) from overwriting the new
     * text with a word from an older search.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        this.reWrittenText = null;
    }

    /**
     * Builds the presenter with this fragment as its GoodsListView, so presenter results come back
     * to the callbacks in this class.
     */
    public StoreGoodsListPresenter newStorePresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21966, new Class[0], StoreGoodsListPresenter.class);
        return proxyResult.isSupported ? (StoreGoodsListPresenter) proxyResult.result : new StoreGoodsListPresenter(this);
    }

    /**
     * Draws the first result. For code 0 it refills goodsList, shows the tip bar and content,
     * stores the totals and picks the footer; it falls back to the empty view when the data or its
     * list is missing or the adapter is not built yet. Code 4 shows the empty view, and any other
     * code shows the error view. For example, totalPageCount 3 with pageNum 1 shows the load-more
     * footer, while totalPageCount 1 shows the no-more footer.
     */
    public void showGoodsResult(StoreCommdtyModel.ResultDataBean dataBean, int resultType) {
        if (PatchProxy.proxy(new Object[]{dataBean, resultType}, this, changeQuickRedirect, false, 21967, new Class[]{StoreCommdtyModel.ResultDataBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switch (resultType) {
            case 0:
                goodsList.clear();
                if (GeneralUtils.isNull(dataBean)) {
                    showEmptyState();
                } else {
                    if (GeneralUtils.isNotNullOrZeroSize(dataBean.getDataList())) {
                        showRewriteTips();
                        goodsList.addAll(dataBean.getDataList());
                        //刷新数据
                        if (goodsAdapter != null) {
                            showContent();
                            totalPageCount = dataBean.getTotalPageCount();
                            totalCount = dataBean.getTotalCount();
                            goodsAdapter.setData(dataBean.getDataList());
                            if (pageNum < totalPageCount) {
                                showLoadMoreFooter();
                            } else {
                                showNoMoreFooter();
                            }
                        } else {
                            showEmptyState();
                        }
                    } else {
                        //显示空状态
                        showEmptyState();
                    }
                }
                break;
            case 4:
                //显示空状态
                showEmptyState();
                break;
            default:
                //显示网络错误状态
                showNetError();
                break;

        }

        // The count is reported after every branch, empty and error included. An exception from
        // the statistics code is caught and printed so it cannot stop the rendering.
        try {
            SearchStatisticsInfo.getInstance().setResult(totalCount+"");
            SearchStatisticsTracker.report(SearchStatisticsInfo.getInstance(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21968, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetach();
        // Sets the platform Fragment's private mChildFragmentManager field to null after detach,
        // so a later attach of this instance does not reuse the child manager of the old host.
        // This depends on that private field name; a missing field or a failed write is rethrown
        // as RuntimeException.
        try {
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 21969, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        View result;
        if (proxyResult.isSupported) {
            result = (View) proxyResult.result;
        } else if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_goods_list, container, false);
            context = getActivity();
            // initViews inflates the footer with this field, so it must be set before initViews
            // runs.
            this.inflater = LayoutInflater.from(context);

            flyAnimator = new ViewFlyAnimator(context);
            // Must run before initViews, because initViews ends by calling showGoodsResult with
            // the resultData and resultType read here.
            readArguments(getArguments());
            initViews(rootView);
            result = rootView;
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            result = rootView;
        }
        return result;
    }

    @Override
    public void onShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21970, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onShow();
        // Hides the activity's sort_view while this list is shown.
        getActivity().findViewById(R.id.sort_view).setVisibility(View.GONE);
    }

    private void readArguments(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 21971, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no arguments, every field keeps its default, so the later showGoodsResult call gets
        // a null result with code 0.
        if (bundle != null) {
            // Reset so that a fresh set of arguments starts from the first page.
            pageNum = 1;
            searchParams = bundle.getParcelable("storeRequest");
            resultData = bundle.getParcelable("storeData");
            resultType = bundle.getInt("storeResultType");
            if (getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
                cartIconView = ((MSTGoodsListActivity) getActivity()).getGoTopView();
            }

            // searchType and searchText come from the request and override any text set earlier
            // through setSearchText.
            if (searchParams != null) {
                searchType = searchParams.getSearchType();
                searchText = searchParams.getSearchText();
            }
        }
    }

    private void initViews(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 21972, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        netErrorView = (NetErrorView) rootView.findViewById(R.id.error_view);
        netErrorView.setListener(this);
        emptyView = (EmptyView) rootView.findViewById(R.id.empty_view);
        recyclerView = (WrapRecyclerView) rootView.findViewById(R.id.lv_goods);
        // Footer is inflated without a parent; HeaderFooterAdapter places it after the goods rows.
        footerView = (LinearLayout) inflater.inflate(R.layout.act_psc_footer_view, null);
        footerText = (TextView) footerView.findViewById(R.id.tv_state);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pb_state);
        footerLayout = (RelativeLayout) footerView.findViewById(R.id.rl_footer);
        footerIcon = (ImageView) footerView.findViewById(R.id.iv_footer);
        rewriteTipsText = (TextView) rootView.findViewById(R.id.reWriteTips);
        rewriteTipsLayout = (LinearLayout) rootView.findViewById(R.id.reWriteTipsLayout);
        topMarginView = rootView.findViewById(R.id.topMargin);
        // setupRecyclerView must run before showGoodsResult, which needs goodsAdapter; with the
        // adapter still null, it would show the empty view.
        setupRecyclerView();
        showGoodsResult(resultData, resultType);
    }


    /**
     * 处理纠错内容提示
     */
    private void showRewriteTips() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21973, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only searches of type "0" get the tip bar. No tip is shown while rewriting is set after
        // the user chose the original keyword.
        if ("0".equals(searchType)) {
            if (rewriting) {
                return;
            }
            // curText is the keyword in the activity's search box. Both branches compare the
            // server's words with it, so a word equal to what the user typed produces no tip.
            String curText = ((MSTGoodsListActivity) getActivity()).getKeyword();
            // The rewritten word wins when it is present and differs from curText. Otherwise a
            // corrected word that differs from curText gives a plain tip that cannot be tapped.
            if (TextUtils.isEmpty(resultData.getReWritedWord()) || resultData.getReWritedWord().equals(curText)) {
                //非纠错内容显示条件
                if (!TextUtils.isEmpty(resultData.getCorrectedWord()) && !resultData.getCorrectedWord().equals(curText)) {
                    SearchStatisticsHelper.getInstance().setSearchType("repl");
                    SearchStatisticsInfo.getInstance().setSearchType("repl");
                    SearchStatisticsHelper.getInstance().setKeyword(resultData.getCorrectedWord());
                    // Kept so that scrolling past row index 5 can move the corrected word into the
                    // search box through hideRewriteTips(true).
                    reWrittenText = resultData.getCorrectedWord();
                    rewriteTipsLayout.setVisibility(View.VISIBLE);
                    topMarginView.setVisibility(View.GONE);
                    String content = resultData.getCorrectedWord();
                    //处理截取，以免宽度超出
                    if (content.length() > 6) {
                        content = content.substring(0, 6) + "...";
                    }
                    content = "" + content + "";
                    String tips = "\u6ca1\u6709\u76f8\u5173\u5546\u54c1,\u4ee5\u4e0b\u662f" + content + "";
                    SpannableString spannableString = new SpannableString(tips);

                    //高亮自定义色
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.pub_color_FF7B2B));
                    //设置搜索关键字高亮
                    int index = tips.indexOf(content);
                    try {
                        spannableString.setSpan(foregroundColorSpan, index, index + content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    rewriteTipsText.setText(spannableString);

                }
            } else {
                // Rewrite branch: the server searched another word, so the statistics switch to
                // the rewrite type and that keyword before the tip is built.
                SearchStatisticsHelper.getInstance().setSearchType("rewr");
                SearchStatisticsInfo.getInstance().setSearchType("rewr");
                SearchStatisticsHelper.getInstance().setKeyword(resultData.getReWritedWord());
                reWrittenText = resultData.getReWritedWord();

                rewriteTipsLayout.setVisibility(View.VISIBLE);
                topMarginView.setVisibility(View.GONE);
                String content = resultData.getReWritedWord();
                //处理截取，以免宽度超出
                if (content.length() > 6) {
                    content = content.substring(0, 6) + "...";
                }
                content = "" + content + "";

                // The user's keyword is shortened by the same six-character rule and becomes the
                // part of the tip that can be tapped.
                String oldContent = curText;
                //处理截取，以免宽度超出
                if (oldContent.length() > 6) {
                    oldContent = oldContent.substring(0, 6) + "...";
                }
                oldContent = "" + oldContent + "";

                final StringBuilder sb = new StringBuilder("");
                sb.append(content);
                sb.append("");
                sb.append(oldContent);

                //高亮自定义色
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.pub_color_FF7B2B));

                //点击处理
                ClickableSpan clickableSpan = new ClickableSpan() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 21995, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ds.setUnderlineText(false);
                        ds.setColor(context.getResources().getColor(R.color.pub_color_FF7B2B));
                        ds.clearShadowLayer();
                    }

                    @Override
                    public void onClick(View widget) {
                        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 21996, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Transparent highlight so that the tap leaves no selection background on
                        // the tip.
                        rewriteTipsText.setHighlightColor(getResources().getColor(android.R.color.transparent));
                        ((MSTGoodsListActivity) getActivity()).setKeyword(curText);

                        // Switches the fragment back to the user's keyword, hides the tip without
                        // reverting, and restarts at page 1. rewriting is set and the request's
                        // rewrite flag is turned off before the request, so the reply shows no new
                        // tip and an empty reply goes to the activity's resetStoreState.
                        searchText = curText;
                        reWrittenText = null;
                        hideRewriteTips(false);
                        searchParams.setSearchText(searchText);
                        searchParams.setSearchType(searchType);
                        pageNum = 1;
                        searchParams.setPageNum(pageNum + "");
                        // This also sets loadingMore, so scrolling cannot start a second request
                        // before this one returns; onLoadMoreResult clears it again.
                        showLoadingFooter();
                        rewriting = true;
                        searchParams.setReWrite(false);
                        ((StoreGoodsListPresenter) presenter).requestStoreGoods(searchParams);
                    }
                };
                SpannableString spannableString = new SpannableString(sb.toString());
                //设置搜索关键字高亮
                int index1 = sb.indexOf(content);
                try {
                    spannableString.setSpan(foregroundColorSpan, index1, index1 + content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //设置点击处理
                int index2 = sb.indexOf(oldContent);
                try {
                    spannableString.setSpan(clickableSpan, index2, index2 + oldContent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                rewriteTipsText.setText(spannableString);
                // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; without it,
                // onClick would never fire.
                rewriteTipsText.setMovementMethod(LinkMovementMethod.getInstance());
                rewriteTipsText.setHighlightColor(getResources().getColor(android.R.color.transparent));
            }
        }
    }

    private void hideRewriteTips(boolean revertWord) {
        if (PatchProxy.proxy(new Object[]{revertWord ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 21974, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing if the bar is already gone, so the repeated calls from scrolling cost
        // little. With revertWord true and a stored rewritten word, that word moves into the
        // search box and searchText and is then cleared, so this happens only once.
        if (rewriteTipsLayout.getVisibility() != View.GONE) {
            rewriteTipsLayout.setVisibility(View.GONE);
            topMarginView.setVisibility(View.VISIBLE);
            if (revertWord && !TextUtils.isEmpty(reWrittenText)) {
                ((MSTGoodsListActivity) getActivity()).setKeyword(reWrittenText);
                searchText = reWrittenText;
                reWrittenText = null;
            }
        }
    }

    public void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21975, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Jumps to the first row and hides the back-to-top button. Nothing happens before
        // setupRecyclerView has created layoutManager.
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
            if (getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
                ((MSTGoodsListActivity) getActivity()).setGoTopVisible(false);
            }
        }
    }

    public void refreshScrollState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21976, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Public entry point that lets the host recompute the back-to-top button.
        updateBackToTopState();
    }

    public void updateBackToTopState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21977, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int lastVisibleItem = 0;
        if (layoutManager != null) {
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            if (getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
                // The button shows once the last visible row index reaches 10: index 9 hides it
                // and index 10 shows it. onScrolled applies the same rule.
                if (lastVisibleItem >= 10) {
                    //显示返回顶部按钮
                    ((MSTGoodsListActivity) getActivity()).setGoTopVisible(true);
                } else {
                    ((MSTGoodsListActivity) getActivity()).setGoTopVisible(false);
                }
            }

        }
    }

    /**
     * 处理商品列表
     */
    private void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21978, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A span count of 1 puts one goods item per row.
        layoutManager = new GridLayoutManager(context, 1);

        recyclerView.setLayoutManager(layoutManager);
        // AddToCartHandler is the adapter's callback for add-to-cart taps.
        goodsAdapter = new StoreGoodsAdapter(context, goodsList, new AddToCartHandler(), "");
        headerWrapperAdapter = new HeaderFooterAdapter<>(goodsAdapter);
        // The RecyclerView gets the wrapper, not goodsAdapter, so the layout manager's item count
        // and positions are those of the wrapper.
        headerWrapperAdapter.configureLayoutManager(recyclerView);
        headerWrapperAdapter.addFooterView(footerView);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 21997, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // These checks run only when scrolling stops, so the bottom click event is sent
                // once per stop rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Once row index 5 or later is at the top, the tip bar is hidden and a
                    // rewritten word is moved into the search box.
                    if (firstItemPosition >= 5) {
                        hideRewriteTips(true);
                    }

                    // True when the last visible position is the final one; for example, with an
                    // item count of 20, a last visible position of 19 qualifies.
                    if (lastVisibleItem >= layoutManager.getItemCount() - 1) {
                        //滑到列表底部埋点
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.STORE_GOODS_LIST_BOTTOM);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 21998, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();

                if (firstItemPosition >= 5) {
                    hideRewriteTips(true);
                }

                //返回顶部按钮
                if (getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
                    if (lastVisibleItem >= 10) {
                        ((MSTGoodsListActivity) getActivity()).setGoTopVisible(true);
                    } else {
                        ((MSTGoodsListActivity) getActivity()).setGoTopVisible(false);
                    }
                }


                // Load more fires only while scrolling down, with the last visible row within five
                // of the end, no request in flight, pages left and request parameters available.
                // For example, 20 items with last visible 15 gives 15 >= 15, so page pageNum + 1
                // is requested.
                if (visibleItemCount > 0 && lastVisibleItem >= totalItemCount - 5 &&
                        dy > 0 && !loadingMore && pageNum < totalPageCount && searchParams != null) {
                    //加载更多
                    //查找网络状态
                    if (!isNetworkAvailable()) {
                        displayToast(getString(R.string.eva_net_error));
                        return;
                    }
                    // pageNum moves first so that the request carries the new page;
                    // onLoadMoreResult lowers it again if that page fails.
                    pageNum++;
                    // The same searchParams object is reused, so it keeps the text of the last
                    // request and changes only the type and page.
                    searchParams.setSearchType(searchType);
                    searchParams.setPageNum(pageNum + "");
                    showLoadingFooter();
                    ((StoreGoodsListPresenter) presenter).requestStoreGoods(searchParams);
                }


            }
        });

        recyclerView.setAdapter(headerWrapperAdapter);

        //设置item里面的view点击监听器
        goodsAdapter.setOnPriceClickListener(new StoreGoodsAdapter.OnPriceClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPriceClick(String goodsCode, String storeCode, String goodsType) {
                if (PatchProxy.proxy(new Object[]{goodsCode, storeCode, goodsType}, this, changeQuickRedirect, false, 21999, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                pendingGoodsCode = goodsType;
                // Asks the presenter for the floor price of the tapped goods code under the
                // logged-in store, with goods type "0", an empty distributor code and page type
                // "3". The answer arrives in onFloorPriceResult or onFloorPriceFailed.
                List<NameValuePair> paramList = new ArrayList<>();
                paramList.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
                paramList.add(new BasicNameValuePair("goodsType", "0"));
                paramList.add(new BasicNameValuePair("goodsCode", goodsCode));
                paramList.add(new BasicNameValuePair("distributorCode", ""));
                paramList.add(new BasicNameValuePair("pageType", "3"));
                ((StoreGoodsListPresenter) presenter).queryFloorPrice(paramList);
            }
        });

        // On first creation totalPageCount is still 0 here, so the no-more footer is shown.
        // showGoodsResult, called right after by initViews, then sets the footer from the real
        // totals.
        if (pageNum < totalPageCount) {
            showLoadMoreFooter();
        } else {
            showNoMoreFooter();
        }
    }

    @Override
    public void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21979, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Retry on the error view runs the whole search again through the host activity.
        if (getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
            ((MSTGoodsListActivity) getActivity()).search();
        }
    }

    private void showEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21980, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the footer and empties the adapter so that no rows from an earlier search stay
        // behind the empty view.
        if (recyclerView != null && goodsAdapter != null) {
            recyclerView.setFooterVisible(false);
            goodsAdapter.clearData();
        }
        // After a search for the original keyword comes back empty, the empty view is not shown;
        // instead the flag is cleared and the host's resetStoreState takes over.
        if (rewriting) {
            rewriting = false;
            ((MSTGoodsListActivity) getActivity()).resetStoreState();
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (netErrorView != null) {
                netErrorView.setVisibility(View.GONE);
            }
        }

    }

    private void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides both overlays and brings the footer back after showEmptyState or showNetError hid
        // it.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (netErrorView != null) {
            netErrorView.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setFooterVisible(true);
        }
    }

    private void showNetError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21982, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (netErrorView != null) {
            netErrorView.setVisibility(View.VISIBLE);
        }
        // Same clearing as in showEmptyState, so the error view never sits over old rows.
        if (recyclerView != null && goodsAdapter != null) {
            recyclerView.setFooterVisible(false);
            goodsAdapter.clearData();
        }
    }

    private void showNoMoreFooter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This and showLoadMoreFooter swap footerLayout and footerIcon: the no-more state shows
        // only the icon, and the load-more state shows only the layout.
        footerLayout.setVisibility(View.GONE);
        footerIcon.setVisibility(View.VISIBLE);

    }

    private void showLoadMoreFooter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21984, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        footerIcon.setVisibility(View.GONE);
        footerLayout.setVisibility(View.VISIBLE);
    }

    private void showLoadingFooter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21985, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sets loadingMore, the guard that onScrolled checks before it requests another page.
        loadingMore = true;
        footerText.setText(R.string.pull_to_refresh_refreshing_label);
        footerProgress.setVisibility(View.VISIBLE);
    }

    private void hideLoadingFooter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21986, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the guard so that the next scroll near the end may request again.
        loadingMore = false;
        footerText.setText(R.string.pull_to_refresh_header_hint_normal2);
        footerProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Handles every page answer after the first render, including the page-1 reload from the
     * original-keyword tap. Code 0 with rows replaces the list on page 1 or appends on later
     * pages. Code 0 without rows, code 4 and other codes show the empty or error view on page 1,
     * or a toast on later pages.
     */
    @Override
    public void onLoadMoreResult(StoreCommdtyModel.ResultDataBean resultData, int resultType) {
        if (PatchProxy.proxy(new Object[]{resultData, resultType}, this, changeQuickRedirect, false, 21987, new Class[]{StoreCommdtyModel.ResultDataBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The loading state is cleared first, whatever code arrives, so a failed page does not
        // block later requests.
        if (loadingMore) {
            hideLoadingFooter();
        }
        switch (resultType) {
            case 0:
                // Totals are taken from any code-0 reply, even one with no rows.
                totalPageCount = resultData.getTotalPageCount();
                totalCount = resultData.getTotalCount();
                if (GeneralUtils.isNotNullOrZeroSize(resultData.getDataList())) {
                    showContent();
                    if (pageNum == 1) {//重新加载
                        // resultData must be replaced before showRewriteTips runs, because that
                        // method reads the field.
                        this.resultData = null;
                        this.resultData = resultData;
                        showRewriteTips();
                        goodsAdapter.setData(resultData.getDataList());
                    } else if (pageNum > 1) {
                        // Later pages are appended, so page 1 always replaces the list and every
                        // higher page adds to it.
                        goodsAdapter.addData(resultData.getDataList());
                    }
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    if (pageNum == 1) {//首次请求
                        showEmptyState();
                    } else {//加载更多
                        displayToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                    }
                }

                break;
            case 4:
                if (pageNum == 1) {//首次请求
                    showEmptyState();
                } else {//加载更多
                    displayToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                }
                // Undoes the increment from onScrolled. For example, an empty page 3 sets pageNum
                // back to 2, so the next load more asks for page 3 again; page 1 is never lowered.
                if (pageNum > 1) {
                    --pageNum;
                }
                break;
            default:
                if (pageNum == 1) {//首次请求
                    showNetError();
                } else {//加载更多
                    displayToast("\u52a0\u8f7d\u66f4\u591a\u6570\u636e\u5931\u8d25");
                }
                // Same undo as for code 4, so a failed page is requested again on the next
                // qualifying scroll.
                if (pageNum > 1) {
                    --pageNum;
                }
                break;

        }

        //搜索结果上报APP
        try {
            SearchStatisticsInfo.getInstance().setResult(totalCount+"");
            SearchStatisticsTracker.report(SearchStatisticsInfo.getInstance(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The footer is chosen from the updated totals; for example, pageNum 3 of 3 shows the
        // no-more footer.
        if (pageNum < totalPageCount) {
            showLoadMoreFooter();
        } else {
            showNoMoreFooter();
        }

    }

    @Override
    public void showError() {
    }

    @Override
    public void onFloorPriceResult(LimitPriceAndBonusResp.LimitPriceAndBonusData floorInfo) {
        if (PatchProxy.proxy(new Object[]{floorInfo}, this, changeQuickRedirect, false, 21988, new Class[]{LimitPriceAndBonusResp.LimitPriceAndBonusData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the floor price dialog with the value saved when the price was tapped; a null body
        // shows an error toast instead.
        if (floorInfo != null) {
            PriceDialogUtils.showFloorPriceDialog(context, floorInfo, pendingGoodsCode, false);
        } else {
            ToastUtil.showMessage(context, R.string.search_lan_a_error);
        }
    }

    @Override
    public void onFloorPriceFailed(LimitPriceAndBonusResp floorPriceBean) {
        if (PatchProxy.proxy(new Object[]{floorPriceBean}, this, changeQuickRedirect, false, 21989, new Class[]{LimitPriceAndBonusResp.class}, Void.TYPE).isSupported) {
            return;
        }
        NetBackUtils.showFailedMessage(floorPriceBean);
    }

    @Override
    public void onAddCartResult(AddShopCartBean.DataBean dataBean) {
        if (PatchProxy.proxy(new Object[]{dataBean}, this, changeQuickRedirect, false, 21990, new Class[]{AddShopCartBean.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-null body counts as success. The fly animation plays, and the host's cart badge is
        // set to the returned total quantity, or the host page state is reset when that quantity
        // is empty. Then the cart code is saved and a success toast with duration 1000 is shown; a
        // null body shows only the error toast.
        if (dataBean != null) {
            String goodsNum = dataBean.getTotalQuantity();
            //播放抛物线动画
            playAddToCartAnimation();
            if (getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
                if (!TextUtils.isEmpty(goodsNum)) {
                    //更新购物车数量
                    ((MSTGoodsListActivity) getActivity()).updateCartCount(goodsNum);
                } else {
                    //更新购物车数量
                    ((MSTGoodsListActivity) getActivity()).resetPageState();
                }

            }
            //设置购物车返回的当前门店的购物车id
            MSTCommonUtil.saveCartCode(dataBean.getCartCode());
            PriceDialogUtils.showToast(context, getString(R.string.add_cart_success), 1000);
        } else {
            PriceDialogUtils.showToast(context, getString(R.string.add_cart_error), 1000);
        }
    }

    @Override
    public void onAddCartFailed(AddShopCartBean shopCartBean) {
        if (PatchProxy.proxy(new Object[]{shopCartBean}, this, changeQuickRedirect, false, 21991, new Class[]{AddShopCartBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(shopCartBean);
    }

    @Override
    public String getPagerStatistics() {
        // Fixed page-tracking key reported for this page.
        return "pageid:lsypos00007_pgcate:10009_pgtitle:\u4e09\u7ea7\u9875-\u95e8\u5e97\u73b0\u8d27_lsyshopid_roleid";
    }

    public void onFragmentSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21992, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 切换回来时，搜索内容与 activity 保持一致
        SuningLog.d("==store onFragmentSelected:" + searchText);
        // When the user comes back to this tab, the activity's search box is set back to this
        // fragment's searchText if the two differ. An empty searchText leaves the box as it is.
        if (!TextUtils.isEmpty(searchText) && getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
            String curSearchText = ((MSTGoodsListActivity) getActivity()).getKeyword();
            if (!searchText.equals(curSearchText)) {
                ((MSTGoodsListActivity) getActivity()).setKeyword(searchText);
            }
        }
    }

    /**
     * Callback object given to StoreGoodsAdapter. As an inner class, it reaches this fragment's
     * presenter and fields.
     */
    public class AddToCartHandler {

        public static ChangeQuickRedirect changeQuickRedirect;

        public void onAddToCartClick(Object dataObj, ImageView flyView) {
            if (PatchProxy.proxy(new Object[]{dataObj, flyView}, this, changeQuickRedirect, false, 22000, new Class[]{Object.class, ImageView.class}, Void.TYPE).isSupported) {
                return;
            }
            // Anything other than a goods item is ignored.
            if (dataObj == null || !(dataObj instanceof StoreCommdtyModel.ResultDataBean.DataListBean)) {
                return;
            }
            StoreCommdtyModel.ResultDataBean.DataListBean searchGoodsModel = (StoreCommdtyModel.ResultDataBean.DataListBean) dataObj;
            if (searchGoodsModel != null) {
                // The item and the tapped image are stored for playAddToCartAnimation, which runs
                // only after the presenter reports success.
                selectedGoods = searchGoodsModel;
                flyImageView = flyView;
                AddShopCartReq addShopCartReq = new AddShopCartReq();
                // Always adds one unit with goods type "0" and no distributor code, using the
                // item's merchant goods code.
                addShopCartReq.setGoodsCode(selectedGoods.getMerchantGoodsCode()).setGoodsType("0")
                        .setQuantity("1").setDistributorCode("");
                ((StoreGoodsListPresenter) presenter).addShopCart(addShopCartReq);
            }
        }
    }

    /**
     * 购物车动画
     */
    public void playAddToCartAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs only when both ends exist: the tapped image from AddToCartHandler and the cart view
        // from readArguments. The flying image reuses the tapped image's drawable.
        if (flyImageView != null && cartIconView != null) {
            flyAnimator.prepare(flyImageView, cartIconView, 0, 0, flyImageView.getDrawable());
            flyAnimator.startAnimation();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }
}
