/*
 * Shows a three-page introduction popup with a row of three dot indicators under it. The
 * constructor inflates three page layouts from that, puts them in a list in display order, and
 * hands the list to a NewHandViewPagerAdapter on the pager. This class listens for page changes
 * and, in onPageSelected, marks the dot that matches the new page. setData returns the pager to
 * the first page so the popup can be shown again from the start.
 */
package com.mivaro.mobile.study.personal.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.personal.adapter.NewHandViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewHandPopWindow extends BasePopupWindow implements View.OnClickListener,ViewPager.OnPageChangeListener {
    private TextView tvFillInInfo;
    private Context that;
    private Context mContext;
    private ViewPager vpNewHand;
    private List<View> viewList;
    private ImageView ivPoint0;
    private ImageView ivPoint1;
    private ImageView ivPoint2;

    public NewHandPopWindow(Context context,int width,int height, Context that) {
        super(LayoutInflater.from(that).inflate(R.layout.pop_new_hand, null),width,height);
        setAnimationStyle(R.style.Popup_Animation_Alpha);
        this.that = that;

        vpNewHand = (ViewPager) findViewById(R.id.vp_new_hand_image);


        ivPoint0 = (ImageView) findViewById(R.id.iv_point_0);
        ivPoint1 = (ImageView) findViewById(R.id.iv_point_1);
        ivPoint2 = (ImageView) findViewById(R.id.iv_point_2);

        // The list index is the page position, so the first, second and last layouts must be added
        // in this order to match cases 0 to 2 in onPageSelected.
        viewList = new ArrayList<View>();
        View view0 = LayoutInflater.from(that).inflate(R.layout.pop_first_image,null);
        viewList.add(view0);
        View view1 = LayoutInflater.from(that).inflate(R.layout.pop_second_image,null);
        viewList.add(view1);
        View view2 = LayoutInflater.from(that).inflate(R.layout.pop_last_image,null);
        viewList.add(view2);
        NewHandViewPagerAdapter mAdapter = new NewHandViewPagerAdapter(viewList,vpNewHand);
        vpNewHand.setAdapter(mAdapter);
        // Nothing in the code sets the dot images before the first page change, so the dots shown
        // at first come from the layout itself.
        vpNewHand.addOnPageChangeListener(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void init() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each case marks exactly one dot as selected. Any position above 2 matches no case and
        // leaves the dots as they were, so adding a page needs a new case and a new dot.
        switch (position){
            case 0:
                ivPoint0.setImageResource(R.drawable.shape_point_selected);
                ivPoint1.setImageResource(R.drawable.shape_point_unselected);
                ivPoint2.setImageResource(R.drawable.shape_point_unselected);
                break;
            case 1:
                ivPoint0.setImageResource(R.drawable.shape_point_unselected);
                ivPoint1.setImageResource(R.drawable.shape_point_selected);
                ivPoint2.setImageResource(R.drawable.shape_point_unselected);
                break;
            case 2:
                ivPoint0.setImageResource(R.drawable.shape_point_unselected);
                ivPoint1.setImageResource(R.drawable.shape_point_unselected);
                ivPoint2.setImageResource(R.drawable.shape_point_selected);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * If the pager is on another page, moving it back to item 0 fires onPageSelected(0), and that
     * call resets the dots.
     */
    public void setData(){
        vpNewHand.setCurrentItem(0);

    }
}
