/*
 * Shows third-level categories as items with a name and picture, and turns a tap on an item into
 * click statistics plus navigation. Data comes in through setData, which copies the list without a
 * refresh, or setDataNofify, which copies and refreshes. getCount, getItem and getView all read
 * that copy. setmOneTwoCate records the parent category names that the click handler reports, so
 * it should run before taps. On a tap, configType picks the destination: empty opens a goods list
 * by name, "2" routes configValue through PageRouter, "4" opens a sorted goods list, and any other
 * value only records statistics and search info.
 */
package com.mivaro.mobile.pscassistant.goods.category.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.image.ImageLoader;
import com.mivaro.mobile.lsy.base.util.DataValidator;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.goods.category.bean.CategoryInfo;
import com.mivaro.mobile.pscassistant.PageRouter;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsInfo;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsUtil;

import java.util.ArrayList;
import java.util.List;

public class PSCThreeCategoryAdapter extends BaseAdapter {
    // Hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * The adapter owns this list: setData and setDataNofify clear it and copy into it, so it is
     * never null. Adding to or removing from the caller's list afterwards does not change it.
     */
    private List<CategoryInfo.DataBean.DownCategoryListBean> childCatalogs = new ArrayList();

    public PSCThreeCategoryAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Unlike setDataNofify, this does not call notifyDataSetChanged. It suits filling the adapter
     * before it is attached; once attached, a change made here shows only when something else
     * triggers a refresh.
     */
    public void setData(List<CategoryInfo.DataBean.DownCategoryListBean> childCatalogs) {
        if (PatchProxy.proxy(new Object[]{childCatalogs}, this, changeQuickRedirect, false, 21285, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        SuningLog.d("==setData:" + childCatalogs);
        // Clearing first means a null or empty argument leaves the adapter empty rather than still
        // holding the old items.
        this.childCatalogs.clear();
        if (childCatalogs != null && childCatalogs.size() > 0) {
            this.childCatalogs.addAll(childCatalogs);
        }
    }


    public void setDataNofify(List<CategoryInfo.DataBean.DownCategoryListBean> childCatalogs) {
        if (PatchProxy.proxy(new Object[]{childCatalogs}, this, changeQuickRedirect, false, 21286, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.childCatalogs.clear();
        if (childCatalogs != null && childCatalogs.size() > 0) {
            this.childCatalogs.addAll(childCatalogs);
        }

        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21287, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (childCatalogs != null && childCatalogs.size() > 0) {
            return childCatalogs.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 21288, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // A position at or past the end gives null instead of throwing.
        if(childCatalogs != null && position < childCatalogs.size()){
            return childCatalogs.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ThreeCategoryHolder holder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 21289, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The row is inflated with the parent but not attached to it, because the AdapterView adds
        // rows itself. The holder caches the three child views for later reuse.
        if (null == convertView) {
            holder = new ThreeCategoryHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lsy_search_three_category_layout_c, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.category_name);
            holder.picView = (ImageView) convertView.findViewById(R.id.category_pic);
            holder.container = (LinearLayout) convertView.findViewById(R.id.category_lin);
            convertView.setTag(holder);
        } else {
            holder = (ThreeCategoryHolder) convertView.getTag();
        }
        final CategoryInfo.DataBean.DownCategoryListBean category = (CategoryInfo.DataBean.DownCategoryListBean) getItem(position);
        SuningLog.d("==threeadapter bean:" + category + " position:" + position);
        holder.nameView.setText(category.getCategoryName());
        String categoryImage = category.getImageUrl();
        // An empty image URL clears the drawable so a recycled item does not keep the previous
        // category's picture.
        if (!TextUtils.isEmpty(categoryImage)) {
            ImageLoader.getInstance().loadImage(mContext, categoryImage, holder.picView);
        } else {
            holder.picView.setImageDrawable(null);
        }
        // A new listener is set on every bind and captures this call's position and category. A
        // recycled item therefore reports and opens the entry it now shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21291, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The statistics calls sit in their own try block, so any exception there is
                    // printed and the navigation below still runs.
                    try {
                        String[] districtCode = ClickEventIds.districtCode;
                        // Writes slot 2 of the ClickEventIds.districtCode array in place,
                        // appending the 1-based position. Position 0 gives "eleid:lsypos000030201"
                        // and position 9 gives "eleid:lsypos0000302010". Later readers of that
                        // array see the last value written.
                        districtCode[2] = "eleid:lsypos00003020" + (position + 1);
                        StatisticsToolsUtil.setClickEvent(districtCode);
                        // mOneCateName and mTwoCateName are read at tap time, so they reflect the
                        // latest setmOneTwoCate call. Before any such call they are null.
                        SearchStatisticsUtil.onCategoryClick(mOneCateName, mTwoCateName, category.getCategoryName(), category.getConfigType(), category.getConfigValue());
                        SearchStatisticsInfo.getInstance().setKeyWord(category.getCategoryName()).setSearchType("category").setTgsearchType("comprehensive");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String type = category.getConfigType();
                    // An empty configType opens the goods list with "0" and the category name
                    // alone.
                    if (TextUtils.isEmpty(type)) {
                        IntentNavigator iNavigator = new IntentNavigator(mContext);
                        iNavigator.openGoodsList("0", category.getCategoryName());
                    } else {
                        try {
                            SearchStatisticsInfo.getInstance().setZsSearchType(type).setZskeyWord(category.getConfigValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        switch (type) {
                            case "2":
                                // Type "2" does nothing when configValue is empty. Otherwise
                                // configValue is routed together with the category code and name.
                                if (!TextUtils.isEmpty(category.getConfigValue())) {
                                    PageRouter.getInstance().route(mContext, category.getConfigValue(), category.getCategoryCode(), category.getCategoryName());
                                }
                                break;
                            case "4":
                                IntentNavigator iNavigator = new IntentNavigator(mContext);
                                // Type "4" passes configType and configValue, with the category
                                // name and code, after the fixed "1", "1" arguments.
                                iNavigator.openGoodsListWithSort("1", "1", category.getConfigType(), category.getConfigValue(), category.getCategoryName(), category.getCategoryCode());
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Stores the parent names and positions. Call it before any tap so the click statistics carry
     * the parent names.
     */
    public void setmOneTwoCate(String oneCateName, int onePosition, String twoCateName, int twoPosition) {
        this.mOneCatePosition = onePosition;
        this.mOneCateName = oneCateName;
        this.mTwoCateName = twoCateName;
        this.mTwoCatePosition = twoPosition;
    }

    private int mOneCatePosition;
    private int mTwoCatePosition;
    private String mTwoCateName;
    private String mOneCateName;

    /**
     * Returns a new list holding, in their original order, the non-null entries whose non-empty
     * configType equals the argument. The result is empty when DataValidator.isNotEmpty rejects
     * datas. configType must not be null whenever some entry has a non-empty type, because equals
     * is called on it.
     */
    private ArrayList<CategoryInfo.DataBean.DownCategoryListBean> filterCate(List<CategoryInfo.DataBean.DownCategoryListBean> datas, String configType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{datas, configType}, this, changeQuickRedirect, false, 21290, new Class[]{List.class, String.class}, ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        ArrayList<CategoryInfo.DataBean.DownCategoryListBean> retArray = new ArrayList<>();
        if(DataValidator.isNotEmpty(datas)){
            for(int i = 0; i < datas.size(); i++){
                if(datas.get(i) != null && !TextUtils.isEmpty(datas.get(i).getConfigType()) && configType.equals(datas.get(i).getConfigType())){
                    retArray.add(datas.get(i));
                }

            }
        }
        return retArray;
    }

    /**
     * Caches the item's name, picture and click-area views, and is stored as the row view's tag.
     */
    class ThreeCategoryHolder {
        TextView nameView;
        ImageView picView;
        LinearLayout container;

        ThreeCategoryHolder() {
        }
    }
}
