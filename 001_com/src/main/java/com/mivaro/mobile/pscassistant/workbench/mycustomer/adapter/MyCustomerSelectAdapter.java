package com.mivaro.mobile.pscassistant.workbench.mycustomer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.flowlayout.TagFlowLayout;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerConfigBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectBaseItemBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectIntentionCategoryBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectIntentionTagBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectIntervalItemBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectTitleItemBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.view.MyCustomerIntentionTagView;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.view.MyCustomerIntervalView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的顾客筛选面板的行：按 item 的 type 取视图（1 标题，2 意向标签，3 区间，4 意向品类）。
 * 区间输入框被点到、标签或品类被选中时回调 OnItemClickListener（view 为被点的视图）。
 */
public class MyCustomerSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int TYPE_TITLE = 1;
    public static final int TYPE_INTENTION_TAG = 2;
    public static final int TYPE_INTERVAL = 3;
    public static final int TYPE_INTENTION_CATEGORY = 4;

    public interface OnItemClickListener {
        void onClick(int position, View view, MySelectBaseItemBean itemBean);
    }

    private final Context context;
    private final List<MySelectBaseItemBean> items = new ArrayList<>();
    private OnItemClickListener listener;

    public MyCustomerSelectAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MySelectBaseItemBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_INTENTION_TAG:
                view = new MyCustomerIntentionTagView(context);
                break;
            case TYPE_INTERVAL:
                view = new MyCustomerIntervalView(context);
                break;
            case TYPE_INTENTION_CATEGORY:
                view = LayoutInflater.from(context).inflate(R.layout.item_mycustomer_select_category, parent, false);
                break;
            case TYPE_TITLE:
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_mycustomer_select_title, parent, false);
                break;
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int pos = position;
        final MySelectBaseItemBean item = items.get(position);
        View view = holder.itemView;
        if (item instanceof MySelectTitleItemBean) {
            TextView title = view.findViewById(R.id.tv_select_title);
            title.setText(((MySelectTitleItemBean) item).getTitle());
        } else if (item instanceof MySelectIntentionTagBean && view instanceof MyCustomerIntentionTagView) {
            MyCustomerIntentionTagView tagView = (MyCustomerIntentionTagView) view;
            tagView.setTags(((MySelectIntentionTagBean) item).getIntentionTag());
            tagView.setOnTagSelectedListener(new MyCustomerIntentionTagView.OnTagSelectedListener() {
                @Override
                public void onTagSelected(MyCustomerConfigBean.DataBean.IntentionTagBean tag) {
                    notifyClick(pos, tagView, item);
                }
            });
        } else if (item instanceof MySelectIntervalItemBean && view instanceof MyCustomerIntervalView) {
            MyCustomerIntervalView intervalView = (MyCustomerIntervalView) view;
            intervalView.setItem((MySelectIntervalItemBean) item);
            intervalView.setListener(new MyCustomerIntervalView.OnPriceTouchListener() {
                @Override
                public void onLowestPriceSelected(EditText lowestPriceEdit, MySelectIntervalItemBean selectedItem) {
                    notifyClick(pos, lowestPriceEdit, selectedItem);
                }

                @Override
                public void onHighestPriceSelected(EditText highestPriceEdit, MySelectIntervalItemBean selectedItem) {
                    notifyClick(pos, highestPriceEdit, selectedItem);
                }
            });
        } else if (item instanceof MySelectIntentionCategoryBean) {
            final TagFlowLayout flow = view.findViewById(R.id.tfl_intention_category);
            flow.setAdapter(new MyCustomerIntentionCategoryAdapter(context,
                    ((MySelectIntentionCategoryBean) item).getIntentionCategory()));
        }
    }

    private void notifyClick(int position, View view, MySelectBaseItemBean item) {
        if (listener != null) {
            listener.onClick(position, view, item);
        }
    }
}
