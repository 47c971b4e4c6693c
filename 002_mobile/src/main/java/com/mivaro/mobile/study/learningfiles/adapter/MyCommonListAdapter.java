/*
 * Shows a list of CommentsListBean entries in a RecyclerView as two kinds of row: lesson rows, and
 * a bottom row for any entry whose courseId is empty. getItemViewType picks the kind.
 * onCreateViewHolder inflates the matching layout into a VH or a BottomVH, and onBindViewHolder
 * fills it from the same list index. Clicks on a lesson row's two FavoriteInfoView controls and
 * its top area go to an optional EventListener. Each click passes the holder's position at click
 * time. The adapter keeps the caller's list reference rather than a copy.
 */
package com.mivaro.mobile.study.learningfiles.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.common.utils.FunctionUtil;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.learningfiles.bean.CommentsListBean;
import com.mivaro.mobile.study.learningfiles.customview.FavoriteInfoView;

import java.util.List;

/**
 * 公共列表Adapter
 */

public class MyCommonListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so the caller's later edits to this list appear here after the caller
     * notifies the adapter.
     */
    private List<CommentsListBean> mDataList;
    private Context mContext;
    /**
     * Both values come back from getItemViewType and are switched on when creating and binding
     * rows.
     */
    public static final int TYPE_LESSON = 0;
    public static final int TYPE_BOTTOM = 1;
    private ImageLoader mImageLoader;
    /**
     * Null until setEventListener is called, and each click handler checks for null before using
     * it.
     */
    private EventListener mEventListener;

    public MyCommonListAdapter(Context context, List<CommentsListBean> dataList) {
        this.mDataList = dataList;
        this.mContext = context;
        mImageLoader = new ImageLoader(this.mContext);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == mDataList ? 0 : mDataList.size();
    }

    /**
     * The id is the slot index, so it follows the position rather than the entry.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // When GeneralUtils.isNotNullOrZeroSize rejects the list, RecyclerView's default of 0 is
        // returned, which equals TYPE_LESSON.
        if (!GeneralUtils.isNotNullOrZeroSize(mDataList)) {
            return super.getItemViewType(position);
        }
        // TextUtils.isEmpty treats null and "" alike, so a courseId of null or "" gives
        // TYPE_BOTTOM and "42" gives TYPE_LESSON.
        return TextUtils.isEmpty(mDataList.get(position).getCourseId()) ? TYPE_BOTTOM : TYPE_LESSON;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_LESSON:
                // Inflated with no parent, so the XML root's layout params are not applied.
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_comments_list_item, null);
                return new VH(view);
            case TYPE_BOTTOM:
                view = LayoutInflater.from(mContext).inflate(R.layout.coupons_load_footer_layout, null);
                // Because the footer has no parent at inflation, it gets explicit full-width,
                // wrap-height params here.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(lp);
                return new BottomVH(view);
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final CommentsListBean commentsListBean = mDataList.get(position);
        // The type is recomputed with the same rule used at creation, which keeps the casts to VH
        // and BottomVH consistent.
        switch (getItemViewType(position)) {
            case TYPE_LESSON:
                final VH vh = (VH) viewHolder;
                // An empty URL also resets an image left on a recycled holder.
                if (TextUtils.isEmpty(commentsListBean.getImageUrl())){
                    vh.lessonImage.setImageResource(R.drawable.default_background);
                } else {
                    mImageLoader.loadImage(commentsListBean.getImageUrl(), vh.lessonImage);
                }
                // Visibility is set on every bind because holders are reused across rows.
                vh.playIcon.setVisibility(commentsListBean.isVideo() ? View.VISIBLE : View.GONE);
                vh.lessenName.setText(commentsListBean.getLessonName());
                vh.lessenCompletedInfo.setText(FunctionUtil.changeNumToWan(commentsListBean.getCompletedCount()) + "人完成学习");

                vh.lessenFavoriteInfo.setText("赞 " + FunctionUtil.changeNumToWan(commentsListBean.getFavoriteCount()));
                vh.lessenCommentsInfo.setText("评论 " + FunctionUtil.changeNumToWan(commentsListBean.getCommentsCount()));

                vh.leftZanView.setIconStyle(2);
                vh.rightCainView.setIconStyle(2);
                // isChoiceZan is tested first, so an entry with both flags set gets styles (1,4),
                // Cai alone gets (2,3), and neither gets (2,4).
                if (commentsListBean.isChoiceZan()) {
                    vh.leftZanView.setStyle(1);
                    vh.rightCainView.setStyle(4);
                } else if (commentsListBean.isChoiceCai()) {
                    vh.leftZanView.setStyle(2);
                    vh.rightCainView.setStyle(3);
                } else {
                    vh.leftZanView.setStyle(2);
                    vh.rightCainView.setStyle(4);
                }

                // The left control shows the same favoriteCount that the text line above shows.
                vh.leftZanView.setCount(commentsListBean.getFavoriteCount());
                vh.rightCainView.setCount(commentsListBean.getUnFavoriteCount());

                // The handler reads getAdapterPosition at click time rather than the bound
                // position, so it follows later moves. It can pass -1 (RecyclerView.NO_POSITION)
                // while the holder is not laid out.
                vh.leftZanView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mEventListener) {
                            mEventListener.clickZan(vh.getAdapterPosition());
                        }
                    }
                });

                vh.rightCainView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mEventListener) {
                            mEventListener.clickCai(vh.getAdapterPosition());
                        }
                    }
                });

                vh.itemTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         if (null != mEventListener) {
                            mEventListener.clickLessenItem(vh.getAdapterPosition());
                        }
                    }
                });
                break;
            case TYPE_BOTTOM:
                BottomVH bottomVH = (BottomVH)viewHolder;
                // The footer text comes from the bean at this position, so the bottom row is an
                // ordinary list entry.
                bottomVH.tipMsg.setText(commentsListBean.getBottomMsg());
                break;

        }
    }

    /**
     * Looks up the lesson row's views once, when the holder is created, so binding never searches
     * the view tree.
     */
    public static class VH extends RecyclerView.ViewHolder {
        View itemTop;
        ImageView lessonImage;
        ImageView playIcon;
        TextView lessenName;
        TextView lessenCompletedInfo;
        TextView lessenFavoriteInfo;
        TextView lessenCommentsInfo;
        FavoriteInfoView leftZanView;
        FavoriteInfoView rightCainView;

        public VH(View view) {
            super(view);
            lessonImage = (ImageView) view.findViewById(R.id.iv_lession_image);
            playIcon = (ImageView) view.findViewById(R.id.iv_play_icon);
            lessenName = (TextView) view.findViewById(R.id.tv_lessen_name);
            lessenCompletedInfo = (TextView) view.findViewById(R.id.tv_lessen_completed_info);
            lessenFavoriteInfo = (TextView) view.findViewById(R.id.tv_lessen_favorite_info);
            lessenCommentsInfo = (TextView) view.findViewById(R.id.tv_lessen_comments_info);
            leftZanView = (FavoriteInfoView) view. findViewById(R.id.fiv_zan_view);
            rightCainView = (FavoriteInfoView) view.findViewById(R.id.fiv_cai_view);
            itemTop = view.findViewById(R.id.rl_item_top);
        }
    }

    public static class BottomVH extends RecyclerView.ViewHolder {
        TextView tipMsg;

        public BottomVH(View view) {
            super(view);
            tipMsg = (TextView) view.findViewById(R.id.tv_footer_no_more);
        }
    }

    /**
     * Every callback gets the adapter position, which the receiver maps back to its own list.
     */
    public interface EventListener {
        void clickZan(int position);
        void clickCai(int position);
        void clickLessenItem(int position);
    }

    /**
     * Returns the adapter so calls can be chained.
     */
    public MyCommonListAdapter setEventListener(EventListener eventListener) {
        this.mEventListener = eventListener;
        return this;
    }
}
