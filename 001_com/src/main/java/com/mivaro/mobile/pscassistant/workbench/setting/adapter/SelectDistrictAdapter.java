/*
 * Shows a list of street entries by their town name for area selection. The adapter works on the
 * list object passed to its constructor. notify and notifyP clear that list, copy in new data,
 * store a level in NUMBER_OF_TIMES (2 or 1) and refresh the host. setDateBean swaps the reference
 * without a refresh. getView reads only the town name, and NUMBER_OF_TIMES is public but never
 * read inside this class.
 */
package com.mivaro.mobile.pscassistant.workbench.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.StreetInfo;

import java.util.List;

/**
* 区域选择适配器
 */
public class SelectDistrictAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The list being shown. notify and notifyP change this object in place, so the list the caller
     * passed to the constructor is cleared and refilled as well.
     */
    private List<StreetInfo.DataBean> dateBean;
    private Context context;
    /**
     * Starts as the constructor argument, then is set to 2 by notify and 1 by notifyP; this class
     * only writes it.
     */
    public int NUMBER_OF_TIMES;
       public SelectDistrictAdapter(Context context, List<StreetInfo.DataBean> dateBean,int NUMBER_OF_TIME ) {
        this.context = context;
        this.dateBean = dateBean;
        this.NUMBER_OF_TIMES = NUMBER_OF_TIME;
    }
    /**
     * Swaps the list without calling notifyDataSetChanged, so the caller must refresh the host; a
     * null list shows zero rows.
     */
    public void setDateBean(List<StreetInfo.DataBean> dateBean) {
        this.dateBean = dateBean;
    }
    public void notify(List<StreetInfo.DataBean> mServiceData) {
        if (PatchProxy.proxy(new Object[]{mServiceData}, this, changeQuickRedirect, false, 29659, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.NUMBER_OF_TIMES = 2;
        // Clearing and refilling keeps the same list object, so anyone else holding it sees the
        // new contents. With 5 old entries and 3 new ones, the host shows 3 rows after the
        // refresh. A null input leaves the list empty.
        dateBean.clear();
        if (mServiceData != null) {
            dateBean.addAll(mServiceData);
        }
        // Makes the attached view rebuild its rows from the refilled list.
        notifyDataSetChanged();
    }
    public void notifyP(List<StreetInfo.DataBean> mServiceData) {
        if (PatchProxy.proxy(new Object[]{mServiceData}, this, changeQuickRedirect, false, 29660, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same refill as notify, but it records level 1 instead of 2.
        this.NUMBER_OF_TIMES = 1;
        dateBean.clear();
        if (mServiceData != null) {
            dateBean.addAll(mServiceData);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29661, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null list yields zero rows instead of an exception.
        if (dateBean != null) {
            return dateBean.size();
        }
        return 0;
    }
    @Override
    public StreetInfo.DataBean getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29662, new Class[]{Integer.TYPE}, StreetInfo.DataBean.class);
        if (proxyResult.isSupported) {
            return (StreetInfo.DataBean) proxyResult.result;
        }
        return dateBean.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order, not the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 29663, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        SelectDistrictViewHolder viewHolder;
        // Inflates a row and caches its TextView in the tag only when no recycled view is given;
        // otherwise the cached holder is reused.
        if (convertView == null) {
            viewHolder = new SelectDistrictViewHolder();
            convertView = View.inflate(context, R.layout.select_district_list_item, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_district_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SelectDistrictViewHolder) convertView.getTag();
        }
        // Only the town name of the entry is displayed, and it is set on every bind so recycled
        // rows never show stale text.
        String districtName = dateBean.get(position).getTownName();
        viewHolder.nameText.setText(districtName);
        return convertView;
    }

    class SelectDistrictViewHolder {
        TextView nameText;
    }
}
