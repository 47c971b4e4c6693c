package com.mivaro.mobile.pscassistant.workbench;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.WorkbenchFragment.SkipHandler;

import java.util.List;

/**
 * 工作台item
 */
public class PSCworkbenchAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so changes the owner makes to this list show after
     * notifyDataSetChanged.
     */
    private List<MenuItem> list;
    private SkipHandler skip;

    public PSCworkbenchAdapter(Context context, List<MenuItem> list,
                               SkipHandler skip) {
        setData(list);
        this.context = context;
        this.skip = skip;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // When a Robust patch is installed for this method, its result is returned instead of
        // running the body below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25710, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return list.size();
    }

    public MenuItem getItem(int arg0) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(arg0)}, this, changeQuickRedirect, false, 25711, new Class[]{Integer.TYPE}, MenuItem.class);
        if (proxyResult.isSupported) {
            return (MenuItem) proxyResult.result;
        }
        return list.get(arg0);
    }

    public long getItemId(int arg0) {
        // The position doubles as the id, so an id follows the row, not the item, if the list is
        // reordered.
        return arg0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 25712, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        ViewHolder vh;

        // A recycled row already carries its ViewHolder in the tag, so the view lookups run once
        // per inflated row.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_workbench, null);
            vh.icon = (ImageView) convertView.findViewById(R.id.iv_workbench_item);
            vh.name = (TextView) convertView.findViewById(R.id.tv_name);
            vh.container = (LinearLayout) convertView.findViewById(R.id.ll_work_base);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.icon.setImageResource(list.get(position).getIconResId());
        vh.name.setText(list.get(position).getName());
        // A new listener is set on every bind so a recycled row reports the position it now shows;
        // the key is read from the list at click time.
        vh.container.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                // The click does nothing when no SkipHandler was given.
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25713, new Class[]{View.class}, Void.TYPE).isSupported && skip != null) {
                    skip.skipTo(list.get(position).getKey());
                }
            }
        });
        return convertView;
    }

    public void setData(List<MenuItem> list) {
        this.list = list;
    }

    class ViewHolder {
        ImageView icon;
        TextView name;
        LinearLayout container;
    }

}
