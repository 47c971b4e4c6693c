package com.mivaro.mobile.pscassistant.myinfo.commission.ui;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.myinfo.commission.base.BaseTitlesTabActivity;
import com.mivaro.mobile.pscassistant.myinfo.commission.fragment.CommissionDetailFragment;

/**
 * 一个月的提成明细：左边计提成的订单，右边不计提成的订单（订单来源 "9"）
 */
public class CommissionDetailActivity extends BaseTitlesTabActivity<BasePresenter, BaseView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getTitleLayoutId() {
        return 0;
    }

    @Override
    public String getLeftTitle() {
        return getString(R.string.commission_detail_counted);
    }

    @Override
    public String getRightTitle() {
        return getString(R.string.commission_detail_uncounted);
    }

    @Override
    public BaseFragment createFragment(int tabIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabIndex}, this, changeQuickRedirect, false, 46055, new Class[]{Integer.TYPE}, BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        CommissionDetailFragment fragment = new CommissionDetailFragment();
        Bundle args = new Bundle();
        args.putString("yearAndMonth", getIntent().getStringExtra("yearAndMonth"));
        args.putString("orderType", getIntent().getStringExtra("orderType"));
        args.putString("orderFrom", tabIndex == 0 ? "1" : "9");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInstructionsClick() {
        new IntentNavigator(this).openWebPage(UrlConfig.BASE_URL + "lsyboss-h5/#/commissionDescLsyPos", "no");
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00067_pgcate:10009_pgtitle:提成明细_lsyshopid_roleid";
    }
}
