package com.mivaro.mobile.pscassistant.share.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.share.model.ShareImage;
import com.mivaro.mobile.study.common.utils.ImageLoadedParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 分享海报的商品图：一行横排，点图预览，点右上角的勾选中（单选）；每张图加载完（成功或失败）都会通知，
 * 全部加载完再通知一次。
 */
public class ShareImageAdapter extends RecyclerView.Adapter<ShareImageAdapter.ImageHolder> {

    public interface OnImageSelectListener {
        void onImageClick(List<ShareImage> imageList, int pos);

        void onImageSelected(int pos);

        void onAllImagesLoaded();

        void onImageLoadError(String url);

        void onImageLoaded(String url);
    }

    private final ImageLoader imageLoader;
    private final List<ShareImage> images = new ArrayList<>();
    private final Set<String> finished = new HashSet<>();
    private OnImageSelectListener listener;

    public ShareImageAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnImageSelectListener(OnImageSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<ShareImage> data) {
        images.clear();
        if (data != null) {
            images.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, int position) {
        final ShareImage image = images.get(position);
        holder.check.setSelected(image.isSelected());
        imageLoader.loadImage(image.getUrl(), holder.image, new ImageLoader.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(Bitmap bitmap, View view, String url, ImageLoadedParams params) {
                onLoaded(url, params != null && params.loadDuration == ImageLoadedParams.DURATION_ERROR);
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(images, holder.getAdapterPosition());
                }
            }
        });
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                for (int i = 0; i < images.size(); i++) {
                    images.get(i).setSelected(i == pos);
                }
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onImageSelected(pos);
                }
            }
        });
    }

    private void onLoaded(String url, boolean failed) {
        if (listener == null || url == null || !finished.add(url)) {
            return;
        }
        if (failed) {
            listener.onImageLoadError(url);
        } else {
            listener.onImageLoaded(url);
        }
        if (finished.size() >= images.size()) {
            listener.onAllImagesLoaded();
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView check;

        ImageHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.share_image);
            check = (ImageView) itemView.findViewById(R.id.share_image_check);
        }
    }
}
