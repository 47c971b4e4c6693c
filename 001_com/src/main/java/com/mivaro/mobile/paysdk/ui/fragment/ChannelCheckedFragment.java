package com.mivaro.mobile.paysdk.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivaro.mobile.paysdk.BaseDialogActivity;
import com.mivaro.mobile.paysdk.PayBaseFragment;
import com.mivaro.mobile.paysdk.R;
import com.mivaro.mobile.paysdk.core.net.NetDataListener;
import com.mivaro.mobile.paysdk.kernel.utils.EncryptConfig;
import com.mivaro.mobile.paysdk.kernel.utils.RsaUtils;
import com.mivaro.mobile.paysdk.kernel.view.SecurityPasswordEditText;
import com.mivaro.mobile.paysdk.model.CashierBean;
import com.mivaro.mobile.paysdk.model.sdk.CashierPrepareResponseBean;
import com.mivaro.mobile.paysdk.model.sdk.EppAccountStampBean;
import com.mivaro.mobile.paysdk.ui.PaySuccessActivity;
import com.mivaro.mobile.paysdk.ui.SMSCheckActivity;
import com.mivaro.mobile.paysdk.ui.adapter.SdkChannelCheckedAdapter;
import com.mivaro.mobile.paysdk.ui.net.prepare.NetRequestBase;
import com.mivaro.mobile.paysdk.util.FormatUtil;
import com.mivaro.mobile.paysdk.utils.ActivityStateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Paying with the chosen channel ("checkedModel"): the amount, the channel (a tap opens the channel
 * list) and the pay password. A card that asks for an SMS check goes on to it; otherwise the
 * success page follows.
 */
public class ChannelCheckedFragment extends PayBaseFragment {
    private SecurityPasswordEditText passwordEdit;
    private final PayRequest payRequest = new PayRequest();

    /** The payment request ("sdk/pay.do"). */
    static class PayRequest extends NetRequestBase<CashierBean> {
        @Override
        protected String path(int type) {
            return "pay.do";
        }

        void pay(Map<String, Object> body, NetDataListener listener) {
            post(path(0), body, listener, CashierBean.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final CashierPrepareResponseBean prepare = CashierPrepareResponseBean.getInstance();
        final int checkedModel = getArguments().getInt("checkedModel");
        final EppAccountStampBean channel = prepare.getPayModeStamp().get(checkedModel);
        setTitleText(getString(R.string.paysdk_app_title_sdk));
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 16, 32, 16);
        TextView amount = new TextView(getActivity());
        amount.setTextSize(24);
        amount.setText("¥" + FormatUtil.formatMoney(String.valueOf(prepare.getOrderInfo().getTotalFee())));
        page.addView(amount);
        ListView chosen = new ListView(getActivity());
        SdkChannelCheckedAdapter adapter = new SdkChannelCheckedAdapter(getActivity());
        ArrayList<EppAccountStampBean> one = new ArrayList<EppAccountStampBean>();
        one.add(channel);
        adapter.setDatas(one);
        chosen.setAdapter(adapter);
        chosen.setOnItemClickListener((parent, view, position, id) ->
                ((BaseDialogActivity) getActivity()).showDialogFragment(new ChannelListFragment(), ChannelListFragment.class.getSimpleName(), true));
        page.addView(chosen, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        passwordEdit = new SecurityPasswordEditText(getActivity(), null);
        passwordEdit.setOnNumCompletedListener(new SecurityPasswordEditText.OnNumCompletedListener() {
            @Override
            public void onNumCompleted(String password) {
                pay(prepare, channel, password);
            }
        });
        page.addView(passwordEdit);
        return page;
    }

    private void pay(CashierPrepareResponseBean prepare, EppAccountStampBean channel, String password) {
        Map<String, Object> body = new HashMap<>();
        body.put("payOrderId", prepare.getOrderInfo().getPayOrderId());
        body.put("payTypeCode", channel.getPayTypeCode());
        body.put("payChannelCode", channel.getPayChannelCode());
        body.put("providerCode", channel.getProviderCode());
        try {
            String key = EncryptConfig.getPublicKey() != null ? EncryptConfig.getPublicKey()
                    : com.mivaro.mobile.epa.kits.common.Environment_Config.getInstance().rsaPublicKey;
            body.put("payPwd", RsaUtils.encrypt(password, key));
        } catch (Exception e) {
            body.put("payPwd", "");
        }
        payRequest.pay(body, new NetDataListener<CashierBean>() {
            @Override
            public void onUpdate(CashierBean answer) {
                if (ActivityStateUtil.isFragmentInvalid(getActivity(), ChannelCheckedFragment.this)) {
                    return;
                }
                if (answer == null || !answer.isSuccess()) {
                    passwordEdit.clear();
                    Toast.makeText(getActivity(), answer == null ? getString(R.string.paysdk2_server_wrong) : answer.getMessage(),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, Object> data = answer.getData();
                if (data != null && Boolean.TRUE.equals(data.get("needSms"))) {
                    Intent intent = new Intent(getActivity(), SMSCheckActivity.class);
                    intent.putExtra("serialNo", String.valueOf(data.get("serialNo")));
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), PaySuccessActivity.class));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        payRequest.cancelPendingRequests();
        super.onDestroy();
    }
}
