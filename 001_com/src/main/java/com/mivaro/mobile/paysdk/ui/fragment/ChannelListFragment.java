package com.mivaro.mobile.paysdk.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mivaro.mobile.paysdk.PayBaseFragment;
import com.mivaro.mobile.paysdk.R;
import com.mivaro.mobile.paysdk.model.sdk.CashierPrepareResponseBean;
import com.mivaro.mobile.paysdk.ui.QPayFirstActivity;
import com.mivaro.mobile.paysdk.ui.adapter.SdkChannelUnCheckedAdapter;

/**
 * The order's pay channels: a tap pays with that one; a new card may be added instead.
 */
public class ChannelListFragment extends PayBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleText(getString(R.string.paysdk_app_title_sdk));
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getActivity());
        SdkChannelUnCheckedAdapter adapter = new SdkChannelUnCheckedAdapter(getActivity());
        adapter.setDatas(CashierPrepareResponseBean.getInstance().getPayModeStamp());
        list.setAdapter(adapter);
        page.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button addCard = new Button(getActivity());
        addCard.setText("使用新卡付款");
        addCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), QPayFirstActivity.class));
            }
        });
        page.addView(addCard);
        return page;
    }
}
