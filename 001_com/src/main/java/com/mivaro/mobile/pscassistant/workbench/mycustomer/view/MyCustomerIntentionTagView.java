/*
 * Shows a row of intention tags as text chips, where a click selects one tag and clears the rest,
 * or clears the tag that was already selected. setTags rebuilds the chips from a list of tag beans
 * and keeps both that list and a parallel list of TextViews, whose indexes must match. A chip
 * click calls selectTag with its index, which updates the beans' selected flags and the chip
 * styles together, and then passes the tag to the OnTagSelectedListener.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerConfigBean;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerIntentionTagView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout tagContainer;
    private Context context;
    private OnTagSelectedListener listener;
    /**
     * The caller's list, kept by reference; selectTag writes the selected flags into these beans.
     */
    private List<MyCustomerConfigBean.DataBean.IntentionTagBean> tags;
    /**
     * Parallel to tags: index i holds the chip for tags.get(i), built in the same order by
     * setTags.
     */
    private List<TextView> tagViews = new ArrayList<>();

    public interface OnTagSelectedListener {
        void onTagSelected(MyCustomerConfigBean.DataBean.IntentionTagBean tag);
    }

    public MyCustomerIntentionTagView(Context context) {
        super(context);

        init(context);
    }

    public MyCustomerIntentionTagView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public MyCustomerIntentionTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false,
                27502, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        this.context = context;
        // The inflated layout itself is the LinearLayout that receives the chips, and it has no
        // parent until addView.
        tagContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_mycustomer_select_intentiontag, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagContainer.setLayoutParams(layoutParams);
        this.addView(tagContainer);

        findViews();
        bindListeners();
    }

    private void findViews() {

    }

    private void bindListeners() {

    }

    private void updateTagStyle(TextView tagView, boolean isSelected) {
        if (PatchProxy.proxy(new Object[]{tagView, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                27503, new Class[]{TextView.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        if (isSelected) {//选中
            tagView.setTextColor(context.getResources().getColor(R.color.pub_color_ff7b2b));
            tagView.setBackgroundResource(R.drawable.bg_btn_radius_225px_ff7b2b_solid_ffefe5);
        } else {
            tagView.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
            tagView.setBackgroundResource(R.drawable.bg_btn_radius_225px_f5f5f7_solid_f5f5f7);
        }
    }

    /**
     * Rebuilds every chip from the given list, which must not be null. Each chip's initial style
     * follows its bean's own selected flag, even when several are selected.
     */
    public void setTags(List<MyCustomerConfigBean.DataBean.IntentionTagBean> tags) {
        if (PatchProxy.proxy(new Object[]{tags}, this, changeQuickRedirect, false,
                27504, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        this.tags = tags;

        //移除所有标签，准备添加新的标签
        tagContainer.removeAllViews();
        tagViews.clear();

        for (int i = 0; i < tags.size(); i++) {
            final MyCustomerConfigBean.DataBean.IntentionTagBean tag = tags.get(i);
            // Null entries get no chip, which leaves tagViews shorter than tags; selectTag then
            // ignores every click on this list.
            if (tag != null) {
                RelativeLayout tagLayout = (RelativeLayout) View.inflate(context, R.layout.item_mycustomer_select_intentiontag, null);

                final TextView tagView = (TextView) tagLayout.findViewById(R.id.tv_intention_no);
                tagView.setText(tag.getName());
                // Copied into a final local so each click listener keeps its own index.
                final int position = i;
                tagView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                                27507, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        //改变标签选中的样式
                        selectTag(position);

                        // The listener receives the tag after selectTag has updated its flag, so
                        // isSelected() tells whether this click selected it or cleared it.
                        if (listener != null) {
                            listener.onTagSelected(tag);
                        }
                    }
                });

                updateTagStyle(tagView, tag.isSelected());

                tagViews.add(tagView);

                tagContainer.addView(tagLayout);
            }
        }
    }

    /**
     * Works as a single choice that can be undone. Example: with tags A, B, C and B selected,
     * selectTag(2) sets A and B to false and C to true; a second selectTag(2) clears C and leaves
     * none selected.
     */
    private void selectTag(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false,
                27505, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // Out-of-range indexes and an empty chip list are ignored.
        if (GeneralUtils.isNullOrZeroSize(tagViews) || tagViews.size() <= index || index < 0) {
            return;
        }

        if (GeneralUtils.isNullOrZeroSize(tags) || tags.size() <= index) {
            return;
        }

        // Equal sizes keep the index in range for both lists in the loop below.
        if (tags.size() != tagViews.size()) {
            return;
        }

        MyCustomerConfigBean.DataBean.IntentionTagBean selectedTag = tags.get(index);

        if (selectedTag.isSelected()) {//已经选中，点击后变为不选中
            selectedTag.setSelected(false);
            updateTagStyle(tagViews.get(index), false);
        } else {
            //清空标签的选中状态
            for (int i = 0; i < tags.size(); i++) {
                MyCustomerConfigBean.DataBean.IntentionTagBean tagBean = tags.get(i);
                TextView tagView = tagViews.get(i);
                if (i == index) {//当前选中标签
                    tagBean.setSelected(true);
                    updateTagStyle(tagView, true);
                } else {
                    tagBean.setSelected(false);
                    updateTagStyle(tagView, false);
                }
            }
        }
    }

    public void setOnTagSelectedListener(OnTagSelectedListener listener) {
        this.listener = listener;
    }

}
