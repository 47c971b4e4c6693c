/*
 * Shows a selectable list of installment plans passed in through fragment arguments, optionally
 * followed by a disclaimer footer, inside a sheet with a back button. onCreate reads the
 * "installments", "index" and "disclaimer" arguments and builds the adapter with the preselected
 * index. onCreateView inflates the layout, then initView wires the title bar before
 * showInstallment attaches the footer and the adapter. Picking a plan updates the adapter's
 * selection, pops this fragment off the back stack and reports the position to the listener
 * registered with setListener.
 */
package com.mivaro.mobile.paysdk.pay.qpayfirst;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.cashierpay.adapter.SdkInstallmentAdapter;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.creditpay.InstallmentItem;
import com.mivaro.mobile.paysdk.pay.common.BaseFragment;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.common.view.SheetPayTitleBar;

import java.util.ArrayList;

/**
 * Q付选择分期界面
 */
public class QPayInstallmentFragment extends BaseFragment {
    public static final String TAG = "QPayInstallmentFragment";
    private SheetPayTitleBar mTitleBar;
    private ListView mListView;
    private SdkInstallmentAdapter mInstallmentAdapter;
    private ArrayList<InstallmentItem> mInstallmentList;
    /**
     * Currently selected plan position; it starts at the "index" argument and is overwritten on
     * each plan click.
     */
    private int index;
    private String disclaimer;
    /**
     * Set through setListener and may stay null, in which case a selection only changes the
     * adapter and closes the sheet.
     */
    private InstallmentListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mInstallmentList = bundle.getParcelableArrayList("installments");
            index = bundle.getInt("index");
            disclaimer = bundle.getString("disclaimer");
            // Only created when arguments exist; without them the adapter stays null and
            // showInstallment sets up no list.
            mInstallmentAdapter = new SdkInstallmentAdapter(getActivity(), false, mInstallmentList, index,null);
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
            mTitleBar.initTitleBar(R.string.paysdk2_installment_title, R.drawable.paysdk2_back, 1001);
            mTitleBar.setTitleBarInterface(new SheetPayTitleBar.TitleBarInterface() {
                @Override
                public void onTitleBarClickListener(int flag) {
                    // Flag 0 is the only handled value, and it returns to the previous screen by
                    // popping this fragment.
                    switch (flag) {
                        case 0:
                            getFragmentManager().popBackStack();
                            break;
                    }
                }
            });
        }
        // Runs even when view is null, but showInstallment does nothing while mListView is unset.
        showInstallment();
    }

    private void showInstallment() {
        if (mListView != null && mInstallmentAdapter != null) {
            if (!TextUtils.isEmpty(disclaimer)) {
                // The footer is added before setAdapter, the order older platform versions require
                // for footers to appear; without a disclaimer no footer is added and the divider
                // setting is left alone.
                mListView.setFooterDividersEnabled(false);
                addFooterView();
            }
            mListView.setAdapter(mInstallmentAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The footer sits at the position equal to the list size, so with three plans
                    // positions 0 to 2 select a plan and a click on the footer at position 3 is
                    // ignored.
                    if (position != mInstallmentList.size()) {
                        index = position;
                        mInstallmentAdapter.updateSelectedItem(position);
                        // The back stack is popped before the listener runs, so the listener
                        // receives the choice after this screen has been scheduled to close.
                        getFragmentManager().popBackStack();
                        if (mListener != null) {
                            mListener.onSelect(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the footer as a vertical LinearLayout holding a half-dip divider line over the
     * disclaimer text in 12sp gray, with 14, 10, 20 and 14 dip margins for left, top, right and
     * bottom.
     */
    private void addFooterView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        View view = new View(getContext());
        view.setBackgroundColor(getActivity().getResources().getColor(R.color.paysdk_color_line));
        // Converts 0.5 dip to pixels for a full-width hairline divider.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResUtil.dip2px(getContext(), 0.5f));
        view.setLayoutParams(params);
        linearLayout.addView(view);

        int leftMargin = ResUtil.dip2px(getContext(), 14);
        int topMargin = ResUtil.dip2px(getContext(), 10);
        int rightMargin = ResUtil.dip2px(getContext(), 20);
        int bottomMargin = ResUtil.dip2px(getContext(), 14);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        TextView textView = new TextView(getContext());
        textView.setText(disclaimer);
        textView.setTextColor(ResUtil.getColor(R.color.paysdk2_color_little_gray));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);

        mListView.addFooterView(linearLayout);
    }

    public void setListener(InstallmentListener listener) {
        mListener = listener;
    }

    public interface InstallmentListener {
        void onSelect(int index);
    }
}
