/*
 * List adapter for reply entries, each row showing an avatar, the user's and the other person's
 * names, a time, the user's reply, the reply it answered and a course name. setDataInfo replaces
 * the backing list and refreshes the list, and getView recycles row views through a ViewHolder
 * kept as the view tag, rebinding text and click listeners for the row's item. Clicks go to the
 * NewsListItemClick listener: the reply button and the course area call itemClicked with a type
 * string and an id, and the content, my-reply block and top area call onItemClickToAlReply.
 * Avatars load asynchronously, with the URL kept as the image view's tag to match results to rows.
 */
package com.mivaro.mobile.study.learningfiles.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.common.utils.ImageLoadedParams;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.common.custom.view.HeaderImageView;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.learningfiles.bean.MyReplyBean;
import com.mivaro.mobile.study.learningfiles.interfaces.NewsListItemClick;

import java.util.ArrayList;
import java.util.List;

public class CourseReplyAdapter extends BaseAdapter {

    /**
     * Created here and only cleared and refilled by setDataInfo, so the adapter always works on
     * its own list rather than on the caller's.
     */
    private List<MyReplyBean.DataBean.ReplyBean> mList = new ArrayList<MyReplyBean.DataBean.ReplyBean>();
    private Context mContext;
    private NewsListItemClick itemClick;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;

    public CourseReplyAdapter(Context context, LayoutInflater inflater, NewsListItemClick listener) {
        mContext = context;
        itemClick = listener;
        mInflater = inflater;
        // One image loader per adapter, built from the constructor's context and shared by all
        // rows.
        mImageLoader = new ImageLoader(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mList != null && mList.size() > position) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change whenever the data is
        // replaced.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no view to recycle, and its holder is kept as the
        // tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lsxy_item_course_reply, parent, false);
            holder.ivPic = (HeaderImageView) convertView.findViewById(R.id.lsxy_im_goods);
            holder.lsxy_iv_photo_dot = (TextView) convertView.findViewById(R.id.lsxy_iv_photo_dot);
            holder.lsxu_tv_name = (TextView) convertView.findViewById(R.id.lsxy_tv_name);
            holder.lsxy_tv_name_ohter = (TextView) convertView.findViewById(R.id.lsxy_tv_name_ohter);
            holder.lsxu_tv_name_msg = (TextView) convertView.findViewById(R.id.lsxy_tv_name_msg);
            holder.lsxu_tv_reply = (TextView) convertView.findViewById(R.id.lsxy_tv_reply);
            holder.lsxu_tv_time = (TextView) convertView.findViewById(R.id.lsxy_tv_time);
            holder.lsxy_tv_content_name = (TextView) convertView.findViewById(R.id.lsxy_tv_content_name);
            holder.lsxu_tv_content = (TextView) convertView.findViewById(R.id.lsxy_tv_content);
            holder.lsxu_tv_content_repay = (TextView) convertView.findViewById(R.id.lsxy_tv_content_repay);
            holder.lsxu_tv_rule = (TextView) convertView.findViewById(R.id.lsxy_tv_rule);
            holder.lsxu_rl_rule = (RelativeLayout) convertView.findViewById(R.id.lsxy_rl_rule);
            holder.ll_my_reply = (LinearLayout) convertView.findViewById(R.id.ll_my_reply);
            holder.lsxy_rl_top = (RelativeLayout) convertView.findViewById(R.id.lsxy_rl_top);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty list binds nothing, and a null item leaves a recycled row showing the text and
        // listeners of whatever item it last displayed.
        if (GeneralUtils.isNotNullOrZeroSize(mList)) {
            // Listeners are rebuilt on every bind and capture this final item, so a recycled row's
            // clicks always refer to its current item.
            final MyReplyBean.DataBean.ReplyBean item = mList.get(position);
            if (item != null) {
                showImageView(holder, item.getHeadPhotoUrl());
                holder.lsxu_tv_name.setText(item.getUserName());
                holder.lsxy_tv_name_ohter.setText(item.getReplyPersonName());
                holder.lsxu_tv_time.setText(item.getCreateTime());
                holder.lsxu_tv_content.setText(item.getMyReplyContent());
                // A full-width colon is appended to the answered person's name so it leads into
                // the quoted reply text below.
                holder.lsxy_tv_content_name.setText(item.getReplyPersonName()+"：");
                holder.lsxu_tv_content_repay.setText(item.getToReplyContent());
                holder.lsxu_tv_rule.setText(item.getCourseName());

                // Type "0" with myReplyId from the reply button and type "1" with courseId from
                // the course area let a single itemClicked method tell the two actions apart.
                holder.lsxu_tv_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Exceptions thrown by the listener are caught and printed, so a failing
                        // handler does not end the click dispatch with a crash.
                        try {
                            if (itemClick != null) {
                                itemClick.itemClicked("0", item.getMyReplyId());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                holder.lsxu_rl_rule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (itemClick != null) {
                                itemClick.itemClicked("1", item.getCourseId());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The content, my-reply block and top area all call onItemClickToAlReply with the
                // same replyId and courseId, so tapping any of these three parts behaves the same.
                holder.lsxu_tv_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (itemClick != null) {
                                itemClick.onItemClickToAlReply(item.getReplyId(),item.getCourseId());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                holder.ll_my_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (itemClick != null) {
                                itemClick.onItemClickToAlReply(item.getReplyId(),item.getCourseId());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                holder.lsxy_rl_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (itemClick != null) {
                                itemClick.onItemClickToAlReply(item.getReplyId(),item.getCourseId());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (itemClick != null) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });


        return convertView;
    }

    /**
     * The URL is set as the view's tag before the asynchronous load, and the callback applies an
     * image only when its uri still equals its view's tag, so a late result for a row rebound to
     * another URL is dropped. Example: a row starts loading A, is recycled to show B, and A's
     * result then fails the match. A null bitmap falls back to the default header image.
     */
    private void showImageView(final ViewHolder holder, String headPhotoUrl) {
        if (GeneralUtils.isNotNullOrZeroLenght(headPhotoUrl)) {
            holder.ivPic.setTag(headPhotoUrl);
            mImageLoader.loadImage(headPhotoUrl, holder.ivPic, R.mipmap.icon_default_header, new ImageLoader.OnLoadCompleteListener() {

                @Override

                public void onLoadComplete(Bitmap bitmap, View view, String uri, ImageLoadedParams loadedParams) {
                    {
                        String tag = (String) view.getTag();
                        if (uri.equals(tag)) {
                            if (null != bitmap) {
                                holder.ivPic.setImageBitmap(bitmap);
                            } else {
                                holder.ivPic.setImageResource(R.mipmap.icon_default_header);
                            }
                        }
                    }
                }
            });
        }else{
            // Clearing the tag makes any pending load for the row's earlier URL fail the
            // uri.equals(tag) test, so it cannot overwrite the default image set here.
            holder.ivPic.setTag(null);
            holder.ivPic.setImageResource(R.mipmap.icon_default_header);
        }
    }


    /**
     * nInfos must not be null, since addAll throws NullPointerException on null. Its elements are
     * copied into the adapter's own list, so later edits to the caller's list show only after
     * another call.
     */
    public void setDataInfo(List<MyReplyBean.DataBean.ReplyBean> nInfos) {
        mList.clear();
        mList.addAll(nInfos);
        notifyDataSetChanged();
    }


    /**
     * Caches a row's subviews so getView looks them up once per inflated row instead of on every
     * bind.
     */
    private class ViewHolder {
        RelativeLayout lsxu_rl_rule;
        RelativeLayout lsxy_rl_top;
        LinearLayout ll_my_reply;
        HeaderImageView ivPic;
        TextView lsxy_iv_photo_dot;//红圈
        TextView lsxu_tv_name;// 姓名
        TextView lsxy_tv_name_ohter;// 姓名
        TextView lsxu_tv_name_msg;// 个人信息回复了你
        TextView lsxu_tv_reply;// 回复
        TextView lsxu_tv_time;//时间
        TextView lsxy_tv_content_name;//被回复人姓名
        TextView lsxu_tv_content;//我的回复
        TextView lsxu_tv_content_repay;//被回复的
        TextView lsxu_tv_rule;//课程名称

    }

}
