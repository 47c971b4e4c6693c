package com.mivaro.mobile.pscassistant.detail.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.detail.bean.GoodsStandardBuyAmount;
import com.mivaro.mobile.pscassistant.detail.bean.GoodsStandardItem;
import com.mivaro.mobile.pscassistant.detail.bean.GoodsStandardSunPackage;
import com.mivaro.mobile.pscassistant.detail.event.DetailItem;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.LabelFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格选择页的列表：规格（颜色、版本）、延保套餐与购买数量三种行
 */
public class StandardAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int TYPE_STANDARD = 0;
    private static final int TYPE_SUN_PACKAGE = 1;
    private static final int TYPE_BUY_AMOUNT = 2;
    private final Activity activity;
    private List<DetailItem> items = new ArrayList<>();
    private OnStandardClickListener listener;

    public interface OnStandardClickListener {
        /**
         * 点了一个规格值：isCheck 为选上还是取消，viewId 为点的控件
         */
        void onStandardClick(boolean isCheck, int viewId, int position, GoodsStandardItem item, GoodsStandardItem.ItemBean itemBean);

        void onEditNumberClick();

        void onAddClick();

        void onMinusClick();

        void onServiceDetailClick(String url);

        void onSunPackageCheck(boolean isChecked, String sunPackageCode, GoodsStandardSunPackage.SunPackageBean.ItemBean item);
    }

    public StandardAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnClickListener(OnStandardClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<DetailItem> items) {
        this.items = items == null ? new ArrayList<DetailItem>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DetailItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        DetailItem item = getItem(position);
        if (item instanceof GoodsStandardSunPackage) {
            return TYPE_SUN_PACKAGE;
        } else if (item instanceof GoodsStandardBuyAmount) {
            return TYPE_BUY_AMOUNT;
        }
        return TYPE_STANDARD;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 55161, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        DetailItem item = getItem(position);
        if (item instanceof GoodsStandardBuyAmount) {
            return bindBuyAmount((GoodsStandardBuyAmount) item, convertView, parent);
        }
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.public_space_20px);
        row.setPadding(padding, padding, padding, 0);
        if (item instanceof GoodsStandardSunPackage) {
            bindSunPackages((GoodsStandardSunPackage) item, row);
        } else if (item instanceof GoodsStandardItem) {
            bindStandard((GoodsStandardItem) item, position, row);
        }
        return row;
    }

    private void bindStandard(final GoodsStandardItem item, final int position, LinearLayout row) {
        row.addView(createTitle(item.getTitle()));
        LabelFlowLayout flow = new LabelFlowLayout(activity);
        row.addView(flow);
        if (item.getItemList() == null) {
            return;
        }
        for (final GoodsStandardItem.ItemBean bean : item.getItemList()) {
            final TextView chip = createChip(bean.getName(), bean.isChoiced(), bean.isCanChoice());
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!bean.isCanChoice()) {
                        return;
                    }
                    boolean check = !bean.isChoiced();
                    for (GoodsStandardItem.ItemBean other : item.getItemList()) {
                        other.setChoiced(false);
                    }
                    bean.setChoiced(check);
                    if (listener != null) {
                        listener.onStandardClick(check, v.getId(), position, item, bean);
                    }
                    notifyDataSetChanged();
                }
            });
            flow.addView(chip);
        }
    }

    private void bindSunPackages(GoodsStandardSunPackage item, LinearLayout row) {
        if (item.getSunPackageBeans() == null) {
            return;
        }
        for (final GoodsStandardSunPackage.SunPackageBean pack : item.getSunPackageBeans()) {
            row.addView(createTitle(pack.getTitle()));
            if (!TextUtils.isEmpty(pack.getServiceDetailsUrl())) {
                TextView detail = createTitle(activity.getString(R.string.mst_service));
                detail.setTextColor(activity.getResources().getColor(R.color.pub_color_ff7b2b));
                detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onServiceDetailClick(pack.getServiceDetailsUrl());
                        }
                    }
                });
                row.addView(detail);
            }
            LabelFlowLayout flow = new LabelFlowLayout(activity);
            row.addView(flow);
            if (pack.getItemList() == null) {
                continue;
            }
            for (final GoodsStandardSunPackage.SunPackageBean.ItemBean bean : pack.getItemList()) {
                String text = bean.getName() + (TextUtils.isEmpty(bean.getPrice()) ? "" : " " + activity.getString(R.string.global_yuan) + bean.getPrice());
                TextView chip = createChip(text, bean.isChoiced(), bean.isCanChoice());
                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!bean.isCanChoice()) {
                            return;
                        }
                        boolean check = !bean.isChoiced();
                        for (GoodsStandardSunPackage.SunPackageBean.ItemBean other : pack.getItemList()) {
                            other.setChoiced(false);
                        }
                        bean.setChoiced(check);
                        if (listener != null) {
                            listener.onSunPackageCheck(check, pack.getTitle(), bean);
                        }
                        notifyDataSetChanged();
                    }
                });
                flow.addView(chip);
            }
        }
    }

    private View bindBuyAmount(GoodsStandardBuyAmount amount, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null || row.findViewById(R.id.tv_edit_product_num) == null) {
            row = LayoutInflater.from(activity).inflate(R.layout.mst_activity_standard_buy_number, parent, false);
        }
        TextView numberText = (TextView) row.findViewById(R.id.tv_edit_product_num);
        View addButton = row.findViewById(R.id.iv_edit_add_bt);
        View subButton = row.findViewById(R.id.iv_edit_sub_bt);
        TextView tipText = (TextView) row.findViewById(R.id.tv_buy_number_tip);
        numberText.setText(amount.getBuyAmount());
        numberText.setEnabled(amount.isEnable());
        addButton.setEnabled(amount.isEnable());
        subButton.setEnabled(amount.isEnable());
        StringBuilder tips = new StringBuilder();
        for (String tip : new String[]{amount.getMinBuyTip(), amount.getRemainTip(), amount.getLimitedStoreTip()}) {
            if (!TextUtils.isEmpty(tip)) {
                if (tips.length() > 0) {
                    tips.append("  ");
                }
                tips.append(tip);
            }
        }
        tipText.setText(tips);
        tipText.setVisibility(tips.length() > 0 ? View.VISIBLE : View.GONE);
        numberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditNumberClick();
                }
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick();
                }
            }
        });
        subButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMinusClick();
                }
            }
        });
        return row;
    }

    private TextView createTitle(String text) {
        TextView title = new TextView(activity);
        title.setText(text);
        title.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.public_text_size_28px));
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.public_space_10px);
        title.setPadding(0, padding, 0, padding);
        return title;
    }

    private TextView createChip(String text, boolean choiced, boolean canChoice) {
        TextView chip = new TextView(activity);
        chip.setText(text);
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.public_space_20px);
        chip.setPadding(padding, padding / 2, padding, padding / 2);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.public_text_size_26px));
        chip.setBackgroundResource(choiced ? R.drawable.bg_filter_selected : R.drawable.bg_filter_unselected);
        chip.setTextColor(activity.getResources().getColor(!canChoice ? R.color.pub_color_999999
                : choiced ? R.color.pub_color_ff7b2b : R.color.pub_color_444444));
        chip.setSelected(choiced);
        return chip;
    }
}
