/*
 * Shows a list of category names in a RecyclerView and lets the user toggle each one's selected
 * state by tapping its name. The adapter holds the caller's list by reference, so the selected
 * flags it flips on the CategoryItemBean objects are visible to whoever passed the list in, and
 * getCategories hands back that same list. A tap flips the flag, reports the item to
 * OnCategoryClickListener, then redraws only that row, whose bind step copies the flag onto the
 * TextView's selected state. Most methods first pass through a PatchProxy hook that can supply
 * their result instead.
 */
package com.mivaro.mobile.pscassistant.workbench.bonus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.util.DataValidator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.bonus.bean.CategoryItemBean;

import java.util.List;

/**
 * 类目列表适配器
 */
public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Robust hook field that PatchProxy consults on each hooked call; when the proxy reports
     * isSupported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private OnCategoryClickListener listener;
    private List<CategoryItemBean> categories;


    public CategoryAdapter(Context context, List<CategoryItemBean> categories, OnCategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    /**
     * Creates the row view and wires its click handler once per holder rather than on every bind,
     * so the handler must look up the row's position when the click happens instead of capturing
     * one.
     */
    public CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent ,new Integer(viewType)}, this, changeQuickRedirect, false, 26016, new Class[]{ViewGroup.class,int.class}, CategoryViewHolder.class);
        if(patchProxyResult.isSupported){
            return (CategoryViewHolder)patchProxyResult.result;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.lsy_pos_sales_item_category_word, parent, false);
        final CategoryViewHolder viewHolder = new CategoryViewHolder(v);
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26020, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (null != listener) {
                    // Position is read at click time because a recycled holder can show a
                    // different row than when it was created; the size check below stops a stale
                    // position past the end, for example position 5 when the list now holds 3
                    // items.
                    int position = viewHolder.getLayoutPosition();
                    if(DataValidator.isNotEmpty(categories)&&categories.size()>position){
                        CategoryItemBean categoryItemBean = categories.get(position);
                        if(categoryItemBean!=null){
                            // The flag is toggled only when a listener is set, since this whole
                            // block sits inside the listener null check.
                            if (categoryItemBean.isSelected()) {
                                categoryItemBean.setSelected(false);
                            } else {
                                categoryItemBean.setSelected(true);
                            }
                            listener.onClick(categoryItemBean);
                            // Rebinds just this row so the new selected flag reaches the TextView.
                            notifyItemChanged(position);
                        }
                    }
                }

            }
        });
        return viewHolder;
    }

    public void bindCategoryViewHolder(CategoryViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder ,new Integer(position)}, this, changeQuickRedirect, false, 26017, new Class[]{CategoryViewHolder.class,int.class}, Void.TYPE).isSupported) {
            return;
        }
        if(DataValidator.isNotEmpty(categories)){
            CategoryItemBean categoryItemBean = categories.get(position);
            if(categoryItemBean!=null&&!TextUtils.isEmpty(categoryItemBean.getCategoryName())){
                String name = categoryItemBean.getCategoryName();
                holder.nameText.setText(name);
                // Both branches set the state explicitly because a recycled view may still carry
                // the previous row's selected state.
                if (categoryItemBean.isSelected()) {
                    holder.nameText.setSelected(true);
                } else {
                    holder.nameText.setSelected(false);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26018, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }
        // A null or empty list counts as 0 rows, so bindCategoryViewHolder never runs without
        // data.
        return DataValidator.isNotEmpty(categories) ? categories.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_category_word);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createCategoryViewHolder is the only source of holders for this
        // adapter.
        bindCategoryViewHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    public interface OnCategoryClickListener {
        void onClick(CategoryItemBean categoryItemBean);
    }
    /**
     * Swaps the list reference rather than copying its contents, then redraws every row with
     * whatever selected flags the new beans already carry.
     */
    public void setCategories(List<CategoryItemBean> categories){
        if (PatchProxy.proxy(new Object[]{categories}, this, changeQuickRedirect, false, 26019, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.categories = categories;
        notifyDataSetChanged();
    }

    public final List<CategoryItemBean> getCategories() {
        return categories;
    }
}
