package com.mivaro.mobile.pscassistant.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.image.ImageLoader;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.detail.bean.VisibleParamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 可视化参数：横排的参数小图与参数名；点了交给监听（两种监听任设其一）
 */
public class VisibleParamAdapter extends RecyclerView.Adapter<VisibleParamAdapter.ParamHolder> {
    private final List<VisibleParamBean> params;
    private OnItemClickListener itemClickListener;
    private OnParamClickListener paramClickListener;

    public interface OnItemClickListener {
        void onClick(VisibleParamBean paramBean, int position);
    }

    public interface OnParamClickListener {
        void onClick(VisibleParamBean paramBean, int position);
    }

    public VisibleParamAdapter(List<VisibleParamBean> params) {
        this.params = params == null ? new ArrayList<VisibleParamBean>() : params;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setListener(OnParamClickListener listener) {
        this.paramClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return params.size();
    }

    @Override
    public ParamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int size = parent.getResources().getDimensionPixelSize(R.dimen.public_space_70px);
        ImageView image = new ImageView(parent.getContext());
        cell.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getResources().getDimension(R.dimen.public_text_size_26px));
        name.setTextColor(parent.getResources().getColor(R.color.pub_color_333333));
        cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ParamHolder(cell, image, name);
    }

    @Override
    public void onBindViewHolder(ParamHolder holder, final int position) {
        final VisibleParamBean param = params.get(position);
        if (!TextUtils.isEmpty(param.getSmallImageUrl())) {
            ImageLoader.getInstance().loadImageWithPlaceholder(holder.itemView.getContext(), param.getSmallImageUrl(), holder.image,
                    R.mipmap.default_backgroud, R.mipmap.default_backgroud);
        } else {
            holder.image.setImageResource(R.mipmap.default_backgroud);
        }
        holder.name.setText(param.getParamName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(param, position);
                }
                if (paramClickListener != null) {
                    paramClickListener.onClick(param, position);
                }
            }
        });
    }

    static class ParamHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ParamHolder(View cell, ImageView image, TextView name) {
            super(cell);
            this.image = image;
            this.name = name;
        }
    }
}
