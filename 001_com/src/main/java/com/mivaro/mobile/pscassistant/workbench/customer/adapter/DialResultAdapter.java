/*
 * Shows dial result records in a flow group: each string from the list given to the superclass
 * fills one row's description text view.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.adapter;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.customer.widget.flowgroup.FlowGroupAdapter;

import java.util.List;

public class DialResultAdapter extends FlowGroupAdapter<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DialResultAdapter(List<String> recordRows) {
        super(recordRows);
    }

    /**
     * One fixed layout for every row, ignoring position and size.
     */
    @Override
    public int getItemLayoutId(int position, int size) {
        return R.layout.item_dial_result_records;
    }

    @Override
    public void bindItem(int position, View convertView, String recordRow) {
        // When no hot patch handles the call, the row's tv_record_desc view is found afresh on
        // each bind and receives the string, so the layout must contain that id.
        if (!PatchProxy.proxy(new Object[]{new Integer(position), convertView, recordRow}, this, changeQuickRedirect, false, 26617, new Class[]{Integer.TYPE, View.class, String.class}, Void.TYPE).isSupported) {
            ((TextView) convertView.findViewById(R.id.tv_record_desc)).setText(recordRow);
        }
    }
}
