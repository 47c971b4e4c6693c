package com.mivaro.mobile.pscassistant.evaluate.customview;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 评价页的一个标签页签：名称、评价数、选中的下划线与未读小视频的提示，statCode 为点击统计码
 */
public class EvaluateTag {
    public TextView nameView;
    public TextView countView;
    public ImageView bottomLineView;
    public ImageView unreadVideoView;
    public String statCode;
}
