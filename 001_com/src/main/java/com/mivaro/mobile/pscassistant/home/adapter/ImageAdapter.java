package com.mivaro.mobile.pscassistant.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.home.bean.PSCFloorModelNew;
import com.mivaro.mobile.pscassistant.home.config.HomeUrlConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签轮播的图片：位置对标签数取模，轮播可以一直向后翻
 */
public class ImageAdapter extends BaseAdapter {
    private final Context context;
    private int itemNum;
    private List<PSCFloorModelNew.DataBean.TagBean> imageUrlList = new ArrayList<>();

    public ImageAdapter(Context context) {
        this.context = context;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public void setImageUrlList(List<PSCFloorModelNew.DataBean.TagBean> imageUrlList) {
        this.imageUrlList = imageUrlList == null ? new ArrayList<PSCFloorModelNew.DataBean.TagBean>() : imageUrlList;
    }

    /**
     * 多于一张时可无限轮播
     */
    @Override
    public int getCount() {
        return itemNum > 1 ? Integer.MAX_VALUE : itemNum;
    }

    @Override
    public PSCFloorModelNew.DataBean.TagBean getItem(int position) {
        return imageUrlList.isEmpty() ? null : imageUrlList.get(position % imageUrlList.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PSCFloorModelNew.DataBean.TagBean tag = getItem(position);
        if (tag != null) {
            ActivityStack.getInstance().loadImage(context, HomeUrlConfig.getImageBaseUrl() + tag.getPicUrl(), imageView, R.mipmap.empty_bg);
        } else {
            imageView.setImageResource(R.mipmap.empty_bg);
        }
        return imageView;
    }
}
