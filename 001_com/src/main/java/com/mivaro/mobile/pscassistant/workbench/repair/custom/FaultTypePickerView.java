/*
 * A picker with one scrolling wheel for choosing a fault reason. setReasons fills two parallel
 * lists: the descriptions are shown on the wheel and the types are kept alongside them. The submit
 * button reports the type and description at the wheel's current index to the registered listener
 * and then dismisses; cancel only dismisses. Each non-trivial method first offers its call to a
 * PatchProxy hook and returns early when that hook reports it handled the call.
 */
package com.mivaro.mobile.pscassistant.workbench.repair.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker.BasePickerView;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceReasonInfo;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.adapter.WheelArrayAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 故障类型选择Picker
 */

public class FaultTypePickerView extends BasePickerView implements View.OnClickListener {

    /**
     * Hook consulted by PatchProxy.proxy at the top of each patched method; each call site passes
     * its own fixed id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View submitButton;
    private View cancelButton;
    private TextView titleView;
    /**
     * Kept index-aligned with reasonDescs, because both lists are appended together for every
     * non-null reason, so one wheel index selects a matching pair.
     */
    private ArrayList<String> reasonTypes;
    private ArrayList<String> reasonDescs;
    private OnFaultTypeSelectListener selectListener;
    WheelView faultWheel;

    public interface OnFaultTypeSelectListener {
        void onSelect(String reasonType, String reasonDesc);
    }

    public FaultTypePickerView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.pickerview_fault_type, contentContainer);
        submitButton = findView(R.id.btnSubmit);
        submitButton.setTag("submit");
        cancelButton = findView(R.id.btnCancel);
        cancelButton.setTag("cancel");
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView = (TextView) findView(R.id.tvTitle);

        faultWheel = (WheelView) findView(R.id.type_fault);

        reasonTypes = new ArrayList<>();
        reasonDescs = new ArrayList<>();
    }

    /**
     * Appends to the existing lists rather than replacing them, so calling it twice shows both
     * sets on the wheel. A null list leaves the wheel untouched, and null entries are skipped so
     * they never break the pairing.
     */
    public void setReasons(List<ServiceReasonInfo> reasons) {
        if (PatchProxy.proxy(new Object[]{reasons}, this, changeQuickRedirect, false, 29390, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (reasons == null) {
            return;
        }
        for (ServiceReasonInfo reasonInfo : reasons) {
            if (reasonInfo != null) {
                reasonDescs.add(reasonInfo.getReasonDesc());
                reasonTypes.add(reasonInfo.getReasonType());
            }
        }

        // An empty label so nothing is drawn beside the selected item.
        faultWheel.setLabel("");
        WheelArrayAdapter wheelArrayAdapter = new WheelArrayAdapter(reasonDescs, reasons.size());
        faultWheel.setAdapter(wheelArrayAdapter);
    }

    public void setCyclic(boolean isCyclic) {

        if (PatchProxy.proxy(new Object[]{new Byte(isCyclic ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29391,
                new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        faultWheel.setCyclic(isCyclic);
    }

    @Override
    public void onClick(View v) {

        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29392, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Both buttons got their string tags in the constructor, so the tag alone tells cancel
        // from submit.
        String tag = (String) v.getTag();
        if (tag.equals("cancel")) {
            dismiss();
        } else {
            if (selectListener != null) {
                // The same current index reads both lists; for example, item 2 on the wheel yields
                // reasonTypes[2] and reasonDescs[2]. This relies on setReasons having filled the
                // lists first.
                selectListener.onSelect(reasonTypes.get(faultWheel.getCurrentItem()), reasonDescs.get(faultWheel.getCurrentItem()));
            }
            dismiss();
        }

    }

    /**
     * Replaces any earlier listener; with null, submit just dismisses.
     */
    public void setOnSelectListener(OnFaultTypeSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
