/*
 * Supplies brand rows for a filter list, showing each brand's name and marking its text view
 * selected when its code is among the checked values stored under the "flatform_brand" key. The
 * row count is capped at six until showAllFilter(true) expands it. setData swaps both the brand
 * list and the checked-value map, then redraws. The adapter keeps the list and map it is given
 * rather than copies, so changes made to them elsewhere appear on the next redraw.
 */
package com.mivaro.mobile.pscassistant.goods.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.goods.list.model.BrandListBean;

import java.util.List;
import java.util.Map;

public class PlatformFilterBrandAdapter extends BaseAdapter {
    /**
     * Number of rows shown while collapsed: with ten brands, only the first six appear until
     * show-all is turned on.
     */
    private static final int SHOW_COUNT = 6;

    private List<BrandListBean> mBrandList;
    /**
     * Maps a filter key to the codes checked under it; only the "flatform_brand" entry is read
     * here.
     */
    private Map<String, List<String>> mCheckValue;
    private Context mContext;
    private LayoutInflater mInflater;
    private boolean mShowAll = false;
    private BrandAdapterClickListener mListener;

    public interface BrandAdapterClickListener {

    }

    public PlatformFilterBrandAdapter(Context context, List<BrandListBean> fields,
            Map<String, List<String>> checkValue) {
        mInflater = LayoutInflater.from(context);
        this.mBrandList = fields;
        this.mCheckValue = checkValue;
        mContext = context;
    }

    /**
     * Replaces both sources and calls notifyDataSetChanged so the list asks getCount and getView
     * again with the new data.
     */
    public void setData(List<BrandListBean> fields, Map<String, List<String>> checkValue) {
        this.mBrandList = fields;
        this.mCheckValue = checkValue;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return getmItemCount();
    }

    @Override
    public BrandListBean getItem(int position) {
        // Returns null when no list is set; positions come from getCount, which never exceeds the
        // list size.
        return mBrandList == null ? null : mBrandList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandViewHolder holder;
        if (convertView == null) {
            holder = new BrandViewHolder();
            // Rows are inflated without a parent, and the holder is stored as the tag so recycled
            // views skip the findViewById lookup.
            convertView = mInflater.inflate(R.layout.layout_platform_brand_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (BrandViewHolder) convertView.getTag();
        }
        if (GeneralUtils.isNotNullOrZeroSize(mBrandList)) {
            BrandListBean brandListBean = mBrandList.get(position);
            if (GeneralUtils.isNotNull(brandListBean)) {
                String brandName = brandListBean.getBrandName();
                String brandCode = brandListBean.getBrandCode();
                holder.nameView.setText(brandName);

                // Both branches set the selected state explicitly, because a recycled view may
                // still carry the highlight of the brand it showed before.
                if (mCheckValue != null && mCheckValue.size() > 0 && mCheckValue
                        .containsKey("flatform_brand") && mCheckValue
                        .get("flatform_brand").contains(brandCode)) {
                    holder.nameView.setSelected(true);
                } else {
                    holder.nameView.setSelected(false);
                }
            }
        }
        return convertView;
    }

    /**
     * Returns zero for a null or empty list, otherwise the size, cut to SHOW_COUNT while mShowAll
     * is false: eight brands give 6 rows collapsed and 8 expanded.
     */
    private int getmItemCount() {
        int count = 0;
        if (mBrandList != null && !mBrandList.isEmpty()) {
            count = mBrandList.size();
            if (!mShowAll && count > SHOW_COUNT) {
                count = SHOW_COUNT;
            }
        }
        return count;
    }

    static class BrandViewHolder {
        TextView nameView;
    }

    /**
     * Switches between the capped and the full row count and redraws.
     */
    public void showAllFilter(boolean showAll) {
        mShowAll = showAll;
        notifyDataSetChanged();
    }

    public boolean getShowAll() {
        return mShowAll;
    }

    public void setOnBrandAdapterClickListener(BrandAdapterClickListener listener) {
        mListener = listener;
    }

}
