/*
 * Feeds a list view with comments, each row showing avatar, name, content, time, praise state and
 * any nested replies. Taps go to an IListItemClick callback as a string action code plus the row
 * position and record. A list holding exactly one record whose comment id is "empty" is drawn as a
 * no-data placeholder instead. setReplyDetail and setMainReplyId return the adapter, so they can
 * be chained after the constructor; with reply detail on, setUserName draws each name as author
 * plus reply target. setDataInfo refills the list and triggers a redraw, and getView reuses row
 * views through a ViewHolder stored as the tag.
 */
package com.mivaro.mobile.study.learningfiles.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.common.utils.ImageLoadedParams;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.comments.view.ExpandTextView;
import com.mivaro.mobile.study.common.custom.view.HeaderImageView;
import com.mivaro.mobile.study.common.utils.CommonUtil;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.learningfiles.bean.MainCommentsListBean;
import com.mivaro.mobile.study.learningfiles.interfaces.IListItemClick;
import com.mivaro.mobile.study.learningfiles.view.CommentListView;

import java.util.ArrayList;
import java.util.List;

public class MainCommentsAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private IListItemClick itemClick;
    private List<MainCommentsListBean> mList = new ArrayList<>();
    private ImageLoader mImageLoader;
    private SuningActivity mContext;

    private boolean isReplyDetail;

    private String mainReplyId;

    public MainCommentsAdapter(SuningActivity context,LayoutInflater inflater, IListItemClick itemClick) {
        mContext = context;
        this.itemClick = itemClick;
        mInflater = inflater;
        mImageLoader = new ImageLoader(mContext);
    }

    /**
     * getView reads this flag at each bind, so a change applies only to rows bound after it, for
     * example after the next setDataInfo.
     */
    public MainCommentsAdapter setReplyDetail(boolean replyDetail){
        isReplyDetail = replyDetail;
        return this;
    }

    public MainCommentsAdapter setMainReplyId(String mainReplyId){
        this.mainReplyId = mainReplyId;
        return this;
    }

    /**
     * Hands out the adapter's own list, not a copy; changes a caller makes through it appear only
     * after notifyDataSetChanged.
     */
    public List<MainCommentsListBean> getList(){
        return mList;

    }

    @Override
    public int getCount() {
        // mList is created once and never reassigned here, so this yields 0 only for an empty
        // list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end return null, e.g. position 2 of a two-entry list.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and view lookups happen only for a fresh row; recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            Log.e("yys","mInflater1");
            convertView = mInflater.inflate(R.layout.lsxy_comments, parent, false);
            Log.e("yys","mInflater2");
            holder.tvNodata = convertView.findViewById(R.id.tv_nodata);
            holder.llNormal = (LinearLayout) convertView.findViewById(R.id.ll_normal);
            holder.ivUsrImg = (HeaderImageView) convertView.findViewById(R.id.iv_usr_img);
            holder.tvUsrName = (TextView) convertView.findViewById(R.id.tv_usr_name);
            holder.tvContent = (ExpandTextView) convertView.findViewById(R.id.tv_content);
            holder.llDelete = (LinearLayout) convertView.findViewById(R.id.ll_delete);
            holder.llZan = (LinearLayout) convertView.findViewById(R.id.ll_zan);
            holder.llCommentReply = (LinearLayout) convertView.findViewById(R.id.ll_comment_reply);
            holder.lvCommentReply = (CommentListView) convertView.findViewById(R.id.lv_comment_reply);
            holder.tvCommentCreateTime = (TextView) convertView.findViewById(R.id.tv_comment_create_time);
            holder.tvPraiseNum = (TextView) convertView.findViewById(R.id.tv_praise_num);
            holder.tvZanTitle = (TextView) convertView.findViewById(R.id.tv_zan_title);

            holder.llReply = (LinearLayout) convertView.findViewById(R.id.ll_reply);
            holder.ivZanIcon = (ImageView) convertView.findViewById(R.id.iv_zan_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty list leaves the row unbound.
        if (!GeneralUtils.isNotNullOrZeroSize(mList)) {
            return convertView;
        }

        // The placeholder case: exactly one record whose comment id is "empty" shows the no-data
        // view, hides the normal layout and returns before any data or listeners are bound.
        if (mList.size() == 1 && mList.get(0) != null && "empty".equals(mList.get(0).getCommentId())) {
            holder.tvNodata.setVisibility(View.VISIBLE);
            holder.llNormal.setVisibility(View.GONE);
            return convertView;
        }

        // Both visibilities are set back explicitly because a recycled row may last have been the
        // placeholder.
        holder.tvNodata.setVisibility(View.GONE);
        holder.llNormal.setVisibility(View.VISIBLE);

        final MainCommentsListBean item = mList.get(position);
        if (item != null) {
            final String url = item.getAuthorHeadUrl();
            final HeaderImageView ivUsrImg = holder.ivUsrImg;
            // The URL is stored under the iv_usr_img key, separate from the view's plain tag, so
            // the load callback can check that this image view still expects the same URL.
            ivUsrImg.setTag(R.id.iv_usr_img, url);
            if(TextUtils.isEmpty(url)){
                ivUsrImg.setImageResource(R.mipmap.icon_default_header);
            }else{
                mImageLoader.loadImage(url, ivUsrImg, R.mipmap.icon_default_header, new ImageLoader.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(Bitmap bitmap, View view, String strImgUrl, ImageLoadedParams loadedParams) {
                        // Ignores the result if the row view has since been bound to another URL.
                        if (!url.equals(ivUsrImg.getTag(R.id.iv_usr_img))) {
                            return;
                        }
                        // The default header is shown when the URL or the reported URL is empty,
                        // when they differ, or when loadDuration is -2; only otherwise is the
                        // loaded bitmap drawn.
                        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(strImgUrl) || !strImgUrl.equals(url) || loadedParams.loadDuration == -2) {
                            ivUsrImg.setImageResource(R.mipmap.icon_default_header);
                        } else {
                            ivUsrImg.setImageBitmap(bitmap);
                        }
                    }
                });
            }
            // Outside reply detail the author name is shown as is; in reply detail setUserName may
            // add the reply target.
            if(!isReplyDetail){
                holder.tvUsrName.setText(item.getAuthorName());
            }else{
                setUserName(holder.tvUsrName,item);
            }
            holder.tvContent.setText(item.getContent());
            holder.tvCommentCreateTime.setText(item.getCreateTime());
            // The nested reply block appears only for a non-empty reply list, which is handed to
            // the CommentListView and redrawn; otherwise the block is hidden so a recycled row
            // shows no stale replies.
            if (GeneralUtils.isNotNullOrZeroSize(item.getChildReplyBeanList())) {
                holder.llCommentReply.setVisibility(View.VISIBLE);
                holder.lvCommentReply.setDatas(item.getChildReplyBeanList());
                holder.lvCommentReply.notifyDataSetChanged();
            } else {
                holder.llCommentReply.setVisibility(View.GONE);
            }
            // Action codes sent with position and record: "1002" for the reply block, "1005" for
            // the reply button, "1004" for delete and "1003" for praise.
            holder.llCommentReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null) {
                        itemClick.itemClicked("1002", position, item);
                    }
                }
            });

            holder.llReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (itemClick != null) {
                            itemClick.itemClicked("1005", position, item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (itemClick != null) {
                            itemClick.itemClicked("1004", position, item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (itemClick != null) {
                            itemClick.itemClicked("1003", position, item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The count is always written, but only one of count and title is visible: e.g. 3
            // praises shows "3" and hides the title, 0 shows the title and hides the count.
            holder.tvPraiseNum.setText("" + item.getPraiseNum());
            if (item.getPraiseNum() > 0) {
                holder.tvZanTitle.setVisibility(View.GONE);
                holder.tvPraiseNum.setVisibility(View.VISIBLE);
            } else {
                holder.tvZanTitle.setVisibility(View.VISIBLE);
                holder.tvPraiseNum.setVisibility(View.GONE);
            }
            // Only a praise flag of "1" gets the filled icon and highlight colour; any other
            // value, null included, gets the normal icon and grey.
            if("1".equals(item.getPraiseFlag())){
                holder.ivZanIcon.setImageResource(R.drawable.zan);
                holder.tvZanTitle.setTextColor(Color.parseColor("#FF7B2B"));
                holder.tvPraiseNum.setTextColor(Color.parseColor("#FF7B2B"));
            }else{
                holder.ivZanIcon.setImageResource(R.drawable.zan_normal1);
                holder.tvZanTitle.setTextColor(Color.parseColor("#999999"));
                holder.tvPraiseNum.setTextColor(Color.parseColor("#999999"));
            }
            // Delete is shown only when the current customer number equals the record's customer
            // number.
            holder.llDelete.setVisibility(!CommonUtil.getSnCustno().equals(item.getSnCustNum()) ? View.GONE : View.VISIBLE);

            // setOnClickListener keeps only the last listener set, so these delete and praise
            // listeners, without the try/catch, are the ones that run.
            holder.llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null) {
                        itemClick.itemClicked("1004", position, item);
                    }
                }
            });
            holder.llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null) {
                        itemClick.itemClicked("1003", position, item);
                    }
                }
            });

        }
        return convertView;
    }

    /**
     * [回复详情页特殊处理评论界面名字]</br>
     *
     * @param tvUsrName
     * @param mMainCommentsListBean
     */
    private void setUserName(TextView tvUsrName,MainCommentsListBean mMainCommentsListBean ) {
        // With no target id only the author name is shown. Otherwise the text is "author 回复
        // target", and the grey span starts at the end of the author name and covers four
        // characters: the space, the two-character word and the following space. E.g. an author
        // name of length 3 greys characters 3 to 6, leaving both names in the default colour.
        String fromUserName = mMainCommentsListBean.getAuthorName();
        String targetUserName = mMainCommentsListBean.getTargetUserName();
        if(mMainCommentsListBean.getTargetId() == null){
            tvUsrName.setText(fromUserName);
        }else {
            SpannableStringBuilder ssb = new SpannableStringBuilder(fromUserName+" 回复 "+targetUserName);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),fromUserName.length(),fromUserName.length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvUsrName.setText(ssb);
        }
    }

    /**
     * Copies the entries into the adapter's own list and redraws; nInfos must not be null, because
     * ArrayList.addAll throws on null.
     */
    public void setDataInfo(List<MainCommentsListBean> nInfos) {
        mList.clear();
        mList.addAll(nInfos);
        notifyDataSetChanged();
    }

    /**
     * Caches each row's looked-up views so a recycled row is rebound without searching its layout
     * again.
     */
    private class ViewHolder {
        public LinearLayout llReply;
        public LinearLayout llNormal;
        HeaderImageView ivUsrImg;
        TextView tvUsrName;
        ExpandTextView tvContent;
        LinearLayout llDelete;
        LinearLayout llZan;
        LinearLayout llCommentReply;
        CommentListView lvCommentReply;
        TextView tvCommentCreateTime;
        TextView tvPraiseNum;
        TextView tvZanTitle;
        ImageView ivZanIcon;
        public View tvNodata;
    }
}
