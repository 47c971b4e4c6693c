package com.mivaro.mobile.paysdk.pay.common;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.AppContextHolder;
import com.mivaro.mobile.paysdk.pay.R;

/**
 * Base of the pay screens: a title row with a back button above one fragment container
 * (R.id.layout_frament). The top view is a FrameLayout whose second child is a RelativeLayout
 * holding the title row and, second, the container.
 */
public abstract class BaseActivity extends RootActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected FragmentManager mFragmentManager;
    private FrameLayout topView;
    private TextView titleView;
    private ImageView backView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 909393, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        AppContextHolder.setContext(getApplicationContext());
        super.onCreate(savedInstanceState);
        mFragmentManager = getSupportFragmentManager();
        topView = new FrameLayout(this);
        View background = new View(this);
        background.setBackgroundColor(Color.WHITE);
        topView.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout frame = new RelativeLayout(this);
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
        header.setGravity(Gravity.CENTER_VERTICAL);
        frame.addView(header, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.layout_frament);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containerParams.addRule(RelativeLayout.BELOW, header.getId());
        frame.addView(container, containerParams);
        topView.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(topView);
    }

    @Override
    public View getTopView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909394, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return topView;
    }

    public void setHeadTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 909395, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setHeadTitle(int resId) {
        if (PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 909396, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setHeadTitle(getString(resId));
    }

    /** The back button's action; null hides the button. */
    public void setHeadLeftBtn(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 909397, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (backView == null) {
            return;
        }
        if (listener == null) {
            backView.setVisibility(View.GONE);
        } else {
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(listener);
        }
    }

    public void initFragment(Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 909398, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        initFragment(fragment, fragment.getClass().getSimpleName());
    }

    public void initFragment(Fragment fragment, String tag) {
        if (PatchProxy.proxy(new Object[]{fragment, tag}, this, changeQuickRedirect, false, 909399, new Class[]{Fragment.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        mFragmentManager.beginTransaction().replace(R.id.layout_frament, fragment, tag).commitAllowingStateLoss();
    }

    public void addFragment(Fragment fragment, String tag, boolean addToBackStack) {
        if (PatchProxy.proxy(new Object[]{fragment, tag, addToBackStack}, this, changeQuickRedirect, false, 909400, new Class[]{Fragment.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(R.id.layout_frament, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }
}
