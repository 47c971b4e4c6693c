/*
 * Feeds a ViewPager one ImageView per CategoryBannerInfo.DataBean entry. instantiateItem builds
 * the view, adds it to the container and returns that same view as the page key. isViewFromObject
 * matches views to keys by identity, and destroyItem removes the view again. Tapping a banner with
 * a non-empty link hands that link to PageRouter.
 */
package com.mivaro.mobile.pscassistant.goods.category.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.image.ImageLoader;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.goods.category.bean.CategoryBannerInfo;
import com.mivaro.mobile.pscassistant.PageRouter;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    // Hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private List<CategoryBannerInfo.DataBean> bannerList;
    /**
     * A null list is replaced by an empty ArrayList, so bannerList is never null afterwards and
     * getCount returns 0 instead of failing. A non-null list is kept by reference.
     */
    public BannerPagerAdapter(Context context, List<CategoryBannerInfo.DataBean> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
        if(this.bannerList == null){
            this.bannerList = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        // When PatchProxy reports isSupported, its result is returned in place of the code below.
        // The same guard opens the other patched methods in this class.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21267, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (bannerList != null && bannerList.size() > 0) {
            return bannerList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the ImageView itself as the
        // page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 21268, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        ImageView imageView = new ImageView(context);
        // A null entry still produces a page showing default_backgroud, but with no click
        // listener, so the page count always equals the list size.
        final CategoryBannerInfo.DataBean bannerItem = bannerList.get(position);
        if(bannerItem != null){
            String picUrl = bannerItem.getPicUrl();
            if(!TextUtils.isEmpty(picUrl)){
                // FIT_XY stretches the picture to the view's bounds whatever its aspect ratio.
                // default_backgroud is passed for both trailing resource arguments of
                // loadImageWithPlaceholder.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.getInstance().loadImageWithPlaceholder(context, picUrl, imageView, R.mipmap.default_backgroud, R.mipmap.default_backgroud);
            }else{
                imageView.setImageResource(R.mipmap.default_backgroud);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21270, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // The link is read at tap time, not when the page is built. An empty link
                    // makes the tap do nothing.
                    if(!TextUtils.isEmpty(bannerItem.getLinkUrl())){
                        PageRouter.getInstance().route(context, bannerItem.getLinkUrl(), "", "");
                    }
                }
            });
        } else{
            imageView.setImageResource(R.mipmap.default_backgroud);
        }

        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 21269, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removes the same view that instantiateItem added, which keeps the container's children
        // in step with the pages the ViewPager keeps alive.
        container.removeView((View) object);
    }


}
