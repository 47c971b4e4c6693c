package com.mivaro.mobile.pscassistant.workbench.bonus.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.util.ToastUtil;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckPrivacyResp;
import com.mivaro.mobile.pscassistant.workbench.bonus.adapter.MSTBonusGoodsListAdapter;
import com.mivaro.mobile.pscassistant.workbench.bonus.bean.BonusGoodsListBean;
import com.mivaro.mobile.pscassistant.workbench.bonus.bean.GoodsBean;
import com.mivaro.mobile.pscassistant.workbench.bonus.presenter.BonusListPresenter;
import com.mivaro.mobile.pscassistant.workbench.bonus.view.IBonusListView;

import java.util.List;

/**
 * 奖励商品搜索：按商品名称或编码搜本店的奖励商品（不限奖励日期与品类），上拉加载下一页。
 * 空关键字提示输入；没有结果显示空页，失败显示服务端的提示。
 */
public class MSTSearchBonusGoodsActivity extends SuningActivity implements IBonusListView, View.OnClickListener {

    private EditText keywordInput;
    private PullToRefreshListView listView;
    private View emptyView;
    private TextView errorView;
    private MSTBonusGoodsListAdapter adapter;
    private String keyword;
    private int pageNo = 1;
    private String totalPages;

    @Override
    public BasePresenter createPresenter() {
        return new BonusListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bonus_goods, false);
        keywordInput = findViewById(R.id.et_bonus_search);
        listView = findViewById(R.id.ptr_bonus_search_list);
        emptyView = findViewById(R.id.tv_bonus_search_empty);
        errorView = findViewById(R.id.tv_bonus_search_error);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_bonus_search).setOnClickListener(this);
        keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        adapter = new MSTBonusGoodsListAdapter(this);
        ((ListView) listView.getRefreshableView()).setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                request();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo++;
                request();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_bonus_search) {
            search();
        }
    }

    private void search() {
        String text = keywordInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showMessage(getString(R.string.bonus_search_hint));
            return;
        }
        keyword = text;
        pageNo = 1;
        request();
    }

    private void request() {
        ((BonusListPresenter) presenter).requestBonusGoodsList("", "", keyword, String.valueOf(pageNo), "");
    }

    @Override
    public void onBonusGoodsListSuccess(BonusGoodsListBean.BonusGoodsBean bean) {
        listView.onRefreshComplete();
        errorView.setVisibility(View.GONE);
        List<GoodsBean> goods = bean == null ? null : bean.getCommisionInfoList();
        totalPages = bean == null ? null : bean.getTotalPageCount();
        if (GeneralUtils.isNotNullOrZeroSize(goods)) {
            boolean last = String.valueOf(pageNo).equals(totalPages);
            goods.get(goods.size() - 1).setLast(last);
            if (pageNo == 1) {
                adapter.setData(goods);
            } else {
                adapter.addData(goods);
            }
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listView.setMode(last ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
        } else if (pageNo == 1) {
            adapter.clearData();
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            pageNo--;
        }
    }

    @Override
    public void onBonusGoodsListFail(String error) {
        listView.onRefreshComplete();
        if (pageNo > 1) {
            pageNo--;
            return;
        }
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(TextUtils.isEmpty(error) ? getString(R.string.net_error) : error);
    }

    @Override
    public void onCheckPrivacySuccess(CheckPrivacyResp bean) {
    }

    @Override
    public void onCheckPrivacyFail(String code, String msg) {
    }

    @Override
    public void onAgreePrivacySuccess(BaseRespBean bean) {
    }

    @Override
    public void onAgreePrivacyFail(String code, String msg) {
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00102_pgcate:10009_pgtitle:奖励商品搜索_lsyshopid_roleid";
    }
}
