/*
 * Runs the cashier (POS) binding screen, choosing between a bind-POS fragment and a bound-success
 * fragment in R.id.frame_layout. On create, an empty user id shows a dialog whose refresh button
 * launches PayUtils for request code 6; otherwise initPage creates both fragments and asks
 * BindPresenter for the store's bound POS. The presenter answers through the BindView callbacks,
 * which pick the fragment to show. Those callbacks use the fragments and storeId, so initFragments
 * and requestBindPosInfo must run before any query result arrives. The POS name the success page
 * shows after a bind comes from bindPosFragment.posName, the same value submitBind sends.
 */
package com.mivaro.mobile.pscassistant.workbench.gathermoneybind.ui;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderBuilder2;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.fragment.BindFragment;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.fragment.BoundFragment;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.bean.GatherMoneyBindResult;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.bean.MSTBindPosInfo;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.presenter.BindPresenter;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.view.BindView;
import com.mivaro.mobile.pscassistant.workbench.pay.ActivityResultHandler;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;

/**
 * 收银绑定页面
 *
 */
public class MSTGatherMoneyBindActivity extends SuningActivity implements BindView {
    /**
     * Replaced on every fragment swap; each show method begins and commits its own transaction.
     */
    private FragmentTransaction transaction;
    private BindFragment bindPosFragment;
    private BoundFragment bindSuccessFragment;
    /**
     * Null until requestBindPosInfo runs; then handed to the bind fragment as its organization and
     * to the success fragment with the POS name.
     */
    private String storeId;

    /**
     * Must return a BindPresenter, because the rest of the class casts presenter to that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gather_money_binding, true);
        setHeaderTitle(R.string.gather_money_bind);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        // With no user id, neither fragment is created and no query is sent, so the frame stays
        // empty until the refresh result reaches onActivityResult.
        if (TextUtils.isEmpty(LoginSession.getUserId())) {
            //展示无网络提示
            displayDialog(getString(R.string.bind_net_error), getString(R.string.bind_net_error_tips), true,
                    getString(R.string.bind_net_error_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, getString(R.string.bind_net_error_refresh), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //请求码6，结果在onActivityResult中处理
                    PayUtils.launchForResult(MSTGatherMoneyBindActivity.this, 6);
                }
            });
        } else {
            initPage();
        }
    }

    /**
     * 初始化页面选收银机页面还是绑定页面
     */
    private void initPage() {
        // Fragments must exist before the query, because its callbacks call into them; a repeated
        // initPage replaces both with fresh instances.
        initFragments();
        requestBindPosInfo();
    }

    /**
     * 初始化选收银机页面和绑定成功页面Fragment
     */
    private void initFragments() {
        bindPosFragment = new BindFragment();
        bindSuccessFragment = new BoundFragment();
    }

    /**
     * 查询绑定收银机号
     */
    private void requestBindPosInfo() {
        // storeId is captured here, before the asynchronous query, so the callbacks that show
        // fragments already have it.
        storeId = PayUtils.getStoreId(this);
        ((BindPresenter)presenter).queryBindPos(PayUtils.getStoreCode((Context) this));
    }

    public BindPresenter newPresenter() {
        return new BindPresenter(this);
    }

    /**
     * 显示绑定收银机页面
     */
    private void showBindPosFragment() {
        // commitAllowingStateLoss does not throw if the activity state is already saved, where
        // commit() would; the change may then be lost on restore.
        transaction = getFragmentManager().beginTransaction();
        bindPosFragment.setOrganization(storeId);
        transaction.replace(R.id.frame_layout, bindPosFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示绑定成功页面
     */
    private void showBindSuccessFragment() {
        transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, bindSuccessFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 点击绑定收银机，提交绑定
     */
    public void submitBind() {
        ((BindPresenter)presenter).submitBind(PayUtils.getStoreCode((Context) this), PayUtils.getStoreId(this),
                LoginSession.getUserId(), bindPosFragment.posName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //请求码6返回且结果码不是888时重新初始化页面
        if (resultCode != 888 && requestCode == 6) {
            // Only request code 6 with a result code other than 888 is handled: the result is
            // dispatched, then the page is rebuilt and queried again. For example, 6 with result 0
            // reloads the page, while 6 with 888 does nothing.
            PayUtils.dispatchActivityResult(new ActivityResultHandler(), requestCode, resultCode, data);
            initPage();
        }
    }

    /**
     * An empty result changes nothing on screen.
     */
    @Override
    public void onEmpty() {

    }

    /**
     * Retry repeats only the POS query, reusing the existing fragments and storeId.
     */
    @Override
    public void onServerError() {
        //显示错误提示
        displayDialog(null, getString(R.string.server_error),
                getString(R.string.app_dialog_cancel), null,
                getString(R.string.capture_net_recapture), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BindPresenter)presenter).queryBindPos(PayUtils.getStoreCode((Context) MSTGatherMoneyBindActivity.this));
                    }
                });

    }

    /**
     * 绑定成功
     */
    @Override
    public void onBindSuccess() {
        // The success page gets the name picked in the bind fragment, and the current store code
        // is saved under "posStore".
        showBindSuccessFragment();
        bindSuccessFragment.setPosInfo(storeId, bindPosFragment.posName);
        SuningSP.getInstance().putPreferencesVal("posStore", LoginSession.getCurrentStoreCode());
    }

    /**
     * 绑定失败
     */
    @Override
    public void onBindFailed(GatherMoneyBindResult gatherMoneyBindResult) {
        MSTNetBackUtils.showFailedMessage(gatherMoneyBindResult);
    }

    /**
     * 请求查询绑定收银机信息返回
     */
    @Override
    public void onPosInfoLoaded(MSTBindPosInfo mstBindPosInfo) {
        // When the response has no data, the success page shows an empty POS name.
        String posName = "";
        if (GeneralUtils.isNotNull(mstBindPosInfo.getData())) {
            posName = mstBindPosInfo.getData().getPosName();
        }
        //已经绑定过收银机
        if ("000000".equals(mstBindPosInfo.getCode()) && (LoginSession.getCurrentStoreCode().equals(LoginSession.getPosStoreCode()))) {
            // The success page is shown only when the code is "000000" and the current store code
            // equals the POS store code. For example, the same code with a different store falls
            // through to the bind page.
            showBindSuccessFragment();
            bindSuccessFragment.setPosInfo(storeId, posName);
        } else {//没有绑定收银机
            // Marks "isBindPos" true before showing the bind page.
            SuningSP.getInstance().putPreferencesVal("isBindPos", true);
            showBindPosFragment();
        }
    }

    @Override
    public void onBindPosResult(MSTBindPosInfo mstBindPosInfo) {
        // Any non-null result opens the bind page whatever its content; null shows a network-error
        // toast.
        if (mstBindPosInfo != null) {
            SuningSP.getInstance().putPreferencesVal("isBindPos", true);
            showBindPosFragment();
        } else {
            ToastUtil.showMessage(R.string.net_error);
        }

    }

    @Override
    public void onCreateHeader(HeaderBuilder2 builder) {
        super.onCreateHeader(builder);
        builder.setBackActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back click is recorded before the activity finishes.
                StatisticsToolsUtil.setClickEvent(ClickEventIds.GATHER_MONEY_BIND_BACK);
                finish();
            }
        });
    }

    @Override
    public String getStatisticsTitle() {
        // Page identifier string sent with statistics events for this screen.
        return "pageid:lsypos00058_pgcate:10009_pgtitle:收银绑定_lsyshopid_roleid";
    }
}
