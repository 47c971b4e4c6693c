/*
 * Feeds a flow group: each string from the list given to the superclass becomes one row whose
 * description text view shows it.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.adapter;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.customer.widget.flowgroup.FlowGroupAdapter;

import java.util.List;

public class AddRecordAdapter extends FlowGroupAdapter<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AddRecordAdapter(List<String> mList) {
        super(mList);
    }

    /**
     * Every item gets the same layout, whatever its position or the list size.
     */
    @Override
    public int getItemLayoutId(int position, int size) {
        return R.layout.item_add_new_records;
    }

    @Override
    public void bindItem(int position, View convertView, String desc) {
        // Unless a hot patch takes over the call, the row's tv_record_desc view is looked up on
        // every bind, so the layout must contain that id or setText throws on the null lookup.
        if (!PatchProxy.proxy(new Object[]{new Integer(position), convertView, desc}, this, changeQuickRedirect, false, 26589, new Class[]{Integer.TYPE, View.class, String.class}, Void.TYPE).isSupported) {
            ((TextView) convertView.findViewById(R.id.tv_record_desc)).setText(desc);
        }
    }
}
