/*
 * Supplies the option rows of one filter group, taken from the attribute list of a single
 * DataBean. It highlights each option whose code appears in the checked-value map under the
 * group's label name. On construction, itemHighlight moves matching codes from the supplied
 * preselection list into that map, so preselected options show as checked from the first draw. The
 * row count is capped while collapsed: three when the label name is the empty string, six
 * otherwise. isSeleFilter reports whether the group currently has any checked code.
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
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformFilterBean;
import com.mivaro.mobile.pscassistant.goods.list.utils.FilterMapUtils;

import java.util.List;
import java.util.Map;

public class PlatformFilterChildItemAdapter extends BaseAdapter {
    private static final int SHOW_COUNT = 6;

    /**
     * Holds the group label and option list that every row, item lookup and count is read from.
     */
    private PlatformFilterBean.DataBean fields;
    /**
     * Preselected codes waiting to be applied; entries are removed as they are applied, which also
     * changes the list held by the caller.
     */
    private List<String> attrList;
    private Map<String, List<String>> mCheckValue;
    private LayoutInflater mInflater;
    private boolean mShowAll = false;
    private FilterChildItemClickListener mListener;

    public PlatformFilterChildItemAdapter(Context context, PlatformFilterBean.DataBean fields,
            Map<String, List<String>> checkValue,List<String> attrList) {
        mInflater = LayoutInflater.from(context);
        this.fields = fields;
        this.mCheckValue = checkValue;
        this.attrList = attrList;
        // Must run after fields, mCheckValue and attrList are assigned, since it reads all three.
        itemHighlight();
    }

    /**
     * Walks every option of the group. For each code present in attrList, it adds that code under
     * the label name unless it is already there, then removes it from attrList. For example, with
     * options A, B, C and attrList [B, X], B is added to the map and attrList is left as [X].
     * mCheckValue must be non-null whenever attrList contains a matching code.
     */
    private void itemHighlight() {
        if (fields != null) {
            List<PlatformFilterBean.DataBean.AttrListBean> attrList = fields.getAttrList();
            if (GeneralUtils.isNotNullOrZeroSize(attrList)) {
                for (int i = 0; i < attrList.size(); i++) {
                    PlatformFilterBean.DataBean.AttrListBean attrListBean = attrList.get(i);
                    if (attrListBean != null) {
                        String attrCode = attrListBean.getLabelAttrCode();
                        String labelCode = fields.getLabelName();
                        if (this.attrList != null) {
                            if (this.attrList.contains(attrCode)) {
                                if (mCheckValue.get(labelCode) == null || !mCheckValue.get(labelCode).contains
                                        (attrCode)) {
                                    // The last argument is whether getIsMultiSel() equals the
                                    // empty string; what that flag changes in the stored values is
                                    // decided inside FilterMapUtils.addCheckValue.
                                    FilterMapUtils.addCheckValue(labelCode, attrCode, mCheckValue,
                                            "".equals(fields.getIsMultiSel()));
                                }
                                // Removes only the first equal entry. The loop index runs over the
                                // option list, not attrList, so the removal does not shift which
                                // options are visited.
                                this.attrList.remove(attrCode);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getCount() {
        return getmItemCount();
    }

    @Override
    public PlatformFilterBean.DataBean.AttrListBean getItem(int position) {
        // Returns null when there is no group or the group has no options.
        return GeneralUtils.isNotNull(fields) && GeneralUtils.isNotNullOrZeroSize(fields
                .getAttrList()) ? fields.getAttrList().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildItemViewHolder holder;
        if (convertView == null) {
            holder = new ChildItemViewHolder();
            // Reuses the brand row layout; the holder tag avoids repeating the view lookup for
            // recycled rows.
            convertView = mInflater.inflate(R.layout.layout_platform_brand_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ChildItemViewHolder) convertView.getTag();
        }
        if (GeneralUtils.isNotNull(fields) && GeneralUtils.isNotNullOrZeroSize(fields
                .getAttrList())) {
            if (GeneralUtils.isNotNull(fields.getAttrList().get(position))) {
                PlatformFilterBean.DataBean.AttrListBean attrListBean = getItem(position);
                String itemName = attrListBean.getLabelAttrName();
                String itemId = attrListBean.getLabelAttrCode();
                String labelCode = fields.getLabelName();
                holder.nameView.setText(itemName);

                // Both branches set the selected state so a recycled row never keeps the previous
                // option's highlight.
                if (mCheckValue != null && mCheckValue.size() > 0 && mCheckValue.containsKey
                        (labelCode) && mCheckValue.get(labelCode).contains(itemId)) {
                    holder.nameView.setSelected(true);
                } else {
                    holder.nameView.setSelected(false);
                }
            }
        }
        return convertView;
    }

    /**
     * Zero when there is no group or option list. With 10 options collapsed, an empty label name
     * gives 3 and any other label gives 6; expanded gives 10.
     */
    private int getmItemCount() {
        int count = 0;
        if (GeneralUtils.isNotNull(fields) && GeneralUtils.isNotNullOrZeroSize(fields
                .getAttrList())) {
            count = fields.getAttrList().size();
            if (!mShowAll) {
                if("".equals(fields.getLabelName())){
                    if(count > 3){
                        count = 3;
                    }
                } else {
                    if(count > SHOW_COUNT){
                        count = SHOW_COUNT;
                    }
                }
            }
        }
        return count;
    }

    static class ChildItemViewHolder {
        TextView nameView;
    }

    public void showAllFilter(boolean showAll) {
        mShowAll = showAll;
        notifyDataSetChanged();
    }

    public boolean getShowAll() {
        return mShowAll;
    }

    /**
     * True only when the map holds a non-empty list under this group's label name; a null map, a
     * null group or a missing entry gives false.
     */
    public boolean isSeleFilter() {
        if (mCheckValue != null && fields != null) {
            List<String> list = mCheckValue.get(fields.getLabelName());
            if (list != null && !list.isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Exposes the group bean so callers can read its label and options.
     */
    public PlatformFilterBean.DataBean getFieldBean() {
        return fields;
    }

    public void setOnFilterChildItemClickListener(FilterChildItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 子条目点击监听
     */
    public interface FilterChildItemClickListener {

    }
}
