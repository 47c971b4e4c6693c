/*
 * Shows a bottom-anchored, frameless dialog that lists insurance package groups and lets the user
 * tick items in them. The group list comes from the host activity when the dialog is attached, and
 * DelaySunpackageAdapter changes the ticked flags on its items. Each tick change comes back
 * through onSelectionChanged, which refreshes the confirm button. On confirm, the first ticked
 * item of each group is cloned and handed to the registered ItemsConfirmListener, and the dialog
 * closes. Every dismissal then clears those ticks in the same list. The caller must call
 * setCallback before confirm, or confirm only closes the dialog.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.NamedDialogFragment;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTInsuranceItemBean;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.DelaySunpackageAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SunpackageListBean;

import java.util.ArrayList;
import java.util.List;

public class DelayModifyDialog extends NamedDialogFragment implements View.OnClickListener, DelaySunpackageAdapter.SelectionListener {

    /**
     * Groups of insurance items, each item with a ticked flag. The adapter, the confirm-state
     * check, the confirm action and the dismiss cleanup all read this list.
     */
    private List<SunpackageListBean.SunpackageListVO> sunpackageList;
    private TextView confirmButton;
    private Context context;
    /**
     * Receives the confirmed items. While it is null, confirm only dismisses and records the click
     * event.
     */
    private ItemsConfirmListener callback;
    /**
     * Read from the arguments and passed to the adapter unchanged; the dialog makes no other use
     * of it.
     */
    private int quantity;
    /**
     * When true, updateConfirmButton keeps the button enabled. When false, the button needs at
     * least one ticked item.
     */
    private boolean isModified;

    @Override
    public String getName() {
        return "MSTDelayModifyDialog";
    }

    /**
     * Both values travel in the arguments bundle and are read back in onCreateView, so they are
     * kept when the framework re-creates the fragment.
     */
    public static DelayModifyDialog newInstance(int quantity, boolean isModified) {
        Bundle bundle = new Bundle();
        DelayModifyDialog newFragment = new DelayModifyDialog();
        bundle.putInt("quantity", quantity);
        bundle.putBoolean("isModified", isModified);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * The host must be MSTDelayInsuranceActivity, otherwise this cast throws ClassCastException.
     * The Activity overload below does the same for the older callback path.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        sunpackageList = ((MSTDelayInsuranceActivity) (this.context)).getSunpackageList();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        sunpackageList = ((MSTDelayInsuranceActivity) (context)).getSunpackageList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle is called before super.onCreateDialog builds the dialog, so the frameless
        // floating style applies to it.
        setStyle(STYLE_NO_FRAME, R.style.cpt_dialog_float_up);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pos_delay_salable_sunpackage_list_dialog, container, false);
        confirmButton = (TextView) view.findViewById(R.id.tv_sure);
        // The arguments are read before the adapter is built, because the adapter takes quantity.
        Bundle bundle = getArguments();
        if (bundle != null) {
            quantity = bundle.getInt("quantity");
            isModified = bundle.getBoolean("isModified");
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DelaySunpackageAdapter adapter = new DelaySunpackageAdapter(context, sunpackageList, quantity, this);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Sets the button's starting state. For example, in add mode with nothing ticked, the
        // button starts disabled and faded.
        updateConfirmButton();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized here because the dialog window exists only after creation: full
        // screen width, height wrapping the content, anchored to the bottom.
        getDialog().setCanceledOnTouchOutside(true);
        Window dialogWindow = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        dialogWindow.getAttributes().width = dm.widthPixels;
        dialogWindow.getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (callback != null) {
                    // The items are collected before dismissing because onDismiss resets the
                    // ticked flags this method reads.
                    List<MSTInsuranceItemBean> itemList = getSelectedInsuranceItems();
                    callback.onItemsConfirmed(itemList);
                }
                dismissAllowingStateLoss();
                StatisticsToolsUtil.setClickEvent(ClickEventIds.DELAY_MODIFY_CONFIRM);
                break;
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                StatisticsToolsUtil.setClickEvent(ClickEventIds.DELAY_MODIFY_CANCEL);
                break;
        }
    }

    /**
     * 获取勾选的保险商品
     *
     * @return List<MSTInsuranceItemBean>
     */
    private List<MSTInsuranceItemBean> getSelectedInsuranceItems() {
        // Only the first ticked item of each group is cloned, so the result holds at most one item
        // per group. Groups with no ticked item add nothing, and a null clone is skipped. Example:
        // groups [A ticked, B] and [C, D ticked] yield clones of A and D. An empty or null list
        // gives an empty result.
        List<MSTInsuranceItemBean> insuranceItemList = new ArrayList<>();
        if (GeneralUtils.isNotNullOrZeroSize(sunpackageList)) {
            for (SunpackageListBean.SunpackageListVO spVO : sunpackageList) {
                List<MSTInsuranceItemBean> spItemList = spVO.getSpItemList();
                if (GeneralUtils.isNotNullOrZeroSize(spItemList)) {
                    for (MSTInsuranceItemBean itemBean : spItemList) {
                        if (itemBean != null && itemBean.isChoiced()) {
                            MSTInsuranceItemBean item = (MSTInsuranceItemBean) itemBean.clone();
                            if (item != null) {
                                insuranceItemList.add(item);
                            }
                            break;
                        }
                    }
                }
            }
        }
        return insuranceItemList;
    }

    @Override
    public void onSelectionChanged() {
        updateConfirmButton();
        StatisticsToolsUtil.setClickEvent(ClickEventIds.DELAY_MODIFY_SELECT);
    }

    /**
     * 更新"确定"按钮状态
     */
    private void updateConfirmButton() {
        // In modify mode this path only ever switches the button on, never off.
        if (isModified) { // 修改时，直接使能
            if (!confirmButton.isEnabled()) {
                confirmButton.setEnabled(true);
                confirmButton.setBackgroundColor(context.getResources().getColor(R.color.pub_color_FF6600));
            }
        } else { // 追加时，至少选择一个延保规格
            // The scan stops at the first group holding a ticked item, then enables the button and
            // returns.
            boolean isAnyOneChoiced = false;
            if (GeneralUtils.isNotNullOrZeroSize(sunpackageList)) {
                for (SunpackageListBean.SunpackageListVO spVO : sunpackageList) {
                    List<MSTInsuranceItemBean> spItemList = spVO.getSpItemList();
                    if (GeneralUtils.isNotNullOrZeroSize(spItemList)) {
                        for (MSTInsuranceItemBean itemBean : spItemList) {
                            if (itemBean != null && itemBean.isChoiced()) {
                                isAnyOneChoiced = true;
                                break;
                            }
                        }

                        if (isAnyOneChoiced) { // 任何一个选中即可使能
                            confirmButton.setEnabled(true);
                            confirmButton.setBackgroundColor(context.getResources().getColor(R.color.pub_color_FF6600));
                            return;
                        }
                    }
                }
            }

            // Reached when the list is empty or nothing is ticked; the button gets the faded
            // colour variant.
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundColor(context.getResources().getColor(R.color.pub_color_66FF6600));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Unticking here means the next dialog built over the same list starts with no selection.
        // Clearing only the first tick per group matches getSelectedInsuranceItems, which reads
        // only the first.
        super.onDismiss(dialog);
        // 清除勾选
        if (GeneralUtils.isNotNullOrZeroSize(sunpackageList)) {
            for (SunpackageListBean.SunpackageListVO spVO : sunpackageList) {
                List<MSTInsuranceItemBean> spItemList = spVO.getSpItemList();
                if (GeneralUtils.isNotNullOrZeroSize(spItemList)) {
                    for (MSTInsuranceItemBean itemBean : spItemList) { // 每组只清除第一个勾选项
                        if (itemBean != null && itemBean.isChoiced()) {
                            itemBean.setChoiced(false);
                            break;
                        }
                    }
                }
            }
        }
    }

    public void setCallback(ItemsConfirmListener callback) {
        this.callback = callback;
    }

    /**
     * The interface is package-private, so listeners must live in this package.
     */
    interface ItemsConfirmListener {
        void onItemsConfirmed(List<MSTInsuranceItemBean> insuranceItems);
    }
}
