package com.mivaro.mobile.study.learningfiles.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.learningfiles.bean.MainCommentsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论下面的回复，一行一条，写成 “回复人: 内容” 或 “回复人 回复 被回复人: 内容”，名字为蓝色。
 */
public class CommentListView extends LinearLayout {

    private final List<MainCommentsListBean> mDatas = new ArrayList<>();

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<MainCommentsListBean> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (MainCommentsListBean bean : mDatas) {
            if (bean == null) {
                continue;
            }
            View item = inflater.inflate(R.layout.item_child_comment, this, false);
            TextView content = (TextView) item.findViewById(R.id.tv_comment_content);
            content.setText(buildText(bean));
            addView(item);
        }
    }

    private static CharSequence buildText(MainCommentsListBean bean) {
        String from = bean.getAuthorName() == null ? "" : bean.getAuthorName();
        String target = bean.getTargetUserName();
        SpannableStringBuilder ssb = new SpannableStringBuilder(from);
        int nameColor = Color.parseColor("#3D9EFF");
        ssb.setSpan(new ForegroundColorSpan(nameColor), 0, from.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(target)) {
            ssb.append(" 回复 ");
            int start = ssb.length();
            ssb.append(target);
            ssb.setSpan(new ForegroundColorSpan(nameColor), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ssb.append(": ");
        ssb.append(bean.getContent() == null ? "" : bean.getContent());
        return ssb;
    }
}
