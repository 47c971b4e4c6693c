package com.mivaro.mobile.rechargepaysdk.pay.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.epa.kits.AppContextHolder;
import com.mivaro.mobile.rechargepaysdk.pay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the recharge screens: a title row with a back button above one fragment container
 * (R.id.layout_frament). The SDK's open screens are kept so that its end closes them all.
 */
public abstract class BaseActivity extends FragmentActivity {
    private static final List<Activity> OPEN = new ArrayList<>();
    private ImageView backView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContextHolder.setContext(getApplicationContext());
        super.onCreate(savedInstanceState);
        OPEN.add(this);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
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
        titleView.setPadding(16, 24, 16, 24);
        titleView.setText(R.string.paysdk_app_title_sdk);
        header.addView(titleView);
        page.addView(header);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.layout_frament);
        page.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(page);
    }

    @Override
    protected void onDestroy() {
        OPEN.remove(this);
        super.onDestroy();
    }

    /** Closes every open recharge screen. */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(OPEN)) {
            activity.finish();
        }
        OPEN.clear();
    }

    public void setHeadTitle(String title) {
        titleView.setText(title);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.layout_frament, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_frament, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
