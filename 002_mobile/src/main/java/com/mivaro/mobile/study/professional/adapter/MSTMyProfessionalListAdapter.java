/*
 * Lists the user's professions, one row per profession-and-level group, inside the owning
 * MyProfessionActivity. Each row gets a header and a nested list. The header shows the name with
 * the level in parentheses, an icon loaded through ImageLoader, and a circular progress value. The
 * nested list holds every item from the group's item groups, flattened in order and drawn by
 * MSTItemAdapter. Taps on items call back into the activity to open a lesson or check an exam, and
 * a tap on the header starts the profession detail screen through the plugin manager. Every bind
 * rebuilds the nested adapter, and the list passed in is held by reference.
 */
package com.mivaro.mobile.study.professional.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.study.common.utils.ImageLoadedParams;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.common.custom.view.CircleProgressView;
import com.mivaro.mobile.study.common.custom.view.ListViewForScrollView;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.professional.bean.MSTMyProfessionalGroup;
import com.mivaro.mobile.study.professional.bean.MSTProfessionalItemBean;
import com.mivaro.mobile.study.professional.bean.MSTProfessionalItemGroupBean;
import com.mivaro.mobile.study.professional.ui.MyProfessionActivity;

import java.util.ArrayList;
import java.util.List;

public class MSTMyProfessionalListAdapter extends BaseAdapter {
    /**
     * Typed as the concrete activity because item clicks call its getLessonLink and checkExam.
     */
    private MyProfessionActivity mContext;
    private List<MSTMyProfessionalGroup> mstMyProfessionalGroups;
    private ImageLoader mImageLoader;

    public MSTMyProfessionalListAdapter(MyProfessionActivity mContext, List<MSTMyProfessionalGroup> mstMyProfessionalGroups) {
        this.mContext = mContext;
        this.mstMyProfessionalGroups = mstMyProfessionalGroups;
        // One loader is created per adapter and shared by all rows.
        mImageLoader = new ImageLoader(mContext);
    }

    @Override
    public int getCount() {
        return mstMyProfessionalGroups == null ? 0 : mstMyProfessionalGroups.size();
    }

    @Override
    public Object getItem(int position) {
        // Guards against both a null list and an out-of-range position, returning null instead of
        // throwing.
        return mstMyProfessionalGroups != null && mstMyProfessionalGroups.size() > position ? mstMyProfessionalGroups.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.my_professional_item, parent, false);
            holder.header = (RelativeLayout) convertView.findViewById(R.id.rl_header);
            holder.name = (TextView) convertView.findViewById(R.id.tv_level_name);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_level_type);
            holder.circleProgressView = (CircleProgressView) convertView.findViewById(R.id.cl_icon);
            holder.items = (ListViewForScrollView) convertView.findViewById(R.id.lv_items);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A missing group's row is hidden rather than removed, so it still counts in getCount; a
        // reused row is made visible again on the next valid bind.
        if (GeneralUtils.isNull(mstMyProfessionalGroups) || GeneralUtils.isNull(mstMyProfessionalGroups.get(position))) {
            convertView.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
            MSTMyProfessionalGroup listBean = mstMyProfessionalGroups.get(position);
            setHeader(holder, listBean);
            setList(holder, listBean);
        }
        return convertView;
    }

    /**
     * Builds a new flat list each time; the same list feeds the nested adapter and the click
     * listener, so a tapped position indexes straight into it.
     */
    private void setList(ViewHolder holder, final MSTMyProfessionalGroup listBean) {
        List<MSTProfessionalItemGroupBean> itemGroupBeanList = listBean.getItemGroupList();
        final List<MSTProfessionalItemBean> itemList = new ArrayList<>();
        if (GeneralUtils.isNotNullOrZeroSize(itemGroupBeanList)) {
            for (int i = 0; i < itemGroupBeanList.size(); i++) {
                if (itemGroupBeanList.get(i) != null) {
                    List<MSTProfessionalItemBean> list = itemGroupBeanList.get(i).getItemList();
                    if (GeneralUtils.isNotNullOrZeroSize(list)) {
                        // The flags are set on the beans themselves, so they stay in the shared
                        // data. Item groups of sizes 2 and 3 give 5 rows, with first flags at 0
                        // and 2 and last flags at 1 and 4; a group of one item gets both flags on
                        // the same bean.
                        list.get(list.size() - 1).setLast(true);
                        list.get(0).setFirst(true);
                        itemList.addAll(list);
                    }
                }
            }
            MSTItemAdapter adapter = new MSTItemAdapter(mContext, itemList);
            holder.items.setAdapter(adapter);
            // The listener is replaced on each bind because rows are reused for other groups.
            holder.items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MSTProfessionalItemBean bean = itemList.get(position);
                    // Type "1" opens a lesson with the item's id and course type. Type "2" checks
                    // an exam with the item id plus the group's profession id and level value.
                    // Each branch first records two click events, and any other type does nothing.
                    if ("1".equals(bean.getItemType())) {
                        StatisticsToolsUtil.setClickEvent("课件", "1730103");
                        StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_PROFESSION_ON_STUDY_COURSE);
                        mContext.getLessonLink(bean.getItemId(), bean.getCourseType());
                    } else if ("2".equals(bean.getItemType())) {
                        StatisticsToolsUtil.setClickEvent("考试", "1730104");
                        StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_PROFESSION_ON_STUDY_EXAM);
                        mContext.checkExam(bean.getItemId(), listBean.getProfessionalId(), listBean.getLeveld());
                    }
                }
            });
        } else {
            // With no item groups the nested list still gets an empty adapter and its listener is
            // cleared, so a reused row shows no old items and taps do nothing.
            holder.items.setAdapter(new MSTItemAdapter(mContext, itemList));
            holder.items.setOnItemClickListener(null);
        }
    }

    private void setHeader(ViewHolder holder, final MSTMyProfessionalGroup listBean) {

        // Tapping the header opens the profession detail activity in the study plugin package,
        // passing the profession id under "professionId", and then records two click events.
        holder.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DLIntent intent = new DLIntent();
                intent.setPluginPackage("com.mivaro.mobile.study");
                intent.setPluginClass("com.mivaro.mobile.study.professional.ui.ProfessionDetailActivity");
                intent.putExtra("professionId", listBean.getProfessionalId());
                DLPluginManager.getInstance(mContext.that).startPluginActivityForResult(mContext.that, intent, -1);
                StatisticsToolsUtil.setClickEvent("专业标题", "1730102");
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_PROFESSION_ON_STUDY_TITLE);
            }
        });

        holder.name.setText(listBean.getProfessionalName() + "(" + listBean.getLevelName() + ")");
        if (GeneralUtils.isNotNullOrZeroLenght(listBean.getImageUrl())) {
            // Tagging the icon with its URL lets the load callback drop a result whose URL no
            // longer matches the tag, which happens when the view has been reused for another row.
            holder.icon.setTag(listBean.getImageUrl());
            mImageLoader.loadImage(listBean.getImageUrl(), holder.icon, R.mipmap.default_backgroud, new ImageLoader.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(Bitmap bitmap, View container, String uri, ImageLoadedParams params) {
                    String url = (String) container.getTag();
                    if (uri.equals(url)) {
                        if (bitmap != null) {
                            holder.icon.setImageBitmap(bitmap);
                        } else {
                            holder.icon.setImageResource(R.mipmap.default_backgroud);
                        }
                    }
                }
            });
        } else {
            holder.icon.setImageResource(R.mipmap.default_backgroud);
        }
        holder.circleProgressView.setIsProfessinal(true);
        if (!TextUtils.isEmpty(listBean.getProgress())) {
            // The progress string is read as a fraction and cut to a whole percentage: "0.456"
            // becomes 45.6 and then 45. A null or empty string shows 0, and a non-numeric one
            // makes parseDouble throw NumberFormatException.
            Double progress = Double.parseDouble(listBean.getProgress());
            progress = progress * 100;
            holder.circleProgressView.setProgress(progress.intValue(), "#3D9EFF", "#3D9EFF");
        } else {
            holder.circleProgressView.setProgress(0, "#3D9EFF", "#3D9EFF");
        }
    }


    private class ViewHolder {
        RelativeLayout header;
        TextView name;
        ImageView icon;
        ListViewForScrollView items;
        CircleProgressView circleProgressView;
    }
}
