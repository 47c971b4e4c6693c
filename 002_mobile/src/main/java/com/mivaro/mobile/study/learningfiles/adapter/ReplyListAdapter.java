/*
 * Feeds a ListView with ReplyMeInfo.DataBean.ReplyBean entries, each showing the replier's avatar,
 * name, time, reply text, the user's own comment, the course name and an unread dot. setDataInfo
 * copies entries into the adapter's own list. getView reuses rows through a tagged ViewHolder and
 * loads avatars with a URL-tag check, so stale results are ignored. Taps on the reply button, the
 * course area and the whole row go to NewsListItemClick. getReplayName looks up a replier's name
 * by reply id.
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
import com.mivaro.mobile.study.learningfiles.bean.ReplyMeInfo;
import com.mivaro.mobile.study.learningfiles.interfaces.NewsListItemClick;

import java.util.ArrayList;
import java.util.List;

public class ReplyListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Owned by the adapter, starts empty and is never reassigned; only setDataInfo changes its
     * contents.
     */
    private List<ReplyMeInfo.DataBean.ReplyBean> mList = new ArrayList<>();
    private ImageLoader mImageLoader;
    private NewsListItemClick itemClick;

    /**
     * The inflater creates the rows, and the context is used only to build the ImageLoader.
     */
    public ReplyListAdapter(Context mContext,LayoutInflater inflater,NewsListItemClick itemClick) {
        this.mContext = mContext;
        this.itemClick = itemClick;
        mInflater = inflater;
        mImageLoader = new ImageLoader(mContext);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or beyond the size returns null instead of throwing.
        if (mList != null && mList.size() > position) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated against the parent without attaching, and its holder is stored as
        // the tag. Reused rows skip every findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lsxy_item_reply, parent, false);
            holder.ivPic = (HeaderImageView) convertView.findViewById(R.id.lsxy_im_goods);
            holder.lsxy_iv_photo_dot = (TextView) convertView.findViewById(R.id.lsxy_iv_photo_dot);

            holder.lsxu_tv_name = (TextView)convertView.findViewById(R.id.lsxy_tv_name);
            holder.lsxu_tv_name_msg = (TextView)convertView.findViewById(R.id.lsxy_tv_name_msg);
            holder.lsxu_tv_reply = (TextView)convertView.findViewById(R.id.lsxy_tv_reply);
            holder.lsxu_tv_time = (TextView)convertView.findViewById(R.id.lsxy_tv_time);
            holder.lsxu_tv_content = (TextView)convertView.findViewById(R.id.lsxy_tv_content);
            holder.lsxu_tv_content_repay = (TextView)convertView.findViewById(R.id.lsxy_tv_content_repay);
            holder.lsxu_tv_rule = (TextView)convertView.findViewById(R.id.lsxy_tv_rule);
            holder.lsxu_rl_rule=(RelativeLayout) convertView.findViewById(R.id.lsxy_rl_rule);
            holder.ll_my_reply=(LinearLayout) convertView.findViewById(R.id.ll_my_reply);

            holder.lsxy_rl_top=(RelativeLayout) convertView.findViewById(R.id.lsxy_rl_top);



            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For a null entry the text is not refreshed, but the listeners below are still attached.
        final ReplyMeInfo.DataBean.ReplyBean item = mList.get(position);
        if (item != null) {
            showImageView(holder, item.getReplyHeadUrl());
            holder.lsxu_tv_name.setText(item.getReplyPersonName());

            holder.lsxu_tv_time.setText(item.getCreateTime());
            holder.lsxu_tv_content.setText(item.getReplyContent());
            holder.lsxu_tv_content_repay.setText(item.getMyCommentContent());

            holder.lsxu_tv_rule.setText(item.getCourseName());
            // Only an unread flag of exactly "0" shows the dot; any other value, including null,
            // hides it.
            if("0".equals(item.getUnReadFlag())){
                holder.lsxy_iv_photo_dot.setVisibility(View.VISIBLE);
            }else{
                holder.lsxy_iv_photo_dot.setVisibility(View.GONE);

            }


        }

        // The reply button sends "0" with the replyId, while the course area below sends "1" with
        // the courseId. If the entry is null, the access throws inside the try and is only
        // printed.
        holder.lsxu_tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (itemClick != null) {
                        itemClick.itemClicked("0",item.getReplyId());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        // Tapping the course area sends the literal "1" with the courseId through itemClicked.
        holder.lsxu_rl_rule.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                try {
                    if (itemClick != null) {
                        itemClick.itemClicked("1",item.getCourseId());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        });

        // A tap on the row itself opens the user's comment via myCommentId and courseId.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (itemClick != null) {
                        itemClick.onItemClickToAlReply(item.myCommentId,item.getCourseId());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



        return convertView;
    }


    /**
     * The URL tag set here is compared in the completion callback, so a row reused for another
     * entry discards the earlier load. An empty URL clears the tag and shows the default avatar.
     */
    private void showImageView(final ViewHolder holder, String immageUrl) {
        if (GeneralUtils.isNotNullOrZeroLenght(immageUrl)) {
            holder.ivPic.setTag(immageUrl);
            mImageLoader.loadImage(immageUrl, holder.ivPic
                    , R.mipmap.icon_default_header
                    , new ImageLoader.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(Bitmap bitmap, View v, String url, ImageLoadedParams loadedParams) {

                            // only apply the result if the view still shows this url
                            String urlShow = (String) v.getTag();
                            if (url.equals(urlShow)) {
                                if (bitmap != null) {
                                    holder.ivPic.setImageBitmap(bitmap);
                                } else {
                                    holder.ivPic.setImageResource(R.mipmap.icon_default_header);
                                }
                            }

                       }

                    });
        } else {
            // A null tag never equals a loaded URL, so any load still running for this view is
            // ignored.
            holder.ivPic.setTag(null);
            holder.ivPic.setImageResource(R.mipmap.icon_default_header);
        }


    }




    /**
     * @param nInfos 添加数据
     */
    public void setDataInfo(List<ReplyMeInfo.DataBean.ReplyBean> nInfos) {
        // A null argument makes addAll throw after the list has already been cleared.
        mList.clear();
        mList.addAll(nInfos);
        ReplyListAdapter.this.notifyDataSetChanged();
    }


    /**
     * Caches the row's views once per inflation and is retrieved from the view tag on reuse.
     */
    private class ViewHolder {
        TextView lsxu_tv_content,lsxu_tv_content_repay,lsxu_tv_name_msg;
        TextView lsxy_iv_photo_dot;

        TextView lsxu_tv_rule;
        LinearLayout ll_my_reply;
        TextView lsxu_tv_name, lsxu_tv_reply,lsxu_tv_time;
        HeaderImageView ivPic;
        RelativeLayout lsxu_rl_rule;
        RelativeLayout lsxy_rl_top;


    }


    /**
     * Scans the entries in order and returns the replier name of the first one whose replyId field
     * equals the argument. For example, id "7" matching the second entry returns that entry's
     * name. A null id or no match returns "".
     */
    public String getReplayName( String replayId){
        String replayNameStr="";
        if(mList!=null&&replayId!=null){
            for( final ReplyMeInfo.DataBean.ReplyBean item: mList){
                if(item!=null&&replayId.equals(item.replyId)){
                       replayNameStr= item.getReplyPersonName();
                    return replayNameStr;
                }

            }

        }

        return replayNameStr;
       }
}
