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
import com.mivaro.mobile.pscassistant.myinfo.commission.fragment.CommissionFragment;

/**
 * 我的提成：左右两个标题切换门店订单（type 1）与易购订单（type 2）的提成
 */
public class CommissionTwoPhaseActivity extends BaseTitlesTabActivity<BasePresenter, BaseView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getTitleLayoutId() {
        return 0;
    }

    @Override
    public String getLeftTitle() {
        return getString(R.string.commission_store_order);
    }

    @Override
    public String getRightTitle() {
        return getString(R.string.commission_ebuy_order);
    }

    @Override
    public BaseFragment createFragment(int tabIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabIndex}, this, changeQuickRedirect, false, 46050, new Class[]{Integer.TYPE}, BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        CommissionFragment fragment = new CommissionFragment();
        Bundle args = new Bundle();
        args.putInt("type", tabIndex + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInstructionsClick() {
        new IntentNavigator(this).openWebPage(UrlConfig.BASE_URL + "lsyboss-h5/#/commissionDescLsyPos", "no");
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00065_pgcate:10009_pgtitle:我的提成_lsyshopid_roleid";
    }
}
