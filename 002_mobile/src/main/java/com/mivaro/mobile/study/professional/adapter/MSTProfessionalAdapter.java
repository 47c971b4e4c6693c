/*
 * Backs the expandable list on ProfessionDetailActivity, where each group is one level of a
 * profession. A group row shows the level's certificate image, name, description and an expand
 * arrow. Each group has a single child that holds a nested list of all the level's items. The
 * adapter owns its group list and refills it through notifyData. The child view flattens the
 * level's item groups into one list for MSTItemAdapter and locks it when the level is beyond the
 * activity's current level while sign-up status is "1". Item taps are routed back to the activity
 * to open a lesson or check an exam.
 */
package com.mivaro.mobile.study.professional.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivaro.mobile.study.common.utils.ImageLoadedParams;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.common.custom.view.ListViewForScrollView;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.professional.bean.MSTProfessionalGroup;
import com.mivaro.mobile.study.professional.bean.MSTProfessionalItemBean;
import com.mivaro.mobile.study.professional.bean.MSTProfessionalItemGroupBean;
import com.mivaro.mobile.study.professional.ui.ProfessionDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MSTProfessionalAdapter extends BaseExpandableListAdapter {
    /**
     * An owned copy: it is created empty in the constructor and changed only through notifyData,
     * so later changes to the caller's list do not reach the adapter.
     */
    private List<MSTProfessionalGroup> professionalGroupLists;
    private ImageLoader mImageLoader;
    private ProfessionDetailActivity mActivity;
    /**
     * Two child view types are declared while getChildType reports 1 for every child; any reported
     * type must stay below this count.
     */
    private static int CHILD_TYPE_COUNT = 2;

    /**
     * The image loader comes from the caller rather than being created here.
     */
    public MSTProfessionalAdapter(ProfessionDetailActivity activity, ImageLoader imageLoader) {
        mActivity = activity;
        mImageLoader = imageLoader;
        professionalGroupLists = new ArrayList<>();
    }

    /**
     * A null argument is ignored and keeps the current groups; otherwise the contents are replaced
     * and the list redrawn.
     */
    public void notifyData(List<MSTProfessionalGroup> professionalGroupLists) {
        if (professionalGroupLists != null) {
            this.professionalGroupLists.clear();
            this.professionalGroupLists.addAll(professionalGroupLists);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        return professionalGroupLists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every level has exactly one child row, which shows all of that level's items at once.
        return 1;
    }

    @Override
    public int getChildTypeCount() {
        return CHILD_TYPE_COUNT;
    }

    @Override
    public MSTProfessionalGroup getGroup(int groupPosition) {
        return professionalGroupLists.get(groupPosition);
    }

    @Override
    public List<MSTProfessionalItemGroupBean> getChild(int groupPosition, int childPosition) {
        // The child object is the level's whole item-group list; childPosition is not used, since
        // only position 0 exists.
        return professionalGroupLists.get(groupPosition).getItemGroupList();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, matching getGroupId and getChildId.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return getNormalShopView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return 1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return getNormalChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 等级分组行
     */
    private View getNormalShopView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ShopNormalHolder shopHolder;
        if (convertView == null) {
            shopHolder = new ShopNormalHolder();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.mst_list_professional_group, null, false);
            shopHolder.clickIcon = (ImageView) convertView.findViewById(R.id.iv_click);
            shopHolder.icon = (ImageView) convertView.findViewById(R.id.iv_level_type);
            shopHolder.name = (TextView) convertView.findViewById(R.id.tv_level_name);
            shopHolder.desc = (TextView) convertView.findViewById(R.id.tv_level_detail);
            convertView.setTag(shopHolder);
        } else {
            shopHolder = (ShopNormalHolder) convertView.getTag();
        }
        // The arrow is set on every bind, since a reused group view keeps its last image.
        if (isExpanded) {
            shopHolder.clickIcon.setImageResource(R.mipmap.group_up);
        } else {
            shopHolder.clickIcon.setImageResource(R.mipmap.group_down);
        }

        MSTProfessionalGroup group = getGroup(groupPosition);

        // The icon is tagged with its URL, and the callback applies a result only while the tag
        // still equals the loaded URL, so a view reused for another group ignores a late image; a
        // missing URL shows the default image directly.
        if (GeneralUtils.isNotNullOrZeroLenght(group.getCertificateImgUrl())) {
            shopHolder.icon.setTag(group.getCertificateImgUrl());
            mImageLoader.loadImage(group.getCertificateImgUrl(), shopHolder.icon, R.mipmap.default_backgroud, new ImageLoader.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(Bitmap bitmap, View container, String uri, ImageLoadedParams params) {
                    String url = (String) container.getTag();
                    if (uri.equals(url)) {
                        if (bitmap != null) {
                            shopHolder.icon.setImageBitmap(bitmap);
                        } else {
                            shopHolder.icon.setImageResource(R.mipmap.default_backgroud);
                        }
                    }
                }
            });
        } else {
            shopHolder.icon.setImageResource(R.mipmap.default_backgroud);
        }
        shopHolder.name.setText(group.getLevelName());
        shopHolder.desc.setText(group.getLevelDesc());

        return convertView;
    }

    /**
     * 正常子行
     */
    private View getNormalChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new child view is inflated on every call and convertView is not used, so each bind
        // gets its own holder, nested adapter and listeners.
        ProductNormalHolder itemHolder = new ProductNormalHolder();
        View chilview = LayoutInflater.from(mActivity).inflate(R.layout.mst_list_professional_item, null, false);
        itemHolder.items = (ListViewForScrollView) chilview.findViewById(R.id.lv_items);
        itemHolder.lock = (ImageView) chilview.findViewById(R.id.iv_lock);
        // Tapping the lock overlay records a click event and shows a long toast asking the user to
        // finish the earlier courses first.
        itemHolder.lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_PROFESSIONAL_DETAILS_SIX);
                Toast.makeText(mActivity.that, "完成前面的课程，才能继续学习哦", Toast.LENGTH_LONG).show();
            }
        });

        // Flattening works as in the profession list: the first and last item of each non-empty
        // item group are flagged on the beans, and all items are appended in order to one list
        // shared with the click listener.
        final List<MSTProfessionalItemBean> itemList = new ArrayList<>();
        List<MSTProfessionalItemGroupBean> itemGroupBeanList = getChild(groupPosition, childPosition);
        if (GeneralUtils.isNotNullOrZeroSize(itemGroupBeanList)) {
            if (GeneralUtils.isNotNullOrZeroSize(itemGroupBeanList)) {
                for (int i = 0; i < itemGroupBeanList.size(); i++) {
                    if (itemGroupBeanList.get(i) != null) {
                        List<MSTProfessionalItemBean> list = itemGroupBeanList.get(i).getItemList();
                        if (GeneralUtils.isNotNullOrZeroSize(list)) {
                            list.get(list.size() - 1).setLast(true);
                            list.get(0).setFirst(true);
                            itemList.addAll(list);
                        }
                    }
                }
            }
            MSTItemAdapter adapter = new MSTItemAdapter(mActivity, itemList);
            // Levels past the activity's current level are locked only when sign-up status is "1".
            // With current level 1, groups 0 and 1 stay open and group 2 onward is locked, which
            // hides their result icons; the same condition shows the lock overlay below.
            if (groupPosition > mActivity.getCurrentLevel() && "1".equals(mActivity.getSignUpStatus())) {
                adapter.setLock(true);
            } else {
                adapter.setLock(false);
            }
            itemHolder.items.setAdapter(adapter);
            itemHolder.items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MSTProfessionalItemBean bean = itemList.get(position);
                    // Sign-up status "0" makes every item tap do nothing, before any type check
                    // runs.
                    if ("0".equals(mActivity.getSignUpStatus())) {
                        return;
                    }
                    if ("1".equals(bean.getItemType())) {
                        StatisticsToolsUtil.setClickEvent("课件", "1740104");
                        StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_PROFESSIONAL_DETAILS_FOUR);
                        mActivity.getLessonLink(bean.getItemId(), bean.getCourseType());
                    } else if ("2".equals(bean.getItemType())) {
                        StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_PROFESSIONAL_DETAILS_FIVE);
                        // Exams are checked with the item id and this group's level id.
                        mActivity.checkExam(bean.getItemId(), professionalGroupLists.get(groupPosition).getLevelId());
                    }
                }
            });
            if (groupPosition > mActivity.getCurrentLevel() && "1".equals(mActivity.getSignUpStatus())) {
                itemHolder.lock.setVisibility(View.VISIBLE);
            } else {
                itemHolder.lock.setVisibility(View.GONE);
            }
        } else {
            // A level without items still returns a child row, but hidden.
            chilview.setVisibility(View.GONE);
        }
        return chilview;
    }

    public class ShopNormalHolder {
        public ImageView icon;
        public TextView name;
        public ImageView clickIcon;
        public TextView desc;
    }

    public class ProductNormalHolder {
        ListViewForScrollView items;
        ImageView lock;
    }


}
