/*
 * Shows each TagInfo in a flow layout as an item_common_tag view whose tv_tag TextView holds the
 * tag's content. The list goes to FlowGroupAdapter through the constructor, and this subclass
 * supplies only the layout and the binding.
 */
package com.mivaro.mobile.pscassistant.workbench.order.adapter;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.customer.widget.flowgroup.FlowGroupAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.TagInfo;

import java.util.List;

public class CommonTagAdapter extends FlowGroupAdapter<TagInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonTagAdapter(List<TagInfo> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int position, int viewType) {
        return R.layout.item_common_tag;
    }

    @Override
    public void onBindView(int position, View view, TagInfo data) {
        // When a patch installed through changeQuickRedirect handles the call, the patched code
        // replaces this body and the method returns at once.
        if (PatchProxy.proxy(new Object[]{new Integer(position), view, data}, this, changeQuickRedirect, false, 27806, new Class[]{Integer.TYPE, View.class, TagInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tv_tag TextView must exist in item_common_tag, and data must not be null.
        TextView mTvTag = view.findViewById(R.id.tv_tag);
        mTvTag.setText(data.getTagContent());
    }

}
