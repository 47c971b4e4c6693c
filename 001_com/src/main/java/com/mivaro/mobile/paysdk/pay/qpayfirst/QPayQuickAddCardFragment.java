/*
 * Lists the banks available for quick card binding and opens the signing screen for the bank the
 * user taps. The bank list comes from the "noCardResponseInfoBean" argument, and mountData sets
 * the header title and fills the adapter with that same list, so a row's position indexes directly
 * into it. The click handler reuses the fragment's own argument bundle, adding the chosen bank
 * before passing it on to the next fragment. Page start and end statistics are recorded in
 * onResume and onPause.
 */
package com.mivaro.mobile.paysdk.pay.qpayfirst;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.mobile.paysdk.kernel.utils.StatisticsUtil;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.NoCardResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;
import com.mivaro.mobile.paysdk.pay.common.BaseFragment;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.qpayfirst.adapter.QPayQuickAddCardAdapter;

/**
 * 银行卡选择页面
 */

public class QPayQuickAddCardFragment extends BaseFragment{

    public static final String TAG = "QPayQuickAddCardFragment";
    private TextView quickAddCardlistTips;
    private ListView quickAddCardlist;
    private QPayQuickAddCardAdapter adapter;
    private BaseActivity mBaseActivity;
    private NoCardResponseInfoBean noCardResponseInfoBean;
    /**
     * The fragment's argument bundle, kept so the click handler can extend it with the chosen bank
     * and pass it on.
     */
    private Bundle mBundle;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.paysdk_fragment_qpayquick_addcard_layout, container, false);
        interceptViewClickListener(view);
        mBundle = getArguments();
        // Read in onCreateView rather than onCreate, so the bean is fetched again every time the
        // view is recreated.
        noCardResponseInfoBean = mBundle.getParcelable("noCardResponseInfoBean");
        initView(view);
        return view;
    }

    private void initView(View view) {
        mBaseActivity = (BaseActivity) getActivity();
        quickAddCardlistTips = (TextView) view.findViewById(R.id.quickadd_cardlist_tips);
        quickAddCardlist = (ListView) view.findViewById(R.id.quickadd_cardlist);
        quickAddCardlist.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position,
                                    long id) {
                QPayQuickAddCardSignFragment qpayquickaddcardsignfragment = new QPayQuickAddCardSignFragment();
                // Position matches an index in getNoCardBankInfo because the adapter holds that
                // same list; the shared bundle is updated on each click, so the latest choice
                // overwrites "bankCardItem".
                mBundle.putParcelable("bankCardItem", noCardResponseInfoBean.getNoCardBankInfo().get(position));
                qpayquickaddcardsignfragment.setArguments(mBundle);
                // mBaseActivity is the hosting activity cast to BaseActivity, so this fragment
                // only works inside one.
                mBaseActivity.addFragment(qpayquickaddcardsignfragment, "QPayQuickAddCardSignFragment", true);
            }

        });
        mountData();
    }
    private void mountData(){
        setQpayQuickAddCardFragmentTitle();
        adapter = new QPayQuickAddCardAdapter(mBaseActivity,mBaseActivity.getSupportFragmentManager());
        adapter.addAll(noCardResponseInfoBean.getNoCardBankInfo());
        quickAddCardlist.setAdapter(adapter);
    }

    /**
     * 设置QPayQuickAddCardFragment标题
     */
    public void  setQpayQuickAddCardFragmentTitle(){
        setHeadTitle(ResUtil.getString(R.string.paysdk_quickaddcard_choosebank_title));
    }
    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so each visible period of this page is reported
        // under the quick-add bank page name.
        StatisticsUtil.onPageEnd(this, ResUtil.getString(R.string.paysdk_static_quickadd_bank), "QPayQuickAddCardFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(this, ResUtil.getString(R.string.paysdk_static_quickadd_bank));
    }



}
