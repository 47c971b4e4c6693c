package com.mivaro.mobile.paysdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.epa.kits.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the first cashier's screens: a title row (back on the left, an optional button on the
 * right) above one fragment container (R.id.layout_frament). Its open screens are kept so that the
 * cashier's end closes them all.
 */
public abstract class BaseActivity extends FragmentActivity {
    private static final List<Activity> OPEN = new ArrayList<>();
    private ImageView backView;
    private TextView titleView;
    private TextView rightView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContextHolder.setContext(getApplicationContext());
        super.onCreate(savedInstanceState);
        OPEN.add(this);
        RelativeLayout page = new RelativeLayout(this);
        page.setBackgroundColor(Color.WHITE);
        RelativeLayout header = new RelativeLayout(this);
        header.setId(View.generateViewId());
        backView = new ImageView(this);
        backView.setImageResource(R.drawable.paysdk2_back);
        backView.setContentDescription("返回");
        backView.setPadding(24, 24, 24, 24);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        header.addView(backView);
        titleView = new TextView(this);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.parseColor("#222222"));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        header.addView(titleView, titleParams);
        rightView = new TextView(this);
        rightView.setPadding(24, 24, 24, 24);
        rightView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        header.addView(rightView, rightParams);
        header.setGravity(Gravity.CENTER_VERTICAL);
        page.addView(header, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.layout_frament);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containerParams.addRule(RelativeLayout.BELOW, header.getId());
        page.addView(container, containerParams);
        setContentView(page);
    }

    @Override
    protected void onDestroy() {
        OPEN.remove(this);
        super.onDestroy();
    }

    /** Closes every open screen of the first cashier. */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(OPEN)) {
            activity.finish();
        }
        OPEN.clear();
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    /** A text button on the right of the title row. */
    public void setRightButton(int textRes, View.OnClickListener listener) {
        rightView.setText(textRes);
        rightView.setOnClickListener(listener);
        rightView.setVisibility(View.VISIBLE);
    }

    public void showFragment(Fragment fragment) {
        showFragment(fragment, fragment.getClass().getSimpleName());
    }

    public void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_frament, fragment, tag).commitAllowingStateLoss();
    }

    /** Pushes a page over the shown one; back returns to it. */
    public void addFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(R.id.layout_frament, fragment, tag).addToBackStack(tag)
                .commitAllowingStateLoss();
    }
}
