/*
 * Feeds a list view with course comment records, one row per record showing avatar, user name,
 * time, comment text and course name, and passes row taps to a NewsListItemClick callback.
 * setDataInfo refills the adapter's own list and calls notifyDataSetChanged, after which the list
 * view asks getCount and getView for rows. getView reuses row views through a ViewHolder kept as
 * the view's tag. showImageView loads each avatar asynchronously through one ImageLoader shared by
 * all rows, and uses the image view's tag to drop results meant for a row that has since been
 * rebound.
 */
package com.mivaro.mobile.study.learningfiles.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.common.utils.ImageLoadedParams;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.common.custom.view.HeaderImageView;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.learningfiles.bean.CourseCommentsBean;
import com.mivaro.mobile.study.learningfiles.interfaces.NewsListItemClick;

import java.util.ArrayList;
import java.util.List;

public class CourseReviewAdapter extends BaseAdapter{
	
	private LayoutInflater mInflater;
	/**
	 * Created once and afterwards only cleared and refilled, so the null checks below never see
	 * null; until setDataInfo runs the count is 0.
	 */
	private List<CourseCommentsBean.DataBean.CourseCommentVO> mList=new ArrayList<>();
	private ImageLoader mImageLoader; 
	private Context mContext;
	private NewsListItemClick itemClick;
	public CourseReviewAdapter(Context context, LayoutInflater inflater,NewsListItemClick itemClick) {
		mContext=context;
		this.itemClick=itemClick;
		mInflater=inflater;
		// One loader for the whole adapter; every row's avatar request goes through it.
		mImageLoader=new ImageLoader(mContext);
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end return null instead of throwing, e.g. with three entries
		// position 3 gives null.
		if (mList != null && mList.size() > position) {
			return mList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not stay with a record when the list is
		// replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// Views are inflated and looked up only for a fresh row; a recycled row brings its holder
		// back through getTag.
		if (convertView==null) {
			holder=new ViewHolder();
			convertView=mInflater.inflate(R.layout.lsxy_item_course_review, parent,false);
			holder.ivPic= (HeaderImageView) convertView.findViewById(R.id.lsxy_im_goods);
			holder.lsxy_iv_photo_dot= (TextView) convertView.findViewById(R.id.lsxy_iv_photo_dot);
			holder.lsxu_tv_name= (TextView) convertView.findViewById(R.id.lsxy_tv_name);
			holder.lsxu_tv_name_msg= (TextView) convertView.findViewById(R.id.lsxy_tv_name_msg);
			holder.lsxu_tv_reply= (TextView) convertView.findViewById(R.id.lsxy_tv_reply);
			holder.lsxu_tv_time= (TextView) convertView.findViewById(R.id.lsxy_tv_time);
			holder.lsxu_tv_content= (TextView) convertView.findViewById(R.id.lsxy_tv_content);
			holder.lsxu_tv_rule= (TextView) convertView.findViewById(R.id.lsxy_tv_rule);
			holder.lsxu_rl_rule= (RelativeLayout) convertView.findViewById(R.id.lsxy_rl_rule);
			holder.lsxy_rl_top= (RelativeLayout) convertView.findViewById(R.id.lsxy_rl_top);
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder) convertView.getTag();
		}
		// With no data the row is handed back without any binding.
		if (!GeneralUtils.isNotNullOrZeroSize(mList)) {
			return convertView;
		}
		final CourseCommentsBean.DataBean.CourseCommentVO item = mList.get(position);
		if (item != null) {
			showImageView(holder, item.getHeadPhotoUrl());
			holder.lsxu_tv_name.setText(item.getUserName());
			holder.lsxu_tv_time.setText(item.getCreateTime());
			holder.lsxu_tv_content.setText(item.getCommentContent());
			holder.lsxu_tv_rule.setText(item.getCourseName());
		// Listeners are set on every bind so they capture the current item, not the one this
		// recycled row showed before. The reply label sends action "0" with the comment id; the
		// course area sends "1" with the course id.
		holder.lsxu_tv_reply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (itemClick!=null){
					itemClick.itemClicked("0",item.getCourseCommentId());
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
					if (itemClick!=null){
					itemClick.itemClicked("1",item.getCourseId());
				}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// The content text and the top area both call onItemClickToAlReply with the comment id and
		// the course id.
		holder.lsxu_tv_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (itemClick!=null){
						itemClick.onItemClickToAlReply(item.getCourseCommentId(),item.getCourseId());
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
					if (itemClick!=null){
						itemClick.onItemClickToAlReply(item.getCourseCommentId(),item.getCourseId());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (itemClick!=null){

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		return convertView;
	}

	/**
	 * The URL goes into the image view's tag before loading, and the callback compares it with the
	 * view's current tag, so a late result for a row rebound to another URL is ignored. A null
	 * bitmap falls back to the default header.
	 */
	private void showImageView(final ViewHolder holder, String imageUrl) {
		if (GeneralUtils.isNotNullOrZeroLenght(imageUrl)) {
			holder.ivPic.setTag(imageUrl);
			mImageLoader.loadImage(imageUrl, holder.ivPic, R.mipmap.icon_default_header, new ImageLoader.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(Bitmap bitmap, View mView, String strImgUrl, ImageLoadedParams loadedParams) {
					String temp = (String) mView.getTag();
					if (strImgUrl.equals(temp)) {
						if (bitmap != null) {
							holder.ivPic.setImageBitmap(bitmap);
						} else {
							holder.ivPic.setImageResource(R.mipmap.icon_default_header);
						}
					}
				}
			});
		} else {
			// Clearing the tag makes any load still pending for this view fail the comparison in
			// its callback.
			holder.ivPic.setTag(null);
			holder.ivPic.setImageResource(R.mipmap.icon_default_header);
		}
	}

   /**
    * Copies the given entries into the adapter's list, so later changes to nInfos are not seen.
    * nInfos must not be null, because ArrayList.addAll throws on null.
    */
   public void setDataInfo(List<CourseCommentsBean.DataBean.CourseCommentVO> nInfos){
    mList.clear();
    mList.addAll(nInfos);
    notifyDataSetChanged();
   }
	private class ViewHolder{
		HeaderImageView ivPic;
		TextView lsxy_iv_photo_dot;
		TextView lsxu_tv_name;
		TextView lsxu_tv_name_msg;
		TextView lsxu_tv_reply;
		TextView lsxu_tv_time;
		TextView lsxu_tv_content;
		TextView lsxu_tv_rule;
		TextView lsxu_tv_content_repay;
		RelativeLayout lsxu_rl_rule;
		RelativeLayout lsxy_rl_top;
	}
}
