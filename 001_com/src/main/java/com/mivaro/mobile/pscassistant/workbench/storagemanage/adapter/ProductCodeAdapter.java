package com.mivaro.mobile.pscassistant.workbench.storagemanage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑串码列表：每行可修改、删除
 */
public class ProductCodeAdapter extends RecyclerView.Adapter<ProductCodeAdapter.CodeHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<String> codeList = new ArrayList<>();
    private ItemActionListener itemActionListener;

    public interface ItemActionListener {
        void onDeleteClick(int index);

        void onEditClick(int index);
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.itemActionListener = listener;
    }

    public void setCodeList(List<String> codeList) {
        this.codeList = codeList == null ? new ArrayList<String>() : codeList;
        notifyDataSetChanged();
    }

    /**
     * codeList 是已删去第 index 个串码的列表
     */
    public void removeCode(int index, List<String> codeList) {
        this.codeList = codeList;
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, getItemCount() - index);
    }

    /**
     * codeList 是第 index 个串码已修改的列表
     */
    public void updateCode(int index, List<String> codeList) {
        this.codeList = codeList;
        notifyItemChanged(index);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public CodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CodeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_code, parent, false));
    }

    @Override
    public void onBindViewHolder(final CodeHolder holder, int position) {
        holder.codeText.setText(codeList.get(position));
        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) {
                    itemActionListener.onEditClick(holder.getAdapterPosition());
                }
            }
        });
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) {
                    itemActionListener.onDeleteClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return codeList.size();
    }

    static class CodeHolder extends RecyclerView.ViewHolder {
        final TextView codeText;
        final TextView editText;
        final TextView deleteText;

        CodeHolder(View itemView) {
            super(itemView);
            codeText = (TextView) itemView.findViewById(R.id.tv_product_code);
            editText = (TextView) itemView.findViewById(R.id.tv_product_code_edit);
            deleteText = (TextView) itemView.findViewById(R.id.tv_product_code_delete);
        }
    }
}
