package com.mivaro.mobile.paysdk.pay.cashierpay.newFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.creditpay.InstallmentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The installment plans of the chosen channel; choosing one closes the page with it as the
 * result ("installment" picked).
 */
public class NewPayInstallFragment extends NewPayBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The plan chosen last; "1" is no installment. */
    public static String selectedInstalments = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 909384, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        final ArrayList<InstallmentItem> items = getArguments().getParcelableArrayList("installment");
        List<String> rows = new ArrayList<>();
        for (InstallmentItem item : items) {
            rows.add(item.getInstalments() + "期  每期" + item.getEachWareAmount() + "元  共" + item.getFinalAmount() + "元");
        }
        ListView list = new ListView(getActivity());
        list.setBackgroundColor(0xFFFFFFFF);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, rows));
        list.setItemChecked(getArguments().getInt("index"), true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedInstalments = items.get(position).getInstalments();
                getFragmentManager().popBackStack();
            }
        });
        interceptViewClickListener(list);
        return list;
    }
}
