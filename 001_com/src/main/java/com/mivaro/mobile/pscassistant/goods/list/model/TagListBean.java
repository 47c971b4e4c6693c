/*
 * Parcelable pair of tag lists, text tags and explosive tags, whose element types are the nested
 * beans of ProductInfoResp. writeToParcel writes both lists with writeList, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order into fresh lists.
 */
package com.mivaro.mobile.pscassistant.goods.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.mivaro.mobile.pscassistant.detail.bean.ProductInfoResp.DataBean.TagListBean.ExplosiveTagsBean;
import com.mivaro.mobile.pscassistant.detail.bean.ProductInfoResp.DataBean.TagListBean.TextTagsBean;

import java.util.ArrayList;
import java.util.List;

public class TagListBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<TextTagsBean> textTags;
    private List<ExplosiveTagsBean> explosiveTags;

    public List<TextTagsBean> getTextTags() {
        return textTags;
    }

    public void setTextTags(List<TextTagsBean> textTags) {
        this.textTags = textTags;
    }

    public List<ExplosiveTagsBean> getExplosiveTags() {
        return explosiveTags;
    }

    public void setExplosiveTags(List<ExplosiveTagsBean> explosiveTags) {
        this.explosiveTags = explosiveTags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When the hook reports isSupported, the method returns before writing either list.
        if(PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 21701, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        // textTags is written before explosiveTags and the constructor reads them in that order;
        // each element must be a type Parcel.writeValue accepts, or writing throws.
        dest.writeList(this.textTags);
        dest.writeList(this.explosiveTags);
    }

    public TagListBean() {
    }

    public TagListBean(Parcel in) {
        // readList appends into an existing list, so fresh lists are created first; a null list
        // was written as a count of -1, which reads back as an empty list, so neither field is
        // null after unparcelling.
        this.textTags = new ArrayList<TextTagsBean>();
        // The element class names stored in the parcel are resolved with the class loader of
        // TextTagsBean, and of ExplosiveTagsBean for the second list.
        in.readList(this.textTags, TextTagsBean.class.getClassLoader());
        this.explosiveTags = new ArrayList<ExplosiveTagsBean>();
        in.readList(this.explosiveTags, ExplosiveTagsBean.class.getClassLoader());
    }

    public static final Creator<TagListBean> CREATOR = new Creator<TagListBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public TagListBean createFromParcel(Parcel source) {
            // When the hook reports isSupported its object is returned; otherwise the bean is
            // rebuilt by the Parcel constructor.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 21702, new Class[]{Parcel.class}, TagListBean.class);
            if(result.isSupported) {
                return (TagListBean) result.result;
            }
            return new TagListBean(source);
        }

        @Override
        public TagListBean[] newArray(int size) {
            return new TagListBean[size];
        }
    };
}
