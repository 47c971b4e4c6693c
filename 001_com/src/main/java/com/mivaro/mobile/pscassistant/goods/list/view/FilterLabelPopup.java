package com.mivaro.mobile.pscassistant.goods.list.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.goods.list.model.QuickSearchLabelListBean;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台商品页快捷筛选（品牌、属性）的下拉框：勾选标签值后点确定交给 OnSelectListener
 */
public class FilterLabelPopup extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final List<QuickSearchLabelListBean.DataBean.AttrListBean> attrList;
    private final List<String> selectedNames = new ArrayList<>();
    private final boolean singleSelect;
    private final LabelAdapter adapter;
    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelected();
    }

    public FilterLabelPopup(Activity activity, LayoutInflater inflater, List<QuickSearchLabelListBean.DataBean.AttrListBean> attrList,
                            List<String> checkedNames) {
        this(activity, inflater, attrList, checkedNames, false);
    }

    public FilterLabelPopup(Activity activity, final LayoutInflater inflater, List<QuickSearchLabelListBean.DataBean.AttrListBean> attrList,
                            List<String> checkedNames, boolean singleSelect) {
        super(activity);
        this.attrList = attrList == null ? new ArrayList<QuickSearchLabelListBean.DataBean.AttrListBean>() : attrList;
        this.singleSelect = singleSelect;
        if (checkedNames != null) {
            selectedNames.addAll(checkedNames);
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(activity.getResources().getColor(R.color.pub_color_FFFFFF));
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.public_space_20px);
        content.setPadding(padding, padding, padding, padding);
        NoScrollGridView gridView = new NoScrollGridView(activity);
        gridView.setNumColumns(3);
        gridView.setVerticalSpacing(padding / 2);
        gridView.setHorizontalSpacing(padding / 2);
        adapter = new LabelAdapter(inflater);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(FilterLabelPopup.this.attrList.get(position).getLabelAttrName());
            }
        });
        content.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView confirm = new TextView(activity);
        confirm.setText(R.string.pub_confirm);
        confirm.setGravity(android.view.Gravity.CENTER);
        confirm.setTextColor(activity.getResources().getColor(R.color.pub_color_FFFFFF));
        confirm.setBackgroundColor(activity.getResources().getColor(R.color.pub_color_ff7b2b));
        confirm.setPadding(padding, padding / 2, padding, padding / 2);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected();
                }
                dismiss();
            }
        });
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmParams.topMargin = padding;
        content.addView(confirm, confirmParams);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    private void toggle(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 55141, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (selectedNames.contains(name)) {
            selectedNames.remove(name);
        } else {
            if (singleSelect) {
                selectedNames.clear();
            }
            selectedNames.add(name);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedNames(List<String> names) {
        selectedNames.clear();
        if (names != null) {
            selectedNames.addAll(names);
        }
        adapter.notifyDataSetChanged();
    }

    public List<String> getSelectedNames() {
        return new ArrayList<>(selectedNames);
    }

    /**
     * 选中值的编码，顺序同标签
     */
    public List<String> getSelectedCodes() {
        List<String> codes = new ArrayList<>();
        for (QuickSearchLabelListBean.DataBean.AttrListBean attr : attrList) {
            if (selectedNames.contains(attr.getLabelAttrName())) {
                codes.add(attr.getLabelAttrCode());
            }
        }
        return codes;
    }

    /**
     * 按钮上显示的文字：没选时为 defaultText，否则为选中的值（以“、”连接，过长时截断）
     */
    public String getSelectedText(String defaultText) {
        if (selectedNames.isEmpty()) {
            return defaultText;
        }
        String text = TextUtils.join("、", selectedNames);
        return text.length() > 5 ? text.substring(0, 5) + "..." : text;
    }

    private class LabelAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        LabelAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public int getCount() {
            return attrList.size();
        }

        @Override
        public Object getItem(int position) {
            return attrList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_platform_brand_item, parent, false);
            }
            TextView nameView = (TextView) convertView.findViewById(R.id.tv_name);
            String name = attrList.get(position).getLabelAttrName();
            nameView.setText(name);
            nameView.setSelected(selectedNames.contains(name));
            return convertView;
        }
    }
}
