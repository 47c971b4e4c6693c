/*
 * Displays a read-only list of promotion tips in a sheet that reuses the installment list layout,
 * with a close button in the title bar. onCreate turns the "promotions" argument into an adapter,
 * and initView binds the title bar and hands that adapter to the list. Unlike the installment
 * screen, rows have no click handling.
 */
package com.mivaro.mobile.paysdk.pay.qpayfirst;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.cashierpay.adapter.SdkPromotionAdapter;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.PromotionTipsDetail;
import com.mivaro.mobile.paysdk.pay.common.BaseFragment;
import com.mivaro.mobile.paysdk.pay.common.view.SheetPayTitleBar;

import java.util.ArrayList;

/**
 * Q付促销弹窗
 */
public class QPayPromotionFragment extends BaseFragment {
    public static final String TAG = "QPayPromotionFragment";
    private SheetPayTitleBar mTitleBar;
    private ListView mListView;
    private SdkPromotionAdapter mPromotionAdapter;
    private ArrayList<PromotionTipsDetail> mPromotionList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPromotionList = bundle.getParcelableArrayList("promotions");
            // Only built when arguments exist; otherwise the list is given a null adapter and
            // shows nothing.
            mPromotionAdapter = new SdkPromotionAdapter(getActivity(), mPromotionList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.paysdk2_credit_card_install, null);
        interceptViewClickListener(view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        if (view != null) {
            mTitleBar = (SheetPayTitleBar) view.findViewById(R.id.credit_card_install_titlebar);
            mListView = (ListView) view.findViewById(R.id.credit_card_install_lv);
            // Same title bar setup as the installment screen, but with the close icon and the
            // promotion title string.
            mTitleBar.initTitleBar(R.string.sheet_pay_salse_tip2, R.drawable.paysdk2_close, 1001);
            mTitleBar.setTitleBarInterface(new SheetPayTitleBar.TitleBarInterface() {
                @Override
                public void onTitleBarClickListener(int flag) {
                    switch (flag) {
                        // Flag 0 from the title bar closes the sheet by popping this fragment from
                        // the back stack.
                        case 0:
                            getFragmentManager().popBackStack();
                            break;
                    }
                }
            });
        }
        mListView.setAdapter(mPromotionAdapter);
    }
}
